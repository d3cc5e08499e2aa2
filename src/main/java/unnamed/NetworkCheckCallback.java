/*
 * Network callback that checks, when a network becomes available, whether it has the cellular
 * transport. If it does, the request data captured at construction are sent over that network by a
 * BridgeRequestTask on BackgroundExecutor. A non-cellular network only produces a report event. An
 * exception only produces a logged stack trace.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashMap;

public final class NetworkCheckCallback extends android.net.ConnectivityManager.NetworkCallback {
    public final ChinaMobileBridge callback;
    public final String payload;
    public final ConnectivityManager connectivityManager;
    public final HashMap extras;
    public final String operation;
    public final String requestTag;

    public NetworkCheckCallback(ChinaMobileBridge callback, ConnectivityManager connectivityManager, String requestTag, String operation, HashMap extras, String payload) {
        this.callback = callback;
        this.connectivityManager = connectivityManager;
        this.requestTag = requestTag;
        this.operation = operation;
        this.extras = extras;
        this.payload = payload;
    }

    @Override
    public final void onAvailable(Network network) {
        CommonUtils.reportEvent("mspl", "AlipayChinaMobileBridge checkNetworkAndRequest onAvailable");
        // Any exception from the capability lookup or from handing off the task is caught below,
        // so this callback does not throw to the system.
        try {
            // transport 0: cellular
            if (this.connectivityManager.getNetworkCapabilities(network).hasTransport(0)) {
                final ChinaMobileBridge callback = this.callback;
                final String requestTag = this.requestTag;
                final String operation = this.operation;
                final HashMap extras = this.extras;
                final String payload = this.payload;
                // This task, built from the callback itself, travels with the request and the
                // network into BridgeRequestTask.
                final ScheduledTask scheduledTask = new ScheduledTask(23, this, this);
                CommonUtils.reportEvent("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
                BackgroundExecutor.execute(new BridgeRequestTask(callback, network, requestTag, operation, extras, payload, scheduledTask));
                return;
            }
            // Reached only when the network lacks the cellular transport; in that case no request
            // is sent.
            CommonUtils.reportEvent("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
        } catch (Throwable error) {
            CommonUtils.logStackTrace(error);
        }
    }
}
