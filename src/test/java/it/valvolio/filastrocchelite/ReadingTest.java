/*
 * Walks both reading paths from the home screen. listAndRead opens a menu and checks its titles
 * against the even entries of a string array. It then opens one row, checks the title and text,
 * and goes back with RESULT_OK. The sharing tests read the first entry of each list. SMS must send
 * the shown text. Mail must send the bracketed list name plus the title as subject; for
 * Scioglilingua the mail is wrapped in a chooser. With no app to share with, each button must show
 * one toast and keep the screen open.
 */
package it.valvolio.filastrocchelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    @Test
    public void rhymes() throws Exception {
        listAndRead(R.id.btn_filastrocche, R.drawable.btn_filastrocche_p, menuFilastrocche.class,
                R.array.filastrocche, 1, Filastrocca.class);
    }

    @Test
    public void tongueTwisters() throws Exception {
        listAndRead(R.id.btn_scioglilingua, R.drawable.btn_scioglilingua_p, menuScioglilingua.class,
                R.array.scioglilingua, 2, Scioglilingua.class);
    }

    @Test
    public void smsSendsTheShownText() throws Exception {
        for (Activity reading : new Activity[] {rhyme(), tongueTwister()}) {
            reading.findViewById(R.id.btn_sms).performClick();
            Intent sms = shadowOf(reading).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sms.getAction());
            assertEquals("vnd.android-dir/mms-sms", sms.getType());
            // The body must equal the displayed text exactly, including the trailing newline the
            // reading screen adds.
            assertEquals(Screens.text(reading, R.id.tvTesto), sms.getStringExtra("sms_body"));
        }
    }

    @Test
    public void mailSendsTitleAndText() throws Exception {
        Activity rhyme = rhyme();
        rhyme.findViewById(R.id.btn_mail).performClick();
        assertMail("[Filastrocche] ", rhyme, shadowOf(rhyme).getNextStartedActivity());

        Activity tongueTwister = tongueTwister();
        tongueTwister.findViewById(R.id.btn_mail).performClick();
        Intent chooser = shadowOf(tongueTwister).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invio eMail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser's EXTRA_INTENT must be the same ACTION_SEND mail that a Filastrocca sends
        // directly.
        assertMail("[Scioglilingua] ", tongueTwister,
                chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class));
    }

    @Test
    public void noAppToShareWithShowsAMessageAndStays() throws Exception {
        Activity rhyme = rhyme();
        Activity tongueTwister = tongueTwister();
        // checkActivities(true) makes unresolvable intents throw, which is how each share below
        // finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shareWithNoApp(rhyme, R.id.btn_sms);
        shareWithNoApp(rhyme, R.id.btn_mail);
        shareWithNoApp(tongueTwister, R.id.btn_sms);
    }

    private static void listAndRead(int button, int pressed, Class<?> menuScreen, int array,
            int row, Class<?> readingScreen) throws Exception {
        Activity menu = Screens.tap(Screens.launch(), button, pressed);
        assertEquals(menuScreen, menu.getClass());
        String[] entries = menu.getResources().getStringArray(array);
        ViewGroup titles = menu.findViewById(R.id.linearLayout2);
        // Each entry pair holds a title then its text, so entries.length / 2 is the number of
        // titles; the layout holds two more children. For example, 10 entries give 5 titles plus
        // 2, so 7 children.
        assertEquals(entries.length / 2 + 2, titles.getChildCount());
        for (int i = 0; i < entries.length; i += 2) {
            // Only the first entries.length / 2 children are compared, child i / 2 against the
            // title at even index i.
            assertEquals(entries[i], ((TextView) titles.getChildAt(i / 2)).getText().toString());
        }

        // row is both the child index and the pair index: row 1 must show entries[2] as title and
        // entries[3] plus a newline as text.
        titles.getChildAt(row).performClick();
        Activity reading = Screens.next(menu);
        assertEquals(readingScreen, reading.getClass());
        assertEquals(entries[2 * row], Screens.text(reading, R.id.tvTitolo));
        assertEquals(entries[2 * row + 1] + "\n", Screens.text(reading, R.id.tvTesto));

        reading.findViewById(R.id.imageView1).performClick();
        // The back arrow must return RESULT_OK and finish the reading screen instead of starting
        // another one.
        assertEquals(Activity.RESULT_OK, shadowOf(reading).getResultCode());
        assertTrue(reading.isFinishing());
    }

    private static void shareWithNoApp(Activity reading, int button) {
        // Clearing earlier toasts makes the count of 1 apply to this button alone.
        ShadowToast.reset();
        reading.findViewById(button).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(reading.isFinishing());
    }

    private static Activity rhyme() throws Exception {
        return readFirst(R.id.btn_filastrocche, R.drawable.btn_filastrocche_p);
    }

    private static Activity tongueTwister() throws Exception {
        return readFirst(R.id.btn_scioglilingua, R.drawable.btn_scioglilingua_p);
    }

    /**
     * Child 0 of linearLayout2 is the first title, so the screen returned shows the first entry of
     * that list.
     */
    private static Activity readFirst(int button, int pressed) throws Exception {
        Activity menu = Screens.tap(Screens.launch(), button, pressed);
        ((ViewGroup) menu.findViewById(R.id.linearLayout2)).getChildAt(0).performClick();
        return Screens.next(menu);
    }

    private static void assertMail(String subject, Activity reading, Intent mail) {
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // Subject is the prefix followed by the shown title, e.g. "[Filastrocche] " then the
        // tvTitolo text.
        assertEquals(subject + Screens.text(reading, R.id.tvTitolo),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Screens.text(reading, R.id.tvTesto), mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
