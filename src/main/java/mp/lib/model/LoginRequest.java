/*
 * Joins name=value pairs with '&' in call order into a form string that toString returns.
 */
package mp.lib.model;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class LoginRequest {
	private String form = "";

	public void addParam(RequestParam param) {
		form += (form.isEmpty() ? "" : "&") + param.pair;
	}

	@Override
	public String toString() {
		return form;
	}

	public static class RequestParam {
		final String pair;

		public RequestParam(String name, String value, boolean urlEncoded, String unused) {
			pair = name + "=" + (urlEncoded ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value);
		}
	}
}
