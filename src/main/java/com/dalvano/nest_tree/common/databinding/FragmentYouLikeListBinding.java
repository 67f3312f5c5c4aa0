/*
 * Binds the fragment_you_like_list layout, a LinearLayout root containing a RecyclerView, to final
 * fields. Both inflate overloads build the tree from the resource and pass it to bind. bind finds
 * the RecyclerView by its id and wraps it with the root, or throws a NullPointerException naming
 * recycler_relatedRecommendations when it is absent. bind also works on a tree that is already
 * inflated.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class FragmentYouLikeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRelatedRecommendations;

  private FragmentYouLikeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRelatedRecommendations) {
    this.rootView = rootView;
    this.recyclerRelatedRecommendations = recyclerRelatedRecommendations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below attaches only when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_you_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouLikeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The single lookup; on a miss, id stays set to this resource for the error message.
      id = R.id.recycler_relatedRecommendations;
      RecyclerView recyclerRelatedRecommendations = rootView.findViewById(id);
      if (recyclerRelatedRecommendations == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentYouLikeListBinding((LinearLayout) rootView,
          recyclerRelatedRecommendations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
