/*
 * Binds each Data item to one AI package list row: the icon is loaded through GlideUtil, and the
 * description and package name are set as text. Taps on the update view are reported as child
 * clicks.
 */
package com.lanvorio.camera.activity.devconfiguration.ai

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvorio.camera.R
import com.lanvorio.camera.utils.GlideUtil

/**
 * <pre>
 *     @Des :AI算法包。
 * </pre>
 */
class AIControlAdapter(data: List<Data>) : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.ai_control_list_item,null) {

    init {
        addChildClickViewIds(R.id.item_us_update)
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        val itemView = holder.getView<ImageView>(R.id.item_use_icon)
        GlideUtil.getInstance().load(context, itemView, item.icon)
        holder.setText(R.id.item_use_content, item.algorithm_desc)
        holder.setText(R.id.item_use_name, item.algorithm_package_name)
    }
}
