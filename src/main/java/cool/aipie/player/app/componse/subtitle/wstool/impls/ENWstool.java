/*
 * Splits text into words on single spaces, joins them back with a space, and reports a fixed 0.4
 * interval.
 */
package cool.aipie.player.app.componse.subtitle.wstool.impls;

import cool.aipie.player.app.componse.subtitle.wstool.AbsWstool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ENWstool extends AbsWstool {
    @Override
    public List<String> split(String text) {
        // Trimming drops edge spaces; an all-blank input yields one empty string.
        String[] words = text.trim().split(" ");
        // Copied into an ArrayList, which, unlike Arrays.asList, allows resizing.
        return new ArrayList<>(Arrays.asList(words));
    }

    @Override
    public String getSplitChar() {
        return " ";
    }

    @Override
    public float getSplitInterval() {
        return 0.4f;
    }
}
