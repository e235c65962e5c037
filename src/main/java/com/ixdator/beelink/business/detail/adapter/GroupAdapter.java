/*
 * Fills an AdapterView with one row per CalendarWeekBean, showing its week text in white. The icon
 * is hidden on every row, and the divider is hidden only on the last row. Rows are reused through
 * convertView, with their child views cached in a ViewHolder stored as the view's tag. refresh
 * swaps in a new list reference and redraws. getCount dereferences the list, so it must not be
 * null.
 */
package com.ixdator.beelink.business.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.business.detail.bean.CalendarWeekBean;

import java.util.List;

public class GroupAdapter extends BaseAdapter {

    private Context context;
    private List<CalendarWeekBean> list;

    public GroupAdapter(Context context, List<CalendarWeekBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<CalendarWeekBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CalendarWeekBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a bean when refresh changes the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the root's layout_ attributes from the XML are not
            // applied. The holder tagged below lets recycled rows skip the findViewById lookups.
            view = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
            holder = new ViewHolder();
            view.setTag(holder);
            holder.groupItem = view.findViewById(R.id.groupItem);
            holder.groupItemIv = view.findViewById(R.id.groupItemIv);
            holder.line = view.findViewById(R.id.groupItemLine);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.groupItem.setText(list.get(position).week);
        // The icon and text colour are set on every bind, so a reused row never keeps a different
        // state.
        holder.groupItemIv.setVisibility(View.GONE);
        holder.groupItem.setTextColor(context.getResources().getColor(R.color.white));
        // Only the last row hides its divider. Both branches are needed because a recycled view
        // may come from the last position.
        if (position == getCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches a row's child views, stored as the row's tag.
     */
    static class ViewHolder {
        TextView groupItem;
        ImageView groupItemIv;
        View line;
    }
}
