/*
 * Runs one send: it casts the client to TelemetryClient, sends the stored data through that
 * client's TelemetryService, and then completes the task source with null.
 */
package telemetry;

import B3.h_2;

import com.google.android.gms.common.internal.TelemetryData;

import d3.i_2;

public final class SendTelemetryCall implements i_2 {
    public final TelemetryData data;
    
    public SendTelemetryCall(TelemetryData data) {
        this.data = data;
    }

    @Override
    public final void a(Object client, Object taskCompletionSource) {
        TelemetryData data = this.data;
        com.google.android.gms.common.internal.d_2 telemetryClient = (TelemetryClient) client;
        h_2 taskSource = (h_2) taskCompletionSource;
        int zeroValue = ClientTelemetry.ZERO_VALUE;

        ((TelemetryService) telemetryClient.D()).sendTelemetryData(data);
        // This is reached only if sendTelemetryData returns; if the send throws, the task source
        // is not completed here.
        taskSource.c(null);
    }
}
