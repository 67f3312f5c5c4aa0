/*
 * Builds an RSA signature over request parameters. sortParams encodes each key with
 * CharTools.encode and copies non-empty values as strings into a key-sorted TreeMap. signParams
 * turns that map into a query string with HttpUtils.toQueryString, drops its first character,
 * appends a salt constant and signs the result with RSAUtils. joinNonEmptyParams separately joins
 * chosen keys into a "key=value&" string.
 */
package com.dalvano.nest_tree.common.utils;

import com.dalvano.nest_tree.lib_base.utils.CharTools;
import com.dalvano.nest_tree.lib_base.utils.HttpUtils;
import com.dalvano.nest_tree.lib_base.utils.RSAUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    public static void main(String[] args) {

    }

    /**
     * @NAME: 判断字符中是否有字段 有则接收 没有则舍弃
     * @METHOD_DESCRIBE: 判断每个参数的数据是否为空，为空则舍弃，不为空则接收
     * @param: params
     */
    private static StringBuffer joinNonEmptyParams(Map<String, String> params, List<String> listKeys) {
        StringBuffer urlParams = new StringBuffer();
        for (int i = 0; i < listKeys.size(); i++) {
            final String key = listKeys.get(i);
            // A key spelled exactly "sign" and an empty key are both skipped, so neither can
            // appear in the joined string.
            if(key.equals("sign") || StringUtils.isEmpty(key)) {
                continue;
            }else{
                String value = params.get(key);
                // Pairs whose value is the empty string are left out. Pairs come out in the order
                // of listKeys, not the order of the map.
                if (!value.equals("")){
                    urlParams.append(key);
                    urlParams.append("=");
                    urlParams.append(value);
                    urlParams.append("&");
                }
            }
        }
        // The trailing "&" is kept. For example, keys [a, b] with a=1 and b="" give "a=1&".
        return urlParams;
    }

    /**
    * @NAME: signParams
    * @METHOD_DESCRIBE: 接口执行签名验证
    * @param: mParams
    * @return: java.lang.String
    */
    public static String signParams(Map<String, Object> mParams) {
        // Passing "" as the flag selects the lenient branch of sortParams, so empty values are
        // dropped instead of failing the signature.
        String baseParams = HttpUtils.toQueryString(sortParams(mParams,""));
        // Only the first character of the query string is removed. An empty string here would make
        // substring(1, 0) throw StringIndexOutOfBoundsException.
        baseParams = baseParams.substring(1,baseParams.length());
        baseParams += "YOUR_SIGN_SALT";
        // Newlines are stripped from the returned signature so it fits on one line as a parameter
        // value.
        return RSAUtils.sign(
                baseParams,
                "YOUR_RSA_PRIVATE_KEY",
                "UTF-8").replace("\n", "");
    }

    /**
    * @NAME: sortParams
    * @METHOD_DESCRIBE: 将globalParams中的参数进行排序
    * @param: globalParams 参数Map
     *        sign 是否需要判断为空
    * @return: java.util.Map<java.lang.String,java.lang.Object> 返回排序好的参数
    */
    public static Map<String, Object> sortParams(Map<String, Object> globalParams, String sign) {
        // Keys are ordered by String.compareTo, so the signed text does not depend on the caller's
        // map order; "b" and "a" come out as "a" then "b". Two raw keys that encode to the same
        // key keep only the later value.
        Map<String, Object> map = new TreeMap<>(String::compareTo);
        // Only the exact flag "1" turns on strict mode, where any empty value aborts with
        // UnsupportedOperationException. A null flag or any other flag drops empty values and only
        // logs them. In both branches every value must be non-null, because toString is called on
        // it.
        if (sign != null && sign.equals("1")) {
            for (Map.Entry<String, Object> entry : globalParams.entrySet()) {
                String key = encodeKey(entry.getKey());
                if (StringUtils.isEmpty(entry.getValue().toString())) {
                    Logger.d("this is no value");
                    throw new UnsupportedOperationException("list of item is no value");
                }else{
                    map.put(key, entry.getValue().toString());
                }
            }
        }else {
            for (Map.Entry<String, Object> entry : globalParams.entrySet()) {
                String key = encodeKey(entry.getKey());
                if (StringUtils.isEmpty(entry.getValue().toString())) {
                    Logger.d("this is no value");
                } else {
                    map.put(key, entry.getValue().toString());
                }
            }
        }
        return map;
    }

    /**
    * @NAME: encodeKey
    * @METHOD_DESCRIBE: 对key进行编码
    * @param: key 需要编码的key
    * @return: java.lang.String 返回编码后的key
    */
    public static String encodeKey(String key) {
        return CharTools.encode(key);
    }



}
