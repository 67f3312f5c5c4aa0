/*
 * Runs RxJava requests for one owner. subscribe runs each Observable through the SchedulerProvider
 * transformer and keeps the returned subscription in a CompositeDisposable that is created on
 * first use. dispose cancels every tracked subscription at once. downloadFile is static and is not
 * tracked, so only the observer can stop it.
 */
package com.dalvano.nest_tree.common.utils.http;

import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver;
import com.dalvano.nest_tree.lib_net.invoke.SchedulerProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class CommonInvokUtil{

    private CompositeDisposable disposables;

    /**
     * 添加订阅
     * @param: invoke
     * @param: observer
     */
    public void subscribe(Observable<?> invoke, BaseObserver observer) {
        // Creating the container lazily means that calling dispose before any subscribe does
        // nothing.
        if(disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(invoke
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribeWith(observer));
    }

    public void dispose() {
        if(disposables != null){
            // After dispose, this container disposes anything added to it right away, so later
            // subscribe calls on the same instance do not run.
            disposables.dispose();
        }
    }
    public void release() {
    }

    /**
     * 下载文件：在 IO 线程把响应写入 destDir/fileName（从 currentBytes 处续写），结果和进度回到主线程的 observer
     */
    public static void downloadFile(Observable<ResponseBody> invoke, String destDir, String fileName, long currentBytes,
                                    FileDownLoadObserver<File> observer) {
        // The response body is written to disk on the IO thread by resumeDownloadFile, resuming
        // from currentBytes. Only the resulting File is moved to the main thread for the observer.
        invoke.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> observer.resumeDownloadFile(body, destDir, fileName, currentBytes))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

}
