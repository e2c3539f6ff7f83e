/*
 * Tells RecyclerView's DiffUtil which purchase history rows hold the same order item, compared by
 * orderItemUuid. It also tells DiffUtil whether that item changed, compared with equals on
 * orderItem.
 */
package com.brivivel.sydera.views.purchase

import androidx.recyclerview.widget.DiffUtil
import com.brivivel.sydera.model.order.CustomerOrder

class PurchasedHistoryDiffCallback : DiffUtil.ItemCallback<CustomerOrder>() {
    override fun areContentsTheSame(
        oldItem: CustomerOrder,
        newItem: CustomerOrder,
    ): Boolean {
        return hasEqualOrderItem(oldItem, newItem)
    }

    override fun areItemsTheSame(
        oldItem: CustomerOrder,
        newItem: CustomerOrder,
    ): Boolean {
        return haveSameOrderItemUuid(oldItem, newItem)
    }

    private fun hasEqualOrderItem(
        oldItem: CustomerOrder,
        newItem: CustomerOrder,
    ): Boolean {
        // A null old orderItem always counts as changed, even when the new one is null too, so
        // such rows are rebound on every update.
        return oldItem.orderItem != null && oldItem.orderItem?.equals(newItem.orderItem) ?: false
    }

    private fun haveSameOrderItemUuid(
        oldItem: CustomerOrder,
        newItem: CustomerOrder,
    ): Boolean {
        // Kotlin's nullable equals treats two null UUIDs as equal, so orders with no order item
        // all match one another.
        return oldItem.orderItem?.orderItemUuid.equals(newItem.orderItem?.orderItemUuid)
    }
}
