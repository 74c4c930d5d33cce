/*
 * Holds one caption in playback form, with start and end times in seconds as floats and its text
 * split into separate lines.
 */
package cool.aipie.player.app.componse.subtitle.engine;

import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;

public class SubtitleObject {
    private final ArrayList<String> mLines = new ArrayList<>();
    private final float mStartTime;
    private final float mEndTime;
    private final int mIndex;

    public SubtitleObject(int index, Subtitle subtitle) {
        // Milliseconds become seconds, e.g. 1500 ms gives 1.5f.
        this.mStartTime = subtitle.start.mseconds / 1000f;
        this.mEndTime = subtitle.end.mseconds / 1000f;
        // The content is split on the literal "<br />" marker, and text without that marker stays
        // one line.
        this.mLines.addAll(Arrays.asList(subtitle.content.split("<br />")));
        mIndex = index;
    }

    public float getStartTime() {
        return mStartTime;
    }

    public float getEndTime(){
        return mEndTime;
    }

    public int getLineCount(){
        return mLines.size();
    }

    /**
     * ArrayList.get throws for an index outside 0..getLineCount()-1.
     */
    public String getLine(int index){
        return mLines.get(index);
    }

    public int getIndex() {
        return mIndex;
    }
}
