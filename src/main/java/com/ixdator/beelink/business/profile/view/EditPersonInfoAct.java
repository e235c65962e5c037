/*
 * Shows the user's stored profile as a list of rows and lets each row be edited, mostly by opening
 * another screen with the current value in the Intent. init() reads the profile from
 * PreferenceUtils and runs again whenever an UpdatePersonalInfoEvent arrives, so any code that
 * saves new data and posts that event refreshes this page. The avatar is changed on this screen: a
 * click opens a two-button dialog, the camera or gallery picker crops a square image, UploadUtil
 * sends it, and the presenter saves the returned URL. After a successful save the presenter
 * reloads the profile, which is written back to preferences and broadcast as the same event, and
 * that event refills this page.
 */
package com.ixdator.beelink.business.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.BaseActivity;
import com.ixdator.beelink.base.util.FileUtils;
import com.ixdator.beelink.base.util.GlideUtil;
import com.ixdator.beelink.base.util.PreferenceUtils;
import com.ixdator.beelink.base.util.SToast;
import com.ixdator.beelink.base.util.Util;
import com.ixdator.beelink.base.widget.dialog.DoubleItemDialog;
import com.ixdator.beelink.business.profile.bean.PersonalInfoBean;
import com.ixdator.beelink.business.profile.event.UpdatePersonalInfoEvent;
import com.ixdator.beelink.business.profile.impl.IPersonalInfoUpdate;
import com.ixdator.beelink.business.profile.presenter.PersonalInfoUpdatePresenter;
import com.ixdator.beelink.databinding.ActEditPersonInfoBinding;
import com.ixdator.beelink.videoupload.IUploadCompleteListener;
import com.ixdator.beelink.videoupload.UploadUtil;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善信息页
 */
public class EditPersonInfoAct extends BaseActivity implements View.OnClickListener, IPersonalInfoUpdate {

    /**
     * Data-binding handle for the layout, created in setContentView; every method that touches
     * views relies on that step having run first.
     */
    private ActEditPersonInfoBinding binding;

    /**
     * Picker used by both startCamera and startGallery; init() replaces it with a new instance
     * each time it runs, and the two result overrides forward to whichever instance is current.
     */
    private ImagePicker imagePicker;

    /**
     * Presenter that saves the avatar URL and reloads the profile; its results arrive through the
     * IPersonalInfoUpdate methods at the end of the class.
     */
    private PersonalInfoUpdatePresenter presenter;

    /**
     * Avatar source dialog, built on the first avatar click and reused after that.
     */
    private DoubleItemDialog dialog;

    /**
     * Local copy of the stored profile: the rows are filled from it, the chooser screens get their
     * coded values from it, and a failed upload restores the avatar from its img.
     */
    private PersonalInfoBean personalInfoBean;

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this,R.layout.act_edit_person_info);
        // Registration happens here with the layout and is undone in onDestroy; without the
        // unregister the bus would keep delivering to, and holding, the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonalInfo(UpdatePersonalInfoEvent event){
        // Preferences are read again rather than data taken from the event, so the event only
        // signals that stored data changed; re-running init() refills every row and also rebuilds
        // the presenter and picker.
        if(event != null){
            personalInfoBean = PreferenceUtils.getPersonalInfo();
            init();
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void init() {
        initTitle(R.string.improve_information);
        personalInfoBean = PreferenceUtils.getPersonalInfo();
        presenter = new PersonalInfoUpdatePresenter(this,this);
        imagePicker = new ImagePicker();
        imagePicker.setTitle(Util.getString(R.string.set_avatar));
        imagePicker.setCropImage(true);
        bottomLine.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(personalInfoBean.img,binding.avatarIv);
        binding.nameTv.setText(personalInfoBean.name);

        binding.fromCountryItem.titleTv.setText(Util.getString(R.string.from_country));
        binding.fromCountryItem.descTv.setText(personalInfoBean.country);
        binding.residenceItem.titleTv.setText(Util.getString(R.string.residence));
        binding.residenceItem.descTv.setText(personalInfoBean.live);
        binding.timeZoneItem.titleTv.setText(Util.getString(R.string.time_zone));
        binding.timeZoneItem.descTv.setText(personalInfoBean.zoneStr);
        // A stored birthday longer than 10 characters shows only its first 10 characters.
        binding.birthdayItem.titleTv.setText(Util.getString(R.string.birthday));
        // A birthday not set yet, or shorter than a date, is shown as it is.
        binding.birthdayItem.descTv.setText(personalInfoBean.birthday == null || personalInfoBean.birthday.length() < 10 ? personalInfoBean.birthday : personalInfoBean.birthday.substring(0,10));
        binding.motherLanguageItem.titleTv.setText(Util.getString(R.string.mother_language));
        binding.motherLanguageItem.descTv.setText(personalInfoBean.mtongue);
        binding.interestItem.titleTv.setText(Util.getString(R.string.interest_point));
        binding.interestItem.descTv.setText(personalInfoBean.interest);
        // The divider is hidden on the interest, email and more-language rows only.
        binding.interestItem.bottomLine.setVisibility(View.GONE);

        binding.currencyItem.titleTv.setText(Util.getString(R.string.currency));
        binding.currencyItem.descTv.setText(personalInfoBean.currency);
        binding.mobileItem.titleTv.setText(Util.getString(R.string.mobile));
        binding.mobileItem.descTv.setText(personalInfoBean.mobile);
        binding.passwordItem.titleTv.setText(Util.getString(R.string.password));
        // The password is masked, and the length filter is set before setText because TextView
        // applies its filters to text set in code as well, so a 14-character stored password is
        // shown as 10 masked characters.
        binding.passwordItem.descTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.passwordItem.descTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.passwordItem.descTv.setText(personalInfoBean.password);
        binding.emailItem.titleTv.setText(Util.getString(R.string.email));
        binding.emailItem.descTv.setText(personalInfoBean.email);
        binding.emailItem.bottomLine.setVisibility(View.GONE);
        binding.moreLanguageItem.titleTv.setText(Util.getString(R.string.more_language));
        binding.moreLanguageItem.descTv.setText(personalInfoBean.language);
        binding.moreLanguageItem.bottomLine.setVisibility(View.GONE);

        // Each row is opened with startActivity, not for a result, so saved changes reach this
        // page through the UpdatePersonalInfoEvent subscription.
        binding.nameTv.setOnClickListener(view -> updateNickName(view));
        binding.fromCountryItem.getRoot().setOnClickListener(this::chooseCountry);
        binding.residenceItem.getRoot().setOnClickListener(this::updateResidence);
        binding.timeZoneItem.getRoot().setOnClickListener(this::chooseTimeZone);
        binding.birthdayItem.getRoot().setOnClickListener(this::updateBirthday);
        binding.interestItem.getRoot().setOnClickListener(this::chooseInterest);
        binding.currencyItem.getRoot().setOnClickListener(this::chooseCurrency);
        binding.emailItem.getRoot().setOnClickListener(this::updateEmail);
        binding.motherLanguageItem.getRoot().setOnClickListener(this::updateMotherLanguage);
        binding.moreLanguageItem.getRoot().setOnClickListener(this::chooseMoreLanguage);
        binding.passwordItem.getRoot().setOnClickListener(this::updatePassword);
        binding.mobileItem.getRoot().setOnClickListener(this::updatePhoneNumber);

        // The avatar uses the activity's own onClick, which the dialog buttons share, so onClick
        // tells them apart by view.
        binding.avatarIv.setOnClickListener(this);
    }

    /**
     * Same editor screen as name, email and residence; key_key carries the field name, here
     * "mtongue", in the same style as the "img" key passed to presenter.updatePersonalInfo.
     */
    private void updateMotherLanguage(View view) {
        Intent intent = new Intent(this, SetNickNameAct.class);
        intent.putExtra("key_title",Util.getString(R.string.mother_language));
        intent.putExtra("key_value",binding.motherLanguageItem.descTv.getText().toString());
        intent.putExtra("key_key","mtongue");
        startActivity(intent);
    }

    /**
     * The language, currency and time-zone choosers get the stored coded value (languageValue,
     * currencyValue, zoneid) rather than the text shown in the row.
     */
    private void chooseMoreLanguage(View view) {
        startActivity(new Intent(this,ChooseLanguageAct.class).putExtra("key_value",personalInfoBean.languageValue));
    }

    private void chooseCurrency(View view) {
        startActivity(new Intent(this,ChooseCurrencyAct.class).putExtra("key_value",personalInfoBean.currencyValue));
    }

    /**
     * The interest chooser is opened without any current value.
     */
    private void chooseInterest(View view) {
        startActivity(new Intent(this,ChooseInterestAct.class));
    }

    private void chooseTimeZone(View view) {
        startActivity(new Intent(this,ChooseTimeZoneAct.class).putExtra("key_value",personalInfoBean.zoneid));
    }

    private void updateResidence(View view) {
        Intent intent = new Intent(this, SetNickNameAct.class);
        intent.putExtra("key_title",Util.getString(R.string.residence));
        intent.putExtra("key_value",binding.residenceItem.descTv.getText().toString());
        intent.putExtra("key_key","live");
        startActivity(intent);
    }

    /**
     * Passes the row text, so the chooser sees at most the first 10 characters of the stored
     * birthday.
     */
    private void updateBirthday(View view) {
        startActivity(new Intent(this,ChooseBirthdayAct.class).putExtra("key_value",binding.birthdayItem.descTv.getText().toString()));
    }

    /**
     * Both the password and phone-number screens receive the mobile number as key_value, not the
     * password.
     */
    private void updatePassword(View view) {
        Intent intent = new Intent(this, UpdatePasswordAct.class);
        intent.putExtra("key_title",Util.getString(R.string.update_password));
        intent.putExtra("key_value",binding.mobileItem.descTv.getText().toString());
        startActivity(intent);
    }

    private void updatePhoneNumber(View view) {
        Intent intent = new Intent(this, UpdatePhoneNumberPreAct.class);
        intent.putExtra("key_title",Util.getString(R.string.update_phone_number));
        intent.putExtra("key_value",binding.mobileItem.descTv.getText().toString());
        startActivity(intent);
    }

    /**
     * Unlike the coded values given to the other choosers, the country screen gets the country
     * text as shown.
     */
    private void chooseCountry(View view) {
        Intent intent = new Intent(this, ChooseCountryAct.class);
        intent.putExtra("key_value",binding.fromCountryItem.descTv.getText().toString());
        startActivity(intent);
    }

    /**
     * 修改昵称
     * @param view
     */
    private void updateNickName(View view) {
        // key_key "name" tells the shared editor which profile field it is changing.
        Intent intent = new Intent(this, SetNickNameAct.class);
        intent.putExtra("key_title",Util.getString(R.string.set_name));
        intent.putExtra("key_value",binding.nameTv.getText().toString());
        intent.putExtra("key_key","name");
        startActivity(intent);
    }

    /**
     * 修改邮箱
     */
    private void updateEmail(View view) {
        // Reuses the same editor with key_key "email".
        Intent intent = new Intent(this, SetNickNameAct.class);
        intent.putExtra("key_title",Util.getString(R.string.set_email));
        intent.putExtra("key_value",binding.emailItem.descTv.getText().toString());
        intent.putExtra("key_key","email");
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets camera, gallery and crop results only through this call, and these
        // results drive its Callback methods.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the picker the same way, for the permissions it asks
        // for.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The camera and gallery flows differ only in the start call, so a change to one callback
     * should be made in the other as well.
     */
    private void startCamera(){
        imagePicker.startCamera(this, new ImagePicker.Callback() {
            // Nothing happens on pick because cropping is enabled in init, and the image is
            // handled once the crop finishes.
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                // 已经裁剪
                String path = FileUtils.getFilePathByUri(EditPersonInfoAct.this,imageUri);
                // The local file is shown at once as a preview; on success it is replaced by the
                // uploaded URL, and on failure by the stored avatar.
                GlideUtil.loadImg(path,binding.avatarIv);
                UploadUtil.uploadPicture(path,new IUploadCompleteListener(){

                    @Override
                    public void onLoadPicSuc(String url) {
                        GlideUtil.loadImg(url,binding.avatarIv);
                        // Only the "img" field is saved here; success leads to onUpdateSuc, which
                        // reloads the whole profile.
                        presenter.updatePersonalInfo("img",url);
                    }

                    @Override
                    public void onLoadPicFail() {
                        // Nothing was saved, so the avatar goes back to the stored one.
                        GlideUtil.loadImg(personalInfoBean.img,binding.avatarIv);
                    }
                });
            }

            // 自定义配置
            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                // The crop is a fixed 1:1 square with single-touch handling and no guidelines, and
                // the output is requested at 500 by 500 pixels.
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(500,500)
                        .setAspectRatio(1,1)
                ;
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }

    /**
     * 打开相册
     */
    public void startGallery() {
        // Same flow as startCamera, starting from the gallery instead of the camera.
        imagePicker.startGallery(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {

            }

            @Override
            public void onCropImage(Uri imageUri) {
                // 已经裁剪
                String path = FileUtils.getFilePathByUri(EditPersonInfoAct.this,imageUri);
                GlideUtil.loadImg(path,binding.avatarIv);
                UploadUtil.uploadPicture(path,new IUploadCompleteListener(){

                    @Override
                    public void onLoadPicSuc(String url) {
                        GlideUtil.loadImg(url,binding.avatarIv);
                        presenter.updatePersonalInfo("img",url);
                    }

                    @Override
                    public void onLoadPicFail() {
                        // Nothing was saved, so the avatar goes back to the stored one.
                        GlideUtil.loadImg(personalInfoBean.img,binding.avatarIv);
                    }
                });
            }

            // 自定义配置
            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(500,500)
                        .setAspectRatio(1,1)
                ;
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The dialog's two buttons and the avatar share this listener; the dialog is dismissed
        // before a picker starts so it does not stay on screen.
        switch (view.getId()){
            case R.id.dialog_double_item_bottom_btn:
                if(dialog != null)
                    dialog.dismiss();
                startGallery();
                break;
            case R.id.dialog_double_item_top_btn:
                if(dialog != null)
                    dialog.dismiss();
                startCamera();
                break;
            default:
                // The dialog is built once, with this activity as its listener, and shown with
                // showDialog(); later clicks call show() on the same instance.
                if(view == binding.avatarIv){
                    if(dialog == null){
                        dialog = new DoubleItemDialog(this, R.style.Theme_LoginWarmDialog);
                        dialog.setOnClickListener(this);
                        dialog.showDialog();
                    }else{
                        dialog.show();
                    }
                }
        }
    }

    @Override
    public void onUpdateSuc() {
        // The save callback carries no data, so the profile is fetched again, and the resulting
        // onLoadPersonalInfoSuc refreshes this page.
        presenter.requestPersonalInfo(false);
    }

    @Override
    public void onUpdateFail() {

    }

    @Override
    public void onLoadPersonalInfoSuc(PersonalInfoBean data) {
        // Saving must come before posting: the event makes updatePersonalInfo re-read preferences,
        // so posting first would refill the rows with the old data.
        PreferenceUtils.setPersonalInfo(data);
        EventBus.getDefault().post(new UpdatePersonalInfoEvent());
        // The message names the avatar because this screen starts a save only for "img".
        SToast.showToast(R.string.avatar_update_success);
    }

    @Override
    public void onLoadPersonalInfoFail() {

    }


}
