/*
 * Shows up to three interests in fixed table rows, each with a check box and a level label, and
 * saves the checked ones with their levels to the profile. ChooseInterestPresenter delivers the
 * interest list to onLoadInterestsListSuc, which fills the rows by position, so slot i of every
 * view array matches entry i of interestList. On its first tap, a level label fetches its level
 * list and caches it on the interest bean. Later taps open a drop-down popup, and the choice is
 * stored in the label's tag. Completing builds a JSON object that maps interest values to level
 * values, and a successful update reloads and caches the profile, posts UpdatePersonalInfoEvent
 * and closes the screen.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.adapter.InterestGroupAdapter;
import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IChooseInterest;
import com.ixdator.beelink.business.profile.presenter.ChooseInterestPresenter;
import com.ixdator.beelink.databinding.ActChooseInterestBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择兴趣点
 */
public class ChooseInterestAct extends BaseActivity implements IChooseInterest {

    private ActChooseInterestBinding binding;
    private TableRow[] interestRows;
    private CheckBox[] interestBoxes;
    private View[] interestLines;
    private TextView[] interestLevelTvs;
    private ArrayList<InterestBean> interestList;

    private View morePopView;
    private PopupWindow morePopupWindow;
    private ListView moreGroupLv;
    private InterestGroupAdapter moreAdapter;

    private ChooseInterestPresenter presenter;
    private PersonalInfoBean personalInfoBean;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_choose_interest);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {
        // The four arrays are parallel by slot index and sized to the three rows the layout
        // provides.
        interestRows = new TableRow[3];
        interestRows[0] = binding.firstRow;
        interestRows[1] = binding.secondRow;
        interestRows[2] = binding.thirdRow;

        interestBoxes = new CheckBox[3];
        interestBoxes[0] = binding.firstCbtn;
        interestBoxes[1] = binding.secondCbtn;
        interestBoxes[2] = binding.thirdCbtn;

        interestLines = new View[3];
        interestLines[0] = binding.firstLine;
        interestLines[1] = binding.secondLine;
        interestLines[2] = binding.thirdLine;

        interestLevelTvs = new TextView[3];
        interestLevelTvs[0] = binding.chooseLevelBtn1;
        interestLevelTvs[1] = binding.chooseLevelBtn2;
        interestLevelTvs[2] = binding.chooseLevelBtn3;
    }

    @Override
    protected void init() {
        initTitle(Util.getString(R.string.interest_point));

        rightTvBtn.setVisibility(View.VISIBLE);
        rightTvBtn.setTextColor(Color.parseColor("#0dbba4"));
        rightTvBtn.setText(Util.getString(R.string.complete));
        rightTvBtn.setOnClickListener(this::done);

        presenter = new ChooseInterestPresenter(this, this);
        presenter.requestInterestsList();

        personalInfoBean = PreferenceUtils.getPersonalInfo();
    }

    private void done(View view) {
        // hasChecked becomes true only after a successful put, so if every put fails the user sees
        // the "at least one" toast.
        boolean hasChecked = false;
        JSONObject returnJson = new JSONObject();
        for (int i = 0; i < interestBoxes.length; i++)
            if (interestBoxes[i].isChecked()) {
                // One checked box without a chosen level stops the whole save, even when the other
                // slots are complete.
                if (interestLevelTvs[i].getTag() == null) {
                    SToast.showToast(R.string.please_choose_level);
                    return;
                }
                String interestLevel = (String) interestLevelTvs[i].getTag();

                try {
                    // Keys are interest values and values are level values; for example, checking
                    // slots 0 and 2 yields {value0: level0, value2: level2}, and two interests
                    // sharing a value would collapse into one key.
                    returnJson.put(interestList.get(i).value, interestLevel);
                    hasChecked = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        if (hasChecked)
            presenter.updatePersonalInfo("interest", returnJson.toString());
        else
            SToast.showToast(Util.getString(R.string.one_item_at_least));
    }

    @Override
    public void onLoadInterestsListSuc(ArrayList<InterestBean> interestList) {
        this.interestList = interestList;

        // Precondition: at most three entries, because i indexes the three-element view arrays;
        // rows past the end of the list keep the visibility the layout gives them.
        if (!Util.isEmpty(interestList)) {
            for (int i = 0; i < this.interestList.size(); i++) {
                // Copied into finals so the listeners below capture this slot's index and bean.
                final int index = i;
                final InterestBean bean = this.interestList.get(i);
                interestRows[i].setVisibility(View.VISIBLE);
                interestBoxes[i].setText(bean.name);
                interestBoxes[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                    interestLines[index].setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    interestLevelTvs[index].setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                });
                interestLevelTvs[i].setOnClickListener(view -> {
                    // Levels are loaded lazily per interest; once cached, later taps open the
                    // popup without a request.
                    if (this.interestList.get(index).levelList == null)
                        presenter.requestLevelList(bean.value, index);
                    else
                        showWindow(interestLevelTvs[index], this.interestList.get(index).levelList);
                });

                if (bean.currentLevel != null) {
                    // performClick toggles the box and fires the listener above, which shows the
                    // line and level label; it checks the box only if the box is unchecked at this
                    // point.
                    interestBoxes[i].performClick();
                    // The tag holds the level value that done sends and the text holds its display
                    // name; done casts the tag to String.
                    interestLevelTvs[i].setTag(bean.currentLevel.value);
                    interestLevelTvs[i].setText(bean.currentLevel.name);
                }
            }
        }
    }

    @Override
    public void onLoadInterestsListFail() {

    }

    @Override
    public void onLoadInterestsLevelListSuc(ArrayList<LanguageLevelBean> levelList, int targetInterestIndex) {
        // Caches the levels on the bean, then clicks the same label again so its listener now
        // finds the list and opens the popup.
        interestList.get(targetInterestIndex).levelList = levelList;
        interestLevelTvs[targetInterestIndex].performClick();
    }

    @Override
    public void onLoadInterestsLevelListFail() {

    }

    private void showWindow(final View anchor, final ArrayList<LanguageLevelBean> levelList) {
        // Each call builds a new view, adapter and window, replacing the ones held in the fields.
        morePopView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.group_list, null);
        moreGroupLv = morePopView.findViewById(R.id.lvGroup);
        moreAdapter = new InterestGroupAdapter(ChooseInterestAct.this, levelList);
        moreGroupLv.setAdapter(moreAdapter);

        // The window is 150dp wide and as tall as its rows; focus, outside touch and a background
        // are set together so that it takes input and a touch outside it closes it.
        morePopupWindow = new PopupWindow(morePopView, Util.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setFocusable(true);
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        morePopupWindow.showAsDropDown(anchor, 0, 0);

        moreGroupLv.setOnItemClickListener((parent, view, position, id) -> {
            // A tap that Util.isFastClick flags is ignored, and the popup stays open.
            if (Util.isFastClick()) {
                return;
            }
            // anchor is always one of interestLevelTvs, so the cast holds and the choice lands in
            // the tag that done reads.
            TextView textView = (TextView) anchor;
            textView.setText(levelList.get(position).name);
            textView.setTag(levelList.get(position).value);
            if (morePopupWindow != null)
                morePopupWindow.dismiss();
        });
    }

    @Override
    public void onUpdateSuc() {
        // Reloads the profile; onLoadPersonalInfoSuc caches it, posts the event and closes the
        // screen.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean personalInfo) {
        PreferenceUtils.setPersonalInfo(personalInfo);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        finish();
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }

}
