package com.dalvano.nest_tree.common_entiy.chart

/**
 * 主要功能：我的-图包列表项
 */
class MineImgBean
