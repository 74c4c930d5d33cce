/*
 * Wraps the rv_online_subtitle layout in an object holding its ConstraintLayout root and four
 * named child views as non-null, typed references. Callers either inflate through one of the two
 * overloads, which both end in bind, or call bind directly on an existing root. bind stops at the
 * first id it cannot find and throws a NullPointerException naming it, so it never returns a
 * partly filled binding.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class RvOnlineSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View clOnlineSubtitleItemSpilt;

  @NonNull
  public final TextView tvOnlineSubtitleItemSource;

  @NonNull
  public final TextView tvOnlineSubtitleItemTitle;

  /**
   * The lookup result is assigned as a LinearLayout, so the view with this id must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout wllOnlineSubtitleItemContainer;

  private RvOnlineSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clOnlineSubtitleItemSpilt, @NonNull TextView tvOnlineSubtitleItemSource,
      @NonNull TextView tvOnlineSubtitleItemTitle,
      @NonNull LinearLayout wllOnlineSubtitleItemContainer) {
    this.rootView = rootView;
    this.clOnlineSubtitleItemSpilt = clOnlineSubtitleItemSpilt;
    this.tvOnlineSubtitleItemSource = tvOnlineSubtitleItemSource;
    this.tvOnlineSubtitleItemTitle = tvOnlineSubtitleItemTitle;
    this.wllOnlineSubtitleItemContainer = wllOnlineSubtitleItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOnlineSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOnlineSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent only informs the layout params, and attaching is done
    // below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.rv_online_subtitle, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOnlineSubtitleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checked first, so if both this view and the title were absent, only this id would appear
      // in the exception.
      id = R.id.cl_online_subtitle_item_spilt;
      View clOnlineSubtitleItemSpilt = ViewBindings.findChildViewById(rootView, id);
      if (clOnlineSubtitleItemSpilt == null) {
        break missingId;
      }

      id = R.id.tv_online_subtitle_item_source;
      TextView tvOnlineSubtitleItemSource = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubtitleItemSource == null) {
        break missingId;
      }

      id = R.id.tv_online_subtitle_item_title;
      TextView tvOnlineSubtitleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubtitleItemTitle == null) {
        break missingId;
      }

      id = R.id.wll_online_subtitle_item_container;
      LinearLayout wllOnlineSubtitleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (wllOnlineSubtitleItemContainer == null) {
        break missingId;
      }

      // Reached once all four lookups have succeeded; the root must be a ConstraintLayout or the
      // cast fails.
      return new RvOnlineSubtitleBinding((ConstraintLayout) rootView, clOnlineSubtitleItemSpilt,
          tvOnlineSubtitleItemSource, tvOnlineSubtitleItemTitle, wllOnlineSubtitleItemContainer);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
