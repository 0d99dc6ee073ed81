/*
 * Shows a list of merchants, each with its logo and name, and highlights one selected row. The
 * constructor keeps only entries whose offerId is in games, while setData and setDataList later
 * replace the list without that filter. Each bind stores the row position in the item view's tag.
 * A click reads the tag, reports the position to onItemClickListener, makes it the selected
 * position and redraws every row. The last row's end margin is set to 0, and every other row gets
 * back the end margin captured from its layout when the holder was created.
 */
package com.vallera.cardpackage.modulepay.ui.view

import res.ColorRes
import res.ColorRes2
import databinding.ItemRedeemGameBinding
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils
import com.vallera.cardpackage.modulebaselib.utils.StringUtils
import com.vallera.cardpackage.modulebaselib.utils.UiUtils
import imageloader.ImageLoader
import java.util.concurrent.CopyOnWriteArrayList
import listener.OnItemClickListener

/**
 * 兑换的游戏列表
 *
 */
class RedeemGameAdapter(storeInfos: List<GetMerchantsRes.DataDTO.MerchantListDTO>?) :
    RecyclerView.Adapter<RedeemGameAdapter.ViewHolder>() {
    /**
     * Receives the clicked item view and the position read from its tag.
     */
    var onItemClickListener: OnItemClickListener? = null

    private var storeInfoList: MutableList<GetMerchantsRes.DataDTO.MerchantListDTO>? = java.util.ArrayList()

    /**
     * The highlighted row; it starts at 0, so the first row is highlighted before any click.
     */
    var selectPosition: Int = 0

    /**
     * Allowed offerId values; they are read only in init, so lists given to setData or setDataList
     * are not filtered.
     */
    var games: Array<String?> = arrayOf<String?>(
        "1450015065",
        "1460000219",
        "1460000153",
        "1460000333",
        "1460000360",
        "1460000652",
        "1460000544"
    )

    init {
        if (storeInfos != null) {
            for (storeInfoDTO in storeInfos) {
                // An entry whose offerId is missing from games, including a null offerId (the
                // array holds no nulls), is left out.
                if (listOf<String?>(*games).contains(storeInfoDTO.offerId)) {
                    storeInfoList!!.add(storeInfoDTO)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedeemGameAdapter.ViewHolder {
        val binding = ItemRedeemGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        val view = binding.getRoot()
        val holder = ViewHolder(view)
        holder.binding = binding
        // Captured once per holder, before any bind can zero it, so a recycled holder can restore
        // its original end margin.
        holder.defaultMarginEnd =
            (binding.itemLayout.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        return holder
    }

    fun setOnClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return storeInfoList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty or missing list binds nothing.
        if (storeInfoList == null || storeInfoList!!.size == 0) {
        } else {
            // 如果是「列表」中的「最后的元素/项目」，将它的「MarginEnd」设置为 0
            if (position == storeInfoList!!.size - 1) {
                val paddingParams =
                    holder.binding!!.itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                paddingParams.setMarginEnd(0)
                holder.binding!!.itemLayout.layoutParams = paddingParams
            } else {
                val paddingParams =
                    holder.binding!!.itemLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Needed because a recycled holder may last have been bound as the final row, with
                // its margin set to 0.
                paddingParams.setMarginEnd(holder.defaultMarginEnd)
                holder.binding!!.itemLayout.layoutParams = paddingParams
            }

            // 复制为 CopyOnWriteArrayList 后取出当前项
            val list = CopyOnWriteArrayList(storeInfoList)
            val item = list[position]

            holder.binding!!.tvName!!.setText(item.merchantName)

            // The click handler in ViewHolder reads this tag, so it must be refreshed on every
            // bind.
            holder.itemView.tag = position
            if (!StringUtils.isEmpty(item.logoIcoUrl)) {
                ImageLoader.getInstance()
                    .loadImage(UiUtils.getAppContext(), holder.binding!!.ivLogo!!, item.logoIcoUrl, 12)
            } else {
                // Clears the image so a recycled holder does not keep the previous item's logo.
                holder.binding!!.ivLogo!!.setImageDrawable(null)
            }
            // Both branches set the background and the text colour, so a recycled row never keeps
            // an earlier highlight.
            if (position == selectPosition) {
                holder.binding!!.viewSelectBg!!.setBackgroundResource(ColorRes2.selectedBackground)
                holder.binding!!.tvName!!.setTextColor(ActivityUtils.getResources().getColor(ColorRes.selectedTextColor))
            } else {
                holder.binding!!.viewSelectBg!!.setBackgroundColor(Color.TRANSPARENT)
                holder.binding!!.tvName!!.setTextColor(ActivityUtils.getResources().getColor(ColorRes.defaultTextColor))
            }
        }
    }


    fun getMItem(position: Int): GetMerchantsRes.DataDTO.MerchantListDTO? {
        // Returns null only when the list itself is null; a position outside the list throws
        // IndexOutOfBoundsException.
        return storeInfoList?.get(position)
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * here; selectPosition is not reset.
     */
    fun setData(storeInfoList: MutableList<GetMerchantsRes.DataDTO.MerchantListDTO>?) {
        this.storeInfoList = storeInfoList
        notifyDataSetChanged()
    }

    fun setDataList(storeInfos: List<GetMerchantsRes.DataDTO.MerchantListDTO>?) {
        // Kotlin's == compares list contents, so an equal list returns without a redraw; this also
        // keeps the clear below from emptying a list that is also the source.
        if (this.storeInfoList == storeInfos) {
            return
        }
        // Unlike setData, this copies the elements into the adapter's existing list.
        storeInfoList!!.clear()
        if (storeInfos != null) {
            storeInfoList!!.addAll(storeInfos)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ItemRedeemGameBinding
        var defaultMarginEnd: Int = 0

        init {
            // The listener runs before selectPosition changes, so during the callback
            // selectPosition still holds the previous selection.
            itemView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(itemView, itemView.tag as Int)
                }
                selectPosition = itemView.tag as Int
                // A full refresh is needed so the previously selected row loses its highlight as
                // well.
                notifyDataSetChanged()
            }
        }
    }
}
