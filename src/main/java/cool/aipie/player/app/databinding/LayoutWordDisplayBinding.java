/*
 * Keeps direct references to the thirteen child views of layout_word_display, including one
 * project TagView, beneath a FrameLayout root. A caller gets an instance in one of two ways. The
 * first is an inflate method, which inflates the layout and passes its root to bind. The second is
 * calling bind on a tree it already has. bind looks up each id in declaration order and fails fast
 * on the first one it cannot find, so a binding exists only when the whole set of views is
 * present. The references are fixed at construction and never reassigned.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.layouts.TagView;

public final class LayoutWordDisplayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its declared type matches the FrameLayout cast
   * in bind, so the layout's top element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWordDisplaySentence;

  @NonNull
  public final ImageView ivWordDisplayRead;

  @NonNull
  public final ImageView ivWordDisplaySentenceLast;

  @NonNull
  public final ImageView ivWordDisplaySentenceNext;

  @NonNull
  public final LinearLayout llWordDisplaySentenceBtns;

  @NonNull
  public final TextView tvWordDisplaySentence;

  @NonNull
  public final TextView tvWordDisplaySentencePage;

  @NonNull
  public final TextView tvWordDisplaySentenceTitle;

  @NonNull
  public final TextView tvWordDisplaySource;

  @NonNull
  public final TagView tvWordDisplayTag;

  @NonNull
  public final TextView tvWordDisplayTitle;

  @NonNull
  public final TextView tvWordDisplayTranslate;

  @NonNull
  public final View viewWordDisplaySplit1;

  private LayoutWordDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWordDisplaySentence, @NonNull ImageView ivWordDisplayRead,
      @NonNull ImageView ivWordDisplaySentenceLast, @NonNull ImageView ivWordDisplaySentenceNext,
      @NonNull LinearLayout llWordDisplaySentenceBtns, @NonNull TextView tvWordDisplaySentence,
      @NonNull TextView tvWordDisplaySentencePage, @NonNull TextView tvWordDisplaySentenceTitle,
      @NonNull TextView tvWordDisplaySource, @NonNull TagView tvWordDisplayTag,
      @NonNull TextView tvWordDisplayTitle, @NonNull TextView tvWordDisplayTranslate,
      @NonNull View viewWordDisplaySplit1) {
    this.rootView = rootView;
    this.clWordDisplaySentence = clWordDisplaySentence;
    this.ivWordDisplayRead = ivWordDisplayRead;
    this.ivWordDisplaySentenceLast = ivWordDisplaySentenceLast;
    this.ivWordDisplaySentenceNext = ivWordDisplaySentenceNext;
    this.llWordDisplaySentenceBtns = llWordDisplaySentenceBtns;
    this.tvWordDisplaySentence = tvWordDisplaySentence;
    this.tvWordDisplaySentencePage = tvWordDisplaySentencePage;
    this.tvWordDisplaySentenceTitle = tvWordDisplaySentenceTitle;
    this.tvWordDisplaySource = tvWordDisplaySource;
    this.tvWordDisplayTag = tvWordDisplayTag;
    this.tvWordDisplayTitle = tvWordDisplayTitle;
    this.tvWordDisplayTranslate = tvWordDisplayTranslate;
    this.viewWordDisplaySplit1 = viewWordDisplaySplit1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form: no parent and no attaching. The returned root has no
    // container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so inflate returns the layout's own root, not the parent, and that root is what
    // bind expects. Attaching happens by hand afterwards, so attachToParent true with a null
    // parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_word_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each check overwrites id before the lookup, so when a check fails, id still holds the one
    // that failed. For example, if iv_word_display_read and tv_word_display_title are both absent,
    // the second check breaks out and only iv_word_display_read is reported.
    missingId: {
      id = R.id.cl_word_display_sentence;
      ConstraintLayout clWordDisplaySentence = ViewBindings.findChildViewById(rootView, id);
      if (clWordDisplaySentence == null) {
        break missingId;
      }

      id = R.id.iv_word_display_read;
      ImageView ivWordDisplayRead = ViewBindings.findChildViewById(rootView, id);
      if (ivWordDisplayRead == null) {
        break missingId;
      }

      id = R.id.iv_word_display_sentence_last;
      ImageView ivWordDisplaySentenceLast = ViewBindings.findChildViewById(rootView, id);
      if (ivWordDisplaySentenceLast == null) {
        break missingId;
      }

      id = R.id.iv_word_display_sentence_next;
      ImageView ivWordDisplaySentenceNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWordDisplaySentenceNext == null) {
        break missingId;
      }

      id = R.id.ll_word_display_sentence_btns;
      LinearLayout llWordDisplaySentenceBtns = ViewBindings.findChildViewById(rootView, id);
      if (llWordDisplaySentenceBtns == null) {
        break missingId;
      }

      id = R.id.tv_word_display_sentence;
      TextView tvWordDisplaySentence = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplaySentence == null) {
        break missingId;
      }

      id = R.id.tv_word_display_sentence_page;
      TextView tvWordDisplaySentencePage = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplaySentencePage == null) {
        break missingId;
      }

      id = R.id.tv_word_display_sentence_title;
      TextView tvWordDisplaySentenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplaySentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_display_source;
      TextView tvWordDisplaySource = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplaySource == null) {
        break missingId;
      }

      id = R.id.tv_word_display_tag;
      // findChildViewById is generic, so assigning its result to a TagView local casts it. A view
      // carrying this id that is not a TagView throws ClassCastException here instead of returning
      // null.
      TagView tvWordDisplayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplayTag == null) {
        break missingId;
      }

      id = R.id.tv_word_display_title;
      TextView tvWordDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplayTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_display_translate;
      TextView tvWordDisplayTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordDisplayTranslate == null) {
        break missingId;
      }

      id = R.id.view_word_display_split1;
      View viewWordDisplaySplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWordDisplaySplit1 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast of rootView to FrameLayout is
      // the last point where a wrong tree can fail.
      return new LayoutWordDisplayBinding((FrameLayout) rootView, clWordDisplaySentence,
          ivWordDisplayRead, ivWordDisplaySentenceLast, ivWordDisplaySentenceNext,
          llWordDisplaySentenceBtns, tvWordDisplaySentence, tvWordDisplaySentencePage,
          tvWordDisplaySentenceTitle, tvWordDisplaySource, tvWordDisplayTag, tvWordDisplayTitle,
          tvWordDisplayTranslate, viewWordDisplaySplit1);
    }
    // Converts the failing integer id into its full resource name, for example
    // cool.aipie.player.app:id/tv_word_display_tag, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
