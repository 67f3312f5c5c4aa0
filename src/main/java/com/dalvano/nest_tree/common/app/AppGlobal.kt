/*
 * Holds app-wide constants and small lookup helpers: the download folder and APK name, request
 * codes, key and SDK configuration values, fixed category and note-type label arrays, localized
 * template tab names and access to the stored login bean. Most helpers are nested classes with
 * instance members, so callers must create an instance before using them, while the top-level
 * fields live on the AppGlobal singleton.
 */
package com.dalvano.nest_tree.common.app

import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.utils.sp.KVUtils
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.blankj.utilcode.util.PathUtils

object AppGlobal {
  /**
   * Computed once, when the AppGlobal object is first accessed; the trailing slash lets a file
   * name be appended directly.
   */
  val downloadDir: String =PathUtils.getInternalAppDataPath() + "/chart/download/"
  val apkFileName:String = "nest_tree_shuke.apk"

  /**
   * These hold the same numbers as firstRequestCode and secondRequestCode in RequestCodeConfig, so
   * results keyed by either set compare equal.
   */
  const val requestCodeOne:Int = 10000
  const val requestCodeTwo:Int = 10001
  const val secretKey = "YOUR_SECRET_KEY"

  const val rsaPrivateKey: String = "YOUR_RSA_PRIVATE_KEY"

  class SlipcaseGlobal{

    class SlipcaseDota{
      /**
       * Declared as var and returned by getCategoryNames as the same array instance, so a caller
       * that writes into the result changes it for every later reader of this object.
       */
      var categories= arrayOf("动漫","游戏","玄幻","动漫", "游戏", "玄幻",
        "动漫", "游戏", "玄幻",
        "动漫", "游戏", "玄幻",
        "动漫", "游戏", "玄幻",
        "动漫", "游戏", "玄幻",
        "动漫", "游戏", "玄幻",
        "动漫", "游戏")

     fun getCategoryNames():Array<String>{
       return categories
     }

    }

    /**
     * @Description 笔记模板类型
     */
    class NoteTypeData{
        var noteTypes = arrayOf("原文","图片","想法","书名")

      fun getNoteTypeList():MutableList<String>{
         return (noteTypes.toList() as MutableList<String>)
      }

    }

    /**
     * Passes through whatever KVUtils holds: the stored bean, or null when none is saved.
     */
    fun getLoginBean():LoginBean?{
      val bean = KVUtils.getInstance().getLoginBean()
      if (bean != null){
        return bean!!
      }else{
        return null
      }
    }

    /**
     * Returns null when no login bean is stored; otherwise it returns the bean's access_token,
     * which may itself be null.
     */
    fun getAccessToken():String?{
      var access_token :String? = null
      var bean = KVUtils.getInstance().getLoginBean()
      if (bean != null){
        access_token = bean!!.access_token
      }else{
        access_token = null
      }
      return access_token
    }


    /**
     * @Description nest_tree-sdk相关
     */
    class SDKKeyConfig{
      val channelCode: String ="YOUR_CHANNEL_CODE"
      val uuid: String ="YOUR_UUID"
      /**
       * client_credentials is the OAuth 2.0 grant type in which the client authenticates with its
       * own ID and secret and no user login is involved.
       */
      val grantType: String ="client_credentials" //鉴权方式
      val clientId: String ="YOUR_CLIENT_ID" //应用ID
      val clientSecret: String ="YOUR_CLIENT_SECRET" //秘钥
      val encryptedPayload:String="YOUR_ENCRYPTED_PAYLOAD"
      val wechatAppId: String = "YOUR_WECHAT_APP_ID"
      val umengAppKey: String ="YOUR_UMENG_APP_KEY"
      val umengSecret: String = "YOUR_UMENG_SECRET"
    }

    class TypeMarkConfig{
      val loginPolicyMark: String = "login_click_policy_txt"
    }

    class RequestCodeConfig{
      val firstRequestCode: Int =10000
      val secondRequestCode: Int =10001
      val specialRequestCode: Int =520520

      val thirdRequestCode:Int = 10002
      val fourthRequestCode:Int =10003
    }

  }

  class chartGlobal{
    /**
     * @Description 模板分类
     */
    class templateDota{
      /**
       * Strings are read from resources on every call, so they follow the current locale; index 0
       * is body, 1 is face and 2 is decorate.
       */
      fun getTabNames(): Array<String>{
        val tabNames = arrayOf("","","")
        val tabName0 = ResLoaderUtils.getString(R.string.template_tab_name_body)
        val tabName1 = ResLoaderUtils.getString(R.string.template_tab_name_face)
        val tabName2 = ResLoaderUtils.getString(R.string.template_tab_name_decorate)
        tabNames[0] = tabName0
        tabNames[1] = tabName1
        tabNames[2] = tabName2
        return tabNames
      }
    }

    /**
     * @Description 推荐模式
     */
    class recommedDota{
      fun getPlaceholders():Array<String> = arrayOf("","")
    }
  }


}
