/*
 * Shares one fixed-size pool for background tasks, created on first use.
 */
package com.dalvano.nest_tree.lib_base.utils.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 功能描述: 后台线程池（压缩图片、清理缓存等耗时任务）
 */
object ThreadManager {

    /**
     * One thread more than the core count, for example 9 on 8 cores; extra tasks wait in the
     * pool's unbounded queue.
     */
    private val sharedPool: ThreadPool by lazy { ThreadPool(Runtime.getRuntime().availableProcessors() + 1) }

    @JvmStatic
    fun getThreadPool(): ThreadPool = sharedPool

    class ThreadPool(poolSize: Int) {

        private val executor: ExecutorService = Executors.newFixedThreadPool(poolSize)

        /**
         * 在后台线程执行任务
         */
        fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }
    }
}
