/*
 * Drives the teacher report screen under Robolectric against the test server from ServerRun. Each
 * test looks up a teacher's member id over HTTP, then opens ReportAct with the extras the teacher
 * page would pass. The first test chooses a reason on a wheel dialog, types a description,
 * attaches one camera photo and one gallery photo, and submits. It then reads the newest report
 * the server stored and checks every field, including that both uploaded images decode to the
 * width they were written with. The second test starts the screen while the base URL points at a
 * closed port, so the reasons fail to load, and then checks the commit checks and the reload on
 * tap.
 */
package com.ixdator.beelink.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdator.beelink.R;
import com.ixdator.beelink.ServerRun;
import com.ixdator.beelink.base.constant.NetConstant;
import com.ixdator.beelink.base.widget.dialog.ChooseTimeDialog;
import com.ixdator.beelink.business.detail.view.ReportAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

import static com.ixdator.beelink.ServerRun.server;
import static com.ixdator.beelink.ServerRun.settle;
import static com.ixdator.beelink.ServerRun.settleUntil;
import static com.ixdator.beelink.ServerRun.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting a teacher: a reason, a description and photos, sent to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aTeacherIsReportedWithReasonDescriptionAndPhotos() throws IOException {
        // The user is logged in before the screen opens, so the screen's requests go out as this
        // seeded student.
        ServerRun.login("student@example.com", "123456");
        // Uploads name the device by its id, which a device always has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a1b7d3e4f60");
        // The id comes from the server's member search by name rather than a fixed value, so the
        // assertion on teacherid matches whatever id the seed gave James.
        String james = teacherId("James");
        ReportAct activity = start(ReportAct.class, reportTeacher(james));

        // The reasons come from the server; the first is chosen until the wheel picks another.
        TextView reason = activity.findViewById(R.id.choose_reason_tv);
        // No choice has been made yet, so this is the first reason the server returned,
        // preselected when the screen loaded.
        assertEquals("Spam or advertising", reason.getText().toString());
        reason.performClick();
        ChooseTimeDialog wheel = (ChooseTimeDialog) ShadowDialog.getLatestDialog();
        // Item 2 on the left wheel is the third reason, which the assertion after OK expects to be
        // "Fraud".
        wheel.getLeftPickerView().setCurrentItem(2);
        wheel.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        assertEquals("Fraud", reason.getText().toString());
        // nanoTime makes the text unique, so the check on the newest stored report cannot match a
        // report left by an earlier run.
        String description = "Asked me to pay outside the app " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.input_et)).setText(description);

        // A photo from the camera, once the camera is allowed.
        activity.findViewById(R.id.upload_iv1).performClick();
        // The top button of the two-item chooser takes the camera path; the asserts below rely on
        // it starting an image capture.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_top_btn).performClick();
        // The screen asks for the camera permission first; the test grants it on the application
        // and answers with the recorded request code so the activity's own handler matches the
        // request.
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivityForResult consumes the capture intent, so the later lookup finds
        // the gallery intent instead.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A real 300x100 JPEG is written at the file the screen named in EXTRA_OUTPUT, because a
        // capture result carries no image and the screen reads that file back.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), "jpg");
        // The result data is null, as for a capture that saved to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo shows only after work the test must let run, so it waits for slot 1's delete
        // icon instead of asserting at once.
        assertTrue(settleUntil(() -> activity.findViewById(R.id.del_iv1).getVisibility() == View.VISIBLE));

        // A photo from the gallery.
        activity.findViewById(R.id.upload_iv2).performClick();
        // The bottom button takes the gallery path, which the screen opens through a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_double_item_bottom_btn).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        File photo = picture(new File(activity.getCacheDir(), "gallery.png"), "png");
        // Unlike the camera, the gallery result names the picked file by its Uri in the returned
        // data.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(settleUntil(() -> activity.findViewById(R.id.del_iv2).getVisibility() == View.VISIBLE));
        // With two slots filled the third slot is offered and the fourth stays hidden, so slots
        // appear one at a time.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upload_iv3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.upload_iv4).getVisibility());

        activity.findViewById(R.id.commit_btn).performClick();
        // Lets the upload and the submit finish before checking the toast and the finish.
        settle();
        assertEquals("Thank you, your report has been sent", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The newest report is taken as the last of the list, the one this test just sent.
        List<JsonObject> reports = server().reports();
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals(description, report.get("desc").getAsString());
        assertEquals("Fraud", report.get("type").getAsString());
        // reportsType echoes the key_type "1" that reportTeacher passes.
        assertEquals("1", report.get("reportsType").getAsString());
        assertEquals(james, report.get("teacherid").getAsString());
        // img holds the uploaded URLs joined by commas; two photos give two entries, and each must
        // decode to the 300 pixel width picture wrote.
        String[] photos = report.get("img").getAsString().split(",");
        assertEquals(2, photos.length);
        for (String url : photos) {
            assertEquals(300, ImageIO.read(new URL(url)).getWidth());
        }
    }

    @Test
    public void aReportNeedsAReasonAndADescription() throws IOException {
        // The reasons cannot be loaded while the server is away.
        String base = server().baseUrl(), james = teacherId("James");
        ReportAct activity;
        try {
            // The property is swapped only while the screen is built and its first requests
            // settle, so only the reasons load fails; finally restores it even if setup throws.
            System.setProperty(NetConstant.KEY_BASE_URL, closedPort());
            activity = Robolectric.buildActivity(ReportAct.class, reportTeacher(james)).setup().get();
            settle();
        } finally {
            System.setProperty(NetConstant.KEY_BASE_URL, base);
        }
        TextView reason = activity.findViewById(R.id.choose_reason_tv);
        // The reasons never arrived, so nothing was preselected.
        assertEquals("", reason.getText().toString());
        activity.findViewById(R.id.commit_btn).performClick();
        // Both reason and description are empty here, yet the reason hint is the one shown, so the
        // reason is checked first.
        assertEquals(activity.getString(R.string.report_form_reason_hint), ShadowToast.getTextOfLatestToast());

        // Tapping the reason asks the server again.
        reason.performClick();
        // With the base URL restored, the tap's new request reaches the server and the first
        // reason is selected again.
        settle();
        assertEquals("Spam or advertising", reason.getText().toString());
        activity.findViewById(R.id.commit_btn).performClick();
        // The reason is now set, so the empty description is what blocks the commit and the screen
        // stays open.
        assertEquals(activity.getString(R.string.report_form_desc_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The extras the teacher page passes to the report screen. */
    private static Intent reportTeacher(String teacherId) {
        // key_type "1" marks the report as about a teacher, and key_member_id carries the reported
        // teacher's id.
        return new Intent().putExtra("key_title", RuntimeEnvironment.getApplication().getString(R.string.report_teacher))
                .putExtra("key_type", "1").putExtra("key_member_id", teacherId);
    }

    /** The address of a port where nothing listens. */
    private static String closedPort() throws IOException {
        // Port 0 lets the OS choose a free port; the socket closes at the end of the try block,
        // leaving nothing listening, so requests to the returned address are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static String teacherId(String name) throws IOException {
        // Returns memberid of the first match in data; with no match, get(0) on the empty array
        // throws.
        try (InputStreamReader in = new InputStreamReader(new URL(server().baseUrl() + "home/member?name=" + name).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("memberid").getAsString();
        }
    }

    /** A 300x100 picture in the given format, as a camera or the gallery leaves it. */
    private static File picture(File file, String format) throws IOException {
        // Every pixel gets the same colour, so the file decodes to a known 300x100 size whatever
        // format is used.
        BufferedImage image = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                image.setRGB(x, y, 0x3366cc);
            }
        }
        // The parent folder is created first because ImageIO.write does not create it, and the
        // camera output folder may not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, format, file);
        return file;
    }
}
