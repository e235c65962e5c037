/*
 * Shows a swipeable full-screen pager of image strings passed in the launching intent, with a
 * "current/total" counter in the title bar and, in edit mode, a button that removes the current
 * image. init() reads the intent extras, builds the adapter only when the list is non-empty, and
 * registers this activity as click, page and animation listener. `position` is the shared cursor
 * that init(), onPageSelected() and delPic() keep in step with the pager. Each exit path sets a
 * result for the caller before the activity closes, with the list attached where the path allows
 * it.
 */
package com.ixdator.beelink.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.adapter.ScanNetAdapter;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.widget.HackyViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanNetPicAct extends BaseActivity implements OnClickListener,
        OnPageChangeListener, IOnClickListener, AnimationListener {
    /**
     * Index of the page shown; starts from the "position" extra (default 0) and then follows page
     * selections and deletions.
     */
    protected int position;
    private TextView titleTv;
    private ImageView backBtn;
    private TextView delBtn;

    private HackyViewPager vp;
    private RelativeLayout topLayout;

    /**
     * Fade-in and fade-out for the title bar, created in init() and told apart by identity in
     * onAnimationEnd().
     */
    private AlphaAnimation showAnim = null;
    private AlphaAnimation hideAnim = null;

    private ScanNetAdapter<String> adapter = null;
    private List<String> imgList;
    private boolean isEdit;

    @Override
    protected void setContentView() {
        setContentView(R.layout.scan_pic_main);
    }

    @Override
    protected void findView() {
        backBtn = this.findViewById(R.id.back_btn);
        delBtn = this.findViewById(R.id.right_tv_btn2);
        titleTv = this.findViewById(R.id.title_tv);
        vp = this.findViewById(R.id.scan_pic_main_vp);
        topLayout = this.findViewById(R.id.title_bar_root_layout);
        this.findViewById(R.id.bottom_line).setVisibility(View.GONE);
    }


    @Override
    protected void init() {
        // The title stays empty when there are no images, because the counter is only set below
        // for a non-empty list.
        titleTv.setText("");
        delBtn.setVisibility(View.INVISIBLE);

        imgList = this.getIntent().getStringArrayListExtra("KEY_IMGLIST");
        isEdit = this.getIntent().getBooleanExtra("isEdit", false);
        position = this.getIntent().getIntExtra("position", 0);
        showAnim = new AlphaAnimation(0, 1);
        hideAnim = new AlphaAnimation(1, 0);
        showAnim.setDuration(300);
        hideAnim.setDuration(300);

        showAnim.setInterpolator(new AccelerateInterpolator());
        hideAnim.setInterpolator(new AccelerateInterpolator());
        showAnim.setFillAfter(true);
        hideAnim.setFillAfter(true);
        hideAnim.setAnimationListener(this);
        showAnim.setAnimationListener(this);

        backBtn.setOnClickListener(this);
        delBtn.setOnClickListener(this);

        if (isEdit) {
            delBtn.setVisibility(View.VISIBLE);
        } else {
            delBtn.setVisibility(View.GONE);
        }
        if (imgList != null && imgList.size() > 0) {
            // The counter is 1-based, so position 2 in a list of 5 shows "3/5".
            titleTv.setText((position + 1) + "/" + imgList.size());
            adapter = new ScanNetAdapter<String>(imgList, true);
        }
        // adapter stays null for a null or empty list, which leaves the pager without an adapter.
        if (adapter != null) {
            adapter.setOnIClickListener(this);
            vp.setAdapter(adapter);
            vp.setCurrentItem(position);
        }
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                Intent result = new Intent();
                // The list goes back under "KEY_IMGLIST" only in edit mode, but RESULT_OK is sent
                // whenever a list was received.
                if (imgList != null) {
                    if (isEdit) {
                        result.putExtra("KEY_IMGLIST", (Serializable) imgList);
                    }
                    setResult(Activity.RESULT_OK, result);
                } else {
                    setResult(Activity.RESULT_CANCELED, result);
                }
                back();
                break;
            case R.id.right_tv_btn2:
                delPic();
                break;
        }
    }

    private void delPic() {
        // Without pictures no adapter was built, so there is nothing to delete.
        if (adapter == null) {
            return;
        }
        // Removes the item under the cursor; emptying the list ends the activity with
        // RESULT_CANCELED and the exit transition.
        if (imgList != null && imgList.size() > 0) {
            imgList.remove(position);
            if (imgList.size() <= 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.activity_exit_in_anim,
                        R.anim.activity_exit_out_anim);
            }
        }
        adapter.notifyDataSetChanged();
        // After deleting the last page the cursor steps back by one: with 3 images at position 2,
        // removal leaves a count of 2, so position becomes 1 and the title reads "2/2".
        if (position >= adapter.getCount()) {
            position--;
        }
        titleTv.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        if (imgList != null) {
            // The extra came from getStringArrayListExtra, so the list is an ArrayList and the
            // cast holds; unlike the back button, this path returns the list whether or not edit
            // mode is on.
            result.putStringArrayListExtra("KEY_IMGLIST", (ArrayList<String>) imgList);
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED, result);
        }
        finish();
        overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
    }

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the cursor in step with swipes so that delPic() removes the picture on screen.
        position = index;
        titleTv.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Fill-after only holds the final alpha, so visibility is set here to take a hidden bar
        // out of the layout and bring a shown one back.
        if (animation == hideAnim) {
            topLayout.setVisibility(View.GONE);
        } else if (animation == showAnim) {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onClick(View v, String bean, int position) {
        // A tap on a picture returns the whole list with RESULT_OK, closes the activity and then
        // fades the title bar in or out, depending on its current visibility.
        Intent result = new Intent();
        if (imgList != null) {
            result.putStringArrayListExtra("KEY_IMGLIST", (ArrayList<String>) imgList);
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED, result);
        }
        finish();
        overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
        if (topLayout.getVisibility() == View.VISIBLE) {
            topLayout.startAnimation(hideAnim);
        } else {
            topLayout.startAnimation(showAnim);
        }

    }

    @Override
    protected boolean isStatusBlackColor() {
        return false;
    }
}
