/*
 * Describes one online subtitle search result as six strings, set only through the constructor and
 * read through getters, with no setters. The search screen requests a list of these with a Gson
 * type token, which is why a no-argument constructor is kept.
 */
package cool.aipie.player.app.componse.subtitle.selector;

public class OnlineSubtitle {
    private String type;
    private String subtitle_metadata;
    private String download_name;
    private String name;
    private String source;
    private String source_color;

    public OnlineSubtitle() {
    }

    public OnlineSubtitle(String type, String subtitle_metadata, String download_name, String name, String source, String source_color) {
        this.type = type;
        this.subtitle_metadata = subtitle_metadata;
        this.download_name = download_name;
        this.name = name;
        this.source = source;
        this.source_color = source_color;
    }

    public String getType() {
        return type;
    }

    public String getSubtitle_metadata() {
        return subtitle_metadata;
    }

    /**
     * The selector screen sends this value in its statistics event when the user picks this
     * result.
     */
    public String getDownload_name() {
        return download_name;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    /**
     * The adapter parses this as a hexadecimal RGB string; a null or non-hex value is only logged
     * there.
     */
    public String getSource_color() {
        return source_color;
    }
}
