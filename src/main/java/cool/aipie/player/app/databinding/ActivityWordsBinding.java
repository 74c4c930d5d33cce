/*
 * Binds the words screen: it keeps the root ConstraintLayout plus a FrameLayout container, a
 * SimpleActionBar, a divider view and a WordDisplayView, all of them required. inflate creates the
 * tree from the layout resource and always finishes by calling bind. bind can also be used on a
 * tree inflated elsewhere; it searches ids in field order and stops at the first one that is
 * absent.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.words.WordDisplayView;

/**
 * A {@link ViewBinding ViewBinding} of {@code layout/activity_words.xml}.
 */
public final class ActivityWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWordsContainer;

  @NonNull
  public final SimpleActionBar sabWordsActionbar;

  @NonNull
  public final View viewWordsSplit;

  /**
   * Typed as WordDisplayView, so the layout must declare that class under wdv_words for the cast
   * in bind to succeed.
   */
  @NonNull
  public final WordDisplayView wdvWords;

  private ActivityWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWordsContainer, @NonNull SimpleActionBar sabWordsActionbar,
      @NonNull View viewWordsSplit, @NonNull WordDisplayView wdvWords) {
    this.rootView = rootView;
    this.flWordsContainer = flWordsContainer;
    this.sabWordsActionbar = sabWordsActionbar;
    this.viewWordsSplit = viewWordsSplit;
    this.wdvWords = wdvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for the parent's layout type without
    // adding it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the error path, with id still holding
    // the failing lookup.
    missingId: {
      id = R.id.fl_words_container;
      FrameLayout flWordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWordsContainer == null) {
        break missingId;
      }

      id = R.id.sab_words_actionbar;
      SimpleActionBar sabWordsActionbar = ViewBindings.findChildViewById(rootView, id);
      if (sabWordsActionbar == null) {
        break missingId;
      }

      id = R.id.view_words_split;
      View viewWordsSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewWordsSplit == null) {
        break missingId;
      }

      id = R.id.wdv_words;
      WordDisplayView wdvWords = ViewBindings.findChildViewById(rootView, id);
      if (wdvWords == null) {
        break missingId;
      }

      // All four children were found non-null; the only remaining failure here is the cast of
      // rootView to ConstraintLayout.
      return new ActivityWordsBinding((ConstraintLayout) rootView, flWordsContainer,
          sabWordsActionbar, viewWordsSplit, wdvWords);
    }
    // If, say, fl_words_container is found but sab_words_actionbar is not, id holds
    // R.id.sab_words_actionbar here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
