/*
 * Wraps one row of the sent-to-kitchen list. bind() finds the title TextView under the given root
 * and stores it with the root. If no view has the title ID, bind() throws an exception naming that
 * ID.
 */
package ru.lanterix.qrqueue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.lanterix.qrqueue.R;

/**
 * What view binding generates for main_fragment_sent_to_kitchen_item.xml (written by hand: no Gradle runs here).
 */
public final class MainFragmentSentToKitchenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private MainFragmentSentToKitchenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSentToKitchenItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the board binding, the root is cast only after the title is found. A missing title
      // is therefore reported before a root of the wrong type would be.
      return new MainFragmentSentToKitchenItemBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
