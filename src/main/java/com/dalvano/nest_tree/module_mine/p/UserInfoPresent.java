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

    private void sendRequest(Observable<BaseEntity<Object>> apiCall, int reqId) {
        subscribe(apiCall, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                UserInfoPresent.this.getView().onRequestSuccess(respond, reqId);

            }

            @Override
            public void onFailure(@Nullable String msg) {

            }
        });
    }

    public void fetchUserInfo(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getUserInfo(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchUserDetail(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getUserDetail(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchExtraCountInfo(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getExtraService().getCountInfo(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void updatePackTitle(int plipcaseId, String title) {
        Map<String, Object> par = new HashMap<>();
        par.put("time", DataTimeUtils.getCurrentTime());
        par.put("id", plipcaseId);
        par.put("title", title);
        par.put("accesstoken", new AppGlobal.SlipcaseGlobal().getAccessToken());
        String sign = EncryptionUtil.instance.signParams(par);
        Observable<BaseEntity<Object>> api = ChartApiUtil.getService().updatePackInfo(par, sign);
        subscribe(api, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                ToastUtils.show("信息修改成功");
                EventMessage<String> message = new EventMessage<>(3005);
                message.setData(title);
                EventBusUtils.post(message);
                ActivityManager.finishTopActivity();
            }

            @Override
            public void onFailure(@androidx.annotation.Nullable String msg) {

            }
        });
    }

    public void fetchProfileList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getProfileList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchPackList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getPackList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchLikeList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getLikeList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchRecordList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getRecordList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchSettingList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getSettingList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchTagList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getTagList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchNoticeList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getNoticeList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchMessageList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getMessageList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchFollowList(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getFollowList(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void uploadImage(String token, String time, String sign, File file, int reqId) {
        RequestBody name = RequestBody.create(MediaType.parse("image/gif"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), name);
        Observable<BaseEntity<Object>> api = SlipcaseApiUtil.getService().uploadImage(token, time, sign, part);
        sendRequest(api, reqId);
    }

    public void fetchStatusInfo(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getStatusInfo(params, sign);
        sendRequest(apiCall, reqId);
    }

    public void fetchCountInfo(Map<String, Object> params, String sign, int reqId) {
        Observable<BaseEntity<Object>> apiCall = SlipcaseApiUtil.getService().getCountInfo(params, sign);
        sendRequest(apiCall, reqId);
    }
}
