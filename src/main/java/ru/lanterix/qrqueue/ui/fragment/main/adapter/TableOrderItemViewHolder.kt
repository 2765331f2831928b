/*
 * Holds one order row and paints it: the identifier becomes the title text, drawn in the given
 * colour and styled by the given size theme.
 */
package ru.lanterix.qrqueue.ui.fragment.main.adapter

import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import ru.lanterix.qrqueue.core.services.theme.SizeTableOrderItem
import ru.lanterix.qrqueue.core.services.theme.applyTo
import ru.lanterix.qrqueue.databinding.MainFragmentSentToKitchenItemBinding

class TableOrderItemViewHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(
            tableOrderItem: TableOrderItem,
            @ColorInt color: Int,
            sizeTableOrderItem: SizeTableOrderItem
    ) {
        // Every layout the adapter inflates must hold a view with the title id, or this bind
        // throws.
        with(MainFragmentSentToKitchenItemBinding.bind(itemView)) {
            title.text = tableOrderItem.identifier
            title.setTextColor(color)

            sizeTableOrderItem.applyTo(title)
        }
    }

}
