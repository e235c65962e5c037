/*
 * Builds the live-schedule screen: a weekly timetable with one hour column plus seven day columns,
 * each hour shown as a row, and a line marking the current time. The presenter loads the weeks and
 * calls back `onLoadCalendarSuc` or `onLoadCalendarFail`. On success the current week, or else the
 * first, is drawn by `loadCalendarView`, which rebuilds every column and places the time line. A
 * popup list opened from the week label lets the user redraw any other loaded week. Login events
 * from EventBus refresh the avatar, and tapping a course opens either the login screen or the
 * course booking screen.
 */
package com.ixdator.beelink.business.detail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.adapter.GroupAdapter;
import com.ixdator.beelink.business.detail.bean.CalendarDayBean;
import com.ixdator.beelink.business.detail.bean.CalendarEventBean;
import com.ixdator.beelink.business.detail.bean.CalendarWeekBean;
import com.ixdator.beelink.business.detail.impl.ICalendar;
import com.ixdator.beelink.business.detail.presenter.LiveSchedulePresenter;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.ActCalendarBinding;
import com.ixdator.beelink.databinding.CalendarLongItemBinding;
import com.ixdator.beelink.databinding.CalendarNormalItemBinding;
import com.ixdator.beelink.databinding.CalendarRowHeaderBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveScheduleAct extends BaseActivity implements ICalendar {

    private ActCalendarBinding binding;

    private LiveSchedulePresenter presenter;
    /**
     * Holds the presenter's last week list; both the popup adapter and the popup's item positions
     * index into it.
     */
    private ArrayList<CalendarWeekBean> calendarData;

    private View morePopView;
    private PopupWindow morePopupWindow;
    private ListView moreGroupLv;
    private GroupAdapter moreAdapter;
    private TextView[] headerWeekTvs, headerDateTvs;

    /**
     * One hour-label column plus seven day columns, and one row per hour of the day (00 to 23).
     */
    private final int COLUMN = 8, ROW = 24;

    /**
     * Height in pixels of one hour row including its divider; -1 until the first hour label is
     * built, and then reused to place the time line.
     */
    private int heightPerReact = -1;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_calendar);
        // Registered here and unregistered in onDestroy, so login events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginEvent event) {
        if (event != null) {
            loadAvatar();
        }
    }

    private void loadAvatar() {
        // Shows the stored profile image when logged in, otherwise the default avatar icon.
        if (PreferenceUtils.isLogin()) {
            GlideUtil.loadImg(PreferenceUtils.getPersonalInfo().img, binding.avatarIv);
        } else {
            binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
        }
    }

    @Override
    protected void findView() {
        // Both arrays are indexed 0..6 by day position in the week, matching `col - 1` in
        // loadCalendarView.
        headerWeekTvs = new TextView[7];
        headerDateTvs = new TextView[7];

        headerWeekTvs[0] = binding.tableHeaderLayout.tableHeaderWeekTv1;
        headerWeekTvs[1] = binding.tableHeaderLayout.tableHeaderWeekTv2;
        headerWeekTvs[2] = binding.tableHeaderLayout.tableHeaderWeekTv3;
        headerWeekTvs[3] = binding.tableHeaderLayout.tableHeaderWeekTv4;
        headerWeekTvs[4] = binding.tableHeaderLayout.tableHeaderWeekTv5;
        headerWeekTvs[5] = binding.tableHeaderLayout.tableHeaderWeekTv6;
        headerWeekTvs[6] = binding.tableHeaderLayout.tableHeaderWeekTv7;

        headerDateTvs[0] = binding.tableHeaderLayout.tableHeaderDateTv1;
        headerDateTvs[1] = binding.tableHeaderLayout.tableHeaderDateTv2;
        headerDateTvs[2] = binding.tableHeaderLayout.tableHeaderDateTv3;
        headerDateTvs[3] = binding.tableHeaderLayout.tableHeaderDateTv4;
        headerDateTvs[4] = binding.tableHeaderLayout.tableHeaderDateTv5;
        headerDateTvs[5] = binding.tableHeaderLayout.tableHeaderDateTv6;
        headerDateTvs[6] = binding.tableHeaderLayout.tableHeaderDateTv7;
    }

    @Override
    protected void init() {
        binding.titleTv.setText(Util.getString(R.string.live_schedule));
        presenter = new LiveSchedulePresenter(this, this);
        initLayoutInflater();

        binding.backBtn.setOnClickListener(v -> finish());

        // The week data is requested with the id passed in the launching intent; the result
        // arrives through the ICalendar callbacks.
        presenter.requestCalendar(getIntent().getStringExtra("key_id"));
        binding.failTv.setOnClickListener(this::clickRetry);

        loadAvatar();
    }

    private void clickRetry(View v) {
        // Reverses what onLoadCalendarFail hid and shows, then repeats the same request.
        binding.failTv.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);
        presenter.requestCalendar(getIntent().getStringExtra("key_id"));
    }

    private void loadCalendarView(CalendarWeekBean bean) {

        // Hidden while the grid is rebuilt and shown again once its position is set at the end.
        binding.xLineLayout.setVisibility(View.GONE);

        binding.weekTv.setText(bean.week);
        binding.dateTv.setText(bean.month);

        // Each call clears and rebuilds the whole grid, so switching weeks replaces every cell and
        // header.
        binding.calendarContainerLayout.removeAllViews();
        for (int col = 0; col < COLUMN; col++) {
            LinearLayout containLayout = new LinearLayout(this);
            // The hour column keeps its content width; day columns get weight 1 below, so they
            // share the rest of the width equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containLayout.setOrientation(LinearLayout.VERTICAL);

            CalendarDayBean dayBean = null;
            int weekIndex = 0;
            if (col == 0) {
                // 构建时间row
            } else {
                // 构建课程行
                layoutParams.weight = 1;
                weekIndex = col - 1;
                // `bean.days` needs at least seven entries, one per day column.
                dayBean = bean.days.get(weekIndex);
            }
            containLayout.setLayoutParams(layoutParams);

            for (int row = 0; row < ROW; row++) {
                if (col == 0) {
                    CalendarRowHeaderBinding rowHeaderBinding = CalendarRowHeaderBinding.inflate(mInflater, null, false);
                    if (row < 10) {
                        rowHeaderBinding.dayTv.setText("0" + row);
                    } else {
                        rowHeaderBinding.dayTv.setText(row + "");
                    }

                    // Measured once from the hour-label layout params; because column 0 is built
                    // first, the value is ready before the time line is placed.
                    if (heightPerReact == -1) {
                        int dividerHeight = rowHeaderBinding.dividerLine.getLayoutParams().height;
                        int dayTvHeight = rowHeaderBinding.dayTv.getLayoutParams().height;
                        // 单元格高度计算
                        heightPerReact = dayTvHeight + dividerHeight;
                    }

                    containLayout.addView(rowHeaderBinding.getRoot());
                } else {

                    // 每周首行显示日期和周几
                    if (row == 0) {
                        // The header texts and colours are set once per day column, on its first
                        // row; the current day gets the highlight colours.
                        headerDateTvs[weekIndex].setText(dayBean.date);
                        headerWeekTvs[weekIndex].setText(dayBean.week);
                        if (dayBean.isCurrentDay == 1) {
                            headerDateTvs[weekIndex].setTextColor(Color.parseColor("#0dbba4"));
                            headerWeekTvs[weekIndex].setTextColor(Color.parseColor("#0dbba4"));
                        } else {
                            headerDateTvs[weekIndex].setTextColor(Color.parseColor("#666666"));
                            headerWeekTvs[weekIndex].setTextColor(Color.parseColor("#111111"));
                        }
                    }

                    boolean hasCourse = false;
                    // Only the hour part of "HH:mm" times is used, so a course is placed in the
                    // row of its start hour and minutes are ignored; a non-numeric hour throws
                    // NumberFormatException.
                    if (!Util.isEmpty(dayBean.events)) {
                        for (int i = 0; i < dayBean.events.size(); i++) {
                            CalendarEventBean eventBean = dayBean.events.get(i);
                            String startTimeStr = eventBean.startTime.split(":")[0];
                            int startTime = Integer.valueOf(startTimeStr);
                            // The first event starting in this row wins; a later event with the
                            // same start hour is not drawn.
                            if (row == startTime) {
                                hasCourse = true;
                                String endTimeStr = eventBean.endTime.split(":")[0];
                                int endTime = Integer.valueOf(endTimeStr);
                                // A course ending after midnight runs to the last row of its day.
                                int rowSpan = (endTime < startTime ? ROW - 1 : endTime) - startTime + 1;

                                CalendarLongItemBinding longItemBinding = CalendarLongItemBinding.inflate(mInflater, null, false);

                                LinearLayout.LayoutParams normalDividerLayoutParams = (LinearLayout.LayoutParams) longItemBinding.dividerLine.getLayoutParams();
                                LinearLayout.LayoutParams courseLayoutParams = (LinearLayout.LayoutParams) longItemBinding.courseRow.getLayoutParams();

                                // The merged cell is stretched to rowSpan single rows plus the
                                // rowSpan - 1 dividers between them. For example, a 40 px row, a 1
                                // px divider and rowSpan 3 give 40*3 + 1*2 = 122 px.
                                int dayRowHeight = courseLayoutParams.height * rowSpan
                                        + normalDividerLayoutParams.height * (rowSpan - 1); // 加上合并行之间分割线的高度
                                courseLayoutParams.height = dayRowHeight;
                                longItemBinding.courseRow.setLayoutParams(courseLayoutParams);

                                longItemBinding.courseTitleTv.setText(eventBean.title + "\n" + eventBean.name);
                                // livestatus 0 and 1 each have their own text colour and
                                // background; any other value uses the default style.
                                if (eventBean.livestatus == 0) {
                                    longItemBinding.courseTitleTv.setTextColor(Color.parseColor("#0dbba4"));
                                    longItemBinding.courseTitleTv.setBackgroundResource(R.drawable.cef9f0_round_bg);
                                } else if (eventBean.livestatus == 1) {
                                    longItemBinding.courseTitleTv.setTextColor(Color.WHITE);
                                    longItemBinding.courseTitleTv.setBackgroundResource(R.drawable.deep_green_gradient_vertical_round);
                                } else {
                                    longItemBinding.courseTitleTv.setTextColor(Color.parseColor("#111111"));
                                    longItemBinding.courseTitleTv.setBackgroundResource(R.drawable.f7f7f7_round_bg);
                                }
                                longItemBinding.getRoot().setOnClickListener(v -> {
                                    // Tapping a course while logged out opens the login screen.
                                    // Otherwise it opens OrderCourseAct with the event's member id
                                    // and live id.
                                    if (!PreferenceUtils.isLogin()) {
                                        v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
                                    } else {
                                        Intent intent = new Intent(v.getContext(), OrderCourseAct.class);
                                        intent.putExtra("key_member_id", eventBean.memberid);
                                        intent.putExtra("key_live_id", eventBean.liveid);
                                        v.getContext().startActivity(intent);
                                    }
                                });

                                containLayout.addView(longItemBinding.getRoot());

                                // 消除已经显示的行
                                row = row + rowSpan - 1;
                                break;
                            }
                        }
                    }

                    // Rows with no course starting there get a single empty cell, so each column's
                    // rows add up to 24 hour slots.
                    if (!hasCourse) {
                        CalendarNormalItemBinding normalItemBinding = CalendarNormalItemBinding.inflate(mInflater, null, false);
                        containLayout.addView(normalItemBinding.getRoot());
                    }
                }
            }

            binding.calendarContainerLayout.addView(containLayout);
        }

        binding.xLineLayout.setVisibility(View.VISIBLE);

        long currentTime = System.currentTimeMillis();
        // The current "HH:mm" string is used both as the label text and, split at the colon, as
        // the numbers for the line offset.
        String time = Util.getTimeFormateHm(currentTime);
        String[] split = time.split(":");
        float hour = Float.parseFloat(split[0]);
        float minuster = Float.parseFloat(split[1]);

        binding.topTimeTv.setText(time);
        binding.bottomTimeTv.setText(time);

        int topMargin;
        // From 22:00 on, the top label is shown instead of the bottom one.
        if (hour > 21) {
            binding.bottomTimeTv.setVisibility(View.GONE);
            binding.topTimeTv.setVisibility(View.VISIBLE);

            // Example: at 22:30 with heightPerReact 50, (22 + 30/60) * 50 = 1125 px.
            topMargin = (int) ((hour + minuster / 60) * heightPerReact);

            LinearLayout.LayoutParams topTimeLayoutParams = (LinearLayout.LayoutParams) binding.topTimeTv.getLayoutParams();

            // The block is raised by the top label's height plus its bottom margin. With a 30 px
            // label and a 5 px margin, 1125 becomes 1090.
            topMargin -= topTimeLayoutParams.height + topTimeLayoutParams.bottomMargin;
        } else {
            binding.bottomTimeTv.setVisibility(View.VISIBLE);
            binding.topTimeTv.setVisibility(View.GONE);

            // Example: at 14:30 with heightPerReact 50, (14 + 0.5) * 50 = 725 px from the grid's
            // top.
            topMargin = (int) ((hour + minuster / 60) * heightPerReact);
        }

        RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) binding.xLineLayout.getLayoutParams();
        lineLayoutParams.topMargin = topMargin;
        binding.xLineLayout.setLayoutParams(lineLayoutParams);
    }

    @Override
    public void onLoadCalendarSuc(ArrayList<CalendarWeekBean> calendarList) {
        this.calendarData = calendarList;
        // An empty or null list leaves the old grid untouched and disables the week picker.
        if (!Util.isEmpty(calendarList)) {
            // Stays 0 when no week has isCurrentWeek == 1, so the first week is shown.
            int showWeekIndex = 0;
            for (int i = 0; i < calendarList.size(); i++) {
                CalendarWeekBean calendarWeekBean = calendarList.get(i);
                if (calendarWeekBean.isCurrentWeek == 1) {
                    showWeekIndex = i;
                    break;
                }
            }
            loadCalendarView(calendarData.get(showWeekIndex));

            binding.weekTv.setOnClickListener(v -> chooseWeek(v));
        } else {
            binding.weekTv.setOnClickListener(null);
        }
    }

    private void chooseWeek(View v) {
        showWindow(v);
    }

    @Override
    public void onLoadCalendarFail() {
        binding.containerLayout.setVisibility(View.GONE);
        binding.failTv.setVisibility(View.VISIBLE);
    }

    private void showWindow(View parent) {

        // The popup, list and adapter are built on the first open only, from the calendarData held
        // at that moment, and reused afterwards.
        if (morePopupWindow == null) {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            morePopView = layoutInflater.inflate(R.layout.group_list, null);
            moreGroupLv = morePopView.findViewById(R.id.lvGroup);
            moreAdapter = new GroupAdapter(this, calendarData);
            moreGroupLv.setAdapter(moreAdapter);

            morePopupWindow = new PopupWindow(morePopView, Util.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 使其聚集
        morePopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        morePopupWindow.setOutsideTouchable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();

        // Offset from the anchor's left edge so the popup's centre lines up with half the screen
        // width: for example, a 1080 px screen and a 450 px popup give 540 - 225 = 315.
        int x = width / 2 - morePopupWindow.getWidth() / 2;
        int y = 0;

        morePopupWindow.showAsDropDown(parent, x, y);

        // Set on every open, so the latest listener replaces the earlier one. The clicked position
        // indexes calendarData directly, and the chosen week is redrawn before the popup is
        // dismissed.
        moreGroupLv.setOnItemClickListener((parent1, view, position, id) -> {
            loadCalendarView(calendarData.get(position));
            if (morePopupWindow != null) {
                morePopupWindow.dismiss();
            }
        });
    }

}
