package com.brivanex.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Not a test (surefire's name patterns skip it): run by {@link Start} to show the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        StartSetup.prepare(ApplicationProvider.getApplicationContext());
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty() || name.startsWith("${")) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("The manifest has no LAUNCHER activity yet: name one with -Dactivity=");
            }
        } else {
            intent = new Intent().setClassName(context, name);
            String extras = System.getProperty("extras", "");
            for (String pair : extras.startsWith("${") ? new String[0] : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        ActivityController<? extends Activity> controller = launch(intent);
        // -Dtap=a,b#1,...: each view tapped in turn on the screen shown then (b#1: the second shown with id b); -Dfollow=true: after a tap, also a
        // screen that stays gives way to the one it started (opened on top of it).
        boolean follow = Boolean.parseBoolean(System.getProperty("follow", "false"));
        String taps = System.getProperty("tap", "");
        for (String tap : taps.isEmpty() || taps.startsWith("${") ? new String[0] : taps.split(",")) {
            View target = findView(controller.get(), tap);
            if (target == null) {
                throw new IllegalStateException("No view with id " + tap + " is shown");
            }
            System.out.println("Tapped: " + tap);
            // Scrolled into sight first, as a finger needs it.
            target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
            // A finger on a view that takes no tap lands on the row or view around it that does
            View row = target;
            while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
                row = (View) row.getParent();
            }
            if (!row.hasOnClickListeners() && row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            } else {
                (row.hasOnClickListeners() ? row : target).performClick();
            }
            idle();
            controller = followHandOffs(controller, follow);
        }
        controller = followHandOffs(controller, false);
        Activity shown = controller.get();
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == shown) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            System.out.println("Shown dialog: " + dialog.getClass().getName());
        }
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Shown activity: " + shown.getClass().getName());
        Intent started = Shadows.shadowOf(shown).peekNextStartedActivity();
        if (started != null) {
            System.out.println("It started: " + (started.getComponent() != null ? started.getComponent().getClassName() : started.getAction()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        controller.pause().stop().destroy();
    }

    /** Created, started, resumed and visible, then the main looper run for five seconds (animations end). */
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        idle();
        return controller;
    }

    /** The activity a dialog was made for, through the theme wrappers of its context. */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : dialog.getOwnerActivity();
    }

    /** Five seconds of the main looper, in steps that leave the app's requests real time to answer. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            StartSetup.feedLocation(ApplicationProvider.getApplicationContext());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Follows hand-offs as the device would: a finishing activity (or any, if always) gives way to the last one it started,
     * and one that finishes starting none to the screen under it.
     */
    private static ActivityController<? extends Activity> followHandOffs(ActivityController<? extends Activity> controller,
                                                                        boolean always) throws Exception {
        Intent next;
        while ((always || controller.get().isFinishing()) && (next = lastStarted(controller.get())) != null) {
            if (next.getComponent() == null) {
                System.out.println("It started: " + next.getAction() + " (no screen of the app)");
                break;
            }
            System.out.println("Shown activity: " + controller.get().getClass().getName() + ", which started "
                    + next.getComponent().getClassName() + (controller.get().isFinishing() ? " and finished" : ""));
            if (!controller.get().isFinishing()) {
                BELOW.push(controller);
            }
            controller = launch(next);
        }
        while (controller.get().isFinishing() && !BELOW.isEmpty()) {
            System.out.println("Shown activity: " + controller.get().getClass().getName() + ", which finished");
            Activity done = controller.get();
            controller.pause().stop().destroy();
            controller = BELOW.pop();
            if (Shadows.shadowOf(done).getResultIntent() != null) {
                // Its result goes to the screen that asked for it
                Shadows.shadowOf(controller.get()).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                        Shadows.shadowOf(done).getResultIntent());
            }
            idle();
        }
        return controller;
    }

    /** The screens under the one shown, the last opened first. */
    private static final java.util.Deque<ActivityController<? extends Activity>> BELOW = new java.util.ArrayDeque<>();

    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /** The view with that id name in a shown popup window, else in the showing dialog, else in the activity; "name#n": the n-th (from 0) on the screen. */
    private static View findView(Activity activity, String idName) {
        int hash = idName.indexOf('#');
        int id = activity.getResources().getIdentifier(hash < 0 ? idName : idName.substring(0, hash), "id", activity.getPackageName());
        if (hash >= 0) {
            java.util.List<View> found = new java.util.ArrayList<>();
            collect(activity.getWindow().getDecorView(), id, found);
            int n = Integer.parseInt(idName.substring(hash + 1));
            return n < found.size() ? found.get(n) : null;
        }
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            // A popup window (a panel over the screen) first
            View view = window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && window.isShown()
                    && ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type
                    == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL ? window.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
