package cool.aipie.player.app.utils;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppBaseApplication;
import cool.aipie.player.app.R;

public class Utils {
    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = AppBaseApplication.get().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input. For example, 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dip
     */
    public static int px2dip(float pxValue) {
        final float scale = AppBaseApplication.get().getResources().getDisplayMetrics().density;
        // Same rounding: 100 px at density 2.75 gives 36.36 + 0.5, which is 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static String getDstLang() {
        // The destination is always the app's own language; the setting holds the source.
        return AppContext.get().getContext().getString(R.string.app_lang_dst);
    }

    public static String getSrcLang() {
        return StorageFactory.get().loadString("SETTING_TARGET_LANG", AppContext.get().getContext().getString(R.string.app_lang_src_default));
    }
}
