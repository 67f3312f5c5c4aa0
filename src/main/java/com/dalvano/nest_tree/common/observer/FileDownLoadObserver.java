/*
 * Writes a downloaded response body to a file and reports progress, success and failure on the
 * Android main thread. downloadFile writes the body into a fresh file. resumeDownloadFile appends
 * to a partial file and counts the bytes already there. Both copy in 2048-byte chunks and post a
 * percentage to onProgress after each chunk. onNext and onError reach onSuccess and onFailure
 * through the same main-looper handler; onComplete does nothing.
 */
package com.dalvano.nest_tree.common.observer;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 自定义抽象类，继承RxJava中的 DisposableObserver
 * <p>
 * 下载文件的观察者
 */

public abstract class FileDownLoadObserver<T> extends DisposableObserver<T> {

    /**
     * Every post goes through this one main-looper queue, so callbacks run on the main thread in
     * the order they were posted.
     */
    public Handler handler;

    public FileDownLoadObserver() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onComplete() {

    }

    /**
     * 写入文件并计算百分比
     *
     * @param body
     * @param destFileDir
     * @param destFileName
     */
    public File downloadFile(ResponseBody body, String destFileDir, String destFileName) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        long total = 0;
        try {
            is = body.byteStream();
            // 总大小
            final long totalLength = body.contentLength();
            File destDir = new File(destFileDir);
            if (!destDir.exists()) {
                // Missing parent folders are created too; the result is not checked, so a failure
                // shows up as an IOException when the stream is opened.
                destDir.mkdirs();
            }
            File destFile = new File(destDir, destFileName);
            // Without the append flag, any existing file of this name is overwritten from the
            // start.
            fos = new FileOutputStream(destFile);
            int len = 0;
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);
                final long totalRead = total;
                // An unknown or zero length reports no progress, which also avoids dividing by
                // zero; the bytes are still written.
                if (totalLength <= 0) {
                    continue;
                }
                // 用post方法使回调运行在主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplying before dividing keeps precision, e.g. 4096 of 10240 bytes
                        // gives 409600 / 10240 = 40.
                        onProgress((int) (totalRead * 100 / totalLength), totalLength);
                    }
                });
            }
            fos.flush();
            return destFile;
        } finally {
            // Both streams are closed even when reading or writing throws; close errors are only
            // printed so they do not replace the original exception.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写入文件并计算百分比，断点续传
     *
     * @param body
     * @param destFileDir
     * @param destFileName
     */
    public File resumeDownloadFile(ResponseBody body, String destFileDir, String destFileName, long currentBytes) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        long readLen = 0;
        // Starts at the bytes already on disk so progress covers the whole file; it is only right
        // when currentBytes matches the existing file's length.
        long curLen = currentBytes;
        try {
            is = body.byteStream();
            // 总大小
            final long totalLength = currentBytes + body.contentLength();
            File destDir = new File(destFileDir);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            File destFile = new File(destDir, destFileName);
            // Append mode keeps the partial file and adds the new bytes after it.
            fos = new FileOutputStream(destFile, true);
            while ((readLen = is.read(buf)) != -1) {
                curLen += readLen;
                fos.write(buf, 0, (int) readLen);
                final long totalRead = curLen;
                if (totalLength <= currentBytes) {
                    continue;
                }
                // 用post方法使回调运行在主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // E.g. 5000 bytes on disk and 5000 still to fetch give 10000; after the
                        // first 2048-byte chunk curLen is 7048, so 70 is reported.
                        onProgress((int) (totalRead * 100 / totalLength), totalLength);
                    }
                });
            }
            fos.flush();
            return destFile;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNext(final T file) {
        // Progress posts made earlier on this handler run before this success callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //回调需要返回主线程处理
                onSuccess(file);
            }
        });
    }


    @Override
    public void onError(final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                //回调需要返回主线程处理
                onFailure(e);
            }
        });
    }


    /**
     * 下载成功的回调
     *
     * @param file
     */
    public abstract void onSuccess(T file);

    /**
     * 下载失败的回调
     */
    public abstract void onFailure(Throwable e);

    /**
     * 下载的进度回调
     *
     * @param progress
     * @param total
     */
    public abstract void onProgress(int progress, long total);

}
