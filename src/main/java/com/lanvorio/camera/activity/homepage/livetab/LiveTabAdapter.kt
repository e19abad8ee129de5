/*
 * Draws a horizontal row of function tabs, each with a label, a top icon and a text color chosen
 * by the item's type code and by whether it is the selected tab. The constructor copies the first
 * items into mList, and only that list's size decides every tab's width in convert. choosePos
 * holds the selected position and each bind derives isSelected from it, so callers set choosePos
 * and then rebind for the highlight to move. Each type code from 1 to 8 has its own label and pair
 * of icons.
 */
package com.lanvorio.camera.activity.homepage.livetab

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvorio.camera.R

/**
 * The incoming list is cast to a mutable list and given to the base adapter, while a separate copy
 * is kept in mList; a null list makes the init block throw.
 */
class LiveTabAdapter(
    private val mContext: Context,
    data: List<LiveTabData>?
) : BaseQuickAdapter<LiveTabData, BaseViewHolder>(R.layout.item_livetab, data as MutableList<LiveTabData>?) {

    /**
     * Adapter position of the highlighted tab, starting at the first; tabs already on screen
     * change only after they are rebound.
     */
    public var choosePos = 0

    /**
     * Copy of the constructor's items; later changes to the adapter's data do not change its size,
     * which the width rule reads.
     */
    private val mList: MutableList<LiveTabData> = ArrayList();

    init {
        mList.addAll(data!!)
    }


    override fun convert(baseViewHolder: BaseViewHolder, data:LiveTabData) {

        var params : LinearLayout.LayoutParams
        // Up to five tabs share the full screen width equally, for example 1080 px over 4 tabs
        // gives 270 px each, so the row fills the screen exactly.
        if(mList.size <= 5)
        {
             var w = (mContext.resources.displayMetrics.widthPixels/mList.size)
             params = LinearLayout.LayoutParams(w,
                LinearLayout.LayoutParams.MATCH_PARENT)
            baseViewHolder.getView<View>(R.id.item_root).layoutParams = params
        }else{
             // With six or more tabs, each one is the screen width divided by 4.5, which is 240 px
             // on a 1080 px screen, so four and a half tabs fit on screen at once.
             params = LinearLayout.LayoutParams(((mContext.resources.displayMetrics.widthPixels)/4.5f).toInt(),
                LinearLayout.LayoutParams.MATCH_PARENT)
            baseViewHolder.getView<View>(R.id.item_root).layoutParams = params
        }

        // Written back into the item on every bind, so the stored flag follows choosePos rather
        // than any earlier value.
        data.isSelected = choosePos == baseViewHolder.adapterPosition

        val textView = baseViewHolder.getView<TextView>(R.id.tv_tab)

        // Only types 1 to 8 set the label, icon and color; any other type leaves the recycled view
        // showing whatever was last bound to it.
        if (data.type == 1) {
            baseViewHolder.setText(R.id.tv_tab, "直播")
            if (data.isSelected) {
                // The icon goes in the top slot; the zeros leave the start, end and bottom slots
                // empty, and intrinsic bounds size the icon from the drawable itself.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_live_pre,
                    0,
                    0
                )
                // A selected tab gets the blue color and the _pre icon, and an unselected one gets
                // the gray color and the plain icon; every branch below follows the same pattern.
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_live,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 2) {
            baseViewHolder.setText(R.id.tv_tab, "云台")
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_ptz_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_ptz, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 3) {
            baseViewHolder.setText(R.id.tv_tab, "声光")
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_light_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_light, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 4) {
            baseViewHolder.setText(R.id.tv_tab, "云存")
            if (data.isSelected)
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_duration_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_duration, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        } else if (data.type == 5) {
            baseViewHolder.setText(R.id.tv_tab, "时光机")
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_time_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_time, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        }  else if (data.type == 6) {
            baseViewHolder.setText(R.id.tv_tab, "消息")
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_news_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_news, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        }
        else if (data.type == 7) {
            baseViewHolder.setText(R.id.tv_tab, "回放")
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_playback_pre,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_playback, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        }
        else if (data.type == 8) {
            baseViewHolder.setText(R.id.tv_tab, "排序")
            // Unlike the other types, both states use the same icon here, so selection shows only
            // through the text color.
            if (data.isSelected) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.mipmap.live_tab_btn_sort,
                    0,
                    0
                )
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_blue_2_color))
            } else
            {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.live_tab_btn_sort, 0, 0)
                baseViewHolder.setTextColor(R.id.tv_tab, ContextCompat.getColor(mContext, R.color.style_gray_2_text_color_dark))
            }
        }
    }

}
