/*
 * Shows ad cards in a RecyclerView, each with a rounded image, title, optional publisher and an
 * optional date range. The adapter keeps its own copy of the items, which setDataList replaces and
 * then redraws entirely. bindItem fills a row and stores its position as the view tag, which the
 * click handler passes to the listener. The date range comes from formatDateRange, which prefers
 * the text date fields, then the numeric timestamps, and shortens the end date when both fall in
 * the same year. getItem hands out items with href placeholders filled in.
 */
package app.home.adapter

import app.binding.ShadowCardWideItemBinding
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper
import com.vallera.cardpackage.modulemain.model.PromotionUrlHelper
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes
import imageloader.ImageLoader
import listener.OnItemClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The given list is copied, so later changes to it do not reach the adapter; null starts empty.
 */
class AdsAdapter(adsItems: List<GetAdsRes.AdsItem>?) : RecyclerView.Adapter<AdsAdapter.AdViewHolder>() {

    private val dataList: MutableList<GetAdsRes.AdsItem> = ArrayList()
    private val backupList: MutableList<GetAdsRes.AdsItem> = ArrayList()
    private var clickListener: OnItemClickListener? = null

    private val handler: Handler = RefreshHandler(Looper.getMainLooper())

    private val cachedItems: ArrayList<GetAdsRes.AdsItem> = ArrayList()

    /**
     * Message 2 replaces any pending message 1 with exactly one new one; message 3 cancels any
     * pending message 1.
     */
    private class RefreshHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    removeMessages(1)
                    sendEmptyMessage(1)
                }

                3 -> {
                    removeMessages(1)
                }
            }
        }
    }


    init {
        adsItems?.let { dataList.addAll(it) }
    }


    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ShadowCardWideItemBinding? = null

        init {
            // The tag holds the position from the last bind of this row.
            itemView.setOnClickListener { view ->
                clickListener?.onItemClick(view, view.tag as Int)
            }

        }
    }


    fun setDataList(newList: List<GetAdsRes.AdsItem>?) {

        // == compares list contents, so a list holding equal items in the same order causes no
        // reload or redraw.
        if (dataList == newList) return

        dataList.clear()
        newList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }




     /**
      * Returns null only when the list is empty; otherwise position must be in range. The stored
      * item is never changed: a copy is returned when filling placeholders yields a different,
      * non-empty href.
      */
     fun getItem(position: Int): GetAdsRes.AdsItem? {
        if (dataList.isNotEmpty()) {
            val item = dataList[position]
            val replacedUrl = PromotionUrlHelper.INSTANCE.replacePlaceholders(item.href)
            if (replacedUrl != item.href && replacedUrl.isNotEmpty()) {
                return item.copy(href = replacedUrl)
            }
            return item
        }
        return null
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val binding = ShadowCardWideItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = AdViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {

        bindItem(holder, position, dataList[position])
    }

    /**
     * A partial update binds the first payload, which must be an AdsItem, in place of the stored
     * item; later payloads are ignored.
     */
    override fun onBindViewHolder(holder: AdViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = payloads[0] as GetAdsRes.AdsItem
            bindItem(holder, position, item)
        }
    }


    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        this.clickListener = clickListener
    }


    private fun bindItem(holder: AdViewHolder, position: Int, item: GetAdsRes.AdsItem) {
        // The image is cleared when there is no url, so a recycled row does not keep an earlier
        // picture.
        if (!TextUtils.isEmpty(item.url)) {
            ImageLoader.getInstance().loadRoundedImage(
                holder.itemView.context, holder.binding!!.iconView, item.url,
                DisplayHelper().dpToPx(6f)
            )
        } else {
            holder.binding!!.iconView.setImageDrawable(null)
        }

        if (!TextUtils.isEmpty(item.title)) {
            holder.binding!!.detailText.setText(item.title)
        }
        holder.itemView.setTag(position)

        if (!TextUtils.isEmpty(item.publisher)) {
            holder.binding!!.subtitleText.setText(item.publisher)
            holder.binding!!.subtitleText.visibility = View.VISIBLE
        } else {
            holder.binding!!.subtitleText.visibility = View.GONE
        }

        // The date range goes into titleText and the row hides it when neither date can be read.
        val dateRangeText = formatDateRange(item)
        if (!dateRangeText.isNullOrEmpty()) {
            holder.binding!!.titleText.visibility = View.VISIBLE
            holder.binding!!.titleText.setText(dateRangeText)
        } else {
            holder.binding!!.titleText.visibility = View.GONE
        }
    }

    /**
     * Both dates give "yyyy/MM/dd-MM/dd" in one year and "yyyy/MM/dd-yyyy/MM/dd" across years; one
     * date alone gives "yyyy/MM/dd".
     */
    private fun formatDateRange(item: GetAdsRes.AdsItem): String? {
        val startDate = parseDate(item.startTime) ?: parseTimestamp(item.startTimeStamp)
        val endDate = parseDate(item.endTime) ?: parseTimestamp(item.endTimeStamp)

        if (startDate == null && endDate == null) {
            return null
        }

        if (startDate != null && endDate != null) {
            val startYearFormat = yearFormat.format(startDate)
            val endYearFormat = yearFormat.format(endDate)
            val startStr = fullDateFormat.format(startDate)
            val endStr = if (startYearFormat == endYearFormat) {
                shortDateFormat.format(endDate)
            } else {
                fullDateFormat.format(endDate)
            }
            return "$startStr-$endStr"
        }

        val displayDate = startDate ?: endDate
        return fullDateFormat.format(displayDate)
    }

    private fun parseDate(dateStr: String?): Date? {
        if (dateStr.isNullOrEmpty() || dateStr.isBlank()) {
            return null
        }

        // Patterns are tried in order and the first that parses wins; since parse may stop before
        // the end of the text, a slashed date with a time is matched by the first pattern and its
        // time is dropped.
        for (format in dateFormats) {
            try {
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                return sdf.parse(dateStr)
            } catch (ignored: ParseException) {

            }
        }
        return null

    }

    private fun parseTimestamp(timestampStr: String?): Date? {
        if (timestampStr.isNullOrEmpty() || timestampStr.isBlank()) {
            return null
        }

        // Non-numeric text gives null. Up to 10 characters counts as seconds: "86400" becomes
        // 86,400,000 ms, while a 13-digit value is used as milliseconds.
        val timestamp = timestampStr.toLongOrNull()
        if (timestamp != null) {
            // Up to 10 digits is taken as seconds
            val timeMillis = if (timestampStr.length <= 10) {
                timestamp * 1000
            } else {
                timestamp
            }
            return Date(timeMillis)
        }

        return null
    }

    /**
     * These formatters are shared by every adapter instance and keep the default locale read when
     * the class is first loaded.
     */
    companion object {
        private val fullDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        private val shortDateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        private val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())

        private val dateFormats = arrayOf(
            "yyyy/MM/dd",
            "yyyy-MM-dd",
            "yyyy.MM.dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyyMMdd",
            "yyyyMMddHHmmss"
        )
    }
}
