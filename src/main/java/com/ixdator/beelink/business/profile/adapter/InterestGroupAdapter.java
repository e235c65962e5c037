/*
 * Shows the names of a LanguageLevelBean list as rows of white text with a divider under every row
 * but the last. The rows have no selection state, and every row's icon is hidden. refresh swaps
 * the list and redraws.
 */
package com.ixdator.beelink.business.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdator.beelink.R;
import com.ixdator.beelink.business.profile.bean.LanguageLevelBean;

import java.util.List;

public class InterestGroupAdapter extends BaseAdapter {

    private List<LanguageLevelBean> list;
    private Context context;

    /**
     * list must be non-null, because getCount calls size() on it directly.
     */
    public InterestGroupAdapter(Context context, List<LanguageLevelBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refresh(List<LanguageLevelBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LanguageLevelBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its three child views in a holder stored as the
        // view's tag. A recycled row reads the holder back from that tag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.groupItem = (TextView) convertView.findViewById(R.id.groupItem);
            holder.groupItemIv = (ImageView) convertView.findViewById(R.id.groupItemIv);
            holder.line = convertView.findViewById(R.id.groupItemLine);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupItem.setText(list.get(position).name);
        // The icon, color and divider are set on every bind, so a recycled row never keeps state
        // from the row it showed before.
        holder.groupItemIv.setVisibility(View.GONE);
        holder.groupItem.setTextColor(context.getResources().getColor(R.color.white));
        // Comparing with getCount() - 1 hides the divider under the last row only.
        if(position == getCount() -1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView groupItem;
        ImageView groupItemIv;
        View line;
    }
}
