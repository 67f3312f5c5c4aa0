/*
 * Binds the views of the layout_remoteviews_download layout to typed fields. Both inflate methods
 * build the view tree and hand it to bind, which looks up the two images, the progress bar and the
 * title by ID. A binding is only constructed once all four views are found. getRoot returns the
 * LinearLayout that bind received.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;

public final class LayoutRemoteviewsDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ProgressBar notificationProgress;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which checks that none of the four views is null
     * before calling it.
     */
    private LayoutRemoteviewsDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivState, @NonNull ProgressBar notificationProgress,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivState = ivState;
        this.notificationProgress = notificationProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRemoteviewsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRemoteviewsDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params;
        // adding happens explicitly below, so the root is added at most once.
        View root = inflater.inflate(R.layout.layout_remoteviews_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRemoteviewsDownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID that
        // failed, skipping the return; e.g. if iv_state is missing, id equals R.id.iv_state and
        // the exception names that view.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.notification_progress;
            ProgressBar notificationProgress = rootView.findViewById(id);
            if (notificationProgress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutRemoteviewsDownloadBinding((LinearLayout) rootView, ivIcon, ivState,
                    notificationProgress, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
