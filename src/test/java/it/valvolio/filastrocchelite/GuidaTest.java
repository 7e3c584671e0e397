/*
 * Checks the Guida screen reached from the home screen. Its full-version button must carry the
 * versionecompleta label and start an ACTION_VIEW intent for the store page of
 * it.valvolio.filastrocche. With no app to handle that intent, the button must show a toast
 * instead, and imageView1 must start HomePage and finish Guida.
 */
package it.valvolio.filastrocchelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuidaTest {

    @Test
    public void guidaOpensTheStoreAndGoesHome() throws Exception {
        // Screens.tap fails unless btn_guida shows btn_guida_p right after the click, then waits
        // the 250 ms press before opening the started screen.
        Activity guida = Screens.tap(Screens.launch(), R.id.btn_guida, R.drawable.btn_guida_p);
        assertTrue(guida instanceof Guida);

        Button full = guida.findViewById(R.id.button1);
        assertEquals(guida.getString(R.string.versionecompleta), full.getText().toString());
        full.performClick();
        Intent store = shadowOf(guida).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=it.valvolio.filastrocche", store.getDataString());

        // With checkActivities(true), Robolectric throws for intents no installed activity
        // resolves, so this second click takes the no-store path and exactly one toast is
        // expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        full.performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        guida.findViewById(R.id.imageView1).performClick();
        assertTrue(Screens.next(guida) instanceof HomePage);
        assertTrue(guida.isFinishing());
    }
}
