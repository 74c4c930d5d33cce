package cool.aipie.player.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cool.aipie.appsdk.Olpar;
import cool.aipie.appsdk.composes.policy.PolicyActivity;

import org.junit.Test;

/**
 * The start command (build/start.sh), not a test: runs the app from the manifest's launcher
 * against the SDK server that -Dsdk.server.host names, agrees to the policy as a user would, and
 * prints each screen it reaches with the texts it shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity splash = launch();
        print(splash);
        Intent next = shadowOf(splash).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(PolicyActivity.class.getName())) {
            Activity policy = next(splash);
            print(policy);
            policy.findViewById(R.id.btn_policy_apply).performClick();
            shadowOf(splash).receiveResult(next, shadowOf(policy).getResultCode(), null);
        }
        idleFor(1000);
        Activity main = next(splash);
        waitFor(() -> Olpar.get().getVariable("index_att") != null);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity)) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
    }
}
