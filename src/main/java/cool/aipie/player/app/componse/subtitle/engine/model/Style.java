package cool.aipie.player.app.componse.subtitle.engine.model;

/**
 * Has no fields or behaviour of its own; Subtitle.style holds one. Parsers leave it null.
 */
public class Style {
}
