/*
 * Callback with no argument and no result, run for its effect.
 */
package cool.aipie.player.app.architecture.funcntion;

public interface FunctionVoid {

    void run();
}
