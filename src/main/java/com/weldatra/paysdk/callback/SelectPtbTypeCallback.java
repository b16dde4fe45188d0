/*
 * Reports which balance button the SelectPTBTypeDialog user pressed, together with the clicked
 * view.
 */
package com.weldatra.paysdk.callback;

import android.view.View;

public interface SelectPtbTypeCallback {
	// isGameType: true 绑定平台币, false 平台币
	void onSelect(View v, boolean isGameType);
}
