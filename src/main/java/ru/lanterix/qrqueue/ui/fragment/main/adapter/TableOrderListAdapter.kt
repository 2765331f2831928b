/*
 * Shows the orders in a RecyclerView list and diffs submitted lists by identifier. Each row's
 * layout depends on its place in the list (first, last or middle). Its text colour and size come
 * from the current settings and the item's status. Replacing the settings rebinds every row, since
 * colours and sizes are read at bind time.
 */
package ru.lanterix.qrqueue.ui.fragment.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.lanterix.qrqueue.core.database.entity.SettingsDBEntity
import ru.lanterix.qrqueue.core.services.theme.SizeThemeCalculationService

class TableOrderListAdapter(
        @LayoutRes private val layout_id: Int,
        @LayoutRes private val first_layout_id: Int,
        @LayoutRes private val last_layout_id: Int,
        private var settings: SettingsDBEntity
) : ListAdapter<TableOrderItem, TableOrderItemViewHolder>(TableOrderDiffCallback()) {

    fun updateData(newList: List<TableOrderItem>) {
        submitList(newList)
    }

    /**
     * A full refresh is needed because the diff callback ignores settings, so no item would
     * compare as changed.
     */
    fun updateSettings(settings: SettingsDBEntity) {
        this.settings = settings
        notifyDataSetChanged()
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly. With
     * one item, position 0 matches first, so that item gets first_layout_id rather than
     * last_layout_id.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> first_layout_id
            itemCount - 1 -> last_layout_id
            else -> layout_id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableOrderItemViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
                .let(::TableOrderItemViewHolder)
    }

    override fun onBindViewHolder(holder: TableOrderItemViewHolder, position: Int) {
        val item = getItem(position)
        val color = if (item.status == TableOrderItemStatus.sentToKitchen) {
            settings.sentToKitchenTextColor
        } else {
            settings.readyTextColor
        }
        // A new service is built on every bind from this row's context and the current settings.
        val sizeThemeCalculationService = SizeThemeCalculationService(holder.itemView.context, settings)
        // Uses the same position rule as getItemViewType, so the size matches the layout; for
        // example, in a three-item list, position 2 gets the last variant.
        val size = when (position) {
            0 -> {
                if (item.status == TableOrderItemStatus.sentToKitchen) {
                    sizeThemeCalculationService.firstSentToKitchenItem
                } else {
                    sizeThemeCalculationService.firstReadyItem
                }
            }
            itemCount - 1 -> {
                if (item.status == TableOrderItemStatus.sentToKitchen) {
                    sizeThemeCalculationService.lastSentToKitchenItem
                } else {
                    sizeThemeCalculationService.lastReadyItem
                }
            }
            else -> {
                if (item.status == TableOrderItemStatus.sentToKitchen) {
                    sizeThemeCalculationService.sentToKitchenItem
                } else {
                    sizeThemeCalculationService.readyItem
                }
            }
        }
        holder.bind(item, color, size)
    }

    class TableOrderDiffCallback : DiffUtil.ItemCallback<TableOrderItem>() {

        /**
         * The identifier alone marks the same row, so a status change from sentToKitchen to ready
         * counts as a content change of that row.
         */
        override fun areItemsTheSame(oldItem: TableOrderItem, newItem: TableOrderItem): Boolean {
            return oldItem.identifier == newItem.identifier
        }

        override fun areContentsTheSame(oldItem: TableOrderItem, newItem: TableOrderItem): Boolean {
            return oldItem == newItem
        }

    }

}
