/*
 * Packs unrelated callbacks into one class that implements five listener interfaces, each casting
 * target to the type it needs. kind chooses the branch inside construct, onApplyWindowInsets and
 * onActivityResult, while updateListeners, commitContent, create and onAction ignore it. Whoever
 * creates an instance must pair the kind with a target of the matching type, because a mismatch
 * fails with ClassCastException only when the callback runs. The only state is the two final
 * fields.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.garneria.tide.ui.activity.FeedbackActivity;
import com.garneria.tide.ui.activity.LoginActivity;
import com.garneria.tide.ui.activity.ModeSettingsLauncherMaskActivity;
import com.garneria.tide.ui.activity.ModeSettingsMaskActivity;
import com.google.android.material.internal.CheckableImageButton;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;

public final class MultiCallback implements ActivityResultCallback, ObjectConstructor, OnApplyWindowInsetsListener, StatusListener, EventListener.Factory {
    /**
     * Branch selector: 1 in construct, 5 in onApplyWindowInsets, and 3, 4, 8 and 10 in
     * onActivityResult. Any other value takes each method's default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, for example a Constructor for construct kind 1, a Class
     * for other construct kinds, and a View for insets kind 5.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Under TideGlobalLock.lock, assigns a new list without the first occurrence of this listener.
     * This method never mutates the old list object, so code holding it keeps its snapshot.
     */
    public void updateListeners() {
        Function2 listener = (Function2)this.target;
        synchronized(TideGlobalLock.lock) {
            TideGlobalLock.listeners = CollectionsKt.minus((Iterable) TideGlobalLock.listeners, listener);
        }

    }

    /**
     * Delivers content committed by an input method to the target view as a ContentInfoCompat.
     * Returns true only when performReceiveContent leaves no remainder (null), meaning the whole
     * payload was taken.
     */
    public boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        View contentTarget = (View)this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // flag 1 grants read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // A failed permission request rejects the content with false before anything is
            // delivered.
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable contentInfo = (Parcelable)inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed before the content info is added,
            // and a null bundle becomes an empty one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 marks the payload as coming from the input method; the builder picks its
        // API 31 or legacy form itself.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);

        // When no permission was requested, opts reaches setExtras exactly as passed in, possibly
        // null.
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(contentTarget, builder.build()) == null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 5: {
                View paddedView = (View)this.target;
                // Kind 5 pads only the top and bottom, from the system window insets, and passes
                // the insets on unchanged.
                paddedView.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                return insets;
            }
            default: {
                InsetsHolder holder = (InsetsHolder)this.target;
                ArrayList groups = holder.items;
                // Both the visible ranges and the visibility-ignoring ranges are built from the
                // same two inset type masks, then compared with the values last stored on the
                // holder.
                InsetsRange range = InsetsRange.combine(insets.getInsets(519), insets.getInsets(64));
                InsetsRange stableRange = InsetsRange.combine(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64));
                if (!range.equals(holder.lastInsets) || !stableRange.equals(holder.lastStableInsets)) {
                    // The new ranges are stored before the group walk, so a repeat pass with equal
                    // insets skips the walk.
                    holder.lastInsets = range;
                    holder.lastStableInsets = stableRange;
                    for (int i = groups.size() - 1; i >= 0; i--) {
                        ArrayList entries = ((ItemGroup)groups.get(i)).entries;
                        int last = entries.size() - 1;
                        // any registered entry ends in the helper's exception
                        if (last >= 0) {
                            throw HashCombiner.outOfBounds(last, entries);
                        }
                    }
                }

                return insets;
            }
        }
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 1: {
                Constructor constructor = (Constructor)this.target;
                Object instance = null;
                try {
                    // A null argument array means no arguments, so this runs the no-argument
                    // constructor. A failure inside it is rethrown with the constructor's own
                    // exception, unwrapped from InvocationTargetException, as the cause.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }

                return instance;
            }
            default: {
                Class type = (Class)this.target;
                try {
                    // Gson's UnsafeAllocator creates the object without running any constructor,
                    // so fields keep Java defaults and field initializers do not run.
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
        }
    }

    @Override
    public EventListener create(Call it) {
        // Every call shares the one listener.
        return (EventListener)this.target;
    }

    /**
     * The value's type follows kind: an ActivityResult for kinds 3, 10 and the default, a
     * permission map for 4, and a String for 8.
     */
    @Override
    public void onActivityResult(Object value) {
        switch (this.kind) {
            case 3:
                FeedbackActivity.onFeedbackTypePicked((FeedbackActivity)this.target, (ActivityResult)value);
                return;
            case 4: {
                Triple triple = (Triple)this.target;
                // The map gives each requested permission and whether it was granted. One denial
                // returns without showing the picker, while an empty map counts as all granted.
                Map permissions = (Map)value;
                int defaultValue = FeedbackActivity.DEFAULT_VALUE;
                if (!permissions.isEmpty()) {
                    Iterator iterator = permissions.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if (!(Boolean)((Map.Entry)iterator.next()).getValue()) {
                            return;
                        }
                    }
                }

                // The triple supplies the context, the dialog option and a third value passed on
                // as is. The picker's launcher opens for any image type right after the dialog
                // shows.
                ImagePickerDialog dialog = new ImagePickerDialog((Context)triple.getFirst(), (DialogOption)triple.getSecond(), triple.getThird());
                dialog.show();
                dialog.launcher.launch("image/*");
                return;
            }
            case 8: {
                LoginActivity activity = (LoginActivity)this.target;
                String code = (String)value;
                int defaultValue = LoginActivity.ZERO;
                // A null code means no login is attempted. Otherwise both login buttons go through
                // FloatFormatter.disableFor with 2000, and LoginTask starts in the activity's
                // lifecycle scope with the code and the registration type.
                if (code != null) {
                    FloatFormatter.disableFor(2000, activity.getBinding().wechatButton);
                    FloatFormatter.disableFor(2000, activity.getBinding().altLoginButton);
                    Map params = MapsKt.mapOf(TuplesKt.to("reg_type", "angler"), TuplesKt.to("code", code));
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new LoginTask(activity, params, null), 3);
                }
                return;
            }
            case 10: {
                ModeSettingsMaskActivity activity = (ModeSettingsMaskActivity)this.target;
                ActivityResult result = (ActivityResult)value;
                int defaultValue = ModeSettingsMaskActivity.DEFAULT_VALUE;
                Intent data = result.getData();
                // Any other result, missing data or a TAG below 0 just closes the screen.
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    int mode = data.getIntExtra("TAG", -1);
                    if (mode > -1) {
                        // The stored mode, 0 when absent, is written only if it differs, using
                        // commit so the write finishes before the next screen starts. Example:
                        // stored 0 with TAG 1 writes 1, starts the launcher mask screen and
                        // finishes, while TAG 0 just finishes.
                        if (AppPreferences.getPrefs().getInt("mode_settings", 0) != mode) {
                            AppPreferences.getPrefs().edit().putInt("mode_settings", mode).commit();
                            if (mode == 1) {
                                Map extras = MapsKt.emptyMap();
                                activity.startActivity(ScreenHelper.createIntent(activity, ModeSettingsLauncherMaskActivity.class, new ExtrasBundle(extras, false), 2));
                                activity.finish();
                            } else {
                                activity.finish();
                            }
                        } else {
                            activity.finish();
                        }
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
                return;
            }
            default: {
                Activity activity = (Activity)this.target;
                ActivityResult result = (ActivityResult)value;
                // Any other kind passes the result code and data back to the target activity's own
                // caller and closes it.
                activity.setResult(result.getResultCode(), result.getData());
                activity.finish();
                return;
            }
        }
    }

    /**
     * Refreshes the end icon from the delegate's current icon state, keeping the button's existing
     * content description.
     */
    @Override
    public void onAction() {
        EndIconDelegate delegate = (EndIconDelegate)this.target;
        CheckableImageButton iconView = delegate.endIconView;
        EndIconUtils.refreshIcon(iconView, delegate.iconState, iconView.getContentDescription());
    }
}
