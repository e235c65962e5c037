/*
 * Pages a list of drawable resource ids for a ViewPager, building each page in code as a
 * FrameLayout with the picture stretched to fill it. Pages are added to and removed from the
 * container directly. The page view is its own key object, which isViewFromObject compares by
 * identity. Only the page at the last index gets the start button.
 */
package com.ixdator.beelink.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.business.home.view.MainActivity;

import java.util.ArrayList;

/**
 * One full-screen picture per page. The last page has a button that opens the main page and
 * closes the guide.
 */
public class GuideAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Integer> list;

    public GuideAdapter(Context context, ArrayList<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(list.get(position));
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // For a one-item list the first page is also the last, so it carries the button.
        if (position == list.size() - 1) {
            TextView startBtn = new TextView(context);
            startBtn.setText(R.string.guide_start);
            startBtn.setTextColor(Color.WHITE);
            startBtn.setTextSize(16);
            startBtn.setGravity(Gravity.CENTER);
            startBtn.setBackgroundResource(R.drawable.green_round_bg);
            startBtn.setOnClickListener(v -> {
                context.startActivity(new Intent(context, MainActivity.class));
                // The guide finishes only when the context is an Activity; with another context it
                // stays behind the main page.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });
            // The button is 160 by 44 dp, centred horizontally and lifted 60 dp above the bottom,
            // with each size converted to pixels for this screen's density.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Util.dip2px(context, 160), Util.dip2px(context, 44));
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            lp.bottomMargin = Util.dip2px(context, 60);
            page.addView(startBtn, lp);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the FrameLayout that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
