/*
 * Binds the layout_audio_cover layout: a CircleImageView and a plain ImageView under a
 * ConstraintLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * fetches both views, throws on the first one missing, and otherwise builds the binding from them.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.layouts.CircleImageView;

public final class LayoutAudioCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAudioCoverAlbum;

  @NonNull
  public final ImageView ivAudioCoverBg;

  /**
   * Reached only from bind after both views were found, so neither field is null.
   */
  private LayoutAudioCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAudioCoverAlbum, @NonNull ImageView ivAudioCoverBg) {
    this.rootView = rootView;
    this.ivAudioCoverAlbum = ivAudioCoverAlbum;
    this.ivAudioCoverBg = ivAudioCoverBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_audio_cover, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_audio_cover_album;
      // The album view is looked up first, so its id is the one reported when both views are
      // absent.
      CircleImageView ivAudioCoverAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCoverAlbum == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover_bg;
      ImageView ivAudioCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCoverBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAudioCoverBinding((ConstraintLayout) rootView, ivAudioCoverAlbum,
          ivAudioCoverBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
