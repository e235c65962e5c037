/*
 * Collects the second registration step: name, email, birthday and up to three interests, each
 * with a chosen level. It fills the RegistBean passed in from the previous screen and forwards it
 * to RegistPasswordActivity. The presenter loads the interest list once in init. Each interest's
 * level list is fetched the first time its level button is tapped and then cached on the
 * InterestBean. Four parallel view arrays share an index with interestList. The screen subscribes
 * to EventBus so that a successful login event closes it.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Context;
import android.content.Intent;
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
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.adapter.InterestGroupAdapter;
import com.ixdator.beelink.business.profile.bean.InterestBean;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;
import com.ixdator.beelink.business.profile.bean.RegistBean;
import com.ixdator.beelink.business.profile.impl.IRegistDetail;
import com.ixdator.beelink.business.profile.presenter.RegistDetailPresenter;
import com.ixdator.beelink.databinding.ActRegistDetailBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistDetailActivity extends BaseActivity implements IRegistDetail {
    private ActRegistDetailBinding binding;
    private RegistBean registBean;
    /**
     * Request code for the birthday picker; onActivityResult accepts a result only when this code
     * comes back with RESULT_OK and non-null data.
     */
    private final int FLAG_BIRTHDAY = 0x123;
    /**
     * Set only from the picker result, so next() can tell whether a birthday was chosen even
     * though the button also shows a hint.
     */
    private String birthday;
    private ArrayList<InterestBean> interestList;

    /**
     * Index i of interestBoxes, interestRows, interestLevelTvs and interestLines all belong to the
     * i-th entry of interestList.
     */
    private CheckBox[] interestBoxes;
    private TableRow[] interestRows;
    private TextView[] interestLevelTvs;
    private View[] interestLines;
    private PopupWindow morePopupWindow;
    private View morePopView;
    private ListView moreGroupLv;
    private InterestGroupAdapter moreAdapter;
    private RegistDetailPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_regist_detail);
        // Registered here and unregistered in onDestroy, so onLogin is delivered for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // RegistPasswordActivity posts LoginEvent(true, true) after a successful registration,
        // which closes this screen as well.
        if (null != event && event.isLogin) {
            finish();
        }
    }

    @Override
    protected void findView() {
        // The layout provides three interest slots; they stay hidden until onLoadInterestsListSuc
        // makes a row visible for each loaded interest.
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
        // The partly filled bean from the previous step; next() adds fields to it and passes it on
        // under the same extra key.
        registBean = (RegistBean) getIntent().getSerializableExtra("key_value");
        presenter = new RegistDetailPresenter(this, this);
        presenter.requestInterestsList();

        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.nextBtn.setOnClickListener(this::next);
        binding.chooseBirthdayBtn.setOnClickListener(this::goBirthday);
    }

    private void goBirthday(View v) {
        Intent intent = new Intent(this, ChooseBirthdayAct.class);
        startActivityForResult(intent, FLAG_BIRTHDAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FLAG_BIRTHDAY == requestCode && RESULT_OK == resultCode && data != null) {
            birthday = data.getStringExtra("key_value");
            binding.chooseBirthdayBtn.setText(birthday);
        }
    }

    private void next(View v) {
        // Checks run in order (name, email present, email format, birthday), and the first failure
        // shows a toast and stops.
        if (Util.isEmpty(binding.nameEt.getText().toString())) {
            SToast.showToast(binding.nameEt.getHint().toString());
            return;
        } else if (Util.isEmpty(binding.emailEt.getText().toString())) {
            SToast.showToast(binding.emailEt.getHint().toString());
            return;
        } else if (!binding.emailEt.getText().toString().matches("[a-zA-Z0-9_.+-]+@[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)+")) {
            SToast.showToast(R.string.correct_email);
            return;
        } else if (Util.isEmpty(birthday)) {
            SToast.showToast(binding.chooseBirthdayBtn.getHint().toString());
            return;
        }
        // Maps each checked interest's value to the level value stored in the tag of its level
        // TextView; unchecked interests are left out even if a level was picked.
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < interestBoxes.length; i++) {
            if (interestBoxes[i].isChecked()) {
                // The tag is set only when a level is picked in the popup, so a checked interest
                // without a level blocks the whole step.
                if (interestLevelTvs[i].getTag() == null) {
                    SToast.showToast(R.string.please_choose_level);
                    return;
                }
                String level = (String) interestLevelTvs[i].getTag();
                try {
                    jsonObject.put(interestList.get(i).value, level);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        registBean.name = binding.nameEt.getText().toString();
        registBean.email = binding.emailEt.getText().toString();
        // Read from the button text, which onActivityResult set to the same string held in
        // birthday.
        registBean.birthday = binding.chooseBirthdayBtn.getText().toString();
        registBean.interest = jsonObject.toString();

        Intent intent = new Intent(this, RegistPasswordActivity.class);
        intent.putExtra("key_value", registBean);
        startActivity(intent);
    }

    @Override
    public void onLoadInterestsListSuc(ArrayList<InterestBean> data) {
        // The list is stored before the loop because the click listeners read levelList through
        // interestList, not through the captured bean.
        interestList = data;
        if (!Util.isEmpty(data)) {
            for (int i = 0; i < interestList.size(); i++) {
                InterestBean bean = interestList.get(i);
                interestRows[i].setVisibility(View.VISIBLE);
                interestBoxes[i].setText(bean.name);

                int finalI = i;
                // INVISIBLE rather than GONE keeps the row's layout stable while the divider line
                // and level button are hidden.
                interestBoxes[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                    interestLines[finalI].setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    interestLevelTvs[finalI].setVisibility(!isChecked ? View.INVISIBLE : View.VISIBLE);
                });

                // The first tap requests the level list and passes the slot index;
                // onLoadInterestsLevelListSuc caches the list and clicks this view again, which
                // then opens the popup.
                interestLevelTvs[i].setOnClickListener((v) -> {
                    if (interestList.get(finalI).levelList == null) {
                        presenter.requestLevelList(bean.value, finalI);
                    } else {
                        showWindow(interestLevelTvs[finalI], interestList.get(finalI).levelList);
                    }
                });
            }
        }
    }

    @Override
    public void onLoadInterestsListFail() {

    }

    @Override
    public void onLoadInterestsLevelListFail() {

    }

    @Override
    public void onLoadInterestsLevelListSuc(ArrayList<LanguageLevelBean> levelList, int position) {
        interestList.get(position).levelList = levelList;
        // The second click reaches the else branch of the listener because levelList is now
        // non-null, so one user tap both loads the list and shows it.
        interestLevelTvs[position].performClick();
    }

    private void showWindow(View view, ArrayList<LanguageLevelBean> levelList) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        morePopView = inflater.inflate(R.layout.group_list, null);
        moreGroupLv = morePopView.findViewById(R.id.lvGroup);
        moreAdapter = new InterestGroupAdapter(this, levelList);
        moreGroupLv.setAdapter(moreAdapter);
        // A new popup and adapter are built on every call, 150 dp wide and as tall as its content.
        morePopupWindow = new PopupWindow(morePopView, Util.dip2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopupWindow.setFocusable(true);
        morePopupWindow.setOutsideTouchable(true);
        // Setting a background together with focusable and outside-touchable lets a tap outside
        // the popup close it.
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The x offset is half the screen width minus half the popup width, applied relative to
        // the anchor; for example, a 1080 px screen and a 450 px popup give 540 - 225 = 315.
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - morePopupWindow.getWidth() / 2;
        morePopupWindow.showAsDropDown(view, xPos, 0);
        moreGroupLv.setOnItemClickListener((parent, view1, position, id) -> {
            // A tap that Util.isFastClick flags is ignored, and the popup stays open.
            if (Util.isFastClick()) {
                return;
            }
            // Here view is the anchor level TextView passed to showWindow, not the list row; it
            // shows the level name and keeps the level value in its tag for next().
            TextView tv = (TextView) view;
            tv.setText(levelList.get(position).name);
            tv.setTag(levelList.get(position).value);
            if (morePopupWindow != null) {
                morePopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setContentView.
        EventBus.getDefault().unregister(this);
    }
}
