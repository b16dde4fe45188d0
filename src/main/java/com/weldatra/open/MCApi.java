/*
 * Public entry point of the SDK, reached through MCApiFactory's single instance. A host calls
 * setParams, then init, then startlogin. Login posts the stored ids and a per-install device id to
 * the server; on the main thread it then records the user in UserManager and notifies the
 * observer. pay stores the order in ApiCallback and the callback in PayManager, reopens
 * PayStatus.canPay, and starts MCPayActivity. The floating icon and the exit dialog work directly
 * on the given activity's views.
 */
package com.weldatra.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.weldatra.paysdk.R;
import com.weldatra.paysdk.activity.MCPayActivity;
import com.weldatra.paysdk.http.request.LoginRequest;
import com.weldatra.paysdk.payment.PayManager;
import com.weldatra.paysdk.payment.PayStatus;
import com.weldatra.paysdk.payment.UserManager;
import com.weldatra.paysdk.utils.LogUtils;

import java.util.UUID;

/*
 *描述: SDK对外接口
 */
public class MCApi {
	private static final String TAG = "MCApi";
	private static final String FLOATING_TAG = "mc_floating";

	private String orientation;
	private String gameName;
	private String appId;
	private String productId;
	private String channelId;
	private String secret;
	private String extra;
	/**
	 * Set only by init; startlogin refuses to run while this is false.
	 */
	private boolean initialized;

	MCApi() {
	}

	/**
	 * Only stores the values and checks none of them; appId, productId and channelId are later
	 * sent as login parameters.
	 */
	public void setParams(String orientation, String gameName, String appId, String productId, String channelId, String secret, String extra) {
		this.orientation = orientation;
		this.gameName = gameName;
		this.appId = appId;
		this.productId = productId;
		this.channelId = channelId;
		this.secret = secret;
		this.extra = extra;
	}

	/**
	 * Marks the SDK ready and calls the observer at once on the caller's thread.
	 */
	public void init(Activity activity, IGPSDKInitObsv obsv) {
		initialized = true;
		LogUtils.info(TAG, "init appId = " + appId + ", channelId = " + channelId);
		obsv.onInitFinish(new GPSDKInitResult());
	}

	// 登录：用设备号向SDK服务器登录，取得账号和token
	public void startlogin(Activity activity, final IGPUserObsv obsv) {
		// Calling this before init fails at once with code -1 and a null account and token, and
		// makes no network request.
		if (!initialized) {
			LogUtils.error(TAG, "startlogin before init");
			obsv.onFinish(new GPUserResult(-1, null, null));
			return;
		}
		// The handler is bound to the main looper, so the observer runs on the main thread even
		// though BaseRequest performs the request on its own thread.
		new LoginRequest(deviceId(activity), appId, channelId, productId).post(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The user is stored before the observer runs, so any request posted afterwards
				// reads user_id and token from UserManager already filled.
				if (msg.what == LoginRequest.SUCCESS) {
					GPUserResult result = (GPUserResult) msg.obj;
					UserManager.getInstance().setUser(result.getAccountNo(), result.getToken());
					obsv.onFinish(result);
				} else {
					// Any other what value, network errors included, is logged and reported as -1;
					// the server's message is not passed to the observer.
					LogUtils.error(TAG, "login fail: " + msg.obj);
					obsv.onFinish(new GPUserResult(-1, null, null));
				}
			}
		});
	}

	/**
	 * Returns a random UUID that is generated once and kept in the mc_sdk preferences, so the same
	 * install logs in with the same device id until its app data is cleared.
	 */
	private static String deviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("mc_sdk", Context.MODE_PRIVATE);
		String device = preferences.getString("device", null);
		if (device == null) {
			device = UUID.randomUUID().toString();
			// apply writes to disk in the background, but it updates the in-memory preferences at
			// once, so a later call in the same process reads the same id.
			preferences.edit().putString("device", device).apply();
		}
		return device;
	}

	/**
	 * Only clears UserManager's user and token; no request is sent.
	 */
	public void loginout(Activity activity) {
		UserManager.getInstance().logout();
	}

	// 悬浮图标
	public void startFloating(Activity activity) {
		// The tag lookup makes repeated calls harmless: while an icon is present, nothing more is
		// added.
		if (activity.getWindow().getDecorView().findViewWithTag(FLOATING_TAG) != null) {
			return;
		}
		ImageView icon = new ImageView(activity);
		icon.setTag(FLOATING_TAG);
		icon.setImageResource(R.drawable.mch_floating);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The icon is 96 by 96 pixels, pinned to the start edge and vertically centred in the
		// activity's content frame.
		content.addView(icon, new FrameLayout.LayoutParams(96, 96, Gravity.START | Gravity.CENTER_VERTICAL));
	}

	public void stopFloating(Activity activity) {
		// Finds the icon by the same tag, so stopping when no icon is shown does nothing.
		View icon = activity.getWindow().getDecorView().findViewWithTag(FLOATING_TAG);
		if (icon != null) {
			((ViewGroup) icon.getParent()).removeView(icon);
		}
	}

	public void exitDialog(Activity activity, final IGPExitObsv obsv) {
		// A missing or finishing activity cannot show a dialog, so the observer receives -1
		// straight away.
		if (activity == null || activity.isFinishing()) {
			obsv.onExitFinish(new GPExitResult(-1));
			return;
		}
		// The dialog is not cancelable, so back presses and outside taps do nothing. The observer
		// hears -2 from the positive button or -3 from the negative one.
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定退出游戏吗？").setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						obsv.onExitFinish(new GPExitResult(-2));
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						obsv.onExitFinish(new GPExitResult(-3));
					}
				}).show();
	}

	// 支付：保存订单和回调，打开选择支付方式的界面
	public void pay(Context context, OrderInfo order, PayCallback callback) {
		// The order and the callback live in process-wide statics, so a second pay call replaces
		// both.
		ApiCallback.setOrder(order);
		PayManager.getInstance().setPayCallback(callback);
		// Resets the repeat-click guard so the choose-pay screen accepts a new attempt.
		PayStatus.canPay = true;
		Intent intent = new Intent(context, MCPayActivity.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
