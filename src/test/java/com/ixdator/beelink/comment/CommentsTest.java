/*
 * Tests the list of a teacher's comments and a comment's reply thread under Robolectric. Data the
 * screens should show is set up through call, which talks HTTP to the test server as a second
 * client. newUser registers a student the way the app does, and comments are posted or deleted
 * with that student's token. The screens are read through rows, which creates and binds a holder
 * for every adapter position, so rows off screen are checked too. Paging is driven by pullUp with
 * synthesized touches. The failure test points the base URL system property at a closed port
 * before reloading each list, then restores it.
 */
package com.ixdator.beelink.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.view.AllCommentListAct;
import com.ixdator.beelink.business.detail.view.CommentListAct;
import com.ixdator.beelink.business.profile.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.ixdator.beelink.ServerRun.settle;
import static com.ixdator.beelink.ServerRun.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list of all comments and a comment's reply thread, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Seeded content that the tests look up by exact text; Alice's reply answers this comment.
     */
    private static final String LILY_COMMENT = "Very patient teacher, I finally hear the tones.";
    private static final String ALICE_REPLY = "Thank you, Lily! See you next lesson.";

    @Test
    public void allCommentsOfATeacherLoadPageByPage() {
        // Another client comments on each of Alice's videos, so her comments fill more than a page.
        String alice = memberId("Alice");
        // The comments are posted by a fresh user, so they are new and can be removed with that
        // user's token in the finally block.
        String token = newUser().get("api_token").getAsString();
        List<String> mine = new ArrayList<>(), ids = new ArrayList<>();
        // Posts one comment per listed video, up to the limit of 50; each text holds a running
        // index and nanoTime so it differs from the texts of earlier runs.
        for (JsonElement video : call("GET", "home/videoslist?limit=50&memberid=" + alice, null, null).getAsJsonArray()) {
            String content = "Nice video " + mine.size() + " " + System.nanoTime();
            ids.add(call("POST", "home/comments", token, body("type", "2", "cid", video.getAsJsonObject().get("videoid").getAsString(),
                    "content", content, "score", "4")).getAsJsonObject().get("commentid").getAsString());
            // Prepending keeps mine newest first, the order the list is expected to show them in
            // at its top.
            mine.add(0, content);
        }
        try {
            AllCommentListAct activity = start(AllCommentListAct.class, new Intent()
                    .putExtra("key_type", "4").putExtra("key_id", alice));
            PullToRefreshRecyclerView refresh = activity.findViewById(R.id.refresh_view);

            List<String> firstPage = texts(rows(refresh.getRefreshableView()), R.id.comment_content_tv);
            assertEquals(10, firstPage.size());
            assertEquals(mine, firstPage.subList(0, mine.size()));

            pullUp(refresh);
            List<String> shown = texts(rows(refresh.getRefreshableView()), R.id.comment_content_tv);
            assertTrue(shown.size() > 10);
            // Loading more appends: the first ten stay in place and later ones, including Lily's
            // seeded comment, follow them.
            assertEquals(firstPage, shown.subList(0, 10));
            assertTrue(shown.contains(LILY_COMMENT));
        } finally {
            // Deletes each posted comment with the same token even when an assertion fails, so
            // other tests find Alice's comments as seeded.
            for (String id : ids) {
                call("DELETE", "home/comments/" + id, token, null);
            }
        }
    }

    @Test
    public void aReusedRowShowsTheStarsOfItsNewComment() {
        AllCommentListAct activity = start(AllCommentListAct.class, new Intent()
                .putExtra("key_type", "4").putExtra("key_id", memberId("Alice")));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.refresh_view)).getRefreshableView();
        List<String> contents = texts(rows(list), R.id.comment_content_tv);
        // One holder is bound twice, first to a five-star comment and then to a four-star one, as
        // happens when a row is reused while scrolling.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, contents.indexOf(LILY_COMMENT)); // 5 stars
        adapter.onBindViewHolder(holder, contents.indexOf("Clear and helpful.")); // 4 stars
        // The fourth star stays highlighted and the fifth must return to normal; binding that only
        // switched stars on would leave five lit.
        assertEquals(R.mipmap.star_highlight_icon, star(holder.itemView, R.id.star_iv4));
        assertEquals(R.mipmap.star_normal_icon, star(holder.itemView, R.id.star_iv5));
    }

    @Test
    public void replyThreadIsReadRepliedToAndMyReplyDeleted() {
        JsonObject user = newUser();
        // newUser registers with password 123456, so the app can log in as that student.
        ServerRun.login(user.get("email").getAsString(), "123456");
        // The thread screen receives the comment as a CommentBean in key_value, built from the
        // server's list.
        CommentListAct activity = start(CommentListAct.class, new Intent().putExtra("key_value", lilysComment()));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.refresh_view)).getRefreshableView();
        EditText input = activity.findViewById(R.id.input_et);

        // The thread: Lily's comment on top, Alice's reply (not mine, so no delete button) last.
        List<View> rows = rows(list);
        assertEquals(LILY_COMMENT, text(rows.get(0), R.id.comment_content_tv));
        View aliceReply = rows.get(rows.size() - 1);
        assertEquals(ALICE_REPLY, text(aliceReply, R.id.comment_content_tv));
        assertEquals(View.GONE, aliceReply.findViewById(R.id.del_btn).getVisibility());

        input.setText("Me too, she explains well");
        activity.findViewById(R.id.send_btn).performClick();
        settle();
        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input and puts the new reply at position 1, right under
        // Lily's comment.
        assertEquals("", input.getText().toString());
        assertEquals("Me too, she explains well", text(rows(list).get(1), R.id.comment_content_tv));

        // A reply to Alice's reply quotes her name and words.
        rows(list).get(rows(list).size() - 1).findViewById(R.id.reply_btn).performClick();
        input.setText("Which lesson is next?");
        activity.findViewById(R.id.send_btn).performClick();
        settle();
        rows = rows(list);
        assertEquals("Which lesson is next?//Alice Chen" + ALICE_REPLY, text(rows.get(1), R.id.comment_content_tv));

        // The earlier reply has moved down to position 2 and, being the user's own, shows a delete
        // button.
        View myFirstReply = rows.get(2);
        assertEquals("Me too, she explains well", text(myFirstReply, R.id.comment_content_tv));
        assertEquals(View.VISIBLE, myFirstReply.findViewById(R.id.del_btn).getVisibility());
        myFirstReply.findViewById(R.id.del_btn).performClick();
        settle();
        assertEquals("Comment deleted", ShadowToast.getTextOfLatestToast());
        // The deleted reply is gone from the list once the delete settles.
        assertFalse(texts(rows(list), R.id.comment_content_tv).contains("Me too, she explains well"));

        // The server keeps the thread as it was left.
        CommentListAct again = start(CommentListAct.class, new Intent().putExtra("key_value", lilysComment()));
        List<String> stored = texts(rows(((PullToRefreshRecyclerView) again.findViewById(R.id.refresh_view)).getRefreshableView()), R.id.comment_content_tv);
        assertTrue(stored.contains("Which lesson is next?//Alice Chen" + ALICE_REPLY));
        assertFalse(stored.contains("Me too, she explains well"));
    }

    @Test
    public void aReplyNeedsTextAndALogin() {
        PreferenceUtils.cleanUserInfo(); // logged out
        CommentListAct activity = start(CommentListAct.class, new Intent().putExtra("key_value", lilysComment()));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.refresh_view)).getRefreshableView();
        // The item count before sending is kept to show that neither refused send adds a row.
        int before = list.getAdapter().getItemCount();

        // With no text, the input hint is shown as a toast before any login check.
        activity.findViewById(R.id.send_btn).performClick();
        settle();
        assertEquals(activity.getString(R.string.comment_list_input_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.input_et)).setText("Anyone there?");
        activity.findViewById(R.id.send_btn).performClick();
        settle();
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        // Without a login the screen starts LoginActivity instead of posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, list.getAdapter().getItemCount());
    }

    @Test
    public void aCommentListThatFailsToLoadStopsItsSpinner() throws IOException {
        // Both lists load from the real address first, so they have content and an adapter before
        // the address is broken.
        Activity all = start(AllCommentListAct.class, new Intent().putExtra("key_type", "4").putExtra("key_id", memberId("Alice")));
        Activity thread = start(CommentListAct.class, new Intent().putExtra("key_value", lilysComment()));
        String base = ServerRun.server().baseUrl();
        try (ServerSocket closed = new ServerSocket(0)) {
            // The address is switched to the bound port and the socket is then closed, so requests
            // to it are refused.
            System.setProperty(NetConstant.KEY_BASE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
            closed.close();
            for (Activity screen : new Activity[]{all, thread}) {
                PullToRefreshRecyclerView refresh = screen.findViewById(R.id.refresh_view);
                // Each list is reloaded through its widget against the dead address; once settled,
                // the widget must no longer report refreshing.
                refresh.onRefreshing(false);
                settle();
                assertFalse(screen.getLocalClassName(), refresh.isRefreshing());
            }
        } finally {
            // Restored in finally so later tests reach the server.
            System.setProperty(NetConstant.KEY_BASE_URL, base);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Lily's comment on Alice's live as the server lists it, the bean the comment cards pass on. */
    private static CommentBean lilysComment() {
        // Reads up to 100 of Alice's type-4 comments and converts the one with Lily's text into
        // the bean the thread screen expects.
        for (JsonElement c : call("GET", "home/comments?type=4&limit=100&id=" + memberId("Alice"), null, null).getAsJsonArray()) {
            if (LILY_COMMENT.equals(c.getAsJsonObject().get("content").getAsString())) {
                return new Gson().fromJson(c, CommentBean.class);
            }
        }
        // Reached only when no listed comment carries the seeded text.
        throw new AssertionError("seeded comment missing");
    }

    /** Every row of the list, bound as the list binds it. */
    private static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of its own view type, so head and reply rows are
            // built with their own layouts and no binding is shared.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static int star(View row, int id) {
        // Returns the resource id the star's drawable was created from, compared against the
        // mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            out.add(text(row, id));
        }
        return out;
    }

    /** Scrolls to the end of the list and drags it up past the footer, as a finger does. */
    private static void pullUp(PullToRefreshRecyclerView refresh) {
        RecyclerView list = refresh.getRefreshableView();
        // Scrolls to the last item and idles the main looper so the list is at its end before
        // dragging.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        // Down, two moves of 200 pixels each upward, then up at the same height, 50 ms apart, all
        // sent to the refresh widget rather than the inner list.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 200, y - 400, y - 400};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 50, actions[i], x, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
        // Settles so the next page's request completes and its rows are bound.
        settle();
    }

    private static String memberId(String name) {
        return call("GET", "home/member?name=" + name, null, null).getAsJsonArray().get(0).getAsJsonObject().get("memberid").getAsString();
    }

    /** Registers a new student as the app's registration does; returns memberid, api_token and email. */
    private static JsonObject newUser() {
        // The mobile is 137 followed by a value from 10000000 to 99999999, so it is always 11
        // digits long.
        String mobile = "137" + (10000000 + new Random().nextInt(90000000));
        call("POST", "home/SendSms", null, body("phone", "86" + mobile));
        // The SMS code the server recorded for the number is checked before registering, the same
        // order the registration screens follow.
        call("GET", "home/checkSmscode?memberid=&phone=86" + mobile + "&smscode=" + ServerRun.server().lastSmsCode("86" + mobile), null, null);
        String email = "u" + mobile + "@example.com";
        // The register reply's data is the returned object; the email is added to it so callers
        // can log in.
        JsonObject user = call("POST", "home/register", null, body("code", "86", "mobile", mobile, "name", "Reader " + mobile,
                "email", email, "birthday", "2000-01-01", "password", "123456", "topassword", "123456")).getAsJsonObject();
        user.addProperty("email", email);
        return user;
    }

    /**
     * Takes keys and values in alternating order, all added as strings; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static JsonObject body(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** A request to the replacement server from another client; returns the reply's data. */
    private static JsonElement call(String method, String path, String token, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerRun.server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                // Sends the token in a header named token with a Bearer prefix.
                c.setRequestProperty("token", "Bearer " + token);
            }
            if (body != null) {
                // A body is written as UTF-8 JSON only when one is given; the GET and DELETE calls
                // here pass null.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // An HTTP error status makes getInputStream throw, which surfaces as
            // UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Replies carry code, msg and data; any code other than 0 fails the test with msg
                // as its message.
                assertEquals(reply.get("msg").getAsString(), 0, reply.get("code").getAsInt());
                return reply.get("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
