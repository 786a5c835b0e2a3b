package com.ralvolor.gfzdj.model

/**
 * One repeat option of a charging reservation: week is the text shown, type the repeat type code
 * sent as repeatTypeCode ("03" every day), isSelect whether the row is picked.
 */
data class WeekBean(
    var week: String = "",
    var type: String = "",
    var isSelect: Boolean = false
)
