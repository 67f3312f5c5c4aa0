/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvano.nest_tree.common.room.slipcase;

public class RoomDatabase {
}
