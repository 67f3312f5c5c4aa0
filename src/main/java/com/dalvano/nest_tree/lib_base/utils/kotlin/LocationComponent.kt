/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.dalvano.nest_tree.lib_base.utils.kotlin

class LocationComponent
