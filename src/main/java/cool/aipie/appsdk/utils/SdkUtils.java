/*
 * Static helpers that query the PackageManager and resources for the app label, version, package
 * name, manifest meta-data and language, plus a random id generator. Lookup failures are logged
 * and replaced by a fallback: an empty string, 0, "Unknown packageName" or null, depending on the
 * method.
 */
package cool.aipie.appsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.composes.log.AppLog;

import java.util.Random;

public class SdkUtils {
    public static String getAppName(Context context) {
        String appName = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            // getApplicationLabel returns a CharSequence, which is cast to String here.
            appName = (String) (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : "");
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.input.error(e);
        }
        return appName;
    }

    public static String getCurrentVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
            // Both a null and an empty versionName become an empty string.
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            AppLog.input.error(e);
        }
        return versionName;
    }

    public static int getCurrentVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            AppLog.input.error(e);
        }
        return versionCode;
    }

    public static String getPackageName(Context context) {
        // "Unknown packageName" is returned if the lookup fails.
        String packageName = "Unknown packageName";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pinfo.packageName;
        } catch (Exception e) {
            AppLog.input.error(e);
        }
        return packageName;
    }

    /**
     * 获取Manifest里的application属性
     * @param context 上下文
     * @param metaKey key
     * @return  Manifest里的application属性
     */
    public static String getAppMetaData(Context context, String metaKey) {
        // Returns null for a null context, an empty key, an app without meta-data, or a key that
        // is absent.
        if (null == context || TextUtils.isEmpty(metaKey)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (null != applicationInfo && null != applicationInfo.metaData) {
                    // Bundle.getString returns null when the value is not a String, for example a
                    // numeric meta-data value.
                    resultData = applicationInfo.metaData.getString(metaKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public static String getAppChannel(Context context) {
        // Reads the manifest meta-data entry named CHANNEL, so it has the same null cases as
        // getAppMetaData.
        return getAppMetaData(context, "CHANNEL");
    }

    public static String generateUUID() {
        Random random = new Random();
        // Concatenates the current milliseconds with a random long, which may be negative and add
        // a minus sign, then returns MD5.md5 of that text.
        String uuid = String.valueOf(System.currentTimeMillis()) + random.nextLong();
        return MD5.md5(uuid);
    }

    public static String getLocalLanguageName(Context context) {
        // Returns the language code of the configuration locale, for example "en".
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getLocalString(int id) {
        // Resolves the string through the context from AppContext.get(), so callers need not pass
        // a context.
        return AppContext.get().getContext().getString(id);
    }
}
