package cool.aipie.player.app.componse.subtitle.engine;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class CharsetDetector {
    /**
     * A "nomatch" result, or a name this runtime does not support, falls back to UTF-8, and a
     * windows-1252 result is read as UTF-16LE instead.
     */
    public static Charset detect(String filePath) throws IOException {
        String charset = eu.j0ntech.charsetDetector.CharsetDetector.detectCharset(filePath);
        if (Objects.equals(charset, "nomatch")) {
            return StandardCharsets.UTF_8;
        }
        if (Objects.equals(charset, "windows-1252")) {
            return StandardCharsets.UTF_16LE;
        }
        try {
            return Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return StandardCharsets.UTF_8;
        }
    }
}
