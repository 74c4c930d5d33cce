/*
 * Binds the activity_folder_selected layout, a ConstraintLayout root with one required
 * FrameLayout, to typed fields. Both inflate methods create the hierarchy and pass it to bind,
 * which looks up the single id and either returns a binding or throws, naming that id.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class ActivityFolderSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFolderSelectedContainer;

  private ActivityFolderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFolderSelectedContainer) {
    this.rootView = rootView;
    this.flFolderSelectedContainer = flFolderSelectedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_folder_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_folder_selected_container;
      FrameLayout flFolderSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFolderSelectedContainer == null) {
        break missingId;
      }

      // With a single lookup, fl_folder_selected_container is the only id the thrown message can
      // name. The cast requires a ConstraintLayout root.
      return new ActivityFolderSelectedBinding((ConstraintLayout) rootView,
          flFolderSelectedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
