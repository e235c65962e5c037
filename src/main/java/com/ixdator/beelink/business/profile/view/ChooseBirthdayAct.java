/*
 * Lets the user pick a birthday as a "yyyy-MM-dd" string from a three-wheel ChooseTimeDialog. The
 * wheels show years from 1900 to the current year, months 01 to 12, and a day list that is swapped
 * between 28, 29, 30 and 31 entries. The swap follows the Gregorian leap rule and the selected
 * month. When the user taps complete and is logged in, the value goes to the presenter. A
 * successful update triggers a profile reload, which is cached, broadcast as
 * UpdatePersonalInfoEvent and followed by finish. When the user is not logged in, the string is
 * returned to the caller under "key_value". defaultDay is shared state written by checkDay and
 * read both when the dialog is built and when OK is pressed.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.dialog.ChooseTimeDialog;
import com.ixdator.beelink.base.widget.wheel.OnWheelChangedListener;
import com.ixdator.beelink.base.widget.wheel.WheelView;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IPersonalInfoUpdate;
import com.ixdator.beelink.business.profile.presenter.PersonalInfoUpdatePresenter;
import com.ixdator.beelink.databinding.ActChooseBirthday2Binding;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ChooseBirthdayAct extends BaseActivity implements IPersonalInfoUpdate, CalendarView.OnDateChangeListener, OnWheelChangedListener {
    private ActChooseBirthday2Binding binding;
    private String birthday;
    private PersonalInfoUpdatePresenter presenter;
    /**
     * Created on the first tap of the birthday field and reused on every later tap.
     */
    private ChooseTimeDialog birthWvDialog;  //生日
    /**
     * Filled once by fillBirthArrData. The four day arrays hold the possible month lengths, with
     * entries zero-padded like "01".
     */
    private String[] birthYearArr, birthMonthArr, birthDayArr28, birthDayArr29, birthDayArr30, birthDayArr31;
    /**
     * defaultDay is 0 until checkDay first runs. curMonthIndex and curDayIndex are today's
     * zero-based month and day, used as the wheels' starting selection.
     */
    private int curMonthIndex, curDayIndex, defaultDay = 0;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_choose_birthday2);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected String getStatusBarColor() {
        return "#f7f7f7";
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void init() {
        initTitle(R.string.choose_birthday);
        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        // May be null when the caller passes no value, in which case the field keeps its layout
        // text.
        birthday = getIntent().getStringExtra("key_value");
        presenter = new PersonalInfoUpdatePresenter(this, this);
        rightTvBtn.setOnClickListener(this::done);
        if (!Util.isEmpty(birthday)) {
            binding.birthdayTv.setText(birthday);
        }
        binding.birthdayTv.setOnClickListener(this::showChooseBirthDialog);
    }

    private void done(View view) {
        // Stops here if no date has been chosen yet, whether from the caller's extra or from the
        // dialog.
        if (Util.isEmpty(birthday)) {
            SToast.showToast(R.string.please_choose_date);
            return;
        }
        // A logged-in user's birthday is saved through the presenter. Otherwise the caller
        // receives it and handles the saving.
        if (PreferenceUtils.isLogin()) {
            presenter.updatePersonalInfo("birthday", birthday);
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_value", birthday);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onUpdateSuc() {
        // The profile is reloaded after the update so the cached copy matches the server, and only
        // that reload's success closes the screen.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfoBean) {
        // Caches the fresh profile before posting the event, so subscribers that read
        // PreferenceUtils see the new birthday.
        PreferenceUtils.setPersonalInfo(personalInfoBean);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        // CalendarView months are zero-based, so 1 is added and both parts are padded. For
        // example, year 1990, month 0, day 7 gives "1990-01-07".
        String monthStr = String.valueOf(month + 1);
        monthStr = monthStr.length() < 2 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(dayOfMonth);
        dayStr = dayStr.length() < 2 ? "0" + dayStr : dayStr;
        birthday = year + "-" + monthStr + "-" + dayStr;
    }

    private void showChooseBirthDialog(View view) {
        // The dialog and its arrays are built only on the first tap. Later taps show the same
        // dialog, which keeps the previous wheel positions.
        if (birthWvDialog == null) {
            birthWvDialog = new ChooseTimeDialog(this);
            // Must run before the array setters below, because it creates the arrays and sets
            // defaultDay from today's month.
            fillBirthArrData();

            birthWvDialog.setLeftChangeListener(this);
            birthWvDialog.setMidChangeListener(this);
            birthWvDialog.setRightChangeListener(this);

            birthWvDialog.setWheelCount(3);
            birthWvDialog.setLeftTimeItemArray(birthYearArr);
            birthWvDialog.setMidTimeItemArray(birthMonthArr);
            // The day wheel starts with the length of the current month. For example, today's
            // month being April gives defaultDay 30 and the 30-entry array.
            if (defaultDay == 28) {
                birthWvDialog.setRightTimeItemArray(birthDayArr28);
            } else if (defaultDay == 29) {
                birthWvDialog.setRightTimeItemArray(birthDayArr29);
            } else if (defaultDay == 30) {
                birthWvDialog.setRightTimeItemArray(birthDayArr30);
            } else if (defaultDay == 31) {
                birthWvDialog.setRightTimeItemArray(birthDayArr31);
            }

            birthWvDialog.setOkBtnOnClickListener((v, text, item) -> {
                birthWvDialog.dismiss();
                int yearIndex = birthWvDialog.getLeftPickerView().getCurrentItem();
                int monthIndex = birthWvDialog.getMidPickerView().getCurrentItem();
                int dayIndex = birthWvDialog.getRightPickerView().getCurrentItem();
                // Recomputes defaultDay from the chosen year and month so the day array picked
                // below is the one updateDay put on the wheel. For example, 1900/02 gives 28,
                // because 1900 is divisible by 100 but not by 400.
                checkDay(Integer.valueOf(birthYearArr[yearIndex]), Integer.valueOf(birthMonthArr[monthIndex]));
                String[] birthDayArr = null;
                if (defaultDay == 28) {
                    birthDayArr = birthDayArr28;
                } else if (defaultDay == 29) {
                    birthDayArr = birthDayArr29;
                } else if (defaultDay == 30) {
                    birthDayArr = birthDayArr30;
                } else if (defaultDay == 31) {
                    birthDayArr = birthDayArr31;
                }

                // Bounds check on every index. If any array is missing or an index falls outside
                // it, birthday and the label are left unchanged.
                if (birthYearArr != null && birthYearArr.length > yearIndex && birthMonthArr != null && birthMonthArr.length > monthIndex && birthDayArr != null && birthDayArr.length > dayIndex) {
                    birthday = birthYearArr[yearIndex] + "-" + birthMonthArr[monthIndex] + "-" + birthDayArr[dayIndex];
                    binding.birthdayTv.setText(birthday);
                }

            });
            // Selections are set after showDialog: the year goes to the last entry, which is the
            // current year, and month and day go to today. The existing birthday string does not
            // affect the starting position.
            birthWvDialog.showDialog();
            birthWvDialog.getLeftPickerView().setCurrentItem(birthYearArr.length - 1);
            birthWvDialog.getMidPickerView().setCurrentItem(curMonthIndex);
            birthWvDialog.getRightPickerView().setCurrentItem(curDayIndex);
        } else {
            birthWvDialog.show();
        }
    }

    private void fillBirthArrData() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        curMonthIndex = calendar.get(Calendar.MONTH);
        curDayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        checkDay(curYear, curMonthIndex + 1);
        // Holds one entry per year from 1900 to curYear inclusive, so index 0 is "1900" and the
        // last index is curYear.
        birthYearArr = new String[curYear - 1900 + 1];
        for (int i = 1900, j = 0; i <= curYear; i++, j++) {
            birthYearArr[j] = i + "";
        }
        birthMonthArr = new String[12];
        for (int i = 0; i < birthMonthArr.length; i++) {
            String month = (i + 1) + "";
            if (month.length() >= 2) {
                birthMonthArr[i] = month;
            } else {
                birthMonthArr[i] = "0" + month;
            }
        }
        birthDayArr28 = new String[28];
        birthDayArr29 = new String[29];
        birthDayArr30 = new String[30];
        birthDayArr31 = new String[31];
        // One pass fills all four day arrays, and the length checks keep the shorter ones in
        // range. For example, i = 29 ("30") is stored only in the 30- and 31-entry arrays.
        for (int i = 0; i < birthDayArr31.length; i++) {
            String day = (i + 1) + "";
            if (day.length() >= 2) {
                if (i < birthDayArr28.length) {
                    birthDayArr28[i] = day;
                }
                if (i < birthDayArr29.length) {
                    birthDayArr29[i] = day;
                }
                if (i < birthDayArr30.length) {
                    birthDayArr30[i] = day;
                }
                if (i < birthDayArr31.length) {
                    birthDayArr31[i] = day;
                }
            } else {
                if (i < birthDayArr28.length) {
                    birthDayArr28[i] = "0" + day;
                }
                if (i < birthDayArr29.length) {
                    birthDayArr29[i] = "0" + day;
                }
                if (i < birthDayArr30.length) {
                    birthDayArr30[i] = "0" + day;
                }
                if (i < birthDayArr31.length) {
                    birthDayArr31[i] = "0" + day;
                }
            }
        }
    }

    /**
     * Gregorian rule: a year divisible by 100 is a leap year only if it is also divisible by 400,
     * and any other year is a leap year when divisible by 4. So 1900 is not a leap year and 1904
     * is.
     */
    private void checkDay(int year, int month) {
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                initDay(true, month);
            } else {
                initDay(false, month);
            }
        } else {
            if (year % 4 == 0) {
                initDay(true, month);
            } else {
                initDay(false, month);
            }
        }
    }

    /**
     * month is 1-based here. Callers pass curMonthIndex + 1 or a parsed "01".."12" wheel value.
     */
    private void initDay(boolean isLeapYear, int month) {
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            defaultDay = 31;
        } else if (month == 2) {
            if (isLeapYear) {
                defaultDay = 29;
            } else {
                defaultDay = 28;
            }
        } else {
            defaultDay = 30;
        }
    }

    /**
     * Only year or month wheel changes swap the day list, because they change the month length.
     * Day wheel changes need no work.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == birthWvDialog.getLeftPickerView() || wheel == birthWvDialog.getMidPickerView()) {
            updateMonth();
        }
    }

    private void updateMonth() {
        // Parses the selected year string back to an int to run the same leap rule as checkDay.
        int selYear = Integer.valueOf(birthYearArr[birthWvDialog.getLeftPickerView().getCurrentItem()]);
        if (selYear % 100 == 0) {
            if (selYear % 400 == 0) {
                updateDay(true);
            } else {
                updateDay(false);
            }
        } else {
            if (selYear % 4 == 0) {
                updateDay(true);
            } else {
                updateDay(false);
            }
        }
    }

    private void updateDay(boolean isLeapYear) {
        // A month entry such as "02" parses to 2.
        int selMonth = Integer.valueOf(birthMonthArr[birthWvDialog.getMidPickerView().getCurrentItem()]);
        if (selMonth == 1 || selMonth == 3 || selMonth == 5 || selMonth == 7 || selMonth == 8 || selMonth == 10 || selMonth == 12) {
            birthWvDialog.setRightAdapter(birthDayArr31);
        } else if (selMonth == 2) {
            if (isLeapYear) {
                birthWvDialog.setRightAdapter(birthDayArr29);
            } else {
                birthWvDialog.setRightAdapter(birthDayArr28);
            }
        } else {
            birthWvDialog.setRightAdapter(birthDayArr30);
        }
        // The day wheel is reset to its first entry so that a shorter list, for example going from
        // 31 to 30 days, cannot leave the selection past its end.
        birthWvDialog.getRightPickerView().setCurrentItem(0);
    }

}
