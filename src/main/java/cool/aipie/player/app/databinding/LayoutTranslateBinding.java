/*
 * Gives typed access to the children of a translate layout: copy and edit image views, content and
 * word text views, and a TagView held in tvTranslateTag. inflate inflates the layout, optionally
 * adds the root to a parent, and then calls bind on that root. bind looks up the five children by
 * ID, in order, and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.layouts.TagView;

public final class LayoutTranslateBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTranslateCopy;

  @NonNull
  public final ImageView ivTranslateEdit;

  @NonNull
  public final TextView tvTranslateContent;

  /**
   * Typed as TagView despite its prefix; bind assigns the lookup result directly to that type.
   */
  @NonNull
  public final TagView tvTranslateTag;

  @NonNull
  public final TextView tvTranslateWord;

  /**
   * Only bind calls this, so every argument is a view that was found under the root.
   */
  private LayoutTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTranslateCopy, @NonNull ImageView ivTranslateEdit,
      @NonNull TextView tvTranslateContent, @NonNull TagView tvTranslateTag,
      @NonNull TextView tvTranslateWord) {
    this.rootView = rootView;
    this.ivTranslateCopy = ivTranslateCopy;
    this.ivTranslateEdit = ivTranslateEdit;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateTag = tvTranslateTag;
    this.tvTranslateWord = tvTranslateWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned root is the inflated layout itself. Adding it
    // to the parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with the ID of the view
    // that was not found.
    missingId: {
      id = R.id.iv_translate_copy;
      ImageView ivTranslateCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateCopy == null) {
        break missingId;
      }

      id = R.id.iv_translate_edit;
      ImageView ivTranslateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateEdit == null) {
        break missingId;
      }

      id = R.id.tv_translate_content;
      TextView tvTranslateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateContent == null) {
        break missingId;
      }

      id = R.id.tv_translate_tag;
      // If the view with ID tv_translate_tag is not a TagView, this assignment throws
      // ClassCastException instead of breaking out.
      TagView tvTranslateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTag == null) {
        break missingId;
      }

      id = R.id.tv_translate_word;
      TextView tvTranslateWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateWord == null) {
        break missingId;
      }

      // Example: with all five IDs present under a ConstraintLayout root, this returns the binding
      // and the throw is never reached.
      return new LayoutTranslateBinding((ConstraintLayout) rootView, ivTranslateCopy,
          ivTranslateEdit, tvTranslateContent, tvTranslateTag, tvTranslateWord);
    }
    // Converts the stored ID into its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
