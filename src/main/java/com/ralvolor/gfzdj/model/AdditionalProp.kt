/*
 * Pairs a parent item with its child items and a checked flag, and can be serialized.
 */
package com.ralvolor.gfzdj.model

import java.io.Serializable

data class AdditionalProp(
    var isCheck: Boolean = false,
    var childItems: List<ChildItem> = listOf(),
    var parentItem: ParentItem = ParentItem()
): Serializable
