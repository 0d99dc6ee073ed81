/*
 * Exposes a c3.d_2 client whose API object, named "ClientTelemetry.API", is built once from a
 * TelemetryClientBuilder factory and a fresh key. a(data) wraps the telemetry in a
 * SendTelemetryCall, builds a call object around it and hands that to d, returning d's result.
 */
package telemetry;

import B3.g_2;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.common.internal.s_2;

public final class ClientTelemetry extends c3.d_2 implements r_2
{
    public static final int ZERO_VALUE;
    private static final c3.a_2.g_2 CLIENT_KEY;
    private static final c3.a_2.a_3 FACTORY;
    private static final c3.a_2 API;
    
    static {
        ZERO_VALUE = 0;
        CLIENT_KEY = new c3.a_2.g_2();
        FACTORY = new TelemetryClientBuilder();
        // FACTORY and CLIENT_KEY are assigned first, because this constructor call receives both.
        API = new c3.a_2("ClientTelemetry.API", FACTORY, CLIENT_KEY);
    }
    
    public ClientTelemetry(Context context, s_2 settings) {
        super(context, API, settings, c3.d_2.a_2.c);
    }
    
    @Override
    public final g_2 a(TelemetryData data) {
        com.google.android.gms.common.api.internal.d_2.a_2 builder = com.google.android.gms.common.api.internal.d_2.a();
        builder.d(t3.d_2.a);
        builder.c(false);
        builder.b(new SendTelemetryCall(data));
        
        // Chooses the feature t3.d_2.a, passes false to c, and uses the SendTelemetryCall to carry
        // the data.
        return d(builder.a());
    }
}
