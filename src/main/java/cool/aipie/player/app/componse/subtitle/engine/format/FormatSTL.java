package cool.aipie.player.app.componse.subtitle.engine.format;

import cool.aipie.player.app.componse.subtitle.engine.exception.FatalParsingException;
import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;
import cool.aipie.player.app.componse.subtitle.engine.model.Time;
import cool.aipie.player.app.componse.subtitle.engine.model.TimedTextObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * EBU STL: a 1024-byte GSI block, then 128-byte TTI blocks. The text's code table comes from the
 * GSI, so the charset argument is not used.
 */
public class FormatSTL {
    private static final int GSI_SIZE = 1024;
    private static final int TTI_SIZE = 128;
    // Combining marks for the ISO 6937 accent prefixes 0xC1..0xCF; a space means none.
    private static final String ACCENTS = "\u0300\u0301\u0302\u0303\u0304\u0306\u0307\u0308 \u030A\u0327 \u030B\u0328\u030C";

    /**
     * The stream is closed. Throws when the GSI block is missing or its DFC is not "STLxx.01".
     */
    public TimedTextObject parseFile(Charset charset, String fileName, InputStream is) throws IOException, FatalParsingException {
        List<Subtitle> subtitles = new ArrayList<>();
        try (InputStream in = is) {
            byte[] gsi = new byte[GSI_SIZE];
            String dfc = read(in, gsi) == GSI_SIZE ? new String(gsi, 3, 8, StandardCharsets.ISO_8859_1) : "";
            if (!dfc.matches("STL\\d\\d\\.01")) {
                throw new FatalParsingException("not an EBU STL file: " + fileName);
            }
            int fps = Integer.parseInt(dfc.substring(3, 5));
            // Character code table: "00" Latin (ISO 6937), "01".."04" ISO-8859-5..8.
            String cct = new String(gsi, 12, 2, StandardCharsets.ISO_8859_1);
            String tableName = "ISO-8859-" + (cct.charAt(1) - '0' + 4);
            Charset table = cct.matches("0[1-4]") && Charset.isSupported(tableName) ? Charset.forName(tableName) : null;

            byte[] tti = new byte[TTI_SIZE];
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            int lastSn = -1;
            while (read(in, tti) == TTI_SIZE) {
                int sn = (tti[1] & 0xFF) | (tti[2] & 0xFF) << 8;
                int ebn = tti[3] & 0xFF;
                // 0xFE is user data; a comment flag marks a non-subtitle block.
                if (ebn == 0xFE || tti[15] != 0) continue;
                // Extension blocks of one subtitle share its number; a new number drops a broken group.
                if (sn != lastSn) text.reset();
                lastSn = sn;
                for (int i = 16; i < TTI_SIZE; i++) {
                    int b = tti[i] & 0xFF;
                    if (b == 0x8A) {
                        text.write('\n');
                    } else if (b >= 0x20 && b != 0x7F && (b < 0x80 || b > 0x9F)) {
                        // Skips control codes, including the 0x8F padding.
                        text.write(b);
                    }
                }
                if (ebn != 0xFF) continue;
                Subtitle subtitle = new Subtitle();
                subtitle.start = parseTime(tti, 5, fps);
                subtitle.end = parseTime(tti, 9, fps);
                String content = table != null ? new String(text.toByteArray(), table) : decode6937(text.toByteArray());
                text.reset();
                lastSn = -1;
                if (subtitle.start == null || subtitle.end == null || subtitle.end.mseconds < subtitle.start.mseconds) continue;
                subtitle.content = FormatSRT.joinLines(Arrays.asList(content.split("\n")));
                if (!subtitle.content.isEmpty()) subtitles.add(subtitle);
            }
        }
        TimedTextObject result = new TimedTextObject();
        result.addAll(subtitles);
        return result;
    }

    // Fills the buffer as far as the stream allows and returns the count read.
    private static int read(InputStream in, byte[] buffer) throws IOException {
        int n = 0;
        while (n < buffer.length) {
            int r = in.read(buffer, n, buffer.length - n);
            if (r < 0) break;
            n += r;
        }
        return n;
    }

    // HH MM SS FF bytes; null when out of range.
    private static Time parseTime(byte[] tti, int offset, int fps) {
        int h = tti[offset], m = tti[offset + 1], s = tti[offset + 2], f = tti[offset + 3];
        if (h < 0 || h > 23 || m < 0 || m > 59 || s < 0 || s > 59 || f < 0 || f >= fps) return null;
        return new Time(((h * 60 + m) * 60 + s) * 1000 + f * 1000 / fps);
    }

    // Latin-1 for single bytes; an accent prefix byte is applied to the letter after it.
    private static String decode6937(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        char accent = 0;
        for (byte value : bytes) {
            int b = value & 0xFF;
            if (b >= 0xC1 && b <= 0xCF && ACCENTS.charAt(b - 0xC1) != ' ') {
                accent = ACCENTS.charAt(b - 0xC1);
                continue;
            }
            sb.append((char) b);
            if (accent != 0 && b != '\n') sb.append(accent);
            accent = 0;
        }
        return Normalizer.normalize(sb, Normalizer.Form.NFC);
    }
}
