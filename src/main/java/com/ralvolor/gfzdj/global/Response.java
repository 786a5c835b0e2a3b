/*
 * Generic reply wrapper holding a status code, a message and a payload of type T, stored in
 * messageList but exposed as results.
 */
package com.ralvolor.gfzdj.global;

public class Response<T> {
    /**
     * 返回状态码
     */
    private int status;
    /**
     * msg为null时返回默认提示
     */
    private String msg;
    /**
     * 子体
     */
    private T messageList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        // Never returns null: a missing msg becomes a fixed notice, while toString still prints
        // the raw null.
        return msg == null ? "后台提示消息为空" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads the messageList field; getResults and setResults are its only accessors.
     */
    public T getResults() {
        return messageList;
    }

    public void setResults(T results) {
        this.messageList = results;
    }

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", results=" + messageList +
                '}';
    }
}
