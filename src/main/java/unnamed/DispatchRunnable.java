/*
 * Packs many small deferred actions into one Runnable: a kind number picks the branch in run, and
 * target and argument are cast to the types that branch expects. Most branches forward the
 * argument to a callback, list or view held by the target. Some build UI state, such as a
 * date-field error message or restored button layout params. Any kind outside 0 to 16 falls to the
 * rear display session branch, and a target or argument of the wrong type makes run throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.SidecarWindowBackend;

import com.garneria.tide.ui.activity.MapWeatherParticleActivity;
import com.brivanex.R;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run, so it must agree with the runtime types of target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The helper argument is not stored; this always builds a kind 5 runnable that updates rect
     * from view.
     */
    public DispatchRunnable(ViewRectHelper helper, View view, Rect rect) {
        this.kind = 5;
        this.target = view;
        this.argument = rect;
    }

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Serves as the loop index in kinds 6 and 16, and is still 0 when passed to
        // LifecycleCallback in kind 2.
        int i = 0;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 hands the translation responses to the helper together with the target
                // state machine.
                ViewTranslationHelper.applyTranslationResponses((StateMachine) obj2, (LongSparseArray) obj);
                break;
            case 1:
                RunCompletion completion = (RunCompletion) obj2;
                Runnable runnable = (Runnable) obj;
                // complete runs even when the runnable throws, and that exception then still
                // propagates out of run.
                try {
                    runnable.run();
                    break;
                } finally {
                    completion.complete();
                }
            case 2:
                ComponentHost host = (androidx.fragment.app.n) obj2;
                FragmentController fragmentController = (FragmentController) obj;
                host.callbacks.add(new LifecycleCallback(i, fragmentController, host));
                break;
            case 3:
                com.google.android.material.datepicker.j jVar = (com.google.android.material.datepicker.j) obj2;
                String str = (String) obj;
                TextInputLayout textInputLayout = jVar.a;
                DateFormat dateFormat = jVar.c;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example text is today's date formatted with the DateFormat held by the
                // target.
                String strFormat = dateFormat.format(new Date(TideClock.today().getTimeInMillis()));
                // Spaces in the entered text and in the example become no-break spaces (char 160),
                // so neither value is split across lines inside the three-line error.
                textInputLayout.setError(string + "\n" + String.format(string2, str.replace(' ', (char) 160)) + "\n" + String.format(string3, strFormat.replace(' ', (char) 160)));
                jVar.a();
                break;
            case 4:
                ((androidx.fragment.app.h) obj2).a((androidx.fragment.app.y) obj);
                break;
            case 5:
                ViewRectHelper.updateRect((View) obj2, (Rect) obj);
                break;
            case 6:
                androidx.fragment.app.g gVar = (androidx.fragment.app.g) obj2;
                ViewGroup viewGroup = (ViewGroup) obj;
                // getClass throws NullPointerException on a null group, so a null fails before the
                // loop starts.
                viewGroup.getClass();
                ArrayList arrayList = gVar.c;
                int size = arrayList.size();
                while (i < size) {
                    Object obj3 = arrayList.get(i);
                    i++;
                    androidx.fragment.app.y yVar = ((EffectInfo) obj3).operation;
                    View view2 = yVar.c.getView();
                    // Entries whose view is null are skipped.
                    if (view2 != null) {
                        HashCombiner.applyState(yVar.a, view2, viewGroup);
                    }
                }
                break;
            case 7:
                RunnableQueue runnableQueue = (RunnableQueue) obj2;
                Runnable runnable2 = (Runnable) obj;
                // Both getClass calls act as null checks on the queue and the runnable.
                runnableQueue.getClass();
                runnable2.getClass();
                // drain is reached only after the runnable was accepted; a refused offer is
                // reported through fail instead.
                if (!runnableQueue.pending.offer(runnable2)) {
                    Logger2.fail("cannot enqueue any more runnables");
                    break;
                } else {
                    runnableQueue.drain();
                    break;
                }
            case 8:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) obj2).getCallback().accept((ArrayList) obj);
                break;
            case 9:
                final String str2 = (String) obj2;
                final PolicyViolation violation = (PolicyViolation) obj;
                // The violation is logged under the FragmentStrictMode tag and then rethrown, so
                // this branch always ends run with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(str2), violation);
                throw violation;
            case 10:
                WebView webView = (WebView) obj2;
                String str3 = (String) obj;
                // Quote the value as a JS string literal so it cannot break out of the call
                webView.evaluateJavascript("window.checkPro(" + JSONObject.quote(str3) + ")", null);
                break;
            case 11:
                MapWeatherParticleActivity mapWeatherParticleActivity = (MapWeatherParticleActivity) obj2;
                String str4 = (String) obj;
                ActionTaker.post(3, mapWeatherParticleActivity, new ActionDispatchLambda(11, mapWeatherParticleActivity, str4));
                break;
            case 12:
                SizeChangeButton materialButton = (SizeChangeButton) obj2;
                Runnable runnable3 = (Runnable) obj;
                int[] iArr = SizeChangeButton.N;
                // The supplied runnable runs first. Only then are any saved layout params applied
                // once and cleared together with z, and a layout pass is requested in every case.
                runnable3.run();
                LinearLayout.LayoutParams layoutParams = materialButton.C;
                if (layoutParams != null) {
                    materialButton.setLayoutParams(layoutParams);
                    materialButton.C = null;
                    materialButton.z = -2.1474836E9f;
                }
                materialButton.requestLayout();
                break;
            case 13:
                ((ResourcesCompat.FontCallback) obj2).onFontRetrieved((Typeface) obj);
                break;
            case 14:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) obj2).getCallback().accept((WindowLayoutInfo) obj);
                break;
            case 15:
                androidx.fragment.app.z zVar = (androidx.fragment.app.z) obj2;
                androidx.fragment.app.y yVar2 = (androidx.fragment.app.y) obj;
                zVar.b.remove(yVar2);
                zVar.c.remove(yVar2);
                break;
            case 16:
                ViewTagSetter tagSetter = (ViewTagSetter) obj2;
                View[] viewArr = (View[]) obj;
                // A tag id of -1 turns that step off. With both ids set, each view is first
                // stamped with System.nanoTime under one id and then has the other id cleared.
                if (tagSetter.timestampTagId != -1) {
                    for (View view : viewArr) {
                        view.setTag(tagSetter.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagSetter.clearedTagId != -1) {
                    int length2 = viewArr.length;
                    while (i < length2) {
                        viewArr[i].setTag(tagSetter.clearedTagId, null);
                        i++;
                    }
                    break;
                } else {
                    break;
                }
            default:
                // Reached by any kind other than 0 to 16, including negative values.
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) obj2, (RearDisplaySessionImpl) obj);
                break;
        }
    }
}
