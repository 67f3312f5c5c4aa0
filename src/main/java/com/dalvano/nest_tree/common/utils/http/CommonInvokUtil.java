package com.dalvano.nest_tree.common.utils.http;

import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.invoke.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class CommonInvokUtil{

    private CompositeDisposable disposables;

    /**
     * 添加订阅
     * @param: invoke
     * @param: observer
     */
    public void subscribe(Observable<?> invoke, BaseObserver observer) {
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(invoke
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(observer));
    }

    public void dispose() {
        if(disposables != null){
            disposables.dispose();
        }
    }
    public void release() {
    }

}
