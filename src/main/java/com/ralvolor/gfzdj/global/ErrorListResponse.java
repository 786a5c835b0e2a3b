/*
 * Holds a failure reply: a numeric status plus a list of entries, each a set of public String
 * fields describing one message.
 */
package com.ralvolor.gfzdj.global;

import java.util.List;

public class ErrorListResponse {

    /**
     * 返回状态码
     */
    public int status;

    /**
     * 消息列表
     */
    public List<ErrorBean> messageList;

    /**
     * Static nested so entries can be created without an outer instance; any field left unset
     * stays null.
     */
    public static class ErrorBean { //错误体

        /**
         * 消息体
         */
        public String messageBody;
        /**
         * 异常类
         */
        public String exceptionClass;
        /**
         * 路径
         */
        public String path;
        /**
         * 返回信息标识
         */
        public String messageId;
        /**
         * 主题信息
         */
        public String messageSubject;
        /**
         * messageLevel
         */
        public String messageLevel;
        /**
         * 消息实例id
         */
        public String messageInstanceId;
        /**
         * messageForDeveloper
         */
        public String messageForDeveloper;
    }
}
