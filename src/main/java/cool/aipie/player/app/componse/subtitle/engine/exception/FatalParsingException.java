package cool.aipie.player.app.componse.subtitle.engine.exception;

/**
 * Thrown when a file cannot be parsed at all; a single malformed entry is skipped instead.
 */
public class FatalParsingException extends Exception {
    public FatalParsingException(String message) {
        super(message);
    }
}
