/*
 * Requests runtime permissions as one batch with request code 1 when any of them is missing. It
 * calls onAllPermissionsGranted right away when all are already held, or later when the result
 * reports every permission granted. A denial in the result simply returns without any callback.
 */
package cool.aipie.player.app.architecture.view;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, skips the loop and is treated
        // as all granted.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
        onAllPermissionsGranted();
    }

    protected void requestPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested, including permissions already held.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        onAllPermissionsGranted();
    }

    protected void onAllPermissionsGranted() {

    }

}
