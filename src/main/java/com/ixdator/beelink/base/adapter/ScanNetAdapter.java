package com.ixdator.beelink.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.util.GlideUtil;

import java.util.List;

/**
 * One full-screen picture per page, from each item's URL (its String value). The list is shown
 * as it is, so after the caller removes an item, notifyDataSetChanged rebuilds the pages.
 */
public class ScanNetAdapter<T> extends PagerAdapter {

    private final List<T> list;
    private final boolean clickable;
    private IOnClickListener listener;

    /**
     * @param clickable whether a tap on a picture is passed to the listener set by
     *                  setOnIClickListener (with the picture's URL and position)
     */
    public ScanNetAdapter(List<T> list, boolean clickable) {
        // The list is kept, not copied, so later changes by the caller show after
        // notifyDataSetChanged.
        this.list = list;
        this.clickable = clickable;
    }

    public void setOnIClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    /** The picture's URL: the item's String value. */
    protected String urlOf(T item) {
        return String.valueOf(item);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The URL and position are captured when the page is made. They stay correct because
        // getItemPosition makes every page rebuild after a change.
        String url = urlOf(list.get(position));
        ImageView imageView = new ImageView(container.getContext());
        // FIT_CENTER keeps the aspect ratio, leaving bars at the sides or at top and bottom.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtil.loadImg(url, imageView);
        if (clickable) {
            imageView.setOnClickListener(v -> {
                // The listener is read at tap time, so it may be set after the pages exist.
                if (listener != null) {
                    listener.onClick(v, url, position);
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
