/*
 * Stores, as a SugarRecord row, the media file that words were taken from: its path, a snapshot
 * string and the user who may see it. Only the snapshot can change after construction.
 */
package cool.aipie.player.app.words.bean;

import com.orm.SugarRecord;

/**
 * 场景，即单词来源的媒体文件
 */

public class Scene extends SugarRecord {

    private String source;//来源，媒体路径
    private String snapshot; //截图，ImageUtils.bitmapToString 的结果
    private int userId; //用户id，-1 所有用户可见

    public Scene() {
    }

    public Scene(String source, String snapshot, int userId) {
        this.source = source;
        this.snapshot = snapshot;
        this.userId = userId;
    }

    public String getSource() {
        return source;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }
}
