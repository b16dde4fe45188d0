/*
 * Two shared zero-length byte arrays; ConfigLoader builds its resource path from the first.
 */
package com.belsanex.cn.ganga.jiangsumingtong.config;

/**
 * 空比特流的定义
 */
public final class ByteConstants {
	public static final byte[] emptyBytes1 = {};
	public static final byte[] emptyBytes2 = {};
}
