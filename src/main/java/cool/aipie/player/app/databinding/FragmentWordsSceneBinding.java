/*
 * Binds the fragment_words_scene layout, which holds only a RecyclerView and a SmartRefreshLayout
 * under a ConstraintLayout root. inflate builds the tree and forwards it to bind. bind resolves
 * both children and throws naming the first missing id, so any binding it returns has two non-null
 * views.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.aipie.player.app.R;

public final class FragmentWordsSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWordsSceneContainer;

  @NonNull
  public final SmartRefreshLayout srlWordsSceneRefresh;

  private FragmentWordsSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWordsSceneContainer,
      @NonNull SmartRefreshLayout srlWordsSceneRefresh) {
    this.rootView = rootView;
    this.rvWordsSceneContainer = rvWordsSceneContainer;
    this.srlWordsSceneRefresh = srlWordsSceneRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordsSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own root; attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_words_scene, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordsSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_words_scene_container;
      RecyclerView rvWordsSceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvWordsSceneContainer == null) {
        break missingId;
      }

      id = R.id.srl_words_scene_refresh;
      SmartRefreshLayout srlWordsSceneRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlWordsSceneRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWordsSceneBinding((ConstraintLayout) rootView, rvWordsSceneContainer,
          srlWordsSceneRefresh);
    }
    // If the list is missing, the refresh layout is never looked up, so only the list's id is
    // named even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
