/*
 * Typed list of ItemTagEntityItem whose overrides simply delegate to ArrayList.
 */
package com.dalvano.nest_tree.common_entiy.chart

class ItemTagEntity : ArrayList<ItemTagEntityItem>(){
    /**
     * Lookups use data-class equality, so items match by both id and name.
     */
    override fun contains(element: ItemTagEntityItem): Boolean {
        return super.contains(element as ItemTagEntityItem)
    }
    override fun indexOf(element: ItemTagEntityItem): Int {
        return super.indexOf(element as ItemTagEntityItem)
    }
    override fun lastIndexOf(element: ItemTagEntityItem): Int {
        return super.lastIndexOf(element as ItemTagEntityItem)
    }
}
