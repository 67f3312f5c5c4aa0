/*
 * Runtime-retained annotation whose companion holds the png and jpg strings.
 */
package com.dalvano.nest_tree.common.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class ImageFormat {
    companion object {
        /**
         * 图片格式标识符
         */
        const val PNG = "png"
        const val JPG = "jpg"
    }
}
