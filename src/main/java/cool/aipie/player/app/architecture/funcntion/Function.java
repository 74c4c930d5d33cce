/*
 * Callback that takes one value of type T and returns nothing.
 */
package cool.aipie.player.app.architecture.funcntion;

public interface Function<T> {

    void run(T t);
}
