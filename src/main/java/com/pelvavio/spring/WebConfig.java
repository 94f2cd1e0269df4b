/*
 * Adds DataFilter to Spring MVC's interceptor chain without path patterns, so its checks run
 * before every controller method.
 */
package com.pelvavio.spring;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
public class WebConfig extends WebMvcConfigurerAdapter{
	public void addInterceptors(InterceptorRegistry registry)
	{
		registry.addInterceptor(new DataFilter());
	}
}
