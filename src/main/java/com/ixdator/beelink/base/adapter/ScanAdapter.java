package com.ixdator.beelink.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdator.beelink.base.bean.PicBean;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.util.GlideUtil;

import java.util.List;

/**
 * One full-screen picture per page, from each PicBean's path or URL. The list is shown as it is,
 * so after the caller removes an item, notifyDataSetChanged rebuilds the pages.
 */
public class ScanAdapter<T extends PicBean> extends PagerAdapter {

    private final List<T> list;
    private final boolean clickable;
    private final Context context;
    private IOnClickListener listener;

    /**
     * @param clickable whether a tap on a picture is passed to the listener set by
     *                  setOnIClickListener (with the picture's path and position)
     */
    public ScanAdapter(List<T> list, boolean clickable, Context context) {
        this.list = list;
        this.clickable = clickable;
        this.context = context;
    }

    public void setOnIClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String path = list.get(position).getPicUrl();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtil.loadImg(path, imageView);
        if (clickable) {
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v, path, position);
                }
            });
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are not tracked by item, so every page is made again after a change of the list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
