/*
 * Shows a bottom sheet with three actions for one map pack: toggle whether it is public, open an
 * editor for it, or delete it. Callers must set the title, open flag, pack and listener before the
 * view is built, because initView copies the title and flag into the views only once. Each tap
 * either tells the listener or starts the editor activity, and then dismisses the sheet.
 */
package com.dalvano.nest_tree.module_mine.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvano.nest_tree.common_entiy.chart.Pageage;
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_dialog.databinding.DialogMapPackSetBinding;
import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.module_mine.act.EditorMapPackInfoAct;

public class MapPackSetDialog extends BaseBottomDialog implements View.OnClickListener {


    /**
     * The pack's current state as given by the caller. The toggle button takes its label from this
     * value and reports the opposite value.
     */
    private boolean isOpen;
    private String title;
    private DialogMapPackSetBinding binding;
    private CallBackListener callBackListener;
    private Pageage mapPackInfo;

 

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_map_pack_set;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setMapPackInfo(Pageage pageage) {
        this.mapPackInfo = pageage;
    }

    @Override
    public void onClick(View v) {
        if (binding.tvSetOpen == v) {
            if (callBackListener != null) {
                // Reports the requested new state, not the current one: when isOpen is true, the
                // listener receives false. The sheet is dismissed even when no listener is set.
                callBackListener.onOpenChanged(!isOpen);
            }
            dismiss();
        } else if (binding.tvEdit == v) {
            Bundle bundle = new Bundle();
            // The pack goes to the editor as a Parcelable extra under the key map_pack_info. The
            // top activity is the launching context.
            bundle.putParcelable("map_pack_info", mapPackInfo);
            startActivity(new Intent(ActivityManager.getTopActivity(), EditorMapPackInfoAct.class).putExtras(bundle));
            dismiss();
        } else if (binding.tvDelete == v) {
            if (callBackListener != null) {
                callBackListener.onDelete(true);
            }
            dismiss();
        }
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface CallBackListener {

        void onOpenChanged(boolean isOpen);

        void onDelete(boolean delete);
    }

    @Override
    public void initView(View view) {
        binding = DialogMapPackSetBinding.bind(view);
        binding.tvSetOpen.setOnClickListener(this);
        binding.tvEdit.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvTitle.setText(title);
        binding.tvSetOpen.setText(isOpen ? "设为隐私" : "设为公开");
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
