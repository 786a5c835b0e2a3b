/*
 * Wraps a Data payload with a messageId and vendorId, both defaulting to fixed strings.
 */
package com.ralvolor.gfzdj.model

data class DataTransferBean(var data: Data = Data(), var messageId: String = "ReserveCharge",
                            var vendorId: String = "Shanghai_zhida"
)
