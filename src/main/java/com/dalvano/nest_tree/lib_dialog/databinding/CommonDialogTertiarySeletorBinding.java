/*
 * Wraps the view tree of the common_dialog_tertiary_seletor layout and exposes its search field,
 * two recycler lists, three wheel views and the containers around them as final fields. Callers
 * either use inflate, which creates the tree and then hands it to bind, or call bind directly on a
 * tree that is already inflated. bind looks up each child by ID and throws as soon as one is
 * missing. The returned object holds only these view references and no other state, so it stays
 * valid for as long as those views do.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;
import com.dalvano.nest_tree.widget_ui.tertary.city.WheelView;

/**
 * 三联选择器的自定义布局
 */
public final class CommonDialogTertiarySeletorBinding implements ViewBinding {
  /**
   * Also exposed publicly as itemContainerLayout, because bind passes the root for both fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PasswordEditText etSearchContent;

  @NonNull
  public final LinearLayoutCompat itemContainerLayout;

  @NonNull
  public final LinearLayoutCompat llcWheelGroup;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayoutCompat tertiaryContainerLayout;

  @NonNull
  public final RecyclerView tertiaryRecy;

  @NonNull
  public final WheelView wpvOption;

  @NonNull
  public final WheelView wpvOption2;

  @NonNull
  public final WheelView wpvOption3;

  private CommonDialogTertiarySeletorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PasswordEditText etSearchContent, @NonNull LinearLayoutCompat itemContainerLayout,
      @NonNull LinearLayoutCompat llcWheelGroup, @NonNull RecyclerView rvSearch,
      @NonNull LinearLayoutCompat tertiaryContainerLayout, @NonNull RecyclerView tertiaryRecy,
      @NonNull WheelView wpvOption, @NonNull WheelView wpvOption2, @NonNull WheelView wpvOption3) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.itemContainerLayout = itemContainerLayout;
    this.llcWheelGroup = llcWheelGroup;
    this.rvSearch = rvSearch;
    this.tertiaryContainerLayout = tertiaryContainerLayout;
    this.tertiaryRecy = tertiaryRecy;
    this.wpvOption = wpvOption;
    this.wpvOption2 = wpvOption2;
    this.wpvOption3 = wpvOption3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // that parent without adding the view yet; attachment, if requested, happens next as a
    // separate step.
    View root = inflater.inflate(R.layout.common_dialog_tertiary_seletor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTertiarySeletorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view; lookups run in field order and stop at the first
    // failure.
    missingId: {
      id = R.id.et_search_content;
      PasswordEditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      // There is no lookup here because the root itself serves as this container, so this cast and
      // the one below refer to one object and throw ClassCastException if the layout's root has
      // another type.
      LinearLayoutCompat itemContainerLayout = (LinearLayoutCompat) rootView;

      id = R.id.llc_wheel_group;
      LinearLayoutCompat llcWheelGroup = rootView.findViewById(id);
      if (llcWheelGroup == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tertiary_container_layout;
      LinearLayoutCompat tertiaryContainerLayout = rootView.findViewById(id);
      if (tertiaryContainerLayout == null) {
        break missingId;
      }

      id = R.id.tertiary_recy;
      RecyclerView tertiaryRecy = rootView.findViewById(id);
      if (tertiaryRecy == null) {
        break missingId;
      }

      id = R.id.wpv_option;
      WheelView wpvOption = rootView.findViewById(id);
      if (wpvOption == null) {
        break missingId;
      }

      id = R.id.wpv_option2;
      WheelView wpvOption2 = rootView.findViewById(id);
      if (wpvOption2 == null) {
        break missingId;
      }

      id = R.id.wpv_option3;
      WheelView wpvOption3 = rootView.findViewById(id);
      if (wpvOption3 == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups succeeded.
      return new CommonDialogTertiarySeletorBinding((LinearLayoutCompat) rootView, etSearchContent,
          itemContainerLayout, llcWheelGroup, rvSearch, tertiaryContainerLayout, tertiaryRecy,
          wpvOption, wpvOption2, wpvOption3);
    }
    // Turns the numeric ID into its resource name in the package:id/name form, for example naming
    // wpv_option3 when that wheel is absent, so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
