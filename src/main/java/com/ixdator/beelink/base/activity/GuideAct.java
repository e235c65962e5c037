/*
 * Shows the first-run guide. It marks the first start as done, then gives the pager an adapter
 * over the four guide background images in order.
 */
package com.ixdator.beelink.base.activity;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.adapter.GuideAdapter;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.databinding.ActivityGuideBinding;

import java.util.ArrayList;

public class GuideAct extends BaseActivity {
    private GuideAdapter adapter;
    private ActivityGuideBinding binding;

    @Override
    protected void setContentView() {
        // The binding holds the layout's views, which is why findView has nothing to do.
        binding = DataBindingUtil.setContentView(GuideAct.this, R.layout.activity_guide);
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        // The flag is set as soon as the guide opens, before any page is viewed.
        PreferenceUtils.setFistStart();
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.guide_1_bg);
        list.add(R.mipmap.guide_2_bg);
        list.add(R.mipmap.guide_3_bg);
        list.add(R.mipmap.guide_4_bg);
        adapter = new GuideAdapter(GuideAct.this, list);
        binding.pager.setAdapter(adapter);
    }
}
