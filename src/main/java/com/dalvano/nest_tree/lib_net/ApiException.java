/*
 * Unchecked exception that carries a numeric error code alongside its message; the code is read
 * back through getErrorCode.
 */
package com.dalvano.nest_tree.lib_net;

public class ApiException extends RuntimeException {

    /**
     * 异常的状态码
     */
    private int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }


    /**
     * 得到错误的状态码
     */
    public int getErrorCode() {
        return this.errorCode;
    }
}
