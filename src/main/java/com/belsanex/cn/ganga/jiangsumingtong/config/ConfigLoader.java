/*
 * Lazily builds one shared set of channel settings from a bundled classpath resource.
 * readConfigBytes copies the resource into an IPW buffer; getInstance passes those bytes through
 * IBH.decodeXorVB1 with 7, checks a fixed 32-bit header with IPR, and then reads five
 * length-prefixed strings into the public fields. Any failure is printed and swallowed, so callers
 * always get an instance whose fields may be null.
 */
package com.belsanex.cn.ganga.jiangsumingtong.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class ConfigLoader {
	public String productId;
	public String appId;
	public String channelId;
	public String secret;
	public String extra;

	private static ConfigLoader instance;

	public static ConfigLoader getInstance() {
		if (null == instance) {
			try {

				// instance is assigned before parsing, so a failed parse still returns this partly
				// filled object, and later calls do not retry.
				instance = new ConfigLoader();
				byte[] allBytes = IBH.decodeXorVB1(readConfigBytes().toByteArray(), 7);
				IPR assetReader = new IPR(allBytes);
				if (-1995896575 != assetReader.readI32()) {
					throw new Exception();
				}
				// The five strings must appear in exactly this order in the decoded data;
				// reordering these reads shifts every field.
				instance.productId = assetReader.readUTF8AsStringWithLength(2);
				instance.appId = assetReader.readUTF8AsStringWithLength(2);
				instance.channelId = assetReader.readUTF8AsStringWithLength(2);
				instance.secret = assetReader.readUTF8AsStringWithLength(2);
				instance.extra = assetReader.readUTF8AsStringWithLength(2);
			} catch (Throwable e) {
				String msg = "don't find the necessary configuration file";
				Exception ne = new Exception(msg);
				ne.printStackTrace();
			}
		}

		return instance;
	}


	/**
	 * Copies the whole resource into an in-memory IPW in 1024-byte chunks, returning null if
	 * opening or reading throws, including when the resource is missing and the stream is null.
	 */
	private static IPW readConfigBytes() {
		InputStream configInputStream = null;
		IPW output = null;
		try {
			configInputStream = ConfigLoader.class.getResourceAsStream(IR.Base() + new String(ByteConstants.emptyBytes1));
			output = new IPW();

			byte[] buf = new byte[1024];
			for (;;) {
				int rc = configInputStream.read(buf, 0, buf.length);
				// read returns -1 at end of stream; a count of 0 writes nothing and the loop
				// continues.
				if (rc < 0) {
					break;
				}
				output.write(buf, 0, rc);
			}
		} catch (Throwable e) {
			output = null;
		} finally {
			try {
				if (null != configInputStream) {
					configInputStream.close();
				}
			} catch (Throwable e) {
			}
		}

		return output;
	}

}
