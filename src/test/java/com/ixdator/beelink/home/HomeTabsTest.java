/*
 * Exercises the main screen's four tabs and the search screen under Robolectric, entirely through
 * the helpers at the bottom. startMain launches MainActivity, click presses a bottom navigation
 * button and settles, and tab returns an added fragment's root view. text, count and near walk
 * that view tree for shown views by exact text or id, and tap climbs to the first ancestor that
 * has a click listener. pull and drag send a synthetic finger drag to the tab's refresh_view to
 * refresh or load the next page. Follow state belongs to the teacher, so a follow made on one list
 * is checked on the other cards and tabs.
 */
package com.ixdator.beelink.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.ShareActivity;
import com.ixdator.beelink.base.bean.ShareInfoBean;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.view.OrderCourseAct;
import com.ixdator.beelink.business.detail.view.TeacherDetailAct;
import com.ixdator.beelink.business.detail.view.VideoDetailAct;
import com.ixdator.beelink.business.home.view.HomeFrag;
import com.ixdator.beelink.business.home.view.MainActivity;
import com.ixdator.beelink.business.home.view.SearchAct;
import com.ixdator.beelink.business.home.view.SearchLiveFrag;
import com.ixdator.beelink.business.home.view.SearchTeacherFrag;
import com.ixdator.beelink.business.home.view.SearchVideoFrag;
import com.ixdator.beelink.business.live.view.HomeLiveFrag;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.business.profile.view.ProfileFrag;
import com.ixdator.beelink.business.subscribe.view.HomeSubscribeFrag;
import com.ixdator.beelink.business.video.view.HomeVideoFrag;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs (home, live, video, subscribe) and search, with the cards' follow, open
 * and share actions, against the replacement server. The screen is tall enough to show every
 * loaded item. Seed ids: "Japanese Kana - Lesson 2" is live 18 of teacher 3 (Yuki Sato), "Chinese
 * tones 1" video 20 of teacher 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class HomeTabsTest {


    /**
     * Cards are found by their exact shown title, not by id.
     */
    private static final String KANA_2 = "Japanese Kana - Lesson 2";
    private static final String TONES_1 = "Chinese tones 1";

    /**
     * Runs before every test, so preferences left by an earlier login do not carry over.
     * cleanUserInfo leaves each test logged out until it calls ServerRun.login.
     */
    @Before
    public void returningUserLoggedOut() {
        PreferenceUtils.setPrivacyStatus(true);
        PreferenceUtils.setFistStart();
        PreferenceUtils.setLanguage(3);
        PreferenceUtils.cleanUserInfo();
    }

    @Test
    public void homeShowsHotLivesAndVideosLoadsMoreAndRefreshes() {
        View home = tab(startMain(), HomeFrag.class);
        assertNotNull(text(home, "Popular live classes"));
        assertNotNull(text(home, KANA_2));
        assertNotNull(text(home, "Popular videos"));
        // Each video card has one more_btn, so counting them counts the loaded videos. The first
        // page gives 20, a pull up loads the remaining 5 for 25, and a pull down refreshes back to
        // the first page of 20.
        assertEquals(20, count(home, R.id.more_btn));

        pull(home, true);
        assertEquals(25, count(home, R.id.more_btn));

        pull(home, false);
        assertEquals(20, count(home, R.id.more_btn));
    }

    @Test
    public void avatarAndMoreArrowsSwitchTabs() {
        MainActivity main = startMain();
        View home = tab(main, HomeFrag.class);
        // near climbs from the section title to the nearest enclosing view that holds an arrow,
        // which is that section header's arrow.
        near(text(home, "Popular live classes"), R.id.arrow_iv).performClick();
        ServerRun.settle();
        assertEquals(HomeLiveFrag.class, shownTab(main));
        // The bottom radio button has to follow the tab switch, not only the fragment.
        assertTrue(((RadioButton) main.findViewById(R.id.live_btn)).isChecked());

        click(main, R.id.home_btn);
        near(text(home, "Popular videos"), R.id.arrow_iv).performClick();
        ServerRun.settle();
        assertEquals(HomeVideoFrag.class, shownTab(main));

        click(main, R.id.home_btn);
        home.findViewById(R.id.avatar_iv).performClick();
        ServerRun.settle();
        assertEquals(ProfileFrag.class, shownTab(main));
        assertTrue(((RadioButton) main.findViewById(R.id.profile_btn)).isChecked());
    }

    @Test
    public void liveTabListsAllLivesPaged() {
        MainActivity main = startMain();
        click(main, R.id.live_btn);
        View live = tab(main, HomeLiveFrag.class);
        // A title that is not found means it is not loaded, because the screen height shows every
        // loaded item. The first page holds 10 lives, and the pull up adds 2 more, one of them the
        // Lesson 1 card.
        assertEquals(10, count(live, R.id.play_btn));
        assertNull(text(live, "Chinese for Beginners - Lesson 1"));

        pull(live, true);
        assertEquals(12, count(live, R.id.play_btn));
        assertNotNull(text(live, "Chinese for Beginners - Lesson 1"));
    }

    @Test
    public void videoTabShowsVideosInPagedGrid() {
        MainActivity main = startMain();
        click(main, R.id.video_btn);
        View videos = tab(main, HomeVideoFrag.class);
        assertEquals(20, count(videos, R.id.more_btn));
        int[] second = new int[2], third = new int[2];
        text(videos, "Chinese tones 2").getLocationInWindow(second);
        text(videos, "Chinese tones 3").getLocationInWindow(third);
        // An equal y position with the second card left of the third shows the two videos sit side
        // by side in one grid row.
        assertEquals(second[1], third[1]);
        assertTrue(second[0] < third[0]);

        pull(videos, true);
        assertEquals(25, count(videos, R.id.more_btn));
        assertNotNull(text(videos, "Japanese greetings 7"));
        // drag is used instead of pull, so isRefreshing is read at once, before any settle could
        // end a load that had started.
        drag(videos, true);
        assertFalse("all 25 videos are shown, so there is no further pull-up",
                ((PullToRefreshBase<?>) videos.findViewById(R.id.refresh_view)).isRefreshing());
    }

    @Test
    public void subscribeTabShowsFollowedTeachersLivesAndVideos() throws IOException {
        ServerRun.login("mia@example.com", "123456");
        MainActivity main = startMain();
        click(main, R.id.subscribe_btn);
        View subscribe = tab(main, HomeSubscribeFrag.class);
        // This user follows nobody yet, so the empty layout shows, and its text leads back to the
        // home tab.
        assertTrue(subscribe.findViewById(R.id.empty_layout).isShown());
        subscribe.findViewById(R.id.empty_tv).performClick();
        ServerRun.settle();
        assertEquals(HomeFrag.class, shownTab(main));

        View home = tab(main, HomeFrag.class);
        // Following is done from two live cards, one for each of two different teachers.
        tapAndSettle(favor(home, KANA_2));
        tapAndSettle(favor(home, "Spoken English - Lesson 2"));
        click(main, R.id.subscribe_btn);
        View teachers = subscribe.findViewById(R.id.hor_refresh_view);
        View grid = subscribe.findViewById(R.id.refresh_view);
        // Before any teacher is chosen, the grid shows only the Japanese lesson teacher's lives
        // and videos, not the other teacher's idioms.
        assertNotNull(text(teachers, "Yuki Sato"));
        assertNotNull(text(grid, "Japanese Kana - Lesson 1"));
        assertNotNull(text(grid, "Japanese greetings 7"));
        assertNull(text(grid, "English idioms 1"));

        // Tapping the other teacher's avatar swaps the grid to that teacher's items and colours
        // that name with the highlight colour.
        near(text(teachers, "James Miller"), R.id.avatar_iv).performClick();
        ServerRun.settle();
        assertNotNull(text(grid, "Spoken English - Lesson 1"));
        assertNotNull(text(grid, "English idioms 9"));
        assertNull(text(grid, "Japanese greetings 1"));
        assertEquals(Color.parseColor("#0dbba4"), text(teachers, "James Miller").getCurrentTextColor());

        // A pull-down that cannot reach the server ends its spinner.
        String base = ServerRun.server().baseUrl();
        // Port 0 asks the system for a free port. The socket is closed before the pull, so
        // requests to that address find nothing listening and fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetConstant.KEY_BASE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
            closed.close();
            pull(subscribe, false);
            // A failed refresh must still stop the spinner.
            assertFalse(((PullToRefreshBase<?>) grid).isRefreshing());
        } finally {
            // The real base URL is restored even if an assertion fails, so later steps reach the
            // server again.
            System.setProperty(NetConstant.KEY_BASE_URL, base);
        }

        // Unfollowing the chosen teacher: the one left is chosen, highlighted and shown.
        click(main, R.id.home_btn);
        // This unfollows the teacher currently chosen on the subscribe tab.
        tapAndSettle(favor(home, "Spoken English - Lesson 2"));
        click(main, R.id.subscribe_btn);
        assertNull(text(teachers, "James Miller"));
        assertEquals(Color.parseColor("#0dbba4"), text(teachers, "Yuki Sato").getCurrentTextColor());
        assertNotNull(text(grid, "Japanese Kana - Lesson 1"));
        assertNull(text(grid, "Spoken English - Lesson 1"));

        click(main, R.id.home_btn);
        tapAndSettle(favor(home, KANA_2));
        // Unfollowing the last followed teacher also succeeds.
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsTeachersVideosAndLivesByKeyword() {
        ServerRun.login("tom@example.com", "123456");
        MainActivity main = startMain();
        tab(main, HomeFrag.class).findViewById(R.id.search_tv).performClick();
        SearchAct search = ServerRun.next(main);

        // Tab indexes 0, 1 and 2 are the teacher, video and live results, as the fragment types
        // read below show. The expected counts are 1 teacher, 9 idiom videos and 3 kana lives.
        search(search, 0, "yuki");
        View teachers = tab(search, SearchTeacherFrag.class);
        assertEquals(1, count(teachers, R.id.focus_btn));
        assertNotNull(text(teachers, "Yuki Sato"));

        search(search, 1, "idioms");
        assertEquals(9, count(tab(search, SearchVideoFrag.class), R.id.more_btn));

        search(search, 2, "kana");
        View lives = tab(search, SearchLiveFrag.class);
        assertEquals(3, count(lives, R.id.play_btn));
        assertNotNull(text(lives, KANA_2));
    }

    @Test
    public void followFromCardAndUnfollowFromSearchRowUpdateTheOtherLists() {
        ServerRun.login("student@example.com", "123456");
        MainActivity main = startMain();
        // The live tab is visited first so its fragment is added; otherwise tab would throw when
        // its card is checked after the follow.
        click(main, R.id.live_btn);
        click(main, R.id.home_btn);
        View home = tab(main, HomeFrag.class);
        tapAndSettle(favor(home, "Spoken English - Lesson 2"));
        assertEquals("Followed", ShadowToast.getTextOfLatestToast());
        // Following applies to the teacher, so that teacher's other card turns highlighted while a
        // different teacher's card stays normal.
        assertEquals(R.mipmap.favor_highlight_icon, icon(favor(home, "Spoken English - Lesson 3")));
        assertEquals(R.mipmap.favor_normal_icon, icon(favor(home, KANA_2)));
        click(main, R.id.live_btn);
        assertEquals(R.mipmap.favor_highlight_icon, icon(favor(tab(main, HomeLiveFrag.class), "Spoken English - Lesson 1")));

        click(main, R.id.home_btn);
        home.findViewById(R.id.search_tv).performClick();
        SearchAct search = ServerRun.next(main);
        // The teacher tab's list is read before any keyword is typed, and the row's button already
        // reports the follow made on the home card.
        TextView follow = (TextView) near(text(tab(search, SearchTeacherFrag.class), "James Miller"), R.id.focus_btn);
        assertEquals("Following", follow.getText().toString());
        tapAndSettle(follow);
        assertEquals("Unfollowed", ShadowToast.getTextOfLatestToast());
        assertEquals("Follow", follow.getText().toString());
        // The home view captured earlier must reflect an unfollow made from the search row.
        assertEquals(R.mipmap.favor_normal_icon, icon(favor(home, "Spoken English - Lesson 2")));
    }

    @Test
    public void followingYourselfIsRefusedAndChangesNothing() {
        ServerRun.login("yuki@example.com", "123456");
        View home = tab(startMain(), HomeFrag.class);
        // This logged-in user is the teacher of this live card, so the follow is refused and its
        // icon stays normal.
        tapAndSettle(favor(home, KANA_2));
        assertEquals("You cannot follow yourself", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.favor_normal_icon, icon(favor(home, KANA_2)));
    }

    @Test
    public void loggedOutCardActionsSearchAndSubscribeAskForLogin() {
        MainActivity main = startMain();
        View home = tab(main, HomeFrag.class);
        View card = text(home, KANA_2);
        // There are six entry points: follow, avatar, play, the video card, search and the
        // subscribe tab.
        View[] taps = {near(card, R.id.favor_btn), near(card, R.id.avatar_iv), near(card, R.id.play_btn),
                text(home, TONES_1), home.findViewById(R.id.search_tv), main.findViewById(R.id.subscribe_btn)};
        for (View view : taps) {
            tapAndSettle(view);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // intent from its own tap.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // None of the taps may switch tabs or show a toast.
        assertEquals(HomeFrag.class, shownTab(main));
        assertTrue(((RadioButton) main.findViewById(R.id.home_btn)).isChecked());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsOpenTheTeacherTheLiveAndTheVideo() {
        ServerRun.login("tom@example.com", "123456");
        MainActivity main = startMain();
        View home = tab(main, HomeFrag.class);
        near(text(home, KANA_2), R.id.avatar_iv).performClick();
        Intent teacher = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailAct.class.getName(), teacher.getComponent().getClassName());
        assertEquals("3", teacher.getStringExtra("key_id"));

        near(text(home, KANA_2), R.id.play_btn).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCourseAct.class.getName(), live.getComponent().getClassName());
        assertEquals("18", live.getStringExtra("key_live_id"));
        assertEquals("3", live.getStringExtra("key_member_id"));

        // tap is used because the title itself has no click listener; the click lands on the
        // enclosing video card.
        tap(text(home, TONES_1));
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailAct.class.getName(), video.getComponent().getClassName());
        assertEquals("20", video.getStringExtra("key_video_id"));
        assertEquals("1", video.getStringExtra("key_member_id"));
    }

    @Test
    public void shareLiveAndVideoWhereWechatIsMissingSaysSo() {
        MainActivity main = startMain();
        View home = tab(main, HomeFrag.class);
        tapAndSettle(near(text(home, KANA_2), R.id.share_btn));
        ShareActivity share = ServerRun.next(main);
        assertEquals(KANA_2, ((ShareInfoBean) share.getIntent().getSerializableExtra("key_value")).title);
        ViewGroup items = share.findViewById(R.id.container_layout);
        // The live share screen offers two items.
        assertEquals(2, items.getChildCount());
        tap(text(items, "WeChat"));
        // Tapping a share item whose app is not installed only shows a toast, and the share screen
        // stays open.
        assertEquals("Please install WeChat first", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        // The video card's more button opens the same share screen, carrying the video id and its
        // teacher id, and it adds a Report item.
        tapAndSettle(near(text(home, TONES_1), R.id.more_btn));
        share = ServerRun.next(main);
        ShareInfoBean info = (ShareInfoBean) share.getIntent().getSerializableExtra("key_value");
        assertEquals("20", info.id);
        assertEquals("1", info.teacherId);
        assertNotNull(text(share.findViewById(R.id.container_layout), "Report"));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity startMain() {
        return ServerRun.start(MainActivity.class, new Intent());
    }

    private static void click(MainActivity main, int navButton) {
        main.findViewById(navButton).performClick();
        // Settling lets the newly shown tab finish its loading before anything is read.
        ServerRun.settle();
    }

    private static void search(SearchAct search, int tab, String keyword) {
        ((TabLayout) search.findViewById(R.id.tablayout)).getTabAt(tab).select();
        ServerRun.settle();
        EditText input = search.findViewById(R.id.input_et);
        input.setText(keyword);
        // Sending IME_ACTION_SEARCH stands in for pressing the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRun.settle();
    }

    /** The view of the added fragment of that type. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first added fragment of that type. Its view is null if the fragment has not
        // created one yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Failing with the fragment's name makes a missing tab obvious in the test report.
        throw new AssertionError(type.getSimpleName() + " is not added");
    }

    private static Class<?> shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment in the manager's list order, or null when none is
            // visible.
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    /** The shown text view with exactly that text, or null. */
    private static TextView text(View view, String text) {
        // The search is depth-first in child order. isShown is false when any ancestor is hidden,
        // so text on a hidden tab is never found.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many shown views have that id. */
    private static int count(View view, int id) {
        // The starting view itself counts too, and only shown views count, so items on hidden tabs
        // are left out.
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The view with that id in the nearest enclosing item (card, row) of the given view. */
    private static View near(View view, int id) {
        // findViewById also searches each candidate's whole subtree, so the first ancestor holding
        // the id wins. Some ancestor must contain that id.
        for (View item = view; ; item = (View) item.getParent()) {
            View found = item.findViewById(id);
            if (found != null) {
                return found;
            }
        }
    }

    private static View favor(View tab, String liveTitle) {
        return near(text(tab, liveTitle), R.id.favor_btn);
    }

    private static int icon(View imageView) {
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // it can be compared with R.mipmap ids.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** Taps the view as a finger does: the innermost clickable view around it gets the click. */
    private static void tap(View view) {
        // Some ancestor must have a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void tapAndSettle(View view) {
        tap(view);
        ServerRun.settle();
    }

    /** Drags the tab's list down from its top (refresh) or up from its end (load more). */
    private static void pull(View tab, boolean up) {
        drag(tab, up);
        ServerRun.settle();
    }

    /** A finger drag up or down across the tab's list. */
    private static void drag(View tab, boolean up) {
        View list = tab.findViewById(R.id.refresh_view);
        // Up runs the finger from y 900 to 100, which pulls the list's end for more. Down runs
        // from 100 to 900 to refresh. x stays at 100.
        float from = up ? 900 : 100, to = up ? 100 : 900;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Eight moves of one eighth each are sent 16 ms apart. Going up, the y values are 800, 700
        // and so on down to 100, and the release comes at 200 ms.
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 8, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
