/*
 * Shows one live course: a video or cover at the top, a booking button, and a pull-to-refresh list
 * that the adapter fills with live and teacher headers followed by comments. init reads the member
 * and live ids from the intent, builds the presenter and adapter, and asks for live and teacher
 * details; the presenter answers through the IOrderCourse callbacks. onLoadLiveDetailSuc stores
 * detailBean, which the refresh, button and booking handlers all read, so comments and booking
 * depend on that first answer. A successful booking toggle flips isSignUp locally and, with
 * calendar permission, adds or removes a matching event in the device calendar. The activity
 * receives meeting-duration and like events from EventBus between setContentView and onDestroy.
 */
package com.ixdator.beelink.business.detail.view;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.BeelinkMeetingUtil;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.dialog.CancelOrderConfirmDialog;
import com.ixdator.beelink.base.widget.dialog.ForbiddenDialog;
import com.ixdator.beelink.base.widget.dialog.MyRankDialog;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.adapter.OrderCourseAdapter;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.bean.LiveDetailBean;
import com.ixdator.beelink.business.detail.bean.OrderResultBean;
import com.ixdator.beelink.business.detail.bean.TeacherDetailBean;
import com.ixdator.beelink.business.detail.event.LikeEvent;
import com.ixdator.beelink.business.detail.impl.IOrderCourse;
import com.ixdator.beelink.business.detail.presenter.OrderCoursePresenter;
import com.ixdator.beelink.databinding.ActOrderCourseBinding;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tencent.liteav.meeting.event.MeetingEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCourseAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, IOrderCourse {

    private ActOrderCourseBinding binding;
    private OrderCourseAdapter adapter;
    private OrderCoursePresenter presenter;
    /**
     * Next comment page to request. Pull-down resets it to 1, and each loaded page that reports
     * more pages adds one.
     */
    private int page = 1;
    /**
     * Read from the intent extras "key_member_id" and "key_live_id" in init; liveId also filters
     * incoming meeting events.
     */
    private String memberId, liveId;
    /**
     * Null until the first successful live detail load; onOrderSuc later changes its isSignUp in
     * place.
     */
    private LiveDetailBean detailBean;
    /**
     * Both are created lazily in handleOrder and reused on later clicks: one confirms cancelling,
     * the other shows the reject reason.
     */
    private CancelOrderConfirmDialog cancelOrderConfirmDialog, rejectReasonDialog;

    private Uri CALENDER_URL = CalendarContract.Calendars.CONTENT_URI;
    private Uri CALENDER_EVENT_URL = CalendarContract.Events.CONTENT_URI;
    private Uri CALENDER_REMINDER_URL = CalendarContract.Reminders.CONTENT_URI;
    private MyRankDialog myRankDialog;
    private ForbiddenDialog forbiddenDialog;
    /**
     * Set when the user enters the meeting, so onResume reloads the live detail once on return.
     */
    private boolean isEnterMeeting;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_order_course);
        // Registered here and unregistered in onDestroy, so the two subscriber methods run only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitDuration(MeetingEvent event) {
        // Events missing a duration or live id are dropped. So are events for another live, so
        // only this screen's live reports its duration.
        if (event != null && !Util.isEmpty(event.liveDuration) && !Util.isEmpty(event.liveId)) {
            if (Util.isEqual(liveId, event.liveId)) {
                presenter.submitLiveDuration(event.liveDuration, liveId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLikeStatus(LikeEvent event) {
        // The adapter is null until init builds it, so an early event is ignored.
        if (event != null && adapter != null) {
            adapter.changeLikeStatus(event);
        }
    }

    /**
     * These four values describe the local calendar that addCalendarAccount creates when the
     * device has none.
     */
    private String CALENDARS_NAME = "detonation_product";
    private String CALENDARS_ACCOUNT_NAME = "calendar@localhost.com";
    private static final String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private String CALENDARS_ACCOUNT_TYPE = "LOCAL";
    private String CALENDARS_DISPLAY_NAME = "日程";

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        memberId = getIntent().getStringExtra("key_member_id");
        liveId = getIntent().getStringExtra("key_live_id");
        initTitle("");
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to the
        // intrinsic size first or the icon would not show.
        Drawable drawable = getDrawable(R.mipmap.calendar_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightTvBtn.setCompoundDrawables(null, null, drawable, null);
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setOnClickListener(this::goCalendar);

        // The presenter must exist before initRefreshView, because the adapter is built with it.
        presenter = new OrderCoursePresenter(this, this);
        initRefreshView();
        // The two requests run independently; their results arrive in onLoadLiveDetailSuc and
        // onLoadTeacherDetailSuc.
        presenter.requestLiveDetail(liveId);
        presenter.requestTeacherDetail(memberId);
        // A booking is put in the device calendar, which needs these permissions.
        ActivityCompat.requestPermissions(this, CALENDAR_PERMISSIONS, 0);
    }

    private void initRefreshView() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        binding.refreshView.getRefreshableView().setLayoutManager(manager);
        binding.refreshView.setAdapter(adapter = new OrderCourseAdapter(this, presenter));
        binding.refreshView.setOnRefreshListener(this);
        // Only pull-down at first; onLoadCommentListSuc enables pull-up once a page reports more.
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    private void goCalendar(View view) {
        Intent intent = new Intent(this, CalendarAct.class);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 1. Comment type "1" is sent for a finished live
        // (livestatus 2) and "4" otherwise. Without a detail yet, the detail is reloaded instead,
        // because the type depends on it.
        page = 1;
        if (detailBean != null) {
            presenter.requestTeacherCommentList(String.valueOf(1), memberId, detailBean.livestatus == 2 ? "1" : "4", liveId);
        } else {
            presenter.requestLiveDetail(liveId);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up is enabled only by onLoadCommentListSuc, which follows a request that already
        // needed detailBean.
        presenter.requestTeacherCommentList(String.valueOf(page), memberId, detailBean.livestatus == 2 ? "1" : "4", liveId);
    }

    @Override
    public void onLoadCommentListSuc(ArrayList<CommentBean> commentBeans, boolean hasNextPage) {
        binding.refreshView.onRefreshComplete();
        // Example: the first page arrives with hasNextPage true, so the list is replaced, page
        // becomes 2 and both directions are enabled. Pull-up then loads page 2 and appends it. If
        // that page has no next page, page stays 2 and only pull-down remains.
        if (page == 1) {
            adapter.refresh(commentBeans);
        } else {
            adapter.loadMore(commentBeans);
        }
        if (hasNextPage) {
            page += 1;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadCommentListFail() {
        // Only the spinner stops. page is unchanged, so the next pull-up retries the same page.
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onCommitCommentSuc(CommentBean data) {
        // After a comment is posted, the footer is hidden and the bottom margin kept for the
        // button is zeroed before the new comment is placed in the list.
        adapter.setShowFooter(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        adapter.refreshItem(data);
    }

    @Override
    public void onCommitCommentFail() {

    }

    @Override
    public void onDelCommentSuc(int clickPosition) {
        // The position comes back from the presenter, the one clicked in the adapter.
        adapter.removeCommentItem(clickPosition);
    }

    @Override
    public void onDelCommentFail() {

    }

    @Override
    public void onLoadLiveDetailSuc(LiveDetailBean data) {
        // Stored first, because the click, refresh and booking handlers read it from here on.
        this.detailBean = data;
        adapter.setLiveHeaderData(data);
        binding.refreshView.onRefreshing(false);

        binding.topRightStatusTv.setVisibility(View.VISIBLE);
        // Example: livenumber 5 shows "1 ON 5".
        binding.topRightStatusTv.setText("1 ON " + data.livenumber);
        // The title follows livestatus: 0 shows the booking title, 1 the live title, and any other
        // value the completed title.
        if (data.livestatus == 0) {
            titleTv.setText(Util.getString(R.string.order_course));
        } else if (data.livestatus == 1) {
            titleTv.setText(Util.getString(R.string.living));
        } else {
            titleTv.setText(Util.getString(R.string.complete_course));
        }
        binding.titleTv.setText(data.title);
        // Overdue lives show only the cover image, with no player.
        if (data.overdue == 1) {
            SToast.showToast(R.string.over_seven_days);
            GlideUtil.loadImg(data.img, binding.coverIv);
            binding.coverIv.setVisibility(View.VISIBLE);
            binding.playBtn.setVisibility(View.GONE);
            binding.jzVideo.setVisibility(View.GONE);
        } else {
            // Source choice: a signed-up user (isSignUp 1) with a vodurl gets that recording.
            // Otherwise fileurl plays if present, else the cover shows. Example: isSignUp 0 with
            // both URLs set plays fileurl. playBtn is hidden on every path.
            boolean isPlaying = false;
            if (data.isSignUp == 1) {
                if (!Util.isEmpty(data.vodurl)) {
                    binding.jzVideo.setUp(data.vodurl, "");
                    GlideUtil.loadImg(data.img, binding.jzVideo.thumbImageView);
                    binding.coverIv.setVisibility(View.GONE);
                    binding.playBtn.setVisibility(View.GONE);
                    binding.jzVideo.setVisibility(View.VISIBLE);
                    binding.jzVideo.startVideo();
                    isPlaying = true;
                }
            }
            if (!isPlaying) {
                if (!Util.isEmpty(data.fileurl)) {
                    binding.jzVideo.setUp(data.fileurl, "");
                    GlideUtil.loadImg(data.img, binding.jzVideo.thumbImageView);
                    binding.coverIv.setVisibility(View.GONE);
                    binding.playBtn.setVisibility(View.GONE);
                    binding.jzVideo.setVisibility(View.VISIBLE);
                    binding.jzVideo.startVideo();
                } else {
                    GlideUtil.loadImg(data.img, binding.coverIv);
                    binding.coverIv.setVisibility(View.VISIBLE);
                    binding.playBtn.setVisibility(View.GONE);
                    binding.jzVideo.setVisibility(View.GONE);
                }
            }
        }
        // Button style by isSignUp: 0 is green with the booking label, 2 is grey with the
        // reject-reason label, and any other value is grey with the cancel label.
        if (data.isSignUp == 0) {
            binding.orderBtn.setBackgroundResource(R.drawable.green_round_bg);
            binding.orderBtn.setText(R.string.order_course);
            binding.orderBtn.setTextColor(Color.WHITE);
        } else if (data.isSignUp == 2) {
            binding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_round_bg);
            binding.orderBtn.setText(R.string.reject_scan_reason);
            binding.orderBtn.setTextColor(Color.parseColor("#111111"));
        } else {
            binding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_round_bg);
            binding.orderBtn.setText(R.string.cancel_course_order);
            binding.orderBtn.setTextColor(Color.parseColor("#111111"));
        }
        // handleOrder reads detailBean at click time, so changes made later by onOrderSuc are seen
        // without re-binding.
        binding.orderBtn.setOnClickListener(this::handleOrder);
        // liveButton 0 shows the button and reserves an 83dp bottom margin so the list is not
        // hidden under it. Otherwise the button is hidden. The comment footer then shows only for
        // a signed-up user on a finished live who has not commented yet.
        if (data.liveButton == 0) {
            binding.orderBtn.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshView.getLayoutParams();
            layoutParams.bottomMargin = Util.dip2px(83);
            binding.refreshView.setLayoutParams(layoutParams);
            adapter.setShowFooter(false);
        } else {
            if (data.isComment == 0 && data.livestatus == 2 && data.isSignUp == 1) {
                binding.orderBtn.setVisibility(View.GONE);
                adapter.setShowFooter(true);
            } else {
                binding.orderBtn.setVisibility(View.GONE);
                adapter.setShowFooter(false);
            }
        }
        // Applied last, so liveStartButton 1 overrides the earlier style, label, visibility and
        // footer whatever liveButton and isSignUp hold.
        if (data.liveStartButton == 1) {
            binding.orderBtn.setVisibility(View.VISIBLE);
            binding.orderBtn.setBackgroundResource(R.drawable.green_round_bg);
            binding.orderBtn.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshView.getLayoutParams();
            layoutParams.bottomMargin = Util.dip2px(83);
            binding.refreshView.setLayoutParams(layoutParams);
            adapter.setShowFooter(false);
            binding.orderBtn.setText(Util.getString(R.string.going_to_live));
        }
    }

    private void handleOrder(View view) {
        // Checked first, matching the label set when liveStartButton is 1: the click enters the
        // meeting instead of booking.
        if (detailBean.liveStartButton == 1) {
            isEnterMeeting = true;
            BeelinkMeetingUtil.openMeeting(this, detailBean.roomid, detailBean.liveid);
            return;
        }
        // The same presenter.order call serves booking (isSignUp 0) and cancelling; cancelling
        // runs only after the confirm dialog calls cancelOrder.
        if (detailBean.isSignUp == 0) {
            presenter.order(liveId);
        } else if (detailBean.isSignUp == 2) {
            if (rejectReasonDialog == null) {
                rejectReasonDialog = new CancelOrderConfirmDialog(this, detailBean.rejectReason);
            }
            rejectReasonDialog.show();
        } else {
            if (cancelOrderConfirmDialog == null) {
                cancelOrderConfirmDialog = new CancelOrderConfirmDialog(this, this::cancelOrder);
            }
            cancelOrderConfirmDialog.show();
        }
    }

    /**
     * Callback given to the cancel confirmation dialog.
     */
    private void cancelOrder(View view) {
        if (presenter != null) {
            presenter.order(liveId);
        }
    }

    @Override
    public void onLoadLiveDetailFail() {

    }

    @Override
    public void onLoadTeacherDetailSuc(TeacherDetailBean data) {
        adapter.setTeacherHeaderData(data);
    }

    @Override
    public void onLoadTeacherDetailFail() {

    }

    @Override
    public void onOrderSuc(OrderResultBean bean) {
        if (bean != null) {
            // With the calendar permissions, signStatus 1 adds a calendar entry for the course and
            // signStatus 2 removes entries matching its title. This is independent of status below.
            boolean calendarGranted = ActivityCompat.checkSelfPermission(this, CALENDAR_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, CALENDAR_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
            if (calendarGranted && bean.signStatus == 1) {
                //添加日历事件
                addCalendarEvent(this, detailBean.title, detailBean.desc, Util.getStringToDate(detailBean.liveStartTime, "yyyy-MM-dd HH:mm:ss"), Util.getStringToDate(detailBean.liveEndTime, "yyyy-MM-dd HH:mm:ss"));
            } else if (calendarGranted && bean.signStatus == 2) {
                //删除
                deleteCalendarEvent(this, detailBean.title);
            }
            // Status 0 flips isSignUp between 0 and 1; any other current value, such as 2, becomes
            // 0. The button is then restyled to match, so the reject-reason label cannot come from
            // this path.
            if (bean.status == 0) {
                if (detailBean.isSignUp == 0) {
                    detailBean.isSignUp = 1;
                } else {
                    detailBean.isSignUp = 0;
                }
                if (detailBean.isSignUp == 0) {
                    binding.orderBtn.setBackgroundResource(R.drawable.green_round_bg);
                    binding.orderBtn.setText(R.string.order_course);
                    binding.orderBtn.setTextColor(Color.WHITE);
                } else {
                    binding.orderBtn.setBackgroundResource(R.drawable.c_e0e0e0_round_bg);
                    binding.orderBtn.setText(R.string.cancel_course_order);
                    binding.orderBtn.setTextColor(Color.parseColor("#111111"));
                }
            } else if (bean.status == 1) {
                // Created on first use with that response's message and reused afterwards.
                if (forbiddenDialog == null) {
                    forbiddenDialog = new ForbiddenDialog(this, bean.msg);
                }
                forbiddenDialog.show();
            } else if (bean.status == 2) {
                // Built anew each time, so it always shows this response's message and data.
                myRankDialog = new MyRankDialog(this, bean.msg, bean.data);
                myRankDialog.show();
            }
        }
    }

    @Override
    public void onOrderFail() {

    }

    /**
     * Returns the _ID of the first calendar row found, not necessarily the one this class creates.
     * Returns -1 when read permission is missing, there are no rows or the query gives no cursor.
     */
    private int checkCalendarAccount(Context context) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        Cursor cursor = context.getContentResolver().query(CALENDER_URL, null, null, null, null);
        try {
            if (cursor == null) {
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // Reads the _ID column of whichever row the provider lists first.
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Creates a local, visible calendar owned by the app's local account. It returns the new row
     * id, or -1 when the insert yields no URI.
     */
    private long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Inserting a calendar row requires the sync-adapter flag with a matching account name and
        // type in the URI, which is why they are appended here.
        Uri calendarUri = CALENDER_URL.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Any existing calendar is reused. With none, one is created and then queried again, so the
     * returned id comes from the query rather than the insert. -1 means no id could be found or
     * made.
     */
    private int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * beginTime and endTime are epoch milliseconds, parsed by the caller from "yyyy-MM-dd
     * HH:mm:ss" strings. Nothing is written if no calendar id is available.
     */
    public void addCalendarEvent(Context context, String title, String description, long beginTime, long endTime) {
        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        if (calId < 0) { // 获取账户id失败直接返回，添加日历事件失败
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId); //插入账户的id
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(beginTime);
        // Setting and reading back the same millis through Calendar leaves the value unchanged:
        // start equals beginTime and end equals endTime.
        long start = mCalendar.getTime().getTime();
        mCalendar.setTimeInMillis(endTime);
        long end = mCalendar.getTime().getTime();
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());  //时区
        //添加事件
        Uri newEvent = context.getContentResolver().insert(CALENDER_EVENT_URL, event);
        if (newEvent == null) { //添加日历事件失败直接返回
            return;
        }
        //事件提醒的设定
        Uri uri = null;
        // Three reminder rows are linked to the new event by the id parsed from its URI. Example:
        // i = 0, 1, 2 give 5, 4 and 3 minutes.
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            //提前5分钟，4分钟，3分钟提醒
            values.put(CalendarContract.Reminders.MINUTES, 5-i);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // Checked on each pass: if write permission is missing, the remaining reminders are
            // skipped but the event itself stays.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            uri = context.getContentResolver().insert(CALENDER_REMINDER_URL, values);
        }
    }

    /**
     * Scans every event row on the device with no selection, and deletes each one whose title
     * exactly equals the given title, in any calendar. A null or empty title deletes nothing.
     */
    public void deleteCalendarEvent(Context context, String title) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor eventCursor = context.getContentResolver().query(CALENDER_EVENT_URL, null, null, null, null);
        try { // 查询返回空值
            if (eventCursor == null) {
                return;
            }
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                while (!eventCursor.isAfterLast()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Event rows share the same _id column name as calendar rows, so this
                        // yields the event's id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID)); //取得id
                        Uri deleteUri = ContentUris.withAppendedId(CALENDER_EVENT_URL, id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A -1 result stops the scan; events already deleted stay deleted.
                        if (rows == -1) { //事件删除失败
                            return;
                        }
                    }
                    eventCursor.moveToNext();
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released before EventBus is unregistered, pairing with the registration in
        // setContentView.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity through the player library's global state.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // After returning from the meeting, the detail is reloaded so the header and button
        // reflect the live's new state. The flag is cleared so ordinary resumes do not reload.
        if(isEnterMeeting){
            if(presenter!=null){
                presenter.requestLiveDetail(liveId);
            }
            isEnterMeeting = false;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
