/*
 * Gives typed access to the twelve required views of the activity_main layout: five Buttons, an
 * ImageView, a LinearLayout and five TextViews, all under a ConstraintLayout root. Both inflate
 * methods build the hierarchy and hand it to bind, which can also be called on an existing root.
 * bind looks up the ids one by one and builds the binding only if all of them are found; otherwise
 * it throws, naming the first missing one. Fields are final and set once, so a binding keeps
 * pointing at the view tree it was built from.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root given to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMainAbout;

  @NonNull
  public final Button btnMainExit;

  @NonNull
  public final Button btnMainPlayVideo;

  @NonNull
  public final Button btnMainSetting;

  @NonNull
  public final Button btnMainWords;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final LinearLayout llMainBtns;

  @NonNull
  public final TextView tvMainAtt1;

  @NonNull
  public final TextView tvMainAtt2;

  @NonNull
  public final TextView tvMainDebug;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMainVer;

  /**
   * Takes the root and the twelve views in the same order bind finds them. Each argument is stored
   * as is, with no checks, because bind has already ruled out nulls.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMainAbout,
      @NonNull Button btnMainExit, @NonNull Button btnMainPlayVideo, @NonNull Button btnMainSetting,
      @NonNull Button btnMainWords, @NonNull ImageView ivMainIcon,
      @NonNull LinearLayout llMainBtns, @NonNull TextView tvMainAtt1, @NonNull TextView tvMainAtt2,
      @NonNull TextView tvMainDebug, @NonNull TextView tvMainTitle, @NonNull TextView tvMainVer) {
    this.rootView = rootView;
    this.btnMainAbout = btnMainAbout;
    this.btnMainExit = btnMainExit;
    this.btnMainPlayVideo = btnMainPlayVideo;
    this.btnMainSetting = btnMainSetting;
    this.btnMainWords = btnMainWords;
    this.ivMainIcon = ivMainIcon;
    this.llMainBtns = llMainBtns;
    this.tvMainAtt1 = tvMainAtt1;
    this.tvMainAtt2 = tvMainAtt2;
    this.tvMainDebug = tvMainDebug;
    this.tvMainTitle = tvMainTitle;
    this.tvMainVer = tvMainVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and the inflated root comes back detached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields, so if btn_main_about and tv_main_ver are both
      // missing, the message names btn_main_about. A view that exists under the id but has an
      // unexpected class fails at this assignment with ClassCastException, because the generic
      // result is cast to Button.
      id = R.id.btn_main_about;
      Button btnMainAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAbout == null) {
        break missingId;
      }

      id = R.id.btn_main_exit;
      Button btnMainExit = ViewBindings.findChildViewById(rootView, id);
      if (btnMainExit == null) {
        break missingId;
      }

      id = R.id.btn_main_play_video;
      Button btnMainPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPlayVideo == null) {
        break missingId;
      }

      id = R.id.btn_main_setting;
      Button btnMainSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnMainSetting == null) {
        break missingId;
      }

      id = R.id.btn_main_words;
      Button btnMainWords = ViewBindings.findChildViewById(rootView, id);
      if (btnMainWords == null) {
        break missingId;
      }

      id = R.id.iv_main_icon;
      ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.ll_main_btns;
      LinearLayout llMainBtns = ViewBindings.findChildViewById(rootView, id);
      if (llMainBtns == null) {
        break missingId;
      }

      id = R.id.tv_main_att1;
      TextView tvMainAtt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAtt1 == null) {
        break missingId;
      }

      id = R.id.tv_main_att2;
      TextView tvMainAtt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAtt2 == null) {
        break missingId;
      }

      id = R.id.tv_main_debug;
      TextView tvMainDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDebug == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_ver;
      TextView tvMainVer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVer == null) {
        break missingId;
      }

      // Every local is non-null at this point. Casting rootView assumes the layout root is a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnMainAbout, btnMainExit,
          btnMainPlayVideo, btnMainSetting, btnMainWords, ivMainIcon, llMainBtns, tvMainAtt1,
          tvMainAtt2, tvMainDebug, tvMainTitle, tvMainVer);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/entry,
    // for example "<package>:id/tv_main_debug".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a layout lacking, say, tv_main_ver is reported by id
    // here instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
