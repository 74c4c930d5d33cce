/*
 * Hosts a file browser fragment on its own screen so the user can pick one file, then reports the
 * result to a caller registered through open(). The callback and the picked path live in static
 * fields, so open() has to run before the activity starts, and a later open() replaces an earlier
 * caller. The fragment's callbacks store the path and finish the activity, and onStop then
 * delivers it once the activity is finishing. The back key goes to the fragment first, which can
 * handle it before the activity does.
 */
package cool.aipie.player.app.componse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cool.aipie.player.app.R;
import cool.aipie.player.app.explorer.FileSelectedCallback;
import cool.aipie.player.app.explorer.files.FilesFragment;

public class FileSelectedActivity extends AppCompatActivity {

    private static String mSelectorPath;
    private static SelectorCallback mSelectorCallback;

    public interface SelectorCallback {
        void onSelected(String path);
    }

    /**
     * Stores the callback before starting the activity, because onStop reads it from the static
     * field rather than from the intent.
     */
    public static void open(Context context, SelectorCallback callback, String path) {
        mSelectorCallback = callback;
        Intent intent = new Intent(context, FileSelectedActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    FilesFragment mFilesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_selected);

        // The path field is static, so any value left from an earlier pick is cleared here.
        mSelectorPath = null;
        String presetPath = getIntent().getStringExtra("path");
        // The preset is written only when an extra was given, so a call without a path leaves
        // whatever preset the fragment already holds.
        if (presetPath != null) {
            FilesFragment.sPresetPath = presetPath;
        }

        mFilesFragment = new FilesFragment(FilesFragment.MODE_FILE, false);
        mFilesFragment.setCallback(new FileSelectedCallback() {
            @Override
            public void onSelected(String path) {
                // A null path from a plain selection is ignored and the picker stays open.
                if (path != null) {
                    // finish will cause onStop
                    mSelectorPath = path;
                    finish();
                }
            }

            @Override
            public void onConfirmAnd(String path) {
                if (path != null) {
                    // finish will cause onStop
                    mSelectorPath = path;
                    finish();
                } else {
                    mSelectorPath = null;
                    finish();
                }
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_folder_selected_container, mFilesFragment, null).addToBackStack(null).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If back() returns true the key is consumed and the picker stays open; otherwise
            // default key handling applies.
            if (mFilesFragment != null && mFilesFragment.back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // onStop在设置方向时也会触发，详情请参看activity生命周期图
    @Override
    protected void onStop() {
        super.onStop();
        // Reports the stored path, possibly null, to the caller once, when the picker closes; a
        // picker recreated without open() has no caller.
        if (isFinishing() && mSelectorCallback != null) {
            mSelectorCallback.onSelected(mSelectorPath);
            mSelectorCallback = null;
        }
    }
}
