/*
 * Shows one header row holding a title with a fixed suffix, an optional server name, and three tap
 * targets. Taps on the title area, the server name or the action button call the listener with a
 * specific view and position 0. updateHeader sets the title and display mode and clears the server
 * name. Because the server name is static and shared by every instance, setServerName must follow
 * updateHeader for the name to appear.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServerHeaderBinding;
import listener.OnItemClickListener;
import logging.Logger;
import app.res.StringIds;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServerHeaderAdapter extends RecyclerView.Adapter {

    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker)null);
    /**
     * Static, so a value set through any instance shows in all of them; updateHeader resets it to
     * the empty string.
     */
    private static String serverName = "";
    private String title;
    private OnItemClickListener clickListener;
    /**
     * 0 hides the server name; any other value shows it. It starts at 1.
     */
    private int displayMode;
    /**
     * Log tag, taken from the simple class name.
     */
    private final String tag = ServerHeaderAdapter.class.getSimpleName();
    
    public ServerHeaderAdapter() {
        this.title = "";
        this.displayMode = 1;
    }
    
    /**
     * Reports titleArrow rather than the tapped titleLayout, so the listener can tell which target
     * fired by the view it receives. Nothing happens if no listener is set.
     */
    private static final void onTitleClick(final ServerHeaderAdapter serverHeaderAdapter, final ServerHeaderViewHolder serverHeaderViewHolder, final View view) {
        Intrinsics.checkNotNullParameter(serverHeaderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(serverHeaderViewHolder, "$holder");
        final OnItemClickListener clickListener = serverHeaderAdapter.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(serverHeaderViewHolder.getBinding().titleArrow, 0);
        }
    }
    
    /**
     * Same as the title handler, but it reports the tvServer view.
     */
    private static final void onServerClick(final ServerHeaderAdapter serverHeaderAdapter, final ServerHeaderViewHolder serverHeaderViewHolder, final View view) {
        Intrinsics.checkNotNullParameter(serverHeaderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(serverHeaderViewHolder, "$holder");
        final OnItemClickListener clickListener = serverHeaderAdapter.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(serverHeaderViewHolder.getBinding().tvServer, 0);
        }
    }
    
    /**
     * Same again, reporting actionButton.
     */
    private static final void onActionClick(final ServerHeaderAdapter serverHeaderAdapter, final ServerHeaderViewHolder serverHeaderViewHolder, final View view) {
        Intrinsics.checkNotNullParameter(serverHeaderAdapter, "this$0");
        Intrinsics.checkNotNullParameter(serverHeaderViewHolder, "$holder");
        final OnItemClickListener clickListener = serverHeaderAdapter.clickListener;
        if (clickListener != null) {
            clickListener.onItemClick(serverHeaderViewHolder.getBinding().actionButton, 0);
        }
    }
    
    public void bindHolder(final ServerHeaderViewHolder serverHeaderViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(serverHeaderViewHolder, "holder");
        final ServerHeaderAdapter adapter = this;
        // Listeners are set again on every bind and read clickListener when tapped, so a listener
        // set after binding still takes effect.
        serverHeaderViewHolder.getBinding().titleLayout.setOnClickListener(view -> onTitleClick(adapter, serverHeaderViewHolder, view));
        serverHeaderViewHolder.getBinding().tvServer.setOnClickListener(view -> onServerClick(adapter, serverHeaderViewHolder, view));
        serverHeaderViewHolder.getBinding().actionButton.setOnClickListener(view -> onActionClick(adapter, serverHeaderViewHolder, view));
        // The title, a space and the suffix string. Example: an empty title yields " " followed by
        // the suffix.
        serverHeaderViewHolder.getBinding().tvTitle.setText(this.title + " " + UiUtils.getStringById(StringIds.headerSuffix));
        // Mode 0 hides the server name.
        if (this.displayMode == 0) {
            // Mode 0 only hides the view and leaves its text as it was.
            serverHeaderViewHolder.getBinding().tvServer.setVisibility(View.GONE);
        }
        else {
            Logger.error(this.tag, "onBindViewHolder server :" + ServerHeaderAdapter.serverName);
            // An empty server name clears the view's current text.
            if (ServerHeaderAdapter.serverName.length() > 0) {
                serverHeaderViewHolder.getBinding().tvServer.setText(ServerHeaderAdapter.serverName);
            }
            else {
                serverHeaderViewHolder.getBinding().tvServer.setText("");
            }
            // The else branch makes the view visible again after an earlier mode-0 bind has hidden
            // it.
            serverHeaderViewHolder.getBinding().tvServer.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    @Override
    public ServerHeaderViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's context; attachToRoot is false because RecyclerView attaches
        // the view itself.
        final ServerHeaderBinding binding = ServerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final ConstraintLayout layout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        final ServerHeaderViewHolder holder = new ServerHeaderViewHolder(layout);
        holder.setBinding(binding);
        return holder;
    }
    
    public final void updateHeader(final String title, final int displayMode) {
        Intrinsics.checkNotNullParameter(title, "name");
        this.title = title;
        this.displayMode = displayMode;
        // Clearing the shared server name means a later setServerName call is needed to show one.
        ServerHeaderAdapter.serverName = "";
        this.notifyDataSetChanged();
    }
    
    /**
     * Stores the name for every instance, then rebinds this adapter's header.
     */
    public final void setServerName(final String serverName) {
        Intrinsics.checkNotNullParameter(serverName, "name");
        ServerHeaderAdapter.serverName = serverName;
        Logger.error(this.tag, "setServer server :" + ServerHeaderAdapter.serverName);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindHolder((ServerHeaderViewHolder) holder, position);
    }
    
    /**
     * A null listener is accepted; taps then do nothing.
     */
    public final void setOnClickListener(final OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    public final class ServerHeaderViewHolder extends RecyclerView.ViewHolder {

        public ServerHeaderBinding binding;
        
        public ServerHeaderViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
        
        /**
         * Throws UninitializedPropertyAccessException when called before setBinding, so the return
         * of null after the throw is never reached.
         */
        public final ServerHeaderBinding getBinding() {
            final ServerHeaderBinding binding = this.binding;

            if (binding != null) {
                return binding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        
        public final void setBinding(final ServerHeaderBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }
}
