/*
 * Wraps the rv_media layout in an object with typed, non-null references to its six named child
 * views and to its ConstraintLayout root. The inflate overloads build the view tree and pass it to
 * bind, which is also the way in for a root inflated elsewhere and the only caller of the private
 * constructor. bind throws a NullPointerException that names the first missing id, so a returned
 * binding never has a null field.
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

public final class RvMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMediaItemFavour;

  @NonNull
  public final ImageView ivMediaItemThumbnail;

  @NonNull
  public final TextView tvMediaItemDuration;

  @NonNull
  public final TextView tvMediaItemFilename;

  @NonNull
  public final TextView tvMediaItemFullname;

  @NonNull
  public final View viewMediaItemSplit;

  private RvMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMediaItemFavour,
      @NonNull ImageView ivMediaItemThumbnail, @NonNull TextView tvMediaItemDuration,
      @NonNull TextView tvMediaItemFilename, @NonNull TextView tvMediaItemFullname,
      @NonNull View viewMediaItemSplit) {
    this.rootView = rootView;
    this.ivMediaItemFavour = ivMediaItemFavour;
    this.ivMediaItemThumbnail = ivMediaItemThumbnail;
    this.tvMediaItemDuration = tvMediaItemDuration;
    this.tvMediaItemFilename = tvMediaItemFilename;
    this.tvMediaItemFullname = tvMediaItemFullname;
    this.viewMediaItemSplit = viewMediaItemSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the other overload with a null parent and false, so the inflated root is returned
   * unattached.
   */
  @NonNull
  public static RvMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done below so that bind always
    // gets the inflated root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.rv_media, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMediaBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, a layout that lacks
      // only tv_media_item_filename fails with that id after the favour, thumbnail and duration
      // views have all been found.
      id = R.id.iv_media_item_favour;
      ImageView ivMediaItemFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaItemFavour == null) {
        break missingId;
      }

      id = R.id.iv_media_item_thumbnail;
      ImageView ivMediaItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_media_item_duration;
      TextView tvMediaItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaItemDuration == null) {
        break missingId;
      }

      id = R.id.tv_media_item_filename;
      TextView tvMediaItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaItemFilename == null) {
        break missingId;
      }

      id = R.id.tv_media_item_fullname;
      TextView tvMediaItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaItemFullname == null) {
        break missingId;
      }

      id = R.id.view_media_item_split;
      View viewMediaItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaItemSplit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException instead of
      // the missing-view error.
      return new RvMediaBinding((ConstraintLayout) rootView, ivMediaItemFavour, ivMediaItemThumbnail,
          tvMediaItemDuration, tvMediaItemFilename, tvMediaItemFullname, viewMediaItemSplit);
    }
    // id still holds the value from the step that failed, and getResourceName turns it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
