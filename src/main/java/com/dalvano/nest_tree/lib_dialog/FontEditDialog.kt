package com.dalvano.nest_tree.lib_dialog

/**
 * 字体编辑对话框（ly_typeface_edit：字体网格 GridFontAdapter、颜色 FontColorAdapter）。
 * FontColorAdapter 只持有它；对话框的内容随 GridFontAdapter 一起建。
 */
class FontEditDialog
