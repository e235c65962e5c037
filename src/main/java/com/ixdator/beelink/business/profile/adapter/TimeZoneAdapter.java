/*
 * Backs an adapter-view list of time zones where one row at a time shows a checkmark. The
 * selection is held as a position. Until one is chosen, the first bound row whose zoneid equals
 * the constructor's value claims it while it is drawn. Tapping a row moves the selection and
 * redraws, and getSelTimeZone returns the selected entry or null.
 */
package com.ixdator.beelink.business.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.profile.bean.TimeZoneBean;
import com.ixdator.beelink.databinding.CountryItemBinding;

import java.util.ArrayList;

public class TimeZoneAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<TimeZoneBean> data;
    /**
     * -1 means no row is selected yet, which lets getView match against curSelValue.
     */
    private int curSelPosition = -1;
    private String curSelValue;

    public TimeZoneAdapter(Context context, String value) {
        this.mInflater = LayoutInflater.from(context);
        // Null or empty input is normalised so the zoneid comparison in getView always has a
        // non-null argument.
        if (Util.isEmpty(value)) {
            curSelValue = "";
        } else {
            curSelValue = value;
        }
    }

    public TimeZoneBean getSelTimeZone() {
        // Returns null while nothing is selected or the list is null or empty.
        if (curSelPosition >= 0 && !Util.isEmpty(data)) {
            return data.get(curSelPosition);
        }

        return null;
    }

    public void refresh(ArrayList<TimeZoneBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (!Util.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public TimeZoneBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            holder.binding = CountryItemBinding.inflate(mInflater, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row hides its divider. Because views are recycled, every other row must turn
        // its divider back on.
        if (position == data.size() - 1) {
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }

        TimeZoneBean item = this.getItem(position);
        // city and gmt are joined with nothing between them.
        holder.binding.nameTv.setText(item.city + item.gmt);
        if (this.curSelPosition == position) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
        } else if (this.curSelPosition == -1 && getItem(position).zoneid.equals(curSelValue)) {
            holder.binding.checkIv.setVisibility(View.VISIBLE);
            this.curSelPosition = position;
        } else {
            holder.binding.checkIv.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(v -> {
            // Tapping the selected row does nothing. Any other row takes the check and the whole
            // list redraws.
            if (this.curSelPosition != position) {
                this.curSelPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    class ViewHolder {
        CountryItemBinding binding;
    }
}
