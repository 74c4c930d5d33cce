/*
 * Wraps the rv_same_scene layout in an object holding its ConstraintLayout root and four named
 * child views as non-null, typed references. The inflate overloads inflate the layout and delegate
 * to bind, which may also be called on an existing root and is the only caller of the private
 * constructor. bind throws on the first missing id, so each instance has all four views.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class RvSameSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSameSceneSentence;

  @NonNull
  public final TextView tvSameSceneTitle;

  @NonNull
  public final TextView tvWordDisplaySource;

  @NonNull
  public final View viewSameSceneItemSplit;

  private RvSameSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSameSceneSentence, @NonNull TextView tvSameSceneTitle,
      @NonNull TextView tvWordDisplaySource, @NonNull View viewSameSceneItemSplit) {
    this.rootView = rootView;
    this.tvSameSceneSentence = tvSameSceneSentence;
    this.tvSameSceneTitle = tvSameSceneTitle;
    this.tvWordDisplaySource = tvWordDisplaySource;
    this.viewSameSceneItemSplit = viewSameSceneItemSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSameSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSameSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below so that bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.rv_same_scene, parent, false);
    // With this flag set a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSameSceneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The four lookups run in this order; for example, if tv_same_scene_title is absent, the
      // sentence view has already been found, the block exits with that id, and the last two ids
      // are not checked.
      id = R.id.tv_same_scene_sentence;
      TextView tvSameSceneSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSameSceneSentence == null) {
        break missingId;
      }

      id = R.id.tv_same_scene_title;
      TextView tvSameSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSameSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_display_source;
      TextView tvWordDisplaySource = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplaySource == null) {
        break missingId;
      }

      id = R.id.view_same_scene_item_split;
      View viewSameSceneItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSameSceneItemSplit == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast requires a ConstraintLayout root.
      return new RvSameSceneBinding((ConstraintLayout) rootView, tvSameSceneSentence,
          tvSameSceneTitle, tvWordDisplaySource, viewSameSceneItemSplit);
    }
    // Turns the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
