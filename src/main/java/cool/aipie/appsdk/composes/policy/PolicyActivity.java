/*
 * Shows the policy consent screen and records the user's choice. The consent text gets two
 * clickable spans, one on the first 《…》 pair and one on the last. Each opens WebActivity on a
 * server page for the user or privacy policy, with the app name as a query value. The agree button
 * saves AGREE_POLICY as true and finishes with result 1. The disagree button saves false and
 * finishes with result -1, which the caller of Policy.check receives through
 * startActivityForResult.
 */
package cool.aipie.appsdk.composes.policy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cool.aipie.appsdk.R;
import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.WebActivity;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.SdkUtils;

public class PolicyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        initView();

        String str = getString(R.string.common_policy_info);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // 特殊文字的起始位置
        int userFrom = str.indexOf("《");
        int userEnd = str.indexOf("》") + 1;
        int privacyFrom = str.lastIndexOf("《");
        int privacyEnd = str.lastIndexOf("》") + 1;

        setUserPolicy(builder, userFrom, userEnd, "policy_user");
        setUserPolicy(builder, privacyFrom, privacyEnd, "policy_private");
        tv_policy_info.setMovementMethod(LinkMovementMethod.getInstance());//实现点击效果需要加LinkMovementMethod，否则点击无效
        tv_policy_info.setText(builder);

        btn_policy_apply.setOnClickListener(v -> {
            StorageFactory.get().save("AGREE_POLICY", true);
            setResult(1);
            finish();
        });

        btn_policy_notApply.setOnClickListener(v -> {
            StorageFactory.get().save("AGREE_POLICY", false);
            setResult(-1);
            finish();
        });

        tv_policy_appName.setText(SdkUtils.getAppName(this));
    }

    /**
     * Adds a click span and a colour span over the range from start up to end; any type other than
     * "policy_user" opens the privacy page.
     */
    public void setUserPolicy(SpannableStringBuilder builder, int start, int end, String type) {
        ClickableSpan c1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//消除超链接样式
            }

            @Override
            public void onClick(View widget) {
                String url;
                if (type.equals("policy_user")) {
                    url = SdkServer.SDK_SERVER_HOST + "policy_user?n=" + SdkUtils.getAppName(PolicyActivity.this);
                } else {
                    url = SdkServer.SDK_SERVER_HOST + "policy_private?n=" + SdkUtils.getAppName(PolicyActivity.this);
                }
                Intent intent = new Intent(PolicyActivity.this, WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        };
        builder.setSpan(c1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan blueSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文字颜色
                ds.setColor(Color.parseColor("#5e89ef"));
            }
        };
        // The UnderlineSpan subclass sets only the colour and does not call super, so the link is
        // coloured but not underlined.
        builder.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Back finishes without saving, so AGREE_POLICY keeps its earlier value.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private TextView tv_policy_appName;
    private TextView tv_policy_title;
    private TextView tv_policy_info;
    private Button btn_policy_apply;
    private Button btn_policy_notApply;

    private void initView() {
        tv_policy_appName = findViewById(R.id.tv_policy_appName);
        tv_policy_title = findViewById(R.id.tv_policy_title);
        tv_policy_info = findViewById(R.id.tv_policy_info);
        btn_policy_apply = findViewById(R.id.btn_policy_apply);
        btn_policy_notApply = findViewById(R.id.btn_policy_notApply);
    }

}
