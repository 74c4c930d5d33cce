/*
 * A full-size overlay that passes its touches to a PlayerGesture created by bindPlayer. It shows
 * short feedback for seeks and volume changes in one label, which is cleared after a delay.
 * Touches that arrive before bindPlayer are consumed but ignored.
 */
package cool.aipie.player.app.player.engine.display.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.player.app.R;
import cool.aipie.player.app.player.engine.adapter.AbsPlayer;

public class SimpleGestureView extends ConstraintLayout {
    private TextView tv_simple_gesture_main;

    private PlayerGesture mPlayerGesture;
    private GestureActionListener mGestureActionListener = new GestureActionListener();

    public SimpleGestureView(Context context) {
        super(context);
        init();
    }

    public SimpleGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_gesture_view, this, true);
        initView(view);
    }

    public void bindPlayer(AbsPlayer player) {
        mPlayerGesture = new PlayerGesture(getContext(), player, mGestureActionListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPlayerGesture != null) {
            mPlayerGesture.onTouchEvent(event, getWidth(), getHeight());
        }
        // Returning true even without a handler claims the down event, so this view keeps getting
        // the move and up events of the same gesture.
        return true;
    }

    private class GestureActionListener implements PlayerGesture.GestureActionCallback {

        @Override
        public void onSeek(float offset) {
            // Zero falls into the backward branch; the seconds are shown with one decimal.
            if (offset > 0) {
                showMainText(String.format("快进%.1f秒", offset));
            } else {
                showMainText(String.format("后退%.1f秒", -offset));
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            // Adding 0.5 before the cast rounds to the nearest value, so 0.666 becomes 67.
            int percent = (int) ((volume * 100) + 0.5);
            showMainText(String.format("音量%d", percent)+"%");
        }
    }

    /**
     * One shared instance, so that removeCallbacks in showMainText can cancel a clear that is
     * still pending.
     */
    private final Runnable mClearMainText = () -> tv_simple_gesture_main.setText("");

    private void showMainText(String text) {
        tv_simple_gesture_main.setText(text);
        // The text is cleared one second after it was last set; an earlier clear is dropped.
        removeCallbacks(mClearMainText);
        postDelayed(mClearMainText, 1000);
    }

    private void initView(View view) {
        tv_simple_gesture_main = view.findViewById(R.id.tv_simple_gesture_main);
    }

    public void setSeekSpeed(float speed) {
        // bindPlayer must run first. The speed is held by the current PlayerGesture and is lost
        // when bindPlayer creates a new one.
        mPlayerGesture.setSeekSpeed(speed);
    }
}
