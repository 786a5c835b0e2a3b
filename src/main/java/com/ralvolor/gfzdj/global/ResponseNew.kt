/*
 * Holds an interface reply: a payload plus a status code, message texts, a signature and a success
 * flag that starts as false.
 */
package com.ralvolor.gfzdj.global

/**
 * 响应对象
 */
class ResponseNew<T> {
    var data: T? = null

    //操作状态信息
    var code: String = ""

    //响应信息文本
    var message: String = ""

    //响应信息代码
    var messageCode: String = ""

    //响应对象签名(补充)
    var sign: String = ""

    //根据接口响应success字段判断成功失败
    var success: Boolean = false
    /**
     * Prints every field, and shows data through its own toString.
     */
    override fun toString(): String {
        return "Response(code='$code', data=$data, message='$message', messageCode='$messageCode', sign='$sign', success=$success)"
    }

}
