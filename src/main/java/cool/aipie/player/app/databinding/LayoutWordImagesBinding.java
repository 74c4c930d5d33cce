/*
 * Keeps direct references to the seven child views of layout_word_images under a ConstraintLayout
 * root. The inflate methods create the view tree and always hand its root to bind. bind finds each
 * child id in a fixed order and either returns a fully populated binding or throws, naming the
 * first missing id. The fields are final and set only in the private constructor, so bind is the
 * sole way to build an instance.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutWordImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to ConstraintLayout, so passing a
   * different kind of view fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWordImageHeader;

  @NonNull
  public final View clWordImageSplit;

  @NonNull
  public final ImageView ivWordImage;

  @NonNull
  public final ProgressBar pbWordImage;

  @NonNull
  public final TextView tvWordImageNoImage;

  @NonNull
  public final TextView tvWordImageShow;

  @NonNull
  public final TextView tvWordImageTitle;

  private LayoutWordImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWordImageHeader, @NonNull View clWordImageSplit,
      @NonNull ImageView ivWordImage, @NonNull ProgressBar pbWordImage,
      @NonNull TextView tvWordImageNoImage, @NonNull TextView tvWordImageShow,
      @NonNull TextView tvWordImageTitle) {
    this.rootView = rootView;
    this.clWordImageHeader = clWordImageHeader;
    this.clWordImageSplit = clWordImageSplit;
    this.ivWordImage = ivWordImage;
    this.pbWordImage = pbWordImage;
    this.tvWordImageNoImage = tvWordImageNoImage;
    this.tvWordImageShow = tvWordImageShow;
    this.tvWordImageTitle = tvWordImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs, while a
    // non-null parent still provides its layout params. Attaching is done manually next, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of these checks sets which id is reported. If iv_word_image and
      // tv_word_image_title are both missing, the block is left at iv_word_image, and
      // tv_word_image_title is never checked.
      id = R.id.cl_word_image_header;
      ConstraintLayout clWordImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (clWordImageHeader == null) {
        break missingId;
      }

      id = R.id.cl_word_image_split;
      View clWordImageSplit = ViewBindings.findChildViewById(rootView, id);
      if (clWordImageSplit == null) {
        break missingId;
      }

      id = R.id.iv_word_image;
      ImageView ivWordImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWordImage == null) {
        break missingId;
      }

      id = R.id.pb_word_image;
      ProgressBar pbWordImage = ViewBindings.findChildViewById(rootView, id);
      if (pbWordImage == null) {
        break missingId;
      }

      id = R.id.tv_word_image_no_image;
      TextView tvWordImageNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvWordImageNoImage == null) {
        break missingId;
      }

      id = R.id.tv_word_image_show;
      TextView tvWordImageShow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordImageShow == null) {
        break missingId;
      }

      id = R.id.tv_word_image_title;
      TextView tvWordImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordImageTitle == null) {
        break missingId;
      }

      return new LayoutWordImagesBinding((ConstraintLayout) rootView, clWordImageHeader,
          clWordImageSplit, ivWordImage, pbWordImage, tvWordImageNoImage, tvWordImageShow,
          tvWordImageTitle);
    }
    // The failing id becomes a readable name such as cool.aipie.player.app:id/pb_word_image before
    // it goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
