/*
 * Runs an online subtitle search screen: the user types a keyword, a tap on Search posts it with
 * the device language to the server, and the returned list fills a RecyclerView with a count shown
 * under it. open() stores the caller's callback in a static field before starting the screen. When
 * a row is tapped, the adapter reports it here, the choice is handed to that callback and the
 * screen finishes. onDestroy clears the callback only when the screen is really finishing.
 */
package cool.aipie.player.app.componse.subtitle.selector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.AppContext;
import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.StatService;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.appsdk.utils.SKV;
import cool.aipie.appsdk.utils.SdkUtils;
import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.architecture.view.ToastInfo;

import java.util.List;

public class OnlineSubtitleActivity extends BaseActivity {
    /**
     * Static because the launching Intent carries no callback; open() sets it, each call replaces
     * the previous one, and onDestroy clears it once the screen is closed.
     */
    private static OnSelectedOnlineSubtitleCallback sOnSelectedOnlineSubtitleCallback;

    private SimpleActionBar sab_online_subtitle_actionbar;
    private EditText et_online_subtitle;
    private Button btn_online_subtitle_search;
    private RecyclerView rv_online_subtitle;
    private TextView tv_online_subtitle_tap;

    /**
     * Created in onCreate and refilled with each successful search result.
     */
    private OnlineSubtitleAdapter mOnlineSubtitleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_subtitle);

        initView();

        mOnlineSubtitleAdapter = new OnlineSubtitleAdapter();
        rv_online_subtitle.setLayoutManager(new LinearLayoutManager(this));
        rv_online_subtitle.setAdapter(mOnlineSubtitleAdapter);
        // The adapter's row tap is forwarded to the static callback that open() set, then finish()
        // closes the screen, which makes onDestroy drop that callback.
        mOnlineSubtitleAdapter.setOnSelectedCallback(new OnlineSubtitleAdapter.OnSelectedCallback() {
            @Override
            public void onSelected(OnlineSubtitle onlineSubtitle) {
                sOnSelectedOnlineSubtitleCallback.onSelected(onlineSubtitle);
                finish();
            }
        });

        // Each tap sends a new request; nothing cancels an earlier one, so results are applied in
        // the order they arrive.
        btn_online_subtitle_search.setOnClickListener(v -> {
            // An empty field is still sent as an empty key.
            String key = et_online_subtitle.getText().toString();

            // Both onSuccess and onFail hide the progress bar again, so every request ends with it
            // hidden.
            showProgressBar();

            // The server receives the keyword as "key" and the device's local language name as
            // "src".
            new SdkServer().add("key", key)
                    .add("src", SdkUtils.getLocalLanguageName(AppContext.get().getContext()))
                    .post(SdkServer.SERVER_HOST + "word_player/search_subtitle",
                            new TypeToken<BaseData<List<OnlineSubtitle>>>() {
                            }.getType(), new SdkHttpCallback<List<OnlineSubtitle>>() {

                        @Override
                        public void onSuccess(List<OnlineSubtitle> d) {
                            // The adapter's data is replaced as a whole, so a full
                            // notifyDataSetChanged is used rather than item-level updates.
                            mOnlineSubtitleAdapter.setData(d);
                            mOnlineSubtitleAdapter.notifyDataSetChanged();
                            hideProgressBar();

                            // The result string is formatted with the count, for example 3 for
                            // three results.
                            tv_online_subtitle_tap.setText(String.format(getString(R.string.common2_search_result), d.size()));
                            // Green marks a search that found something; blue marks one that
                            // returned zero results.
                            if (d.size() > 0) {
                                tv_online_subtitle_tap.setTextColor(Color.GREEN);
                            } else {
                                tv_online_subtitle_tap.setTextColor(Color.BLUE);
                            }

                            // Logs the keyword and result count as a JSON statistics event.
                            StatService.get().sendEvent("search_online_sub", new SKV().add("key", key).add("size", d.size()).toJson());
                        }

                        @Override
                        public void onFail(String e) {
                            showToast(new ToastInfo(e));
                            hideProgressBar();
                            tv_online_subtitle_tap.setText(R.string.common2_search_error);
                            tv_online_subtitle_tap.setTextColor(Color.RED);
                        }
                    });
        });

        // The status label starts empty until the first search finishes.
        tv_online_subtitle_tap.setText("");
    }

    /**
     * Must be used instead of a bare Intent, since the selection callback exists only in this
     * static field.
     */
    public static void open(Context context, OnSelectedOnlineSubtitleCallback onSelectedOnlineSubtitleCallback) {
        sOnSelectedOnlineSubtitleCallback = onSelectedOnlineSubtitleCallback;

        Intent intent = new Intent(context, OnlineSubtitleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen is only recreated, for example on rotation, isFinishing() is false, so
        // the callback survives for the new instance.
        if (isFinishing()) {
            sOnSelectedOnlineSubtitleCallback = null;
        }
    }

    /**
     * Must run after setContentView, or every lookup finds no view.
     */
    private void initView() {
        sab_online_subtitle_actionbar = findViewById(R.id.sab_online_subtitle_actionbar);
        et_online_subtitle = findViewById(R.id.et_online_subtitle);
        btn_online_subtitle_search = findViewById(R.id.btn_online_subtitle_search);
        rv_online_subtitle = findViewById(R.id.rv_online_subtitle);
        tv_online_subtitle_tap = findViewById(R.id.tv_online_subtitle_tap);
    }

    public interface OnSelectedOnlineSubtitleCallback {
        public void onSelected(OnlineSubtitle onlineSubtitle);
    }
}
