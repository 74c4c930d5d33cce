/*
 * Wraps the rv_recent layout in an object that holds its ConstraintLayout root and seven named
 * child views, each as a non-null, typed, final reference. Both inflate overloads produce a root
 * and pass it to bind, which also accepts a root inflated by other means and is the only path to
 * the private constructor. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first absent one, so a returned binding has every view present.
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

public final class RvRecentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecentItemFavour;

  @NonNull
  public final ImageView ivRecentItemRemove;

  @NonNull
  public final ImageView ivRecentItemThumbnail;

  @NonNull
  public final TextView tvRecentItemDuration;

  @NonNull
  public final TextView tvRecentItemFilename;

  @NonNull
  public final TextView tvRecentItemFullname;

  @NonNull
  public final View viewRecentItemSplit;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   */
  private RvRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecentItemFavour, @NonNull ImageView ivRecentItemRemove,
      @NonNull ImageView ivRecentItemThumbnail, @NonNull TextView tvRecentItemDuration,
      @NonNull TextView tvRecentItemFilename, @NonNull TextView tvRecentItemFullname,
      @NonNull View viewRecentItemSplit) {
    this.rootView = rootView;
    this.ivRecentItemFavour = ivRecentItemFavour;
    this.ivRecentItemRemove = ivRecentItemRemove;
    this.ivRecentItemThumbnail = ivRecentItemThumbnail;
    this.tvRecentItemDuration = tvRecentItemDuration;
    this.tvRecentItemFilename = tvRecentItemFilename;
    this.tvRecentItemFullname = tvRecentItemFullname;
    this.viewRecentItemSplit = viewRecentItemSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false; the caller attaches the root later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true the inflater would return the parent, so bind would
    // search the wrong tree; the optional attach is done separately below.
    View root = inflater.inflate(R.layout.rv_recent, parent, false);
    // The parent is nullable, but with this flag set a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRecentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up, so a break leaves id pointing at the
      // failing view. For example, if only iv_recent_item_remove is missing, the block exits at
      // the second step with that id and the later five views are not checked.
      id = R.id.iv_recent_item_favour;
      ImageView ivRecentItemFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentItemFavour == null) {
        break missingId;
      }

      id = R.id.iv_recent_item_remove;
      ImageView ivRecentItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentItemRemove == null) {
        break missingId;
      }

      id = R.id.iv_recent_item_thumbnail;
      ImageView ivRecentItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_recent_item_duration;
      TextView tvRecentItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentItemDuration == null) {
        break missingId;
      }

      id = R.id.tv_recent_item_filename;
      TextView tvRecentItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentItemFilename == null) {
        break missingId;
      }

      id = R.id.tv_recent_item_fullname;
      TextView tvRecentItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentItemFullname == null) {
        break missingId;
      }

      id = R.id.view_recent_item_split;
      View viewRecentItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentItemSplit == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new RvRecentBinding((ConstraintLayout) rootView, ivRecentItemFavour, ivRecentItemRemove,
          ivRecentItemThumbnail, tvRecentItemDuration, tvRecentItemFilename, tvRecentItemFullname,
          viewRecentItemSplit);
    }
    // getResourceName converts the leftover id into its resource name so the exception states
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
