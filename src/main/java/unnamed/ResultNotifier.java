/*
 * Hands a result string to a waiting thread by storing it on the ServiceHelper and then waking one
 * thread waiting on the shared lock. A Throwable from notify is logged through
 * AppUtils.logErrorEvent instead of being thrown.
 */
package unnamed;

public final class ResultNotifier {
    public final Object $lock;
    public final ServiceHelper $serviceHelper;

    public ResultNotifier(final ServiceHelper $serviceHelper, final Object $lock) {
        this.$serviceHelper = $serviceHelper;
        this.$lock = $lock;
    }

    public final void deliverResult(final String result) {
        this.$serviceHelper.result = result;
        synchronized (this.$lock) {
            try {
                this.$lock.notify();
            }
            catch (Throwable t) {
                AppUtils.logErrorEvent(this.$serviceHelper.source, "biz", "BSAResultEx", t);
            }
        }
    }
}
