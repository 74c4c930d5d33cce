/*
 * Wraps the subtitle selector screen's root ConstraintLayout and exposes its ten required child
 * views as final fields: four buttons, a LinearLayout button row, a SimpleActionBar, a
 * SettingView, two text views and a divider view. A caller gets an instance from inflate, which
 * builds the view tree from the layout resource and then hands the root to bind, or by calling
 * bind directly on a tree that already exists. bind resolves every child by resource id before it
 * constructs anything, so a returned binding never holds a null view. The private constructor only
 * stores the references.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.setting.SettingView;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/activity_subtitle_selector.xml}.
 */
public final class ActivitySubtitleSelectorBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubtitleSelectorCancel;

  @NonNull
  public final Button btnSubtitleSelectorConfirm;

  @NonNull
  public final Button btnSubtitleSelectorLocal;

  @NonNull
  public final Button btnSubtitleSelectorOnline;

  @NonNull
  public final LinearLayout llSubtitleSelectorBtns;

  @NonNull
  public final SimpleActionBar sabSubtitleSelectorActionbar;

  @NonNull
  public final SettingView svSubtitleSelectorOffset;

  @NonNull
  public final TextView tvSubtitleSelectorPath;

  @NonNull
  public final TextView tvSubttileSelectorTitle;

  @NonNull
  public final View viewSubtitleSelectorSplit1;

  private ActivitySubtitleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubtitleSelectorCancel, @NonNull Button btnSubtitleSelectorConfirm,
      @NonNull Button btnSubtitleSelectorLocal, @NonNull Button btnSubtitleSelectorOnline,
      @NonNull LinearLayout llSubtitleSelectorBtns,
      @NonNull SimpleActionBar sabSubtitleSelectorActionbar,
      @NonNull SettingView svSubtitleSelectorOffset, @NonNull TextView tvSubtitleSelectorPath,
      @NonNull TextView tvSubttileSelectorTitle, @NonNull View viewSubtitleSelectorSplit1) {
    this.rootView = rootView;
    this.btnSubtitleSelectorCancel = btnSubtitleSelectorCancel;
    this.btnSubtitleSelectorConfirm = btnSubtitleSelectorConfirm;
    this.btnSubtitleSelectorLocal = btnSubtitleSelectorLocal;
    this.btnSubtitleSelectorOnline = btnSubtitleSelectorOnline;
    this.llSubtitleSelectorBtns = llSubtitleSelectorBtns;
    this.sabSubtitleSelectorActionbar = sabSubtitleSelectorActionbar;
    this.svSubtitleSelectorOffset = svSubtitleSelectorOffset;
    this.tvSubtitleSelectorPath = tvSubtitleSelectorPath;
    this.tvSubttileSelectorTitle = tvSubttileSelectorTitle;
    this.viewSubtitleSelectorSplit1 = viewSubtitleSelectorSplit1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater turns no layout_ attributes on the layout's root element into
    // layout params, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubtitleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type without attaching. Attaching is done separately with addView, so bind always
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_subtitle_selector, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubtitleSelectorBinding bind(@NonNull View rootView) {
    // Each step assigns this before its lookup, so after a break out of missingId it holds exactly
    // the id that was not found.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break from
    // one of the null checks.
    missingId: {
      id = R.id.btn_subtitle_selector_cancel;
      // findChildViewById is generic, so assigning the result to Button casts it. A view of
      // another class carrying this id throws ClassCastException here instead of reaching the null
      // check.
      Button btnSubtitleSelectorCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleSelectorCancel == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_selector_confirm;
      Button btnSubtitleSelectorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleSelectorConfirm == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_selector_local;
      Button btnSubtitleSelectorLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleSelectorLocal == null) {
        break missingId;
      }

      id = R.id.btn_subtitle_selector_online;
      Button btnSubtitleSelectorOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleSelectorOnline == null) {
        break missingId;
      }

      id = R.id.ll_subtitle_selector_btns;
      LinearLayout llSubtitleSelectorBtns = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitleSelectorBtns == null) {
        break missingId;
      }

      id = R.id.sab_subtitle_selector_actionbar;
      SimpleActionBar sabSubtitleSelectorActionbar = ViewBindings.findChildViewById(rootView, id);
      if (sabSubtitleSelectorActionbar == null) {
        break missingId;
      }

      id = R.id.sv_subtitle_selector_offset;
      SettingView svSubtitleSelectorOffset = ViewBindings.findChildViewById(rootView, id);
      if (svSubtitleSelectorOffset == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_selector_path;
      TextView tvSubtitleSelectorPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSelectorPath == null) {
        break missingId;
      }

      id = R.id.tv_subttile_selector_title;
      TextView tvSubttileSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubttileSelectorTitle == null) {
        break missingId;
      }

      id = R.id.view_subtitle_selector_split1;
      View viewSubtitleSelectorSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitleSelectorSplit1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; bind on any other
      // view type throws ClassCastException.
      return new ActivitySubtitleSelectorBinding((ConstraintLayout) rootView,
          btnSubtitleSelectorCancel, btnSubtitleSelectorConfirm, btnSubtitleSelectorLocal,
          btnSubtitleSelectorOnline, llSubtitleSelectorBtns, sabSubtitleSelectorActionbar,
          svSubtitleSelectorOffset, tvSubtitleSelectorPath, tvSubttileSelectorTitle,
          viewSubtitleSelectorSplit1);
    }
    // Lookups run in field order, so the first absent view is the one reported. For example, if
    // btn_subtitle_selector_cancel is found but btn_subtitle_selector_confirm is not, id holds
    // R.id.btn_subtitle_selector_confirm here. getResourceName then gives its full
    // package:type/entry name, ending in id/btn_subtitle_selector_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract of
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
