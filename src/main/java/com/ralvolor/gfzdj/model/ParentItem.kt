/*
 * Mutable record with code, parent code, order and create/update audit fields, all defaulted;
 * implementing Serializable lets it pass whole through Java serialization.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class ParentItem(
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
    var value: String = "",
):Serializable
