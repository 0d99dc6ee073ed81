package banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;

import java.util.List;

import app.home.adapter.MerchantListAdapter;
import listener.OnItemClickListener;

/**
 * A horizontal strip of merchants (logo above name) placed in a container of the home page. A
 * tap on a merchant reports its position to the click listener. The strip is taken out of the
 * container when the owner's lifecycle is destroyed.
 */
public class MerchantBanner {
    private final ViewGroup container;
    private final LifecycleOwner lifecycleOwner;
    private final RecyclerView listView;
    private MerchantListAdapter adapter;
    private OnItemClickListener onClickListener;

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stop();
            }
        }
    };

    public MerchantBanner(ViewGroup container, LifecycleOwner lifecycleOwner) {
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        listView = new RecyclerView(container.getContext());
        listView.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.HORIZONTAL, false));
        // Hidden until there are merchants to show.
        listView.setVisibility(View.GONE);
    }

    /**
     * Adds the strip to the container, once, and ties it to the owner's lifecycle.
     */
    public void start() {
        if (listView.getParent() == null) {
            container.addView(listView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    private void stop() {
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        listView.setAdapter(null);
        container.removeView(listView);
    }

    /**
     * Shows the given merchants, replacing the earlier ones. The strip is visible only when the
     * list has merchants.
     */
    public void setMerchants(List<GetMerchantsRes.DataDTO.MerchantListDTO> merchants) {
        adapter = new MerchantListAdapter(merchants);
        adapter.setOnClickListener(this::onMerchantClick);
        listView.setAdapter(adapter);
        listView.setVisibility(merchants == null || merchants.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the merchants again, e.g. after the selection changed.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void hide() {
        listView.setVisibility(View.GONE);
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.onClickListener = listener;
    }

    private void onMerchantClick(View view, int position) {
        if (onClickListener != null) {
            onClickListener.onItemClick(view, position);
        }
    }
}
