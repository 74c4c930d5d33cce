/*
 * Keeps direct references to the fourteen child views of rv_favour under a FrameLayout root. The
 * layout carries two groups of views, one whose ids mention folder and one whose ids mention video
 * or item, and both are bound at once. Either inflate method inflates the layout and passes the
 * root to bind, which looks up every id in declaration order. The binding is created only if all
 * fourteen views are found; the first missing id ends the lookup with an exception naming it.
 * Field values are fixed at construction.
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

public final class RvFavourBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to FrameLayout, so the layout's top element
   * must be a FrameLayout or a subclass, or construction fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFavourItemFolder;

  @NonNull
  public final ConstraintLayout clFavourItemVideo;

  @NonNull
  public final ImageView ivFavourItemFolder;

  @NonNull
  public final ImageView ivFavourItemFolderRemove;

  @NonNull
  public final ImageView ivFavourItemFolderRight;

  @NonNull
  public final ImageView ivFavourItemRemove;

  @NonNull
  public final ImageView ivFavourItemThumbnail;

  @NonNull
  public final TextView tvFavourItemDuration;

  @NonNull
  public final TextView tvFavourItemFilename;

  @NonNull
  public final TextView tvFavourItemFolderFullname;

  @NonNull
  public final TextView tvFavourItemFolderName;

  @NonNull
  public final TextView tvFavourItemFullname;

  @NonNull
  public final View viewFavourItemFolderSplit;

  @NonNull
  public final View viewFavourItemSplit;

  private RvFavourBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFavourItemFolder, @NonNull ConstraintLayout clFavourItemVideo,
      @NonNull ImageView ivFavourItemFolder, @NonNull ImageView ivFavourItemFolderRemove,
      @NonNull ImageView ivFavourItemFolderRight, @NonNull ImageView ivFavourItemRemove,
      @NonNull ImageView ivFavourItemThumbnail, @NonNull TextView tvFavourItemDuration,
      @NonNull TextView tvFavourItemFilename, @NonNull TextView tvFavourItemFolderFullname,
      @NonNull TextView tvFavourItemFolderName, @NonNull TextView tvFavourItemFullname,
      @NonNull View viewFavourItemFolderSplit, @NonNull View viewFavourItemSplit) {
    this.rootView = rootView;
    this.clFavourItemFolder = clFavourItemFolder;
    this.clFavourItemVideo = clFavourItemVideo;
    this.ivFavourItemFolder = ivFavourItemFolder;
    this.ivFavourItemFolderRemove = ivFavourItemFolderRemove;
    this.ivFavourItemFolderRight = ivFavourItemFolderRight;
    this.ivFavourItemRemove = ivFavourItemRemove;
    this.ivFavourItemThumbnail = ivFavourItemThumbnail;
    this.tvFavourItemDuration = tvFavourItemDuration;
    this.tvFavourItemFilename = tvFavourItemFilename;
    this.tvFavourItemFolderFullname = tvFavourItemFolderFullname;
    this.tvFavourItemFolderName = tvFavourItemFolderName;
    this.tvFavourItemFullname = tvFavourItemFullname;
    this.viewFavourItemFolderSplit = viewFavourItemFolderSplit;
    this.viewFavourItemSplit = viewFavourItemSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvFavourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvFavourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the layout root itself, not the parent. The
    // parent, if present, still lends layout params to the root. Attaching, if asked, happens with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_favour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvFavourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup and left unchanged on failure, so leaving the block carries the
    // failing id out. If cl_favour_item_video and view_favour_item_split are both missing, only
    // cl_favour_item_video is reported, because checking stops there.
    missingId: {
      id = R.id.cl_favour_item_folder;
      // The result is assigned to a ConstraintLayout local, so a view with this id of another
      // class throws ClassCastException rather than being treated as missing.
      ConstraintLayout clFavourItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (clFavourItemFolder == null) {
        break missingId;
      }

      id = R.id.cl_favour_item_video;
      ConstraintLayout clFavourItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (clFavourItemVideo == null) {
        break missingId;
      }

      id = R.id.iv_favour_item_folder;
      ImageView ivFavourItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourItemFolder == null) {
        break missingId;
      }

      id = R.id.iv_favour_item_folder_remove;
      ImageView ivFavourItemFolderRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourItemFolderRemove == null) {
        break missingId;
      }

      id = R.id.iv_favour_item_folder_right;
      ImageView ivFavourItemFolderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourItemFolderRight == null) {
        break missingId;
      }

      id = R.id.iv_favour_item_remove;
      ImageView ivFavourItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourItemRemove == null) {
        break missingId;
      }

      id = R.id.iv_favour_item_thumbnail;
      ImageView ivFavourItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_favour_item_duration;
      TextView tvFavourItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourItemDuration == null) {
        break missingId;
      }

      id = R.id.tv_favour_item_filename;
      TextView tvFavourItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourItemFilename == null) {
        break missingId;
      }

      id = R.id.tv_favour_item_folder_fullname;
      TextView tvFavourItemFolderFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourItemFolderFullname == null) {
        break missingId;
      }

      id = R.id.tv_favour_item_folder_name;
      TextView tvFavourItemFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourItemFolderName == null) {
        break missingId;
      }

      id = R.id.tv_favour_item_fullname;
      TextView tvFavourItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourItemFullname == null) {
        break missingId;
      }

      id = R.id.view_favour_item_folder_split;
      View viewFavourItemFolderSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewFavourItemFolderSplit == null) {
        break missingId;
      }

      id = R.id.view_favour_item_split;
      View viewFavourItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewFavourItemSplit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The constructor receives them in
      // the same order as its parameter list, which matches the field order.
      return new RvFavourBinding((FrameLayout) rootView, clFavourItemFolder, clFavourItemVideo,
          ivFavourItemFolder, ivFavourItemFolderRemove, ivFavourItemFolderRight, ivFavourItemRemove,
          ivFavourItemThumbnail, tvFavourItemDuration, tvFavourItemFilename,
          tvFavourItemFolderFullname, tvFavourItemFolderName, tvFavourItemFullname,
          viewFavourItemFolderSplit, viewFavourItemSplit);
    }
    // Turns the failing id into its full resource name, for example
    // cool.aipie.player.app:id/tv_favour_item_duration, so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
