/*
 * Tests the teacher page TeacherDetailAct against the test server, opened with a teacher's member
 * id. The tests check the profile, the top comments in the header with delete shown only on the
 * logged-in user's own, the paged video list and its pull gestures, follow and unfollow, and the
 * intro video or cover. The navigation tests check the started intent's extras, then go on with
 * the screen that ServerRun.next returns for report, all comments, the schedule and the next
 * live's booking page. A logged-out run checks that the guarded buttons lead to LoginActivity.
 * Helpers bind rows by hand, find comment cards by content and send synthetic touch drags for
 * pull-down and pull-up.
 */
package com.ixdator.beelink.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.LiveScheduleAct;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.ReportAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher page, opened with the teacher's member id as the list screens open it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailTest {

    /** Seeded teachers: Alice (no intro video, live now) and James (intro video, next live ahead). */
    private static final String ALICE = "1", JAMES = "2";

    @Test
    public void showsTheTeachersProfile() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        assertEquals("Alice Chen", text(page, R.id.teacher_name_tv));
        assertEquals(page.getString(R.string.from, "China"), text(page, R.id.from_tv));
        assertEquals("Chinese", text(page, R.id.language_tv));
        assertEquals("Mandarin teacher for eight years, patient with beginners.", text(page, R.id.teacher_introduce_tv));
    }

    @Test
    public void showsTopCommentsWithDeleteOnlyOnMine() {
        // Lily wrote the first comment, so her card shows delete while Tom's does not.
        ServerRun.login("lily@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        ViewGroup comments = page.findViewById(R.id.comment_container_layout);
        View mine = card(comments, "Very patient teacher, I finally hear the tones.");
        View toms = card(comments, "Clear and helpful.");
        assertEquals("Lily Wang", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.del_btn).getVisibility());
        assertEquals(View.GONE, toms.findViewById(R.id.del_btn).getVisibility());

        // Tom logs in while the page is open; the next pull-down shows delete on his comment only.
        ServerRun.login("tom@example.com", "123456");
        // A 600 pixel drag down from the middle starts the pull-down refresh; settling lets the
        // reloaded data arrive before the cards are looked up again.
        drag(page.findViewById(R.id.refresh_view), 600);
        ServerRun.settle();
        // The cards are looked up again rather than reused, since the refresh may rebuild the
        // header.
        assertEquals(View.GONE, card(comments, "Very patient teacher, I finally hear the tones.").findViewById(R.id.del_btn).getVisibility());
        assertEquals(View.VISIBLE, card(comments, "Clear and helpful.").findViewById(R.id.del_btn).getVisibility());
    }

    @Test
    public void pagesTheTeachersVideos() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);
        PullToRefreshRecyclerView list = page.findViewById(R.id.refresh_view);
        RecyclerView rows = list.getRefreshableView();

        // One header row plus Alice's nine videos.
        assertEquals(1 + 9, rows.getAdapter().getItemCount());
        // Row 0 is the header, so row 1 is the first video.
        assertEquals("Chinese tones 1", ((TextView) row(rows, 1).findViewById(R.id.title_tv)).getText().toString());

        drag(list, 600);
        // The refresh is already running right after the gesture, before its request settles.
        assertTrue(list.isRefreshing());
        ServerRun.settle();
        // Were the reload appended, the count would be 1 + 9 + 9 = 19.
        assertEquals("a pull-down replaces page 1", 1 + 9, rows.getAdapter().getItemCount());

        rows.scrollToPosition(9);
        // Settling lets the scroll to the last row finish before the pull-up starts.
        ServerRun.settle();
        drag(list, -600);
        assertFalse("all 9 videos fit one page of 20, so there is no pull-up", list.isRefreshing());
    }

    @Test
    public void followAndUnfollow() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        // Following toasts and swaps the button to the highlighted icon resource.
        click(page, R.id.favor_btn);
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.favor_highlight_icon, icon(page, R.id.favor_btn));

        // A new page shows the followed icon, so the state comes from the server, not from the
        // first page.
        TeacherDetailAct again = open(ALICE);
        assertEquals(R.mipmap.favor_highlight_icon, icon(again, R.id.favor_btn));
        click(again, R.id.favor_btn);
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.favor_normal_icon, icon(again, R.id.favor_btn));
    }

    @Test
    public void reportsTheTeacher() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        page.findViewById(R.id.report_btn).performClick();
        // peekNextStartedActivity leaves the intent in place, so ServerRun.next can still open the
        // report screen from it.
        Intent intent = shadowOf(page).peekNextStartedActivity();
        // key_type "1" marks a teacher report, with the teacher's id as key_member_id.
        assertEquals("1", intent.getStringExtra("key_type"));
        assertEquals(ALICE, intent.getStringExtra("key_member_id"));
        ReportAct report = ServerRun.next(page);
        ((EditText) report.findViewById(R.id.input_et)).setText("Came late to class");
        click(report, R.id.commit_btn);

        assertEquals("Thank you, your report has been sent", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void opensAllCommentsOnTheTeacher() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        page.findViewById(R.id.go_all_comment_iv).performClick();
        AllCommentListAct all = ServerRun.next(page);

        RecyclerView rows = ((PullToRefreshRecyclerView) all.findViewById(R.id.refresh_view)).getRefreshableView();
        List<String> contents = new ArrayList<>();
        // Every row is bound and its content read, so comments off screen count too.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            contents.add(((TextView) row(rows, i).findViewById(R.id.comment_content_tv)).getText().toString());
        }
        assertTrue(contents.toString(), contents.contains("Very patient teacher, I finally hear the tones."));
        assertTrue(contents.toString(), contents.contains("Clear and helpful."));
    }

    @Test
    public void moreLiveClassesShowsThatTeachersSchedule() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(ALICE);

        page.findViewById(R.id.more_live_btn).performClick();
        // The schedule screen gets the teacher's id as key_id.
        assertEquals(ALICE, shadowOf(page).peekNextStartedActivity().getStringExtra("key_id"));
        LiveScheduleAct schedule = ServerRun.next(page);

        List<String> shown = texts(schedule.findViewById(R.id.calendar_container_layout));
        // A schedule cell shows the live title and the teacher name on two lines; James's name
        // appears nowhere, so only Alice's lives are listed.
        assertTrue(shown.toString(), shown.contains("Chinese for Beginners - Lesson 3\nAlice Chen"));
        assertFalse(shown.toString(), shown.toString().contains("James Miller"));
    }

    @Test
    public void opensTheNextClassForBooking() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct page = open(JAMES);
        // James's next live ahead is shown in the page's live section.
        assertEquals("Spoken English - Lesson 2", text(page, R.id.live_title_tv));

        page.findViewById(R.id.go_btn).performClick();
        OrderCourseAct order = ServerRun.next(page);

        // The booking page opened for that same live, which is still open for booking.
        assertTrue(texts(order.getWindow().getDecorView()).contains("Spoken English - Lesson 2"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_btn).getVisibility());
        assertEquals(order.getString(R.string.order_course), text(order, R.id.order_btn));
    }

    @Test
    public void playsTheIntroVideoOrShowsTheCover() {
        ServerRun.login("student@example.com", "123456");
        TeacherDetailAct james = open(JAMES);
        JzvdStd player = james.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, james.findViewById(R.id.cover_iv).getVisibility());
        // James has an intro video: its URL ends with "/files/intro-james.mp4" and the player is
        // the library's current one.
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/files/intro-james.mp4"));
        assertEquals(player, Jzvd.CURRENT_JZVD);

        TeacherDetailAct alice = open(ALICE);
        // Alice has no intro video, so the cover shows instead.
        assertEquals(View.GONE, alice.findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.VISIBLE, alice.findViewById(R.id.cover_iv).getVisibility());
    }

    @Test
    public void loggedOutUsersAreSentToLogin() {
        // Clears the stored user, so the page opens logged out.
        PreferenceUtils.cleanUserInfo();
        TeacherDetailAct page = open(ALICE);
        for (int id : new int[]{R.id.favor_btn, R.id.more_live_btn, R.id.go_all_comment_iv, R.id.go_btn}) {
            page.findViewById(id).performClick();
            Intent next = shadowOf(page).getNextStartedActivity();
            // The resource entry name labels a failure with the button's id; a null intent yields
            // null instead of throwing, so the assertion reports which button did not go to login.
            assertEquals(page.getResources().getResourceEntryName(id), LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
        ServerRun.settle();
        // No toast appeared after settling, so none of the taps produced a server answer such as
        // "Followed".
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static TeacherDetailAct open(String teacherId) {
        // This page takes the teacher id as key_id, unlike the live page's key_member_id.
        return ServerRun.start(TeacherDetailAct.class, new Intent().putExtra("key_id", teacherId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ServerRun.settle();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource id the button's drawable was created from, which identifies the
        // icon shown.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The comment card in the header showing the given content. */
    private static View card(ViewGroup comments, String content) {
        // Cards are searched in child order; a missing one throws an AssertionError that lists
        // every text in the container.
        for (int i = 0; i < comments.getChildCount(); i++) {
            View card = comments.getChildAt(i);
            if (content.equals(((TextView) card.findViewById(R.id.comment_content_tv)).getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no comment " + content + " in " + texts(comments));
    }

    /** Row at the given adapter position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound outside layout, so any position can be read whether
        // or not it is on screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A finger drag down (dy > 0) or up (dy < 0) across the middle of the view. */
    private static void drag(View view, int dy) {
        // The drag starts at the view's centre and every event shares the down time t.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events, 10 ms apart, each a tenth of dy further; for dy = 600 the finger
        // reaches y + 60, y + 120, up to y + 600.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger lifts 200 ms after the down at the full offset, which ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
