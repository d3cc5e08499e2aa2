/*
 * Kotlin one-argument callback for AboutActivity that ignores its argument and acts on the index
 * fixed at construction. Index 0 launches an UpgradeCheckLambda, built with a PromptChecker for
 * the activity, in the activity's lifecycle coroutine scope. Any other index copies the binding's
 * icp text to the clipboard and opens a view intent on a fixed web page.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garneria.tide.ui.activity.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutActivityListener implements Function1 {

    public final int index;
    public final AboutActivity activity;


    public AboutActivityListener(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object host) {
        switch (this.index) {
            case 0:
                PromptChecker options = new PromptChecker(activity);
                // The coroutine belongs to the activity's lifecycle scope, so it is tied to that
                // lifecycle.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new UpgradeCheckLambda(true, options, null), 3);
                return Unit.INSTANCE;
            default:
                String icpSn = this.activity.getBinding().icp.getText().toString();
                Object clipboard = this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // getClass() throws NullPointerException here if no clipboard service is returned,
                // before the cast runs.
                clipboard.getClass();
                ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("icp", icpSn));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://beian.miit.gov.cn/#/Integrated/recordQuery"));
                this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
