/*
 * Lists countries for a single choice, can show each dial code with a leading "+", and tracks one
 * checked row. The check starts on the first row whose name equals selStr. That row is found when
 * refresh scans a new list, or while rows are drawn if nothing is checked yet. Tapping another row
 * moves the check and redraws the list. getSelCountry returns the checked bean, or null when
 * nothing is checked or there are no rows.
 */
package com.ixdator.beelink.business.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.CountryBean;
import com.ixdator.beelink.databinding.CountryItemBinding;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {
    private ArrayList<CountryBean> data;
    private LayoutInflater mInflater;
    /**
     * -1 means no row is checked; any other value is an index into data.
     */
    private int curSelPosition = -1;
    private boolean isShowCode;
    /**
     * Always non-null: a null or empty argument is stored as "".
     */
    private String selStr;

    public CountryAdapter(Context context, String selStr, boolean isShowCode) {
        mInflater = LayoutInflater.from(context);
        this.isShowCode = isShowCode;
        if(Util.isEmpty(selStr)) {
            this.selStr = "";
        } else {
            this.selStr = selStr;
        }
    }

    public CountryBean getSelCountry() {
        if(curSelPosition >= 0 && !Util.isEmpty(data)) {
            return data.get(curSelPosition);
        } else {
            return null;
        }
    }

    /**
     * A new list (a search result) drops the checked position, which belongs to the old list; the
     * row named selStr is checked again, whether it is shown or not.
     */
    public void refresh(ArrayList<CountryBean> data) {
        this.data = data;
        curSelPosition = -1;
        // The loop stops at the first match, so when names repeat the earliest row is checked;
        // null data leaves nothing checked.
        for (int i = 0; curSelPosition == -1 && data != null && i < data.size(); i++) {
            if (data.get(i).name.equals(selStr)) {
                curSelPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (!Util.isEmpty(data))
            return data.size();
        else
            return 0;
    }

    @Override
    public CountryBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            holder.binding = CountryItemBinding.inflate(mInflater, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row hides its divider; every other row shows one.
        if (position == data.size() - 1) {
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }
        holder.binding.nameTv.setText(getItem(position).name);
        // When codes are hidden, codeTv is never written and keeps its inflated content.
        if(isShowCode) {
            holder.binding.codeTv.setText("+" + getItem(position).code);
        }
        if (curSelPosition == position) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
        } else if (curSelPosition == -1 && getItem(position).name.equals(selStr)) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
            curSelPosition = position;
        } else {
            holder.binding.checkIv.setVisibility(View.GONE);
        }
        // Each bind sets a new listener that captures this row's position. A redraw happens only
        // when the tap changes the selection.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (curSelPosition != position) {
                curSelPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Kept as the row view's tag so recycled rows reuse their binding and don't inflate again.
     */
    class ViewHolder {
        CountryItemBinding binding;
    }
}
