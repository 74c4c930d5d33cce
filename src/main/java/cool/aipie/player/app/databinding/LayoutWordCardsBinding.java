/*
 * Keeps direct references to the child views of layout_word_cards so callers reach them without
 * repeated id lookups. Both inflate methods end in bind, and bind can also be called on a view
 * tree that is already inflated. bind resolves eight child ids in a fixed order and builds the
 * binding only when every one is found; otherwise it throws, naming the first id that failed. All
 * fields are final, so each keeps pointing at the view found at bind time.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.player.app.R;

public final class LayoutWordCardsBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. bind casts the incoming view to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWordCardHeader;

  @NonNull
  public final View clWordCardSplit;

  @NonNull
  public final LinearLayout llWordCard;

  @NonNull
  public final ProgressBar pbWordCard;

  @NonNull
  public final TextView tvWordCardMore;

  @NonNull
  public final TextView tvWordCardNoWord;

  @NonNull
  public final TextView tvWordCardShow;

  @NonNull
  public final TextView tvWordCardTitle;

  private LayoutWordCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWordCardHeader, @NonNull View clWordCardSplit,
      @NonNull LinearLayout llWordCard, @NonNull ProgressBar pbWordCard,
      @NonNull TextView tvWordCardMore, @NonNull TextView tvWordCardNoWord,
      @NonNull TextView tvWordCardShow, @NonNull TextView tvWordCardTitle) {
    this.rootView = rootView;
    this.clWordCardHeader = clWordCardHeader;
    this.clWordCardSplit = clWordCardSplit;
    this.llWordCard = llWordCard;
    this.pbWordCard = pbWordCard;
    this.tvWordCardMore = tvWordCardMore;
    this.tvWordCardNoWord = tvWordCardNoWord;
    this.tvWordCardShow = tvWordCardShow;
    this.tvWordCardTitle = tvWordCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, still supplies layout
    // params. Adding the view by hand below keeps root as the layout's own top view rather than
    // the parent, which is what bind needs. With attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_word_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookup order decides which id gets reported. If ll_word_card and tv_word_card_title are
    // both absent, the block is left at the ll_word_card check, and only that id appears in the
    // message.
    missingId: {
      id = R.id.cl_word_card_header;
      ConstraintLayout clWordCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (clWordCardHeader == null) {
        break missingId;
      }

      id = R.id.cl_word_card_split;
      View clWordCardSplit = ViewBindings.findChildViewById(rootView, id);
      if (clWordCardSplit == null) {
        break missingId;
      }

      id = R.id.ll_word_card;
      LinearLayout llWordCard = ViewBindings.findChildViewById(rootView, id);
      if (llWordCard == null) {
        break missingId;
      }

      id = R.id.pb_word_card;
      ProgressBar pbWordCard = ViewBindings.findChildViewById(rootView, id);
      if (pbWordCard == null) {
        break missingId;
      }

      id = R.id.tv_word_card_more;
      TextView tvWordCardMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCardMore == null) {
        break missingId;
      }

      id = R.id.tv_word_card_no_word;
      TextView tvWordCardNoWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCardNoWord == null) {
        break missingId;
      }

      id = R.id.tv_word_card_show;
      TextView tvWordCardShow = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCardShow == null) {
        break missingId;
      }

      id = R.id.tv_word_card_title;
      TextView tvWordCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCardTitle == null) {
        break missingId;
      }

      return new LayoutWordCardsBinding((ConstraintLayout) rootView, clWordCardHeader,
          clWordCardSplit, llWordCard, pbWordCard, tvWordCardMore, tvWordCardNoWord, tvWordCardShow,
          tvWordCardTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, for example
    // cool.aipie.player.app:id/pb_word_card, so the exception names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
