/*
 * Lists merchants in a RecyclerView, each row showing the logo and name. setMerchants keeps the
 * caller's list and redraws every row. Binding stores the row's position as the view tag, and a
 * click passes that position to onItemClickListener, which must be set before the first click.
 */
package app.home.adapter

import app.binding.ShadowImageTextItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.utils.UiUtils
import imageloader.ImageLoader
import listener.OnItemClickListener
import java.util.ArrayList

class MerchantAdapter : RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder>() {

    private val logTag = "ChooseMerchantAdapter"
    /**
     * Held by reference, so later changes the caller makes to the list show only after another
     * redraw.
     */
    private var merchants: List<GetMerchantsRes.DataDTO.MerchantListDTO> = ArrayList()
    lateinit var onItemClickListener: OnItemClickListener

    inner class MerchantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ShadowImageTextItemBinding

        init {
            itemView.setOnClickListener {
                // Throws if no listener has been set yet, since the property is lateinit.
                onItemClickListener.onItemClick(itemView, itemView.getTag() as Int)
            }
        }
    }

    fun setMerchants(merchants: List<GetMerchantsRes.DataDTO.MerchantListDTO>) {
        this.merchants = merchants
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return merchants.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val binding = ShadowImageTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = MerchantViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        if (merchants.isNotEmpty()) {

            // Read back by the click handler to report which row was tapped.
            holder.itemView.setTag(position)

            // The logo is loaded with the application context rather than the row view's context.
            ImageLoader.getInstance().loadImage(
                UiUtils.getAppContext(),
                holder.binding.iconView,
                merchants[position].logoIcoUrl,
                15
            )


            holder.binding.titleText.setText(merchants[position].merchantName)
        }
    }

    /**
     * A null listener makes !! throw, so callers must pass a non-null one.
     */
    fun setOnClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener!!
    }
}
