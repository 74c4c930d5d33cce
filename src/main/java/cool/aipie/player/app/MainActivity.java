/*
 * Home screen that binds its views, runs the privacy-policy check, requests storage, camera and
 * audio permissions once consent exists, and routes its buttons to video selection and playback,
 * the words list, an about web page and settings. When Olpar finishes loading remote variables, it
 * fills the banner text and icon. It also shows the app version and a small diagnostic label whose
 * lines depend on the server host, channel metadata and build type.
 */
package cool.aipie.player.app;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.Olpar;
import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.Variable;
import cool.aipie.appsdk.composes.WebActivity;
import cool.aipie.appsdk.composes.policy.Policy;
import cool.aipie.appsdk.utils.SdkUtils;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.explorer.VideoSelectorActivity;
import cool.aipie.player.app.player.DefaultPlayerActivity;
import cool.aipie.player.app.setting.SettingActivity;
import cool.aipie.player.app.words.WordsActivity;

import java.util.Objects;

public class MainActivity extends BaseActivity {
    private Button btn_main_play_video;
    private Button btn_main_setting;
    private Button btn_main_exit;
    private ImageView iv_main_icon;
    private TextView tv_main_title;
    private TextView tv_main_att1;
    private TextView tv_main_att2;
    private TextView tv_main_ver;
    private Button btn_main_words;
    private Button btn_main_about;
    private TextView tv_main_debug;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        //check privacy policy
        Policy.check(this);
        // Permissions are requested here only if consent already exists; otherwise
        // onActivityResult requests them when the policy screen returns with consent.
        if (Policy.isAgree()) {
            requestPermissions();
        }

        // The selector hands back the chosen video; a null video means nothing was picked, so the
        // player is not opened.
        btn_main_play_video.setOnClickListener(v -> {
            VideoSelectorActivity.open(this, video -> {
                if (video != null) DefaultPlayerActivity.open(this, video);
            });
        });
        btn_main_words.setOnClickListener(v -> {
            Intent intent = new Intent(this, WordsActivity.class);
            startActivity(intent);
        });
        btn_main_about.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            // The about page is loaded from the SDK server host, and the postUser extra is passed
            // to WebActivity.
            intent.putExtra("url", SdkServer.SERVER_HOST + "word_player/about");
            intent.putExtra("postUser", true);
            startActivity(intent);
        });
        btn_main_setting.setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        });
        btn_main_exit.setOnClickListener(v -> {
            // With isRelease true, exit only finishes this activity, so any other activities on
            // the task stay open.
            if (BuildConfig.isRelease) {
                finish();
            } else {
                String t = null;
                t.toString();
            }
        });

        // Runs once Olpar has loaded its variables. "index_att" supplies the two banner lines, and
        // "index_icon" value1 is used as an image URL for Glide, which falls back to the bundled
        // logo if loading fails. A missing variable or an empty icon URL leaves the layout's own
        // text and image in place.
        Olpar.get().listenerOnLoaded(() -> {
            Variable variable = Olpar.get().getVariable("index_att");
            if (variable != null) {
                tv_main_att1.setText(variable.getValue1());
                tv_main_att2.setText(variable.getValue2());
            }
            Variable icon = Olpar.get().getVariable("index_icon");
            if (icon != null && !"".equals(icon.getValue1())) {
                Glide.with(this).load(icon.getValue1())
                        .error(R.mipmap.logo_foreground_1).into(iv_main_icon);
            }
        });

        String currentVersionName = SdkUtils.getCurrentVersionName(this);
        tv_main_ver.setText("V" + currentVersionName);

        String text = "";
        if (SdkServer.SERVER_HOST.startsWith("http://192")) {
            text = text + SdkServer.SERVER_HOST + "\n";
        }
        if (Objects.equals(SdkUtils.getAppMetaData(AppContext.get().getContext(), "CHANNEL"), "myself")) {
            text = text + "myself" + "\n";
        }
        if (!BuildConfig.isRelease) {
            text = text + "debug" + "\n";
        }
        tv_main_debug.setText(text);

    }

    /**
     * PermissionsActivity asks for all four permissions in one request as soon as any of them is
     * missing. If all are already held, it calls onAllPermissionsGranted directly.
     */
    private void requestPermissions() {
        requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        });
    }

    @Override
    protected void onAllPermissionsGranted() {
        super.onAllPermissionsGranted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any returning activity result triggers a permission
        // request once consent is recorded.
        if (Policy.isAgree()) {
            requestPermissions();
        }
    }

    /**
     * Must run after setContentView, because findViewById looks up these ids in the inflated
     * activity_main layout.
     */
    private void initView() {
        btn_main_play_video = findViewById(R.id.btn_main_play_video);
        btn_main_setting = findViewById(R.id.btn_main_setting);
        btn_main_exit = findViewById(R.id.btn_main_exit);
        iv_main_icon = findViewById(R.id.iv_main_icon);
        tv_main_title = findViewById(R.id.tv_main_title);
        tv_main_att1 = findViewById(R.id.tv_main_att1);
        tv_main_att2 = findViewById(R.id.tv_main_att2);
        tv_main_ver = findViewById(R.id.tv_main_ver);
        btn_main_words = findViewById(R.id.btn_main_words);
        btn_main_about = findViewById(R.id.btn_main_about);
        tv_main_debug = findViewById(R.id.tv_main_debug);
    }
}
