/*
 * Wraps the media fragment layout: a root ConstraintLayout with one required RecyclerView. It
 * follows the same inflate-then-bind path, where inflate creates the tree and bind resolves the
 * list by id or throws.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/fragment_media.xml}.
 */
public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMediaContent;

  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMediaContent) {
    this.rootView = rootView;
    this.rvMediaContent = rvMediaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout's own root,
    // which bind needs; addView attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if it fails, id still holds R.id.rv_media_content for the message.
      id = R.id.rv_media_content;
      RecyclerView rvMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMediaBinding((ConstraintLayout) rootView, rvMediaContent);
    }
    // getResourceName maps the int id to its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
