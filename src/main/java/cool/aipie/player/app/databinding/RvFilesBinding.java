/*
 * Wraps the rv_files layout in one object that holds a typed, non-null reference to each of its
 * thirteen named child views and to its FrameLayout root. Both inflate overloads finish in bind,
 * and bind can also be called on a root inflated elsewhere. bind is the only caller of the private
 * constructor. It checks the ids one at a time in a fixed order and throws on the first one it
 * cannot find, so every instance it returns has all fields set. The fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class RvFilesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFilesItemFolder;

  @NonNull
  public final ConstraintLayout clFilesItemVideo;

  @NonNull
  public final ImageView ivFilesItemFavour;

  @NonNull
  public final ImageView ivFilesItemFolder;

  @NonNull
  public final ImageView ivFilesItemFolderFavour;

  @NonNull
  public final ImageView ivFilesItemFolderRight;

  @NonNull
  public final ImageView ivFilesItemThumbnail;

  @NonNull
  public final TextView tvFilesItemDuration;

  @NonNull
  public final TextView tvFilesItemFilename;

  @NonNull
  public final TextView tvFilesItemFolderName;

  @NonNull
  public final TextView tvFilesItemFullname;

  @NonNull
  public final View viewFilesItemFolderSplit;

  @NonNull
  public final View viewFilesItemSplit;

  /**
   * Private, so instances come only from bind, which supplies a view for every parameter once all
   * lookups have succeeded.
   */
  private RvFilesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFilesItemFolder, @NonNull ConstraintLayout clFilesItemVideo,
      @NonNull ImageView ivFilesItemFavour, @NonNull ImageView ivFilesItemFolder,
      @NonNull ImageView ivFilesItemFolderFavour, @NonNull ImageView ivFilesItemFolderRight,
      @NonNull ImageView ivFilesItemThumbnail, @NonNull TextView tvFilesItemDuration,
      @NonNull TextView tvFilesItemFilename, @NonNull TextView tvFilesItemFolderName,
      @NonNull TextView tvFilesItemFullname, @NonNull View viewFilesItemFolderSplit,
      @NonNull View viewFilesItemSplit) {
    this.rootView = rootView;
    this.clFilesItemFolder = clFilesItemFolder;
    this.clFilesItemVideo = clFilesItemVideo;
    this.ivFilesItemFavour = ivFilesItemFavour;
    this.ivFilesItemFolder = ivFilesItemFolder;
    this.ivFilesItemFolderFavour = ivFilesItemFolderFavour;
    this.ivFilesItemFolderRight = ivFilesItemFolderRight;
    this.ivFilesItemThumbnail = ivFilesItemThumbnail;
    this.tvFilesItemDuration = tvFilesItemDuration;
    this.tvFilesItemFilename = tvFilesItemFilename;
    this.tvFilesItemFolderName = tvFilesItemFolderName;
    this.tvFilesItemFullname = tvFilesItemFullname;
    this.viewFilesItemFolderSplit = viewFilesItemFolderSplit;
    this.viewFilesItemSplit = viewFilesItemSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root is left detached
   * and the caller must add it somewhere.
   */
  @NonNull
  public static RvFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is passed only so the
    // inflater can build layout params that suit it, and attaching is done by hand below, so root
    // is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.rv_files, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout that contains every listed id. ViewBindings.findChildViewById
   * searches below rootView and does not match the root itself.
   */
  @NonNull
  public static RvFilesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if cl_files_item_folder is found but cl_files_item_video is not, the block
      // exits with id set to R.id.cl_files_item_video and the remaining eleven ids are never
      // checked.
      id = R.id.cl_files_item_folder;
      ConstraintLayout clFilesItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (clFilesItemFolder == null) {
        break missingId;
      }

      id = R.id.cl_files_item_video;
      ConstraintLayout clFilesItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (clFilesItemVideo == null) {
        break missingId;
      }

      id = R.id.iv_files_item_favour;
      ImageView ivFilesItemFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesItemFavour == null) {
        break missingId;
      }

      id = R.id.iv_files_item_folder;
      ImageView ivFilesItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesItemFolder == null) {
        break missingId;
      }

      id = R.id.iv_files_item_folder_favour;
      ImageView ivFilesItemFolderFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesItemFolderFavour == null) {
        break missingId;
      }

      id = R.id.iv_files_item_folder_right;
      ImageView ivFilesItemFolderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesItemFolderRight == null) {
        break missingId;
      }

      id = R.id.iv_files_item_thumbnail;
      ImageView ivFilesItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_files_item_duration;
      TextView tvFilesItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesItemDuration == null) {
        break missingId;
      }

      id = R.id.tv_files_item_filename;
      TextView tvFilesItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesItemFilename == null) {
        break missingId;
      }

      id = R.id.tv_files_item_folder_name;
      TextView tvFilesItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesItemFolderName == null) {
        break missingId;
      }

      id = R.id.tv_files_item_fullname;
      TextView tvFilesItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesItemFullname == null) {
        break missingId;
      }

      id = R.id.view_files_item_folder_split;
      View viewFilesItemFolderSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesItemFolderSplit == null) {
        break missingId;
      }

      id = R.id.view_files_item_split;
      View viewFilesItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesItemSplit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root is any other view class.
      return new RvFilesBinding((FrameLayout) rootView, clFilesItemFolder, clFilesItemVideo,
          ivFilesItemFavour, ivFilesItemFolder, ivFilesItemFolderFavour, ivFilesItemFolderRight,
          ivFilesItemThumbnail, tvFilesItemDuration, tvFilesItemFilename, tvFilesItemFolderName,
          tvFilesItemFullname, viewFilesItemFolderSplit, viewFilesItemSplit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
