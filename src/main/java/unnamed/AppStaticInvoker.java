/*
 * Builds one value per call to invoke, chosen by the type fixed at construction, so each instance
 * works as a provider or lazy initializer for a single value. The cases cover preference files,
 * storage paths, shared helpers, scopes and network settings. Cases 3, 10, 20, 24, 25 and 26 build
 * a new object on every call; the rest return values or handles obtained from other holders.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.Context;
import android.graphics.Paint;

import com.garneria.tide.network.Request;
import com.garneria.tide.network.RequestKt;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.text.StringsKt;

public final class AppStaticInvoker implements Function0 {
    public final int type;

    public AppStaticInvoker(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Builds a map from each CharDirectionality's integer value to its constant, for
                // lookup by value.
                return ArraysKt.associateBy(CharDirectionality.values(), CharDirectionality::getValue);
            case 1:
                return AppContext.getAppContext().getPackageName();
            case 2:
                // Returns the part after the last dot of the held name, so "a.b.Main" gives
                // "Main"; a name with no dot comes back whole.
                return CollectionsKt.last(StringsKt.split(ClassNameHolder.nameLazy.getValue(), new String[]{"."}, false, 0));
            case 3:
                return new AtomicInteger();
            case 4:
                // Each case opens its own named preferences file, so
                // renaming a file loses the values stored under the old name.
                return AppContext.getAppContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            case 5:
                return AppContext.getAppContext().getSharedPreferences("tide_calendar", Context.MODE_PRIVATE);
            case 6:
                return AppContext.getAppContext().getSharedPreferences("tide_custom", Context.MODE_PRIVATE);
            case 7:
                return AppContext.getAppContext().getSharedPreferences("unit", Context.MODE_PRIVATE);
            case 8:
                return AppContext.getAppContext().getSharedPreferences("USER_SP", Context.MODE_PRIVATE);
            case 9:
                return AppContext.getAppContext().getSharedPreferences("widget", Context.MODE_PRIVATE);
            case 10:
                return new LruMap(20, 0.75f);
            case 11:
                Context context = AppContext.getAppContext();
                // getExternalCacheDir returns null when shared storage is not available, so the
                // app-internal cache dir is used instead.
                File externalCacheDir = context.getExternalCacheDir();
                if (externalCacheDir == null) {
                    externalCacheDir = context.getCacheDir();
                }
                return externalCacheDir.getPath();
            case 12:
                // Cases 12 to 15 each place one subfolder under the lazily resolved root, so a
                // root R gives R/images, R/download, R/video or R/tmp.
                return StringUtils.concat(StorageDirs.rootDirLazy.getValue(), File.separator, "images");
            case 13:
                return StringUtils.concat(StorageDirs.rootDirLazy.getValue(), File.separator, "download");
            case 14:
                return StringUtils.concat(StorageDirs.rootDirLazy.getValue(), File.separator, "video");
            case 15:
                return StringUtils.concat(StorageDirs.rootDirLazy.getValue(), File.separator, "tmp");
            case 16:
                Paint createPaint = UnitFormatter.createPaint(true);
                // The paint comes from UnitFormatter and is set to fill only before it is
                // returned.
                createPaint.setStyle(Paint.Style.FILL);
                return createPaint;
            case 17:
                return LifecycleOwnerKt.getLifecycleScope(ScopeProvider.appScope);
            case 18:
                return ScopeProvider.appScope.scope;
            case 19:
                return AppInfoHolder.localeUtils.getValue().getSavedLanguage();
            case 20:
                return new LocaleUtils(AppContext.getAppContext());
            case 21:
                // When the WeChat app package is missing, a hint toast is shown and no auth
                // request is sent. Otherwise a SendAuth request is sent through the SDK API from
                // WxApiFactory. Both paths return Unit.
                if (!AppUtils.isPackageInstalled(AppContext.getAppContext(), "com.tencent.mm")) {
                    CoroutineLauncher.showToast(AppContext.getAppContext(), com.brivanex.R.string.wx_un_install_hint);
                    return Unit.INSTANCE;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                WxApiFactory.getApi().sendReq(req);
                return Unit.INSTANCE;
            // Cases 22 and 23 do nothing and return Unit.
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return new Gson();
            case 25:
                return new ArrayList();
            case 26:
                return new ArrayList();
            case 27:
                return Request.Companion.getApi();
            case 28:
                return RequestKt.getDevelopment();
            // Covers type 29 and every value above 28 or below 0.
            default:
                return RequestKt.getUserAgentPrefix();
        }
    }
}
