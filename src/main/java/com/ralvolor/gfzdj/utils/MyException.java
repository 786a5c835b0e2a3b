/*
 * Unchecked exception pairing an error code with its message; the message also goes to super, so
 * getMessage returns the same text.
 */
package com.ralvolor.gfzdj.utils;

public class MyException extends RuntimeException {
    private String Code;
    private String errMsg;

    public String getHttpCode() {
        return Code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public MyException(String httpCode, String errormsg) {
        super(errormsg);
        Code = httpCode;
        errMsg = errormsg;
    }



}
