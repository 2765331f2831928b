/*
 * One order row: its identifier text and its kitchen status.
 */
package ru.lanterix.qrqueue.ui.fragment.main.adapter

data class TableOrderItem(
    val status: TableOrderItemStatus,
    val identifier: String
)
