/*
 * Gives typed access to the comment-list layout: a text input, a send button and a pull-to-refresh
 * recycler list, each a final field. The static inflate overloads all inflate act_comment_list
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * Overloads with no component argument use DataBindingUtil's default component. The class is
 * abstract, and a subclass supplies the resolved views through the protected constructor.
 */
package com.ixdator.beelink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActCommentListBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEt;

    @NonNull
    public final PullToRefreshRecyclerView refreshView;

    @NonNull
    public final TextView sendBtn;

    /**
     * Order is input field, refresh list, send button; the subclass must pass them the same way.
     */
    protected ActCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputEt, PullToRefreshRecyclerView refreshView, TextView sendBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEt = inputEt;
        this.refreshView = refreshView;
        this.sendBtn = sendBtn;
    }

    @NonNull
    public static ActCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ActCommentListBinding>inflateInternal(inflater, R.layout.act_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActCommentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.<ActCommentListBinding>inflateInternal(inflater, R.layout.act_comment_list, null, false, component);
    }

    public static ActCommentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActCommentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a root view inflated from act_comment_list.
        return (ActCommentListBinding)bind(component, view, R.layout.act_comment_list);
    }
}
