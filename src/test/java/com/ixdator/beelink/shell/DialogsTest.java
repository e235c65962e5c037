/*
 * Robolectric tests of the shared dialogs and of logout, driven through a started MainActivity.
 * Each test opens a dialog through ViewUtils, or builds an SPHDialog directly, and takes the shown
 * Dialog from ShadowDialog.getLatestDialog(). It clicks the dialog's buttons and checks the texts,
 * the visibility and the clicks that reach the listeners. The second test runs logged in and then
 * logs out through MyApplication, so it depends on freshInstall running on both sides of every
 * test.
 */
package com.ixdator.beelink.shell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.MyApplication;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.base.widget.dialog.SPHDialog;
import com.ixdator.beelink.business.home.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shared dialogs and the logout that screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    @After
    public void freshInstall() {
        ServerRun.freshInstall();
    }

    @Test
    public void loadingAndPromptDialogsShowTheirTextsAndAnswerClicks() {
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());

        // The loading dialog is not returned by ViewUtils, so the test takes it from ShadowDialog
        // as the newest dialog shown.
        ViewUtils.showLoadingDialog(main, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        ViewUtils.dismissLoadingDialog(main);
        assertFalse(loading.isShowing());

        List<String> clicks = new ArrayList<>();
        // The two lambdas record which side was clicked, so the order of the recorded strings
        // proves each button calls its own listener.
        SPHDialog prompt = new SPHDialog(main, v -> clicks.add("left"), v -> clicks.add("right"));
        prompt.setTitle("Remove the video?");
        prompt.setMessage("It cannot be undone.");
        prompt.setrightBtnText("Remove");
        prompt.show();
        assertEquals("Remove the video?", text(prompt, R.id.dialog_sph_title));
        assertEquals("It cannot be undone.", text(prompt, R.id.dialog_sph_msg));
        assertEquals("Remove", text(prompt, R.id.dialog_sph_btn_right));
        prompt.findViewById(R.id.dialog_sph_btn_right).performClick();
        prompt.findViewById(R.id.dialog_sph_btn_left).performClick();
        // Right was clicked before left, so the expected list is right then left.
        assertEquals(List.of("right", "left"), clicks);
        prompt.findViewById(R.id.dialog_sph_closeBtn).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void logoutAndReportDialogsWorkForALoggedInUser() {
        ServerRun.login("student@example.com", "123456");
        MainActivity main = ServerRun.start(MainActivity.class, new Intent());
        // Opening the profile tab is what shows the logged-in name in login_tv.
        main.findViewById(R.id.profile_btn).performClick();
        ServerRun.settle();
        TextView name = main.findViewById(R.id.login_tv);
        assertEquals("Test Student", name.getText().toString());

        main.findViewById(R.id.regist_tv).performClick();
        Dialog logout = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.profile_logout), text(logout, R.id.dialog_double_item_titleTv));
        assertEquals(main.getString(R.string.exit), text(logout, R.id.dialog_double_item_top_btn));
        // The bottom button closes the logout dialog and leaves the user logged in.
        logout.findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        assertFalse(logout.isShowing());
        assertTrue(PreferenceUtils.isLogin());

        List<Integer> ignored = new ArrayList<>();
        // Arguments "3" and "1" are passed through unchanged; the listener stores only the
        // position it is given.
        ViewUtils.showReportDialog(main, "3", "1", (v, value, position) -> ignored.add(position));
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        report.findViewById(R.id.dialog_four_item_btn2).performClick();
        ServerRun.settle();
        // The second button answers the listener exactly once, with position -1, and closes the
        // report dialog.
        assertEquals(List.of(-1), ignored);
        assertFalse(report.isShowing());
        // No dialog is left showing after the report dialog closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MyApplication.getInstance().logout();
        ServerRun.settle();
        assertFalse(PreferenceUtils.isLogin());
        // After logout the stored token is the empty string, and the same login_tv now shows the
        // login prompt again.
        assertEquals("", PreferenceUtils.getUserToken());
        assertEquals(main.getString(R.string.profile_login), name.getText().toString());
    }

    /**
     * Asserts the view is VISIBLE before reading its text, so a hidden view that still holds the
     * right text fails the test; a view that is missing or is not a TextView fails with an
     * exception.
     */
    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }

}
