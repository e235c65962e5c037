/*
 * Lists languages, stored as CurrencyBean items, for a single choice and tracks one checked row.
 * The check starts on the first drawn row whose value equals curSelValue. This matching happens
 * inside getView while nothing is checked yet. A tap moves the check and redraws the list.
 * getSelLanguage returns the checked bean, or null when nothing is checked or there are no rows.
 */
package com.ixdator.beelink.business.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.CurrencyBean;
import com.ixdator.beelink.databinding.CountryItemBinding;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    private ArrayList<CurrencyBean> data;
    private LayoutInflater mInflater;
    private int curSelPosition = -1;
    /**
     * Always non-null: a null or empty argument is stored as "".
     */
    private String curSelValue;

    public LanguageAdapter(Context context, String curSelValue) {
        mInflater = LayoutInflater.from(context);
        if(Util.isEmpty(curSelValue)) {
            this.curSelValue = "";
        } else {
            this.curSelValue = curSelValue;
        }
    }

    /**
     * Returns null when nothing is checked or when data is null or empty.
     */
    public CurrencyBean getSelLanguage() {
        if(curSelPosition >= 0 && !Util.isEmpty(data)) {
            return data.get(curSelPosition);
        } else {
            return null;
        }
    }

    /**
     * curSelPosition is not cleared here, so after a new list the check stays on the same index.
     */
    public void refresh(ArrayList<CurrencyBean> data) {
        this.data = data;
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
    public CurrencyBean getItem(int position) {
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
        if (curSelPosition == position) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
        } else if (curSelPosition == -1 && getItem(position).value.equals(curSelValue)) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
            curSelPosition = position;
        } else {
            holder.binding.checkIv.setVisibility(View.GONE);
        }
        // Each bind sets a listener that captures this row's position. A redraw happens only when
        // the selection changes.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (curSelPosition != position) {
                curSelPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        CountryItemBinding binding;
    }
}
