package cool.aipie.player.app.componse.subtitle.engine.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class TimedTextObject {
    /**
     * Keyed by start ms, so values() runs in start order. A start that is already taken moves
     * to the next free key, keeping every entry.
     */
    public TreeMap<Integer, Subtitle> captions = new TreeMap<>();
    /**
     * Set by SubtitleFile after parsing.
     */
    public String charset;

    /**
     * Sorts by start (stable, so ties keep file order) and then adds, so bumped keys never pass
     * a later entry.
     */
    public void addAll(List<Subtitle> subtitles) {
        List<Subtitle> sorted = new ArrayList<>(subtitles);
        Collections.sort(sorted, (o1, o2) -> Integer.compare(o1.start.mseconds, o2.start.mseconds));
        for (Subtitle subtitle : sorted) {
            int key = subtitle.start.mseconds;
            while (captions.containsKey(key)) {
                key++;
            }
            captions.put(key, subtitle);
        }
    }
}
