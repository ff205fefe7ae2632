/*
 * Tests the feedback screen as it opens with no extras for a logged-in user whose profile holds a
 * pending feedback. The setup stores the config, logs the user in with that feedback object and
 * builds the activity. Each test waits for the screen to finish, then checks what the fake server
 * recorded in its feedbacks list. It also checks that the pending feedback was cleared both in the
 * server's user JSON and in the app prefs.
 */
package com.talvonix.base.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvonix.base.AppTestRule;
import com.talvonix.base.R;
import com.talvonix.base.ui.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order feedback: the stored user's pending feedback, rated and sent, or closed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The server's user object for this login. The tests expect its "feedback" field to become
     * JSON null once the server has handled a send or a cancel.
     */
    private JsonObject user;
    private FeedbackActivity feedback;

    @Before
    public void openFeedback() {
        Session.storeConfig(app);
        user = Session.logIn(app, "{\"feedback\": {\"id\": 5, \"hash\": \"f5\", \"is_pickup\": false, \"delivery_time\": \"2026-03-14 19:30:00\","
                + " \"rating_titles\": {\"operator\": \"The operator\", \"courier\": \"The courier\", \"workshop\": \"The kitchen\"}}}");
        // as MainActivity opens it when the stored user has a pending feedback: no extras
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's text as a String; used for the three rating titles.
     */
    private String text(int id) {
        return ((TextView) feedback.findViewById(id)).getText().toString();
    }

    @Test
    public void aSentRatingReachesTheServerWithItsThreeValuesAndClearsThePendingFeedback() {
        // Each title comes from rating_titles: operator to text_operator, courier to
        // text_delivery, workshop to text_taste.
        assertEquals("The operator", text(R.id.text_operator));
        assertEquals("The courier", text(R.id.text_delivery));
        assertEquals("The kitchen", text(R.id.text_taste));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.scrollview_content).getVisibility());

        // One tap in each rating group. The asserts below show the result: button 3 gives operator
        // 3, button 5 gives courier 2, and button 7 gives workshop 1.
        feedback.findViewById(R.id.radio_button_3).performClick();
        feedback.findViewById(R.id.radio_button_5).performClick();
        feedback.findViewById(R.id.radio_button_7).performClick();
        ((EditText) feedback.findViewById(R.id.edit_comment)).setText("Hot and fast");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Sending is asynchronous. The screen finishes only after the call completes, so that is
        // what this waits for.
        AppTestRule.waitFor("the feedback to be sent", feedback::isFinishing);

        assertEquals(1, app.server.state().feedbacks.size());
        JsonObject sent = app.server.state().feedbacks.get(0);
        assertEquals("f5", sent.get("hash").getAsString());
        // A real rating sends cancel as JSON null. The closing test expects "1" there instead.
        assertTrue(sent.get("cancel").isJsonNull());
        JsonObject rating = sent.getAsJsonObject("request").getAsJsonObject("rating");
        assertEquals(3, rating.get("operator").getAsInt());
        assertEquals(2, rating.get("courier").getAsInt());
        assertEquals(1, rating.get("workshop").getAsInt());
        assertEquals("Hot and fast", sent.getAsJsonObject("request").get("comment").getAsString());
        // The pending feedback is cleared on both sides, so it is not offered again.
        assertTrue(user.get("feedback").isJsonNull());
        assertNull(app.prefs().getUser().getFeedback());
    }

    @Test
    public void closingSendsACancel() {
        // The close menu item sends a cancel with no rating and also finishes the screen.
        shadowOf(feedback).clickMenuItem(R.id.action_close);
        AppTestRule.waitFor("the cancel to be sent", feedback::isFinishing);

        assertEquals(1, app.server.state().feedbacks.size());
        assertEquals("1", app.server.state().feedbacks.get(0).get("cancel").getAsString());
        assertTrue(user.get("feedback").isJsonNull());
        assertNull(app.prefs().getUser().getFeedback());
    }
}
