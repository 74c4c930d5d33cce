package cool.aipie.player.app.componse.subtitle.engine.format;

import cool.aipie.player.app.componse.subtitle.engine.exception.FatalParsingException;
import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;
import cool.aipie.player.app.componse.subtitle.engine.model.Time;
import cool.aipie.player.app.componse.subtitle.engine.model.TimedTextObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatSRT {
    // "00:00:01,500 --> 00:00:03,000", optionally followed by position coordinates.
    private static final Pattern TIMING = Pattern.compile(
            "^\\s*(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:[,.](\\d+))?\\s*-->\\s*(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:[,.](\\d+))?");
    // Html-like tags such as <i> or <font color=..>, and {\an8} style overrides.
    private static final Pattern TAGS = Pattern.compile("</?[a-zA-Z][^>]*>|\\{\\\\[^}]*\\}");

    /**
     * Blocks start at a timing line and end at a blank line; index lines are ignored. The stream
     * is closed.
     */
    public TimedTextObject parseFile(Charset charset, String fileName, InputStream is) throws IOException, FatalParsingException {
        List<Subtitle> subtitles = new ArrayList<>();
        try (BufferedReader reader = reader(is, charset)) {
            Subtitle current = null;
            List<String> lines = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replace("\uFEFF", "");
                Matcher m = TIMING.matcher(line);
                if (m.find() || line.trim().isEmpty()) {
                    add(subtitles, current, lines);
                    current = null;
                    lines.clear();
                    if (line.trim().isEmpty()) continue;
                    current = new Subtitle();
                    current.start = Time.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                            Integer.parseInt(m.group(3)), m.group(4));
                    current.end = Time.of(Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)),
                            Integer.parseInt(m.group(7)), m.group(8));
                } else if (current != null) {
                    lines.add(TAGS.matcher(line).replaceAll(""));
                }
            }
            add(subtitles, current, lines);
        } catch (CharacterCodingException e) {
            // Not this charset: no entries, so SubtitleFile tries the next one.
            subtitles.clear();
        }
        TimedTextObject result = new TimedTextObject();
        result.addAll(subtitles);
        return result;
    }

    /**
     * Decodes strictly: bytes the charset can't decode throw instead of turning into replacement
     * characters.
     */
    static BufferedReader reader(InputStream is, Charset charset) {
        return new BufferedReader(new InputStreamReader(is, charset.newDecoder()));
    }

    // Skips entries without text or ending before they start.
    private static void add(List<Subtitle> subtitles, Subtitle subtitle, List<String> lines) {
        if (subtitle == null || subtitle.end.mseconds < subtitle.start.mseconds) return;
        subtitle.content = joinLines(lines);
        if (!subtitle.content.isEmpty()) subtitles.add(subtitle);
    }

    /**
     * Trims each line, drops empty ones and joins the rest with "<br />", the separator
     * SubtitleObject splits on.
     */
    static String joinLines(List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (sb.length() > 0) sb.append("<br />");
            sb.append(line);
        }
        return sb.toString();
    }
}
