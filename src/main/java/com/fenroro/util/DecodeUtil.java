/*
 * Combines raw bytes into unsigned numbers, as the settings screen does for the baud rate.
 */
package com.fenroro.util;

public class DecodeUtil {

	/**
	 * Joins two bytes, low byte first, into an unsigned 16-bit value.
	 */
	public static int decodeInt2(byte low, byte high) {
		return (low & 0xFF) | ((high & 0xFF) << 8);
	}
}
