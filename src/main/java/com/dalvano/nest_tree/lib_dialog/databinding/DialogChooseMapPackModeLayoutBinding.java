/*
 * Binds the dialog_choose_map_pack_mode_layout layout: a LinearLayoutCompat root with three
 * AppCompatTextView children, tvAlbum, tvSource and tvTitle. Inflation and binding are separate
 * entry points. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then call bind. bind checks the three ids in turn and fails fast with a
 * NullPointerException that names the first one absent, so a half-filled binding is never
 * returned.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class DialogChooseMapPackModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogChooseMapPackModeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvSource,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root is typed as LinearLayoutCompat, matching the cast in bind, so callers get the
    // concrete container type without casting.
    return rootView;
  }

  @NonNull
  public static DialogChooseMapPackModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMapPackModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent, which bind
    // depends on. parent, when given, still supplies layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_map_pack_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMapPackModeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tvAlbum;
      // The lookup searches the whole subtree of rootView, so these views may be nested at any
      // depth under the root.
      AppCompatTextView tvAlbum = (AppCompatTextView) rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvSource;
      AppCompatTextView tvSource = (AppCompatTextView) rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // tvTitle is checked last; if tvAlbum or tvSource is missing as well, the exception names
      // that earlier id instead.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayoutCompat.
      return new DialogChooseMapPackModeLayoutBinding((LinearLayoutCompat) rootView, tvAlbum,
          tvSource, tvTitle);
    }
    // id still holds the id whose lookup returned null; getResourceName converts it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
