/*
 * Declares hooks that take raw video frame or audio bytes and return byte arrays.
 */
package cool.aipie.player.app.player.engine.adapter.callback;

public interface PlayerRenderCallback {

    byte[] onVideoRender(byte[] data, int width, int height);

    byte[] onAudioRender(byte[] data);

}
