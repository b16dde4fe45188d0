/*
 * Looks up resource ids by name in the calling app's own package. getIdentifier gives 0 when no
 * resource matches.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;

public class ResourceUtils {
	// 按名称取资源id，type 如 "id"、"layout"、"drawable"
	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
