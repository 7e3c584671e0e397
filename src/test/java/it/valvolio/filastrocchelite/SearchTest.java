/*
 * Drives the Cerca dialog on the home screen and checks the results screen it opens. search()
 * types a word, presses a dialog button, and runs pending work. It then requires the dialog to be
 * closed and returns the newly started screen, or null when none was started. rows() reads the
 * text of each child of the results list, so tests compare whole rows, headers included.
 */
package it.valvolio.filastrocchelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Each test clicks btn_search on this screen, so every dialog and started intent comes from
     * it.
     */
    private final Activity home;

    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly
     * launched home screen.
     */
    public SearchTest() throws Exception {
        home = Screens.launch();
    }

    @Test
    public void wordInATextFindsItsEntriesInBothLists() throws Exception {
        // Mixed case and surrounding spaces must still match, and the titles found do not contain
        // the word, so the match covers the texts.
        Activity results = search("  GaTTo ", AlertDialog.BUTTON_POSITIVE);
        assertTrue(results instanceof menuRisultati);
        List<String> rows = rows(results);
        // Rows alternate a list header with its count, then that list's titles: header, title,
        // header, title, and a closing prompt row.
        assertEquals(Arrays.asList("Filastrocche: (1)", "Il micio pigro",
                "\n\nScioglilingua: (1)", "Il topo e il tetto"), rows.subList(0, 4));
        assertTrue(rows.get(4).startsWith("\n\nVuoi trovare pi\u00f9 risultati?"));
        assertEquals(5, rows.size());

        ViewGroup list = results.findViewById(R.id.linearLayout2);
        list.getChildAt(1).performClick();
        Activity rhyme = Screens.next(results);
        assertTrue(rhyme instanceof Filastrocca);
        assertEquals("Il micio pigro", Screens.text(rhyme, R.id.tvTitolo));
        // Children 0 and 2 are headers; child 1 opens a Filastrocca and child 3 opens a
        // Scioglilingua.
        list.getChildAt(3).performClick();
        Activity tongueTwister = Screens.next(results);
        assertTrue(tongueTwister instanceof Scioglilingua);
        assertEquals("Il topo e il tetto", Screens.text(tongueTwister, R.id.tvTitolo));
    }

    @Test
    public void wordInNeitherListFindsNothing() throws Exception {
        // With no match, each list has only its header with (0), and a different closing prompt
        // follows, so there are 3 rows.
        List<String> rows = rows(search("zebra", AlertDialog.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("Filastrocche: (0)", "\n\nScioglilingua: (0)"),
                rows.subList(0, 2));
        assertTrue(rows.get(2).startsWith("\n\nNon hai trovato quello che cercavi?"));
        assertEquals(3, rows.size());
    }

    @Test
    public void blankWordAndAnnullaOpenNothing() throws Exception {
        // A word of only spaces must open nothing, just like pressing the negative button.
        assertNull(search("   ", AlertDialog.BUTTON_POSITIVE));
        assertNull(search("gatto", AlertDialog.BUTTON_NEGATIVE));
    }

    /** Types a word in the Cerca dialog and presses one of its buttons; null if no screen opens. */
    private Activity search(String word, int button) throws Exception {
        home.findViewById(R.id.btn_search).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Inserisci la parola da cercare", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(word);
        dialog.getButton(button).performClick();
        // Idling runs work the button posted, so any started screen is recorded before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // peek leaves the intent queued, so Screens.next can still take it and open the screen.
        return shadowOf(home).peekNextStartedActivity() == null ? null : Screens.next(home);
    }

    private static List<String> rows(Activity results) {
        ViewGroup list = results.findViewById(R.id.linearLayout2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is cast to TextView; a child of any other type would make this throw
            // ClassCastException.
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
