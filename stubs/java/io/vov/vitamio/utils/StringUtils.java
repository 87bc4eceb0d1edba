package io.vov.vitamio.utils;

/**
 * Stand-in for the string helper that the Vitamio player library's package held for this app
 * (Vitamio can't be had here): only the check the screens call.
 */
public final class StringUtils {

	private StringUtils() {
	}

	/** True for null or the empty string. */
	public static boolean isVoid(String s) {
		return s == null || s.length() == 0;
	}
}
