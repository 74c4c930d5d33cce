/*
 * Wraps the rv_word_card layout in an object holding its ConstraintLayout root and three named
 * child views as non-null, typed references. The inflate overloads inflate the layout and hand the
 * root to bind, which can also be called on a root inflated by other means and is the only path to
 * the private constructor. bind throws a NullPointerException naming the first missing id, so a
 * finished binding has every view.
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

public final class RvWordCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSimilarWordItemTranslation;

  @NonNull
  public final TextView tvSimilarWordItemWord;

  @NonNull
  public final View viewSimilarWordItemSplit;

  private RvWordCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSimilarWordItemTranslation, @NonNull TextView tvSimilarWordItemWord,
      @NonNull View viewSimilarWordItemSplit) {
    this.rootView = rootView;
    this.tvSimilarWordItemTranslation = tvSimilarWordItemTranslation;
    this.tvSimilarWordItemWord = tvSimilarWordItemWord;
    this.viewSimilarWordItemSplit = viewSimilarWordItemSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.rv_word_card, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWordCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The translation view is checked before the word view, so a layout lacking both reports
      // only tv_similar_word_item_translation.
      id = R.id.tv_similar_word_item_translation;
      TextView tvSimilarWordItemTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarWordItemTranslation == null) {
        break missingId;
      }

      id = R.id.tv_similar_word_item_word;
      TextView tvSimilarWordItemWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarWordItemWord == null) {
        break missingId;
      }

      id = R.id.view_similar_word_item_split;
      View viewSimilarWordItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSimilarWordItemSplit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new RvWordCardBinding((ConstraintLayout) rootView, tvSimilarWordItemTranslation,
          tvSimilarWordItemWord, viewSimilarWordItemSplit);
    }
    // getResourceName gives the readable name of the id that failed for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
