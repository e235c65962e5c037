/*
 * Shows the replies under one comment, which is passed in as the serializable "key_value" extra,
 * with paged loading and an input box for posting. Paging works as in the full comment list:
 * pull-down reloads from page 1, and pull-up is enabled only while the server reports more.
 * Tapping a reply in the adapter calls onClick, which stores that reply's id in commentId. The
 * next send then goes through commitReply, while an empty commentId sends through commitComment
 * under the root comment. After a successful post the adapter gets the new item and the input is
 * cleared.
 */
package com.ixdator.beelink.business.detail.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshBase;
import com.ixdator.beelink.business.detail.adapter.CommentListAdapter;
import com.ixdator.beelink.business.detail.bean.CommentBean;
import com.ixdator.beelink.business.detail.impl.ICommentList;
import com.ixdator.beelink.business.detail.presenter.CommentListPresenter;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.databinding.ActCommentListBinding;

import java.util.ArrayList;

/**
 * 评论或回复列表
 */
public class CommentListAct extends BaseActivity implements ICommentList, PullToRefreshBase.OnRefreshListener2, IOnClickListener {

    private ActCommentListBinding binding;
    /**
     * The root comment from the intent. Its commentid keys every list, comment and reply request.
     */
    private CommentBean commentBean;
    /**
     * Loaded from preferences on the first successful post only.
     */
    private PersonalInfoBean personalInfoBean;
    private CommentListPresenter presenter;
    private CommentListAdapter adapter;
    private int page = 1;

    /**
     * The id of the reply being answered. It is set in onClick and not reset after sending, so
     * later sends keep replying to the same target.
     */
    private String commentId;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_comment_list);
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
        initTitle(Util.getString(R.string.teacher_comment));

        commentBean = (CommentBean) getIntent().getSerializableExtra("key_value");
        // Created after commentBean is read and before initRefreshView, because the adapter is
        // built with both.
        presenter = new CommentListPresenter(this, this);

        initRefreshView();

        binding.refreshView.onRefreshing(false);

        binding.sendBtn.setOnClickListener((View view) -> sendComment(view));
        // Reacts to the keyboard's send action or the Enter key. For key events only the key-up
        // commits, so one press posts once.
        binding.inputEt.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND)
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }

                commitComment();
                hideSoftKeyboard();
                return true;
            }
            return false;
        });
    }

    private void commitComment() {
        // Blank input posts nothing. The input's hint text is shown as a toast instead.
        if (Util.isEmpty(binding.inputEt.getText().toString())) {
            SToast.showToast(binding.inputEt.getHint().toString());
            return;
        }

        // With no reply target set, this posts a new comment under the root. Otherwise it posts a
        // reply to commentId.
        if (Util.isEmpty(commentId)) {
            presenter.commitComment(commentBean.commentid, binding.inputEt.getText().toString());
        } else {
            presenter.commitReply(commentBean.commentid, binding.inputEt.getText().toString(), commentId);
        }
    }

    private void sendComment(View view) {
        commitComment();
        hideSoftKeyboard();
    }

    public void hideSoftKeyboard() {
        // Closing the keyboard needs the focused view's window token. If nothing has focus, the
        // keyboard is left alone.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initRefreshView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.refreshView.getRefreshableView().setLayoutManager(mLayoutManager);
        adapter = new CommentListAdapter(this, commentBean, this, presenter);

        binding.refreshView.setAdapter(adapter);

        binding.refreshView.setOnRefreshListener(this);
        binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Every page is requested for the root comment's id.
        presenter.requestCommentList(String.valueOf(page), commentBean.commentid);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        presenter.requestCommentList(String.valueOf(page), commentBean.commentid);
    }

    @Override
    public void onLoadCommentListSuc(ArrayList<CommentBean> list, boolean isMore, int total) {
        binding.refreshView.onRefreshComplete();
        // page still holds the page just loaded: page 1 replaces the list and sets the total
        // shown in the header; later pages append.
        if (page == 1) {
            // total is passed only when page 1 loads.
            adapter.refresh(list, total);
        } else {
            adapter.loadMore(list);
        }
        if (isMore) {
            page++;
            binding.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            binding.refreshView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onLoadCommentListFail() {
        binding.refreshView.onRefreshComplete();
    }

    @Override
    public void onCommitCommentSuc(CommentBean bean) {
        if (personalInfoBean == null) {
            personalInfoBean = PreferenceUtils.getPersonalInfo();
        }
        // The input is cleared only after a successful post, so text from a failed post stays in
        // the box for another try.
        adapter.refreshSingleItem(bean);
        binding.inputEt.setText("");
    }

    @Override
    public void onCommitCommentFail() {
    }

    @Override
    public void onDelCommentSuc(int position) {
        // The position comes from the presenter's delete callback and is handed straight to the
        // adapter.
        adapter.removeCommentItem(position);
    }

    @Override
    public void onDelCommentFail() {
    }

    private void showSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) binding.inputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.inputEt, 0);
    }

    @Override
    public void onClick(View view, String commentId, int position) {
        this.commentId = commentId;

        // The input is made focusable and given focus first, because showSoftInput opens the
        // keyboard for that particular view.
        binding.inputEt.setFocusable(true);
        binding.inputEt.setFocusableInTouchMode(true);
        binding.inputEt.requestFocus();

        showSoftKeyboard();
    }
}
