/*
 * Lets the user file a report: pick a reason loaded from the server, write a description, attach
 * up to four pictures, and submit everything through ReportPresenter. The title, report type,
 * member id and video id arrive as intent extras, and the last three are passed unchanged to the
 * commit call. Pictures come from the camera or gallery through ImagePicker and are uploaded as
 * soon as one is picked. Only the URLs the upload returns are kept, in uploadPaths, and
 * initUploadIv redraws the four slots from that list after every add or delete. The picker's
 * results arrive only because onActivityResult and onRequestPermissionsResult forward them to
 * imagePicker.
 */
package com.ixdator.beelink.business.detail.view;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.FileUtils;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.util.ViewUtils;
import com.ixdator.beelink.base.widget.dialog.ChooseTimeDialog;
import com.ixdator.beelink.base.widget.dialog.DoubleItemDialog;
import com.ixdator.beelink.business.detail.bean.ReportReasonBean;
import com.ixdator.beelink.business.detail.impl.IReport;
import com.ixdator.beelink.business.detail.presenter.ReportPresenter;
import com.ixdator.beelink.databinding.ActReportBinding;
import com.ixdator.beelink.videoupload.IUploadCompleteListener;
import com.ixdator.beelink.videoupload.UploadUtil;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;

public class ReportAct extends BaseActivity implements IReport, TextWatcher, View.OnClickListener {

    /**
     * Every other method reads its views from this binding, so it must be set before findView and
     * init run.
     */
    private ActReportBinding binding;
    /**
     * Parallel to uploadDelIvs: index i of both arrays is the same picture slot. Having four slots
     * caps the attachments at four.
     */
    private ImageView[] uploadIvs;
    private ImageView[] uploadDelIvs;
    private String title;
    /**
     * Built lazily on the first tap of the add slot and reused after that. Its two buttons are
     * routed to onClick.
     */
    private DoubleItemDialog dialog;
    private ImagePicker imagePicker;
    /**
     * Holds the uploaded picture URLs in slot order. The add slot appears only while the list has
     * fewer than four entries, so it grows only up to four through the UI.
     */
    private ArrayList<String> uploadPaths = new ArrayList<>();
    private ChooseTimeDialog reportReasonDialog;
    /**
     * Filled together with reasonStrs in onLoadReasonSuc. reasonStrs[i] is the name of
     * reportTypeList.get(i), so a wheel index is also a list index.
     */
    private ArrayList<ReportReasonBean> reportTypeList;
    private String[] reasonStrs;
    /**
     * Wheel index of the selected reason. It starts at 0 because onLoadReasonSuc preselects the
     * first reason.
     */
    private int curSelPos = 0;
    private ReportPresenter presenter;
    private String reportsType;
    private String teacherId;
    private String videoId;


    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_report);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void findView() {
        uploadIvs = new ImageView[4];
        uploadIvs[0] = binding.uploadIv1;
        uploadIvs[1] = binding.uploadIv2;
        uploadIvs[2] = binding.uploadIv3;
        uploadIvs[3] = binding.uploadIv4;

        uploadDelIvs = new ImageView[4];
        uploadDelIvs[0] = binding.delIv1;
        uploadDelIvs[1] = binding.delIv2;
        uploadDelIvs[2] = binding.delIv3;
        uploadDelIvs[3] = binding.delIv4;
    }

    @Override
    protected void init() {
        // getStringExtra returns null for an absent extra, and the three ids are forwarded to the
        // presenter as they are.
        title = getIntent().getStringExtra("key_title");
        reportsType = getIntent().getStringExtra("key_type");
        teacherId = getIntent().getStringExtra("key_member_id");
        videoId = getIntent().getStringExtra("key_video_id");

        initTitle(title);
        imagePicker = new ImagePicker();
        imagePicker.setTitle(Util.getString(R.string.please_choose_picture));
        imagePicker.setCropImage(false);

        bottomLine.setVisibility(View.VISIBLE);

        // With uploadPaths still empty, only the first slot is shown, as the add button.
        initUploadIv();

        binding.chooseReasonTv.setOnClickListener(view -> {
            ReportAct.this.chooseReason(view);
        });

        presenter = new ReportPresenter(this, this);
        // Reasons are requested right away, and chooseReason requests them again if this attempt
        // left the list empty.
        presenter.requestReportReason();

        binding.inputEt.addTextChangedListener(this);

        binding.commitBtn.setOnClickListener(view -> {
            ReportAct.this.commitReport(view);
        });

    }

    /**
     * The reason text and the description must both be non-empty, and each field's hint doubles as
     * its error toast. Pictures are optional, so uploadPaths may be empty. The reason is sent by
     * its displayed name.
     */
    private void commitReport(View view) {
        if (Util.isEmpty(binding.chooseReasonTv.getText().toString())) {
            SToast.showToast(binding.chooseReasonTv.getHint().toString());
            return;
        }

        if (Util.isEmpty(binding.inputEt.getText().toString())) {
            SToast.showToast(binding.inputEt.getHint().toString());
            return;
        }

        presenter.commitReport(true, uploadPaths,
            binding.chooseReasonTv.getText().toString(),
            reportsType,
            binding.inputEt.getText().toString(),
            teacherId,
            videoId);
    }

    /**
     * Example with two URLs: slots 0 and 1 show pictures with delete icons, slot 2 shows the add
     * icon, and slot 3 is hidden. With four URLs, all slots show pictures and there is no add
     * slot.
     */
    private void initUploadIv() {
        for (int i = 0; i < uploadIvs.length; i++) {
            boolean showAddIv = false;
            if (i < uploadPaths.size()) {
                GlideUtil.loadImg(uploadPaths.get(i), uploadIvs[i]);

                uploadDelIvs[i].setVisibility(View.VISIBLE);
                uploadIvs[i].setVisibility(View.VISIBLE);
            } else {
                if (i == uploadPaths.size()) {
                    showAddIv = true;
                    uploadIvs[i].setImageResource(R.mipmap.add_pic_icon);

                    uploadDelIvs[i].setVisibility(View.GONE);
                    uploadIvs[i].setVisibility(View.VISIBLE);
                } else {
                    uploadDelIvs[i].setVisibility(View.GONE);
                    uploadIvs[i].setVisibility(View.GONE);
                }
            }

            if (showAddIv) {
                uploadIvs[i].setOnClickListener(view -> {
                    if (dialog == null) {
                        dialog = new DoubleItemDialog(ReportAct.this, R.style.Theme_LoginWarmDialog);
                        dialog.setOnClickListener(ReportAct.this);
                        dialog.showDialog(Util.getString(R.string.upload_picture));
                    } else {
                        dialog.show();
                    }
                });
            } else {
                // Slots that hold a picture, or are hidden, lose the add listener left over from
                // an earlier redraw.
                uploadIvs[i].setOnClickListener(null);
            }

            // pos is captured for the lambda. Deleting removes that index and redraws, so later
            // pictures shift down one slot. The size check ignores a tap on a stale icon.
            int pos = i;
            uploadDelIvs[i].setOnClickListener(view -> {
                if (pos < uploadPaths.size()) {
                    uploadPaths.remove(pos);
                    initUploadIv();
                }
            });
        }
    }


    @Override
    public void onLoadReasonSuc(ArrayList<ReportReasonBean> list) {
        // When Util.isEmpty rejects the list, the fields stay unset and the next chooseReason tap
        // requests the reasons again.
        if (!Util.isEmpty(list)) {
            this.reportTypeList = list;
            binding.chooseReasonTv.setText(reportTypeList.get(0).name);
            reasonStrs = new String[reportTypeList.size()];
            for (int i = 0; i < reportTypeList.size(); i++) {
                reasonStrs[i] = reportTypeList.get(i).name;
            }
        }
    }

    @Override
    public void onLoadReasonFail() {
    }

    /**
     * A tap before the reasons have loaded only re-requests them, without showing a dialog. The
     * wheel takes its entries from reasonStrs when the dialog is first built.
     */
    private void chooseReason(View view) {
        if (Util.isEmpty(reportTypeList)) {
            presenter.requestReportReason();
            return;
        }

        if (reportReasonDialog == null) {
            reportReasonDialog = new ChooseTimeDialog(this);
            reportReasonDialog.setWheelCount(1);
            reportReasonDialog.setLeftAdapter(reasonStrs);
            reportReasonDialog.setLeftChangeListener(
                (wheel, oldValue, newValue) -> ReportAct.this.curSelPos = newValue);

            // The OK handler reads curSelPos, updated by the change listener, not its own position
            // argument; curSelPos starts at 0, matching the preselected first reason.
            reportReasonDialog.setOkBtnOnClickListener((v, value, position) -> {
                    binding.chooseReasonTv.setText(reportTypeList.get(curSelPos).name);
                    reportReasonDialog.dismiss();
                }
            );

            // showDialog is called only for the first display; after that the same dialog is shown
            // again with show.
            reportReasonDialog.showDialog();
        } else {
            reportReasonDialog.show();
        }
    }

    @Override
    public void onCommitReportSuc() {
        // A successful commit closes the screen.
        finish();
    }

    @Override
    public void onCommitReportFail() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence != null) {
            // Shows the current length over 200, for example 57 characters gives "57/200".
            binding.countTv.setText(charSequence.length() + "/200");
        } else {
            binding.countTv.setText("0/200");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker gets its camera and gallery results only through this forwarding.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The picked URI becomes a file path, a loading dialog covers the upload, and on success the
     * returned URL is appended and the slots redrawn. On failure the dialog is closed and the list
     * stays unchanged.
     */
    private void startCamera() {
        imagePicker.startCamera(this, new ImagePicker.Callback() {
            // 选择图片回调
            @Override
            public void onPickImage(Uri imageUri) {
                String path = FileUtils.getFilePathByUri(ReportAct.this, imageUri);
                ViewUtils.showLoadingDialog(ReportAct.this, true);
                UploadUtil.uploadPicture(path, new IUploadCompleteListener() {
                    @Override
                    public void onLoadPicSuc(String url) {
                        ViewUtils.dismissLoadingDialog(ReportAct.this);
                        uploadPaths.add(url);
                        initUploadIv();
                    }

                    @Override
                    public void onLoadPicFail() {
                        ViewUtils.dismissLoadingDialog(ReportAct.this);
                    }
                });
            }

            // 拍照或选择图片权限被拒绝
            @Override
            public void onPermissionDenied(int requestCode, String[] permissions,
                                           int[] grantResults) {
            }
        });
    }

    /**
     * Same flow as startCamera, with the image taken from the gallery instead.
     */
    public void startGallery() {
        imagePicker.startGallery(this, new ImagePicker.Callback() {
            // 选择图片回调
            @Override
            public void onPickImage(Uri imageUri) {
                String path = FileUtils.getFilePathByUri(ReportAct.this, imageUri);
                ViewUtils.showLoadingDialog(ReportAct.this, true);
                UploadUtil.uploadPicture(path, new IUploadCompleteListener() {

                    @Override
                    public void onLoadPicSuc(String url) {
                        ViewUtils.dismissLoadingDialog(ReportAct.this);
                        uploadPaths.add(url);
                        initUploadIv();
                    }

                    @Override
                    public void onLoadPicFail() {
                        ViewUtils.dismissLoadingDialog(ReportAct.this);
                    }
                });
            }

            // 拍照或选择图片权限被拒绝
            @Override
            public void onPermissionDenied(int requestCode, String[] permissions,
                                           int[] grantResults) {
            }
        });
    }


    /**
     * Handles the picture-source dialog: the top button opens the camera and the bottom one the
     * gallery, each after dismissing the dialog. Other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_double_item_top_btn:
                if (dialog != null) {
                    dialog.dismiss();
                }
                startCamera();
                break;
            case R.id.dialog_double_item_bottom_btn:
                if (dialog != null) {
                    dialog.dismiss();
                }
                startGallery();
                break;
        }
    }
}
