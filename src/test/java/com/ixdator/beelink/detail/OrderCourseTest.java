/*
 * Tests the live class page OrderCourseAct against the test server, opening it with a teacher id
 * and a live id from the seeded data. The tests cover what the page shows, booking and cancelling
 * with device calendar entries, a full class, the replay rules for finished lives, rating and
 * commenting through the list's input row, and joining a live room whose time is reported back to
 * the teacher's hours. Helpers read texts, click and let the requests settle, bind list rows by
 * hand, and fetch a teacher's hours straight from the server with OkHttp. DeviceCalendar is
 * registered under the calendar authority and keeps rows in memory per table; it checks the
 * calendar permissions on each query, insert and delete.
 */
package com.ixdator.beelink.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.widget.dialog.CancelOrderConfirmDialog;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.tencent.liteav.meeting.event.MeetingEvent;
import com.tencent.liteav.meeting.ui.MeetingRoomActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live class page, opened with the teacher's and the live's ids as the list screens open it. */
@RunWith(RobolectricTestRunner.class)
public class OrderCourseTest {

    /**
     * Member ids of the seeded teachers, as the server numbers them.
     */
    private static final String ALICE = "1", JAMES = "2", YUKI = "3";
    /** Seeded lives: Alice's 10 days ago and live now; James's finished one (Tom booked it, no
     * comment yet) and one in 50 hours (2 seats, free); Yuki's in 5 hours (1 seat, Tom's). */
    private static final String ALICE_OLD = "8", ALICE_NOW = "10", JAMES_DONE = "13", JAMES_LATER = "15", YUKI_FULL = "18";

    @Test
    public void showsTheClass() {
        ServerRun.login("student@example.com", "123456");
        // JAMES_LATER is 50 hours ahead with a free seat, so the page offers booking.
        OrderCourseAct page = open(JAMES, JAMES_LATER);

        // The title is searched in every text of the window, so the test does not depend on which
        // view shows it.
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Spoken English - Lesson 3"));
        assertEquals("1 ON 2", text(page, R.id.topRightStatusTv));
        assertEquals("Talk about your day with confidence.", text(page, R.id.course_desc_tv));
        // The duration is checked through the same format resource the page uses, filled with "60
        // min".
        assertEquals(page.getString(R.string.duration, "60 min"), text(page, R.id.live_duration_tv));
        assertEquals("James Miller", text(page, R.id.teacher_name_tv));
        assertEquals(page.getString(R.string.order_course), text(page, R.id.order_btn));
    }

    @Test
    public void booksAndCancelsWithACalendarEvent() {
        // The permissions are granted before the page opens, so its calendar writes pass the
        // checks in DeviceCalendar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registering the provider under CalendarContract.AUTHORITY sends the page's calendar
        // calls to this in-memory calendar.
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ServerRun.login("student@example.com", "123456");
        OrderCourseAct page = open(JAMES, JAMES_LATER);

        // click settles, so the server's answer has already flipped the button to the cancel
        // label.
        click(page, R.id.order_btn);
        assertEquals(page.getString(R.string.cancel_course_order), text(page, R.id.order_btn));
        List<ContentValues> events = calendar.rows("events");
        assertEquals(1, events.size());
        assertEquals("Spoken English - Lesson 3", events.get(0).getAsString(CalendarContract.Events.TITLE));
        // The event start, formatted with the pattern the page shows in the default time zone,
        // must equal the shown live time.
        assertEquals(text(page, R.id.live_time_tv), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(events.get(0).getAsLong(CalendarContract.Events.DTSTART))));
        // One booked event comes with three reminder rows.
        assertEquals(3, calendar.rows("reminders").size());

        // A second page opened from scratch can only show the cancel label if the server kept the
        // booking.
        OrderCourseAct again = open(JAMES, JAMES_LATER);
        assertEquals("the server keeps the booking", page.getString(R.string.cancel_course_order), text(again, R.id.order_btn));
        again.findViewById(R.id.order_btn).performClick();
        // Cancelling goes through a confirm dialog; the booking is dropped only after its confirm
        // button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CancelOrderConfirmDialog);
        confirm.findViewById(R.id.confirm_btn).performClick();
        ServerRun.settle();

        assertEquals(page.getString(R.string.order_course), text(again, R.id.order_btn));
        // Cancelling also deletes the calendar event that booking wrote.
        assertEquals(List.of(), calendar.rows("events"));
    }

    @Test
    public void bookingWithTheCalendarPermissionsRefusedLeavesTheCalendarAlone() {
        // No calendar permissions are granted in this test.
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ServerRun.login("student@example.com", "123456");
        OrderCourseAct page = open(JAMES, JAMES_LATER);
        // The page asks for both calendar permissions when it opens; the request is left
        // unanswered.
        assertEquals(List.of(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                List.of(shadowOf(page).getLastRequestedPermission().requestedPermissions));

        click(page, R.id.order_btn);
        assertEquals("the server keeps the booking", page.getString(R.string.cancel_course_order), text(open(JAMES, JAMES_LATER), R.id.order_btn));
        page.findViewById(R.id.order_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        ServerRun.settle();
        assertEquals(page.getString(R.string.order_course), text(open(JAMES, JAMES_LATER), R.id.order_btn));
        // Neither a calendar nor an event row exists, so the page wrote nothing without the
        // permissions.
        assertEquals(List.of(), calendar.rows("calendars"));
        assertEquals(List.of(), calendar.rows("events"));
    }

    @Test
    public void bookingAFullClassIsRefused() {
        ServerRun.login("student@example.com", "123456");
        // Yuki's live has one seat and Tom already holds it, so the server refuses this student.
        OrderCourseAct page = open(YUKI, YUKI_FULL);

        click(page, R.id.order_btn);

        assertEquals("The live is full", ShadowToast.getTextOfLatestToast());
        // The refused booking leaves the book label in place.
        assertEquals(page.getString(R.string.order_course), text(page, R.id.order_btn));
    }

    @Test
    public void playsTheReplayOfAFinishedClassIBooked() {
        // Tom booked JAMES_DONE, so the finished live may be replayed for him.
        ServerRun.login("tom@example.com", "123456");
        OrderCourseAct page = open(JAMES, JAMES_DONE);

        JzvdStd player = page.findViewById(R.id.jz_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The replay URL ends with the live's id, here "/files/replay13.mp4", and the player is
        // the library's current one.
        assertTrue(String.valueOf(player.jzDataSource.getCurrentUrl()).endsWith("/files/replay" + JAMES_DONE + ".mp4"));
        assertEquals(player, Jzvd.CURRENT_JZVD);
        // A finished live offers no booking.
        assertEquals(View.GONE, page.findViewById(R.id.order_btn).getVisibility());
    }

    @Test
    public void noReplayWhenNotBookedOrOverSevenDays() {
        ServerRun.login("student@example.com", "123456");
        // This student did not book JAMES_DONE, so the cover shows instead of the player.
        OrderCourseAct notBooked = open(JAMES, JAMES_DONE);
        assertEquals(View.GONE, notBooked.findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.VISIBLE, notBooked.findViewById(R.id.cover_iv).getVisibility());

        OrderCourseAct old = open(ALICE, ALICE_OLD);
        // ALICE_OLD ended 10 days ago, past seven days, so a toast explains and no replay is
        // offered even if it was booked.
        assertEquals(old.getString(R.string.over_seven_days), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, old.findViewById(R.id.jz_video).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.cover_iv).getVisibility());
    }

    @Test
    public void ratesAndCommentsAFinishedClassThenDeletesTheComment() {
        ServerRun.login("tom@example.com", "123456");
        OrderCourseAct page = open(JAMES, JAMES_DONE);
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.refresh_view)).getRefreshableView();
        // The last adapter item is the input row for a new comment.
        View footer = row(list, list.getAdapter().getItemCount() - 1);

        footer.findViewById(R.id.commit_comment_btn).performClick();
        assertEquals("an empty comment is not sent", page.getString(R.string.please_input_comment_content), ShadowToast.getTextOfLatestToast());
        // Tapping the third star sets the score to 3, shown as "3.0" in the input row.
        footer.findViewById(R.id.star_iv3).performClick();
        assertEquals("3.0", ((TextView) footer.findViewById(R.id.score_tv)).getText().toString());
        ((EditText) footer.findViewById(R.id.comment_et)).setText("Clear lesson, thank you");
        footer.findViewById(R.id.commit_comment_btn).performClick();
        ServerRun.settle();

        assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
        // Two items remain after posting, so the input row is no longer offered once Tom has
        // commented.
        assertEquals("header and my comment, no more input", 2, list.getAdapter().getItemCount());
        View mine = row(list, 1);
        assertEquals("Clear lesson, thank you", ((TextView) mine.findViewById(R.id.comment_content_tv)).getText().toString());
        // The posted comment shows the score as a whole number, "3", unlike the "3.0" of the input
        // row.
        assertEquals("3", ((TextView) mine.findViewById(R.id.score_tv)).getText().toString());

        mine.findViewById(R.id.del_btn).performClick();
        ServerRun.settle();
        assertEquals("Comment deleted", ShadowToast.getTextOfLatestToast());
        // After deleting, only the header remains; the input row does not come back in this list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void joinsTheLiveAndReportsTheTimeSpent() throws IOException {
        // Alice teaches ALICE_NOW, which is live now, so the button offers going to the live.
        ServerRun.login("alice@example.com", "123456");
        OrderCourseAct page = open(ALICE, ALICE_NOW);
        assertEquals(page.getString(R.string.going_to_live), text(page, R.id.order_btn));
        // The baseline is read from the server, so the check below only needs the hour this test
        // adds.
        int hoursBefore = livetime(ALICE);

        page.findViewById(R.id.order_btn).performClick();
        // getNextStartedActivity consumes the intent; the room is then built from it by hand
        // because Robolectric does not start activities itself.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MeetingRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ALICE_NOW, intent.getStringExtra(MeetingRoomActivity.KEY_LIVE_ID));
        ActivityController<MeetingRoomActivity> room = Robolectric.buildActivity(MeetingRoomActivity.class, intent).setup();
        // The clock moves one hour while the room is open, so the time it measures is one hour.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The second child of the room's root layout is clicked, then the room is taken through
        // pause, stop and destroy so it reports the time spent.
        ViewGroup roomLayout = (ViewGroup) ((ViewGroup) room.get().findViewById(android.R.id.content)).getChildAt(0);
        roomLayout.getChildAt(1).performClick();
        room.pause().stop().destroy();
        ServerRun.settle();

        // One hour in the room adds one to the teacher's hours.
        assertEquals(hoursBefore + 1, livetime(ALICE));
        // Gives the hour back through the same report, so the teacher's hours stay as seeded.
        EventBus.getDefault().post(new MeetingEvent(ALICE_NOW, "-3600"));
        // Lets the correcting report reach the server before the test ends.
        ServerRun.settle();
    }

    private static OrderCourseAct open(String teacherId, String liveId) {
        // The page takes the teacher id as key_member_id and the live id as key_live_id.
        return ServerRun.start(OrderCourseAct.class, new Intent().putExtra("key_member_id", teacherId).putExtra("key_live_id", liveId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settling after the click lets the server's answer reach the page before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ServerRun.settle();
    }

    /** Row at the given adapter position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound outside layout, so rows that are off screen can
        // still be inspected; clicks on the returned view reach whatever listeners
        // onBindViewHolder set.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Buttons and EditTexts are TextViews too, so their texts are collected; children are
        // walked depth first in child order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The teacher's teaching hours as the server reports them. */
    private static int livetime(String teacherId) throws IOException {
        // GET home/member/{id} returns the member record; its data.livetime is read as an int.
        Request request = new Request.Builder().url(ServerRun.server().baseUrl() + "home/member/" + teacherId).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("livetime").getAsInt();
        }
    }

    /**
     * The device calendar: keeps the rows the page writes, by table (calendars, events, reminders),
     * for callers with the calendar permissions.
     */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Tables are kept by the first path segment of the Uri; LinkedHashMap keeps rows in insert
         * order.
         */
        private final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
        /**
         * One counter serves every table, so ids are unique across calendars, events and
         * reminders.
         */
        private long nextId = 1;

        List<ContentValues> rows(String table) {
            // A copy is returned, so later inserts or deletes do not change a list the caller
            // already holds.
            return new ArrayList<>(table(table).values());
        }

        private Map<Long, ContentValues> table(String name) {
            // Tables are created on first use, so reading a table nothing wrote gives an empty
            // list.
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Without READ_CALENDAR this throws a SecurityException, and without WRITE_CALENDAR
            // insert and delete do the same.
            getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_CALENDAR, null);
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE});
            // Selection and sort are ignored: every row of the table comes back, with only its id
            // and title.
            table(uri.getPathSegments().get(0)).forEach((id, row) -> cursor.addRow(new Object[]{id, row.getAsString(CalendarContract.Events.TITLE)}));
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            getContext().enforceCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR, null);
            // The first insert gets id 1, the next 2, whatever table they go to.
            long id = nextId++;
            table(uri.getPathSegments().get(0)).put(id, values);
            // The returned Uri ends with the new id, e.g. events/1, which delete later reads with
            // parseId.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            getContext().enforceCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR, null);
            // Removes the row named by the Uri's id and reports 1, or 0 when no row has that id;
            // selection is ignored.
            return table(uri.getPathSegments().get(0)).remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates change nothing and report 0 rows, without a permission check.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
