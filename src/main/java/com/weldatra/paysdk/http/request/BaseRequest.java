/*
 * Base class for the SDK's server calls. A subclass fixes the path and two message codes and fills
 * params. post adds the current user_id and token; a new thread then form-encodes params, POSTs
 * them to serverUrl plus path, and parses the JSON reply. A reply with code 1 goes through the
 * subclass's parse and is sent to the handler under the success code. Any other code, or any
 * exception including parse errors, is sent under the fail code with a message string.
 */
package com.weldatra.paysdk.http.request;

import android.os.Handler;

import com.weldatra.paysdk.payment.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 *描述: 向SDK服务器发送请求，在子线程中执行，结果以 msg.what 发送给 handler
 */
public abstract class BaseRequest {
	// SDK服务器地址（本机）
	public static String serverUrl = System.getProperty("mc.server.url", "http://127.0.0.1:8787/");

	private final String path;
	private final int successWhat;
	private final int failWhat;
	/**
	 * Insertion-ordered, so the body keeps the order in which parameters were put. A key put twice
	 * keeps its first position but takes the last value.
	 */
	protected final Map<String, String> params = new LinkedHashMap<String, String>();
	private Handler handler;

	protected BaseRequest(String path, int successWhat, int failWhat) {
		this.path = path;
		this.successWhat = successWhat;
		this.failWhat = failWhat;
	}

	// 把服务器的应答转为实体
	protected abstract Object parse(JSONObject json) throws JSONException;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void post(Handler handler) {
		setHandler(handler);
		post();
	}

	/**
	 * user_id and token are read at post time, not at construction. A request built before login
	 * and posted after it therefore carries the new user, and before login both values are sent
	 * empty.
	 */
	public void post() {
		params.put("user_id", UserManager.getInstance().getUserId());
		params.put("token", UserManager.getInstance().getToken());
		// Each post starts a new thread, and the results reach only the handler, so it must be set
		// before posting.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject json = new JSONObject(send());
					// optInt returns 0 for a missing or non-numeric code, so such replies count as
					// failures.
					if (json.optInt("code") == 1) {
						handler.obtainMessage(successWhat, parse(json)).sendToTarget();
					} else {
						// optString gives an empty string when msg is absent.
						handler.obtainMessage(failWhat, json.optString("msg")).sendToTarget();
					}
				} catch (Exception e) {
					// Catches connection errors, HTTP error statuses thrown by getInputStream,
					// non-JSON bodies, and JSONExceptions from parse.
					handler.obtainMessage(failWhat, "网络异常:" + e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	private String send() throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// Null values are sent as empty strings. Values are URL-encoded in UTF-8 but keys are
			// not; for example, goods_name "A B" and goods_price "6.00" become
			// goods_name=A+B&goods_price=6.00.
			String value = param.getValue() == null ? "" : param.getValue();
			body.append(param.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// serverUrl must end with a slash, because path is appended without one.
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
		try {
			// Allows five seconds to connect and ten to read; a timeout throws and is reported
			// under the fail code.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int count;
			while ((count = in.read(buf)) > 0) {
				answer.write(buf, 0, count);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			// Runs even when writing or reading throws, so the connection is always released.
			connection.disconnect();
		}
	}
}
