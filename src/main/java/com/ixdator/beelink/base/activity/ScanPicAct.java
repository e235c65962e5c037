/*
 * Shows a swipeable full-screen pager of PicBean pictures passed as a serializable list in the
 * launching intent, with a white back icon and a "current/total" title counter. init() reads the
 * extras and sets up the right-hand title button: with "isDownload" it becomes an icon-only
 * download button marked by a tag, otherwise it is a delete button shown only in edit mode.
 * onClick() dispatches on that tag either to downloadPic(), which fetches the current picture's
 * URL through GlideUtil and saves the bitmap to a new file, or to delPic(), which removes the
 * current item. `position` is the shared cursor kept in step by init(), onPageSelected() and
 * delPic(). Each way out returns the list to the caller only in edit mode.
 */
package com.ixdator.beelink.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.ixdator.beelink.base.adapter.ScanAdapter;
import com.ixdator.beelink.base.bean.PicBean;
import com.ixdator.beelink.base.listener.IOnClickListener;
import com.ixdator.beelink.base.util.FileUtils;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.HackyViewPager;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ScanPicAct extends BaseActivity implements OnClickListener,
        OnPageChangeListener, IOnClickListener, AnimationListener {
    /**
     * Index of the page on screen; starts from the "position" extra (default 0) and follows swipes
     * and deletions.
     */
    protected int position;
    private TextView titleTv;
    private ImageView backBtn;
    private TextView delBtn;

    private HackyViewPager vp;
    private RelativeLayout topLayout;

    private AlphaAnimation showAnim = null;
    private AlphaAnimation hideAnim = null;

    private ScanAdapter<PicBean> adapter = null;
    private List<PicBean> imgList;
    private boolean isEdit;
    /**
     * When true, the right-hand title button downloads instead of deleting; read once in init().
     */
    private boolean isDownload;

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
        backBtn.setImageResource(R.mipmap.white_back_icon);
        titleTv.setTextColor(Color.WHITE);
        titleTv.setText("");
        // Default label for delete mode; it is cleared again below when the button becomes a
        // download button.
        delBtn.setText(Util.getString(R.string.delete));

        // The caller must put a Serializable List of PicBean under "KEY_IMGLIST"; the generic cast
        // is not checked at this point.
        imgList = (List<PicBean>) this.getIntent().getSerializableExtra("KEY_IMGLIST");
        isEdit = this.getIntent().getBooleanExtra("isEdit", false);
        position = this.getIntent().getIntExtra("position", 0);
        isDownload = this.getIntent().getBooleanExtra("isDownload", false);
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

        // The isDownload branch below turns the button into a download button; otherwise the
        // edit-mode choice made here stands.
        if (isEdit) {
            delBtn.setVisibility(View.VISIBLE);
        } else {
            delBtn.setVisibility(View.INVISIBLE);
        }
        if (isDownload) {
            delBtn.setVisibility(View.VISIBLE);
            // onClick() tests this tag to choose download over delete, and any non-null tag means
            // download.
            delBtn.setTag("download");
            delBtn.setText("");
            Drawable drawable = getResources().getDrawable(R.mipmap.download_icon);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // first: 19 by 17 dp converted to pixels.
            drawable.setBounds(0, 0, Util.dip2px(19), Util.dip2px(17));
            delBtn.setCompoundDrawables(null, null, drawable, null);
        } else if (!isEdit) {
            delBtn.setVisibility(View.INVISIBLE);
        }
        if (imgList != null && imgList.size() > 0) {
            // The counter is 1-based and the adapter is built only for a non-empty list; otherwise
            // the pager gets no adapter.
            titleTv.setText((position + 1) + "/" + imgList.size());
            adapter = new ScanAdapter<PicBean>(imgList, true, this);
        }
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
                // a tagged button was switched to download mode in init()
                if (v.getTag() == null) {
                    delPic();
                } else {
                    downloadPic();
                }

                break;
        }
    }

    private void downloadPic() {
        // Loads asynchronously the picture under the cursor at the time of the tap; both outcomes
        // are reported only by a toast.
        GlideUtil.loadPic(imgList.get(position).getPicUrl(), new GlideUtil.CallBack() {
            @Override
            public void onLoadingComplete(Bitmap loadedImage) {
                // The current time in milliseconds names the file, which gives each save a new
                // .jpg name in the "download" directory that FileUtils.getDir returns.
                File file = new File(FileUtils.getDir("download"), System.currentTimeMillis() + ".jpg");
                FileUtils.saveBmp(ScanPicAct.this, loadedImage, file);
                SToast.showToast(R.string.download_finish);
            }

            @Override
            public void onLoadFailed(Drawable errDrawable) {
                SToast.showToast(R.string.download_fail);
            }
        });
    }

    private void delPic() {
        // Without pictures no adapter was built, so there is nothing to delete.
        if (adapter == null) {
            return;
        }
        if (imgList != null && imgList.size() > 0) {
            // Removing the last remaining picture sets RESULT_CANCELED and finishes, with no
            // custom exit transition.
            imgList.remove(position);
            if (imgList.size() <= 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
        adapter.notifyDataSetChanged();
        // After deleting the last page the cursor steps back by one: with 4 images at position 3,
        // removal leaves a count of 3, so position becomes 2 and the title reads "3/3".
        if (position >= adapter.getCount()) {
            position--;
        }
        titleTv.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // The back key follows the same rule as the back button: the list is attached only in edit
        // mode, while RESULT_OK is sent whenever a list arrived.
        if (imgList != null) {
            if (isEdit) {
                result.putExtra("KEY_IMGLIST", (Serializable) imgList);
            }
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED, result);
        }
        finish();
    }

    @Override
    public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the cursor in step with swipes so that delete and download act on the picture on
        // screen.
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
        // A tap on a picture closes the activity with the same result rules as the back key, then
        // fades the title bar in or out, depending on its current visibility.
        Intent result = new Intent();
        if (imgList != null) {
            if (isEdit) {
                result.putExtra("KEY_IMGLIST", (Serializable) imgList);
            }
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED, result);
        }
        finish();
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
