/*
 * Drives the video detail screen under Robolectric. Each test logs in a seeded student through
 * ServerRun and starts VideoDetailAct with a teacher id and a video id using open. It then clicks
 * views and checks texts, toasts, list rows and started intents. Clicks whose outcome needs the
 * server are followed by ServerRun.settle before the assertions. The helpers read a TextView,
 * unwrap the pull-to-refresh wrapper to its RecyclerView, and bind a single adapter position into
 * a fresh holder so any row can be inspected without scrolling.
 */
package com.ixdator.beelink.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.ReportAct;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video page, opened with the teacher's and the video's ids as the list screens open it. Every
 * opening counts a view for the user too; Tom (18 views, second of the seeded students) stays
 * second after these, so the seeded ranking keeps its order.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Teacher ids are kept as strings because open passes them as string extras under
     * "key_member_id".
     */
    private static final String ALICE = "1", JAMES = "2";
    /** Seeded videos: Alice's "Chinese tones 1" (Tom commented, score 4) and James's "English
     * idioms 1" to "3" (no comments). */
    private static final String TONES_1 = "20", IDIOMS_1 = "29", IDIOMS_2 = "30", IDIOMS_3 = "31";

    @Test
    public void showsTheVideo() {
        ServerRun.login("tom@example.com", "123456");
        VideoDetailAct page = open(ALICE, TONES_1);

        assertEquals("Chinese tones 1", text(page, R.id.title_tv));
        assertEquals("Short drills for the four tones.", text(page, R.id.teacher_desc_tv));
        // The expected text is built from the app's own score format with "4.0", the seeded
        // comment's score of 4. This keeps the check independent of the resource's wording.
        assertEquals(page.getString(R.string.score, "4.0"), text(page, R.id.video_score_tv));
        assertEquals("Alice Chen", text(page, R.id.teacher_name_tv));
    }

    @Test
    public void countsAViewEachTimeThePageOpens() {
        ServerRun.login("tom@example.com", "123456");
        // The first reading is the baseline, so the test holds whatever count the video starts
        // with. A second open must then show exactly one more, for example 7 then 8.
        int first = Integer.parseInt(text(open(JAMES, IDIOMS_1), R.id.watch_tv));

        assertEquals(first + 1, Integer.parseInt(text(open(JAMES, IDIOMS_1), R.id.watch_tv)));
    }

    @Test
    public void playsTheVideo() {
        ServerRun.login("tom@example.com", "123456");
        VideoDetailAct page = open(ALICE, TONES_1);
        JzvdStd player = page.findViewById(R.id.jz_video);

        // Clicking play must make this player the current one and move it out of STATE_NORMAL.
        page.findViewById(R.id.play_btn).performClick();

        assertEquals(player, Jzvd.CURRENT_JZVD);
        // The URL is tied to the video id: for video 20 it ends in "/files/video20.mp4".
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/files/video" + TONES_1 + ".mp4"));
        assertNotEquals(Jzvd.STATE_NORMAL, player.state);
        assertEquals(View.GONE, page.findViewById(R.id.play_btn).getVisibility());
    }

    @Test
    public void showsTheCommentsAndOpensAllOfThem() {
        ServerRun.login("tom@example.com", "123456");
        VideoDetailAct page = open(ALICE, TONES_1);
        RecyclerView list = list(page);

        // Position 0 is the header, so the first comment is at position 1.
        View toms = row(list, 1);
        assertEquals("Tom Brown", ((TextView) toms.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Clear and helpful.", ((TextView) toms.findViewById(R.id.comment_content_tv)).getText().toString());
        assertEquals("4", ((TextView) toms.findViewById(R.id.score_tv)).getText().toString());

        page.findViewById(R.id.go_all_comment_iv).performClick();
        AllCommentListAct all = ServerRun.next(page);
        // The full comment list has no header, so the one seeded comment is its only item, at
        // position 0.
        assertEquals(1, list(all).getAdapter().getItemCount());
        assertEquals("Clear and helpful.", ((TextView) row(list(all), 0).findViewById(R.id.comment_content_tv)).getText().toString());
    }

    @Test
    public void ratesAndCommentsThenDeletesTheComment() {
        ServerRun.login("tom@example.com", "123456");
        VideoDetailAct page = open(JAMES, IDIOMS_2);
        RecyclerView list = list(page);
        // The last position is the rating and comment input footer, which is present because this
        // student has not yet commented on this video.
        View footer = row(list, list.getAdapter().getItemCount() - 1);

        // The second star gives a score of 2, which is checked on the posted row below.
        footer.findViewById(R.id.star_iv2).performClick();
        ((EditText) footer.findViewById(R.id.comment_et)).setText("Useful idiom");
        footer.findViewById(R.id.commit_comment_btn).performClick();
        ServerRun.settle();

        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
        assertEquals("header and my comment, no more input", 2, list.getAdapter().getItemCount());
        View mine = row(list, 1);
        assertEquals("Useful idiom", ((TextView) mine.findViewById(R.id.comment_content_tv)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.score_tv)).getText().toString());

        mine.findViewById(R.id.del_btn).performClick();
        ServerRun.settle();
        assertEquals("Comment deleted", ShadowToast.getTextOfLatestToast());
        // A count of 1 means both the deleted comment and the input footer are absent, leaving
        // only the header.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void commentInputOnlyWhileNotCommentedAndNotEmpty() {
        ServerRun.login("tom@example.com", "123456");
        RecyclerView commented = list(open(ALICE, TONES_1));
        assertEquals("header and Tom's comment, no input", 2, commented.getAdapter().getItemCount());

        VideoDetailAct page = open(JAMES, IDIOMS_3);
        RecyclerView list = list(page);
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        // The comment field is left empty, so committing must only prompt and must post nothing.
        footer.findViewById(R.id.commit_comment_btn).performClick();
        ServerRun.settle();
        assertEquals(page.getString(R.string.please_input_comment_content), ShadowToast.getTextOfLatestToast());
        assertEquals("header and input, nothing posted", 2, list.getAdapter().getItemCount());
    }

    @Test
    public void reportsTheVideo() {
        ServerRun.login("tom@example.com", "123456");
        VideoDetailAct page = open(ALICE, TONES_1);

        page.findViewById(R.id.report_btn).performClick();
        // peekNextStartedActivity reads the intent but leaves it queued, so ServerRun.next can
        // still reach the report screen it started.
        Intent intent = shadowOf(page).peekNextStartedActivity();
        assertEquals("2", intent.getStringExtra("key_type"));
        assertEquals(ALICE, intent.getStringExtra("key_member_id"));
        assertEquals(TONES_1, intent.getStringExtra("key_video_id"));
        ReportAct report = ServerRun.next(page);
        ((EditText) report.findViewById(R.id.input_et)).setText("Sound is off");
        report.findViewById(R.id.commit_btn).performClick();
        ServerRun.settle();

        assertEquals("Thank you, your report has been sent", ShadowToast.getTextOfLatestToast());
        // After a successful send, the report screen closes itself.
        assertTrue(report.isFinishing());
    }

    private static VideoDetailAct open(String teacherId, String videoId) {
        // These are the same extra keys the home cards put into the intent they start, as
        // HomeTabsTest checks.
        return ServerRun.start(VideoDetailAct.class, new Intent().putExtra("key_member_id", teacherId).putExtra("key_video_id", videoId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity) {
        // The refresh wrapper holds the real RecyclerView, and getRefreshableView returns it.
        return ((PullToRefreshRecyclerView) activity.findViewById(R.id.refresh_view)).getRefreshableView();
    }

    /** Row at the given adapter position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The adapter is cast to a ViewHolder-typed adapter so its create and bind methods accept
        // any holder. That cast is unchecked, hence the suppression.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A new holder is made for the position's own view type, so header, comment and footer
        // rows each get their layout. The returned view is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
