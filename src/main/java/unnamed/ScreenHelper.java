/*
 * Static helpers for screens that swap placeholder layouts into a container binding, build
 * activity Intents and open web pages. Both placeholder helpers clear the container first and then
 * inflate a layout attached to it, so only the newest placeholder stays. Intents go through
 * createIntent$default, which lets a caller's function fill in the Intent and adds CLEAR_TOP for
 * MineActivity. Web addresses are built from the development server's URL, a /v1/ path and the
 * saved language in lower case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garneria.tide.network.Collect;
import com.garneria.tide.network.RequestKt;
import com.garneria.tide.ui.activity.FeedbackActivity;
import com.garneria.tide.ui.activity.HomeActivity;
import com.garneria.tide.ui.activity.MineActivity;
import com.garneria.tide.ui.activity.WebViewActivity;
import com.brivanex.R;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public abstract class ScreenHelper {
    /**
     * Bit 4 of mask turns the action view on, and bit 8 drops onAction. For example, mask 12 shows
     * the action view with no click listener, and mask 0 hides it and clears its listener.
     */
    public static void showEmptyView$default(FrameLayoutBinding frameLayoutBinding, int iconRes, int messageRes, Function1 onAction, int mask) {
        int clickable;
        if ((mask & 4) != 0) {
            clickable = 1;
        } else {
            clickable = 0;
        }
        if ((mask & 8) != 0) {
            onAction = null;
        }
        frameLayoutBinding.getClass();
        ViewGroup viewGroup = frameLayoutBinding.root;
        // Clears the container so the empty view replaces whatever it showed before.
        viewGroup.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(AppUtils.getHostContext(frameLayoutBinding));
        // Passing true attaches the inflated layout to viewGroup right away.
        BaseBinding2 baseBinding2 = (BaseBinding2) BindingInflater.inflate(inflater, R.layout.layout_data_empty, viewGroup, true);
        baseBinding2.getClass();
        String string = AppUtils.getHostContext(baseBinding2).getString(messageRes);
        string.getClass();
        baseBinding2.iconView.setImageResource(iconRes);
        baseBinding2.messageView.setText(string);
        View view = baseBinding2.actionView;
        view.getClass();
        // The action view takes up no space when it is not clickable.
        view.setVisibility(clickable != 0 ? View.VISIBLE : View.GONE);
        if (clickable != 0 && onAction != null) {
            view.setOnClickListener(new FunctionClickListener(0, onAction));
        } else {
            view.setOnClickListener(null);
        }
    }

    public static void showEmptyView(FrameLayoutBinding frameLayoutBinding, int iconRes, int messageRes, Function1 onAction, int mask) {
        showEmptyView$default(frameLayoutBinding, iconRes, messageRes, onAction, mask);
    }

    public static final void showVipPlaceholder(FrameLayoutBinding frameLayoutBinding, int iconRes, int titleRes, int messageRes) {
        frameLayoutBinding.getClass();
        ViewGroup viewGroup = frameLayoutBinding.root;
        viewGroup.removeAllViews();
        Context hostContext = AppUtils.getHostContext(frameLayoutBinding);
        LayoutInflater inflater = LayoutInflater.from(hostContext);
        // Same steps as the empty view, but the title and message are resource ids given to
        // setText directly rather than strings looked up first.
        VipPlaceholderBinding vipBinding = (VipPlaceholderBinding) BindingInflater.inflate(inflater, R.layout.layout_vip_place_holder, viewGroup, true);
        vipBinding.getClass();
        vipBinding.iconView.setImageResource(iconRes);
        vipBinding.titleView.setText(titleRes);
        vipBinding.messageView.setText(messageRes);
        vipBinding.actionButton.setOnClickListener(new ClickHandler(hostContext, 9));
    }

    /**
     * Mask 4 replaces the function with the default IndexedLambda(19), so this overload needs no
     * caller function.
     */
    public static Intent createIntent(Context context, Class cls) {
        return createIntent$default(context, cls, null, 4);
    }

    public static Intent createIntent(Context context, Class cls, Function1 function1, int mask) {
        return createIntent$default(context, cls, function1, mask);
    }

    /**
     * Without bit 4, function1 is used as given and must not be null, because it is invoked on the
     * Intent before the flags are checked.
     */
    public static Intent createIntent$default(Context context, Class cls, Function1 function1, int mask) {
        if ((mask & 4) != 0) {
            function1 = new IndexedLambda(19);
        }
        context.getClass();
        Intent intent = new Intent(context, cls);
        function1.invoke(intent);
        if (ArraysKt.contains(new Class[]{MineActivity.class}, cls)) {
            // Added only when the target is MineActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    public static final void openHome(Context context, Collect.MapTidePoint mapTidePoint) {
        context.getClass();
        mapTidePoint.getClass();
        // Mask 2 leaves bit 4 clear, so the MultiLambda built from the tide point fills the
        // Intent.
        context.startActivity(createIntent$default(context, HomeActivity.class, new MultiLambda(mapTidePoint, 8), 2));
    }

    public static final void openPrivacyAgreement(Context context) {
        context.getClass();
        // The page title comes from a string resource, and the address comes from buildUrl, for
        // example "<base>/v1/privacy/<language>".
        openWebPage(context, context.getString(R.string.privacy_agreement), buildUrl("privacy"));
    }

    public static final void openUserAgreement(Context context) {
        context.getClass();
        openWebPage(context, context.getString(R.string.user_agreement), buildUrl("agreement"));
    }

    public static final void openFeedback(Context context) {
        context.startActivity(createIntent(context, FeedbackActivity.class));
    }

    /**
     * Offers the app's name and its web address to the system's share sheet.
     */
    public static final void openShare(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " " + RequestKt.getDevelopment().getFirst().getURL());
        // A null chooser title lets the system use its default heading.
        context.startActivity(Intent.createChooser(send, null));
    }

    public static final void openWebPage(Context context, String title, String url) {
        context.getClass();
        // Mask 2 keeps the PairLambda, which carries the title and url into the WebViewActivity
        // Intent.
        context.startActivity(createIntent$default(context, WebViewActivity.class, new PairLambda(6, title, url), 2));
    }

    /**
     * For example, path "agreement" with a saved language of "EN" gives base URL +
     * "/v1/agreement/en".
     */
    public static final String buildUrl(String path) {
        return appendLocale(RequestKt.getDevelopment().getFirst().getURL() + "/v1/" + path);
    }

    public static final String appendLocale(String url) {
        // Locale.ROOT lowers the case the same way whatever the device locale, so the path segment
        // does not vary by region.
        String lowerCase = AppInfoHolder.localeUtils.getValue().getSavedLanguage().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return url + "/" + lowerCase;
    }
}
