/*
 * Full-screen picker that hosts an ExplorerFragment and hands the chosen path back to whoever
 * called open. open stores the caller's callback in a static field and starts the activity, and
 * the explorer's callback records each path a page reports. A confirm, from the button or from a
 * page, saves the path to history and moves it to the front of favourites before finishing. Once
 * the activity is finishing, onStop delivers the path to the callback (null after back or when
 * nothing was picked) and then clears it, so the callback fires once. A second open before the
 * first selector closes replaces the pending callback.
 */
package cool.aipie.player.app.explorer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import cool.aipie.player.app.R;
import cool.aipie.player.app.architecture.view.BaseActivity;
import cool.aipie.player.app.componse.storage.FavourStorage;
import cool.aipie.player.app.componse.storage.HistoryStorage;

public class VideoSelectorActivity extends BaseActivity {

  /**
   * The callback is static because the new activity instance is created by the system and an
   * Intent cannot carry this object, so open leaves it here for the instance to use.
   */
  private static SelectorCallback mSelectorCallback;
  private static String mSelectorPath;
  private Button btn_video_selector_back;
  private Button btn_video_selector_confirm;
  private ExplorerFragment fragment_video_selector_explorer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_video_selector);

    initView();

    // This runs on every create, including recreation after a configuration change, so a path
    // picked before recreation is dropped.
    mSelectorPath = null;
    btn_video_selector_back.setOnClickListener(v -> {
      // Clearing the path makes onStop report a cancel as null.
      mSelectorPath = null;
      finish();
    });
    btn_video_selector_confirm.setOnClickListener(v -> confirm());
    // The explorer's forwarder relays its pages' reports to this callback; onSelected only records
    // the path, while onConfirmAnd also closes the selector.
    fragment_video_selector_explorer.setCallback(new FileSelectedCallback() {
      @Override
      public void onSelected(String path) {
        mSelectorPath = path;
      }

      @Override
      public void onConfirmAnd(String path) {
        mSelectorPath = path;
        confirm();
      }
    });
  }

  public void confirm() {
    // A null or empty path skips both storage updates but still finishes, and onStop then reports
    // that value as it is.
    if (!TextUtils.isEmpty(mSelectorPath)) {
      // 把选择过的文件存入历史记录
      HistoryStorage.get().saveRecord(mSelectorPath);
      // 把选择过的收藏放到第一个位置
      FavourStorage.get().moveToFirst(mSelectorPath);
    }
    // finish makes isFinishing true, which is what lets onStop deliver the result.
    finish();
  }

  public static void open(Context context, SelectorCallback callback) {
    mSelectorCallback = callback;
    context.startActivity(new Intent(context, VideoSelectorActivity.class));
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Reports only when the selector closes, once; a selector recreated without open() has no
    // caller.
    if (isFinishing() && mSelectorCallback != null) {
      // The path may be null here, when back was pressed or nothing was picked.
      mSelectorCallback.onSelected(mSelectorPath);
      mSelectorCallback = null;
    }
  }

  private void initView() {
    btn_video_selector_back = findViewById(R.id.btn_video_selector_back);
    btn_video_selector_confirm = findViewById(R.id.btn_video_selector_confirm);
    // findFragmentById finds the explorer declared in the activity's layout, so it is available
    // right after setContentView.
    fragment_video_selector_explorer = (ExplorerFragment)
        getSupportFragmentManager().findFragmentById(R.id.fragment_video_selector_explorer);
  }

  public interface SelectorCallback {
    void onSelected(String path);
  }
}
