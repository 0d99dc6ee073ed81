// Stand-in for androidx.databinding.ViewDataBinding from androidx.databinding:databinding-runtime,
// which is not served by the package registry (databinding-common, which is on the class path, does
// not contain it). Written from what the project's binding classes (app/**/binding*/) use: the
// (component, root, localFieldCount) constructor, inflateInternal, mapBindings (views found by
// "layout/<name>_N" / "binding_N" tags and by id), setRootTag, requestRebind, the overridable
// executeBindings / hasPendingBindings / invalidateAll / onFieldChange / setVariable, getRoot, plus
// executePendingBindings and setLifecycleOwner. None of the project's layouts declares variables or
// observable fields, so there is no observable-field tracking here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    /**
     * Root view -> its binding (what setRootTag records). The real library keeps this in a view tag
     * under a library resource id; a stand-in without resources keeps it here, weakly.
     */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;

    private LifecycleOwner mLifecycleOwner;

    private LifecycleEventObserver mLifecycleObserver;

    /** True while a rebind is posted and has not run yet. */
    private boolean mPendingRebind;

    /** True while a rebind waits for the detached root to be attached. */
    private boolean mWaitingForAttach;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (mRoot.isAttachedToWindow()) {
                executePendingBindings();
            } else if (!mWaitingForAttach) {
                // Like the real library, bindings of a detached root wait until it is attached.
                mWaitingForAttach = true;
                mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        mWaitingForAttach = false;
                        executePendingBindings();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent); // nothing here reads the component itself
        mRoot = root;
    }

    /** Writes the binding's values into its views. */
    protected abstract void executeBindings();

    /** Whether executeBindings has work to do. */
    public abstract boolean hasPendingBindings();

    /** Marks every value as changed and schedules a rebind. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Called when an observed field changes; no layout here observes fields, so nothing changes. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Sets a layout variable; no layout here declares variables, so none is accepted. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Runs pending bindings now (on the calling thread, which should be the main thread). */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Ties rebinding to {@code owner}: while the owner is below STARTED, requested rebinds wait and
     * run when it starts.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        if (mLifecycleOwner != null && mLifecycleObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mLifecycleOwner = owner;
        mLifecycleObserver = null;
        if (owner != null) {
            mLifecycleObserver = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                }
            };
            owner.getLifecycle().addObserver(mLifecycleObserver);
        }
    }

    /** Schedules executePendingBindings on the main looper (once, however often it is asked). */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // runs on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        sMainHandler.post(mRebindRunnable);
    }

    /** Records this binding as the binding of {@code view} (the layout's root). */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sRootBindings) {
            return view != null ? sRootBindings.get(view) : null;
        }
    }

    /** Inflates {@code layoutId} and returns its binding (null if no mapper knows the layout). */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Collects the views of a binding layout into an array of {@code numBindings} slots: the root
     * goes to the slot its "layout/&lt;name&gt;_N" tag names (N, normally 0), a view tagged
     * "binding_N" to slot N, and any other view whose id is a key of {@code viewsWithIds} to the slot
     * stored for it. The first view found for a slot wins; views (and their subtrees) that already
     * belong to another binding are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collectViews(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The decimal number at {@code start} up to the end of {@code text}, or -1. */
    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "The provided bindingComponent parameter must be an instance of"
                            + " DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Describes data-binding layouts included in a layout (slots filled by their bindings). The
     * project's bindings pass null, so no included layout is ever mapped and the type has no members.
     */
    protected static class IncludedLayouts {
    }
}
