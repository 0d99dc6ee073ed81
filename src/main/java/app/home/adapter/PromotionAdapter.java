/*
 * Lists promotions as cards, each with a cover image, a message, and a title line showing an end
 * date or a per-position label. The adapter holds its own list, which setDataList replaces
 * wholesale; the refresh is skipped when the new list equals the current one. A partial bind with
 * payloads uses the first payload as the promotion instead of the list entry. The item position is
 * kept in the view's tag for click reporting. A main-looper Handler reacts to message codes 2 and
 * 3 by cancelling pending code-1 messages, and code 2 also posts a fresh one.
 */
package app.home.adapter;

import app.binding.ShadowCardItemBinding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulemain.model.response.GetPromotionsRes;

import imageloader.ImageLoader;

import resources.StringIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import listener.OnItemClickListener;

/**
 * 优惠活动列表的Adapter类
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {

    /**
     * The adapter's own copy; filled by the constructor and by setDataList.
     */
    private List<GetPromotionsRes.DataDTO.PromotionListDTO> promotions = new ArrayList<>();

    /**
     * Indexed by position: a label at index i replaces the end-time text of row i.
     */
    private final List<String> labels = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            // Code 2 removes any pending code-1 message and then posts one at once, so at most one
            // is queued. Code 3 only removes it. Code 1 and all other codes do nothing when
            // handled.
            if (what != 2) {
                if (what == 3) {
                    removeMessages(1);
                }
            } else {
                removeMessages(1);
                sendEmptyMessage(1);
            }
        }
    };

    private ArrayList<Object> extraList = new ArrayList<>();

    public PromotionAdapter(List<GetPromotionsRes.DataDTO.PromotionListDTO> list) {
        if (null != list) {
            this.promotions.addAll(list);
        }
    }

    private String formatDate(int value) {
        // The value is read as seconds since the epoch; for example, 86400 becomes 86,400,000 ms.
        // SimpleDateFormat uses the device's default time zone, so the day shown for a given
        // second can differ between zones.
        long millis = TimeUnit.SECONDS.toMillis(value);
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private void bindPromotion(PromotionViewHolder holder, int position, GetPromotionsRes.DataDTO.PromotionListDTO promotion) {
        // An empty URL clears the image, so a recycled holder does not keep the previous
        // promotion's cover.
        if (!TextUtils.isEmpty(promotion.promotionCoverUrl)) {
            holder.itemView.getContext();
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), holder.binding.iconView,
                    promotion.promotionCoverUrl, new DisplayHelper().dpToPx(6.0F));
        } else {
            holder.binding.iconView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(promotion.promotionMsg)) {
            holder.binding.subtitleText.setText(promotion.promotionMsg);
        } else {
            // Cleared explicitly for the same reason: recycled holders would otherwise show stale
            // text.
            holder.binding.subtitleText.setText("");
        }
        // The click handler reads this position back from the tag.
        holder.itemView.setTag(position);
        String colon = UiUtils.getAppContext().getString(StringIds.endTimePrefix);
        // The end-time prefix string resource followed by the formatted date, for example the
        // prefix then a yyyy-MM-dd date.
        holder.binding.titleText.setText(colon + formatDate(promotion.endTime));
        // Runs after the end-time text is set. A label at this position replaces that text;
        // without one, the end time stays shown.
        bindLabel(holder.binding.titleText, position);

    }

    private void bindLabel(TextView titleText, int position) {
        // The label is read from a snapshot copy of the labels list.
        final List<String> labels = new CopyOnWriteArrayList<>(this.labels);
        // Both branches set VISIBLE, so the title line is always shown, whether it carries a label
        // or the end date.
        if (position < labels.size()) {
            titleText.setVisibility(View.VISIBLE);
            String colon = titleText.getContext().getString(StringIds.endTimePrefix);
            titleText.setText(colon + labels.get(position));
        } else {
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public GetPromotionsRes.DataDTO.PromotionListDTO getPromotion(int position) {
        if (promotions == null) {
            return null;
        }
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        return promotions.get(position);
    }

    /**
     * 列表内容绑定
     *
     * @param holder   数据容器
     * @param position 当前项索引
     */
    public void bindItem(PromotionViewHolder holder, int position) {
        if (promotions == null) {
            return;
        }
        GetPromotionsRes.DataDTO.PromotionListDTO promotion = promotions.get(position);
        bindPromotion(holder, position, promotion);
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0 : promotions.size();
    }

    /**
     * 列表局部绑定，有payload时使用payload中的数据
     *
     * @param holder   数据容器
     * @param position 当前项索引
     */
    public void partialBind(PromotionViewHolder holder, int position, List payloads) {
        // RecyclerView passes an empty payload list for a full rebind, which falls back to the
        // list entry.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            // Only the first payload is used, and it must be a PromotionListDTO; any other type
            // throws ClassCastException.
            GetPromotionsRes.DataDTO.PromotionListDTO promotion = (GetPromotionsRes.DataDTO.PromotionListDTO) payloads.get(0);
            bindPromotion(holder, position, promotion);
        }
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShadowCardItemBinding binding = ShadowCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        PromotionViewHolder holder = new PromotionViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setDataList(List<GetPromotionsRes.DataDTO.PromotionListDTO> list) {
        // List.equals compares element by element, so a list with the same contents skips the
        // refresh. A null list is never equal, so it clears the data.
        if (promotions.equals(list)) {
            return;
        }
        promotions.clear();
        if (list != null) {
            promotions.addAll(list);
        }
        // A full refresh; every visible row rebinds.
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position, List<Object> payloads) {
        partialBind(holder, position, payloads);
    }

    /**
     * Not static, so the click handler can reach the adapter's onItemClickListener.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        ShadowCardItemBinding binding;

        public PromotionViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks are ignored.
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(view, (Integer) view.getTag());
                    }
                }
            });
        }

        public void setBinding(ShadowCardItemBinding binding) {
            this.binding = binding;
        }
    }

    public OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
