/*
 * Runs the Screen test once between StubServer start and stop and turns its result into the
 * process exit status. Screen picks the activity and extras from system properties, builds the
 * activity, lets the main looper run, then prints the visible texts and draws the decor view into
 * a bitmap.
 */
package com.milebex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server and the app in Robolectric, opens the launcher activity (or the
 * activity named by -Dactivity, with -Dextras=key=value,..., whole numbers passed as int), lets it settle, prints the visible
 * texts of the screen and saves a PNG of it (-Dpng, default target/screen.png).
 * Not a test: surefire's name patterns skip it.
 */
public class AppRunner {

    public static void main(String[] args) {
        StubServer.start();
        Result result = new JUnitCore().run(Screen.class);
        // Failures are only printed; the exit code below is what reports them.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Robolectric render real pixels; without it the saved PNG would
     * not show the drawn screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            String name = System.getProperty("activity", "");
            Intent intent;
            // An unset property gives the empty default, which selects the package's launcher
            // intent.
            if (name.isEmpty()) {
                String pkg = RuntimeEnvironment.getApplication().getPackageName();
                intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            } else {
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            }
            // Example: -Dextras=id=7,name=x puts int 7 under id and the string x under name. An
            // empty property splits into one empty pair, which the eq test skips.
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                // eq > 0 also skips pairs with an empty key, such as =x. Only the first '='
                // splits, so q=a=b stores a=b under q.
                if (eq > 0) {
                    String value = pair.substring(eq + 1);
                    if (value.matches("-?\\d+")) {
                        intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                    } else {
                        intent.putExtra(pair.substring(0, eq), value);
                    }
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(Long.getLong("settle", 4000));
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // createBitmap rejects zero sizes, so a root that was never laid out still gets a 1x1
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        }

        static void settle(long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                // Moves the looper's clock too, so delayed work (spinners, debounces) runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // The real sleep lets background threads, such as network calls, finish while the
                // looper clock moves.
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        static void printTexts(View view) {
            // A view that is not visible is skipped together with its whole subtree, because
            // children are reached only through the recursion below.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    // Output is depth-first in child order: one line per non-empty text, tagged
                    // with the view's simple class name.
                    System.out.println("[" + view.getClass().getSimpleName() + "] " + text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
