/*
 * Maps the activity_online_subtitle layout onto seven typed fields under a ConstraintLayout root:
 * a Button, an EditText, a ProgressBar, a RecyclerView, a SimpleActionBar, a TextView and a plain
 * View. Both inflate methods build the hierarchy and delegate to bind, which searches for each id
 * in turn and constructs the binding only once all seven are found. If any is missing, bind throws
 * with the resource name of the first absent id, so an instance never holds a null field.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;

public final class ActivityOnlineSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOnlineSubtitleSearch;

  @NonNull
  public final EditText etOnlineSubtitle;

  @NonNull
  public final ProgressBar pbCommon;

  @NonNull
  public final RecyclerView rvOnlineSubtitle;

  @NonNull
  public final SimpleActionBar sabOnlineSubtitleActionbar;

  @NonNull
  public final TextView tvOnlineSubtitleTap;

  /**
   * Declared as a plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewOnlineSubtitleSplit;

  private ActivityOnlineSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOnlineSubtitleSearch, @NonNull EditText etOnlineSubtitle,
      @NonNull ProgressBar pbCommon, @NonNull RecyclerView rvOnlineSubtitle,
      @NonNull SimpleActionBar sabOnlineSubtitleActionbar, @NonNull TextView tvOnlineSubtitleTap,
      @NonNull View viewOnlineSubtitleSplit) {
    this.rootView = rootView;
    this.btnOnlineSubtitleSearch = btnOnlineSubtitleSearch;
    this.etOnlineSubtitle = etOnlineSubtitle;
    this.pbCommon = pbCommon;
    this.rvOnlineSubtitle = rvOnlineSubtitle;
    this.sabOnlineSubtitleActionbar = sabOnlineSubtitleActionbar;
    this.tvOnlineSubtitleTap = tvOnlineSubtitleTap;
    this.viewOnlineSubtitleSplit = viewOnlineSubtitleSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the return value is the new root; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_online_subtitle, parent, false);
    // parent must be non-null whenever this branch is taken, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_online_subtitle_search;
      Button btnOnlineSubtitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineSubtitleSearch == null) {
        break missingId;
      }

      id = R.id.et_online_subtitle;
      EditText etOnlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etOnlineSubtitle == null) {
        break missingId;
      }

      // pb_common is searched for under this root like the other ids. If the layout lacks it, bind
      // throws naming pb_common even though the earlier lookups succeeded.
      id = R.id.pb_common;
      ProgressBar pbCommon = ViewBindings.findChildViewById(rootView, id);
      if (pbCommon == null) {
        break missingId;
      }

      id = R.id.rv_online_subtitle;
      RecyclerView rvOnlineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineSubtitle == null) {
        break missingId;
      }

      id = R.id.sab_online_subtitle_actionbar;
      SimpleActionBar sabOnlineSubtitleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (sabOnlineSubtitleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_online_subtitle_tap;
      TextView tvOnlineSubtitleTap = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSubtitleTap == null) {
        break missingId;
      }

      // Last check, so a failure here means all six earlier lookups succeeded.
      id = R.id.view_online_subtitle_split;
      View viewOnlineSubtitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineSubtitleSplit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOnlineSubtitleBinding((ConstraintLayout) rootView,
          btnOnlineSubtitleSearch, etOnlineSubtitle, pbCommon, rvOnlineSubtitle,
          sabOnlineSubtitleActionbar, tvOnlineSubtitleTap, viewOnlineSubtitleSplit);
    }
    // Example: if et_online_subtitle were missing, id would hold that id and the message would end
    // with "<package>:id/et_online_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
