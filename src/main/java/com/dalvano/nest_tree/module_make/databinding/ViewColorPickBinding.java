/*
 * Binds a colour-picking panel whose LinearLayoutCompat root also serves as llColorPick. The panel
 * contains a picker view, an add card with its icon, a colour list, a colour seek bar and a
 * completion label. inflate creates the tree and passes its root to bind. bind resolves six
 * children by id in declaration order and skips the root-backed field. It stops at the first
 * missing child and throws with that child's resource name, so the holder exists only when all
 * seven views are present.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.widget_ui.ColorPickView;
import com.dalvano.nest_tree.widget_ui.color.ColorSeekBar;

public final class ViewColorPickBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ColorPickView colorPickView;

    @NonNull
    public final CardView cvAdd;

    @NonNull
    public final AppCompatImageView ivAddColor;

    @NonNull
    public final LinearLayoutCompat llColorPick;

    @NonNull
    public final RecyclerView rvPickColor;

    @NonNull
    public final ColorSeekBar seekBarColor;

    @NonNull
    public final AppCompatTextView tvPickColorComplete;

    private ViewColorPickBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ColorPickView colorPickView, @NonNull CardView cvAdd,
            @NonNull AppCompatImageView ivAddColor, @NonNull LinearLayoutCompat llColorPick,
            @NonNull RecyclerView rvPickColor, @NonNull ColorSeekBar seekBarColor,
            @NonNull AppCompatTextView tvPickColorComplete) {
        this.rootView = rootView;
        this.colorPickView = colorPickView;
        this.cvAdd = cvAdd;
        this.ivAddColor = ivAddColor;
        this.llColorPick = llColorPick;
        this.rvPickColor = rvPickColor;
        this.seekBarColor = seekBarColor;
        this.tvPickColorComplete = tvPickColorComplete;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewColorPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewColorPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take that container's
        // layout params while bind still receives this panel's root.
        View root = inflater.inflate(R.layout.view_color_pick, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewColorPickBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Order matters for the error: with cvAdd and seekBarColor both absent, id is left at
            // R.id.cvAdd and only cvAdd is reported.
            id = R.id.colorPickView;
            ColorPickView colorPickView = rootView.findViewById(id);
            if (colorPickView == null) {
                break missingId;
            }

            id = R.id.cvAdd;
            CardView cvAdd = rootView.findViewById(id);
            if (cvAdd == null) {
                break missingId;
            }

            id = R.id.ivAddColor;
            AppCompatImageView ivAddColor = rootView.findViewById(id);
            if (ivAddColor == null) {
                break missingId;
            }

            // llColorPick is the root itself, so no lookup is made and id is left unchanged. A
            // root that is not a LinearLayoutCompat throws ClassCastException here, after the
            // first three children were found.
            LinearLayoutCompat llColorPick = (LinearLayoutCompat) rootView;

            // From here the remaining three lookups follow the same rule: each overwrites id
            // before searching, so a failure reports the view just sought.
            id = R.id.rvPickColor;
            RecyclerView rvPickColor = rootView.findViewById(id);
            if (rvPickColor == null) {
                break missingId;
            }

            id = R.id.seekBarColor;
            ColorSeekBar seekBarColor = rootView.findViewById(id);
            if (seekBarColor == null) {
                break missingId;
            }

            id = R.id.tvPickColorComplete;
            AppCompatTextView tvPickColorComplete = rootView.findViewById(id);
            if (tvPickColorComplete == null) {
                break missingId;
            }

            // The root and llColorPick are passed as the same object, so getRoot() and llColorPick
            // always return one view.
            return new ViewColorPickBinding((LinearLayoutCompat) rootView, colorPickView, cvAdd,
                    ivAddColor, llColorPick, rvPickColor, seekBarColor, tvPickColorComplete);
        }
        // If only tvPickColorComplete is missing, for example, id holds its value and the message
        // ends with a name of the form package:id/tvPickColorComplete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
