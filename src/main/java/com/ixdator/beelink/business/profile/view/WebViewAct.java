/*
 * Shows one article by the id passed in the "key_id" extra. The presenter loads it; on success its
 * title becomes the screen title and its HTML content is rendered in the web view, and on failure
 * the title is left blank.
 */
package com.ixdator.beelink.business.profile.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.business.profile.bean.MultiTextBean;
import com.ixdator.beelink.business.profile.impl.IWebview;
import com.ixdator.beelink.business.profile.presenter.WebviewPresenter;
import com.ixdator.beelink.databinding.ActWebBinding;

/**
 * 展示web页面
 */

public class WebViewAct extends BaseActivity implements IWebview {
    private ActWebBinding binding;
    private WebviewPresenter presenter;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_web);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void init() {
        presenter = new WebviewPresenter(this, this);
        // The result arrives in onLoadMultiTextSuc or onLoadMultiTextFail.
        presenter.requestArticle(getIntent().getStringExtra("key_id"));
    }

    @Override
    public void onLoadMultiTextSuc(MultiTextBean multiTextBean) {
        initTitle(multiTextBean.title);
        bottomLine.setVisibility(View.VISIBLE);
        // The HTML is rendered directly from the string as UTF-8, with no base URL.
        binding.webview.loadDataWithBaseURL(null, multiTextBean.content, "text/html", "utf-8", null);
    }

    @Override
    public void onLoadMultiTextFail() {
        // Only the title is cleared on failure; the web view stays empty.
        initTitle("");
    }
}
