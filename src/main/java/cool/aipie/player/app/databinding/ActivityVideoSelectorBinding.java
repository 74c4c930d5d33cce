/*
 * Holds the video selector screen's root ConstraintLayout and its four required children: back and
 * confirm buttons, a header ConstraintLayout and a title text view. inflate builds the layout
 * resource and hands the root to bind. bind looks each child up by id in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/activity_video_selector.xml}.
 */
public final class ActivityVideoSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVideoSelectorBack;

  @NonNull
  public final Button btnVideoSelectorConfirm;

  @NonNull
  public final ConstraintLayout clVideoSelectorHead;

  @NonNull
  public final TextView tvVideoSelectorTitle;

  private ActivityVideoSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVideoSelectorBack, @NonNull Button btnVideoSelectorConfirm,
      @NonNull ConstraintLayout clVideoSelectorHead, @NonNull TextView tvVideoSelectorTitle) {
    this.rootView = rootView;
    this.btnVideoSelectorBack = btnVideoSelectorBack;
    this.btnVideoSelectorConfirm = btnVideoSelectorConfirm;
    this.clVideoSelectorHead = clVideoSelectorHead;
    this.tvVideoSelectorTitle = tvVideoSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params. attachToParent decides separately
    // whether addView runs, and bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_video_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the return.
    missingId: {
      id = R.id.btn_video_selector_back;
      Button btnVideoSelectorBack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSelectorBack == null) {
        break missingId;
      }

      id = R.id.btn_video_selector_confirm;
      Button btnVideoSelectorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSelectorConfirm == null) {
        break missingId;
      }

      id = R.id.cl_video_selector_head;
      // This nested ConstraintLayout is separate from rootView. Assigning the generic result casts
      // it, so a different view type under this id fails with ClassCastException.
      ConstraintLayout clVideoSelectorHead = ViewBindings.findChildViewById(rootView, id);
      if (clVideoSelectorHead == null) {
        break missingId;
      }

      id = R.id.tv_video_selector_title;
      TextView tvVideoSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSelectorTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; rootView is still cast, so the layout root
      // must be a ConstraintLayout.
      return new ActivityVideoSelectorBinding((ConstraintLayout) rootView, btnVideoSelectorBack,
          btnVideoSelectorConfirm, clVideoSelectorHead, tvVideoSelectorTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing title
    // view gives a name ending in id/tv_video_selector_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
