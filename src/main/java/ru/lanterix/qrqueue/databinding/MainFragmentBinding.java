/*
 * Holds typed references to the views of the main board screen. These are the root layout, the
 * full-screen image and video views, and the image card. Each of the two order columns, ready and
 * sent to kitchen, adds its container, list, top and bottom shadow frames and title. bind() looks
 * up each child by ID under the given root, and the private constructor stores them in public
 * final fields. A missing view stops bind() with an exception that names the resource, so no field
 * is left null.
 */
package ru.lanterix.qrqueue.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanterix.qrqueue.R;

/**
 * What view binding generates for main_fragment.xml (written by hand: no Gradle runs here).
 */
public final class MainFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); backgroundLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final ConstraintLayout fullScreenVideoLayout;

  @NonNull
  public final VideoView fullScreenVideoView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout readyLayout;

  @NonNull
  public final RecyclerView readyRecyclerView;

  @NonNull
  public final FrameLayout readyShadowBottomLayout;

  @NonNull
  public final FrameLayout readyShadowTopLayout;

  @NonNull
  public final TextView readyTitleTextView;

  @NonNull
  public final ConstraintLayout sentToKitchenLayout;

  @NonNull
  public final RecyclerView sentToKitchenRecyclerView;

  @NonNull
  public final FrameLayout sentToKitchenShadowBottomLayout;

  @NonNull
  public final FrameLayout sentToKitchenShadowTopLayout;

  @NonNull
  public final TextView sentToKitchenTitleTextView;

  /**
   * Takes the views in field order; only bind() calls it, after every lookup has succeeded.
   */
  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout,
      @NonNull ImageView fullScreenImageView,
      @NonNull ConstraintLayout fullScreenVideoLayout,
      @NonNull VideoView fullScreenVideoView,
      @NonNull CardView imageCardView,
      @NonNull ImageView imageView,
      @NonNull ConstraintLayout readyLayout,
      @NonNull RecyclerView readyRecyclerView,
      @NonNull FrameLayout readyShadowBottomLayout,
      @NonNull FrameLayout readyShadowTopLayout,
      @NonNull TextView readyTitleTextView,
      @NonNull ConstraintLayout sentToKitchenLayout,
      @NonNull RecyclerView sentToKitchenRecyclerView,
      @NonNull FrameLayout sentToKitchenShadowBottomLayout,
      @NonNull FrameLayout sentToKitchenShadowTopLayout,
      @NonNull TextView sentToKitchenTitleTextView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.fullScreenImageView = fullScreenImageView;
    this.fullScreenVideoLayout = fullScreenVideoLayout;
    this.fullScreenVideoView = fullScreenVideoView;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.readyLayout = readyLayout;
    this.readyRecyclerView = readyRecyclerView;
    this.readyShadowBottomLayout = readyShadowBottomLayout;
    this.readyShadowTopLayout = readyShadowTopLayout;
    this.readyTitleTextView = readyTitleTextView;
    this.sentToKitchenLayout = sentToKitchenLayout;
    this.sentToKitchenRecyclerView = sentToKitchenRecyclerView;
    this.sentToKitchenShadowBottomLayout = sentToKitchenShadowBottomLayout;
    this.sentToKitchenShadowTopLayout = sentToKitchenShadowTopLayout;
    this.sentToKitchenTitleTextView = sentToKitchenTitleTextView;
  }

  /**
   * Returns the root passed to bind(); no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException before any ID
   * is checked. All fifteen child IDs must also resolve beneath it.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path; only a
    // complete set of views reaches the return inside it.
    missingId: {
      // The root itself serves as the background layout, so no lookup is made for it and it cannot
      // be missing.
      ConstraintLayout backgroundLayout = (ConstraintLayout) rootView;

      // Lookups run in field order, so the first absent ID is the one reported, even if later ones
      // are absent too.
      id = R.id.fullScreenImageView;
      // findChildViewById searches the root's descendants, not only its direct children, so these
      // views may sit at any depth.
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.fullScreenVideoLayout;
      ConstraintLayout fullScreenVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenVideoView;
      VideoView fullScreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoView == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      ConstraintLayout readyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.readyRecyclerView;
      RecyclerView readyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readyRecyclerView == null) {
        break missingId;
      }

      id = R.id.readyShadowBottomLayout;
      FrameLayout readyShadowBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyShadowBottomLayout == null) {
        break missingId;
      }

      id = R.id.readyShadowTopLayout;
      FrameLayout readyShadowTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyShadowTopLayout == null) {
        break missingId;
      }

      id = R.id.readyTitleTextView;
      TextView readyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (readyTitleTextView == null) {
        break missingId;
      }

      id = R.id.sentToKitchenLayout;
      ConstraintLayout sentToKitchenLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentToKitchenLayout == null) {
        break missingId;
      }

      id = R.id.sentToKitchenRecyclerView;
      RecyclerView sentToKitchenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sentToKitchenRecyclerView == null) {
        break missingId;
      }

      id = R.id.sentToKitchenShadowBottomLayout;
      FrameLayout sentToKitchenShadowBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentToKitchenShadowBottomLayout == null) {
        break missingId;
      }

      id = R.id.sentToKitchenShadowTopLayout;
      FrameLayout sentToKitchenShadowTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentToKitchenShadowTopLayout == null) {
        break missingId;
      }

      id = R.id.sentToKitchenTitleTextView;
      TextView sentToKitchenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sentToKitchenTitleTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. rootView is cast again for the root
      // field, giving the same object as backgroundLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, backgroundLayout, fullScreenImageView, fullScreenVideoLayout, fullScreenVideoView, imageCardView, imageView, readyLayout, readyRecyclerView, readyShadowBottomLayout, readyShadowTopLayout, readyTitleTextView, sentToKitchenLayout, sentToKitchenRecyclerView, sentToKitchenShadowBottomLayout, sentToKitchenShadowTopLayout, sentToKitchenTitleTextView);
    }
    // getResourceName turns the failing integer ID into its readable name. A missing imageView,
    // for example, is reported by a name ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception marks a layout that does not match this binding; a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
