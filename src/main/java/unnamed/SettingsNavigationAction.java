/*
 * One Kotlin Function1 that stands in for many small actions, with actionId choosing the
 * behaviour. Most ids take a View and open a screen through ScreenHelper.createIntent. Others
 * adjust an Intent, configure a Glide request, format strings, scale a number, parse text or log
 * out. The argument's runtime type must match what the chosen case casts to, or a
 * ClassCastException is thrown. Id 18 builds an instance with id 21 to fill in the intent it
 * opens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garneria.tide.network.Typhoon;
import com.garneria.tide.ui.activity.AboutActivity;
import com.garneria.tide.ui.activity.AccountUnregisterActivity;
import com.garneria.tide.ui.activity.LanguageActivity;
import com.garneria.tide.ui.activity.LoginActivity;
import com.garneria.tide.ui.activity.MineActivity;
import com.garneria.tide.ui.activity.ModeSettingsMaskActivity;
import com.garneria.tide.ui.activity.ParameterSettingsActivity;
import com.garneria.tide.ui.activity.PrivacyReviewActivity;
import com.garneria.tide.ui.activity.SettingsActivity;
import com.garneria.tide.ui.activity.SystemPermissionActivity;
import com.garneria.tide.ui.activity.TideDatumActivity;
import com.garneria.tide.ui.activity.UserInfoActivity;
import com.garneria.tide.ui.activity.VipBuyActivity;
import com.garneria.tide.ui.activity.WidgetConfigActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 have their own case, and all others use the default.
     */
    public final int actionId;

    public SettingsNavigationAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.actionId) {
            case 0:
                // Id 0 starts LoginActivity from the clicked view's own context.
                View onClickWithLoginCheck = (View) argument;
                int i = MineActivity.DEFAULT_TAB;
                // The plain navigation cases all pass null as the third argument and 6 as the
                // fourth; only the privacy-review case passes something else.
                onClickWithLoginCheck.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck.getContext(), LoginActivity.class, null, 6));
                return Unit.INSTANCE;
            case 1:
                Intent putModuleExtras = (Intent) argument;
                // Intent-configuring case: sets a boolean true extra under the key TAG and returns
                // Unit.
                putModuleExtras.putExtra("TAG", true);
                return Unit.INSTANCE;
            case 2:
                RequestBuilder request = (RequestBuilder) argument;
                // Sets the placeholder-user drawable as the request's error image and returns the
                // builder cast back to RequestBuilder.
                BaseRequestOptions options = request.error(com.brivanex.R.drawable.place_holder_user);
                return (RequestBuilder) options;
            case 3:
                View onClickWithLoginCheck2 = (View) argument;
                onClickWithLoginCheck2.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck2.getContext(), SettingsActivity.class, null, 6));
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) argument;
                // Id 4 receives a Context directly rather than a View.
                context.startActivity(ScreenHelper.createIntent(context, VipBuyActivity.class, null, 6));
                return Unit.INSTANCE;
            case 5:
                // Ignores its argument and calls LoginManager.logout for any value.
                LoginManager.logout();
                return Unit.INSTANCE;
            case 6:
                Pair pair = (Pair) argument;
                // Joins the pair's two strings with an equals sign, so a pair of lang and en gives
                // lang=en.
                return StringUtils.concat((String) pair.component1(), "=", (String) pair.component2());
            case 7:
                String it = (String) argument;
                // Wraps the string in parentheses, so abc becomes (abc), and a null argument
                // yields (null).
                return "(" + it + ")";
            case 8:
                View onClickWithLoginCheck3 = (View) argument;
                onClickWithLoginCheck3.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck3.getContext(), TideDatumActivity.class, null, 6));
                return Unit.INSTANCE;
            case 9:
                WebView it2 = (WebView) argument;
                return Unit.INSTANCE;
            case 10:
                View onClickWithLoginCheck4 = (View) argument;
                // Ids 10 and 23 both open feedback, and ids 13 and 22 both open share.
                ScreenHelper.openFeedback(onClickWithLoginCheck4.getContext());
                return Unit.INSTANCE;
            case 11:
                View onClickWithLoginCheck5 = (View) argument;
                onClickWithLoginCheck5.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck5.getContext(), WidgetConfigActivity.class, null, 6));
                return Unit.INSTANCE;
            case 12:
                View onClickWithLoginCheck6 = (View) argument;
                onClickWithLoginCheck6.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck6.getContext(), SystemPermissionActivity.class, null, 6));
                return Unit.INSTANCE;
            case 13:
                View onClickWithLoginCheck7 = (View) argument;
                ScreenHelper.openShare(onClickWithLoginCheck7.getContext());
                return Unit.INSTANCE;
            case 14:
                View onClickWithLoginCheck8 = (View) argument;
                // Opens an ActionSheetDialog with the self style and third argument 1, while id 24
                // passes 2 from a TextView. requireNonNull throws if the view's context is null.
                new ActionSheetDialog(Objects.requireNonNull(onClickWithLoginCheck8.getContext()), com.brivanex.R.style.ActionSheetDialogStyleSelf, 1).show();
                return Unit.INSTANCE;
            case 15:
                View onClickWithLoginCheck9 = (View) argument;
                onClickWithLoginCheck9.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck9.getContext(), ModeSettingsMaskActivity.class, null, 6));
                return Unit.INSTANCE;
            case 16:
                View onClickWithLoginCheck10 = (View) argument;
                onClickWithLoginCheck10.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck10.getContext(), AboutActivity.class, null, 6));
                return Unit.INSTANCE;
            case 17:
                View onClickWithLoginCheck11 = (View) argument;
                onClickWithLoginCheck11.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck11.getContext(), UserInfoActivity.class, null, 6));
                return Unit.INSTANCE;
            case 18:
                View onClickWithLoginCheck12 = (View) argument;
                // Passes a new instance with id 21 and 2 in place of null and 6. Id 21's case
                // takes an Intent and adds a string extra under TAG.
                onClickWithLoginCheck12.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck12.getContext(), PrivacyReviewActivity.class, new SettingsNavigationAction(21), 2));
                return Unit.INSTANCE;
            case 19:
                View onClickWithLoginCheck13 = (View) argument;
                onClickWithLoginCheck13.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck13.getContext(), LanguageActivity.class, null, 6));
                return Unit.INSTANCE;
            case 20:
                View onClickWithLoginCheck14 = (View) argument;
                onClickWithLoginCheck14.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck14.getContext(), ParameterSettingsActivity.class, null, 6));
                return Unit.INSTANCE;
            case 21:
                Intent intent = (Intent) argument;
                intent.putExtra("TAG", "https://privacy.example/pii/");
                return Unit.INSTANCE;
            case 22:
                View onClick = (View) argument;
                ScreenHelper.openShare(onClick.getContext());
                return Unit.INSTANCE;
            case 23:
                View onClick2 = (View) argument;
                ScreenHelper.openFeedback(onClick2.getContext());
                return Unit.INSTANCE;
            case 24:
                TextView onClickWithLoginCheck15 = (TextView) argument;
                new ActionSheetDialog(Objects.requireNonNull(onClickWithLoginCheck15.getContext()), com.brivanex.R.style.ActionSheetDialogStyleSelf, 2).show();
                return Unit.INSTANCE;
            case 25:
                // Divides by 10 in double, goes through the decimal string to BigDecimal,
                // truncates to one decimal with RoundingMode.DOWN, and returns a boxed Float. For
                // example, 1234f gives 123.4, 5.79f gives 0.5789999… and so 0.5, and -57f gives
                // -5.7 because DOWN truncates toward zero.
                return new BigDecimal(String.valueOf(((Float) argument).floatValue() / 10.0)).setScale(1, RoundingMode.DOWN).floatValue();
            case 26:
                // Hands the string to Typhoon.parse and returns its result unchanged.
                return Typhoon.parse((String) argument);
            case 27:
                RequestBuilder request2 = (RequestBuilder) argument;
                // Id 27 repeats the request setup of id 2.
                BaseRequestOptions options2 = request2.error(com.brivanex.R.drawable.place_holder_user);
                return (RequestBuilder) options2;
            case 28:
                View onClickWithLoginCheck16 = (View) argument;
                onClickWithLoginCheck16.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck16.getContext(), AccountUnregisterActivity.class, null, 6));
                return Unit.INSTANCE;
            default:
                View onClickWithLoginCheck17 = (View) argument;
                // Any id outside 0 to 28 lands here and opens VipBuyActivity, like id 4 but
                // starting from a View's context.
                onClickWithLoginCheck17.getContext().startActivity(ScreenHelper.createIntent(onClickWithLoginCheck17.getContext(), VipBuyActivity.class, null, 6));
                return Unit.INSTANCE;
        }
    }
}
