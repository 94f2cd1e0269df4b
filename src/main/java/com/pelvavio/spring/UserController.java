/*
 * Serves the start page and three language-dependent pages whose view name is the lang cookie
 * followed by a page path, so /welcome with lang=fr renders fr/welcome. The start page stores a
 * lang query parameter as that cookie and then redirects.
 */
package com.pelvavio.spring;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.CookieValue;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.util.WebUtils;

@Controller
public class UserController {
	Logger log = LoggerFactory.getLogger(UserController.class);

	@GetMapping("/")
	public String index(@RequestParam(value = "lang", required = false) String lang, Model model, HttpServletRequest request, HttpServletResponse response) {
		// Storing the cookie and redirecting drops the parameter from the URL, so the follow-up
		// request reaches the cookie check below instead.
		if(lang != null)
		{
			response.addCookie(new Cookie("lang", lang));
			return "redirect:/";
		}
		
		Cookie cookie_lang = WebUtils.getCookie(request, "lang");
		// A default is seeded only on the first visit; an existing cookie is left as it is.
		if(cookie_lang == null) {
			response.addCookie(new Cookie("lang", "en"));
		}
		
		model.addAttribute("message", "Spring World !");
		return "index";
	}
	
	@GetMapping("/welcome")
	public String welcome(@CookieValue(value="lang", defaultValue="en") String lang) {
		return safeLang(lang) + "/welcome";
	}
	
	@GetMapping("/signup")
	public String signup(@CookieValue(value="lang", defaultValue="en") String lang) {
		return safeLang(lang) + "/underconstruction";
	}
	
	@GetMapping("/signin")
	public String signin(@CookieValue(value="lang", defaultValue="en") String lang) {
		return safeLang(lang) + "/underconstruction";
	}
	
	// The cookie value becomes part of a view name, so only plain names are accepted
	private static String safeLang(String lang) {
		// An empty value or one like ../x fails the pattern and yields en, while fr_CA is kept.
		return lang != null && lang.matches("[A-Za-z_-]+") ? lang : "en";
	}
}
