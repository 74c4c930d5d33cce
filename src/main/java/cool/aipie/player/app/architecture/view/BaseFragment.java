/*
 * Base fragment that registers its own back-press hook with a BaseActivity host on attach and
 * withdraws it on detach. The hook delegates to an overridable onBackPressed that returns false by
 * default, so the activity handles back unless a subclass consumes it. Progress-bar calls are
 * forwarded to the host, and the most recent alert is dismissed when the fragment is destroyed.
 */
package cool.aipie.player.app.architecture.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends PermissionsFragment {
    protected AppCompatActivity mActivity;
    private int mHostLayoutId;
    private AlertDialog mAlertDialog;
    /**
     * Created once per fragment, so the same reference is passed on attach and detach, which lets
     * the reference comparison in removeFragmentBackPressCallback match.
     */
    private final BaseActivity.FragmentBackPressCallback mBackPressCallback = this::onBackPressed;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity causes a ClassCastException here.
        mActivity = (AppCompatActivity) context;
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setFragmentBackPressCallback(mBackPressCallback);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A detached fragment takes back its callback, unless a later fragment has replaced it.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).removeFragmentBackPressCallback(mBackPressCallback);
        }
    }

    public void showToast(ToastInfo toastInfo) {
        toastInfo.showToast(getContext(), Toast.LENGTH_SHORT);
    }

    public AlertDialog showAlert(AlertInfo alertInfo) {
        // Only the latest dialog is kept; an earlier one shown by this fragment is no longer
        // tracked for dismissal.
        mAlertDialog = alertInfo.showAlert(getContext(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        return mAlertDialog;
    }

    public void showProgressBar() {
        FragmentActivity activity = getActivity();
        // When the fragment is detached or its host is not a BaseActivity, the call does nothing.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showProgressBar();
        }
    }

    public void hideProgressBar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.hideProgressBar();
        }
    }


    /**
     * Stored for callers; nothing in this class reads it.
     */
    public int getHostLayoutId() {
        return mHostLayoutId;
    }

    public void setHostLayoutId(int hostLayoutId) {
        mHostLayoutId = hostLayoutId;
    }

    /**
     * Subclasses return true to consume the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-visible dialog here keeps it from outliving the fragment's window.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
