/*
 * Sends profile and pack requests through RxJava observables and passes the results to the
 * attached CommonViewImpl view. Each request goes through subscribe with a BaseObserver bound to
 * the view. On success, the result either reaches the view tagged with the caller's request id or,
 * for the pack title edit, shows a toast, posts an event and closes the current activity. Signed
 * requests build a parameter map, sign it with EncryptionUtil, and pass both the map and the
 * signature to the API method.
 */
package com.dalvano.nest_tree.module_mine.p;

import android.app.Activity;

import com.dalvano.nest_tree.common.api.chart.ChartApiUtil;
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;
import com.hjq.toast.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

public class UserInfoPresent extends AppPresenter<CommonViewImpl> {

    public Activity activity;

    public UserInfoPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shared path for requests whose result goes straight to the view. reqId is handed back
     * unchanged so one view can tell several requests apart.
     */
    private void sendRequest(Observable<BaseEntity<Object>> apiCall, int reqId) {
        subscribe(apiCall, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                UserInfoPresent.this.getView().onSuccess(respond, reqId);

            }

            @Override
            public void onFailure(@Nullable String msg) {

            }
        });
    }

    public void updatePackTitle(int plipcaseId, String title) {
        Map<String, Object> par = new HashMap<>();
        par.put("time", DataTimeUtils.getCurrentTime());
        par.put("id", plipcaseId);
        par.put("title", title);
        par.put("accesstoken", new AppGlobal.SlipcaseGlobal().getAccessToken());
        // The signature is taken over the finished map, so every parameter, including the
        // timestamp and token, must be put before this call. A key added afterwards would not be
        // covered by the signature.
        String sign = EncryptionUtil.signParams(par);
        Observable<BaseEntity<Object>> api = ChartApiUtil.mineApi().editPackageInfoQuery(par, sign);
        subscribe(api, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                ToastUtils.show("信息修改成功");
                // Posts the new title to EventBus subscribers under event code 3005, then closes
                // the current activity.
                EventMessage<String> message = new EventMessage<>(3005);
                message.setData(title);
                EventBusUtils.post(message);
                ActivityManager.finishCurrentActivity();
            }

            @Override
            public void onFailure(@androidx.annotation.Nullable String msg) {

            }
        });
    }

    public void fetchFollowList(Map<String, Object> params, String sign, int reqId) {
        // The caller builds and signs params itself. The result reaches the view through
        // sendRequest, tagged with reqId.
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getUserInfoApi().editInfo(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void uploadImage(String token, String time, String sign, File file, int reqId) {
        // The file is sent as a multipart part named img, under its own file name and with the
        // declared type image/gif. Token, time and sign are passed as separate arguments rather
        // than as a signed map.
        RequestBody name = RequestBody.create(MediaType.parse("image/gif"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), name);
        Observable<BaseEntity<Object>> api = SlipcaseApiUtil.getUserInfoApi().editInfoMultipart(token, time, sign, part);
        subscribe(api, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                // The result goes to onAvatarUploaded rather than onSuccess, so the view handles
                // uploads in a separate callback.
                UserInfoPresent.this.getView().onAvatarUploaded(respond, reqId);
            }

            @Override
            public void onFailure(@Nullable String msg) {

            }
        });
    }


}
