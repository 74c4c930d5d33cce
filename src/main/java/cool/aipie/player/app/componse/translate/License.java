/*
 * Read-only title and link attached to translation and image replies.
 */
package cool.aipie.player.app.componse.translate;

public class License {
    private String title;
    private String link;
    public String getTitle() {
        return title;
    }
    public String getLink() {
        return link;
    }
}
