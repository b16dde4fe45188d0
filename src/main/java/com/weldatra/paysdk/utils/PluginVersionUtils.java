/*
 * Reads an installed package's versionCode. A package that is not installed reaches the caller as
 * NameNotFoundException.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PluginVersionUtils {
	public static int getVersionCode(Context context, String packageName) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
	}
}
