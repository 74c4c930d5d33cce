/*
 * Binds a layout whose root ConstraintLayout has no children referenced by id, so the binding only
 * exposes getRoot. inflate creates the tree and passes its root to bind, which checks it for null
 * and casts it.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.aipie.player.app.R;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/content_online_subtitle_selector.xml}.
 */
public final class ContentOnlineSubtitleSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentOnlineSubtitleSelectorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOnlineSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOnlineSubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_online_subtitle_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOnlineSubtitleSelectorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only checks are this explicit null
    // test, which throws NullPointerException with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ContentOnlineSubtitleSelectorBinding((ConstraintLayout) rootView);
  }
}
