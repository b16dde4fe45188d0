// Stand-in for the JFT pay SDK's pay client (not the real SDK): answers unpaid unless a test's own call says paid.
package sdk.pay;

import android.app.Activity;

public class a_2 {
	private static boolean paid;
	public static sdk.pay.d.b lastRequest;

	private Activity activity;
	private final sdk.pay.c.d errorCallback;
	private sdk.pay.d.b started;

	public a_2(Activity activity, String appId, String key, String vector, String payType,
			sdk.pay.c.d errorCallback, boolean debug) {
		this.activity = activity;
		this.errorCallback = errorCallback;
	}

	public void a() {
		activity = null;
		started = null;
	}

	public void a(sdk.pay.d.b request, int type) {
		if (request == null || request.sign == null || request.sign.isEmpty()) {
			errorCallback.a("签名为空");
			return;
		}
		started = request;
		lastRequest = request;
	}

	public void a(sdk.pay.c.b result) {
		if (started != null) {
			started = null;
			result.a(paid ? 1 : 0);
		}
	}

	/** For a test's own call only; default unpaid. */
	public static void setPaid(boolean paid) {
		a_2.paid = paid;
	}
}
