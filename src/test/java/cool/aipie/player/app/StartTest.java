/*
 * Drives the app's start under Robolectric through helpers from AppTestBase: the splash screen
 * asks for policy consent, the stored AGREE_POLICY flag decides whether the start goes on, and the
 * home screen opens after a one-second wait. The policy screen's answer is handed back by hand
 * with receiveResult, so each test chooses the moment the caller reacts to it. The local test
 * server's recorded requests show whether statistics were posted. The last tests check the policy
 * text's two links and the home screen's buttons.
 */
package cool.aipie.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cool.aipie.appsdk.composes.WebActivity;
import cool.aipie.appsdk.composes.policy.PolicyActivity;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.explorer.VideoSelectorActivity;
import cool.aipie.player.app.setting.SettingActivity;
import cool.aipie.player.app.words.WordsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Start, privacy consent and the home screen's buttons. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunAsksConsentThenOpensHome() {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        PolicyActivity policy = next(splash);
        policy.findViewById(R.id.btn_policy_apply).performClick();
        // The policy's own result code is passed back to the splash, so the splash acts on what
        // the apply button actually set, 1 as the next assertions check.
        shadowOf(splash).receiveResult(new Intent(splash, PolicyActivity.class), shadowOf(policy).getResultCode(), null);
        assertTrue(policy.isFinishing());
        assertEquals(1, shadowOf(policy).getResultCode());
        assertTrue(StorageFactory.get().loadBool("AGREE_POLICY", false));

        // peek leaves the queue as it is: right after consent nothing has started yet, and the
        // home screen only appears once the one-second wait below has run.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        idleFor(1000);
        MainActivity main = next(splash);
        assertTrue(texts(main).contains("V1.0.1"));

        // a second start goes straight to the home screen
        Activity again = launch();
        idleFor(1000);
        // Consent is stored now, so no policy screen comes first and the first started activity is
        // the home screen itself.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeStoresFalseAndStopsTheStart() {
        Activity splash = launch();
        PolicyActivity policy = next(splash);
        policy.findViewById(R.id.btn_policy_notApply).performClick();
        assertEquals(-1, shadowOf(policy).getResultCode());
        // Loading with a default of true proves a false was written, not just that the key is
        // absent.
        assertFalse(StorageFactory.get().loadBool("AGREE_POLICY", true));
        // the splash closes without opening home or posting statistics
        shadowOf(splash).receiveResult(new Intent(splash, PolicyActivity.class), -1, null);
        assertTrue(splash.isFinishing());
        idleFor(1000);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // reset registers a reply for this path, so a posted statistic would be recorded; zero
        // requests means none was sent.
        assertEquals(0, server.requests("sdk/insert_app_stat_event").size());
    }

    /** Home opened without consent, as a task brought back to it is, and the policy answered. */
    private MainActivity homeAnswering(int button) {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The started intent is peeked so it stays queued for next(main) and can also be replayed
        // below as the request intent for receiveResult.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        PolicyActivity policy = next(main);
        policy.findViewById(button).performClick();
        shadowOf(main).receiveResult(asked, shadowOf(policy).getResultCode(), null);
        return main;
    }

    @Test
    public void homeAsksForPermissionsOnlyAfterConsent() {
        // Each call opens a fresh home screen: the one refused consent must not request any
        // permission, the one that agreed must.
        assertNull(shadowOf(homeAnswering(R.id.btn_policy_notApply)).getLastRequestedPermission());
        assertNotNull(shadowOf(homeAnswering(R.id.btn_policy_apply)).getLastRequestedPermission());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        PolicyActivity policy = next(launch());
        TextView info = policy.findViewById(R.id.tv_policy_info);
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String name = policy.getString(R.string.app_name);
        // The two links come in this order, user policy then privacy policy, and each page carries
        // the app name as n.
        String[] pages = {"policy_user?n=" + name, "policy_private?n=" + name};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(info);
            Intent web = shadowOf(policy).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The page address is the test server's host plus "sdk/" and the page, so the policy
            // pages point at the same server as the SDK calls.
            assertEquals(server.host() + "sdk/" + pages[i], web.getStringExtra("url"));
        }
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = home();
        int[] buttons = {R.id.btn_main_play_video, R.id.btn_main_words, R.id.btn_main_about, R.id.btn_main_setting};
        // Parallel to buttons: button i must open screens[i]; getNextStartedActivity takes each
        // intent off the queue, so every pass sees only its own.
        Class<?>[] screens = {VideoSelectorActivity.class, WordsActivity.class, WebActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The exit button finishes the home screen instead of starting another one.
        main.findViewById(R.id.btn_main_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
