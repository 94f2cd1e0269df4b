/*
 * Tests the pages through MockMvc against the full context. The index sets a lang cookie that
 * defaults to en. A lang parameter stores its value in that cookie and redirects to /. The
 * welcome, signup and signin pages render text in the language the cookie names. No cookie carries
 * over between perform calls, so each request supplies its own.
 */
package com.pelvavio.spring;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.cookie;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class UserControllerTest {
	@Autowired
	MockMvc mvc;

	@Test
	void indexShowsMessageAndSetsDefaultLang() throws Exception {
		mvc.perform(get("/")).andExpect(status().isOk())
				.andExpect(content().string(containsString("Spring World !")))
				.andExpect(cookie().value("lang", "en"));
	}

	@Test
	void langParameterSetsCookieAndRedirects() throws Exception {
		// The cookie is set on the redirect response, so the new language only shows on the next
		// request.
		mvc.perform(get("/?lang=fr")).andExpect(redirectedUrl("/")).andExpect(cookie().value("lang", "fr"));
	}

	@Test
	void welcomeFollowsCookieAndFallsBackToEn() throws Exception {
		mvc.perform(get("/welcome").cookie(new Cookie("lang", "fr"))).andExpect(content().string(containsString("Bienvenue")));
		mvc.perform(get("/welcome")).andExpect(content().string(containsString("Welcome!")));
		// A path-like value and an empty value both fall back to the English text, like a missing
		// cookie, so only a recognised language value picks the page.
		mvc.perform(get("/welcome").cookie(new Cookie("lang", "../fr"))).andExpect(content().string(containsString("Welcome!")));
		mvc.perform(get("/welcome").cookie(new Cookie("lang", ""))).andExpect(content().string(containsString("Welcome!")));
	}

	@Test
	void signupAndSigninAreUnderConstruction() throws Exception {
		// The same under-construction text is localised: fr gives French, and no cookie gives
		// English.
		mvc.perform(get("/signup").cookie(new Cookie("lang", "fr"))).andExpect(content().string(containsString("en construction")));
		mvc.perform(get("/signin")).andExpect(content().string(containsString("under construction")));
	}
}
