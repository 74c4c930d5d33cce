/*
 * Binds the files fragment layout: a root ConstraintLayout with cancel and confirm buttons, a left
 * image, a LinearLayoutCompat button row, a RecyclerView for content, a path text view and a
 * divider view. inflate builds the tree from the layout resource and always ends in bind; bind can
 * also wrap a tree inflated elsewhere. It looks up all seven children by id in declaration order.
 * It constructs the binding only once every one is found; otherwise it throws, naming the first
 * missing id.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/fragment_files.xml}.
 */
public final class FragmentFilesBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind casts from the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFolderSelectedCancel;

  @NonNull
  public final Button btnFolderSelectedConfirm;

  @NonNull
  public final ImageView ivFilesLeft;

  @NonNull
  public final LinearLayoutCompat llcFilesButtons;

  @NonNull
  public final RecyclerView rvFilesContent;

  @NonNull
  public final TextView tvFilesPath;

  @NonNull
  public final View viewFilesSplit;

  /**
   * Called only by bind after all seven lookups succeeded, so every field is non-null.
   */
  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFolderSelectedCancel, @NonNull Button btnFolderSelectedConfirm,
      @NonNull ImageView ivFilesLeft, @NonNull LinearLayoutCompat llcFilesButtons,
      @NonNull RecyclerView rvFilesContent, @NonNull TextView tvFilesPath,
      @NonNull View viewFilesSplit) {
    this.rootView = rootView;
    this.btnFolderSelectedCancel = btnFolderSelectedCancel;
    this.btnFolderSelectedConfirm = btnFolderSelectedConfirm;
    this.ivFilesLeft = ivFilesLeft;
    this.llcFilesButtons = llcFilesButtons;
    this.rvFilesContent = rvFilesContent;
    this.tvFilesPath = tvFilesPath;
    this.viewFilesSplit = viewFilesSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root stays detached, and its layout_ attributes get no
    // parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because an attaching inflate would
    // return the parent instead of the layout root. addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_folder_selected_cancel;
      Button btnFolderSelectedCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFolderSelectedCancel == null) {
        break missingId;
      }

      id = R.id.btn_folder_selected_confirm;
      Button btnFolderSelectedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFolderSelectedConfirm == null) {
        break missingId;
      }

      id = R.id.iv_files_left;
      ImageView ivFilesLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesLeft == null) {
        break missingId;
      }

      id = R.id.llc_files_buttons;
      // Assigning the generic lookup result casts it, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      LinearLayoutCompat llcFilesButtons = ViewBindings.findChildViewById(rootView, id);
      if (llcFilesButtons == null) {
        break missingId;
      }

      id = R.id.rv_files_content;
      RecyclerView rvFilesContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFilesContent == null) {
        break missingId;
      }

      id = R.id.tv_files_path;
      TextView tvFilesPath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesPath == null) {
        break missingId;
      }

      id = R.id.view_files_split;
      View viewFilesSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesSplit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentFilesBinding((ConstraintLayout) rootView, btnFolderSelectedCancel,
          btnFolderSelectedConfirm, ivFilesLeft, llcFilesButtons, rvFilesContent, tvFilesPath,
          viewFilesSplit);
    }
    // For example, if the first four children exist but rv_files_content does not, id equals
    // R.id.rv_files_content here and the message ends with id/rv_files_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
