/*
 * Tests MainActivity under Robolectric, with a fresh activity brought to the visible state for
 * each test method. Each test types into the id field, clicks a button or picks a menu item, then
 * checks the Intent started, the latest toast or the latest dialog's message view. The helpers
 * chain: click fills the field and returns started(), and select runs a menu item through
 * optionsMenu() and returns the dialog's message view. Toast and dialog checks read only the
 * latest one, so each check must follow its own action.
 */
package ir.welvarel.mahan.telegramadder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The README's start: MainActivity through create, start, resume and visible. */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The options menu that the framework made through MainActivity.onCreateOptionsMenu. */
    private Menu optionsMenu() {
        // The options menu is read through reflection, from the window's options panel state and
        // its "menu" field, so this depends on setup() having already built the menu.
        Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
                from(int.class, Window.FEATURE_OPTIONS_PANEL), from(boolean.class, false));
        return ReflectionHelpers.getField(panel, "menu");
    }

    @Test
    public void startShowsScreenAndMenu() {
        Menu menu = optionsMenu();
        // Only the count is asserted; the menu titles and button labels are printed for
        // inspection.
        assertEquals(5, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        for (int id : new int[] {R.id.button, R.id.button2, R.id.button3}) {
            System.out.println("button: " + ((TextView) activity.findViewById(id)).getText());
        }
        assertTrue(activity.findViewById(R.id.editText1).isShown());
    }

    /** The action, data and package of the activity that the last action started, or null. */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each call sees only what started since
        // the last one; unset data or package prints as "null".
        return intent == null ? null : intent.getAction() + " " + intent.getData() + " " + intent.getPackage();
    }

    /**
     * The text is set before the click because the button's handler reads the field.
     */
    private String click(int button, String typed) {
        ((EditText) activity.findViewById(R.id.editText1)).setText(typed);
        activity.findViewById(button).performClick();
        return started();
    }

    private void assertLink(String link, String id) {
        // The suffix is 1 to 199 with no leading zero, and "null" means no package was set. For
        // example, "Example42" gives group(1) "42", so the toast must end with " Example42".
        Matcher m = Pattern.compile(Intent.ACTION_VIEW + " https://telegram.me/" + id
                + "([1-9]|[1-9][0-9]|1[0-9][0-9])\\?startgroup=new null").matcher(link);
        assertTrue(link, m.matches());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" " + id + m.group(1)));
    }

    @Test
    public void buttonAppendsNumberToIdOfTwoOrMore() {
        assertLink(click(R.id.button, "Example"), "Example");

        // A one-letter id starts nothing and leaves only the warning toast.
        assertNull(click(R.id.button, "E"));
        assertEquals("آیدی باید حداقل از ۲ حرف تشکیل شده باشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void button2MakesFiveLettersAndNumber() {
        String link = click(R.id.button2, "");
        // After button2 the field holds the generated letters, which the link must then carry as
        // its id.
        String letters = ((EditText) activity.findViewById(R.id.editText1)).getText().toString();
        assertTrue(letters, letters.matches("[a-z]{5}"));
        assertLink(link, letters);
    }

    @Test
    public void button3SendsIdOfFiveOrMoreUnchanged() {
        // Five letters pass with no number added, while four are rejected.
        assertEquals(Intent.ACTION_VIEW + " https://telegram.me/Examp?startgroup=new null", click(R.id.button3, "Examp"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" Examp"));

        assertNull(click(R.id.button3, "Exam"));
        assertEquals("آیدی باید حداقل از ۵ حرف تشکیل شده باشد", ShadowToast.getTextOfLatestToast());
    }

    private TextView select(int item) {
        optionsMenu().performIdentifierAction(item, 0);
        return (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    }

    @Test
    public void aboutContactAndHelpShowDialogs() {
        TextView about = select(R.id.Aboutus);
        assertTrue(about.getText().toString().startsWith("با یاد او"));
        assertEquals(Gravity.CENTER, about.getGravity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("بازگشت", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Dismissal is posted to the main looper, so it must be idled before isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Contact and help texts are checked only for a substring.
        assertTrue(select(R.id.ContactUs).getText().toString().contains("contact@studio.example"));
        assertTrue(select(R.id.Help).getText().toString().contains("\"اضافه کردن آیدی بدون تغییر\""));
    }

    @Test
    public void rateAndOtherAppsOpenBazaar() {
        // Rating uses ACTION_EDIT and sets a package, so started() ends with that package name.
        optionsMenu().performIdentifierAction(R.id.RateUs, 0);
        assertEquals(Intent.ACTION_EDIT + " bazaar://details?id=ir.welvarel.mahan.teletopup com.farsitel.bazaar",
                started());

        optionsMenu().performIdentifierAction(R.id.OtherApps, 0);
        assertEquals(Intent.ACTION_VIEW + " bazaar://collection?slug=by_author&aid=mahan-studio com.farsitel.bazaar",
                started());
    }
}
