/*
 * Loads the full application context, drives it through MockMvc, and checks that some query
 * strings and cookie values get a 403 answer. The same query word in upper case is let through.
 * Requests are sent one at a time and share no cookies.
 */
package com.pelvavio.spring;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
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
class DataFilterTest {
	@Autowired
	MockMvc mvc;

	@Test
	void refusesDangerousQueryStringAndPassesOtherCase() throws Exception {
		mvc.perform(get("/welcome?Runtime")).andExpect(status().isForbidden());
		mvc.perform(get("/?lang=java")).andExpect(status().isForbidden());
		// Only the letter case differs from the request above, so the check is case-sensitive.
		// This request goes on to the lang handling and gets a 302 redirect to /.
		mvc.perform(get("/?lang=JAVA")).andExpect(status().isFound()).andExpect(redirectedUrl("/"));
	}

	@Test
	void refusesDangerousCookie() throws Exception {
		// A lang cookie of en is accepted in other tests, so this 403 comes from the second
		// cookie's value. Cookies other than lang are checked too.
		mvc.perform(get("/welcome").cookie(new Cookie("lang", "en"), new Cookie("x", "a.class")))
				.andExpect(status().isForbidden());
	}
}
