/*
 * Fills media list rows and scans the device's media store. loadMediaInfo shows a record's
 * thumbnail and duration at once if the record already has a thumbnail. Otherwise it probes the
 * file with MediaMetadataRetriever on the io scheduler, writes duration, type and thumbnail back
 * into the record, and applies them on the main thread. The ImageView's tag holds the record's
 * source path, so a late result can tell whether the row now shows another record. searchAllMedias
 * queries synchronously; getMediaThumbnail and getMediaType probe a file in the background and
 * deliver to a consumer on the main thread.
 */
package cool.aipie.player.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.R;
import cool.aipie.player.app.explorer.MediaRecord;
import cool.aipie.player.app.player.engine.PlayDurationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaUtils {
    /**
     * The tag is set before any return or background work because both callbacks compare it with
     * source.getSource() to drop results meant for a view that has been rebound.
     */
    public static void loadMediaInfo(ImageView resource, TextView duration, MediaRecord source) {
        resource.setTag(source.getSource());
        Bitmap thumbnail = source.getThumbnail();
        // A thumbnail on the record means it was probed before, so no retriever runs; the duration
        // is already in whole seconds.
        if (thumbnail != null) {
            Glide.with(resource).load(thumbnail).into(resource);
            resource.setVisibility(View.VISIBLE);
            int sourceDuration = source.getDuration();
            if (sourceDuration > 0) {
                duration.setText(PlayDurationUtils.convertSecondToString(Math.round(sourceDuration), true));
                duration.setVisibility(View.VISIBLE);
            } else {
                duration.setVisibility(View.GONE);
            }
            // 0xdcdcdc has a zero alpha byte, so audio rows get a fully transparent background,
            // while 0xffdcdcdc gives video rows the same grey fully opaque.
            if (source.isAudio()) {
                resource.setBackgroundColor(0xdcdcdc);
            } else {
                resource.setBackgroundColor(0xffdcdcdc);
            }
            return;
        }
        // INVISIBLE, not GONE, keeps the image's space in the layout while the probe runs.
        resource.setVisibility(View.INVISIBLE);
        // Runs on the io thread and changes the shared record in place, so the next bind of this
        // record takes the cached path above.
        Observable<MediaRecord> observable = Observable.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(source.getSource());
                String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                if (durationMs != null) {
                    // The retriever reports milliseconds and integer division truncates, so
                    // "61999" is stored as 61 seconds; a non-numeric value throws and goes to
                    // onError.
                    source.setDuration(Integer.parseInt(durationMs) / 1000);
                }

                // Video wins when a file has both tracks. An audio-only file gets its embedded art
                // or the bundled music icon. With neither track, type and thumbnail stay unset.
                if (Objects.equals(hasVideo, "yes")) {
                    source.setType("VIDEO");
                    source.setThumbnail(retriever.getFrameAtTime());
                } else if (Objects.equals(hasAudio, "yes")) {
                    source.setType("AUDIO");
                    byte[] embeddedPicture = retriever.getEmbeddedPicture();
                    if (embeddedPicture != null) {
                        source.setThumbnail(BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length));
                    } else {
                        source.setThumbnail(BitmapFactory.decodeResource(resource.getResources(), R.mipmap.ic_music_2));
                    }
                }

                emitter.onNext(source);
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                // Released in finally so the retriever is freed after both success and failure.
                retriever.release();
            }
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loaded -> {
                            // A row rebound to another record meanwhile keeps that record's views.
                            if (!source.getSource().equals(resource.getTag())) {
                                return;
                            }
                            if (resource != null) {
                                // A null thumbnail means no video or audio track was found, so the
                                // image view is removed from the layout.
                                if (loaded.getThumbnail() != null) {
                                    String tag = (String) resource.getTag();
                                    if (tag.equals(source.getSource())) {
                                        resource.setVisibility(View.VISIBLE);
                                        Glide.with(resource).load(loaded.getThumbnail()).into(resource);
                                        if (source.isAudio()) {
                                            resource.setBackgroundColor(0xdcdcdc);
                                        } else {
                                            resource.setBackgroundColor(0xffdcdcdc);
                                        }
                                    }
                                } else {
                                    resource.setVisibility(View.GONE);
                                }
                            }
                            // The duration is read back from the record that the background task
                            // just updated; a value of 0, meaning no duration metadata, hides the
                            // label.
                            if (duration != null) {
                                int sourceDuration = source.getDuration();
                                if (sourceDuration > 0) {
                                    duration.setText(PlayDurationUtils.convertSecondToString(Math.round(sourceDuration), true));
                                    duration.setVisibility(View.VISIBLE);
                                } else {
                                    duration.setVisibility(View.GONE);
                                }
                            }
                        },
                        throwable -> {
                            // Failures from opening or parsing the file land here; if the row
                            // still shows this record, both views are hidden.
                            if (!source.getSource().equals(resource.getTag())) {
                                return;
                            }
                            if (resource != null) {
                                resource.setVisibility(View.GONE);
                            }
                            if (duration != null) {
                                duration.setVisibility(View.GONE);
                            }
                        }
                );
    }

    /**
     * Returns the file paths of external audio when type is exactly "AUDIO" and of external video
     * for any other value, newest first. The query runs on the caller's thread. A null cursor or
     * no rows gives an empty list; an exception is logged and keeps whatever rows were read before
     * it.
     */
    public static List<MediaRecord> searchAllMedias(Context context, String type) {
        List<MediaRecord> mediaList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (type.equals("AUDIO")) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Cursor cursor = null;
        try {
            // 获取媒体文件
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Audio.AudioColumns.DATA}, null, null, MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC");
            if (cursor == null) {
                AppLog.input.info("The getMediaList cursor is null.");
                return mediaList;
            }
            if (cursor.getCount() <= 0) {
                AppLog.input.info("The getMediaList cursor count is 0.");
                return mediaList;
            }
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                MediaRecord mediaRecord = new MediaRecord(path);
                mediaList.add(mediaRecord);
            }
        } catch (Exception e) {
            AppLog.input.error(e);
        } finally {
            // Runs on every path, including both early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaList;
    }

    /**
     * Delivers the file's default frame on the main thread. If there is no frame or the probe
     * fails, the stream only completes, so the consumer is never called with null.
     */
    public static void getMediaThumbnail(String filePath, Consumer<Bitmap> consumer) {
        Observable<Bitmap> create = Observable.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                Bitmap frameAtTime = retriever.getFrameAtTime();
                if (frameAtTime == null) {
                    emitter.onComplete();
                } else {
                    emitter.onNext(frameAtTime);
                }
            } catch (Exception e) {
                emitter.onComplete();
            } finally {
                retriever.release();
            }
        });
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Always ends in the string "VIDEO", "AUDIO" or "NULL"; the text "NULL" is passed, not a null
     * reference. Video wins when both tracks exist, and probe failures and stream errors both map
     * to "NULL".
     */
    public static void getMediaType(String filePath, Consumer<String> consumer) {
        Observable<String> create = Observable.create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                if (Objects.equals(hasVideo, "yes")) {
                    emitter.onNext("VIDEO");
                } else if (Objects.equals(hasAudio, "yes")) {
                    emitter.onNext("AUDIO");
                } else {
                    emitter.onNext("NULL");
                }
            } catch (Exception e) {
                emitter.onNext("NULL");
            } finally {
                retriever.release();
            }
        });
        create.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, throwable -> consumer.accept("NULL"));
    }
}
