/*
 * Mutable holder for one subtitle entry's start and end times, region, style and text; content is
 * set non-null at construction, while the other fields start null.
 */
package cool.aipie.player.app.componse.subtitle.engine.model;

public class Subtitle {
	public Time start;
	public Time end;
    public Region region;
    public Style style;
    public String content = "";
}
