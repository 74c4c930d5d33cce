/*
 * Binds the fragment_recent layout to typed fields, so callers reach its six named children
 * without looking them up by id. Both inflate overloads build the view tree and pass it to bind,
 * and a caller that already holds an inflated tree can call bind directly. bind finds every child
 * and throws on the first one absent, naming it. Only then does it run the private constructor, so
 * each field of a returned binding is non-null and fixed for the binding's life.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentInput;

  @NonNull
  public final EditText etRecentInput;

  @NonNull
  public final ImageView ivRecentInputClear;

  @NonNull
  public final RecyclerView rvRecentContent;

  @NonNull
  public final TextView tvRecentTap1;

  @NonNull
  public final View viewRecentSplit;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   */
  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecentInput, @NonNull EditText etRecentInput,
      @NonNull ImageView ivRecentInputClear, @NonNull RecyclerView rvRecentContent,
      @NonNull TextView tvRecentTap1, @NonNull View viewRecentSplit) {
    this.rootView = rootView;
    this.clRecentInput = clRecentInput;
    this.etRecentInput = etRecentInput;
    this.ivRecentInputClear = ivRecentInputClear;
    this.rvRecentContent = rvRecentContent;
    this.tvRecentTap1 = tvRecentTap1;
    this.viewRecentSplit = viewRecentSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attachToParent is false
    // because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own root
    // rather than parent; a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_recent_input;
      ConstraintLayout clRecentInput = ViewBindings.findChildViewById(rootView, id);
      if (clRecentInput == null) {
        break missingId;
      }

      id = R.id.et_recent_input;
      EditText etRecentInput = ViewBindings.findChildViewById(rootView, id);
      if (etRecentInput == null) {
        break missingId;
      }

      id = R.id.iv_recent_input_clear;
      ImageView ivRecentInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentInputClear == null) {
        break missingId;
      }

      id = R.id.rv_recent_content;
      RecyclerView rvRecentContent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentContent == null) {
        break missingId;
      }

      id = R.id.tv_recent_tap1;
      TextView tvRecentTap1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTap1 == null) {
        break missingId;
      }

      id = R.id.view_recent_split;
      View viewRecentSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentSplit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRecentBinding((ConstraintLayout) rootView, clRecentInput, etRecentInput,
          ivRecentInputClear, rvRecentContent, tvRecentTap1, viewRecentSplit);
    }
    // Reached only by a break, so id holds the first id in lookup order with no match: if both the
    // text field and the list were absent, the text field's id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
