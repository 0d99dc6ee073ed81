/*
 * Acts as the factory behind ClientTelemetry's API, building a TelemetryClient from the
 * framework's arguments and the options object.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.s_2;

import d3.h_2;

final class TelemetryClientBuilder extends c3.a_2.a_3 {
    @Override
    public final c3.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings, Object options, d3.c_2 callbacks, h_2 listener) {
        // The options object must be an s_2; any other type fails this cast with
        // ClassCastException.
        s_2 settings = (s_2) options;
        return new TelemetryClient(context, looper, clientSettings, settings, callbacks, listener);
    }
}
