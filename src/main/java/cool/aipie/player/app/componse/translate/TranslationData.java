/*
 * Holds one word's translation reply, made of typed, colored text items plus a map of related
 * words, and turns them into display text. toHtml renders the items, toHtmlWithRelative also adds
 * the map entries, and toSimpleText keeps only the plain translation items.
 */
package cool.aipie.player.app.componse.translate;

import android.text.Html;
import android.text.Spanned;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranslationData {
    private String word;
    private String metadata;
    private String engine;
    private String lang;
    private License license;

    private List<Translation> translation;
    /**
     * Each entry is shown as key:value; callers check it for null.
     */
    private HashMap<String, String> relative;

    /**
     * One display item: its type, its text, and the color and size strings placed into the font
     * tag.
     */
    static class Translation{
        private String type, data, color, size;

        public String getData() {
            return data;
        }
        public String getType() {
            return type;
        }
        public String getColor() {
            return color;
        }
        public String getSize() {
            return size;
        }
    }

    public List<Translation> getTranslation() {
        return translation;
    }
    public String getMetadata() {
        return metadata;
    }
    public String getEngine() {
        return engine;
    }
    public String getWord() {
        return word;
    }
    public String getLang() {
        return lang;
    }
    public License getLicense() {
        return license;
    }
    public HashMap<String, String> getRelative() {
        return relative;
    }

    public Spanned toHtml(){
        StringBuilder html = new StringBuilder();
        for(Translation item : translation) {
            // Example: color "#336699", size "3" and data "run" give <font color='#336699'
            // size='3'>run</font><br>, which Html.fromHtml turns into styled text.
            html.append(
                    String.format("<font color='%s' size='%s'>%s</font><br>",
                    item.getColor(), item.getSize(), item.getData()));
        }
        return Html.fromHtml(html.toString());
    }

    public Spanned toHtmlWithRelative(){
        StringBuilder html = new StringBuilder();
        for(Translation item : translation) {
            html.append(
                    String.format("<font color='%s' size='%s'>%s</font><br>",
                    item.getColor(), item.getSize(), item.getData()));
        }
        // Entries come after all translation items, in HashMap iteration order, which is not
        // fixed.
        HashMap<String, String> relative = getRelative();
        if(relative != null) {
            for (Map.Entry<String, String> entry : relative.entrySet()) {
                html.append("<br>")
                    .append(entry.getKey())
                    .append(":")
                    .append(entry.getValue());
            }
        }
        return Html.fromHtml(html.toString());
    }

    public String toSimpleText(){
        StringBuilder text = new StringBuilder();
        for(Translation item : translation) {
            // Only items typed "translation" count, each followed by a space, so "go" and "walk"
            // give "go walk " with a trailing space.
            if(item.getType().equals("translation")) {
                text.append(item.getData()).append(" ");
            }
        }
        return text.toString();
    }
}
