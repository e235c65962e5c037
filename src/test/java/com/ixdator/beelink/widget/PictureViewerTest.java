/*
 * Robolectric tests of the full-screen picture viewers ScanPicAct and ScanNetPicAct. Local
 * pictures are PNG files written to the cache folder. Server pictures are URLs under ServerRun's
 * server. The tests check the "position/count" title, deleting in edit mode, the result returned
 * on back or on close, and saving a shown picture to the download folder. Picture loading runs in
 * the background, so waitFor alternates looper frames with short real sleeps until a condition
 * holds.
 */
package com.ixdator.beelink.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.activity.ScanNetPicAct;
import com.ixdator.beelink.base.activity.ScanPicAct;
import com.ixdator.beelink.base.bean.PicBean;
import com.ixdator.beelink.base.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen picture viewers: local pictures (ScanPicAct) and server pictures (ScanNetPicAct). */
@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void deletingInEditModeDropsTheShownPictureAndReturnsTheRest() throws IOException {
        // Three real 64 by 48 PNG files, so the viewer has images it can decode.
        List<String> paths = Arrays.asList(png("a"), png("b"), png("c"));
        ArrayList<PicBean> pictures = new ArrayList<>(Arrays.asList(picture(paths.get(0)), picture(paths.get(1)), picture(paths.get(2))));
        // position 1 opens on the second picture; the title is one-based, so it reads "2/3".
        Intent intent = new Intent().putExtra("KEY_IMGLIST", pictures).putExtra("isEdit", true).putExtra("position", 1);
        ScanPicAct activity = ServerRun.start(ScanPicAct.class, intent);
        TextView title = activity.findViewById(R.id.title_tv);
        View delete = activity.findViewById(R.id.right_tv_btn2);
        assertEquals("2/3", title.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // After deleting b, index 1 now holds c, so the title stays at 2 but the count drops to 2.
        assertEquals("2/2", title.getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.scan_pic_main_vp)).getAdapter().getCount());

        activity.findViewById(R.id.back_btn).performClick();
        // Back returns RESULT_OK with the remaining list; only a and c are left, in order.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<PicBean> left = (List<PicBean>) shadowOf(activity).getResultIntent().getSerializableExtra("KEY_IMGLIST");
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), Arrays.asList(left.get(0).getPicUrl(), left.get(1).getPicUrl()));
    }

    @Test
    public void downloadSavesTheServerPictureInTheDownloadFolder() {
        String url = ServerRun.server().baseUrl() + "files/c-e57373.png";
        ArrayList<PicBean> pictures = new ArrayList<>(Arrays.asList(picture(url)));
        ScanPicAct activity = ServerRun.start(ScanPicAct.class, new Intent().putExtra("KEY_IMGLIST", pictures).putExtra("isDownload", true));
        File folder = FileUtils.getDir("download");
        // Counting the files before and after shows that the click saved exactly one new file.
        int before = folder.list().length;

        activity.findViewById(R.id.right_tv_btn2).performClick();
        // Saving runs in the background, so the test waits for the "Saved" toast before counting.
        assertTrue(waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, folder.list().length);
    }

    @Test
    public void serverPicturesShowAndDeletingTheLastClosesTheViewer() {
        String base = ServerRun.server().baseUrl() + "files/";
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(base + "c-e57373.png", base + "c-64b5f6.png"));
        ScanNetPicAct activity = ServerRun.start(ScanNetPicAct.class, new Intent().putStringArrayListExtra("KEY_IMGLIST", pictures).putExtra("isEdit", true));
        ViewPager pager = activity.findViewById(R.id.scan_pic_main_vp);
        // The first page's ImageView gets its drawable only once the server picture has loaded,
        // which gates the remaining checks.
        assertTrue(waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null));
        TextView title = activity.findViewById(R.id.title_tv);
        assertEquals("1/2", title.getText().toString());

        View delete = activity.findViewById(R.id.right_tv_btn2);
        delete.performClick();
        // Deleting the first of two leaves one, and the title becomes "1/1".
        assertEquals("1/1", title.getText().toString());
        delete.performClick();
        // Deleting the last picture finishes the viewer with RESULT_CANCELED, not with an empty
        // list.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Opened for editing without pictures, the delete button deletes nothing.
        ScanNetPicAct empty = ServerRun.start(ScanNetPicAct.class, new Intent().putExtra("isEdit", true));
        empty.findViewById(R.id.right_tv_btn2).performClick();
        // With no list the title stays empty after the delete click.
        assertEquals("", ((TextView) empty.findViewById(R.id.title_tv)).getText().toString());
    }

    private static PicBean picture(String path) {
        PicBean bean = new PicBean();
        bean.setPicUrl(path);
        return bean;
    }

    /**
     * The image is written through ImageIO with all pixels left at zero and returned by absolute
     * path; the same name overwrites the same file.
     */
    private static String png(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Runs frames and background work (picture loading) until the condition holds, at most ten seconds. */
    private static boolean waitFor(BooleanSupplier condition) {
        // At most 500 rounds; each round runs 16 ms of main-looper time and sleeps 20 ms of real
        // time, so background loading gets about ten seconds in all.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interrupt; the loop
                // itself carries on.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more after the loop, so a condition that becomes true in the last round
        // still passes.
        return condition.getAsBoolean();
    }
}
