/*
 * Shows a web page in a WebView with a progress bar and an action bar. onCreate reads the target
 * URL and a postUser flag from the launching Intent. It then either loads the URL with a GET or
 * POSTs a set of app and user fields as the body. RealWebViewClient keeps navigation inside the
 * WebView and, when a page finishes, hides the progress bar and shows the page title in the action
 * bar. Time on screen goes to StatService through retentionStart in onCreate and a matching
 * retentionEnd in onDestroy.
 */
package cool.aipie.appsdk.composes;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cool.aipie.appsdk.R;
import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.appsdk.user.User;
import cool.aipie.appsdk.utils.SKV;
import cool.aipie.appsdk.utils.SdkUtils;

import java.nio.charset.StandardCharsets;

public class WebActivity extends AppCompatActivity {

    private WebView wv_web;
    private ProgressBar pb_web;
    private SimpleActionBar sab_web_actionbar;
    private boolean mPostUser;
    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Views must be bound before the client and the progress bar visibility are set below.
        initView();

        mUrl = getIntent().getStringExtra("url");
        mPostUser = getIntent().getBooleanExtra("postUser", false);

        wv_web.setWebViewClient(new RealWebViewClient());
        pb_web.setVisibility(View.VISIBLE);
        StatService.get().retentionStart("WEB", mUrl);

        // With postUser set, SKV turns the fields into one string, which is sent as UTF-8 bytes in
        // the POST body; otherwise a plain load is done.
        if (mPostUser) {
            SKV skv = new SKV()
                    .add("app_id", String.valueOf(StatService.get().getAppId()))
                    .add("app_key", String.valueOf(StatService.get().getAppKey()))
                    .add("app_ver", String.valueOf(SdkUtils.getCurrentVersionName(this)))
                    .add("app_ver_code", String.valueOf(SdkUtils.getCurrentVersionCode(this)))
                    .add("app_channel", String.valueOf(SdkUtils.getAppMetaData(this, "CHANNEL")))
                    .add("app_lang", SdkUtils.getLocalLanguageName(this))
                    .add("user_id", String.valueOf(User.get().getUserIntId()))
                    .add("user_code", String.valueOf(User.get().getUserCode()))
                    .addToken();

            wv_web.postUrl(mUrl, skv.toKVString().getBytes(StandardCharsets.UTF_8));
        } else {
            wv_web.loadUrl(mUrl);
        }
    }

    private void initView() {
        wv_web = findViewById(R.id.wv_web);
        pb_web = findViewById(R.id.pb_web);
        sab_web_actionbar = findViewById(R.id.sab_web_actionbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatService.get().retentionEnd("WEB");
    }

    class RealWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the link itself rather than handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            pb_web.setVisibility(View.GONE);
            sab_web_actionbar.setTitle(view.getTitle());
        }

    }
}
