package com.ixdator.beelink.comment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.business.profile.view.EditPersonInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import static com.ixdator.beelink.ServerRun.settleUntil;
import static com.ixdator.beelink.ServerRun.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image picker's crop, as the profile screen asks for it for a new avatar. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {

    @Test
    public void aNewAvatarIsTheCentreSquareScaledTo500() throws IOException {
        ServerRun.login("mia@example.com", "123456");
        // Uploads name the device by its id, which a device always has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1b7d3e4f60");
        EditPersonInfoAct activity = start(EditPersonInfoAct.class, new Intent());
        activity.findViewById(R.id.avatar_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;

        // A wide picture: red, green and blue thirds; only the green middle is a centred square.
        BufferedImage wide = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                wide.setRGB(x, y, x < 100 ? 0xff0000 : x < 200 ? 0x00ff00 : 0x0000ff);
            }
        }
        File file = new File(activity.getCacheDir(), "wide.png");
        ImageIO.write(wide, "png", file);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String updated = activity.getString(R.string.avatar_update_success);
        assertTrue(settleUntil(() -> updated.equals(ShadowToast.getTextOfLatestToast())));

        BufferedImage avatar = ImageIO.read(new URL(PreferenceUtils.getPersonalInfo().img));
        assertEquals(500, avatar.getWidth());
        assertEquals(500, avatar.getHeight());
        for (int[] at : new int[][]{{3, 3}, {250, 250}, {496, 250}, {250, 496}}) {
            int rgb = avatar.getRGB(at[0], at[1]);
            assertTrue(Integer.toHexString(rgb), (rgb >> 8 & 0xff) > 200 && (rgb >> 16 & 0xff) < 60 && (rgb & 0xff) < 60);
        }
    }
}
