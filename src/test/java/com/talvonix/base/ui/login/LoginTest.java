/*
 * Tests the two-step login against the fake server. The phone step sends a number, and the server
 * makes an SMS code, keeps it in smsCodes and writes it to its log. The code step then takes a
 * code. The setup saves the server's config into the prefs, then builds the activity and waits for
 * the phone field, because the steps appear asynchronously. Success is checked on both sides: the
 * saved token maps to the phone in the server's sessions, and a push id was registered. Failures
 * must leave the token, the user and the server's sessions or codes empty.
 */
package com.talvonix.base.ui.login;

import static com.talvonix.base.AppTestRule.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login: phone, then the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The key under which the server keeps this user's code, session and push id.
     */
    private static final String PHONE = "9990000000";

    @Rule
    public final AppTestRule app = new AppTestRule();

    private LoginActivity login;

    @Before
    public void openLogin() {
        // the splash has saved the config by the time any screen opens LoginActivity
        app.prefs().saveConfiguration(new Gson().fromJson(app.server.state().config(), AppConfig.class));
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone step's field appears asynchronously, so helpers must not look it up before
        // this wait.
        AppTestRule.waitFor("the phone step", () -> login.findViewById(R.id.edit_phone_number) != null);
    }

    private void sendPhone(String phone) {
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText(phone);
        login.findViewById(R.id.btn_send_phone_number).performClick();
    }

    private EditText codeField() {
        // The code field appears only after the server accepts the phone, so this wait also
        // confirms that step.
        AppTestRule.waitFor("the code step", () -> login.findViewById(R.id.edit_sms_code) != null);
        return login.findViewById(R.id.edit_sms_code);
    }

    @Test
    public void phoneThenTheServersCodeLogsIn() {
        sendPhone(PHONE);
        EditText code = codeField();
        // The code the server generated for PHONE; the log line proves it was sent.
        String sent = app.server.state().smsCodes.get(PHONE);
        assertTrue(app.server.log().contains("SMS to " + PHONE + ": code " + sent));

        code.setText(sent);  // four digits submit by themselves
        AppTestRule.waitFor("the login to finish", login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = app.prefs().getApiToken();
        // The token saved in the prefs is the session key the server mapped to this phone.
        assertEquals(PHONE, app.server.state().sessions.get(token));
        assertEquals(PHONE, app.prefs().getUser().getPhone());
        assertNotNull("the push token reached the server", app.server.state().pushIds.get(PHONE));
    }

    @Test
    public void aWrongCodeShowsTheInvalidCodeErrorAndStoresNothing() {
        sendPhone(PHONE);
        EditText code = codeField();
        // Picks a four-digit code that cannot match: "2222" if the real one is "1111", otherwise
        // "1111".
        String wrong = app.server.state().smsCodes.get(PHONE).equals("1111") ? "2222" : "1111";

        code.setText(wrong);
        View invalid = login.findViewById(R.id.text_invalid_code);
        AppTestRule.waitFor("the invalid-code text", () -> invalid.getVisibility() == View.VISIBLE);

        // A wrong code clears the field, so the user can type again.
        assertEquals("", code.getText().toString());
        assertFalse(login.isFinishing());
        // No token means null or empty; either passes.
        assertTrue(app.prefs().getApiToken() == null || app.prefs().getApiToken().isEmpty());
        assertNull(app.prefs().getUser());
        assertTrue(app.server.state().sessions.isEmpty());
    }

    @Test
    public void aPhoneTheServerRefusesShowsItsErrorAndStaysOnThePhoneStep() {
        sendPhone("12345");
        // The expected error text is read from the server's own login data rather than written
        // into the test.
        String error = app.server.state().data("login").getAsJsonObject().get("phone_error").getAsString();
        AppTestRule.waitFor("the server's error", () -> find(login.getWindow().getDecorView(), error) != null);

        assertNotNull(login.findViewById(R.id.edit_phone_number));
        // The app stays on the phone step, and the server generated no code for the refused
        // number.
        assertNull(login.findViewById(R.id.edit_sms_code));
        assertTrue(app.server.state().smsCodes.isEmpty());
    }
}
