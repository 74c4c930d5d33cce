/*
 * Receives each new AbsPlayer status value that a player reports.
 */
package cool.aipie.player.app.player.engine.adapter.callback;

public interface PlayerStatusCallback {

    void onPlayStatusChanged(int state);

}
