package com.dravitix.wifipasswordrecovery;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: the host's part. Launches the app, taps what -Dtap names (see README),
 * writes target/screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = follow(null, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        for (String tap : System.getProperty("tap", "").split(",")) {
            String[] name = tap.split(":");
            int id = context.getResources().getIdentifier(name[0], "id", context.getPackageName());
            View view = activity.findViewById(id);
            if (view instanceof AdapterView) {
                ((AdapterView<?>) view).performItemClick(null, Integer.parseInt(name[1]), 0);
            } else if (view != null) {
                view.performClick();
            } else if (id != 0) {
                shadowOf(activity).clickMenuItem(id);
            }
            activity = follow(activity, shadowOf(activity).getNextStartedActivity());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shows " + activity.getLocalClassName() + " (target/screen.png):");
        printTexts(screen);
    }

    private static Activity follow(Activity activity, Intent intent) throws Exception {
        // Animations and Glide's loads settle.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        if (intent != null && intent.getComponent() == null) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Hands to Android: " + (inner == null ? intent : inner).toUri(0));
        } else if (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            return follow(activity, shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
