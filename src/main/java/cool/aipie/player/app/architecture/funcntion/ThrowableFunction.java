/*
 * Callback that takes one value of type D and may throw a throwable of type T.
 */
package cool.aipie.player.app.architecture.funcntion;

public interface ThrowableFunction<D, T extends Throwable> {

    void run(D d) throws T;
}
