/*
 * Declares a SharedElementCallback subclass with no overrides, so every base behaviour is kept.
 */
package com.dalvano.nest_tree.module_mine.act

import androidx.core.app.SharedElementCallback

class EmptySharedElementCallback: SharedElementCallback() {
}
