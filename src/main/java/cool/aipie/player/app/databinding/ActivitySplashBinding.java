/*
 * Gives typed access to the activity_splash layout: an ImageView, a LinearLayout and a TextView
 * under a ConstraintLayout root. Both inflate methods build the hierarchy and hand it to bind,
 * which looks up the three ids in order. bind builds the binding only when all three are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashIcon;

  @NonNull
  public final LinearLayout llSplashCenter;

  @NonNull
  public final TextView tvSplashTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplashIcon,
      @NonNull LinearLayout llSplashCenter, @NonNull TextView tvSplashTitle) {
    this.rootView = rootView;
    this.ivSplashIcon = ivSplashIcon;
    this.llSplashCenter = llSplashCenter;
    this.tvSplashTitle = tvSplashTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true. In that case it is added to
    // parent by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both iv_splash_icon and tv_splash_title are missing, the checks stop at iv_splash_icon
      // and only that id is reported.
      id = R.id.iv_splash_icon;
      ImageView ivSplashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashIcon == null) {
        break missingId;
      }

      id = R.id.ll_splash_center;
      LinearLayout llSplashCenter = ViewBindings.findChildViewById(rootView, id);
      if (llSplashCenter == null) {
        break missingId;
      }

      id = R.id.tv_splash_title;
      TextView tvSplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTitle == null) {
        break missingId;
      }

      // The three locals are non-null here. The cast assumes the layout root is a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplashIcon, llSplashCenter,
          tvSplashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
