/*
 * Draws one week as a timetable: a left column of hour labels 00 to 23, then seven day columns in
 * which each event fills a block from its start hour to its end hour. The weeks from
 * presenter.requestCalendar arrive in onLoadCalendarSuc. It keeps the whole list, picks the week
 * flagged as current (or the first), and passes it to loadCalendarView. Tapping the week label
 * opens a popup of all weeks, and choosing one redraws the grid with that week. loadCalendarView
 * also places a current-time line, using the hour-row height it measures while building the label
 * column. Login events from EventBus reload the avatar.
 */
package com.ixdator.beelink.business.detail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.ixdator.beelink.business.detail.presenter.CalendarPresenter;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.view.LoginActivity;
import com.ixdator.beelink.databinding.ActCalendarBinding;
import com.ixdator.beelink.databinding.CalendarLongItemBinding;
import com.ixdator.beelink.databinding.CalendarNormalItemBinding;
import com.ixdator.beelink.databinding.CalendarRowHeaderBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日历
 */
public class CalendarAct extends BaseActivity implements ICalendar {


    private ActCalendarBinding binding;
    private CalendarPresenter presenter;
    /**
     * COLUMN is one hour-label column plus seven day columns. ROW is one row per hour of the day.
     */
    private final int COLUMN = 8, ROW = 24;
    /**
     * -1 means not yet measured. It is set once, from the first hour label built, and later
     * drawings reuse it to place the time line.
     */
    private int heightPerReact = -1;
    /**
     * Seven header slots for the day name and date. A slot is reached with the day column's index
     * minus one.
     */
    private TextView[] headerWeekTvs, headerDateTvs;
    /**
     * Weeks from the last successful load. Both the popup adapter and its item clicks index into
     * this list.
     */
    private ArrayList<CalendarWeekBean> calendarData;

    private View morePopView;
    private PopupWindow morePopupWindow;
    private ListView moreGroupLv;
    private GroupAdapter moreAdapter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_calendar);
        // Registration here is paired with unregister in onDestroy, so the activity stops
        // receiving events once destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginEvent event) {
        // Any non-null event reloads the avatar, after a login or a logout alike, because
        // loadAvatar checks the stored login state itself.
        if (event != null) {
            loadAvatar();
        }
    }

    private void loadAvatar() {
        if (PreferenceUtils.isLogin()) {
            PersonalInfoBean personalInfo = PreferenceUtils.getPersonalInfo();
            GlideUtil.loadImg(personalInfo.img, binding.avatarIv);
        } else {
            binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
        }
    }

    @Override
    protected void findView() {
        // Each array holds seven entries, one per day column (COLUMN minus the label column).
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
        presenter = new CalendarPresenter(this, this);
        initLayoutInflater();

        binding.backBtn.setOnClickListener(view -> finish());

        presenter.requestCalendar();

        binding.failTv.setOnClickListener((View view) -> clickRetry(view));

        loadAvatar();
    }

    /**
     * Undoes what onLoadCalendarFail showed: the failure text is hidden and the container is shown
     * again, then the request is repeated.
     */
    private void clickRetry(View view) {
        binding.failTv.setVisibility(View.GONE);
        binding.containerLayout.setVisibility(View.VISIBLE);
        presenter.requestCalendar();
    }

    private void loadCalendarView(CalendarWeekBean curBean) {
        // The time line is hidden while the grid is rebuilt and shown again once it is
        // repositioned at the end.
        binding.xLineLayout.setVisibility(View.GONE);

        binding.weekTv.setText(curBean.week);
        binding.dateTv.setText(curBean.month);
        // Clears the previous week's columns, so a redraw from the popup replaces the grid instead
        // of adding to it.
        binding.calendarContainerLayout.removeAllViews();
        for (int i = 0; i < COLUMN; i++) {
            LinearLayout columnLayout = new LinearLayout(this);
            LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            CalendarDayBean dayBean = null;
            // Column 0 holds the hour labels, takes no day data and keeps its wrap width. Columns
            // 1 to 7 share the remaining width equally through weight 1 and read days.get(i - 1),
            // so days needs at least seven entries.
            if (i != 0) {
                llLp.weight = 1;
                dayBean = curBean.days.get(i - 1);
            }
            columnLayout.setLayoutParams(llLp);
            for (int j = 0; j < ROW; j++) {
                if (i == 0) {
                    CalendarRowHeaderBinding rowHeaderBinding = CalendarRowHeaderBinding.inflate(mInflater, null, false);
                    // Zero-pads the hour label, so 7 shows as "07" and 13 as "13".
                    if (j < 10) {
                        rowHeaderBinding.dayTv.setText("0" + j);
                    } else {
                        rowHeaderBinding.dayTv.setText("" + j);
                    }

                    // Measured only on the first drawing: the row header's divider height plus its
                    // label height, both taken from their layout params.
                    if (heightPerReact == -1) {
                        LinearLayout.LayoutParams dividerLineLp = (LinearLayout.LayoutParams) rowHeaderBinding.dividerLine.getLayoutParams();
                        LinearLayout.LayoutParams dayLp = (LinearLayout.LayoutParams) rowHeaderBinding.dayTv.getLayoutParams();
                        heightPerReact = dividerLineLp.height + dayLp.height;
                    }
                    columnLayout.addView(rowHeaderBinding.getRoot());
                } else {
                    // The header for each day is filled during the first row pass only, since it
                    // does not change from row to row.
                    if (j == 0) {
                        headerDateTvs[i - 1].setText(dayBean.date);
                        headerWeekTvs[i - 1].setText(dayBean.week);

                        // A day whose isCurrentDay is 1 gets green header text. Every other day
                        // gets grey text.
                        if (dayBean.isCurrentDay == 1) {
                            headerDateTvs[i - 1].setTextColor(Color.parseColor("#0dbba4"));
                            headerWeekTvs[i - 1].setTextColor(Color.parseColor("#0dbba4"));
                        } else {
                            headerDateTvs[i - 1].setTextColor(Color.parseColor("#666666"));
                            headerWeekTvs[i - 1].setTextColor(Color.parseColor("#111111"));
                        }
                    }

                    // Records whether an event block filled this hour. If none did, an empty cell
                    // is added below.
                    boolean hasSet = false;
                    if (!Util.isEmpty(dayBean.events)) {
                        for (int k = 0; k < dayBean.events.size(); k++) {
                            CalendarEventBean eventBean = dayBean.events.get(k);

                            // Only the hour part of "HH:mm" is used and the minutes are dropped,
                            // so "09:30" counts as row 9. A non-numeric hour throws
                            // NumberFormatException.
                            int startTime = Integer.valueOf(eventBean.startTime.split(":")[0]);
                            // An event is drawn only on the row of its start hour. Because of the
                            // break below, only the first listed event that starts in an hour is
                            // shown there.
                            if (j == startTime) {
                                int endTime = Integer.valueOf(eventBean.endTime.split(":")[0]);
                                // The end hour is counted as a row too: an event from 09:00 to
                                // 11:00 gives 11 - 9 + 1 = 3 rows.
                                int count = endTime - startTime + 1;

                                CalendarLongItemBinding longLayoutBinding = CalendarLongItemBinding.inflate(mInflater, null, false);
                                LinearLayout.LayoutParams dividerLineLp = (LinearLayout.LayoutParams) longLayoutBinding.dividerLine.getLayoutParams();
                                LinearLayout.LayoutParams courseRowLp = (LinearLayout.LayoutParams) longLayoutBinding.courseRow.getLayoutParams();
                                // 跨越多个小时的课程：行高按小时数叠加，并补上中间的分隔线高度
                                int newHeight = count * courseRowLp.height;
                                newHeight += (count - 1) * dividerLineLp.height;
                                // Example: with count 3 the block is three row heights plus two
                                // divider heights tall, so it lines up with three normal cells.
                                courseRowLp.height = newHeight;
                                longLayoutBinding.courseRow.setLayoutParams(courseRowLp);
                                longLayoutBinding.courseTitleTv.setText(eventBean.title + "\n" + eventBean.name);

                                // livestatus 0 shows green text on a light background, 1 shows
                                // white text on a dark gradient, and any other value shows dark
                                // text on grey.
                                if (eventBean.livestatus == 0) {
                                    longLayoutBinding.courseTitleTv.setTextColor(Color.parseColor("#0dbba4"));
                                    longLayoutBinding.courseTitleTv.setBackgroundResource(R.drawable.cef9f0_round_bg);
                                } else if (eventBean.livestatus == 1) {
                                    longLayoutBinding.courseTitleTv.setTextColor(Color.WHITE);
                                    longLayoutBinding.courseTitleTv.setBackgroundResource(R.drawable.deep_green_gradient_vertical_round);
                                } else {
                                    longLayoutBinding.courseTitleTv.setTextColor(Color.parseColor("#111111"));
                                    longLayoutBinding.courseTitleTv.setBackgroundResource(R.drawable.f7f7f7_round_bg);
                                }

                                // A logged-out user is sent to the login screen. A logged-in user
                                // opens OrderCourseAct with this event's member id and live id.
                                longLayoutBinding.getRoot().setOnClickListener((View view) -> {
                                    if (!PreferenceUtils.isLogin()) {
                                        view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                                        return;
                                    }
                                    Intent intent = new Intent(view.getContext(), OrderCourseAct.class);
                                    intent.putExtra("key_member_id", eventBean.memberid);
                                    intent.putExtra("key_live_id", eventBean.liveid);
                                    view.getContext().startActivity(intent);
                                });


                                columnLayout.addView(longLayoutBinding.getRoot());
                                // Skips the rows the block already covers. With the loop's own
                                // j++, drawing resumes after the end hour: a block at 9 with count
                                // 3 sets j to 11, and the next pass is row 12.
                                j += (count - 1);
                                hasSet = true;
                                break;
                            }
                        }
                    }

                    // No event starts in this hour, and the hour is not inside an earlier block
                    // (those rows were skipped above), so it gets one empty cell.
                    if (!hasSet) {
                        CalendarNormalItemBinding normalLayoutBinding = CalendarNormalItemBinding.inflate(mInflater, null, false);
                        columnLayout.addView(normalLayoutBinding.getRoot());
                    }

                }
            }
            binding.calendarContainerLayout.addView(columnLayout);
        }

        binding.xLineLayout.setVisibility(View.VISIBLE);
        // The current time is formatted as hour and minute, then split on ":" to get the two
        // numbers used for the line's offset.
        String currentTime = Util.getTimeFormateHm(System.currentTimeMillis());
        String[] split = currentTime.split(":");
        float hour = Float.parseFloat(split[0]);
        float min = Float.parseFloat(split[1]);

        int margin = 0;
        binding.topTimeTv.setText(currentTime);
        binding.bottomTimeTv.setText(currentTime);

        // From 22:00 on, the label above the line is shown instead of the one below. The line
        // moves up by that label's height plus its bottom margin.
        if (hour > 21) {
            binding.bottomTimeTv.setVisibility(View.GONE);
            binding.topTimeTv.setVisibility(View.VISIBLE);

            float minPoint = min / 60;
            // Example: at 22:30 with heightPerReact 100, v = 22.5 × 100 = 2250, and the label's
            // height and margin are then subtracted.
            float v = (hour + minPoint) * heightPerReact;
            LinearLayout.LayoutParams tvLp = (LinearLayout.LayoutParams) binding.topTimeTv.getLayoutParams();
            margin = (int) v - (tvLp.height + tvLp.bottomMargin);
        } else {
            binding.bottomTimeTv.setVisibility(View.VISIBLE);
            binding.topTimeTv.setVisibility(View.GONE);

            // Example: at 09:15 with heightPerReact 100, v = (9 + 0.25) × 100 = 925, so the line's
            // top margin becomes 925.
            float v = (hour + min / 60) * heightPerReact;
            margin = (int) v;
        }

        // Moving the top margin inside the RelativeLayout parent is what positions the time line
        // over the grid.
        RelativeLayout.LayoutParams xLineLp = (RelativeLayout.LayoutParams) binding.xLineLayout.getLayoutParams();
        xLineLp.topMargin = margin;
        binding.xLineLayout.setLayoutParams(xLineLp);
    }

    @Override
    public void onLoadCalendarSuc(ArrayList<CalendarWeekBean> calendarData) {
        this.calendarData = calendarData;
        // With an empty list nothing is drawn and the week label stops responding to taps.
        if (!Util.isEmpty(calendarData)) {
            // Falls back to the first week when no entry has isCurrentWeek set to 1.
            int index = 0;
            for (int i = 0; i < calendarData.size(); i++) {
                if (calendarData.get(i).isCurrentWeek == 1) {
                    index = i;
                    break;
                }
            }
            // Reads this.calendarData, which was replaced just above, so this always uses the list
            // from this load.
            CalendarWeekBean curBean = this.calendarData.get(index);
            loadCalendarView(curBean);

            binding.weekTv.setOnClickListener((View view) -> chooseWeek(view));
        } else {
            binding.weekTv.setOnClickListener(null);
        }
    }

    private void chooseWeek(View view) {
        showWindow(view);
    }

    @Override
    public void onLoadCalendarFail() {
        binding.containerLayout.setVisibility(View.GONE);
        binding.failTv.setVisibility(View.VISIBLE);
    }


    private void showWindow(View parent) {
        // The popup, its list and its adapter are built only on the first open. The adapter is
        // given calendarData as it stands at that moment.
        if (morePopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        // 设置背景
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The offset is measured from the anchor's left edge. It equals half the display width
        // minus half the popup width: for a 1080-pixel display and a 450-pixel popup, 540 - 225 =
        // 315.
        int xOffset = display.getWidth() / 2 - morePopupWindow.getWidth() / 2;
        morePopupWindow.showAsDropDown(parent, xOffset, 0);

        // The item listener is set again on each open. The tapped position indexes calendarData,
        // and the chosen week is drawn before the popup is dismissed.
        moreGroupLv.setOnItemClickListener((AdapterView<?> parent1, View view, int position, long id) -> {
            CalendarWeekBean curBean = this.calendarData.get(position);
            loadCalendarView(curBean);

            if (null != morePopupWindow) {
                morePopupWindow.dismiss();
            }
        });
    }

}
