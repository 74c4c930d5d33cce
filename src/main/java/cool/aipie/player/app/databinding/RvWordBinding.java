/*
 * Wraps the rv_word layout in an object holding its ConstraintLayout root and three named child
 * views as non-null, typed references. Both inflate overloads end in bind, which also accepts a
 * root inflated elsewhere. bind checks the three ids in order and throws a NullPointerException
 * naming the first one missing, so a returned binding has no null fields.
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

public final class RvWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWordsItemsTitle;

  @NonNull
  public final TextView tvWordsItemsTranslate;

  @NonNull
  public final View viewWordsItemsSplit;

  private RvWordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvWordsItemsTitle,
      @NonNull TextView tvWordsItemsTranslate, @NonNull View viewWordsItemsSplit) {
    this.rootView = rootView;
    this.tvWordsItemsTitle = tvWordsItemsTitle;
    this.tvWordsItemsTranslate = tvWordsItemsTranslate;
    this.viewWordsItemsSplit = viewWordsItemsSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is what bind receives; the
    // attach flag is handled separately below.
    View root = inflater.inflate(R.layout.rv_word, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // If tv_words_items_title is missing, the block exits at this first step, and neither of the
      // other ids is looked up.
      id = R.id.tv_words_items_title;
      TextView tvWordsItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsItemsTitle == null) {
        break missingId;
      }

      id = R.id.tv_words_items_translate;
      TextView tvWordsItemsTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsItemsTranslate == null) {
        break missingId;
      }

      id = R.id.view_words_items_split;
      View viewWordsItemsSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewWordsItemsSplit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new RvWordBinding((ConstraintLayout) rootView, tvWordsItemsTitle, tvWordsItemsTranslate,
          viewWordsItemsSplit);
    }
    // The id from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
