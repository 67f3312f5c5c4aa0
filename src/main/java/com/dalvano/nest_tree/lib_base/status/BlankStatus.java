/*
 * LoadSir callback that shows the base_status_blank layout and, on reload, posts an EventMessage
 * with code 10000 through EventBusUtils.
 */
package com.dalvano.nest_tree.lib_base.status;

import android.content.Context;
import android.view.View;

import com.dalvano.nest_tree.lib_base.R;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.kingja.loadsir.callback.Callback;

/**
 * describe：无数据提示
 */
public class BlankStatus extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.base_status_blank;
    }

    @Override public boolean onReloadEvent(Context context, View view) {
        EventBusUtils.post(new EventMessage<>(10000));
        // Returning false leaves the event unconsumed, so LoadSir still runs its registered reload
        // listener after the post.
        return false;
    }
}
