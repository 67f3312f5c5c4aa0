package com.dalvano.nest_tree.common.observer;

import io.reactivex.rxjava3.observers.DisposableObserver;

import okhttp3.ResponseBody;

/**
 * 自定义抽象类，继承RxJava中的 DisposableObserver
 */

public abstract class BaseRespondObserver<T> extends DisposableObserver<ResponseBody> {
}
