/*
 * Holds one item record as a mutable data class whose fields all have defaults, so it can be built
 * with no arguments and serialized.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

/**
 * Implements Serializable, and every property is a Boolean, String or Int, all of which are
 * serializable themselves.
 */
data class ChildItem(
    var isCheck: Boolean = false,
    var code: String = "",
    var createTime: String = "",
    var createUser: Int = 0,
    var createUserName: String = "",
    var dictId: Int = 0,
    var itemId: Int = 0,
    var language: String = "",
    var order: Int = 0,
    var parentCode: String = "",
    var selectable: Int = 0,
    var updateTime: String = "",
    var updateUser: Int = 0,
    var updateUserName: String = "",
    var value: String = ""
):Serializable
