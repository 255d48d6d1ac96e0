/*
 * Each of the 20 digest bytes is masked to 0–255 and printed as two hex digits, so the result is
 * 40 characters; a missing SHA-1 algorithm becomes an unchecked RuntimeException.
 */
package com.pridarel.thirdparty.ysdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of a string's UTF-8 bytes, as lowercase hex.
 */
class SHA {
	public String Digest(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
