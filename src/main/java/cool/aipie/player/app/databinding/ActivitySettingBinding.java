/*
 * Binds the activity_setting layout: a ConstraintLayout root holding a SimpleActionBar, a
 * ScrollView and a SettingView. Both inflate methods create the tree and pass it to bind, which
 * looks up these three ids in order. If any lookup returns null, bind throws, naming the first
 * missing id.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.setting.SettingView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar sabSettingActionbar;

  @NonNull
  public final ScrollView svSetting;

  @NonNull
  public final SettingView svSettingMain;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar sabSettingActionbar, @NonNull ScrollView svSetting,
      @NonNull SettingView svSettingMain) {
    this.rootView = rootView;
    this.sabSettingActionbar = sabSettingActionbar;
    this.svSetting = svSetting;
    this.svSettingMain = svSettingMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the new root. With attachToParent
    // true, the code adds the root to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sab_setting_actionbar;
      SimpleActionBar sabSettingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (sabSettingActionbar == null) {
        break missingId;
      }

      // sv_setting and sv_setting_main are separate ids and each must be present; the ScrollView
      // is checked before the SettingView.
      id = R.id.sv_setting;
      ScrollView svSetting = ViewBindings.findChildViewById(rootView, id);
      if (svSetting == null) {
        break missingId;
      }

      id = R.id.sv_setting_main;
      SettingView svSettingMain = ViewBindings.findChildViewById(rootView, id);
      if (svSettingMain == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, sabSettingActionbar, svSetting,
          svSettingMain);
    }
    // For a layout missing only sv_setting_main, the first two lookups pass and the message names
    // "<package>:id/sv_setting_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
