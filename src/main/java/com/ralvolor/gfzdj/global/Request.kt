/*
 * Generic request envelope that wraps a payload and optional paging info, with accessType set to
 * "android" by default.
 */
package com.ralvolor.gfzdj.global

class Request<T> {
    // 请求类型
    var accessType = "android"

    // 请求对象
    var data: T? = null

    // 分页信息
    var page: Page? = null

    constructor() {}
    constructor(data: T) {
        this.data = data
    }

    constructor(data: T, page: Page?) {
        this.data = data
        this.page = page
    }
}
