/*
 * Turns incoming broadcasts into app events: a new-message action posts an RxDataEvent with code
 * 82 and an empty payload through EventBusUtils, while the agent typing and transfer actions are
 * matched but do nothing.
 */
package com.dalvano.nest_tree.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;

public class MyMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if ("new_msg_received_action".equals(action)) { // 收到新消息
            EventBusUtils.post(new RxDataEvent(82, ""));

        } else if ("agent_inputting_action".equals(action)) { // 坐席正在输入
        } else if ("agent_change_action".equals(action)) { // 坐席转接
        }
    }
}
