package com.system.network.coder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes one parameter of a "name=p1,p2,..." message, so that ",", "=" and line breaks in its
 * text cannot break the message: "a b,=c" gives "a+b%2C%3Dc".
 */
public class MessageEncoder {

	public static String encode(final Object obj) {
		return URLEncoder.encode(String.valueOf(obj), StandardCharsets.UTF_8);
	}

}
