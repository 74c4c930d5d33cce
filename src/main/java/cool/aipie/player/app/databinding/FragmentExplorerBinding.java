/*
 * Binds the explorer fragment layout: a root ConstraintLayout holding a TabLayout and a
 * ViewPager2, both required. inflate builds the tree from the layout resource and delegates to
 * bind. bind resolves the tab layout first and then the pager, throwing on the first one that is
 * missing.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cool.aipie.player.app.R;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/fragment_explorer.xml}.
 */
public final class FragmentExplorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlExplorerTab;

  @NonNull
  public final ViewPager2 vp2ExplorerContent;

  private FragmentExplorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlExplorerTab, @NonNull ViewPager2 vp2ExplorerContent) {
    this.rootView = rootView;
    this.tlExplorerTab = tlExplorerTab;
    this.vp2ExplorerContent = vp2ExplorerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent with attachToRoot false gives the root layout params that
    // fit that container. Only attachToParent decides whether addView then adds it, so a caller
    // whose container adds the view itself passes false.
    View root = inflater.inflate(R.layout.fragment_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab first, then pager, so if both are absent the error names tl_explorer_tab.
    missingId: {
      id = R.id.tl_explorer_tab;
      TabLayout tlExplorerTab = ViewBindings.findChildViewById(rootView, id);
      if (tlExplorerTab == null) {
        break missingId;
      }

      id = R.id.vp2_explorer_content;
      ViewPager2 vp2ExplorerContent = ViewBindings.findChildViewById(rootView, id);
      if (vp2ExplorerContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentExplorerBinding((ConstraintLayout) rootView, tlExplorerTab,
          vp2ExplorerContent);
    }
    // getResourceName resolves the int id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
