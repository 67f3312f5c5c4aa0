/*
 * Joins a collection's elements into one string, wrapped in the given prefix and postfix.
 */
package com.dalvano.nest_tree.lib_base.utils.psf

// 用分隔符拼接集合元素，并加上前缀和后缀
fun <T> joinToString(
    collection: Collection<T>,
    separator: String = ",",
    prefix: String = "",
    postfix: String = ""
): String {
    val result = StringBuilder(prefix)
    for ((index, element) in collection.withIndex()) {
        // The separator goes only between elements, so three elements get two separators.
        if (index > 0) result.append(separator)
        result.append(element)
    }
    return result.append(postfix).toString()
}
