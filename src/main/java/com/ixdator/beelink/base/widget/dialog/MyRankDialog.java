/*
 * Shows a ranking list in a full-width dialog that only its close button can close. Each time show
 * runs, it builds one row per RankBean inside container_layout. The constructor inflates the
 * frame, sets the title and keeps the list. show clears the container and fills it using three row
 * bindings: a normal row, a line row, and a highlighted row for the current user. The first three
 * entries get medal icons and avatar backgrounds; how later entries appear depends on whether the
 * list holds exactly four entries.
 */
package com.ixdator.beelink.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.detail.bean.RankBean;
import com.ixdator.beelink.databinding.DialogMyRankGreenLineItemBinding;
import com.ixdator.beelink.databinding.DialogMyRankItemBinding;
import com.ixdator.beelink.databinding.DialogMyRankMineItemBinding;

import java.util.ArrayList;

public class MyRankDialog extends Dialog {
    private LayoutInflater mInflater;

    private LinearLayout containerLayout;
    private TextView titleTv;
    /**
     * Only a reference is stored, and it is read only in show. Changes the caller makes to the
     * list before a later show appear in the rebuilt rows.
     */
    private ArrayList<RankBean> dataList;

    public MyRankDialog(Context context, String title, ArrayList<RankBean> dataList) {
        super(context, R.style.dialog);

        setContentView(R.layout.dialog_my_rank);
        // Outside taps do not close the dialog, and show also turns off cancelable, so close_btn
        // is the only way to dismiss it.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.close_btn).setOnClickListener(this::closeDialog);
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);

        containerLayout = findViewById(R.id.container_layout);


        titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);

    }

    private void closeDialog(View view) {
        dismiss();
    }


    public void show() {
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Clearing first means show can run more than once: a second call rebuilds the rows
        // instead of adding a second copy.
        containerLayout.removeAllViews();
        // When Util.isEmpty reports the list empty, no rows are added and only the title and close
        // button show.
        if (!Util.isEmpty(dataList)) {
            // Exactly four entries means three leaders plus the current user: the fourth entry
            // is shown in the mine row, with its rank number, avatar, name and clicks.
            if (dataList.size() == 4) {
                for (int i = 0; i < dataList.size(); i++) {
                    RankBean bean = dataList.get(i);
                    DialogMyRankItemBinding binding = DialogMyRankItemBinding.inflate(mInflater, null, false);
                    // Indexes 0 to 2 differ only in the medal icon and avatar background. The
                    // numeric rank text is hidden because the medal icon takes its place.
                    if (i == 0) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no1_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no1_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 1) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no2_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no2_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 2) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no3_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no3_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 3) {
                        // The line row is added with its line invisible, so it takes its place in
                        // the list without drawing a line.
                        DialogMyRankGreenLineItemBinding lineItemBinding = DialogMyRankGreenLineItemBinding.inflate(mInflater, null, false);
                        lineItemBinding.lineView.setVisibility(View.INVISIBLE);
                        containerLayout.addView(lineItemBinding.getRoot());

                        DialogMyRankMineItemBinding mineItemBinding = DialogMyRankMineItemBinding.inflate(mInflater, null, false);
                        // The mine row shows the bean's rank as text instead of a medal icon.
                        mineItemBinding.rankTv.setText(bean.rank);
                        GlideUtil.loadImg(bean.img, mineItemBinding.rankAvatarIv);
                        mineItemBinding.rankNameTv.setText(bean.name);
                        mineItemBinding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(mineItemBinding.getRoot());
                    }
                }
            } else {
                // Any size other than four, smaller or larger, comes here. For example, two
                // entries give two medal rows. Six entries give three medal rows, an invisible
                // line row, a normal row with rank text for the fourth entry, a visible line row,
                // then rows for the fifth and sixth entries.
                for (int i = 0; i < dataList.size(); i++) {
                    RankBean bean = dataList.get(i);
                    DialogMyRankItemBinding binding = DialogMyRankItemBinding.inflate(mInflater, null, false);
                    if (i == 0) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no1_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no1_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 1) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no2_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no2_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 2) {
                        binding.rankIv.setVisibility(View.VISIBLE);
                        binding.rankIv.setImageResource(R.mipmap.no3_icon);
                        binding.rankAvatarBgIv.setImageResource(R.mipmap.no3_bg);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        binding.rankTv.setVisibility(View.GONE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    } else if (i == 3) {
                        DialogMyRankGreenLineItemBinding lineItemBinding = DialogMyRankGreenLineItemBinding.inflate(mInflater, null, false);
                        lineItemBinding.lineView.setVisibility(View.INVISIBLE);
                        containerLayout.addView(lineItemBinding.getRoot());

                        binding.rankIv.setVisibility(View.GONE);
                        binding.rankTv.setVisibility(View.VISIBLE);
                        binding.rankTv.setText(bean.rank);

                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());

                        DialogMyRankGreenLineItemBinding lineItemBinding1 = DialogMyRankGreenLineItemBinding.inflate(mInflater, null, false);
                        lineItemBinding1.lineView.setVisibility(View.VISIBLE);
                        containerLayout.addView(lineItemBinding1.getRoot());
                    } else if (bean.memberid.equals(PreferenceUtils.getUserID())) {
                        DialogMyRankMineItemBinding mineItemBinding = DialogMyRankMineItemBinding.inflate(mInflater, null, false);
                        mineItemBinding.rankTv.setText(bean.rank);
                        GlideUtil.loadImg(bean.img, mineItemBinding.rankAvatarIv);
                        mineItemBinding.rankNameTv.setText(bean.name);
                        mineItemBinding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(mineItemBinding.getRoot());
                    } else {
                        binding.rankIv.setVisibility(View.GONE);
                        binding.rankTv.setVisibility(View.VISIBLE);
                        binding.rankTv.setText(bean.rank);
                        binding.avatarLayout.setVisibility(View.VISIBLE);
                        GlideUtil.loadImg(bean.img, binding.rankAvatarIv);
                        binding.rankNameTv.setText(bean.name);
                        binding.rankClickTv.setText(bean.clicks);
                        containerLayout.addView(binding.getRoot());
                    }
                }
            }

        }


        // The rows are built before super.show, so the dialog appears with its content already in
        // place.
        super.show();
    }
}
