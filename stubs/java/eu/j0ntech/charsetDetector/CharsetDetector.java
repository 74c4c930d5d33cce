// Stand-in for the j0ntech charset detector, which is not on any registry: hands on to
// juniversalchardet.
package eu.j0ntech.charsetDetector;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public class CharsetDetector {

    /**
     * Java's canonical name of the file's charset (e.g. "UTF-8", "windows-1252"), or "nomatch"
     * when none is found, the JVM lacks it, or the file can't be read.
     */
    public static String detectCharset(String path) {
        try {
            String name = UniversalDetector.detectCharset(new File(path));
            return name == null ? "nomatch" : Charset.forName(name).name();
        } catch (IOException | IllegalArgumentException e) {
            return "nomatch";
        }
    }
}
