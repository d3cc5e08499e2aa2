package com.brivanex.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (surefire's name patterns skip it): run by {@link Start} to show the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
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
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Activity shown = controller.get();
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Shown activity: " + shown.getClass().getName());
        if (next != null) {
            System.out.println("It started: " + next.getComponent().getClassName());
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
        controller.pause().stop().destroy();
    }
}
