/*
 * Formats the current time in the US locale, so its digits stay ASCII, as text fit for a file
 * name.
 */
package com.fenroro.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * The current time with only characters that a file name may hold, e.g. 20261216_071502.
	 */
	public static String now2StrInFileName() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
	}
}
