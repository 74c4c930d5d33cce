/*
 * Binds the fragment_words_list layout and holds ten children: a RecyclerView, a
 * SmartRefreshLayout, a LinearLayout, ImageView and TextView for each of filter and sort, one more
 * LinearLayout and a plain View. Callers either inflate through an overload, which hands the new
 * tree to bind, or call bind on a tree they already have. bind looks the children up one at a time
 * in a fixed order and throws on the first one absent. A returned binding therefore never holds a
 * null field, and its views never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cool.aipie.player.app.R;

public final class FragmentWordsListBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clWordsListSelect;

  @NonNull
  public final ImageView ivWordsListFilter;

  @NonNull
  public final ImageView ivWordsListSort;

  @NonNull
  public final LinearLayout llWordsListFilter;

  @NonNull
  public final LinearLayout llWordsListSort;

  @NonNull
  public final RecyclerView rvWordsListContainer;

  @NonNull
  public final SmartRefreshLayout srlWordsListRefresh;

  @NonNull
  public final TextView tvWordsListFilter;

  @NonNull
  public final TextView tvWordsListSort;

  @NonNull
  public final View viewWordsListSplit1;

  private FragmentWordsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clWordsListSelect, @NonNull ImageView ivWordsListFilter,
      @NonNull ImageView ivWordsListSort, @NonNull LinearLayout llWordsListFilter,
      @NonNull LinearLayout llWordsListSort, @NonNull RecyclerView rvWordsListContainer,
      @NonNull SmartRefreshLayout srlWordsListRefresh, @NonNull TextView tvWordsListFilter,
      @NonNull TextView tvWordsListSort, @NonNull View viewWordsListSplit1) {
    this.rootView = rootView;
    this.clWordsListSelect = clWordsListSelect;
    this.ivWordsListFilter = ivWordsListFilter;
    this.ivWordsListSort = ivWordsListSort;
    this.llWordsListFilter = llWordsListFilter;
    this.llWordsListSort = llWordsListSort;
    this.rvWordsListContainer = rvWordsListContainer;
    this.srlWordsListRefresh = srlWordsListRefresh;
    this.tvWordsListFilter = tvWordsListFilter;
    this.tvWordsListSort = tvWordsListSort;
    this.viewWordsListSplit1 = viewWordsListSplit1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself; a non-null parent
    // only lends layout params here.
    View root = inflater.inflate(R.layout.fragment_words_list, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these ten lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.cl_words_list_select;
      LinearLayout clWordsListSelect = ViewBindings.findChildViewById(rootView, id);
      if (clWordsListSelect == null) {
        break missingId;
      }

      id = R.id.iv_words_list_filter;
      ImageView ivWordsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivWordsListFilter == null) {
        break missingId;
      }

      id = R.id.iv_words_list_sort;
      ImageView ivWordsListSort = ViewBindings.findChildViewById(rootView, id);
      if (ivWordsListSort == null) {
        break missingId;
      }

      id = R.id.ll_words_list_filter;
      LinearLayout llWordsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (llWordsListFilter == null) {
        break missingId;
      }

      id = R.id.ll_words_list_sort;
      LinearLayout llWordsListSort = ViewBindings.findChildViewById(rootView, id);
      if (llWordsListSort == null) {
        break missingId;
      }

      id = R.id.rv_words_list_container;
      RecyclerView rvWordsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvWordsListContainer == null) {
        break missingId;
      }

      id = R.id.srl_words_list_refresh;
      SmartRefreshLayout srlWordsListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlWordsListRefresh == null) {
        break missingId;
      }

      id = R.id.tv_words_list_filter;
      TextView tvWordsListFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsListFilter == null) {
        break missingId;
      }

      id = R.id.tv_words_list_sort;
      TextView tvWordsListSort = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsListSort == null) {
        break missingId;
      }

      id = R.id.view_words_list_split1;
      View viewWordsListSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWordsListSplit1 == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException instead of returning.
      return new FragmentWordsListBinding((ConstraintLayout) rootView, clWordsListSelect,
          ivWordsListFilter, ivWordsListSort, llWordsListFilter, llWordsListSort,
          rvWordsListContainer, srlWordsListRefresh, tvWordsListFilter, tvWordsListSort,
          viewWordsListSplit1);
    }
    // id still holds the lookup that broke out. With the sort icon and the refresh layout both
    // absent, the sort icon is checked third and the refresh layout seventh, so the sort icon's
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
