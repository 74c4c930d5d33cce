/*
 * Pairs a MediaRecord built from a path string with a folder flag that stays false until
 * setIsFolder is called; FilesAdapter reads both to choose how a row looks.
 */
package cool.aipie.player.app.explorer.files;

import cool.aipie.player.app.explorer.MediaRecord;

public class FileEntity {
    private MediaRecord mMediaRecord;
    private boolean mIsFolder;

    public FileEntity(String source) {
        mMediaRecord = new MediaRecord(source);
    }

    public MediaRecord getMediaRecord() {
        return mMediaRecord;
    }

    public boolean isFolder() {
        return mIsFolder;
    }

    public void setIsFolder(boolean isFolder) {
        mIsFolder = isFolder;
    }
}
