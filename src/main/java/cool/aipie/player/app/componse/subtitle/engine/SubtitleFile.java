/*
 * Loads a local subtitle file and turns it into an indexed list of SubtitleObject entries. load
 * calls loadFromLocal, which tries each charset in sCharsets in turn through tryLoadFromLocal and
 * tryLoadAndParse, where the file extension picks the parser. The first result with any captions
 * wins; otherwise CharsetDetector chooses one last charset. load then wraps each caption with a
 * running index in mObjects, which getLength and getSubtitle read.
 */
package cool.aipie.player.app.componse.subtitle.engine;

import cool.aipie.appsdk.composes.log.AppLog;
import cool.aipie.player.app.componse.subtitle.engine.exception.FatalParsingException;
import cool.aipie.player.app.componse.subtitle.engine.format.FormatASS;
import cool.aipie.player.app.componse.subtitle.engine.format.FormatLRC;
import cool.aipie.player.app.componse.subtitle.engine.format.FormatSRT;
import cool.aipie.player.app.componse.subtitle.engine.format.FormatSTL;
import cool.aipie.player.app.componse.subtitle.engine.model.Subtitle;
import cool.aipie.player.app.componse.subtitle.engine.model.TimedTextObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class SubtitleFile {
    /**
     * Tried in array order, and the first charset whose parse yields at least one caption is kept,
     * so UTF-8 is preferred over the UTF-16 forms.
     */
    private static Charset[] sCharsets = new Charset[]{StandardCharsets.UTF_8, StandardCharsets.UTF_16LE, StandardCharsets.UTF_16BE,
            StandardCharsets.UTF_16, StandardCharsets.ISO_8859_1, StandardCharsets.ISO_8859_1};

    private final ArrayList<SubtitleObject> mObjects = new ArrayList<>();

    public SubtitleFile(){
    }

    /**
     * Returns this on success, or null if reading or parsing fails or no captions were found;
     * mObjects is never cleared, so a second call appends to the entries already held.
     */
    public SubtitleFile load(String path){
        try {
            int i = 0;
            TimedTextObject textObject = SubtitleFile.loadFromLocal(path);
            for (Subtitle captionValue : textObject.captions.values()) {
                // Indexes follow the iteration order of captions.values(), starting at 0.
                mObjects.add(new SubtitleObject(i, captionValue));
                i++;
            }
        } catch (IOException | FatalParsingException e) {
            AppLog.input.error(e);
            return null;
        }
        if(mObjects.size() == 0){
            return null;
        }
        return this;
    }

    public int getLength(){
        return mObjects.size();
    }

    /**
     * An index outside 0..getLength()-1 gives null rather than an exception.
     */
    public SubtitleObject getSubtitle(int index){
        if(index >= 0 && index < mObjects.size()){
            return mObjects.get(index);
        }
        return null;
    }

    /**
     * An exception from any attempt ends the search at once instead of moving on to the next
     * charset. If every listed charset yields no captions, the detected charset's result is
     * returned even when empty, and its charset field records which charset was used.
     */
    public static TimedTextObject loadFromLocal(String localSubtitlePath) throws IOException, FatalParsingException {
        AppLog.input.info("parseLocal: localSubtitlePath = " + localSubtitlePath);
        TimedTextObject textObject;
        for (Charset charset : sCharsets) {
            textObject = tryLoadFromLocal(charset, localSubtitlePath);
            if(textObject.captions.size() > 0){
                textObject.charset = charset.toString();
                return textObject;
            }
        }
        // A detected charset this runtime does not support comes back as UTF-8.
        Charset charset = CharsetDetector.detect(localSubtitlePath);
        textObject = tryLoadFromLocal(charset, localSubtitlePath);
        textObject.charset = charset.toString();
        return textObject;
    }

    public static TimedTextObject tryLoadFromLocal(Charset charset, String localSubtitlePath) throws IOException, FatalParsingException {
        File file = new File(localSubtitlePath);
        return tryLoadAndParse(charset, new FileInputStream(file), file.getPath());
    }

    private static TimedTextObject tryLoadAndParse(Charset charset, InputStream is, String path) throws IOException, FatalParsingException {
        // Example: /sdcard/movie.en.SRT gives the name movie.en.SRT and the extension .SRT, which
        // matches .srt because the comparisons ignore case; a name with no dot gives an empty
        // extension.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        int dotIndex = fileName.lastIndexOf(".");
        String fileExtension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        AppLog.input.info("try parse: name = " + fileName +
                ", ext = " + fileExtension + ", charset = " + charset);
        if (".srt".equalsIgnoreCase(fileExtension)) {
            return new FormatSRT().parseFile(charset, fileName, is);
        } else if (".ass".equalsIgnoreCase(fileExtension) || ".ssa".equalsIgnoreCase(fileExtension)) {
            return new FormatASS().parseFile(charset, fileName, is);
        } else if (".stl".equalsIgnoreCase(fileExtension)) {
            return new FormatSTL().parseFile(charset, fileName, is);
        } else if (".lrc".equalsIgnoreCase(fileExtension)) {
            return new FormatLRC().parseFile(charset, fileName, is);
        } else if (".ttml".equalsIgnoreCase(fileExtension)) {
            return new FormatSTL().parseFile(charset, fileName, is);
        }
        // Unknown or empty extensions are parsed as SRT.
        return new FormatSRT().parseFile(charset, fileName, is);
    }
}
