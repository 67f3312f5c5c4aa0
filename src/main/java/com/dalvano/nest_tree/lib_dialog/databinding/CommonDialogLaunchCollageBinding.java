/*
 * Binds the launch collage dialog layout, a RelativeLayout root with two image views, a
 * LinearLayoutCompat container, two AlignTextViews and two AppCompatTextViews. The inflate
 * overloads funnel into bind, which is the only path to the private constructor. bind fetches the
 * seven children by id in field order and throws a NullPointerException with the resource name of
 * the first missing one. A returned binding therefore has every field non-null, and getRoot
 * returns the root.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.AlignTextView;

public final class CommonDialogLaunchCollageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final AppCompatImageView ivDimsssClose;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AlignTextView tvBookAuthor;

  @NonNull
  public final AlignTextView tvBookDesc;

  @NonNull
  public final AppCompatTextView tvCollageBookPrice;

  @NonNull
  public final AppCompatTextView tvLaunchCollage;

  private CommonDialogLaunchCollageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBookConver, @NonNull AppCompatImageView ivDimsssClose,
      @NonNull LinearLayoutCompat llContainer, @NonNull AlignTextView tvBookAuthor,
      @NonNull AlignTextView tvBookDesc, @NonNull AppCompatTextView tvCollageBookPrice,
      @NonNull AppCompatTextView tvLaunchCollage) {
    this.rootView = rootView;
    this.ivBookConver = ivBookConver;
    this.ivDimsssClose = ivDimsssClose;
    this.llContainer = llContainer;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDesc = tvBookDesc;
    this.tvCollageBookPrice = tvCollageBookPrice;
    this.tvLaunchCollage = tvLaunchCollage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // null and false return an unattached tree whose root XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The flag is handled by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_launch_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLaunchCollageBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.iv_dimsss_close;
      AppCompatImageView ivDimsssClose = rootView.findViewById(id);
      if (ivDimsssClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The assignment casts to AlignTextView, so a view of another class under tv_book_author or
      // tv_book_desc throws ClassCastException instead of reaching the missing-view message.
      id = R.id.tv_book_author;
      AlignTextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      AlignTextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_collage_book_price;
      AppCompatTextView tvCollageBookPrice = rootView.findViewById(id);
      if (tvCollageBookPrice == null) {
        break missingId;
      }

      // This is the last check, and passing it means all seven views were found.
      id = R.id.tv_launch_collage;
      AppCompatTextView tvLaunchCollage = rootView.findViewById(id);
      if (tvLaunchCollage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new CommonDialogLaunchCollageBinding((RelativeLayout) rootView, ivBookConver,
          ivDimsssClose, llContainer, tvBookAuthor, tvBookDesc, tvCollageBookPrice,
          tvLaunchCollage);
    }
    // For example, when tv_book_author and tv_book_desc are both absent, the break happens at
    // tv_book_author with id still set to it, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
