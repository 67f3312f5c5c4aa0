/*
 * Delivers upload progress, success and errors to abstract callbacks on the Android main thread.
 * publishProgress turns a byte count into a percentage and posts it. onNext and onError post the
 * result or failure through the same main-looper handler, and onComplete does nothing.
 */
package com.dalvano.nest_tree.common.observer;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.observers.DefaultObserver;

/**
 * 自定义抽象类，继承RxJava中的 DefaultObserver
 * <p>
 *     上传文件的观察者
 */

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    public Handler handler;

    public FileUploadObserver() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onComplete() {}

    /**
     * 通过Handler的post方法在主线程回调进度
     * @param progress
     * @param total
     */
    public void publishProgress(final long progress, final long total){
        // total must be above zero; e.g. 512 of 2048 bytes gives 51200 / 2048 = 25, with the cast
        // to int applied only after dividing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUploadProgress((int) (progress*100/total));
            }
        });
    }

    @Override
    public void onNext(final T value) {
        //回调需要返回主线程处理
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUploadSuccess(value);
            }
        });
    }

    @Override
    public void onError(final Throwable e) {
        //回调需要返回主线程处理
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUploadError(e);
            }
        });
    }

    /**
     * 上传成功的回调
     */
    public abstract void onUploadSuccess(T t);

    /**
     * 上传失败回调
     * @param e
     */
    public abstract void onUploadError(Throwable e);

    /**
     * 上传进度
     */
    public abstract void onUploadProgress(int progress);
}
