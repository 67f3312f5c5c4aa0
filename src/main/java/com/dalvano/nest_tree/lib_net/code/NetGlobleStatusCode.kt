package com.dalvano.nest_tree.lib_net.code

/**
 *  功能描述: 网络请求状态码
 */
object NetGlobleStatusCode {
    const val successCode   = 200           //请求成功
    var primaryBizCode      = 10            //主业务异常,一级弹窗
    var secondaryBizCode    = 11            //二级弹窗
    var serverErrorCode     = 500           //服务器内部请求错误
    var tokenExpiredCode    = 410000        //token过期
    var badRequestCode      = 400           //错误请求
    var networkErrorCode    = 10001         //网络错误
    var customRedirectCode  = 309           //自定义重定向
    var temporaryRedirectCode  = 307           //临时重定向
    var permanentRedirectCode  = 308           //永久重定向
}
