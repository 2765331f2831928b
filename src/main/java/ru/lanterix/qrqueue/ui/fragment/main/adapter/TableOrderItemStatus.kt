/*
 * Order states; the adapter picks colours and sizes by these two.
 */
package ru.lanterix.qrqueue.ui.fragment.main.adapter

enum class TableOrderItemStatus {
    sentToKitchen,
    ready
}
