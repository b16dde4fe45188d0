/*
 * Checks that the separate payment-control package is installed and within an accepted version
 * range before a payment proceeds. checkEnvironment is the gate: on any failure it closes
 * TransparencyActivity, sets PayStatus.canPay back to true and returns false, after starting a
 * background install or an uninstall prompt where needed. installApk copies the bundled asset into
 * the cache directory and opens the system installer on it, and deleteApk removes that copy
 * through the shared apkPath.
 */
package com.weldatra.paysdk.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.weldatra.paysdk.activity.TransparencyActivity;
import com.weldatra.paysdk.dialog.DialogUtil;
import com.weldatra.paysdk.utils.LogUtils;
import com.weldatra.paysdk.utils.PluginVersionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ControlInstallUtils {
    //    安装包的包名
    public static final String pluginPackage = "app.webchat.payments.agree";

    //    apk文件名
    private static final String fileName = "mchcontrol";

    //    复制出的安装包放在应用私有的缓存目录，其他应用无法替换
    private static String apkPath = "";

    public static void deleteApk() {
        File f = new File(apkPath);
        deleteRecursive(f);
    }

    /**
     * Deletes a plain file directly; for a directory it recurses into each child.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
                return;
            } else if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i]);
                }
            }
        }
    }

    //检查支付控件的环境
    public static boolean checkEnvironment(final Context context){

        // Each failure path closes the transparent activity and re-enables the pay button before
        // returning false.
        if(context == null){
            closeTransparencyActivity();
            PayStatus.canPay = true;
            return false;
        }

        // The install runs on a new thread and this call returns false at once, so payment must be
        // started again after installing.
        if (!isPluginInstalled(context)) {
            installInBackground(context);
            closeTransparencyActivity();
            PayStatus.canPay = true;
            return false;
        }

        //检测版本号
        if(isPluginOutdated(context)){
            // Confirming opens the system uninstall screen; the reinstall happens on a later
            // check.
            DialogUtil.createAlert(context, "提示", "请重新安装支付控件", context.getApplicationContext(), "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uninstallPlugin(context);
                }
            }).show();

            closeTransparencyActivity();
            PayStatus.canPay = true;
            return false;
        }

        return true;
    }

    private static void closeTransparencyActivity(){
        if (TransparencyActivity.instance != null && !TransparencyActivity.instance.isFinishing()) {
            TransparencyActivity.instance.finish();
        }
    }

    public static boolean installApk(Context context) {
        boolean res = false;
        // Without the storage permission it only asks for it and returns false; the copy is
        // attempted on a later call.
        if (requestStoragePermission(context)) {
            try {
                apkPath = new File(context.getCacheDir(), fileName + ".apk").getAbsolutePath();
                LogUtils.info(TAG, "fun#copyApkFromAssets#fileName:" + fileName + ", apk:" + apkPath);

//                copy内置安装包到另一个路径，去安装控件
                try (InputStream is = context.getAssets().open(fileName);
                     FileOutputStream fos = new FileOutputStream(new File(apkPath))) {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // Copies in 1024-byte chunks until read reports no more data.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From API 24 a file Uri cannot be shared with another app, so a FileProvider
                // content Uri with a read grant is used; its authority must be the package name
                // plus .fileprovider.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath)), "application/vnd.android.package-archive");
                } else {
                    // Before API 24 the cache file is made world-readable so the installer can
                    // open it through a file Uri.
                    new File(apkPath).setReadable(true, false);
                    intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                res = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                res = false;

            } catch (IOException e) {
                e.printStackTrace();
                res = false;
            }
        }
        return res;
    }

    /**
     * 如果没有写入存储卡的权限就向用户申请
     */
    private static boolean requestStoragePermission(Context context){
        boolean hasPermission = false;
        try {
            //判断是否有写入文件的权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives later at the Activity, so this call returns false even if the
                // user grants the permission.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                //有写入文件的权限
                hasPermission = true;
            }
        }catch (IllegalArgumentException e){
        }
        return hasPermission;
    }

    /**
     * 控件版本号不在4到1000之间时需要重新安装
     */
    private static boolean isPluginOutdated(Context context){
        try{
            int version = PluginVersionUtils.getVersionCode(context, pluginPackage);

            // Example: versions 3 and 1001 count as outdated, while 4 and 1000 are accepted.
            return !(4 <= version && version <= 1000);
        }catch (Exception e){
            return true;
        }
    }

    private static void installInBackground(final Context context) {
        // installApk, including its permission request and startActivity, runs on this new thread.
        new Thread(new Runnable() {
            public void run() {
                installApk(context);
            }
        }).start();
    }

    private static void uninstallPlugin(Context context) {
        if(context != null) {
            //调起系统卸载界面
            Intent uninstallIntent = new Intent();
            uninstallIntent.setAction(Intent.ACTION_DELETE);
            uninstallIntent.setData(Uri.parse("package:" + pluginPackage));
            context.startActivity(uninstallIntent);
        }
    }

    private static boolean isPluginInstalled(Context context) {
        try {
            // Any ApplicationInfo found counts as installed; GET_UNINSTALLED_PACKAGES also matches
            // a package removed with its data kept.
            ApplicationInfo pInfo = context.getPackageManager().getApplicationInfo(pluginPackage,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return pInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    private static final String TAG = "ControlInstallUtils";
}
