/*
 * Loads one subtitle file and answers time lookups on it. Construction picks the source: a path
 * bound to the media or found beside it, or an online subtitle read from a download cache or
 * fetched from the server and written there first, with the outcome reported through
 * SubtitleLoadCallback. seek first tries the entry after the previous hit, then estimates an index
 * from the time's share of the total duration and walks toward the match. isSatisfy classifies a
 * time as before, inside or after an entry and drives every step.
 */
package cool.aipie.player.app.componse.subtitle.dislpaly;

import com.google.gson.reflect.TypeToken;

import cool.aipie.appsdk.SdkServer;
import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.appsdk.composes.network.BaseData;
import cool.aipie.appsdk.composes.network.SdkHttpCallback;
import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.appsdk.utils.SdkUtils;
import cool.aipie.player.app.AppBaseApplication;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.componse.storage.BindSubtitleStorage;
import cool.aipie.player.app.componse.subtitle.SubtitlePath;
import cool.aipie.player.app.componse.subtitle.engine.SubtitleFile;
import cool.aipie.player.app.componse.subtitle.engine.SubtitleObject;
import cool.aipie.player.app.utils.FileUtils;

import java.io.File;

public class SubtitleReader {
    /**
     * Extensions tried, in this order, when looking for a subtitle beside the media.
     */
    public static String[] SUPPORT_SUBTITLE_FORMAT = new String[]{"srt", "ass", "ssa", "scc", "stl", "lrc", "ttml"};

    public interface SubtitleLoadCallback {
        void onLoadSuccess();

        void onLoading(String text);

        void onLoadFail(String error);
    }

    private SubtitleLoadCallback mLoadCallback;

    /**
     * Resolves the subtitle location from the media first; a null result leaves the reader never
     * ready.
     */
    public SubtitleReader(SourceInfo source_info, SubtitleLoadCallback callback) {
        this(findSubtitleFile(source_info), callback);
    }

    public SubtitleReader(SubtitlePath subtitlePath, SubtitleLoadCallback callback) {
        mSubtitlePath = subtitlePath;
        mLoadCallback = callback;
        // With no path nothing loads and no callback fires, so isReady stays false.
        if (mSubtitlePath == null) return;

        if (mSubtitlePath.isOnline()) {
            String path = AppBaseApplication.get().getApplicationContext().getExternalFilesDir("dlsub").getAbsolutePath();
            // Online subtitles are cached by download name in the app's external dlsub folder, so
            // reopening one reads the file instead of downloading.
            File file = new File(path + "/" + subtitlePath.getOnline_download_name());
            if (file.exists()) {
                loadFile(file.getAbsolutePath());
            } else {
                mLoadCallback.onLoading(SdkUtils.getLocalString(R.string.common2_loading_subtitle));
                // The server returns subtitle text, which is written to the cache file and then
                // parsed like a local file, so in this branch loading finishes after the
                // constructor returns.
                new SdkServer().add("type", subtitlePath.getOnline_type())
                        .add("metadata", subtitlePath.getOnline_metadata())
                        .post(SdkServer.SERVER_HOST + "word_player/download_subtitle", new TypeToken<BaseData<String>>() {
                        }.getType(), new SdkHttpCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                FileUtils.writeTxt(file.getAbsolutePath(), data);
                                loadFile(file.getAbsolutePath());
                                AppLog.input.info("加载在线字成功");
                            }

                            @Override
                            public void onFail(String desc) {
                                // Download failures pass the server's description on to the
                                // caller.
                                AppLog.input.info("加载在线字幕错误:" + desc);
                                if (mLoadCallback != null)
                                    mLoadCallback.onLoadFail(desc);
                            }
                        });
            }
        } else {
            loadFile(subtitlePath.getPath());
        }
    }

    private SubtitleFile mSubtitleFile;

    /**
     * Entry count and the last entry's end time; together they let seek guess an index
     * proportionally.
     */
    private int mLength;
    private float mTotalTime;

    private final SubtitlePath mSubtitlePath;

    /**
     * Index of the entry seek last returned; starting at -1 makes the first sequential try check
     * entry 0.
     */
    private int mLastIndex = -1;

    private void loadFile(String file) {
        if (file == null) return;
        try {
            mSubtitleFile = new SubtitleFile().load(file);
            // A null load result is turned into an exception so it takes the same failure path as
            // a parse error.
            if (mSubtitleFile == null) throw new Exception("load subtitle fail");
            mLength = mSubtitleFile.getLength();
            mTotalTime = mSubtitleFile.getSubtitle(mLength - 1).getEndTime();
            mLoadCallback.onLoadSuccess();
            AppLog.input.info("读取字幕文件:" + file);
        } catch (Exception e) {
            AppLog.input.error(e.toString());
            AppLog.input.error("无法读取字幕文件:" + file);
            // Online failures get a generic message; local ones append the path that failed.
            if (mLoadCallback != null) {
                if (mSubtitlePath.isOnline())
                    mLoadCallback.onLoadFail(SdkUtils.getLocalString(R.string.common2_subtitle_load_fail));
                else
                    mLoadCallback.onLoadFail(SdkUtils.getLocalString(R.string.subtitle_load_analyse_fail) + file);
            }
        }
    }

    public SubtitlePath getSubtitlePath() {
        return mSubtitlePath;
    }

    /**
     * True once a file parsed, whether loaded at construction or after a download.
     */
    public boolean isReady() {
        return mSubtitleFile != null;
    }

    public SubtitleObject getSubtitle(int index) {
        return mSubtitleFile.getSubtitle(index);
    }

    public SubtitleObject seek(float time) {
        if (mSubtitleFile == null) return null;

        // Fast path for steady playback: the entry after the previous hit usually covers the new
        // time.
        int nextIndex = mLastIndex + 1;
        int result = isSatisfy(time, nextIndex);
        if (result == 0) {
            mLastIndex = nextIndex;
            return mSubtitleFile.getSubtitle(nextIndex);
        }
        // Otherwise guess proportionally, e.g. 600 entries over 1200 s and time 300 s give index
        // 150, then walk from there.
        float percent = time / mTotalTime;
        int index = (int) (mLength * percent);

        // -2 matches neither direction, so the first step may go either way.
        int match = search(time, index, -2);
        if (match >= 0) {
            mLastIndex = match;
            return mSubtitleFile.getSubtitle(match);
        }
        return null;
    }


    // Walks from the estimated index toward the matching subtitle; stops when the direction reverses
    private int search(float time, int index, int direction) {
        // Running off either end ends the walk with no match.
        if (index < 0 || index >= mLength) return -1;

        int satisfy = isSatisfy(time, index);
        switch (satisfy) {
            case 0:
                return index;
            case 1:
                // Stepping forward after a backward step means time lies in a gap, e.g. entries
                // 10–12 s and 13–15 s with time 12.5: back from the later entry, then forward from
                // the earlier, giving -1.
                return direction == -1 ? -1 : search(time, index + 1, satisfy);
            case -1:
                return direction == 1 ? -1 : search(time, index - 1, satisfy);
            default:
                return -1;
        }
    }

    private int isSatisfy(float time, int index) {
        // An index past the end counts as before the time, so the fast path fails after the last
        // entry and falls through to the estimate.
        if (index >= mLength) return -1;
        return isSatisfy(time, mSubtitleFile.getSubtitle(index));
    }

    public static int isSatisfy(float time, SubtitleObject object) {
        float start = object.getStartTime();
        float end = object.getEndTime();

        // Start-inclusive and end-exclusive, so a time equal to an entry's end belongs to an entry
        // starting there; -1 means before, 0 inside, 1 after.
        if (time >= start && time < end) return 0;
        if (time < start) return -1;
        return 1;
    }

    public static SubtitlePath findSubtitleFile(SourceInfo source_info) {
        // A stored binding wins if it is online or its file still exists.
        SubtitlePath sp = BindSubtitleStorage.get().get(source_info.getSource());
        if (sp != null && (sp.isOnline() || new File(sp.getPath()).exists()))
            return sp;

        String source_name = source_info.getName();
        String[] nameParts = source_name.split("\\.");
        // A name without an extension has nothing to replace, and would find the media itself.
        if (nameParts.length > 1) {
            String ext = nameParts[nameParts.length - 1];
            String name_key = "." + ext;
            for (String str : SUPPORT_SUBTITLE_FORMAT) {
                // Swaps the media's dot-extension for each subtitle extension, e.g. movie.mp4
                // becomes movie.srt.
                String find_name = source_info.getName().replace(name_key, "." + str);

                File src_file = new File(source_info.getSource());
                File subtitle_file;

                // For each extension, looks beside the media, then in subtitle, Subtitle,
                // subtitles and Subtitles subfolders, then in the configured subtitle folder,
                // before trying the next extension.
                subtitle_file = new File(src_file.getParent() + "/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());

                subtitle_file = new File(src_file.getParent() + "/subtitle/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());

                subtitle_file = new File(src_file.getParent() + "/Subtitle/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());

                subtitle_file = new File(src_file.getParent() + "/subtitles/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());

                subtitle_file = new File(src_file.getParent() + "/Subtitles/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());

                String path = StorageFactory.get().loadString("SETTING_SUBTITLE_FOLDER", "");
                subtitle_file = new File(path + "/" + find_name);
                if (subtitle_file.exists())
                    return new SubtitlePath(subtitle_file.getAbsolutePath());
            }
        }
        AppLog.input.info("无法找到字幕文件：" + source_info.getSource());
        // null tells the constructor there is no subtitle, so the reader stays not ready.
        return null;
    }

}
