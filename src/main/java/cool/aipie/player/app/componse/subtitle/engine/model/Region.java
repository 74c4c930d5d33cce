/*
 * An empty model type with no fields or methods; Subtitle keeps one as its region.
 */
package cool.aipie.player.app.componse.subtitle.engine.model;

public class Region {
}
