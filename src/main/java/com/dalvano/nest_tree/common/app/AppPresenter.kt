/*
 * Base presenter that binds a view through a weak reference and runs RxJava work on its behalf.
 * Network observables are subscribed on the IO scheduler and delivered on the main thread. File
 * downloads also write the response body to disk on IO before the observer is notified on the main
 * thread. Every subscription goes into one lazily created CompositeDisposable, so callers should
 * pair attachView with detachView, which cancels pending work before releasing the view.
 */
package com.dalvano.nest_tree.common.app

import android.content.Context

import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.parms.ParamsMap
import com.dalvano.nest_tree.lib_net.impl.IBaseView
import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference

import kotlin.jvm.JvmField

import okhttp3.ResponseBody

abstract class AppPresenter<V : IBaseView> {
  /**
   * Weak, so an in-flight request cannot keep a destroyed view in memory; the view getter throws
   * if it is read before attachView or after the view is collected or detached.
   */
  private var viewRef:Reference<V>?=null
  /** 绑定的视图 */
  val view: V
    get() = viewRef!!.get()!!
  @JvmField
  var context:Context?=null
  @JvmField
  var params: Map<String, Any>? = ParamsMap.resetAndGet()
  /**
   * Set back to null after disposal, because a disposed CompositeDisposable immediately disposes
   * anything added later; the null check then makes the next call create a new one.
   */
  private var disposables: CompositeDisposable?=null

  fun <T : Any> subscribe(
    observable: Observable<T>,
    observer: DisposableObserver<T>
  ) {
    if (disposables == null) {
      disposables = CompositeDisposable()
    }
    disposables!!.add(
      observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(observer)
    )
  }

  /**带进度下载文件,支持断点续传*/
  fun addFileDisposable(observable: Observable<ResponseBody>,destDir:String, fileName:String,currentLength:Long, fileFileDownLoadObserver: FileDownLoadObserver<File>
  ) {
    if (disposables == null) {
      disposables = CompositeDisposable()
    }
    // Staying on IO for the map step keeps the disk write off the main thread; only the final
    // File, or an IOException raised as onError, reaches the observer on the main thread.
    disposables!!.add(
      observable.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(object : Function<ResponseBody, File> {
          @Throws(IOException::class)
          override fun apply(t: ResponseBody): File {
            // currentLength is the number of bytes already on disk, so the observer can continue
            // the partial file instead of rewriting it.
            return fileFileDownLoadObserver.resumeDownloadFile(t, destDir, fileName, currentLength)
          }

        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(fileFileDownLoadObserver)
    )
  }
  /**下载文件*/
  open fun addFileDisposable(observable: Observable<ResponseBody>,destDir:String, fileName:String, fileFileDownLoadObserver: FileDownLoadObserver<File>
  ) {
    if (disposables == null) {
      disposables = CompositeDisposable()
    }
    disposables!!.add(
      observable.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(object : Function<ResponseBody, File> {
          @Throws(IOException::class)
          override fun apply(t: ResponseBody): File {
            return fileFileDownLoadObserver.downloadFile(t, destDir, fileName)
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(fileFileDownLoadObserver)
    )
  }

  /**
   * RxJava线程切换+DisposableObserver回调抽取
   */
  fun <T : Any> subscribeObserved(
    observable: Observable<T>,
    observer: DisposableObserver<T>
  ) {
    if (disposables == null) {
      disposables = CompositeDisposable()
    }
    disposables!!.add(
      observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(observer)
    )
  }

  fun attachView(view:V) {
    this.viewRef = WeakReference(view)
  }
  /**
   * Disposing first stops pending callbacks before the view reference is cleared, so they never
   * reach a view that is being released.
   */
  fun detachView() {
    disposeAll()
    if (viewRef != null) {
      viewRef!!.clear()
      viewRef = null
    }
  }
  fun attachContext(context: Context?) {}
  open val isViewAttached: Boolean
    get() = viewRef != null && viewRef!!.get() != null

  fun disposeAll() {
    if (disposables != null) {
      disposables!!.dispose()
      disposables = null
    }
  }

  /** 打印错误日志 */
  protected fun String.logE() {
    Logger.e(this)
  }

  companion object {
    private const val TAG: String = "AppPresenter"
  }
}
