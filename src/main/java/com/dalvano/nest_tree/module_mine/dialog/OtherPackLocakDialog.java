/*
 * Shows a bottom dialog with one action row whose label and left icon depend on mode: 0 gives the
 * report text and icon, and any other value gives the privacy text and icon. Tapping the row
 * closes the dialog and then calls onReport on the listener if one is set, whichever mode is
 * active.
 */
package com.dalvano.nest_tree.module_mine.dialog;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.common_entiy.chart.Pageage;
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils;
import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.module_mine.databinding.DialogOtherPackLockBinding;

public class OtherPackLocakDialog extends BaseBottomDialog implements View.OnClickListener {
    private DialogOtherPackLockBinding binding;
    private String label;
    private Pageage pack;

    /**
     * 0为举报
     * 其他为设置隐私
     */
    private int mode;

    private boolean enabled;

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    private CallBackListener callBackListener;


    /**
     * Call before initView runs, since initView reads mode once to pick the text and icon; a later
     * change does not update a row already shown.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initView(View view) {
        binding = DialogOtherPackLockBinding.bind(view);
        binding.tvReport.setOnClickListener(this);
        binding.tvReport.setText(mode == 0 ? "举报" : "设置隐私");
        // The 4 dip gap is converted to pixels with the screen's display metrics, for example 8 px
        // at density 2.
        AssignmentViewUtils.setCompoundDrawable(
                binding.tvReport,
                ContextCompat.getDrawable(getContext(), mode == 0 ? R.mipmap.ic_map_pack_report : R.mipmap.ic_map_pack_open),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getContext().getResources().getDisplayMetrics())
        );
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the clicked view is checked, so any click routed to this
        // listener closes it.
        dismiss();
        if (binding.tvReport == v) {
            if (null != callBackListener) {
                callBackListener.onReport();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_other_pack_lock;
    }

    public interface CallBackListener {
        void onReport();
    }
}
