/*
 * Reads LRC lyrics in two passes. First, every time tag on a line becomes an entry with that
 * line's text. Then entries are sorted by start, entries with equal starts merge into one caption,
 * and each caption ends at the next distinct start. A charset that cannot decode the bytes gives
 * an empty result.
 */
package cool.aipie.player.app.componse.subtitle.engine.format;

import cool.aipie.player.app.componse.subtitle.engine.exception.FatalParsingException;
import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;
import cool.aipie.player.app.componse.subtitle.engine.model.Time;
import cool.aipie.player.app.componse.subtitle.engine.model.TimedTextObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lines like "[01:02.50][02:10.00]text". Tags such as [ar:..] are not times and are ignored.
 */
public class FormatLRC {
    // The last entry has no next start, so it gets this duration.
    private static final int LAST_DURATION = 5000;
    /**
     * \G makes each tag start where the last one ended, so only tags at the line start count;
     * "[00:01.00]a[00:02.00]b" gives one time with text "a[00:02.00]b".
     */
    private static final Pattern TAG = Pattern.compile("\\G\\s*\\[(\\d{1,4}):(\\d{1,2})(?:[.:](\\d+))?\\]");
    // Word timings of enhanced LRC, "<01:02.50>".
    private static final Pattern WORD_TIME = Pattern.compile("<\\d+:\\d+(?:[.:]\\d+)?>");

    /**
     * Each entry ends where the next later start begins; an empty timed line only marks such an
     * end. Lines sharing a start (e.g. a translation) become one caption. The stream is closed.
     */
    public TimedTextObject parseFile(Charset charset, String fileName, InputStream is) throws IOException, FatalParsingException {
        List<Subtitle> entries = new ArrayList<>();
        try (BufferedReader reader = FormatSRT.reader(is, charset)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replace("\uFEFF", "");
                List<Time> starts = new ArrayList<>();
                Matcher m = TAG.matcher(line);
                int textStart = 0;
                while (m.find()) {
                    // The pattern allows up to four minute digits, and hours are passed as 0.
                    starts.add(Time.of(0, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3)));
                    textStart = m.end();
                }
                // A line with no time tag still gets here, but with no starts it adds nothing.
                String text = WORD_TIME.matcher(line.substring(textStart)).replaceAll("").trim();
                for (Time start : starts) {
                    Subtitle entry = new Subtitle();
                    entry.start = start;
                    entry.content = text;
                    entries.add(entry);
                }
            }
        } catch (CharacterCodingException e) {
            entries.clear();
        }
        // Collections.sort is stable, so lines sharing a start keep file order when merged.
        Collections.sort(entries, (o1, o2) -> Integer.compare(o1.start.mseconds, o2.start.mseconds));
        List<Subtitle> subtitles = new ArrayList<>();
        for (int i = 0; i < entries.size(); ) {
            Subtitle subtitle = entries.get(i);
            List<String> lines = new ArrayList<>();
            int j = i;
            for (; j < entries.size() && entries.get(j).start.mseconds == subtitle.start.mseconds; j++) {
                lines.add(entries.get(j).content);
            }
            subtitle.content = FormatSRT.joinLines(lines);
            // E.g. [00:01.00]A, [00:03.00] empty, [00:05.00]B: A runs from 01.00 to 03.00, and B,
            // being last, gets LAST_DURATION after 05.00.
            subtitle.end = j < entries.size() ? new Time(entries.get(j).start.mseconds) : new Time(subtitle.start.mseconds + LAST_DURATION);
            // An empty caption is dropped, but its start has already ended the one before.
            if (!subtitle.content.isEmpty()) subtitles.add(subtitle);
            i = j;
        }
        TimedTextObject result = new TimedTextObject();
        result.addAll(subtitles);
        return result;
    }
}
