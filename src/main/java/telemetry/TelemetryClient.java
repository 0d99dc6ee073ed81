/*
 * Binds to a remote service through f_2. E and F supply its interface descriptor and start action.
 * s turns the returned binder into a TelemetryService, and A returns the settings' bundle. The
 * fixed constant 270 is passed to the superclass, and v reports t3.d_2.b as its features.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.s_2;

import d3.h_2;

public final class TelemetryClient extends f_2
{
    private final s_2 settings;
    
    public TelemetryClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings, s_2 settings, d3.c_2 callbacks, h_2 listener) {
        super(context, looper, 270, clientSettings, callbacks, listener);
        this.settings = settings;
    }
    
    @Override
    protected final Bundle A() {
        return settings.b();
    }
    
    @Override
    protected final String E() {
        // This string must match the descriptor queried in s, or a local implementation would
        // never be found.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }
    
    @Override
    protected final String F() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
    
    @Override
    protected final boolean I() {
        return true;
    }
    
    @Override
    public final int h() {
        return 203400000;
    }
    
    @Override
    protected final IInterface s(IBinder binder) {
        TelemetryService service;
        // A null binder yields a null service instead of an exception.
        if (binder == null) {
            service = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // An in-process implementation is reused as is; any other binder is wrapped in a new
            // TelemetryService proxy.
            service = iface instanceof TelemetryService ? (TelemetryService) iface : new TelemetryService(binder);
        }
        return service;
    }
    
    @Override
    public final Feature[] v() {
        return t3.d_2.b;
    }
}
