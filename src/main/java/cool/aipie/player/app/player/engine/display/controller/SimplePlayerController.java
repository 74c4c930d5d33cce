/*
 * Shows a play/pause button, elapsed and total time labels and a seek bar for one bound player,
 * and drives that player from those controls. bindPlayer registers a duration callback that keeps
 * mTotalSecond, the labels and the bar current, plus a status callback that swaps the button icon.
 * The listeners set up in init do nothing until a player is bound. Seek-bar progress is read and
 * written as a percentage of mTotalSecond.
 */
package cool.aipie.player.app.player.engine.display.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.aipie.player.app.R;
import cool.aipie.player.app.player.engine.PlayDurationUtils;
import cool.aipie.player.app.player.engine.adapter.AbsPlayer;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerDurationCallback;
import cool.aipie.player.app.player.engine.adapter.callback.PlayerStatusCallback;

public class SimplePlayerController extends ConstraintLayout {
    private AbsPlayer mPlayer;
    /**
     * Media length in seconds, set by onStartPlay; it stays 0 before the first start, so any seek
     * before then maps to 0.
     */
    private float mTotalSecond;

    private ImageView iv_simple_controller_play;
    private TextView tv_simple_controller_time;
    private TextView tv_simple_controller_total;
    private SeekBar sb_simple_controller_time;

    public SimplePlayerController(Context context) {
        super(context);
        init();
    }

    public SimplePlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With attachToRoot true the returned view is this layout itself, and initView looks up
        // the four widgets in it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_player_controller, this, true);
        initView(view);

        // A tap only toggles between play and pause; any other status leaves the player as it is.
        // update then refreshes the icon at once instead of waiting for the status callback.
        iv_simple_controller_play.setOnClickListener(v -> {
            if (mPlayer != null) {
                if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PLAY) {
                    mPlayer.pause();
                } else if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PAUSE) {
                    mPlayer.resume();
                }
                update();
            }
        });

        sb_simple_controller_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, because the setProgress calls in onPlaying also reach this
                // listener with fromUser false. Example: with mTotalSecond 200 and progress 25,
                // offset is 50 s.
                if (fromUser && mPlayer != null) {
                    float offset = mTotalSecond * (progress/100f);
                    mPlayer.seek(offset);
                    tv_simple_controller_time.setText(PlayDurationUtils.convertSecondToString(Math.round(offset)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused while the thumb is held, so playing updates cannot move the
                // bar under the finger; on release it resumes whatever the status was before.
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    mPlayer.resume();
                }
            }
        });
    }

    public void bindPlayer(AbsPlayer player) {
        mPlayer = player;
        // Each call adds new callbacks to the player; none are removed here.
        mPlayer.addDurationCallbacks(new DurationCallback());
        mPlayer.addPlayerStatusCallbacks(new PlayerStatusCallback() {
            @Override
            public void onPlayStatusChanged(int status) {
                update();
            }
        });
    }

    private void update() {
        // The pause icon shows while playing; other statuses keep the current icon.
        if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PLAY) {
            iv_simple_controller_play.setImageResource(R.drawable.ic_pause_1);
        } else if (mPlayer.getStatus() == AbsPlayer.PLAYER_STATUS_PAUSE) {
            iv_simple_controller_play.setImageResource(R.drawable.ic_play_1);
        }
    }

    private void initView(View view) {
        iv_simple_controller_play = view.findViewById(R.id.iv_simple_controller_play);
        tv_simple_controller_time = view.findViewById(R.id.tv_simple_controller_time);
        tv_simple_controller_total = view.findViewById(R.id.tv_simple_controller_total);
        sb_simple_controller_time = view.findViewById(R.id.sb_simple_controller_time);
    }

    private class DurationCallback implements PlayerDurationCallback {

        @Override
        public void onStartPlay(float totalSecond) {
            mTotalSecond = totalSecond;
            tv_simple_controller_time.setText(PlayDurationUtils.convertSecondToString(0));
            // The label shows the total truncated to whole seconds, while mTotalSecond keeps the
            // fraction.
            tv_simple_controller_total.setText(PlayDurationUtils.convertSecondToString((int) totalSecond));
            sb_simple_controller_time.setProgress(0);
        }

        @Override
        public void onPlaying(float currentSecond) {
            tv_simple_controller_time.setText(PlayDurationUtils.convertSecondToString(Math.round(currentSecond)));
            // Example: 45 s of 180 s gives round(4500 / 180) = 25.
            int percent = Math.round((currentSecond*100) / mTotalSecond);
            sb_simple_controller_time.setProgress(percent);
        }
    }
}
