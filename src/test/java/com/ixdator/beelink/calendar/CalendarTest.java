/*
 * Checks the weekly class grid of CalendarAct and LiveScheduleAct under Robolectric after logging
 * in through ServerRun. Weeks are changed only through the popup list behind the week label.
 * weekLabels reads every label from that list, chooseWeek clicks the matching row and checks that
 * the label took, and coursesByWeek pairs each label with the titles of the class cells then in
 * the grid. Class cells are found by walking the grid's columns and keeping children that hold a
 * title view. The failure test points the base URL system property at a port with no listener
 * while the screen loads, restores it, and then retries.
 */
package com.ixdator.beelink.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.business.detail.view.CalendarAct;
import com.ixdator.beelink.business.detail.view.LiveScheduleAct;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixdator.beelink.ServerRun.server;
import static com.ixdator.beelink.ServerRun.settle;
import static com.ixdator.beelink.ServerRun.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My calendar of booked classes and a teacher's schedule, week by week. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Cell titles are the class name and the teacher on two lines; these two are the booked
     * classes the first test expects.
     */
    private static final String SPOKEN_ENGLISH = "Spoken English - Lesson 1\nJames Miller";
    private static final String KANA = "Japanese Kana - Lesson 2\nYuki Sato";

    @Test
    public void myCalendarShowsMyBookedClassesByWeekAndOpensOne() {
        ServerRun.login("tom@example.com", "123456");
        CalendarAct activity = start(CalendarAct.class, new Intent());

        // Five weeks are offered and the two booked classes fall among them; the set comparison
        // ignores which week holds which.
        Map<String, List<String>> weeks = coursesByWeek(activity);
        List<String> all = new ArrayList<>();
        weeks.values().forEach(all::addAll);
        assertEquals(5, weeks.size());
        assertEquals(2, all.size());
        assertEquals(new HashSet<>(Arrays.asList(SPOKEN_ENGLISH, KANA)), new HashSet<>(all));

        // Back on the week of the Japanese class, a tap opens its course page.
        for (Map.Entry<String, List<String>> week : weeks.entrySet()) {
            if (week.getValue().contains(KANA)) {
                chooseWeek(activity, week.getKey());
            }
        }
        // Clicks every cell titled with the Japanese class; the activity started next must show
        // the class name on its own.
        for (View course : courses(activity)) {
            if (KANA.equals(title(course))) {
                course.performClick();
            }
        }
        OrderCourseAct page = ServerRun.next(activity);
        assertTrue(shows(page.getWindow().getDecorView(), "Japanese Kana - Lesson 2"));
    }

    @Test
    public void aTeachersScheduleShowsThatTeachersClasses() throws IOException {
        ServerRun.login("student@example.com", "123456");
        // The teacher's schedule takes the member id as key_id, looked up from the server by name.
        LiveScheduleAct activity = start(LiveScheduleAct.class, new Intent().putExtra("key_id", memberId("James")));

        List<String> all = new ArrayList<>();
        coursesByWeek(activity).values().forEach(all::addAll);
        // Across all weeks this teacher has exactly four classes, lessons one to four of the same
        // course.
        assertEquals(4, all.size());
        for (int lesson = 1; lesson <= 4; lesson++) {
            assertTrue(all.contains("Spoken English - Lesson " + lesson + "\nJames Miller"));
        }
    }

    @Test
    public void aFailedLoadOffersARetry() throws IOException {
        ServerRun.login("tom@example.com", "123456");
        String base = server().baseUrl();
        CalendarAct activity;
        try {
            // The address is set before the activity is built so its first load fails; the finally
            // block puts the real address back even if building throws, so later loads and tests
            // reach the server.
            System.setProperty(NetConstant.KEY_BASE_URL, closedPort());
            activity = Robolectric.buildActivity(CalendarAct.class, new Intent()).setup().get();
            settle();
        } finally {
            System.setProperty(NetConstant.KEY_BASE_URL, base);
        }
        // A failed load shows the fail label and hides the calendar container; clicking the label
        // reloads from the restored address.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fail_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.container_layout).getVisibility());

        activity.findViewById(R.id.fail_tv).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.fail_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_layout).getVisibility());
        List<View> thisWeek = courses(activity);
        // After the retry the shown week must have classes, and each must be one of the two booked
        // ones.
        assertFalse(thisWeek.isEmpty());
        for (View course : thisWeek) {
            assertTrue(title(course), Arrays.asList(SPOKEN_ENGLISH, KANA).contains(title(course)));
        }
    }

    /** Chooses each week in the week list in turn; the titles of the classes shown for each. */
    private static Map<String, List<String>> coursesByWeek(Activity activity) {
        // A LinkedHashMap keeps the weeks in list order.
        Map<String, List<String>> weeks = new LinkedHashMap<>();
        for (String label : weekLabels(activity)) {
            chooseWeek(activity, label);
            List<String> titles = new ArrayList<>();
            for (View course : courses(activity)) {
                titles.add(title(course));
            }
            weeks.put(label, titles);
        }
        return weeks;
    }

    private static List<String> weekLabels(Activity activity) {
        // Each call clicks the week label and reads the newest popup, so a fresh list is used
        // every time.
        ListView list = openWeekList(activity);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through the adapter with no recycled view, so labels are read without
            // the popup laying them out.
            labels.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.groupItem)).getText().toString());
        }
        return labels;
    }

    private static void chooseWeek(Activity activity, String label) {
        ListView list = openWeekList(activity);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row.findViewById(R.id.groupItem)).getText().toString())) {
                // Clicks every row whose label matches; the label must then show on the week view,
                // so an unknown label fails here.
                list.performItemClick(row, i, i);
            }
        }
        assertEquals(label, ((TextView) activity.findViewById(R.id.week_tv)).getText().toString());
    }

    private static ListView openWeekList(Activity activity) {
        activity.findViewById(R.id.week_tv).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvGroup);
    }

    /** The class cells of the grid shown, in column order. */
    private static List<View> courses(Activity activity) {
        List<View> courses = new ArrayList<>();
        ViewGroup grid = activity.findViewById(R.id.calendar_container_layout);
        for (int c = 0; c < grid.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) grid.getChildAt(c);
            for (int r = 0; r < column.getChildCount(); r++) {
                // Children without a course title are skipped; the order is column by column, top
                // to bottom.
                if (column.getChildAt(r).findViewById(R.id.course_title_tv) != null) {
                    courses.add(column.getChildAt(r));
                }
            }
        }
        return courses;
    }

    private static String title(View course) {
        return ((TextView) course.findViewById(R.id.course_title_tv)).getText().toString();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition makes a plain view loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The address of a port where nothing listens. */
    private static String closedPort() throws IOException {
        // Port 0 lets the system pick a free port; the socket is closed when the method returns,
        // so nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static String memberId(String name) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new URL(server().baseUrl() + "home/member?name=" + name).openStream(), StandardCharsets.UTF_8)) {
            // Takes the first entry of the reply's data array, so a name matching several members
            // gives the first one's id.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("memberid").getAsString();
        }
    }
}
