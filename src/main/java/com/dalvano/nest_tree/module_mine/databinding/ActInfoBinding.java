/*
 * Binds the act_info layout to typed fields: six CustomMeun views and one image view under a
 * LinearLayout root. Both inflate overloads produce the view tree and delegate to bind. bind
 * resolves the seven views by id in field order, stops at the first absent one and throws
 * NullPointerException naming it. A returned binding therefore holds every view, and getRoot gives
 * back the same root that was passed to bind.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ActInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun accountBindItem;

  @NonNull
  public final CustomMeun itemMeunInfoAvatar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final CustomMeun nameItem;

  @NonNull
  public final CustomMeun seettingItem;

  @NonNull
  public final CustomMeun sexItem;

  @NonNull
  public final CustomMeun userID;

  private ActInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomMeun accountBindItem,
      @NonNull CustomMeun itemMeunInfoAvatar, @NonNull AppCompatImageView ivAvatar,
      @NonNull CustomMeun nameItem, @NonNull CustomMeun seettingItem, @NonNull CustomMeun sexItem,
      @NonNull CustomMeun userID) {
    this.rootView = rootView;
    this.accountBindItem = accountBindItem;
    this.itemMeunInfoAvatar = itemMeunInfoAvatar;
    this.ivAvatar = ivAvatar;
    this.nameItem = nameItem;
    this.seettingItem = seettingItem;
    this.sexItem = sexItem;
    this.userID = userID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it;
    // attaching is done by hand just after this and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.accountBindItem;
      CustomMeun accountBindItem = rootView.findViewById(id);
      if (accountBindItem == null) {
        break missingId;
      }

      // Some ids use underscores, as here and at seetting_item; their fields use the camel-case
      // form of the same words.
      id = R.id.item_meun_info_avatar;
      CustomMeun itemMeunInfoAvatar = rootView.findViewById(id);
      if (itemMeunInfoAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nameItem;
      CustomMeun nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.seetting_item;
      CustomMeun seettingItem = rootView.findViewById(id);
      if (seettingItem == null) {
        break missingId;
      }

      id = R.id.sexItem;
      CustomMeun sexItem = rootView.findViewById(id);
      if (sexItem == null) {
        break missingId;
      }

      id = R.id.userID;
      CustomMeun userID = rootView.findViewById(id);
      if (userID == null) {
        break missingId;
      }

      // Unlike the LinearLayoutCompat roots of the other layouts, this root is cast to
      // LinearLayout, so the layout's root must be a LinearLayout or a subclass of it.
      return new ActInfoBinding((LinearLayout) rootView, accountBindItem, itemMeunInfoAvatar,
          ivAvatar, nameItem, seettingItem, sexItem, userID);
    }
    // Example: if the first six views are found and userID is not, id holds R.id.userID here, and
    // its resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
