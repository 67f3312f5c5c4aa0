/*
 * Binds the act_editor_editor_map_pack layout's two CustomMeun views and one image view to final
 * fields on a LinearLayoutCompat root. The inflate overloads create the tree and pass it to bind,
 * which resolves the three views by id in order. bind throws NullPointerException naming the first
 * view that is absent, so no partial binding is ever returned.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ActEditorEditorMapPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomMeun cmMapPackCover;

  @NonNull
  public final CustomMeun cmMapPackName;

  @NonNull
  public final AppCompatImageView ivAvatar;

  private ActEditorEditorMapPackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomMeun cmMapPackCover, @NonNull CustomMeun cmMapPackName,
      @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.cmMapPackCover = cmMapPackCover;
    this.cmMapPackName = cmMapPackName;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditorEditorMapPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditorEditorMapPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; any attaching happens just below, so the
    // returned root is always the layout root.
    View root = inflater.inflate(R.layout.act_editor_editor_map_pack, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditorEditorMapPackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first miss; e.g. if cmMapPackName is absent, ivAvatar is never searched
    // and the message names cmMapPackName.
    missingId: {
      id = R.id.cmMapPackCover;
      CustomMeun cmMapPackCover = rootView.findViewById(id);
      if (cmMapPackCover == null) {
        break missingId;
      }

      id = R.id.cmMapPackName;
      CustomMeun cmMapPackName = rootView.findViewById(id);
      if (cmMapPackName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown instead of a binding being returned.
      return new ActEditorEditorMapPackBinding((LinearLayoutCompat) rootView, cmMapPackCover,
          cmMapPackName, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
