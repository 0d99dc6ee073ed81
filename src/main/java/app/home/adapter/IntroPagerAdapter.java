/*
 * Turns a list of intro page entries into pages. Each page shows the same top image, loaded with
 * Glide with rounded top corners, and a title, prompt and icon taken from that page's entry. The
 * page count follows the list, and a null list gives zero pages. The binding is attached to the
 * holder after construction through setBinding, so bindItem relies on onCreateViewHolder having
 * done that first.
 */
package app.home.adapter;

import app.binding.IntroPageBinding;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulemain.model.IntroducePageInfo;

import transform.RoundedCornersTransformation;

import resources.ImageIds;

import java.util.List;

/**
 * 引导页适配器
 * 
 * 每页展示顶部图片、标题、提示文字和图标。
 */
public class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.IntroViewHolder> {

    public static class IntroViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by setBinding right after construction rather than through the constructor.
         */
        IntroPageBinding binding;

        public IntroViewHolder(View view) {
            super(view);
        }

        public void setBinding(IntroPageBinding binding) {
            this.binding = binding;
        }

    }

    /**
     * Stored as passed, not copied.
     */
    private List<IntroducePageInfo> pages;

    public IntroPagerAdapter(List<IntroducePageInfo> pages) {
        this.pages = pages;
    }

    /**
     * 列表内容绑定
     * 
     * @param holder 数据容器
     * @param position 当前项索引
     */
    public void bindItem(IntroViewHolder holder, int position) {
        // This matches getItemCount returning 0 for a null list, so binding is never expected in
        // that case.
        if (pages == null) return;
        IntroducePageInfo info = pages.get(position);

        // 顶部图片只圆角上方两个角
        Context context = holder.itemView.getContext();;
        // The 16dp corner radius is converted to pixels for the current screen density.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(context, new DisplayHelper().dpToPx(16.0F));
        roundedCornersTransformation.setCorners(true, true, false, false);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCornersTransformation);
        // The image is loaded from the application's own resources and is the same on every page;
        // only the texts and the icon vary.
        Glide.with(holder.itemView.getContext()).load(ImageIds.introTopImage).apply(requestOptions).into(holder.binding.imageView);

        holder.binding.titleText.setText(info.titleId);
        holder.binding.promptText.setText(info.promptId);

        // imageId is used as a drawable resource set as the view's background, not as its image
        // content.
        holder.binding.iconView.setBackgroundResource(info.imageId);
    }

    /**
     * 创建视图
     * @param parent 父容器
     * @param viewType 类型标识
     */
    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IntroPageBinding binding = IntroPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        IntroViewHolder holder = new IntroViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    /**
     * 视图绑定
     * @param holder 视图容器
     * @param position 列表索引
     */
    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        if(pages == null)return 0;
        return pages.size();
    }

}
