/*
 * Binds the act_about layout, whose root is a LinearLayoutCompat, and exposes its one required
 * text view, tvCurrentVersionName. bind throws if that view is absent from the inflated tree.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCurrentVersionName;

  private ActAboutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCurrentVersionName) {
    this.rootView = rootView;
    this.tvCurrentVersionName = tvCurrentVersionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false the root is returned
   * unattached.
   */
  @NonNull
  public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, bind checks it directly and throws on the spot instead of using a
   * labeled block.
   */
  @NonNull
  public static ActAboutBinding bind(@NonNull View rootView) {
    int id = R.id.tvCurrentVersionName;
    AppCompatTextView tvCurrentVersionName = rootView.findViewById(id);
    if (tvCurrentVersionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat or this cast throws ClassCastException, even though
    // the text view was found.
    return new ActAboutBinding((LinearLayoutCompat) rootView, tvCurrentVersionName);
  }
}
