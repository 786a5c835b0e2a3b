package com.ralvolor.gfzdj.model

/**
 * Describe:配置信息
 */
data class ConfigInfo(
    var type: String? = "",
) {
    // Kept out of the constructor, so copy/equals/hashCode/toString only use type
    var line1: String? = ""
    var line2: String? = ""
    var line3: String? = ""
    /**
     * Starts at 0, but null can still be assigned, so readers must null-check.
     */
    var netMode: Int? = 0
}
