/*
 * Wraps the favour fragment layout: a root ConstraintLayout with one required RecyclerView.
 * inflate creates the tree and passes it to bind. bind either returns a binding holding both views
 * or throws NullPointerException naming the list's id.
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
 * A {@link ViewBinding ViewBinding} of {@code layout/fragment_favour.xml}.
 */
public final class FragmentFavourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFavourContent;

  private FragmentFavourBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFavourContent) {
    this.rootView = rootView;
    this.rvFavourContent = rvFavourContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavourBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from rv_favour_content being absent, so the
    // message always names that id.
    missingId: {
      id = R.id.rv_favour_content;
      RecyclerView rvFavourContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFavourContent == null) {
        break missingId;
      }

      // Casts rootView, so the layout root must be a ConstraintLayout.
      return new FragmentFavourBinding((ConstraintLayout) rootView, rvFavourContent);
    }
    // Maps the int id to its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
