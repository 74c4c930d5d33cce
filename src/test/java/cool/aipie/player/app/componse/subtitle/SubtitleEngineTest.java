/*
 * Checks the subtitle engine on its own, without a player: sample files are written into a
 * temporary folder, loaded with SubtitleFile and flattened into "start end line|line" strings, so
 * each expected list shows both timing and cleaned text. Further tests load one SRT in several
 * encodings, probe SubtitleReader.seek over entries with gaps, and follow the order in which
 * findSubtitleFile looks for a subtitle, from a bound file through folders and extensions.
 */
package cool.aipie.player.app.componse.subtitle;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cool.aipie.appsdk.composes.storage.StorageFactory;
import cool.aipie.player.app.AppTestBase;
import cool.aipie.player.app.componse.SourceInfo;
import cool.aipie.player.app.componse.storage.BindSubtitleStorage;
import cool.aipie.player.app.componse.subtitle.dislpaly.SubtitleReader;
import cool.aipie.player.app.componse.subtitle.engine.SubtitleFile;
import cool.aipie.player.app.componse.subtitle.engine.SubtitleObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The subtitle rules: the parsers, charset fallback, the reader's seek and the find order. */
public class SubtitleEngineTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, byte[] data) throws Exception {
        File file = new File(tmp.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    /** Each entry as "start end line|line", in seconds. */
    private List<String> load(File file) {
        // load can return null when nothing parses; the null check in the loop then yields an
        // empty list instead of throwing.
        SubtitleFile sf = new SubtitleFile().load(file.getPath());
        List<String> out = new ArrayList<>();
        for (int i = 0; sf != null && i < sf.getLength(); i++) {
            SubtitleObject o = sf.getSubtitle(i);
            StringBuilder lines = new StringBuilder();
            for (int l = 0; l < o.getLineCount(); l++) lines.append(l > 0 ? "|" : "").append(o.getLine(l));
            out.add(o.getStartTime() + " " + o.getEndTime() + " " + lines);
        }
        return out;
    }

    @Test
    public void eachFormatParsesItsOwnFile() throws Exception {
        // The first cue has text after its time arrow, an italic tag and an {\an8} override that
        // must all be dropped; the second cue's millisecond field "05" is read as 0.05 s, giving
        // 60.05.
        String srt = "1\n00:00:01,500 --> 00:00:03,000 X1:10\n<i>Hello,</i> {\\an8}world!\nsecond line\n\n"
                + "2\n00:01:00,05 --> 00:01:02,000\nNext\n";
        assertEquals(Arrays.asList("1.5 3.0 Hello, world!|second line", "60.05 62.0 Next"),
                load(write("a.srt", srt.getBytes(UTF_8))));
        // an unknown extension is read as SRT
        assertEquals(2, load(write("a.txt", srt.getBytes(UTF_8))).size());

        // Comment events and the drawing event (\p1 ... \p0) must not appear, override tags are
        // removed, and \N and \h become a line break and a space.
        String ass = "[Script Info]\nTitle: x\n\n[V4+ Styles]\nFormat: Name, Fontname\nStyle: Default,Arial\n\n"
                + "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:02.50,0:00:04.00,Default,,0,0,0,,{\\i1}Hi,{\\i0} there\\Nnext\\hline\n"
                + "Comment: 0,0:00:05.00,0:00:06.00,Default,,0,0,0,,not shown\n"
                + "Dialogue: 0,0:00:01.00,0:00:02.00,Default,,0,0,0,,{\\p1}m 0 0 l 10 10{\\p0}\n"
                + "Dialogue: 0,1:00:00.00,1:00:01.00,Default,,0,0,0,,Late\n";
        assertEquals(Arrays.asList("2.5 4.0 Hi, there|next line", "3600.0 3601.0 Late"),
                load(write("a.ass", ass.getBytes(UTF_8))));
        // An SSA file with the Marked field and a lowercase \n line break.
        String ssa = "[Events]\nFormat: Marked, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: Marked=0,0:00:01.20,0:00:02.00,*Default,NTP,0000,0000,0000,!Effect,Old\\nstyle\n";
        assertEquals(Arrays.asList("1.2 2.0 Old|style"), load(write("a.ssa", ssa.getBytes(UTF_8))));

        // The [ar:] tag is ignored, a line with two time tags becomes two entries and the inline
        // <00:02.00> timing is removed. Each entry ends where the next begins (1.5 to 5.0, 5.0 to
        // 7.0), the empty [00:07.00] line only marks an end, and the last entry gets 5 s (9.0 to
        // 14.0).
        String lrc = "[ar:Someone]\n[00:05.00]Second\n[00:01.50][00:09.00]First <00:02.00>again\n[00:07.00]\n";
        assertEquals(Arrays.asList("1.5 5.0 First again", "5.0 7.0 Second", "9.0 14.0 First again"),
                load(write("a.lrc", lrc.getBytes(UTF_8))));

        // EBU STL: GSI block (25 fps, Latin code table), one TTI block with an accent prefix and a line break
        byte[] stl = new byte[1024 + 128];
        Arrays.fill(stl, (byte) 0x20);
        System.arraycopy("850STL25.01 00".getBytes(ISO_8859_1), 0, stl, 0, 14);
        byte[] tti = {0, 1, 0, (byte) 0xFF, 0, 0, 0, 1, 12, 0, 0, 3, 0, 20, 2, 0};
        System.arraycopy(tti, 0, stl, 1024, 16);
        Arrays.fill(stl, 1024 + 16, stl.length, (byte) 0x8F);
        byte[] text = "Caf\u00C2e\u008Atwo".getBytes(ISO_8859_1);
        System.arraycopy(text, 0, stl, 1024 + 16, text.length);
        assertEquals(Arrays.asList("1.48 3.0 Café|two"), load(write("a.stl", stl)));
        // .ttml goes to the STL parser, as the code says, and so fails
        assertNull(new SubtitleFile().load(write("a.ttml", "<tt></tt>".getBytes(UTF_8)).getPath()));
    }

    @Test
    public void charsetsAreTriedInOrder() throws Exception {
        String srt = "1\n00:00:01,000 --> 00:00:02,000\ncafé ok\n";
        byte[] le = srt.getBytes(UTF_16LE), be = srt.getBytes(UTF_16BE);
        // The same text as UTF-8, UTF-16LE and UTF-16BE each with a byte order mark, ISO-8859-1
        // and windows-1252; every one must yield the same entry, so the é is decoded right in
        // each.
        byte[][] files = {srt.getBytes(UTF_8), concat(new byte[]{(byte) 0xFF, (byte) 0xFE}, le),
                concat(new byte[]{(byte) 0xFE, (byte) 0xFF}, be), srt.getBytes(ISO_8859_1),
                srt.getBytes(Charset.forName("windows-1252"))};
        for (int i = 0; i < files.length; i++) {
            assertEquals("file " + i, Arrays.asList("1.0 2.0 café ok"), load(write(i + ".srt", files[i])));
        }
        // A file with no cue loads as null, not as an empty subtitle.
        assertNull(new SubtitleFile().load(write("empty.srt", "no entries\n".getBytes(UTF_8)).getPath()));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Formats seconds as an SRT timestamp: 45 gives 45000 ms and "00:00:45,000"; 60 gives
     * "00:01:00,000".
     */
    private static String time(float s) {
        int ms = Math.round(s * 1000);
        return String.format("00:%02d:%02d,%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
    }

    @Test
    public void seekFindsTheEntryHoldingTheTime() throws Exception {
        // Start and end pairs for six entries: [1,2], [2,3], [3,4], [4,45], [46,47] and [50,60],
        // leaving gaps at 45 to 46 and 47 to 50.
        float[] spans = {1, 2, 2, 3, 3, 4, 4, 45, 46, 47, 50, 60};
        StringBuilder srt = new StringBuilder();
        for (int i = 0; i < spans.length; i += 2) {
            srt.append(i / 2 + 1).append('\n').append(time(spans[i])).append(" --> ").append(time(spans[i + 1]))
                    .append("\ne").append(i / 2).append("\n\n");
        }
        RuntimeEnvironment.getApplication();
        SubtitleReader reader = new SubtitleReader(new SubtitlePath(write("s.srt", srt.toString().getBytes(UTF_8)).getPath()),
                new SubtitleReader.SubtitleLoadCallback() {
                    public void onLoadSuccess() { }
                    public void onLoading(String text) { }
                    public void onLoadFail(String error) { }
                });
        // time -> entry index, -1 for none: estimate walks back, edges, gaps walked both ways,
        // the fast path to the next entry, before the first and after the last
        float[] times = {44, 45, 3.5f, 10, 48, 46, 1, 0.5f, 60, 100, 2.99f, -1};
        // An entry holds its start but not its end: 46 finds entry 4 while 45 finds nothing, 2.99
        // stays in entry 1, and 60, the last end, finds nothing.
        int[] expected = {3, -1, 2, 3, -1, 4, 0, -1, -1, -1, 1, -1};
        int[] got = new int[times.length];
        for (int i = 0; i < times.length; i++) {
            SubtitleObject o = reader.seek(times[i]);
            got[i] = o == null ? -1 : o.getIndex();
        }
        assertArrayEquals(expected, got);
    }

    @Test
    public void findOrderIsBoundThenEachExtensionInEachFolder() throws Exception {
        RuntimeEnvironment.getApplication();
        File media = write("m/movie.mp4", new byte[0]);
        File folder = tmp.newFolder("setting");
        StorageFactory.get().save("SETTING_SUBTITLE_FOLDER", folder.getPath());
        // Each name must be found while every later one still exists, so the loop deletes the
        // found file and expects the next. The order is the bound file, then .srt beside the
        // media, in subtitle, Subtitle, subtitles and Subtitles, then in the setting folder,
        // before .ass beside the media, .ssa in subtitle and .lrc in the setting folder.
        String[] order = {"bound/x.srt", "m/movie.srt", "m/subtitle/movie.srt", "m/Subtitle/movie.srt",
                "m/subtitles/movie.srt", "m/Subtitles/movie.srt", "setting/movie.srt", "m/movie.ass",
                "m/subtitle/movie.ssa", "setting/movie.lrc"};
        // The files are empty, so the search only needs them to exist.
        for (String name : order) write(name, new byte[0]);
        BindSubtitleStorage.get().put(media.getPath(), new SubtitlePath(new File(tmp.getRoot(), order[0]).getPath()));
        SourceInfo source = new SourceInfo(RuntimeEnvironment.getApplication(), media.getPath(), s -> { });
        for (String name : order) {
            assertEquals(new File(tmp.getRoot(), name).getPath(), SubtitleReader.findSubtitleFile(source).getPath());
            new File(tmp.getRoot(), name).delete();
        }
        // The bound file was deleted first and the search went on to the others, so a binding
        // whose file is gone does not stop the search; with every file gone it returns null.
        assertNull(SubtitleReader.findSubtitleFile(source));
    }
}
