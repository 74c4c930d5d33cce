/*
 * Reads an ASS or SSA script line by line and tracks whether the current section is [Events]. It
 * takes field positions from that section's Format line and turns each Dialogue line into a
 * Subtitle with parsed times and text stripped of override tags. Unusable lines are skipped one at
 * a time, and a charset that cannot decode the bytes yields an empty result.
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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ASS and SSA. Only Dialogue lines of the [Events] section are read.
 */
public class FormatASS {
    // "H:MM:SS.cc"
    private static final Pattern TIME = Pattern.compile("^\\s*(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:[.:,](\\d+))?\\s*$");
    // A tag block that switches to drawing mode, whose text is vector commands, not words.
    private static final Pattern DRAWING = Pattern.compile("\\{[^}]*\\\\p[1-9]");

    /**
     * The stream is closed.
     */
    public TimedTextObject parseFile(Charset charset, String fileName, InputStream is) throws IOException, FatalParsingException {
        List<Subtitle> subtitles = new ArrayList<>();
        // FormatSRT.reader decodes strictly, so wrong-charset bytes throw
        // CharacterCodingException, which is caught below.
        try (BufferedReader reader = FormatSRT.reader(is, charset)) {
            boolean inEvents = false;
            // Field positions of the default ASS and SSA v4 formats, until a Format line says otherwise.
            int startIndex = 1, endIndex = 2, textIndex = 9;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replace("\uFEFF", "").trim();
                if (line.startsWith("[")) {
                    // Any section header updates the flag, so Format and Dialogue lines count only
                    // until the next section starts.
                    inEvents = line.equalsIgnoreCase("[Events]");
                } else if (inEvents && line.regionMatches(true, 0, "Format:", 0, 7)) {
                    List<String> fields = Arrays.asList(line.substring(7).toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
                    // A Format line lacking any of the three fields keeps the previous positions.
                    if (fields.contains("start") && fields.contains("end") && fields.contains("text")) {
                        startIndex = fields.indexOf("start");
                        endIndex = fields.indexOf("end");
                        textIndex = fields.indexOf("text");
                    }
                } else if (inEvents && line.regionMatches(true, 0, "Dialogue:", 0, 9)) {
                    // Text is the last field, so the limit keeps its commas.
                    String[] values = line.substring(9).split(",", textIndex + 1);
                    // E.g. with the default textIndex 9, "Dialogue:
                    // 0,0:00:01.00,0:00:03.00,Default,,0,0,0,,Hi, there" splits into ten values
                    // with values[9] "Hi, there"; fewer values than the highest index needed skips
                    // the line.
                    if (values.length <= Math.max(textIndex, Math.max(startIndex, endIndex))) continue;
                    Subtitle subtitle = new Subtitle();
                    subtitle.start = parseTime(values[startIndex]);
                    subtitle.end = parseTime(values[endIndex]);
                    String text = values[textIndex];
                    if (subtitle.start == null || subtitle.end == null
                            || subtitle.end.mseconds < subtitle.start.mseconds
                            || DRAWING.matcher(text).find()) continue;
                    // Removes {...} override blocks and turns \h hard spaces into spaces; \N and
                    // \n then mark line breaks.
                    text = text.replaceAll("\\{[^}]*\\}", "").replace("\\h", " ");
                    subtitle.content = FormatSRT.joinLines(Arrays.asList(text.split("\\\\[Nn]")));
                    // Text that was only tags or blank lines leaves no entry.
                    if (!subtitle.content.isEmpty()) subtitles.add(subtitle);
                }
            }
        } catch (CharacterCodingException e) {
            // Drops anything read before the decoding error, so the result is empty.
            subtitles.clear();
        }
        TimedTextObject result = new TimedTextObject();
        result.addAll(subtitles);
        return result;
    }

    private static Time parseTime(String value) {
        Matcher m = TIME.matcher(value);
        // A time that does not match gives null, which makes the caller skip the line; group 4 is
        // null when there is no fraction.
        if (!m.find()) return null;
        return Time.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3)), m.group(4));
    }
}
