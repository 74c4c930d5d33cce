/*
 * Reads a stored AGREE_POLICY flag. check opens PolicyActivity for a result with request code 0
 * when the flag is unset or false, and isAgree returns the same flag.
 */
package cool.aipie.appsdk.composes.policy;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import cool.aipie.appsdk.composes.storage.StorageFactory;

public class Policy {

    public static void check(AppCompatActivity activity) {
        boolean agreePolicy = StorageFactory.get().loadBool("AGREE_POLICY", false);
        if (!agreePolicy) {
            activity.startActivityForResult(new Intent(activity, PolicyActivity.class), 0);
        }
    }

    public static boolean isAgree() {
        return StorageFactory.get().loadBool("AGREE_POLICY", false);
    }
}
