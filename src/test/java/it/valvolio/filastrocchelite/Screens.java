package it.valvolio.filastrocchelite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: walks the app's screens the way Android starts them. */
final class Screens {

    /** Starts the activity of the manifest's launcher entry. */
    static Activity launch() throws Exception {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("it.valvolio.filastrocchelite"));
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Taps a home screen button and opens its screen once the 250 ms press has shown. */
    static Activity tap(Activity home, int button, int pressedImage) throws Exception {
        ImageView view = home.findViewById(button);
        view.performClick();
        assertEquals(pressedImage, image(view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return next(home);
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
