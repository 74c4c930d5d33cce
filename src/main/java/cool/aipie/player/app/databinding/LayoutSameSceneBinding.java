/*
 * Binds the layout_same_scene layout, exposing a LinearLayout and a TextView under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind resolves
 * both children in order and throws naming the first missing one; otherwise it returns a binding
 * whose fields never change.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSameSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSameScene;

  @NonNull
  public final TextView tvSameSceneHeader;

  private LayoutSameSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSameScene, @NonNull TextView tvSameSceneHeader) {
    this.rootView = rootView;
    this.llSameScene = llSameScene;
    this.tvSameSceneHeader = tvSameSceneHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.layout_same_scene, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_same_scene;
      LinearLayout llSameScene = ViewBindings.findChildViewById(rootView, id);
      if (llSameScene == null) {
        break missingId;
      }

      id = R.id.tv_same_scene_header;
      TextView tvSameSceneHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSameSceneHeader == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutSameSceneBinding((ConstraintLayout) rootView, llSameScene,
          tvSameSceneHeader);
    }
    // id names the first failed lookup, which here is either the LinearLayout's or the TextView's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
