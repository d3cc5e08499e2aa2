/*
 * Packs many unrelated one-shot jobs into one Runnable: kind picks a branch of run, and the
 * untyped receiver and argument fields are cast to whatever that branch needs, so a task only
 * works when it was built with the types its kind expects. Most branches do their work once and
 * return. Kind 12 keeps going by swapping argument for the next queued task, and kind 20 reposts
 * itself for each animation frame. Several branches use try/finally so a completion mark, disposal
 * or condition open still happens when the work throws.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.ConditionVariable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Runnable that performs one of several small deferred actions, selected by {@link #kind}.
 */
public final class EventTask implements Runnable {
    /**
     * Kinds 0 to 26 each have a case; any other value falls to the default branch, which runs a
     * BlockingTask and then opens a ConditionVariable.
     */
    public final int kind;
    public final Object receiver;
    /**
     * Not final: kind 12 replaces it with each task taken from the dispatcher, so a re-dispatched
     * task resumes with the next one.
     */
    public Object argument;

    /**
     * Kind 4 task with its own ChannelHolder; each run delivers at most one polled message to the
     * bus.
     */
    public EventTask(EventBus bus) {
        kind = 4;
        this.receiver = bus;
        argument = new ChannelHolder(11);
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Loop counter used by kinds 6, 12 and 24.
        int i = 0;
        switch (kind) {
            // Reports a menu mode change first, then shows the popup only when the menu view is
            // attached and the popup has an anchor; pendingOpenTask is cleared on every path,
            // shown or not.
            case 0:
                {
                    OverflowPopupHelper popup = (OverflowPopupHelper) this.argument;
                    OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.receiver;
                    MenuModel menu = presenter.menu;
                    if (menu != null) {
                        MenuModeCallback callback = menu.callback;
                        if (callback != null) {
                            callback.onMenuModeChange(menu);
                        }
                    }
                    View menuView = (View) presenter.menuView;
                    // A view with no window token is not attached to a window; then the popup is
                    // neither shown nor stored.
                    if (menuView != null && menuView.getWindowToken() != null) {
                        if (!popup.isShowing()) {
                            if (popup.anchorView != null) {
                                popup.show(0, 0, false, false);
                                presenter.overflowPopup = popup;
                            }
                        } else {
                            presenter.overflowPopup = popup;
                        }
                    }
                    presenter.pendingOpenTask = null;
                    return;
                }
            case 1:
                ((RecreationTracker) this.argument).recreatingActivity = this.receiver;
                return;
            case 2:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((RecreationTracker) this.receiver);
                return;
            // Calls the reflected performStopWithReason when it was resolved, else performStop;
            // both get the token and false.
            case 3:
                {
                    Object activityToken = this.receiver;
                    Object activityThread = this.argument;
                    try {
                        Method performStopWithReason = ActivityRestarter.performStopWithReason;
                        if (performStopWithReason != null) {
                            performStopWithReason.invoke(activityThread, activityToken, Boolean.FALSE, "AppCompat recreation");
                        } else {
                            ActivityRestarter.performStop.invoke(activityThread, activityToken, Boolean.FALSE);
                        }
                    } catch (RuntimeException e) {
                        // Only the framework's own "Unable to stop" failure is passed on
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null
                                && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    } catch (Throwable e) {
                        // Non-runtime throwables, such as reflection failures, are only logged;
                        // RuntimeExceptions not rethrown above are dropped without any log.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    }
                    return;
                }
            case 4:
                {
                    PooledMessage poll = ((ChannelHolder) this.argument).poll();
                    if (poll != null) {
                        ((EventBus) this.receiver).deliver(poll);
                    } else {
                        Logger.i("No pending post available");
                    }
                    return;
                }
            case 5:
                {
                    // The loaded typeface goes to the handler's listener; with no listener it is
                    // dropped.
                    TypefaceLoadHandler handler = (TypefaceLoadHandler) this.argument;
                    Typeface typeface = (Typeface) this.receiver;
                    TypefaceListener listener = (TypefaceListener) handler.listener;
                    if (listener != null) {
                        listener.onTypefaceLoaded(typeface);
                    }
                    return;
                }
            case 6:
                {
                    ArrayList observers = (ArrayList) this.argument;
                    // Size is read once, so observers added during notification are not visited in
                    // this pass.
                    int size = observers.size();
                    while (i < size) {
                        Object o = observers.get(i);
                        i++;
                        ValueObserver observer = (ValueObserver) o;
                        Object value = observer.value = ((ValueSource) this.receiver).currentValue;
                        observer.notifyChanged(observer.tag, value);
                    }
                    return;
                }
            case 7:
                // With the worker's g as lock: when h is true, future i gets a RetryResult;
                // otherwise i follows argument's PendingResult.
                synchronized (((ConstraintTrackingWorker) this.receiver).g) {
                    boolean constraintsUnmet = ((ConstraintTrackingWorker) this.receiver).h;
                    SettableResultFuture future = ((ConstraintTrackingWorker) this.receiver).i;
                    if (constraintsUnmet) {
                        future.set(new RetryResult());
                    } else {
                        future.setFuture((PendingResult) this.argument);
                    }
                }
                return;
            case 8:
                {
                    WorkLogger logger = WorkLogger.get();
                    String tag = DelayedWorkScheduler.TAG;
                    // The scheduler takes an array, so the single entry is wrapped in a
                    // one-element array.
                    WorkEntry[] entries = new WorkEntry[1];
                    WorkEntry entry = (WorkEntry) this.argument;
                    String id = entry.id;
                    entries[0] = entry;
                    logger.debug(tag, StringHelper.concat("Scheduling work ", id));
                    ((DelayedWorkScheduler) this.receiver).scheduler.schedule(entries);
                    return;
                }
            case 9:
                {
                    // Marks the first draw on the shared tracker and on the receiver's state, then
                    // detaches the argument listener from the view and clears the state's
                    // callbacks.
                    StartupTracker tracker = StartupTracker.getInstance();
                    ThreadChecks.check();
                    tracker.firstDrawDone.set(true);
                    ((DrawCompletionListener) this.receiver).state.drawn = true;
                    View view = ((DrawCompletionListener) this.receiver).view;
                    DrawCompletionListener listener = (DrawCompletionListener) this.argument;
                    view.getViewTreeObserver().removeOnDrawListener(listener);
                    ((DrawCompletionListener) this.receiver).state.callbacks.clear();
                    return;
                }
            case 10:
                {
                    ExecutorThreadFactory factory = (ExecutorThreadFactory) this.receiver;
                    // With this policy any network access on the current thread kills the process
                    // (penaltyDeath).
                    if (factory.preventNetworkOperations) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                                .build());
                    }
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable e) {
                        // Throwables from the wrapped runnable are swallowed; they are logged only
                        // when the tag is loggable at level 6 (Log.ERROR).
                        if (Log.isLoggable("GlideExecutor", 6)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    return;
                }
            // Resumes the argument continuation with Unit on the receiver dispatcher without
            // re-dispatching; kind 18 does the same with the two fields' roles swapped.
            case 11:
                ((SuspendedContinuation) this.argument).resumeUndispatched((ExecutorDispatcher) this.receiver, Unit.INSTANCE);
                return;
            case 12:
                {
                    BoundedDispatcher limited = (BoundedDispatcher) this.receiver;
                    TaskDispatcher dispatcher = limited.dispatcher;
                    // Runs queued tasks in a row; after 16 it hands back to the dispatcher if it asks for it
                    do {
                        try {
                            ((Runnable) this.argument).run();
                        } catch (Throwable e) {
                            // A failing task goes to the coroutine exception handler and the loop
                            // moves on to the next task.
                            CoroutineErrors.handleException(e, EmptyCoroutineContext.INSTANCE);
                        }
                        Runnable runnable = limited.nextTask();
                        if (runnable == null) {
                            return;
                        }
                        // Example: with 20 queued tasks and a dispatcher that always needs
                        // dispatch, tasks 1 to 16 run here; after the 16th, i is 16, the loop
                        // ends, and this object is dispatched holding task 17. An empty queue
                        // returns with no dispatch.
                        this.argument = runnable;
                    } while (++i < 16 || !dispatcher.isDispatchNeeded(limited));
                    dispatcher.dispatch(limited, this);
                    return;
                }
            case 13:
                {
                    DelayedObserver observer = (DelayedObserver) this.receiver;
                    // The worker is disposed in finally, so it is released even if onError throws.
                    DisposableWorker worker = observer.worker;
                    try {
                        observer.downstream.onError((Throwable) this.argument);
                    } finally {
                        worker.dispose();
                    }
                    return;
                }
            case 14:
                ((DelayedObserver) this.receiver).downstream.onNext(this.argument);
                return;
            case 15:
                ((SubscribeOnObservable) this.receiver).source.subscribe((SubscribeOnObserver) this.argument);
                return;
            case 16:
                {
                    // Queues the element in a QueueEntry flagged false, and drains only when
                    // enter() returns true.
                    DrainingObserver observer = (DrainingObserver) this.receiver;
                    QueueElement element = (QueueElement) this.argument;
                    observer.queue.offer(new QueueEntry(element, false));
                    if (observer.enter()) {
                        observer.drainLoop();
                    }
                    return;
                }
            case 17:
                ((ValueConsumer) this.argument).accept(this.receiver);
                return;
            case 18:
                ((SuspendedContinuation) this.receiver).resumeUndispatched((MainDispatcher) this.argument, Unit.INSTANCE);
                return;
            case 19:
                {
                    // markDone runs in finally, so completion is marked even when the receiver's
                    // runnable throws.
                    TaskCompletion completion = (TaskCompletion) this.argument;
                    try {
                        ((Runnable) this.receiver).run();
                    } finally {
                        completion.markDone();
                    }
                    return;
                }
            case 20:
                {
                    // Settles one frame per run: while continueSettling returns true this same
                    // task is posted for the next animation frame; a null helper or a finished
                    // settle ends the chain.
                    ViewDragController dragHelper = ((SwipeDismissBehavior) this.receiver).a;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        ((View) this.argument).postOnAnimation(this);
                    }
                    return;
                }
            // The operation is flagged cancelled before it leaves the pending list, so anyone
            // still holding it sees the flag.
            case 21:
                {
                    ((PendingOperation) this.argument).cancelled = true;
                    ((OperationQueue) this.receiver).pending.remove((PendingOperation) this.argument);
                    return;
                }
            // Runs the receiver string as JavaScript in the WebView; the result goes to a no-op
            // callback.
            case 22:
                ((WebView) this.argument).evaluateJavascript((String) this.receiver, new NoOpValueCallback());
                return;
            case 23:
                ((NetworkStateCallback) this.receiver).connectivityManager.unregisterNetworkCallback((NetworkStateCallback) this.argument);
                return;
            case 24:
                // A non-empty argument is uploaded first and a failed upload ends the task; an
                // empty one goes straight to the stored records.
                if (TextUtils.isEmpty((String) this.argument) || RecordUploader.upload((Context) this.receiver, (String) this.argument)) {
                    // Sends up to four further stored records, stopping at the first missing one or failed upload
                    for (; i < 4; i++) {
                        Context context = (Context) this.receiver;
                        String value = null;
                        // Reads under the RecordPrefs class lock the value of the store's first
                        // entry in iteration order; a null context, empty store or read error
                        // leaves null, which ends the loop.
                        synchronized (RecordPrefs.class) {
                            SdkUtil.log("RecordPref", "stat peek");
                            if (context != null) {
                                RecordStore store = RecordPrefs.load(context);
                                if (!store.entries.isEmpty()) {
                                    try {
                                        value = (String) ((Map.Entry) store.entries.entrySet().iterator().next())
                                                .getValue();
                                    } catch (Throwable e) {
                                        SdkUtil.logError(e);
                                        value = null;
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(value) || !RecordUploader.upload((Context) this.receiver, value)) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 25:
                // lastResult is set on both paths: the RPC reply on success, or a failed
                // DataReportResult carrying the stack trace in resultCode.
                try {
                    ReportClient.lastResult = ((DataReportService) ((ReportClient) this.receiver).service).reportData((DataReportRequest) this.argument);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable e) {
                    DataReportResult result = new DataReportResult();
                    ReportClient.lastResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    result.resultCode = "static data rpc upload error, " + writer.toString();
                    StringWriter writer1 = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer1));
                    Log.d("APSecuritySdk", "rpc failed:" + writer1.toString());
                }
                return;
            case 26:
                {
                    // Acts only if the activity was never created: records an error event, and
                    // when fallback is on marks the state timed out and sends the default result.
                    LaunchState state = ((LaunchWatcher) this.receiver).state;
                    if (!state.activityCreated) {
                        EventRecorder.record(state, "biz", "ErrActNotCreated", "");
                        if (SdkConfig.getInstance().fallbackEnabled) {
                            state.timedOut = true;
                            String result = SdkUtil.defaultResult();
                            ((ResultCallback) this.argument).onResult(result);
                        }
                    }
                    return;
                }
            default:
                {
                    // condition.open runs in finally, so a thread waiting on the condition is
                    // released even when the task throws.
                    ConditionVariable condition = (ConditionVariable) this.receiver;
                    try {
                        ((BlockingTask) this.argument).run();
                    } finally {
                        condition.open();
                    }
                    return;
                }
        }
    }

    /**
     * Takes argument before receiver, the reverse of the constructor below.
     */
    public EventTask(int kind, Object argument, Object receiver, boolean flag) {
        this.kind = kind;
        this.argument = argument;
        this.receiver = receiver;
    }

    public EventTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Kind 20 task that reposts itself on view while the behavior's drag helper keeps settling.
     */
    public EventTask(SwipeDismissBehavior behavior, View view, boolean flag) {
        kind = 20;
        this.receiver = behavior;
        this.argument = view;
    }
}
