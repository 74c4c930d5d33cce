/*
 * Holds typed references to the fourteen required child views of the activity_default_player
 * layout, under a LinearLayout root, so callers reach them without repeated lookups. Callers get
 * an instance in one of two ways: either inflate method builds the hierarchy and ends in bind, or
 * bind is called directly on a root that already exists. bind looks up each required id in a fixed
 * order. It either returns a binding whose fields are all non-null or throws, naming the first id
 * it could not find. Each field is assigned once in the private constructor, and the instance
 * keeps no other state.
 */
package cool.aipie.player.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.aipie.appsdk.layout.SimpleActionBar;
import cool.aipie.player.app.R;
import cool.aipie.player.app.componse.subtitle.SubtitleView;
import cool.aipie.player.app.componse.translate.TranslateView;
import cool.aipie.player.app.componse.translate.annex.WordImageView;
import cool.aipie.player.app.componse.translate.annex.WordSceneView;
import cool.aipie.player.app.componse.translate.annex.WordSimilarView;
import cool.aipie.player.app.componse.translate.annex.WordThesaurusView;
import cool.aipie.player.app.player.engine.display.AudioCoverView;
import cool.aipie.player.app.player.engine.display.PlayerDisplay;
import cool.aipie.player.app.player.engine.display.controller.SimplePlayerController;
import cool.aipie.player.app.player.engine.display.gesture.SimpleGestureView;

public final class ActivityDefaultPlayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of
   * another type fails there with ClassCastException, but only after all fourteen child lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioCoverView acvDefaultPlayerCover;

  @NonNull
  public final FrameLayout flDefaultPlayerDisplay;

  @NonNull
  public final LinearLayout llDefaultPlayerFunc;

  @NonNull
  public final PlayerDisplay pdDefaultPlayerDisplay;

  @NonNull
  public final SimpleActionBar sabDefaultPlayerActionbar;

  @NonNull
  public final SimpleGestureView sgvDefaultPlayerGesture;

  @NonNull
  public final SimplePlayerController spcDefaultPlayerController;

  @NonNull
  public final WordSceneView ssvDefaultPlayerScene;

  @NonNull
  public final ScrollView svDefaultPlayer;

  @NonNull
  public final SubtitleView svDefaultPlayerSubtitle;

  @NonNull
  public final WordSimilarView swvDefaultPlayerSimilar;

  @NonNull
  public final TranslateView tvDefaultPlayerTrainslate;

  @NonNull
  public final WordThesaurusView twvDefaultPlayerThesaurus;

  @NonNull
  public final WordImageView wivDefaultPlayerImage;

  private ActivityDefaultPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AudioCoverView acvDefaultPlayerCover,
      @NonNull FrameLayout flDefaultPlayerDisplay, @NonNull LinearLayout llDefaultPlayerFunc,
      @NonNull PlayerDisplay pdDefaultPlayerDisplay,
      @NonNull SimpleActionBar sabDefaultPlayerActionbar,
      @NonNull SimpleGestureView sgvDefaultPlayerGesture,
      @NonNull SimplePlayerController spcDefaultPlayerController,
      @NonNull WordSceneView ssvDefaultPlayerScene, @NonNull ScrollView svDefaultPlayer,
      @NonNull SubtitleView svDefaultPlayerSubtitle,
      @NonNull WordSimilarView swvDefaultPlayerSimilar,
      @NonNull TranslateView tvDefaultPlayerTrainslate,
      @NonNull WordThesaurusView twvDefaultPlayerThesaurus,
      @NonNull WordImageView wivDefaultPlayerImage) {
    this.rootView = rootView;
    this.acvDefaultPlayerCover = acvDefaultPlayerCover;
    this.flDefaultPlayerDisplay = flDefaultPlayerDisplay;
    this.llDefaultPlayerFunc = llDefaultPlayerFunc;
    this.pdDefaultPlayerDisplay = pdDefaultPlayerDisplay;
    this.sabDefaultPlayerActionbar = sabDefaultPlayerActionbar;
    this.sgvDefaultPlayerGesture = sgvDefaultPlayerGesture;
    this.spcDefaultPlayerController = spcDefaultPlayerController;
    this.ssvDefaultPlayerScene = ssvDefaultPlayerScene;
    this.svDefaultPlayer = svDefaultPlayer;
    this.svDefaultPlayerSubtitle = svDefaultPlayerSubtitle;
    this.swvDefaultPlayerSimilar = swvDefaultPlayerSimilar;
    this.tvDefaultPlayerTrainslate = tvDefaultPlayerTrainslate;
    this.twvDefaultPlayerThesaurus = twvDefaultPlayerThesaurus;
    this.wivDefaultPlayerImage = wivDefaultPlayerImage;
  }

  /**
   * Returns the same view bind received, narrowed to LinearLayout, which meets the ViewBinding
   * contract with a more specific type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityDefaultPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the inflated root rather than the parent. Attaching, when requested, is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_default_player, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // The view is attached before bind runs, so if a lookup fails the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen ids, whether it was just inflated or
   * obtained elsewhere. Each lookup goes through ViewBindings.findChildViewById, and each result
   * is held in a local until the constructor runs.
   */
  @NonNull
  public static ActivityDefaultPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order written here, so when several views are missing only the earliest
      // is reported. For example, with both acv_default_player_cover and fl_default_player_display
      // absent, the message names only acv_default_player_cover.
      id = R.id.acv_default_player_cover;
      AudioCoverView acvDefaultPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (acvDefaultPlayerCover == null) {
        break missingId;
      }

      id = R.id.fl_default_player_display;
      FrameLayout flDefaultPlayerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultPlayerDisplay == null) {
        break missingId;
      }

      id = R.id.ll_default_player_func;
      LinearLayout llDefaultPlayerFunc = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultPlayerFunc == null) {
        break missingId;
      }

      id = R.id.pd_default_player_display;
      PlayerDisplay pdDefaultPlayerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (pdDefaultPlayerDisplay == null) {
        break missingId;
      }

      id = R.id.sab_default_player_actionbar;
      SimpleActionBar sabDefaultPlayerActionbar = ViewBindings.findChildViewById(rootView, id);
      if (sabDefaultPlayerActionbar == null) {
        break missingId;
      }

      id = R.id.sgv_default_player_gesture;
      SimpleGestureView sgvDefaultPlayerGesture = ViewBindings.findChildViewById(rootView, id);
      if (sgvDefaultPlayerGesture == null) {
        break missingId;
      }

      id = R.id.spc_default_player_controller;
      SimplePlayerController spcDefaultPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (spcDefaultPlayerController == null) {
        break missingId;
      }

      id = R.id.ssv_default_player_scene;
      WordSceneView ssvDefaultPlayerScene = ViewBindings.findChildViewById(rootView, id);
      if (ssvDefaultPlayerScene == null) {
        break missingId;
      }

      id = R.id.sv_default_player;
      ScrollView svDefaultPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svDefaultPlayer == null) {
        break missingId;
      }

      id = R.id.sv_default_player_subtitle;
      SubtitleView svDefaultPlayerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (svDefaultPlayerSubtitle == null) {
        break missingId;
      }

      id = R.id.swv_default_player_similar;
      WordSimilarView swvDefaultPlayerSimilar = ViewBindings.findChildViewById(rootView, id);
      if (swvDefaultPlayerSimilar == null) {
        break missingId;
      }

      id = R.id.tv_default_player_trainslate;
      TranslateView tvDefaultPlayerTrainslate = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPlayerTrainslate == null) {
        break missingId;
      }

      id = R.id.twv_default_player_thesaurus;
      WordThesaurusView twvDefaultPlayerThesaurus = ViewBindings.findChildViewById(rootView, id);
      if (twvDefaultPlayerThesaurus == null) {
        break missingId;
      }

      id = R.id.wiv_default_player_image;
      WordImageView wivDefaultPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (wivDefaultPlayerImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityDefaultPlayerBinding((LinearLayout) rootView, acvDefaultPlayerCover,
          flDefaultPlayerDisplay, llDefaultPlayerFunc, pdDefaultPlayerDisplay,
          sabDefaultPlayerActionbar, sgvDefaultPlayerGesture, spcDefaultPlayerController,
          ssvDefaultPlayerScene, svDefaultPlayer, svDefaultPlayerSubtitle, swvDefaultPlayerSimilar,
          tvDefaultPlayerTrainslate, twvDefaultPlayerThesaurus, wivDefaultPlayerImage);
    }
    // Reached only through break, with id holding the lookup that failed. getResourceName turns it
    // into a readable package:type/entry name, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never see a partly filled binding. The message
    // reads like "Missing required view with ID: <package>:id/sab_default_player_actionbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
