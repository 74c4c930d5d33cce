/*
 * Turns touch events on a player surface into three actions. A tap toggles play and pause. A
 * horizontal drag seeks relative to the current position when the finger lifts. A vertical drag
 * that starts on the right half sets the music stream volume while the finger moves. ACTION_DOWN
 * records the start point, resets the direction flags and snapshots the volume, and later events
 * are measured against these. Results go to the GestureActionCallback so a view can show feedback.
 */
package cool.aipie.player.app.player.engine.display.gesture;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.player.engine.adapter.AbsPlayer;

/**
 * 播放手势监听器
 */
public class PlayerGesture {
    private final AbsPlayer mPlayer;
    private AudioManager mAudioManager;
    /**
     * mCurrentVolume is the snapshot taken at touch down; setVolume offsets from it, not from the
     * last value it set.
     */
    private int mMaxVolume, mCurrentVolume;

    private GestureActionCallback mGestureActionCallback;

    private long mClickDownTime;
    private boolean mClickDown = false;
    private float mStartX, mStartY;
    private boolean mIsMoveX = false, mIsMoveY = false;
    /**
     * Seconds sought per pixel of horizontal drag; at the default, a 200 px drag to the right
     * seeks 4 s forward.
     */
    private float mSeekSpeed = 0.02f;

    public interface GestureActionCallback {
        void onSeek(float offset);
        void onVolumeChanged(float volume);
    }

    public PlayerGesture(Context context, AbsPlayer player, GestureActionCallback callback) {
        mPlayer = player;

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        mGestureActionCallback = callback;
    }

    /**
     * width and height are the view's size, used to find the right half for volume and to scale
     * the vertical drag.
     */
    public void onTouchEvent(MotionEvent event, float width, float height) {
        float moveX = event.getX();
        float moveY = event.getY();

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mClickDownTime = System.currentTimeMillis();
                mClickDown = true;

                mStartX = moveX;
                mStartY = moveY;

                mIsMoveX = false;
                mIsMoveY = false;

                mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;

            case MotionEvent.ACTION_MOVE:
                float offsetX = moveX - mStartX;
                float offsetY = moveY - mStartY;

                // A direction counts as a drag once its offset from the down point is larger than
                // the other axis and over 5 px. The flags stay set until the next down, so a
                // gesture can end with both set.
                if (Math.abs(offsetX) > Math.abs(offsetY) && Math.abs(offsetX) > 5) {
                    mIsMoveX = true;
                }

                if (Math.abs(offsetX) < Math.abs(offsetY) && Math.abs(offsetY) > 5) {
                    mIsMoveY = true;
                    // 右边上下滑动控制音量
                    if (mStartX > (width / 2)) {
                        // Runs on every move event with the total offset so far, so the volume
                        // follows the finger.
                        setVolume(offsetY, height);
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
                long clickUpTime = System.currentTimeMillis();
                mClickDown = false;
                // A gesture with no drag in either direction counts as a tap; a purely vertical
                // drag does nothing on release.
                if (!mIsMoveX && !mIsMoveY) {
                    switchPauseAndPlay();
                } else {
                    // 左右快进
                    if (mIsMoveX) {
                        float offset = moveX - mStartX;
                        setSeekOffset(offset * mSeekSpeed);
                    }
                }
                break;
        }
    }

    private void switchPauseAndPlay() {
        if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PLAY) {
            mPlayer.pause();
        } else if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PAUSE) {
            mPlayer.resume();
        }
    }

    private void setSeekOffset(float offset) {
        float currentPosition = mPlayer.getCurrentDuration();
        AppLog.input.info("快进: " + offset);
        mPlayer.seek(currentPosition + offset);

        mGestureActionCallback.onSeek(offset);
    }

    private void setVolume(float verticalOffset, float moveHeight) {
        // 滑过高度的七成即调满整个音量范围
        int currentVolume = (int) (mCurrentVolume  - (mMaxVolume * (float) (verticalOffset / (moveHeight * 0.7))));
        // 最大音量不能超过maxVolume
        if (currentVolume > mMaxVolume) {
            currentVolume = mMaxVolume;
        }
        // 最小音量不能小于0
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        // A fraction from 0 to 1 of the maximum, passed to the callback for display.
        float percent = (float) currentVolume / mMaxVolume;
        AppLog.input.info("音量调节:" + percent);
        // Flags 0 request no system volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        mGestureActionCallback.onVolumeChanged(percent);
    }

    public void setSeekSpeed(float speed) {
        mSeekSpeed = speed;
    }
}
