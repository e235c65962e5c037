/*
 * Robolectric tests for how the app opens: the splash screen's privacy consent dialog, the
 * four-page guide and the main page. ServerRun.freshInstall runs before and after every test, so
 * stored consent and first-start flags never carry over between tests. The tests click buttons or
 * spans, then check that the dialog closed, that the splash or guide is finishing, and which
 * activity was started next.
 */
package com.ixdator.beelink.shell;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.GuideAct;
import com.ixdator.beelink.base.activity.SplashActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.WebViewAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting the app: the privacy consent, the guide on the first start, the main page later. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Run on both sides of each test, so neither an earlier test nor this one leaves consent or
     * first-start state behind.
     */
    @Before
    @After
    public void freshInstall() {
        ServerRun.freshInstall();
    }

    @Test
    public void firstStartAgreeingToTheTermsOpensTheGuide() {
        SplashActivity splash = ServerRun.start(SplashActivity.class, new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(((TextView) consent.findViewById(R.id.dialog_sph_msg)).getText().toString()
                .contains(splash.getString(R.string.privacy_content3)));

        // The right-hand button agrees to the terms.
        consent.findViewById(R.id.dialog_sph_btn_right).performClick();

        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertEquals(GuideAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheTermsLeavesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = ServerRun.start(SplashActivity.class, new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();

        // The left-hand button declines: the splash finishes without starting any screen.
        consent.findViewById(R.id.dialog_sph_btn_left).performClick();

        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Declining was not stored, so a second start shows the dialog again and the splash stays
        // open.
        SplashActivity again = ServerRun.start(SplashActivity.class, new Intent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void linksInTheConsentOpenTheAgreementAndThePolicy() {
        SplashActivity splash = ServerRun.start(SplashActivity.class, new Intent());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sph_msg);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no fixed order, so the links are sorted by position to line up with words
        // and titles.
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        String[] words = {splash.getString(R.string.privacy_content1), splash.getString(R.string.privacy_content3)};
        String[] titles = {"User Agreement and Privacy Policy", "Privacy Policy"};
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(message);
            // The policy page each link opens, taken as the next started activity from the splash.
            WebViewAct page = ServerRun.next(splash);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        }
    }

    @Test
    public void guideLeadsThroughItsPagesToTheMainPage() {
        GuideAct guide = ServerRun.start(GuideAct.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The start button must not appear on the first page.
        assertNull(startButton(pager.getChildAt(0), guide.getString(R.string.guide_start)));
        for (int page = 1; page < 4; page++) {
            // Moving page by page, with settle() after each, brings the last page into the pager's
            // children.
            pager.setCurrentItem(page);
            ServerRun.settle();
        }

        View start = null;
        // Every attached page is searched, rather than one fixed child index, until the button is
        // found.
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            start = startButton(pager.getChildAt(i), guide.getString(R.string.guide_start));
        }
        assertNotNull(start);
        start.performClick();

        assertTrue(guide.isFinishing());
        // Pressing start also clears the stored first-start flag.
        assertFalse(PreferenceUtils.isFirstStart());
        MainActivity main = ServerRun.next(guide);
        assertFalse(main.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToTheMainPage() {
        // Running the guide once and storing consent gives the state of a start that is not the
        // first.
        ServerRun.start(GuideAct.class, new Intent()).finish();
        PreferenceUtils.setPrivacyStatus(true);

        SplashActivity splash = ServerRun.start(SplashActivity.class, new Intent());

        // No consent dialog appears on this start.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static View startButton(View page, String text) {
        // A depth-first search that returns the first TextView whose text equals the given string,
        // or null if no view in the tree matches.
        if (page instanceof TextView && text.contentEquals(((TextView) page).getText())) {
            return page;
        }
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                View found = startButton(((ViewGroup) page).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
