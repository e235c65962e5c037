/*
 * Robolectric tests for the bookings and subscriptions screens, run against a local server reached
 * through ServerRun. Each test logs in first, either as the seeded user tom or as a fresh student
 * that newUser registers through the server's HTTP API. It then starts the screen, lays out its
 * list with cards, and checks titles, the screens that card taps start, toasts and follow icons.
 * Where a click sends a request, settle() is called before the outcome is read. follow and newUser
 * use call, which sends requests with the stored login token, so newUser's own login has to come
 * before any follow.
 */
package com.ixdator.beelink.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.bean.ShareInfoBean;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.home.bean.HomeLiveBean;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.profile.view.MyOrderAct;
import com.ixdator.beelink.business.profile.view.MySubscribeAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static com.ixdator.beelink.ServerRun.next;
import static com.ixdator.beelink.ServerRun.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My bookings (tom holds a seat of an upcoming Japanese lesson and booked a finished English one)
 * and my subscriptions (new accounts that follow teachers).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyBookingsTest {

    /**
     * Added to the clock-based part of each new phone number, so that two numbers made within the
     * same microsecond still differ.
     */
    private static int serial;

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
    public void myBookingsAreListedAndSearchedByTitle() {
        ServerRun.login("tom@example.com", "123456");
        MyOrderAct order = ServerRun.start(MyOrderAct.class, new Intent());
        // Tom has exactly two bookings, and the upcoming lesson is listed before the finished one.
        assertEquals(2, cards(order).size());
        View upcoming = cards(order).get(0);
        assertEquals("Japanese Kana - Lesson 2", text(upcoming, R.id.title_tv));
        assertEquals("Yuki Sato", text(upcoming, R.id.teacher_name_tv));
        assertEquals("Booked", text(upcoming, R.id.order_btn));
        assertEquals("Spoken English - Lesson 1", text(cards(order).get(1), R.id.title_tv));
        // A finished lesson shows the "finished" string in its time slot instead of a time.
        assertEquals(order.getString(R.string.finished), text(cards(order).get(1), R.id.time_tv));

        EditText search = order.findViewById(R.id.input_et);
        search.setText("english");
        // The search runs on the keyboard's search action rather than on typing, and the
        // lower-case "english" still matches "Spoken English".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filtered list is read only after settle(), so the search result has been applied to
        // the list.
        settle();
        assertEquals(1, cards(order).size());
        assertEquals("Spoken English - Lesson 1", text(cards(order).get(0), R.id.title_tv));
    }

    @Test
    public void bookingCardOpensTheTeacherTheClassAndTheShareSheetAndFollows() {
        ServerRun.login("tom@example.com", "123456");
        MyOrderAct order = ServerRun.start(MyOrderAct.class, new Intent());
        View card = cards(order).get(0);
        card.findViewById(R.id.avatar_iv).performClick();
        Intent teacher = shadowOf(order).getNextStartedActivity();
        assertEquals(TeacherDetailAct.class.getName(), teacher.getComponent().getClassName());
        card.findViewById(R.id.play_btn).performClick();
        Intent course = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderCourseAct.class.getName(), course.getComponent().getClassName());
        // The teacher page and the class page are opened for the same teacher: the first gets the
        // id as key_id, the second as key_member_id.
        assertEquals(teacher.getStringExtra("key_id"), course.getStringExtra("key_member_id"));
        card.findViewById(R.id.share_btn).performClick();
        settle();
        ShareInfoBean share = (ShareInfoBean) shadowOf(order).getNextStartedActivity().getSerializableExtra("key_value");
        assertEquals("Japanese Kana - Lesson 2", share.title);
        // The share link names the same live as the class screen opened from this card.
        assertTrue(share.url.endsWith("/live/" + course.getStringExtra("key_live_id")));

        card.findViewById(R.id.favor_btn).performClick();
        settle();
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        // The cards are fetched again instead of reusing card, because the list may rebind its
        // rows after the follow state changes.
        assertEquals(R.mipmap.favor_highlight_icon, icon(cards(order).get(0)));
        cards(order).get(0).findViewById(R.id.favor_btn).performClick();
        settle();
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.favor_normal_icon, icon(cards(order).get(0)));
    }

    @Test
    public void followsMadeOnTheTeacherPageReachMyBookings() {
        ServerRun.login("tom@example.com", "123456");
        MyOrderAct order = ServerRun.start(MyOrderAct.class, new Intent());
        cards(order).get(0).findViewById(R.id.avatar_iv).performClick();
        // The teacher page started by the avatar tap, used as a live activity rather than as an
        // intent.
        TeacherDetailAct teacher = next(order);
        // The first child of the teacher page's list is its header, which holds the teacher's name
        // and follow button.
        View header = laidOut(((PullToRefreshRecyclerView) teacher.findViewById(R.id.refresh_view)).getRefreshableView()).getChildAt(0);
        assertEquals("Yuki Sato", text(header, R.id.teacher_name_tv));
        header.findViewById(R.id.favor_btn).performClick();
        settle();
        // The bookings screen was not restarted, so the highlighted icon shows that the follow
        // made on the teacher page reached the open list.
        assertEquals(R.mipmap.favor_highlight_icon, icon(cards(order).get(0)));
        header.findViewById(R.id.favor_btn).performClick();
        settle();
        assertEquals(R.mipmap.favor_normal_icon, icon(cards(order).get(0)));
    }

    @Test
    public void anEmptyLaterPageKeepsMyBookings() {
        ServerRun.login("tom@example.com", "123456");
        MyOrderAct order = ServerRun.start(MyOrderAct.class, new Intent());
        // The seed has too few lives for a second page, so a full first page (ten, with more on
        // the server) is handed over as the presenter does; the next page then comes from the
        // server and is empty.
        ArrayList<HomeLiveBean> firstPage = new ArrayList<>();
        // Ten made-up lives with ids 1001 to 1010, all for member "3".
        for (int i = 1; i <= 10; i++) {
            HomeLiveBean bean = new HomeLiveBean();
            bean.liveid = String.valueOf(1000 + i);
            bean.memberid = "3";
            bean.title = "Lesson " + i;
            bean.buttonStatus = 3;
            firstPage.add(bean);
        }
        order.onLoadLiveSuc(firstPage, true);
        PullToRefreshRecyclerView refresh = order.findViewById(R.id.refresh_view);
        // A pull-up asks the server for the page after the ten, and that page comes back empty.
        order.onPullUpToRefresh(refresh);
        settle();
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.empty_layout).getVisibility());
        // Eleven is the ten handed-over lives plus one more row; the empty page added nothing and
        // removed nothing.
        assertEquals(11, refresh.getRefreshableView().getAdapter().getItemCount());
    }

    @Test
    public void noBookingsLeadsToHome() {
        newUser();
        MyOrderAct order = ServerRun.start(MyOrderAct.class, new Intent());
        // A new student has no bookings, so the list is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.refresh_view).getVisibility());
        order.findViewById(R.id.empty_tv).performClick();
        assertHomeStarted();
    }

    @Test
    public void mySubscriptionsAreListedAndUnfollowed() {
        newUser();
        follow("1"); // Alice Chen
        follow("2"); // James Miller
        // The screen is started only after both follows, so its first load already includes them.
        MySubscribeAct subscribe = ServerRun.start(MySubscribeAct.class, new Intent());
        assertEquals(2, cards(subscribe).size());
        View alice = cards(subscribe).get(0);
        View james = cards(subscribe).get(1);
        String teacher = subscribe.getString(R.string.teacher);
        // Each subscription card shows the teacher's name with the "teacher" string appended
        // directly, with no space between them.
        assertEquals("Alice Chen" + teacher, text(alice, R.id.name_tv));
        alice.findViewById(R.id.avatar_iv).performClick();
        assertEquals(TeacherDetailAct.class.getName(), shadowOf(subscribe).getNextStartedActivity().getComponent().getClassName());

        alice.findViewById(R.id.favor_btn).performClick();
        settle();
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        // Unfollowing removes the card from the open list at once, without a reload.
        assertEquals(1, cards(subscribe).size());
        assertEquals("James Miller" + teacher, text(cards(subscribe).get(0), R.id.name_tv));
        // Alice's card, rebound for James, shows only his one "also speaks" entry.
        assertEquals(1, ((ViewGroup) cards(subscribe).get(0).findViewById(R.id.willsay_layout)).getChildCount());
        // A newly started screen loads from the server again, which shows that the unfollow was
        // stored and not only hidden.
        MySubscribeAct again = ServerRun.start(MySubscribeAct.class, new Intent());
        assertEquals(1, cards(again).size());
        assertEquals("James Miller" + teacher, text(cards(again).get(0), R.id.name_tv));

        // James's card, bound second before Alice left the list, unfollows James.
        james.findViewById(R.id.favor_btn).performClick();
        // The view held in james still unfollows James after rebinding, so the open list ends up
        // empty.
        settle();
        assertEquals(0, cards(subscribe).size());
    }

    @Test
    public void noSubscriptionsLeadsToHome() {
        newUser();
        MySubscribeAct subscribe = ServerRun.start(MySubscribeAct.class, new Intent());
        assertEquals(View.GONE, subscribe.findViewById(R.id.refresh_view).getVisibility());
        subscribe.findViewById(R.id.empty_tv).performClick();
        assertHomeStarted();
    }

    // ------------------------------------------------------------------ helpers

    private static void assertHomeStarted() {
        // Read through the application, so the check finds the start of the home screen that the
        // empty-text tap made.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of -1 makes a missing extra fail; the home screen must open on position 0.
        assertEquals(0, home.getIntExtra("key_position", -1));
    }

    /** The cards of the screen's list as laid out on screen (my bookings lead with an ad row). */
    private static ArrayList<View> cards(Activity activity) {
        // Layout must run before the rows exist as children, because the RecyclerView only creates
        // child views while it lays itself out.
        RecyclerView list = laidOut(((PullToRefreshRecyclerView) activity.findViewById(R.id.refresh_view)).getRefreshableView());
        ArrayList<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a follow button are left out, so index 0 is the first real card.
            if (list.getChildAt(i).findViewById(R.id.favor_btn) != null) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A fixed 1080 by 8000 pixel size is measured and laid out, tall enough for every row in
        // these tests to be bound as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The picture resource the card's follow button shows. */
    private static int icon(View card) {
        // Returns the resource id the button's drawable was created from, for comparison with the
        // mipmap ids.
        return shadowOf(((ImageView) card.findViewById(R.id.favor_btn)).getDrawable()).getCreatedFromResId();
    }

    /** Follows the teacher (member id in seed order) as the logged-in user, through the server's API. */
    private static void follow(String id) {
        JsonObject body = new JsonObject();
        body.addProperty("teacherid", id);
        call("POST", "home/savelikes", body);
    }

    /**
     * Registers a new student (86 + a number of its own, password 123456) through the server's API
     * and logs in as them.
     */
    private static void newUser() {
        // Eight digits from the microsecond clock plus serial, modulo one hundred million, follow
        // "156". For example, a remainder of 12345 gives "15600012345", and the phone becomes
        // "8615600012345".
        String mobile = String.format("156%08d", (System.nanoTime() / 1000 + serial++) % 100_000_000L);
        String phone = "86" + mobile;
        JsonObject sms = new JsonObject();
        sms.addProperty("type", "0");
        sms.addProperty("phone", phone);
        call("POST", "home/SendSms", sms);
        // The code the server just sent to this phone is read back from the server and checked,
        // before registration is attempted.
        call("GET", "home/checkSmscode?phone=" + phone + "&smscode=" + ServerRun.server().lastSmsCode(phone), null);
        JsonObject user = new JsonObject();
        // interest is sent as a JSON text inside a string property, not as a nested object.
        String[][] fields = {{"code", "86"}, {"mobile", mobile}, {"name", "New Student"}, {"email", "s" + mobile + "@example.com"},
                {"birthday", "1995-06-15"}, {"password", "123456"}, {"topassword", "123456"}, {"interest", "{\"1\":\"2\"}"}};
        for (String[] field : fields) {
            user.addProperty(field[0], field[1]);
        }
        call("POST", "home/register", user);
        // Logs in by the bare mobile number, without the 86 prefix, so that later calls carry this
        // student's token.
        ServerRun.login(mobile, "123456");
    }

    /** One request to the replacement server as the logged-in user; fails unless it answers with code 0. */
    private static void call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(ServerRun.server().baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            // The token stored by the last login goes into every request, so calls act as whoever
            // is logged in at that moment.
            http.setRequestProperty("token", PreferenceUtils.getUserToken());
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Any reply code other than 0 fails the test, and the message names the path and
                // the full reply.
                assertEquals(path + ": " + reply, 0, reply.get("code").getAsInt());
            }
        } catch (IOException e) {
            // An I/O failure is turned into a test failure instead of being a checked exception.
            throw new AssertionError(e);
        }
    }
}
