package cool.aipie.player.app.words.bean;

import com.orm.SugarRecord;

/**
 * 单词，每个单词只存一条
 */

public class Word extends SugarRecord {

    private String word;//单词
    private String translate;//翻译，TranslationData 的 json
    private long createTime; //生成时间
    private long lastQueryTime; //最后查询时间
    private int queryCount; //查询次数
    private int fromType; //来自的类型
    private int tag;//标记
    private int userId; //用户id，-1 所有用户可见
    private String metadata;//metadata 元数据

    /**
     * Sugar ORM builds loaded rows through this no-argument constructor, so it has to stay.
     */
    public Word() {
    }

    public Word(String word, String translate, long createTime, long lastQueryTime, int queryCount,
                int fromType, int tag, int userId, String metadata) {
        this.word = word;
        this.translate = translate;
        this.createTime = createTime;
        this.lastQueryTime = lastQueryTime;
        this.queryCount = queryCount;
        this.fromType = fromType;
        this.tag = tag;
        this.userId = userId;
        this.metadata = metadata;
    }

    public String getWord() {
        return word;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setLastQueryTime(long lastQueryTime) {
        this.lastQueryTime = lastQueryTime;
    }

    /**
     * Saved rows are equal by id, so the same row loaded twice counts once (see
     * WordDatabase.queryWordByScene). Unsaved words are equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Word) || getId() == null) return false;
        return getId().equals(((Word) o).getId());
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : System.identityHashCode(this);
    }
}
