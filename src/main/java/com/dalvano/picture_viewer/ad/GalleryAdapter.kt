/*
 * Pager adapter that builds one PhotoFragment per URL up front, with the source rect at the same
 * index, or null when sources is shorter. shown records the fragment instance the pager actually
 * attached at each position, since instantiateItem's result can differ from the prebuilt entry.
 * getFragment prefers that instance.
 */
package com.dalvano.picture_viewer.ad

import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalvano.picture_viewer.PhotoFragment

/**
 * 每个图片地址一页 PhotoFragment；sources 为各页图片在屏幕上的原位置（可缺）。
 */
class GalleryAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    urls: List<String>,
    sources: List<Rect?> = emptyList()
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: List<Fragment> =
        urls.mapIndexed { i, url -> PhotoFragment.newInstance(url, sources.getOrNull(i)) }

    private val shown = mutableMapOf<Int, Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { shown[position] = it as Fragment }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removed before the superclass detaches the page.
        shown.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Falls back to the prebuilt fragment when that position is not attached.
     */
    fun getFragment(position: Int): Fragment = shown[position] ?: fragments[position]
}
