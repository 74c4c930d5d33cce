/*
 * Checks the SDK features the app exposes: remote variables filtered by Olpar and shown on the
 * home screen, the signed about-page POST, stat events with their install and open ids, and
 * failure replies reaching onFail. Each test reaches the home screen through home(), sets replies
 * on the shared TestServer and asserts on the requests it recorded. PostingWebView replaces
 * WebView.postUrl so that the posted URL and body are kept for the about test.
 */
package cool.aipie.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.Olpar;
import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.composes.WebActivity;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.utils.MD5;
import cool.aipie.player.app.componse.translate.TranslationData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The home screen's remote variables, the about page and statistics, through the SDK. */
@Config(shadows = SdkTest.PostingWebView.class)
public class SdkTest extends AppTestBase {

    /** The device's WebView: keeps what a page is posted. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * These are static so the test can read them without the shadow instance. Nothing shown
         * resets them between tests.
         */
        static String sUrl;
        static String sBody;

        /**
         * Replaces the real postUrl, so no page loads. The body is decoded as UTF-8 for
         * TestServer.parse.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            sUrl = url;
            sBody = new String(postData, StandardCharsets.UTF_8);
        }
    }

    /**
     * Builds one olpar_list row as JSON text. The values are spliced in unescaped, so they must
     * not contain quotes. value2 is always "second line", which the home test reads from
     * tv_main_att2.
     */
    private static String variable(String name, String ver, String channel, String lang, String tag, String value1) {
        return "{\"ID\":1,\"name\":\"" + name + "\",\"app_ver\":\"" + ver + "\",\"app_device\":\"android\",\"app_channel\":\""
                + channel + "\",\"app_lang\":\"" + lang + "\",\"tag\":\"" + tag + "\",\"value1\":\"" + value1 + "\",\"value2\":\"second line\"}";
    }

    @Test
    public void homeShowsTheVariablesThatOlparsRulesKeep() {
        // Of these seven rows, the assertions expect only any_ver and index_att to survive for a
        // request sent as channel huawei and version code 8. For example, ">7" keeps index_att,
        // "<8" and ">8" both reject 8, except:huawei rejects huawei, and the jp language and beta
        // tag rows are dropped.
        server.reply("sdk/olpar_list", f -> TestServer.ok("[" + String.join(",",
                // a variable with no app version set is for every version
                variable("any_ver", "all", "all", "all", "all", "x").replace("\"app_ver\":\"all\",", ""),
                variable("index_att", ">7", "except:myself", "all", "all", "learn with films"),
                variable("ver_below", "<8", "all", "all", "all", "x"),
                variable("ver_above", ">8", "all", "all", "all", "x"),
                variable("not_huawei", "all", "except:huawei", "all", "all", "x"),
                variable("other_lang", "all", "all", "jp", "all", "x"),
                variable("beta_only", "all", "all", "all", "beta", "x")) + "]"));
        MainActivity main = home();
        TextView att1 = main.findViewById(R.id.tv_main_att1);
        // The variables arrive off the main thread, so the test polls until the text appears.
        waitFor(() -> att1.getText().toString().equals("learn with films"));
        assertEquals("second line", ((TextView) main.findViewById(R.id.tv_main_att2)).getText().toString());
        assertEquals("x", Olpar.get().getVariable("any_ver").getValue1());
        for (String rejected : new String[]{"ver_below", "ver_above", "not_huawei", "other_lang", "beta_only"}) {
            assertNull(rejected, Olpar.get().getVariable(rejected));
        }
        // These are the form fields of the first olpar_list request. They show what channel and
        // version the filter was applied to.
        Map<String, String> asked = server.requests("sdk/olpar_list").get(0).fields;
        assertEquals("huawei", asked.get("app_channel"));
        assertEquals("8", asked.get("app_ver_code"));
    }

    @Test
    public void aboutPagePostsTheAppAndUserFields() {
        MainActivity main = home();
        main.findViewById(R.id.btn_main_about).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        start(intent);
        assertEquals(server.host() + "word_player/about", PostingWebView.sUrl);
        Map<String, String> fields = TestServer.parse(PostingWebView.sBody);
        assertEquals("1.0.1", fields.get("app_ver"));
        assertEquals("huawei", fields.get("app_channel"));
        assertTrue(fields.containsKey("user_id") && fields.containsKey("user_code"));
        // The token must equal the MD5 of everything before "&token=", so it has to be the last
        // field. For example, the body "a=1&token=T" signs "a=1".
        String signed = PostingWebView.sBody.substring(0, PostingWebView.sBody.indexOf("&token="));
        assertEquals(MD5.md5(signed), fields.get("token"));
    }

    @Test
    public void eventsCarryTheInstallAndOpenIdsExceptOnChannelMyself() throws Exception {
        home();
        waitFor(() -> event("open_app") != null);
        Map<String, String> open = event("open_app");
        assertEquals(StatService.get().getUUId(), open.get("install_uuid"));
        assertEquals(32, open.get("install_uuid").length());
        assertEquals("1", open.get("open_id"));

        android.app.Application app = RuntimeEnvironment.getApplication();
        // Changes the CHANNEL metadata the app reads, so the apple event is sent under channel
        // myself.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "myself");
        StatService.get().sendEvent("translate", "apple");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "huawei");
        StatService.get().sendEvent("translate", "pear");
        waitFor(() -> event("translate") != null);
        // Exactly one translate request proves the apple event was dropped rather than merely
        // delayed.
        assertEquals(1, server.requests("sdk/insert_app_stat_event").stream().filter(r -> "translate".equals(r.fields.get("event_name"))).count());
        assertEquals("pear", event("translate").get("event_value"));
    }

    /**
     * Returns the fields of the first recorded event with that name, or null if there is none.
     */
    private static Map<String, String> event(String name) {
        return server.requests("sdk/insert_app_stat_event").stream().map(r -> r.fields)
                .filter(f -> name.equals(f.get("event_name"))).findFirst().orElse(null);
    }

    @Test
    public void aFailedReplyReachesOnFailWithItsText() {
        home();
        // code 0 marks a failed reply. The reply echoes the request's word field, so "zzz" gives
        // "no word zzz".
        server.reply("word_player/translate_word", f -> "{\"code\":0,\"data\":\"no word " + f.get("word") + "\"}");
        // A one-element array lets the anonymous callback store its result. The entry becomes
        // non-null once either callback has run.
        String[] failed = new String[1];
        new SdkServer().add("word", "zzz").post(SdkServer.SERVER_HOST + "word_player/translate_word",
                new TypeToken<BaseData<TranslationData>>() {}.getType(), new SdkHttpCallback<TranslationData>() {
                    @Override
                    public void onSuccess(TranslationData data) {
                        failed[0] = "success";
                    }

                    @Override
                    public void onFail(String msg) {
                        failed[0] = msg;
                    }
                });
        waitFor(() -> failed[0] != null);
        assertEquals("no word zzz", failed[0]);
    }
}
