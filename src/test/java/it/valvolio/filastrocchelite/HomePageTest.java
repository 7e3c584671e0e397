/*
 * Checks the launcher screen in a fixed 360x640 dp window with native rendering. All five buttons
 * must be visible, the drawn decor view is saved as target/homepage.png, and a Back press must
 * leave the screen running. btn_chiudi must end the process with status 0. That exit is caught by
 * a SecurityManager whose checkExit throws, which turns System.exit into an exception carrying the
 * status.
 */
package it.valvolio.filastrocchelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HomePageTest {

    /** Also the app's start command: it writes target/homepage.png. */
    @Test
    public void start() throws Exception {
        Activity home = Screens.launch();
        assertTrue(home instanceof HomePage);
        int[] buttons = {R.id.btn_filastrocche, R.id.btn_scioglilingua, R.id.btn_search,
                R.id.btn_guida, R.id.btn_chiudi};
        for (int id : buttons) {
            assertTrue(home.findViewById(id).isShown());
        }

        // Running pending main-looper work lets layout finish before the decor view's size is
        // read; a zero width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/homepage.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Down and up events are both sent so a whole Back press reaches the screen, which must
        // still not be finishing afterwards.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void chiudiExitsWithStatusZero() throws Exception {
        Activity home = Screens.launch();
        // The empty checkPermission lets every other permission check pass, so only exit is
        // blocked; the message holds the status, e.g. "exit 0".
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.findViewById(R.id.btn_chiudi).performClick();
            // Reached only when the click returns without System.exit being called.
            fail("Chiudi did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Clearing the manager in finally runs even when an assertion fails, so later tests in
            // the same JVM are not blocked from exiting.
            System.setSecurityManager(null);
        }
    }
}
