/*
 * Compile-time playback, timing, retry and cache constants, grouped on a companion object and read
 * as Config.NAME.
 */
package com.dalvano.nest_tree.widget_ui.video

class Config {
    companion object {
        const val DEFAULT_FRAME_RATE = 30
        const val DEFAULT_SPEED = 1
        const val ENABLE_AUTO_PLAY = true
        const val TIMEOUT_MS = 1000
        const val MAX_RETRY_COUNT = 10
        const val DELAY_MS = 5000
        const val CACHE_SIZE_BYTES = 10000L
    }
}
