// Stand-in for the aggregator host's Base64 helper (not the real host).
package com.belsanex.cn.ganga.base64;

public class Base64 {
	public static String encodeBase64URLSafeString(byte[] data) {
		return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
	}
}
