/*
 * Rejects a request with 403 before its handler runs when the query string or any cookie value
 * contains one of three blocked substrings. WebConfig registers it as a Spring MVC interceptor,
 * and returning false ends the handler chain, so the controller never sees a rejected request.
 */
package com.pelvavio.spring;

import java.util.Arrays;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.servlet.HandlerInterceptor;

@Configuration
@Order(Ordered.HIGHEST_PRECEDENCE)
public class DataFilter implements HandlerInterceptor{
   Logger log = LoggerFactory.getLogger(UserController.class);
   /**
    * Matching is case-sensitive substring containment: a query of lang=classic is blocked, while
    * lang=en passes.
    */
   final String[] DANGEROUS_STRINGS = { "Runtime", "java", "class" };
   
   
   @Override
   public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception{
      String queryString = request.getQueryString();
      if(queryString != null && Arrays.stream(DANGEROUS_STRINGS).anyMatch(queryString::contains)) {
         response.sendError(HttpServletResponse.SC_FORBIDDEN, "Access Denied !");
         return false;
      }
      
      // This is null when the request carries no cookies; only each cookie's value is checked, not
      // its name.
      Cookie[] cookies = request.getCookies();
      if(cookies != null) {
         for(int i=0; i<cookies.length; i++) {
            if(Arrays.stream(DANGEROUS_STRINGS).anyMatch(cookies[i].getValue()::contains)) {
               response.sendError(HttpServletResponse.SC_FORBIDDEN, "Access Denied !");
               return false;
            }
         }
      }
      return true;
   }
   
}
