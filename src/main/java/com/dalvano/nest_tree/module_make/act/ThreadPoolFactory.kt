/*
 * Zero-argument function object returning whatever ThreadManager.getThreadPool gives, for callers
 * that take a factory function.
 */
package com.dalvano.nest_tree.module_make.act

import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager

internal object ThreadPoolFactory : () -> ThreadManager.ThreadPool {
    override fun invoke(): ThreadManager.ThreadPool {
        return ThreadManager.getThreadPool()
    }
}
