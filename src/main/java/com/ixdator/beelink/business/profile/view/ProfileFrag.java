/*
 * Builds the profile tab's header and menu rows, switching the header between a logged-in and a
 * logged-out look. init picks the look from PreferenceUtils.isLogin, and afterwards LoginEvent and
 * UpdatePersonalInfoEvent from EventBus redraw it on the main thread while the fragment is
 * registered between onCreate and onDestroy. The archive, subscription and order rows only open
 * their screens when checkLogin passes. Logout clears the stored user and posts LoginEvent(false,
 * false), which comes back to this fragment and draws the logged-out header. The IProfile callback
 * onOrderSuc chooses a toast or a dialog by result status.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.event.LoginEvent;
import com.ixdator.beelink.base.fragment.BaseFragment;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.dialog.DoubleItemDialog;
import com.ixdator.beelink.base.widget.dialog.ForbiddenDialog;
import com.ixdator.beelink.base.widget.dialog.MyRankDialog;
import com.ixdator.beelink.business.detail.bean.OrderResultBean;
import com.ixdator.beelink.business.detail.view.CalendarAct;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IProfile;
import com.ixdator.beelink.business.profile.presenter.ProfilePresenter;
import com.ixdator.beelink.databinding.FragProfileBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFrag extends BaseFragment implements IProfile {

    private FragProfileBinding binding;
    private ProfilePresenter presenter;
    private PersonalInfoBean personalInfoBean;
    private MyRankDialog myRankDialog;
    DoubleItemDialog logoutDialog;
    private ForbiddenDialog forbiddenDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonalInfo(LoginEvent loginEvent) {
        if (loginEvent != null) {
            if (loginEvent.isLogin)
                updateLoginStateView();
            else
                updateLogoutStateView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonalInfo(UpdatePersonalInfoEvent updatePersonalInfoEvent) {
        if (updatePersonalInfoEvent != null)
            updateLoginStateView();
    }

    @Override
    protected View getContentView() {
        binding = FragProfileBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        // Created before either header update because the rank row listener set in
        // updateLoginStateView calls into this presenter.
        presenter = new ProfilePresenter(this, this);
        if (PreferenceUtils.isLogin())
            updateLoginStateView();
        else
            updateLogoutStateView();

        binding.archivesRow.setOnClickListener(view -> goPersonInfo(view));
        binding.subscribeRow.setOnClickListener(view -> goMySubscribe(view));
        binding.orderRow.setOnClickListener(view -> goOrder(view));
        binding.aboutRow.setOnClickListener(view -> goAbout(view));
        // Checks PreferenceUtils.isLogin directly and opens LoginActivity from the view's context,
        // instead of going through checkLogin like the other rows.
        binding.calendarBtn.setOnClickListener(view -> {
            if (!PreferenceUtils.isLogin()) {
                view.getContext().startActivity(new Intent(view.getContext(), LoginActivity.class));
                return;
            }
            startActivity(CalendarAct.class);
        });
    }

    private void goOrder(View view) {
        if (checkLogin())
            startActivity(MyOrderAct.class);
    }

    private void goAbout(View view) {
        startActivity(AboutAct.class);
    }

    private void goMySubscribe(View view) {
        if (checkLogin())
            startActivity(MySubscribeAct.class);
    }

    private void goPersonInfo(View view) {
        if (checkLogin())
            startActivity(EditPersonInfoAct.class);
    }

    /**
     * Each state switch reassigns or clears all four header listeners, so no handler from the
     * other state survives. Here login and register open their screens, while the avatar and rank
     * rows stop responding.
     */
    private void updateLogoutStateView() {
        binding.loginTv.setOnClickListener(view -> goLogin(view));
        binding.registTv.setOnClickListener(view -> goRegist(view));

        binding.avatarIv.setOnClickListener(null);
        binding.rankRow.setOnClickListener(null);

        binding.loginTv.setText(Util.getString(R.string.profile_login));
        binding.registTv.setText(Util.getString(R.string.profile_regist));
        binding.registTv.setTextColor(Color.parseColor("#555555"));
        binding.avatarIv.setImageResource(R.mipmap.avatar_icon);
    }

    private void updateLoginStateView() {
        personalInfoBean = PreferenceUtils.getPersonalInfo();
        // With a login flag but no stored profile, the user data is cleared and a logged-out
        // LoginEvent is posted. EventBus delivers it on this main thread to updatePersonalInfo,
        // which draws the logged-out header instead.
        if (personalInfoBean == null) {
            PreferenceUtils.cleanUserInfo();
            EventBus.getDefault().post(new LoginEvent(false, false));
            return;
        }
        binding.loginTv.setOnClickListener(null);
        binding.registTv.setOnClickListener(null);
        binding.avatarIv.setOnClickListener(null);
        binding.rankRow.setOnClickListener(view -> showMyRank(view));

        binding.loginTv.setText(personalInfoBean.name);
        // In this state registTv is reused as the logout button, so its listener is cleared above
        // and set again below.
        binding.registTv.setText(Util.getString(R.string.profile_logout));
        binding.registTv.setTextColor(Color.parseColor("#0dbba4"));
        binding.registTv.setOnClickListener(view -> logout(view));

        GlideUtil.loadImg(personalInfoBean.img, binding.avatarIv);
    }

    private void showMyRank(View view) {
        presenter.checkSignUpLive();
    }

    private void logout(View view) {
        // The dialog is built once on first use and shown through showDialog with title, confirm
        // and cancel texts. Later calls just show the same instance, whose confirm listener still
        // clears the user data and posts the logged-out event.
        if (logoutDialog == null) {
            logoutDialog = new DoubleItemDialog(getBaseActivity(), R.style.Theme_LoginWarmDialog);
            logoutDialog.setOnClickListener(view1 -> {
                PreferenceUtils.cleanUserInfo();
                EventBus.getDefault().post(new LoginEvent(false, false));
                logoutDialog.dismiss();
            });
            logoutDialog.showDialog(Util.getString(R.string.profile_logout), Util.getString(R.string.exit), Util.getString(R.string.cancel));
        } else
            logoutDialog.show();
    }

    private void goRegist(View view) {
        startActivity(RegistActivity.class);
    }

    private void goLogin(View view) {
        startActivity(LoginActivity.class);
    }

    @Override
    public void onOrderFail() {

    }

    @Override
    public void onOrderSuc(OrderResultBean orderResultBean, String reviewStr) {
        // Status 0 toasts reviewStr. Status 1 shows a ForbiddenDialog built with the first such
        // message and reused afterwards. Status 2 builds a new MyRankDialog from msg and data each
        // time. Any other status, or a null result, shows nothing.
        if (orderResultBean != null) {
            if (orderResultBean.status == 0)
                SToast.showToast(reviewStr);
            else if (orderResultBean.status == 1) {
                if (forbiddenDialog == null)
                    forbiddenDialog = new ForbiddenDialog(getBaseActivity(), orderResultBean.msg);
                forbiddenDialog.show();
            } else if (orderResultBean.status == 2) {
                myRankDialog = new MyRankDialog(getBaseActivity(), orderResultBean.msg, orderResultBean.data);
                myRankDialog.show();
            }
        }
    }
}
