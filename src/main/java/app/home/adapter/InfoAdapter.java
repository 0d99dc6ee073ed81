/*
 * Lists image URLs, one image and caption per row, with the first two rows captioned from string
 * resources. setData copies the strings into a new list and triggers a full rebind.
 * onBindViewHolder loads each URL through ImageLoader and picks the caption by position.
 */
package app.home.adapter;

import res.StringIds;

import app.binding.InfoBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {
    /**
     * A raw ArrayList holding strings. onBindViewHolder casts each element to String and uses it
     * as the image URL.
     */
    private ArrayList items = new ArrayList();

    public final class InfoViewHolder extends RecyclerView.ViewHolder {
        public InfoBinding binding;

        public InfoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final InfoBinding getBinding() {
            InfoBinding infoBinding = this.binding;
            if (infoBinding != null) {
                return infoBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(InfoBinding infoBinding) {
            Intrinsics.checkNotNullParameter(infoBinding, "<set-?>");
            this.binding = infoBinding;
        }
    }

    /**
     * Copies data into a fresh list, so later changes to the caller's list do not show. An empty
     * list leaves no rows.
     */
    public final void setData(List<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = new ArrayList<>();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        InfoBinding inflate = InfoBinding.inflate(LayoutInflater.from(UiUtils.getAppContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        InfoViewHolder holder = new InfoViewHolder(inflate.getRoot());
        holder.setBinding(inflate);
        return holder;
    }

    public void onBindViewHolder(InfoViewHolder holder, int position) {
        String str;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageLoader.getInstance().loadImage(UiUtils.getAppContext(), holder.getBinding().image, (String) this.items.get(position));
        TextView textView = holder.getBinding().label;
        // Only the first two items get a caption.
        if (position != 0) {
            // Example: position 0 gets firstItemLabel, position 1 gets secondItemLabel, and
            // position 2 and later get an empty string, which also clears any caption a recycled
            // row carried.
            str = position != 1 ? "" : UiUtils.getStringById(StringIds.secondItemLabel);
        } else {
            str = UiUtils.getStringById(StringIds.firstItemLabel);
        }
        textView.setText(str);
    }

    public int getItemCount() {
        return this.items.size();
    }
}
