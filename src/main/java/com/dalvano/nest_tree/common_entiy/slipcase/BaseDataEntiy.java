package com.dalvano.nest_tree.common_entiy.slipcase;

import java.io.Serializable;

public class BaseDataEntiy implements Serializable {

    /**
     * requestId : dcda56946fb611eb8dfe7e086f2d6530
     * code : 200
     * success : true
     * message : 成功
     */

    private Integer code;
    private Boolean success;
    private String message;
    private String requestId;
}
