/*
 * Launch screen that waits for privacy consent before doing anything else. With consent, either
 * already stored or returned from the policy screen through onActivityResult, it configures Baidu
 * Mobile Stat, logs the open event, starts the "APP" retention timer and opens MainActivity after
 * a one-second main-thread timer. The mShow flag then makes the splash finish when it is resumed,
 * and onDestroy disposes of the timer.
 */
package cool.aipie.player.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mobstat.StatService;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.composes.policy.Policy;
import cool.aipie.player.app.architecture.view.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private Disposable mSubscribe;
    private boolean mShow = false;
    private TextView tv_splash_title;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Cleared before super.onCreate, so BaseActivity skips both its retention start here and
        // the matching end in onDestroy; the splash instead starts the app-wide "APP" timer in
        // jump.
        mDoStat = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();

        if (mShow) {
            finish();
        }
        Policy.check(this);
        if (Policy.isAgree()) {
            initMTJ(AppContext.get().getContext());
            jump();
        }
    }

    /**
     * Grants authorization, sets the app key and options, and turns debug logging on only for
     * non-release builds, all before start is called.
     */
    private void initMTJ(Context context) {
        StatService.setAuthorizedState(context, true);
        StatService.setAppKey(BuildConfig.MTJ_APP_KEY);
        StatService.setOn(context, 16);
        if (BuildConfig.isRelease) {
            StatService.setDebugOn(false);
        } else {
            StatService.setDebugOn(true);
        }
        //以下写在初始化后
        StatService.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The policy screen reports back here; without consent the activity finishes and nothing
        // more runs.
        if (!Policy.isAgree()) {
            finish();
            return;
        }
        initMTJ(AppContext.get().getContext());
        jump();
    }

    private void jump() {
        cool.aipie.appsdk.StatService.get().sendEvent("open_app", "");
        cool.aipie.appsdk.StatService.get().retentionStart("APP");
        // Emits once after one second on the main thread. mShow is set before MainActivity starts
        // so that onResume finishes the splash when the user comes back to it.
        mSubscribe = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    mShow = true;
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShow) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing of the timer stops a splash destroyed within the first second from opening
        // MainActivity afterwards.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    private void initView() {
        tv_splash_title = findViewById(R.id.tv_splash_title);
    }
}
