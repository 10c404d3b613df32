package life.com.by.tvplus.standin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import life.com.by.tvplus.TvplusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run by {@link StartScreen} (a stand-in host, not a test): launches the launcher activity under
 * Robolectric on a TV-sized screen, waits for the main screen's headers, prints the texts the
 * screen shows and saves a screenshot (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartScreenRun {
    @Test
    public void showMainScreen() throws InterruptedException, IOException {
        Activity activity = Robolectric.buildActivity(TvplusActivity.class).setup().get();
        List<String> shown = waitForSteadyTexts(activity, 10_000);
        System.out.println("TvplusActivity shows:");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        // Lets the entrance animations finish before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main looper (requests answer on other threads) until the shown texts stop changing. */
    public static List<String> waitForSteadyTexts(Activity activity, long timeoutMillis) throws InterruptedException {
        List<String> last = new ArrayList<>();
        int steady = 0;
        for (long waited = 0; waited < timeoutMillis && steady < 10; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> now = shownTexts(activity.getWindow().getDecorView());
            steady = !now.isEmpty() && now.equals(last) ? steady + 1 : 0;
            last = now;
            Thread.sleep(50);
        }
        return last;
    }

    /** The non-empty texts of the shown TextViews under root, in view order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
