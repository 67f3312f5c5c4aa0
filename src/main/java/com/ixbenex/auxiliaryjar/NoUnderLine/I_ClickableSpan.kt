/*
 * Receives the PairEntity of whichever clickable text span was tapped.
 */
package com.ixbenex.auxiliaryjar.NoUnderLine

/**
 * 可点击文字的点击回调
 */
interface I_ClickableSpan {
    fun onPolicyClick(paramEntity: PairEntity)
}
