/*
 * Owns a SavedStateRegistry for a QrCodeHelper and drives it through attach, restore and save.
 * performAttach must run while the owner's lifecycle is still INITIALIZED; it adds a Recreator
 * observer and attaches the registry to that lifecycle. performRestore attaches first when needed
 * and refuses once the owner has started. saveState writes the registry into an outgoing bundle.
 * Instances are made through the Factory companion.
 */
package app.restore;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {
    public static final Factory companion = new Factory(null);
    /**
     * Set by performAttach so that performRestore triggers an attach at most once on its own.
     */
    private boolean attached;
    private final QrCodeHelper owner;
    private final SavedStateRegistry registry;

    private SavedStateController(QrCodeHelper qrCodeHelper) {
        this.owner = qrCodeHelper;
        this.registry = new SavedStateRegistry();
    }

    public static final SavedStateController create(QrCodeHelper qrCodeHelper) {
        return companion.create(qrCodeHelper);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.registry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later state, such as CREATED, throws, so the Recreator and registry are attached
        // before the lifecycle advances.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.registry.performAttach(lifecycle);
        this.attached = true;
    }

    public final void performRestore(Bundle bundle) {
        if (!this.attached) {
            // An implicit attach here also throws if the lifecycle has already left INITIALIZED.
            performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Restoring is only allowed before the owner has been started.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            String message = "performRestore cannot be called when owner is " + lifecycle.getCurrentState();
            throw new IllegalStateException(message.toString());
        }
        this.registry.performRestore(bundle);
    }

    public final void saveState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        this.registry.performSave(bundle);
    }

    /**
     * Forwards to the private constructor; the marker argument is ignored.
     */
    public SavedStateController(QrCodeHelper qrCodeHelper, DefaultConstructorMarker defaultConstructorMarker) {
        this(qrCodeHelper);
    }

    public static final class Factory {
        private Factory() {
        }

        public final SavedStateController create(QrCodeHelper qrCodeHelper) {
            Intrinsics.checkNotNullParameter(qrCodeHelper, "owner");
            return new SavedStateController(qrCodeHelper, null);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
