/*
 * Opens AboutAct and FeedbackAct through ServerRun and checks what they show and send: the version
 * label, the two web pages filled with text from the server, and the feedback form's send and
 * empty-input paths. Links are followed with next(), which hands back the activity that a click
 * started. Network replies are awaited with settle() before toasts or finishing flags are read.
 * Web page content is read from the WebView's shadow rather than from a rendered page.
 */
package com.ixdator.beelink.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.profile.view.AboutAct;
import com.ixdator.beelink.business.profile.view.FeedbackAct;
import com.ixdator.beelink.business.profile.view.WebViewAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.ixdator.beelink.ServerRun.next;
import static com.ixdator.beelink.ServerRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about screen: version, terms of service and privacy policy from the server, feedback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutTest {

    /**
     * PreferenceUtils keeps its preference files in static fields, so what one test stored is
     * still there in the next: each test starts logged out, with no app language chosen.
     */
    @Before
    public void loggedOutWithNoLanguageChosen() {
        PreferenceUtils.cleanUserInfo();
        PreferenceUtils.setLanguage(-1);
    }

    @Test
    public void aboutShowsTheVersionAndTheTermsAndPolicyFromTheServer() {
        AboutAct about = ServerRun.start(AboutAct.class, new Intent());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());

        about.findViewById(R.id.service_layout).performClick();
        // next() returns the activity the click started, here the terms page.
        WebViewAct terms = next(about);
        assertEquals("Terms of Service", title(terms));
        assertTrue(page(terms).contains("Be kind to teachers"));

        // The same about screen is reused, so next() here must return the policy page, not the
        // terms page opened before.
        about.findViewById(R.id.policy_layout).performClick();
        WebViewAct policy = next(about);
        assertEquals("Privacy Policy", title(policy));
        assertTrue(page(policy).contains("We keep your profile"));
    }

    @Test
    public void feedbackIsSent() {
        AboutAct about = ServerRun.start(AboutAct.class, new Intent());
        about.findViewById(R.id.feedback_layout).performClick();
        FeedbackAct feedback = next(about);
        ((EditText) feedback.findViewById(R.id.input_et)).setText("The calendar could show the teacher's photo.");
        feedback.findViewById(R.id.right_tv_btn).performClick();
        settle();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackNeedsText() {
        FeedbackAct feedback = ServerRun.start(FeedbackAct.class, new Intent());
        EditText input = feedback.findViewById(R.id.input_et);
        // The field holds only spaces, and the clear button must empty it completely, as the next
        // assertion shows.
        input.setText("  ");
        feedback.findViewById(R.id.clear_btn).performClick();
        assertEquals("", input.getText().toString());
        // With the field empty, sending is refused at once with the feedback hint, before any
        // settle().
        feedback.findViewById(R.id.right_tv_btn).performClick();
        assertEquals(feedback.getString(R.string.pf_hint_feedback), ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts means the next assertion proves that the keyboard's send
        // action shows the hint itself, and is not just finding the earlier toast.
        ShadowToast.reset();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        assertEquals(feedback.getString(R.string.pf_hint_feedback), ShadowToast.getTextOfLatestToast());
        // Both refusals leave the screen open.
        assertFalse(feedback.isFinishing());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
    }

    /**
     * Returns the HTML that the activity passed to loadDataWithBaseURL, as recorded by
     * Robolectric's WebView shadow.
     */
    private static String page(WebViewAct activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }
}
