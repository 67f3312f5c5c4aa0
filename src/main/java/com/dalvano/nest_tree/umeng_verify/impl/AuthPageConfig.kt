/*
 * Lifecycle contract each login page style implements: configure, resume, release.
 */
package com.dalvano.nest_tree.umeng_verify.impl

interface AuthPageConfig {
    fun configure();
    fun onResume();
    fun release()
}
