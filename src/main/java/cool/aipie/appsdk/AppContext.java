/*
 * Holds one process-wide Android Context in a lazily created singleton; getContext returns
 * whatever init last stored, or null before init runs.
 */
package cool.aipie.appsdk;

import android.content.Context;

public class AppContext {

    private Context mContext;

    public static AppContext get() {
        return SingletonHolder.sInstance;
    }

    private AppContext() {
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    private static class SingletonHolder {
        private static final AppContext sInstance = new AppContext();
    }

}
