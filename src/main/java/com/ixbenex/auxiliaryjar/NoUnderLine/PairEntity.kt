package com.ixbenex.auxiliaryjar.NoUnderLine

/**
 * 可点击的一段文字及其标记（点击时据此区分）
 *
 * @param text 文字
 * @param mark 标记
 */
data class PairEntity(val text: String, val mark: String)
