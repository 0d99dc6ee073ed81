/*
 * Shows one row per config region from the adapter's own copy of the list, plus one selected
 * index. Binding highlights the row whose position equals selectPosition and shows its mark. A
 * click selects the clicked row, redraws the whole list and then passes that position to the
 * listener. setData replaces the rows but leaves the selected index unchanged, so after new data
 * it still refers to the old position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * The regions of the config (ChangeRegionFragment), one row each with its code and name; the
 * selected row is highlighted and marked.
 */
public final class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    private final List<ConfigInfoEntity.ConfigRegion> regions = new ArrayList<>();
    /** No row is selected until setSelectPosition or a click. */
    private int selectPosition = -1;
    private OnItemClickListener listener;

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.region_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        ConfigInfoEntity.ConfigRegion region = regions.get(position);
        // A null entry shows an empty row. Otherwise the row shows region and regionCnName joined
        // by two spaces, so region "A" with name "B" shows "A  B".
        holder.name.setText(region == null ? "" : region.region + "  " + region.regionCnName);
        boolean selected = position == selectPosition;
        holder.itemView.setBackgroundResource(selected ? R.color.bg_item_selected : R.color.bg_item_normal);
        holder.mark.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured from position, because rows
            // can move after binding. If the row is no longer bound it is RecyclerView.NO_POSITION
            // (-1), which clears the selection and is passed to the listener as is.
            int clicked = holder.getBindingAdapterPosition();
            setSelectPosition(clicked);
            if (listener != null) {
                listener.onItemClick(v, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public void setData(List<ConfigInfoEntity.ConfigRegion> data) {
        regions.clear();
        // data must not be null. Its entries are copied into this adapter's list, so later changes
        // to the caller's list show only after another setData.
        regions.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Every row is rebound because the old selected row must lose its highlight and its index
        // is not kept.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static final class RegionViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View mark;

        RegionViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.regionName);
            mark = itemView.findViewById(R.id.regionMark);
        }
    }
}
