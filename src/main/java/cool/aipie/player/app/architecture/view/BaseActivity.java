/*
 * Base activity for the app's screens. It keeps the screen on and brackets each activity's life
 * with retention start and end events keyed by its simple class name. It also provides toast and
 * alert helpers and a shared progress bar found by the id pb_common. Back presses go first to one
 * fragment callback registered through setFragmentBackPressCallback.
 */
package cool.aipie.player.app.architecture.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.R;

public class BaseActivity extends PermissionsActivity {
    private ProgressBar pb_common;

    private FragmentBackPressCallback mFragmentBackPressCallback;
    /**
     * Subclasses must clear this before calling super.onCreate, because the same flag is read in
     * onCreate and onDestroy so that start and end events stay paired.
     */
    protected boolean mDoStat = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮

        if (mDoStat) {
            StatService.get().retentionStart(getClass().getSimpleName());
        }
    }

    public void showToast(ToastInfo toastInfo) {
        toastInfo.showToast(this, Toast.LENGTH_SHORT);
    }

    public AlertDialog showAlert(AlertInfo alertInfo) {
        // The click listener is a no-op, so dismissing the dialog is the only effect of its
        // button.
        return alertInfo.showAlert(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    public void loadProgressBar() {
        // The view is cached after the first successful lookup. A layout without pb_common leaves
        // it null, so every later show or hide repeats the lookup and logs an error.
        if (pb_common == null) {
            pb_common = findViewById(R.id.pb_common);
        }
    }

    public void showProgressBar() {
        loadProgressBar();
        if (pb_common != null) {
            pb_common.setVisibility(View.VISIBLE);
        } else {
            AppLog.input.error("pb_common == null");
        }
    }

    public void hideProgressBar() {
        loadProgressBar();
        if (pb_common != null) {
            pb_common.setVisibility(View.GONE);
        } else {
            AppLog.input.error("pb_common_activity == null");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bar is hidden each time the activity becomes visible, which also clears a bar left
        // showing from an earlier stop.
        hideProgressBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDoStat) {
            StatService.get().retentionEnd(getClass().getSimpleName());
        }
    }


    public void setFragmentBackPressCallback(FragmentBackPressCallback fragmentBackPressCallback) {
        // Only one callback is held; registering a new one replaces the previous one.
        mFragmentBackPressCallback = fragmentBackPressCallback;
    }

    public void removeFragmentBackPressCallback(FragmentBackPressCallback fragmentBackPressCallback) {
        // Compared by reference, so only the callback currently registered can clear itself.
        if (mFragmentBackPressCallback == fragmentBackPressCallback) {
            mFragmentBackPressCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A callback that returns true consumes the back press. Otherwise, or when none is
        // registered, the default behavior runs.
        if (mFragmentBackPressCallback != null
                && mFragmentBackPressCallback.onBackPressed()) {

        } else {
            super.onBackPressed();
        }
    }

    public interface FragmentBackPressCallback {
        boolean onBackPressed();
    }

}
