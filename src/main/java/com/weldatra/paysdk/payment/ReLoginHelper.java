/*
 * Re-runs the SDK login through MCApi and reduces the outcome to a boolean for payment code.
 */
package com.weldatra.paysdk.payment;

import android.app.Activity;
import android.content.Context;

import com.weldatra.open.GPUserResult;
import com.weldatra.open.IGPUserObsv;
import com.weldatra.open.MCApiFactory;

/*
 *描述: 支付时未登录，通过SDK的登录重新登录
 */
public class ReLoginHelper {
	private final Context context;

	public interface Callback {
		void onResult(boolean result);
	}

	public ReLoginHelper(Context context) {
		this.context = context;
	}

	public void reLogin(final Callback callback) {
		// context must be an Activity, as the cast requires. The callback gets true only for error
		// code 1, so it gets false when login fails or when startlogin runs before init.
		MCApiFactory.getMCApi().startlogin((Activity) context, new IGPUserObsv() {
			@Override
			public void onFinish(GPUserResult result) {
				callback.onResult(result.getmErrCode() == 1);
			}
		});
	}
}
