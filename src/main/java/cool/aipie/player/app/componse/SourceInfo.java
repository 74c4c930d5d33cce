/*
 * Describes one media file. The constructor sets the source and name at once, then probes the file
 * with MediaMetadataRetriever on an IO thread to fill in type, duration, size and thumbnail. It
 * hands the same object to the callback on the main thread. Until that callback runs, the getters
 * return defaults, such as type NULL. The type string drives playable, isVideo and isAudio.
 */
package cool.aipie.player.app.componse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class SourceInfo {

    private float mDuration;
    private int mWidth;
    private int mHeight;

    private String mSource;
    private String mName;
    /**
     * "NULL" marks a file that is not yet probed or has no usable track, and playable() checks for
     * it.
     */
    private String mType = "NULL";

    private Bitmap mThumbnail;

    public float getDuration() {
        return mDuration;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public String getSource() {
        return mSource;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public boolean playable() {
        return !Objects.equals(mType, "NULL");
    }

    public boolean isVideo() {
        return Objects.equals(mType, "VIDEO");
    }

    public boolean isAudio() {
        return Objects.equals(mType, "AUDIO");
    }

    public Bitmap getThumbnail() {
        return mThumbnail;
    }

    public SourceInfo(Context context, String path, Consumer<SourceInfo> finished) {
        mSource = path;
        // The name is the text after the last slash, so "/sdcard/a.mp4" gives "a.mp4"; a path
        // without a slash gives the whole path.
        String[] split = path.split("/");
        mName = split[split.length - 1];

        Observable.<SourceInfo>create(emitter -> {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(path);

                String hasVideo = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                String hasAudio = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

                // Video is checked first, so a file that reports both tracks, such as a film with
                // sound, is typed VIDEO.
                if (Objects.equals(hasVideo, "yes")) {
                    mType = "VIDEO";
                } else if (Objects.equals(hasAudio, "yes")) {
                    mType = "AUDIO";
                }
                AppLog.input.info("MediaType(" + path + "):" + mType);

                if (mType.equals("AUDIO") || mType.equals("VIDEO")) {
                    // Duration metadata is in milliseconds, so 125000 becomes 125.0 seconds. A
                    // missing value makes parseLong throw, and the catch turns that into type
                    // NULL.
                    mDuration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
                }

                if (mType.equals("VIDEO")) {
                    mWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    mHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    mThumbnail = mmr.getFrameAtTime();
                } else if (mType.equals("AUDIO")) {
                    // 优先使用内嵌封面，没有则使用默认图标
                    byte[] picture = mmr.getEmbeddedPicture();
                    if (picture != null) {
                        mThumbnail = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                    } else {
                        mThumbnail = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_music_2);
                    }
                }
                emitter.onNext(this);
            } catch (Exception e) {
                // Any failure, such as an unreadable source or missing metadata, resets the type
                // and still emits this object, so the callback runs even on failure.
                mType = "NULL";
                emitter.onNext(this);
            } finally {
                // Released in finally so the retriever is freed after both success and failure.
                mmr.release();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(finished);
    }
}
