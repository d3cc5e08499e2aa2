/*
 * Runnable that fetches a config with ConfigFetcher and passes its payload to Tracker.applyConfig.
 * It then saves the tracker's JSON to preferences and records an event tagged with the refresh
 * flag and the version. Every failure is caught and sent to CommonUtils.logStackTrace.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class ConfigUpdateTask implements Runnable {
    public final Tracker configLoader;
    public final Context context;
    public final boolean forceRefresh;
    public final StatisticsTracker request;
    public final int version;

    public ConfigUpdateTask(Tracker tracker, StatisticsTracker statisticsTracker, Context context, boolean forceRefresh, int version) {
        this.configLoader = tracker;
        this.request = statisticsTracker;
        this.context = context;
        this.forceRefresh = forceRefresh;
        this.version = version;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tracker tracker = this.configLoader;
        StatisticsTracker request = this.request;
        try {
            FetchResult result = new ConfigFetcher(1).fetch(request, this.context, "");
            // A null result means nothing is applied, saved or recorded.
            if (result != null) {
                Tracker.applyConfig(tracker, request, result.payload);
                // A failure to build or save the JSON is caught on its own, so the event below is
                // still recorded.
                try {
                    JSONObject json = tracker.toJson();
                    PrefsStore.putString(null, GlobalContext.getInstance().context, "alipay_cashier_dynamic_config", json.toString());
                } catch (Exception e) {
                    CommonUtils.logStackTrace(e);
                }
                // With forceRefresh true and version 3, the event reads offcfg|true|3.
                CoroutineUtils.logBizEvent(request, "offcfg|" + this.forceRefresh + '|' + this.version);
            }
        } catch (Throwable error) {
            CommonUtils.logStackTrace(error);
        }
    }
}
