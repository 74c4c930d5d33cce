/*
 * Gives typed access to a single text view inside a gesture-view layout. inflate inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind either returns a
 * binding holding that text view or throws NullPointerException naming its ID.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutSimpleGestureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSimpleGestureMain;

  private LayoutSimpleGestureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSimpleGestureMain) {
    this.rootView = rootView;
    this.tvSimpleGestureMain = tvSimpleGestureMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleGestureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleGestureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_simple_gesture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleGestureViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // With a single lookup, any break out of this block means tv_simple_gesture_main was not
    // found.
    missingId: {
      id = R.id.tv_simple_gesture_main;
      TextView tvSimpleGestureMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleGestureMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new LayoutSimpleGestureViewBinding((ConstraintLayout) rootView, tvSimpleGestureMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
