/*
 * Runs the app's startup tasks. initExecutor builds the 19 starters, all sharing one CommonStart,
 * orders them highest priority first and links each to its neighbours through pre and next. start
 * walks that order and dispatches each starter by its flags: delayed ones onto the calling
 * thread's idle queue, sync ones inline, and the rest onto one background thread. It then blocks
 * until every background one has run. Each starter goes through run, which hands onFinish the
 * exception it threw, or null.
 */
package com.wang.android.starter;

import android.app.Application;
import android.os.Looper;

import com.dalvano.nest_tree.common.apt.CommonStart;
import com.wang.android.starter.executor.STARTER_INDEX0_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX10_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX11_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX12_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX13_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX14_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX15_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX16_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX17_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX18_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX1_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX2_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX3_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX4_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX5_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX6_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX7_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX8_COMMON;
import com.wang.android.starter.executor.STARTER_INDEX9_COMMON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 启动器管理：按优先级（高者先）排列启动任务；同步任务依次在当前线程执行，异步任务依次在后台线程执行，
 * 延迟任务在主线程空闲时执行。start 在同步与异步任务都完成后返回，每个任务完成后回调 onFinish。
 */
public class StarterManager implements IManager {

    private final CommonStart commonStart;

    public StarterManager(CommonStart commonStart) {
        this.commonStart = commonStart;
    }

    @Override
    public List<AbstractStarter> initExecutor() {
        List<AbstractStarter> starters = new ArrayList<>(Arrays.asList(
                new STARTER_INDEX0_COMMON(commonStart), new STARTER_INDEX1_COMMON(commonStart),
                new STARTER_INDEX2_COMMON(commonStart), new STARTER_INDEX3_COMMON(commonStart),
                new STARTER_INDEX4_COMMON(commonStart), new STARTER_INDEX5_COMMON(commonStart),
                new STARTER_INDEX6_COMMON(commonStart), new STARTER_INDEX7_COMMON(commonStart),
                new STARTER_INDEX8_COMMON(commonStart), new STARTER_INDEX9_COMMON(commonStart),
                new STARTER_INDEX10_COMMON(commonStart), new STARTER_INDEX11_COMMON(commonStart),
                new STARTER_INDEX12_COMMON(commonStart), new STARTER_INDEX13_COMMON(commonStart),
                new STARTER_INDEX14_COMMON(commonStart), new STARTER_INDEX15_COMMON(commonStart),
                new STARTER_INDEX16_COMMON(commonStart), new STARTER_INDEX17_COMMON(commonStart),
                new STARTER_INDEX18_COMMON(commonStart)));
        // The sort is descending by priority. List.sort is stable, so equal priorities keep the
        // listed order: priorities 5, 10, 5 become 10 and then the two 5s as listed.
        // Integer.compare avoids the overflow that b - a could hit.
        starters.sort((a, b) -> Integer.compare(b.priority(), a.priority()));
        for (int i = 0; i < starters.size(); i++) {
            // The first starter gets pre null and the last gets next null; with 19 starters, index
            // 18 ends the chain.
            starters.get(i).pre = i > 0 ? starters.get(i - 1) : null;
            starters.get(i).next = i < starters.size() - 1 ? starters.get(i + 1) : null;
        }
        return starters;
    }

    public void start(Application application) {
        // With one thread, async starters run one at a time in priority order, alongside the sync
        // ones on the calling thread.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        List<Future<?>> running = new ArrayList<>();
        for (AbstractStarter starter : initExecutor()) {
            // Delay is checked before sync, so a starter with both flags is deferred.
            if (starter.isDelay()) {
                // Looper.myQueue needs the calling thread to have a Looper. Returning false
                // removes the handler after its single run, which comes once the queue is idle,
                // after start has returned.
                Looper.myQueue().addIdleHandler(() -> {
                    run(starter, application);
                    return false;
                });
            } else if (starter.isSync()) {
                run(starter, application);
            } else {
                running.add(pool.submit(() -> run(starter, application)));
            }
        }
        // This blocks until each async starter has finished, so start returns only after all
        // non-delayed work is done.
        for (Future<?> future : running) {
            try {
                future.get();
            } catch (Exception ignored) {
                // run() already reported the failure to onFinish
            }
        }
        pool.shutdown();
    }

    private static void run(AbstractStarter starter, Application application) {
        Exception failure = null;
        try {
            starter.execute(application);
        } catch (Exception e) {
            failure = e;
        }
        starter.onFinish(failure);
    }
}
