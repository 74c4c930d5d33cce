/*
 * Function that maps one argument of type T to a result of type R.
 */
package cool.aipie.player.app.architecture.funcntion;

public interface ReturnFunction<T, R> {

    R run(T t);
}
