/*
 * Boots Spring, whose component scanning picks up this package's controller and configuration
 * classes.
 */
package com.pelvavio.spring;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {
	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
