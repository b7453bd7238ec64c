/*
 * start works in one pass. It starts the server and sets vipc.api, applies the qualifiers, then
 * builds the intent and the activity. After a fixed wait it reports the visible texts, the last
 * toast, every activity the app started, and a screenshot.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.VipcServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the server stand-in and the app under Robolectric, as README says: the manifest's
 * launcher activity, or the one named by -Dactivity=... with -Dextras=key=value,key=value (numbers
 * become ints), on the screen that -Dqualifiers=... sets (default +h640dp; +h1400dp shows a whole
 * lobby list). It prints the texts the screen shows and writes target/screen.png. Not a test:
 * surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.setProperty("vipc.api", VipcServer.start(0));
        System.out.println("server stand-in at " + System.getProperty("vipc.api"));
        // A leading + adds the given qualifiers on top of the w360dp-h640dp-xhdpi of @Config, so
        // only those qualifiers change.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "+h640dp"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application started: " + app.getClass().getName());
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // Without -Dactivity, the manifest must declare a launcher activity; its intent
            // supplies the class name.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent();
        }
        // asSubclass throws ClassCastException when the named class is not an Activity, before
        // anything is started.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        intent.setClassName(app, name);
        // An empty -Dextras splits into one empty string, which has no = and is skipped like any
        // other malformed pair. Digits with an optional minus become an int extra, so id=42 puts
        // the int 42 while id=a42 puts a string.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        System.out.println("starting " + name + " with " + intent.getExtras());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // The wait lasts -Dwait milliseconds, 3000 by default. During it the main looper is
        // drained every 50 ms, so results that background work posts back are applied before the
        // screen is read.
        long until = System.currentTimeMillis() + Long.getLong("wait", 3000);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // An activity that has called finish is still reported, marked as finishing.
        System.out.println("---- " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + " shows:");
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes each recorded start in order and returns null when none
        // is left, so the loop lists every activity the app started.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            System.out.println("started: " + next.getComponent() + " " + next.getExtras());
            next = shadowOf(app).getNextStartedActivity();
        }
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which a view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which must already contain target for the
        // stream to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Printing stops at any view that is not VISIBLE, so children of hidden or gone groups are
     * skipped. Non-empty TextView texts, including those of Button and EditText subclasses, are
     * printed depth-first in child order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
