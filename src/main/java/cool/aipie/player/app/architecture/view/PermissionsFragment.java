/*
 * Fragment version of the permission flow, limiting how often the system prompt can appear. Each
 * attempt with a missing permission stores the current timestamp. If the previous attempt lies
 * within the window, a toast replaces the prompt. Results report the first denied permission
 * through onPermissionsDenied, or call onAllPermissionsGranted when nothing is denied.
 */
package cool.aipie.player.app.architecture.view;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.DateUtils;

public class PermissionsFragment extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Only the first denied permission is reported, even if several were refused.
                    onPermissionsDenied(permissions[i]);
                    return;
                }
            }
        }
        onAllPermissionsGranted();
    }

    protected void requestPermissions(String[] permissions) {
        String KEY = "PERMISSION_REQUEST_TIME";
        // -1 when no attempt has been stored, which gives a large difference, so the first attempt
        // always reaches the system prompt.
        long last = StorageFactory.get().loadLong(KEY, -1);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // The timestamp is saved before the comparison, so every attempt, including one
                // that only shows the toast, restarts the window.
                StorageFactory.get().save(KEY, DateUtils.timestampLong());
                // The window is 60*60*48 = 172800 in DateUtils.timestampLong units. For example, a
                // second attempt just after the first shows the toast instead of requesting.
                if ((DateUtils.timestampLong() - last) < (60 * 60 * 48)) {
                    Toast.makeText(getContext(), "拒绝权限后应用48小时内无法申请权限，如需使用请在设置中手动开启权限", Toast.LENGTH_SHORT).show();
                } else {
                    requestPermissions(permissions, 1);
                }
                return;
            }
        }
        onAllPermissionsGranted();
    }

    protected void onPermissionsDenied(String permission) {

    }

    protected void onAllPermissionsGranted() {

    }

}
