/*
 * Describes one media entry by its source path, the only field marked for Gson to read and write.
 * Thumbnail, duration and type are filled in at runtime. Equality and hashing use only the source,
 * so two records for the same path match in lists and sets whatever their runtime fields hold.
 * isVideo and isAudio compare the type with fixed strings, so both are false until setType is
 * called.
 */
package cool.aipie.player.app.explorer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import cool.aipie.player.app.utils.FileUtils;

import java.util.Objects;

public class MediaRecord {
  @Expose
  @SerializedName("source")
  private final String mSource;
  @Expose(serialize = false, deserialize = false)
  private Bitmap mThumbnail;
  @Expose(serialize = false, deserialize = false)
  private int mDuration;
  @Expose(serialize = false, deserialize = false)
  private String mType;

  public MediaRecord(String source) {
    mSource = source;
  }

  @Override
  public int hashCode() {
    // Both hashCode and equals dereference mSource, so a record built with a null source throws
    // NullPointerException in either.
    return mSource.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    return obj instanceof MediaRecord && ((MediaRecord) obj).mSource.equals(mSource);
  }

  public String getSource() {
    return mSource;
  }

  public String getFilename() {
    return FileUtils.getFileName(mSource);
  }

  public Bitmap getThumbnail() {
    return mThumbnail;
  }

  public void setThumbnail(Bitmap mThumbnail) {
    this.mThumbnail = mThumbnail;
  }

  public void setDuration(int mDuration) {
    this.mDuration = mDuration;
  }

  public int getDuration() {
    return mDuration;
  }

  public boolean isVideo() {
    // Objects.equals makes a null type give false rather than throw.
    return Objects.equals(mType, "VIDEO");
  }

  public boolean isAudio() {
    return Objects.equals(mType, "AUDIO");
  }

  public void setType(String type) {
    mType = type;
  }
}
