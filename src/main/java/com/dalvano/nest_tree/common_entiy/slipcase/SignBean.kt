package com.dalvano.nest_tree.common_entiy.slipcase

/**
 * 用于区分选中
 * @param name 字样解析
 * @param value 需要拿到的值
 */
public class SignBean(var name:String,var value:String) {
    override fun toString(): String {
        return "SignBean(name='$name', value='$value')"
    }

}
