/*
 * Lets picker pages report a path two ways: onSelected only records it, while onConfirmAnd records
 * it and confirms.
 */
package cool.aipie.player.app.explorer;

public interface FileSelectedCallback {
  void onSelected(String path);

  void onConfirmAnd(String path);
}
