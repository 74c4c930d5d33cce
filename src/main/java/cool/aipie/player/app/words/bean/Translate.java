/*
 * A persisted record, through Sugar ORM's SugarRecord base class, of one captured sentence: its
 * source, the playback seek position, links to a word and a scene by id, plus a creation time,
 * status and type ints, a snapshot string, a user id and a metadata string. Instances are built
 * with either constructor or the setters, and then saved and loaded through the inherited
 * SugarRecord calls.
 */
package cool.aipie.player.app.words.bean;

import com.orm.SugarRecord;

/**
 * 每一条信息
 */

public class Translate extends SugarRecord {

    private String source;//来源
    /**
     * Kept as a float, so a seek position read back from storage comes with float precision.
     */
    private float seek;  //当前播放的进度
    private String sentence;//播放的句子
    /**
     * Holds a plain id, not a Word object; a link to a word is resolved by a separate lookup on
     * this value.
     */
    private long wordId;//当前关联的word
    private long sceneId;//关联的scene

    private long createTime; //生成时间

    private int upload;//上传的状态

    private int fromType; //来自的类型


    private int tag;//标记

    private String snapshot; //截图

    private int userId; //用户id

    private String metadata;//metadata 元数据



    /**
     * Sugar ORM builds records from rows through a public no-argument constructor, so this one has
     * to stay.
     */
    public Translate() {
    }



    /**
     * Only copies each argument into its field; nothing is written to the database until the
     * inherited save() is called.
     */
    public Translate(String source, float seek, String sentence, long wordId, long sceneId, long createTime,
                     int upload, int fromType, int tag, String snapshot, int userId, String metadata) {
        this.source = source;
        this.seek = seek;
        this.sentence = sentence;
        this.wordId = wordId;
        this.sceneId = sceneId;
        this.createTime = createTime;
        this.upload = upload;
        this.fromType = fromType;
        this.tag = tag;
        this.snapshot = snapshot;
        this.userId = userId;
        this.metadata = metadata;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public float getSeek() {
        return seek;
    }

    public void setSeek(float seek) {
        this.seek = seek;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public long getWordId() {
        return wordId;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
