/*
 * A TextureView that gives its surface to an AbsPlayer and sizes its height to the video.
 * bindPlayer stores the player and installs a surface listener. The first surface event builds a
 * Surface, calls initVideo and initAudio, marks the view bound and fires onBind. Later events
 * refresh the Surface if the texture changed and call surfaceChanged. setVideoSize feeds
 * onMeasure, which derives the height from the width.
 */
package cool.aipie.player.app.player.engine.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import cool.aipie.player.app.player.engine.adapter.AbsPlayer;

public class PlayerDisplay extends TextureView {

    /**
     * Set once the first surface has reached a player, and never cleared, even when the surface is
     * destroyed.
     */
    private boolean mBindPlayer = false;
    private AbsPlayer mPlayer;
    private OnBinderCallback mOnBinderCallback;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    public PlayerDisplay(Context context) {
        super(context);

    }

    public PlayerDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Layout is requested on both the parent and this view so that onMeasure runs again with the
     * new aspect; the view must already have a parent.
     */
    public void setVideoSize(int videoWidth, int videoHeight){
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        getParent().requestLayout();
        requestLayout();
    }

    public void bindPlayer(AbsPlayer mPlayer, OnBinderCallback mOnBinderCallback) {
        this.mPlayer = mPlayer;
        this.mOnBinderCallback = mOnBinderCallback;
        // Once the view is bound, onBind fires at once, so the callback must not be null here. A
        // newly passed player gets no initVideo call and hears only later surface events, through
        // surfaceChanged.
        if (mBindPlayer) {
            mOnBinderCallback.onBind();
        } else {
            setSurfaceTextureListener(new RealSurfaceTextureListener());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // golden-ratio height used while the video size is unknown
        int smartHeight = (int) (widthSize * 0.618f);
        int targetHeight = heightSize;
        // An exact height is kept; otherwise the height follows the video aspect. For example,
        // width 1080 with a 1920x1080 video gives 1080*1080/1920 = 607, or 667 while no size is
        // known.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            if (mVideoWidth != 0) {
                targetHeight = widthSize * mVideoHeight / mVideoWidth;
            } else {
                targetHeight = smartHeight;
            }
        }
        setMeasuredDimension(widthSize, targetHeight);
    }

    public Surface getSurface() {
        return mSurface;
    }

    private void onSurfaceChanged(SurfaceTexture surface) {
        if (!mBindPlayer) {
            mSurfaceTexture = surface;
            mSurface = new Surface(mSurfaceTexture);
            mPlayer.initVideo(this);
            mPlayer.initAudio();
            mBindPlayer = true;
            if (mOnBinderCallback != null)
                mOnBinderCallback.onBind();
        } else {
            // A surface made again after onSurfaceTextureDestroyed is kept, as the first one was.
            if (mSurfaceTexture != surface) {
                mSurfaceTexture = surface;
                mSurface = new Surface(mSurfaceTexture);
            }
            if (mPlayer != null)
                mPlayer.surfaceChanged(this);
        }
    }

    private void init() {

    }

    private class RealSurfaceTextureListener implements TextureView.SurfaceTextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            onSurfaceChanged(surface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            onSurfaceChanged(surface);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets TextureView release the SurfaceTexture, and the Surface made on it
            // is released here. mBindPlayer stays true, so a new surface reaches the player through
            // surfaceChanged.
            if (mSurface != null) {
                mSurface.release();
            }
            mSurfaceTexture = null;
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs for every new frame, so once the view is bound the player gets surfaceChanged
            // on each frame.
            onSurfaceChanged(surface);
        }
    }

    /**
     * Called when the player first gets a surface, or right away when bindPlayer is called after
     * that.
     */
    public interface OnBinderCallback {
        void onBind();
    }
}
