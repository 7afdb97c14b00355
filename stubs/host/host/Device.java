// Stand-in for the phone: opens MainActivity under Robolectric, performs the steps named on its
// command line and prints each screen. A step is a text (taps the button, grid cell or list row
// that shows it), "up" (the toolbar's home arrow) or "seek N" (drags the page seek bar to N).
// Run (README): java host.Device <content folder> <port> "<step>,<step>,..."
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravaro.a8thsolutions.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public final class Device {
    public static void main(String[] args) throws Exception {
        ContentServer server = new ContentServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.setProperty("device.steps", args.length > 2 ? args[2] : "");
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print("start", screens.peek().get());
        for (String step : System.getProperty("device.steps").split(",")) {
            Activity screen = screens.peek().get();
            ShadowLog.clear();
            if (step.equals("up")) {
                shadowOf(screen).clickMenuItem(android.R.id.home);
            } else if (step.startsWith("seek ")) {
                seek(screen, Integer.parseInt(step.substring(5)));
            } else if (!tap(screen, step)) {
                System.out.println("no view shows \"" + step + "\"");
            }
            settle(screen);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                System.out.println("link opened outside the app: " + started.getData());
            } else if (started != null) {
                Class<?> type = Class.forName(started.getComponent().getClassName());
                screens.push(Robolectric.buildActivity(type.asSubclass(Activity.class), started).setup());
                settle(screens.peek().get());
            }
            while (screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (screens.isEmpty()) {
                    System.out.println("the app closed");
                    return;
                }
                screens.peek().restart().start().resume();
            }
            print(step, screens.peek().get());
        }
    }

    /** Taps the nearest clickable view around the first shown text that equals the given one. */
    public static boolean tap(Activity screen, String text) {
        for (View view : shown(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                return view.performClick();
            }
        }
        return false;
    }

    /** Moves the seek bar to the given progress as a user's drag does (fromUser is true). */
    public static void seek(Activity screen, int progress) throws Exception {
        Method set = ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
        set.setAccessible(true);
        for (View view : shown(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof SeekBar) {
                set.invoke(view, progress, true, false);
            }
        }
    }

    /** The texts of the screen's shown text views, in the order they are laid out. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static List<View> shown(View view, List<View> views) {
        if (view.getVisibility() == View.VISIBLE) {
            views.add(view);
            for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
                shown(((ViewGroup) view).getChildAt(index), views);
            }
        }
        return views;
    }

    /** Runs the main looper for half a second, then on while a loading indicator shows (10 s at most). */
    private static void settle(Activity screen) throws InterruptedException {
        for (int step = 0; step < 1000; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (step >= 50 && shown(screen.getWindow().getDecorView(), new ArrayList<>()).stream()
                    .noneMatch(view -> view.getClass() == ProgressBar.class)) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private static void print(String step, Activity screen) {
        System.out.println("== " + step + " -> " + screen.getClass().getSimpleName()
                + ", title: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        texts(screen).forEach(text -> System.out.println("  " + text));
        ShadowLog.getLogsForTag("UnityAds").forEach(log -> System.out.println("  [ad] " + log.msg));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
