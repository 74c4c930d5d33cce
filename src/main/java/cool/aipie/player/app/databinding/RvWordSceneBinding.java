/*
 * Binds the views of the rv_word_scene layout to typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and builds the binding,
 * with the root cast to ConstraintLayout. If any child is absent, bind throws a
 * NullPointerException naming that resource, so a binding that exists always holds all four views.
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

public final class RvWordSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWordSceneItemThumbnail;

  @NonNull
  public final TextView tvWordSceneItemFilename;

  @NonNull
  public final TextView tvWordSceneItemFullname;

  @NonNull
  public final View viewWordSceneItemsSplit;

  private RvWordSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWordSceneItemThumbnail, @NonNull TextView tvWordSceneItemFilename,
      @NonNull TextView tvWordSceneItemFullname, @NonNull View viewWordSceneItemsSplit) {
    this.rootView = rootView;
    this.ivWordSceneItemThumbnail = ivWordSceneItemThumbnail;
    this.tvWordSceneItemFilename = tvWordSceneItemFilename;
    this.tvWordSceneItemFullname = tvWordSceneItemFullname;
    this.viewWordSceneItemsSplit = viewWordSceneItemsSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWordSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWordSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // given parent still supplies layout params; attaching, when asked, is done separately by
    // addView.
    View root = inflater.inflate(R.layout.rv_word_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWordSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.iv_word_scene_item_thumbnail;
      ImageView ivWordSceneItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSceneItemThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_word_scene_item_filename;
      TextView tvWordSceneItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSceneItemFilename == null) {
        break missingId;
      }

      id = R.id.tv_word_scene_item_fullname;
      TextView tvWordSceneItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSceneItemFullname == null) {
        break missingId;
      }

      id = R.id.view_word_scene_items_split;
      View viewWordSceneItemsSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewWordSceneItemsSplit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new RvWordSceneBinding((ConstraintLayout) rootView, ivWordSceneItemThumbnail,
          tvWordSceneItemFilename, tvWordSceneItemFullname, viewWordSceneItemsSplit);
    }
    // Here id still holds the last value assigned, which is the id whose lookup failed, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
