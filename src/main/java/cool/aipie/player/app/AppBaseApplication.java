/*
 * Application subclass that records itself in a static field and, on create, initializes the SDK
 * context, statistics service, Olpar and the Sugar ORM database. On terminate it ends the "APP"
 * retention timer started by the splash screen and closes the database.
 */
package cool.aipie.player.app;

import android.app.Application;

import com.orm.SugarContext;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.Olpar;
import cool.aipie.appsdk.StatService;

public class AppBaseApplication extends Application {
    private static AppBaseApplication sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        AppContext.get().init(this);
        StatService.get().init(this,
                2,
                "YOUR_STAT_APP_KEY");
        Olpar.get().init(this);
        SugarContext.init(this);//数据库初始化
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        StatService.get().retentionEnd("APP");
        SugarContext.terminate();//关闭数据库
    }

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static AppBaseApplication get() {
        return sApp;
    }
}
