/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views. getDataBinder first turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and builds a binding only when that
 * tag equals the exact string expected for that layout; a missing or different tag throws, and an
 * unknown resource id yields null. getLayoutId runs the other way, turning a tag string back into
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry table in
 * InnerBrLookup. Every table is static, filled once by a static initializer, and never changed
 * afterwards.
 */
package com.ixdator.beelink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdator.beelink.databinding.ActAboutBindingImpl;
import com.ixdator.beelink.databinding.ActAllCommentListBindingImpl;
import com.ixdator.beelink.databinding.ActCalendarBindingImpl;
import com.ixdator.beelink.databinding.ActChooseBirthday2BindingImpl;
import com.ixdator.beelink.databinding.ActChooseBirthdayBindingImpl;
import com.ixdator.beelink.databinding.ActChooseCountryBindingImpl;
import com.ixdator.beelink.databinding.ActChooseCurrencyBindingImpl;
import com.ixdator.beelink.databinding.ActChooseInterestBindingImpl;
import com.ixdator.beelink.databinding.ActCommentListBindingImpl;
import com.ixdator.beelink.databinding.ActEditPersonInfoBindingImpl;
import com.ixdator.beelink.databinding.ActFeedbackBindingImpl;
import com.ixdator.beelink.databinding.ActForgetPasswordBindingImpl;
import com.ixdator.beelink.databinding.ActLoginBindingImpl;
import com.ixdator.beelink.databinding.ActMyOrderBindingImpl;
import com.ixdator.beelink.databinding.ActMySubscribeBindingImpl;
import com.ixdator.beelink.databinding.ActOrderCourseBindingImpl;
import com.ixdator.beelink.databinding.ActRegistBindingImpl;
import com.ixdator.beelink.databinding.ActRegistDetailBindingImpl;
import com.ixdator.beelink.databinding.ActRegistPasswordBindingImpl;
import com.ixdator.beelink.databinding.ActReportBindingImpl;
import com.ixdator.beelink.databinding.ActResetPasswordBindingImpl;
import com.ixdator.beelink.databinding.ActSearchBindingImpl;
import com.ixdator.beelink.databinding.ActSetNameBindingImpl;
import com.ixdator.beelink.databinding.ActTeacherDetailBindingImpl;
import com.ixdator.beelink.databinding.ActUpdatePasswordBindingImpl;
import com.ixdator.beelink.databinding.ActUpdatePhoneNumberBindingImpl;
import com.ixdator.beelink.databinding.ActUpdatePhoneNumberPreBindingImpl;
import com.ixdator.beelink.databinding.ActVerifyCodeBindingImpl;
import com.ixdator.beelink.databinding.ActVideoDetailBindingImpl;
import com.ixdator.beelink.databinding.ActWebBindingImpl;
import com.ixdator.beelink.databinding.ActivityGuideBindingImpl;
import com.ixdator.beelink.databinding.ActivityMainBindingImpl;
import com.ixdator.beelink.databinding.ActivityShareBindingImpl;
import com.ixdator.beelink.databinding.ActivitySplashBindingImpl;
import com.ixdator.beelink.databinding.CalendarLongItemBindingImpl;
import com.ixdator.beelink.databinding.CalendarNormalItemBindingImpl;
import com.ixdator.beelink.databinding.CalendarRowHeaderBindingImpl;
import com.ixdator.beelink.databinding.CalendarTableHeaderBindingImpl;
import com.ixdator.beelink.databinding.CircleTeacherItemBindingImpl;
import com.ixdator.beelink.databinding.CommentCardItemBindingImpl;
import com.ixdator.beelink.databinding.CommentFooterItemBindingImpl;
import com.ixdator.beelink.databinding.CommentListHeaderItemBindingImpl;
import com.ixdator.beelink.databinding.CommentListItemBindingImpl;
import com.ixdator.beelink.databinding.CountryItemBindingImpl;
import com.ixdator.beelink.databinding.DialogMyRankGreenLineItemBindingImpl;
import com.ixdator.beelink.databinding.DialogMyRankItemBindingImpl;
import com.ixdator.beelink.databinding.DialogMyRankMineItemBindingImpl;
import com.ixdator.beelink.databinding.FragHomeBindingImpl;
import com.ixdator.beelink.databinding.FragHomeSubscribeBindingImpl;
import com.ixdator.beelink.databinding.FragLiveBindingImpl;
import com.ixdator.beelink.databinding.FragProfileBindingImpl;
import com.ixdator.beelink.databinding.FragSearchBindingImpl;
import com.ixdator.beelink.databinding.HomeItemTitleBindingImpl;
import com.ixdator.beelink.databinding.HomeLiveCardItemBindingImpl;
import com.ixdator.beelink.databinding.HomeLiveItemBindingImpl;
import com.ixdator.beelink.databinding.HomeVideoItemBindingImpl;
import com.ixdator.beelink.databinding.ItemImproveInfo62dpBindingImpl;
import com.ixdator.beelink.databinding.ItemImproveInfoBindingImpl;
import com.ixdator.beelink.databinding.LayoutShareItemBindingImpl;
import com.ixdator.beelink.databinding.OrderCourseHeaderBindingImpl;
import com.ixdator.beelink.databinding.ScanPicMainBindingImpl;
import com.ixdator.beelink.databinding.SearchLiveCardAdItemBindingImpl;
import com.ixdator.beelink.databinding.SearchLiveCardItemBindingImpl;
import com.ixdator.beelink.databinding.SearchTeacherItemBindingImpl;
import com.ixdator.beelink.databinding.SubscribeCardItemBindingImpl;
import com.ixdator.beelink.databinding.TeacherDetailHeaderBindingImpl;
import com.ixdator.beelink.databinding.TeacherDetailHeaderCommentCardItemBindingImpl;
import com.ixdator.beelink.databinding.TeacherDetailHeaderLiveCardItemBindingImpl;
import com.ixdator.beelink.databinding.TitleBarBindingImpl;
import com.ixdator.beelink.databinding.VideoDetailHeaderBindingImpl;
import com.ixdator.beelink.databinding.WillsayItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own: every lookup reads the static tables below, so any number
 * of instances behave alike. Both getDataBinder overloads return null rather than throw for a
 * resource id missing from INTERNAL_LAYOUT_ID_LOOKUP. They throw only when the id is known but the
 * view's tag is absent or, in the single-view overload, wrong.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 71 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
     * key it does not hold, so 0 has to stay free. If it did not, the "greater than 0" tests in
     * getDataBinder could not tell a known layout from an unknown one.
     */
    private static final int LAYOUT_ACTABOUT = 1;

    private static final int LAYOUT_ACTALLCOMMENTLIST = 2;

    private static final int LAYOUT_ACTCALENDAR = 3;

    /**
     * This number and the next one belong to two separate layouts, act_choose_birthday and
     * act_choose_birthday2. Each has its own case, tag and binding class in getDataBinder, so
     * neither number may be reused for the other.
     */
    private static final int LAYOUT_ACTCHOOSEBIRTHDAY = 4;

    private static final int LAYOUT_ACTCHOOSEBIRTHDAY2 = 5;

    private static final int LAYOUT_ACTCHOOSECOUNTRY = 6;

    private static final int LAYOUT_ACTCHOOSECURRENCY = 7;

    private static final int LAYOUT_ACTCHOOSEINTEREST = 8;

    private static final int LAYOUT_ACTCOMMENTLIST = 9;

    private static final int LAYOUT_ACTEDITPERSONINFO = 10;

    private static final int LAYOUT_ACTFEEDBACK = 11;

    private static final int LAYOUT_ACTFORGETPASSWORD = 12;

    private static final int LAYOUT_ACTLOGIN = 13;

    private static final int LAYOUT_ACTMYORDER = 14;

    private static final int LAYOUT_ACTMYSUBSCRIBE = 15;

    private static final int LAYOUT_ACTORDERCOURSE = 16;

    private static final int LAYOUT_ACTREGIST = 17;

    private static final int LAYOUT_ACTREGISTDETAIL = 18;

    private static final int LAYOUT_ACTREGISTPASSWORD = 19;

    private static final int LAYOUT_ACTREPORT = 20;

    private static final int LAYOUT_ACTRESETPASSWORD = 21;

    private static final int LAYOUT_ACTSEARCH = 22;

    private static final int LAYOUT_ACTSETNAME = 23;

    private static final int LAYOUT_ACTTEACHERDETAIL = 24;

    private static final int LAYOUT_ACTUPDATEPASSWORD = 25;

    private static final int LAYOUT_ACTUPDATEPHONENUMBER = 26;

    private static final int LAYOUT_ACTUPDATEPHONENUMBERPRE = 27;

    private static final int LAYOUT_ACTVERIFYCODE = 28;

    private static final int LAYOUT_ACTVIDEODETAIL = 29;

    private static final int LAYOUT_ACTWEB = 30;

    /**
     * The numbers follow the alphabetical order of the layout names, which is why activity_guide
     * (31) follows act_web (30). Apart from being unique and positive, the value of a local id has
     * no effect on lookups.
     */
    private static final int LAYOUT_ACTIVITYGUIDE = 31;

    private static final int LAYOUT_ACTIVITYMAIN = 32;

    private static final int LAYOUT_ACTIVITYSHARE = 33;

    private static final int LAYOUT_ACTIVITYSPLASH = 34;

    private static final int LAYOUT_CALENDARLONGITEM = 35;

    private static final int LAYOUT_CALENDARNORMALITEM = 36;

    private static final int LAYOUT_CALENDARROWHEADER = 37;

    private static final int LAYOUT_CALENDARTABLEHEADER = 38;

    private static final int LAYOUT_CIRCLETEACHERITEM = 39;

    private static final int LAYOUT_COMMENTCARDITEM = 40;

    private static final int LAYOUT_COMMENTFOOTERITEM = 41;

    private static final int LAYOUT_COMMENTLISTHEADERITEM = 42;

    private static final int LAYOUT_COMMENTLISTITEM = 43;

    private static final int LAYOUT_COUNTRYITEM = 44;

    private static final int LAYOUT_DIALOGMYRANKGREENLINEITEM = 45;

    private static final int LAYOUT_DIALOGMYRANKITEM = 46;

    private static final int LAYOUT_DIALOGMYRANKMINEITEM = 47;

    /**
     * Local ids 1 to 47 are handled by the first switch in getDataBinder and 48 to 71 by the
     * second. A new constant needs a case in one of them. Without one, its id passes both tag
     * checks, matches nothing, and the method ends in null.
     */
    private static final int LAYOUT_FRAGHOME = 48;

    private static final int LAYOUT_FRAGHOMESUBSCRIBE = 49;

    private static final int LAYOUT_FRAGLIVE = 50;

    private static final int LAYOUT_FRAGPROFILE = 51;

    private static final int LAYOUT_FRAGSEARCH = 52;

    private static final int LAYOUT_HOMEITEMTITLE = 53;

    private static final int LAYOUT_HOMELIVECARDITEM = 54;

    private static final int LAYOUT_HOMELIVEITEM = 55;

    private static final int LAYOUT_HOMEVIDEOITEM = 56;

    private static final int LAYOUT_ITEMIMPROVEINFO = 57;

    /**
     * Kept apart from LAYOUT_ITEMIMPROVEINFO because item_improve_info_62dp is a separate layout
     * resource. It has its own tag string and its own binding class.
     */
    private static final int LAYOUT_ITEMIMPROVEINFO62DP = 58;

    private static final int LAYOUT_LAYOUTSHAREITEM = 59;

    private static final int LAYOUT_ORDERCOURSEHEADER = 60;

    private static final int LAYOUT_SCANPICMAIN = 61;

    private static final int LAYOUT_SEARCHLIVECARDADITEM = 62;

    private static final int LAYOUT_SEARCHLIVECARDITEM = 63;

    private static final int LAYOUT_SEARCHTEACHERITEM = 64;

    private static final int LAYOUT_SUBSCRIBECARDITEM = 65;

    private static final int LAYOUT_TEACHERDETAILHEADER = 66;

    private static final int LAYOUT_TEACHERDETAILHEADERCOMMENTCARDITEM = 67;

    private static final int LAYOUT_TEACHERDETAILHEADERLIVECARDITEM = 68;

    private static final int LAYOUT_TITLEBAR = 69;

    private static final int LAYOUT_VIDEODETAILHEADER = 70;

    /**
     * The highest local id, 71, equals the entry count of INTERNAL_LAYOUT_ID_LOOKUP and of
     * InnerLayoutIdLookup. Each table holds exactly one entry per constant.
     */
    private static final int LAYOUT_WILLSAYITEM = 71;

    /**
     * Keyed by R.layout resource id, valued by the local constants above. The initial capacity of
     * 71 matches the number of puts in the static block, so filling it does not make the backing
     * arrays grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

    static {
        // The static block runs once when the class is initialized, before any method of this
        // class can run, so getDataBinder never reads a half-filled table. Each put pairs one
        // resource with one local id. A second put with the same resource id would replace the
        // first rather than add an entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about, LAYOUT_ACTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_all_comment_list, LAYOUT_ACTALLCOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_calendar, LAYOUT_ACTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_birthday, LAYOUT_ACTCHOOSEBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_birthday2, LAYOUT_ACTCHOOSEBIRTHDAY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_country, LAYOUT_ACTCHOOSECOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_currency, LAYOUT_ACTCHOOSECURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_choose_interest, LAYOUT_ACTCHOOSEINTEREST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_comment_list, LAYOUT_ACTCOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_edit_person_info, LAYOUT_ACTEDITPERSONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_feedback, LAYOUT_ACTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_forget_password, LAYOUT_ACTFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_order, LAYOUT_ACTMYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_my_subscribe, LAYOUT_ACTMYSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_course, LAYOUT_ACTORDERCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_regist, LAYOUT_ACTREGIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_regist_detail, LAYOUT_ACTREGISTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_regist_password, LAYOUT_ACTREGISTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_report, LAYOUT_ACTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_reset_password, LAYOUT_ACTRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_search, LAYOUT_ACTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_set_name, LAYOUT_ACTSETNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_teacher_detail, LAYOUT_ACTTEACHERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_update_password, LAYOUT_ACTUPDATEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_update_phone_number, LAYOUT_ACTUPDATEPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_update_phone_number_pre, LAYOUT_ACTUPDATEPHONENUMBERPRE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_verify_code, LAYOUT_ACTVERIFYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video_detail, LAYOUT_ACTVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web, LAYOUT_ACTWEB);
        // The activity_ layouts are stored the same way as the act_ ones. Only the resource id and
        // local number matter to the lookup, not the name prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_long_item, LAYOUT_CALENDARLONGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_normal_item, LAYOUT_CALENDARNORMALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_row_header, LAYOUT_CALENDARROWHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_table_header, LAYOUT_CALENDARTABLEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circle_teacher_item, LAYOUT_CIRCLETEACHERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_card_item, LAYOUT_COMMENTCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_footer_item, LAYOUT_COMMENTFOOTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_header_item, LAYOUT_COMMENTLISTHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_list_item, LAYOUT_COMMENTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_item, LAYOUT_COUNTRYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_rank_green_line_item, LAYOUT_DIALOGMYRANKGREENLINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_rank_item, LAYOUT_DIALOGMYRANKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_rank_mine_item, LAYOUT_DIALOGMYRANKMINEITEM);
        // Entries from here on carry local ids 48 and above, so their bindings are built by the
        // second switch in getDataBinder rather than the first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_subscribe, LAYOUT_FRAGHOMESUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_live, LAYOUT_FRAGLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile, LAYOUT_FRAGPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_search, LAYOUT_FRAGSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_title, LAYOUT_HOMEITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_card_item, LAYOUT_HOMELIVECARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_live_item, LAYOUT_HOMELIVEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_video_item, LAYOUT_HOMEVIDEOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_improve_info, LAYOUT_ITEMIMPROVEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_improve_info_62dp, LAYOUT_ITEMIMPROVEINFO62DP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item, LAYOUT_LAYOUTSHAREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_course_header, LAYOUT_ORDERCOURSEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_pic_main, LAYOUT_SCANPICMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_live_card_ad_item, LAYOUT_SEARCHLIVECARDADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_live_card_item, LAYOUT_SEARCHLIVECARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_teacher_item, LAYOUT_SEARCHTEACHERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_card_item, LAYOUT_SUBSCRIBECARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_detail_header, LAYOUT_TEACHERDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_detail_header_comment_card_item, LAYOUT_TEACHERDETAILHEADERCOMMENTCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_detail_header_live_card_item, LAYOUT_TEACHERDETAILHEADERLIVECARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_header, LAYOUT_VIDEODETAILHEADER);
        // This is the 71st and last put. Every constant from 1 to 71 is now reachable from exactly
        // one resource id, and each of those ids has a case in one of the two switches.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.willsay_item, LAYOUT_WILLSAYITEM);
    }

    /**
     * Builds the binding for a single inflated root view by two table steps and one string test.
     * For example, R.layout.act_login maps to local id 13. The view's tag must then be non-null
     * and equal to "layout/act_login_0" to produce an ActLoginBindingImpl. A view tagged
     * "layout/act_regist_0" instead throws IllegalArgumentException with the message "The tag for
     * act_login is invalid. Received: layout/act_regist_0". A resource id that was never put in
     * the table gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id with no entry, SparseIntArray.get yields 0. That 0 fails both "greater than 0"
        // tests, so the view is never asked for its tag and the call ends at the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here. A view inflated from an
            // unrelated layout is not required to carry a tag.
            final Object tag = view.getTag();
            // A null tag stops here with a RuntimeException before any case runs. The per-case
            // message that names the layout is only reached when some non-null tag is present but
            // wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only local ids 1 to 47 have cases in this switch. For 48 to 71 no case matches, the
            // switch ends without returning, and control moves on to the second block.
            switch(localizedLayoutId) {
                // Every case below follows the same shape. It compares against the one tag string
                // for its layout, returns a new binding on a match, and otherwise throws
                // IllegalArgumentException naming the layout and echoing the received tag. As a
                // result, a view inflated from another layout never gets this layout's binding
                // class.
                case  LAYOUT_ACTABOUT: {
                    // The literal is the receiver of equals, and the comparison is whole-string. A
                    // tag that differs in any character, including only its trailing number, is
                    // rejected.
                    if ("layout/act_about_0".equals(tag)) {
                        // The binding is constructed on the component and view passed in. This
                        // mapper keeps no reference to either, so every call with a matching view
                        // yields a new binding object.
                        return new ActAboutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTALLCOMMENTLIST: {
                    if ("layout/act_all_comment_list_0".equals(tag)) {
                        return new ActAllCommentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_all_comment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCALENDAR: {
                    if ("layout/act_calendar_0".equals(tag)) {
                        return new ActCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_calendar is invalid. Received: " + tag);
                }
                // act_choose_birthday and act_choose_birthday2 have separate cases. Because equals
                // compares whole strings, a view tagged "layout/act_choose_birthday2_0" throws
                // here rather than being taken for the shorter name.
                case  LAYOUT_ACTCHOOSEBIRTHDAY: {
                    if ("layout/act_choose_birthday_0".equals(tag)) {
                        return new ActChooseBirthdayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_birthday is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCHOOSEBIRTHDAY2: {
                    if ("layout/act_choose_birthday2_0".equals(tag)) {
                        return new ActChooseBirthday2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_birthday2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCHOOSECOUNTRY: {
                    if ("layout/act_choose_country_0".equals(tag)) {
                        return new ActChooseCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_country is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCHOOSECURRENCY: {
                    if ("layout/act_choose_currency_0".equals(tag)) {
                        return new ActChooseCurrencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_currency is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCHOOSEINTEREST: {
                    if ("layout/act_choose_interest_0".equals(tag)) {
                        return new ActChooseInterestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_choose_interest is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTCOMMENTLIST: {
                    if ("layout/act_comment_list_0".equals(tag)) {
                        return new ActCommentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_comment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTEDITPERSONINFO: {
                    if ("layout/act_edit_person_info_0".equals(tag)) {
                        return new ActEditPersonInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_edit_person_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTFEEDBACK: {
                    if ("layout/act_feedback_0".equals(tag)) {
                        return new ActFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTFORGETPASSWORD: {
                    if ("layout/act_forget_password_0".equals(tag)) {
                        return new ActForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_forget_password is invalid. Received: " + tag);
                }
                // Worked trace: getDataBinder(c, v, R.layout.act_login) finds local id 13 and
                // passes the null-tag check. If v's tag is "layout/act_login_0", it returns the
                // ActLoginBindingImpl built here; any other tag reaches the throw below.
                case  LAYOUT_ACTLOGIN: {
                    if ("layout/act_login_0".equals(tag)) {
                        return new ActLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMYORDER: {
                    if ("layout/act_my_order_0".equals(tag)) {
                        return new ActMyOrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_my_order is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTMYSUBSCRIBE: {
                    if ("layout/act_my_subscribe_0".equals(tag)) {
                        return new ActMySubscribeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_my_subscribe is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTORDERCOURSE: {
                    if ("layout/act_order_course_0".equals(tag)) {
                        return new ActOrderCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_order_course is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREGIST: {
                    if ("layout/act_regist_0".equals(tag)) {
                        return new ActRegistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_regist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREGISTDETAIL: {
                    if ("layout/act_regist_detail_0".equals(tag)) {
                        return new ActRegistDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_regist_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREGISTPASSWORD: {
                    if ("layout/act_regist_password_0".equals(tag)) {
                        return new ActRegistPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_regist_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTREPORT: {
                    if ("layout/act_report_0".equals(tag)) {
                        return new ActReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTRESETPASSWORD: {
                    if ("layout/act_reset_password_0".equals(tag)) {
                        return new ActResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSEARCH: {
                    if ("layout/act_search_0".equals(tag)) {
                        return new ActSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTSETNAME: {
                    if ("layout/act_set_name_0".equals(tag)) {
                        return new ActSetNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_set_name is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTTEACHERDETAIL: {
                    if ("layout/act_teacher_detail_0".equals(tag)) {
                        return new ActTeacherDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_teacher_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTUPDATEPASSWORD: {
                    if ("layout/act_update_password_0".equals(tag)) {
                        return new ActUpdatePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_update_password is invalid. Received: " + tag);
                }
                // act_update_phone_number and act_update_phone_number_pre are told apart by
                // whole-string tag comparison. The tag ending in "_pre_0" fails here and is only
                // accepted by the next case.
                case  LAYOUT_ACTUPDATEPHONENUMBER: {
                    if ("layout/act_update_phone_number_0".equals(tag)) {
                        return new ActUpdatePhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_update_phone_number is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTUPDATEPHONENUMBERPRE: {
                    if ("layout/act_update_phone_number_pre_0".equals(tag)) {
                        return new ActUpdatePhoneNumberPreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_update_phone_number_pre is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTVERIFYCODE: {
                    if ("layout/act_verify_code_0".equals(tag)) {
                        return new ActVerifyCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_verify_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTVIDEODETAIL: {
                    if ("layout/act_video_detail_0".equals(tag)) {
                        return new ActVideoDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_video_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTWEB: {
                    if ("layout/act_web_0".equals(tag)) {
                        return new ActWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHARE: {
                    if ("layout/activity_share_0".equals(tag)) {
                        return new ActivityShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // The calendar item layouts (local ids 35 to 38) use the same tag rule as the
                // screens above. A RecyclerView item view must carry its layout's tag just as a
                // full screen does.
                case  LAYOUT_CALENDARLONGITEM: {
                    if ("layout/calendar_long_item_0".equals(tag)) {
                        return new CalendarLongItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_long_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CALENDARNORMALITEM: {
                    if ("layout/calendar_normal_item_0".equals(tag)) {
                        return new CalendarNormalItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_normal_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CALENDARROWHEADER: {
                    if ("layout/calendar_row_header_0".equals(tag)) {
                        return new CalendarRowHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_row_header is invalid. Received: " + tag);
                }
                case  LAYOUT_CALENDARTABLEHEADER: {
                    if ("layout/calendar_table_header_0".equals(tag)) {
                        return new CalendarTableHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_table_header is invalid. Received: " + tag);
                }
                case  LAYOUT_CIRCLETEACHERITEM: {
                    if ("layout/circle_teacher_item_0".equals(tag)) {
                        return new CircleTeacherItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for circle_teacher_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTCARDITEM: {
                    if ("layout/comment_card_item_0".equals(tag)) {
                        return new CommentCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTFOOTERITEM: {
                    if ("layout/comment_footer_item_0".equals(tag)) {
                        return new CommentFooterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_footer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTLISTHEADERITEM: {
                    if ("layout/comment_list_header_item_0".equals(tag)) {
                        return new CommentListHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_list_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMENTLISTITEM: {
                    if ("layout/comment_list_item_0".equals(tag)) {
                        return new CommentListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for comment_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_COUNTRYITEM: {
                    if ("layout/country_item_0".equals(tag)) {
                        return new CountryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for country_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMYRANKGREENLINEITEM: {
                    if ("layout/dialog_my_rank_green_line_item_0".equals(tag)) {
                        return new DialogMyRankGreenLineItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_rank_green_line_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMYRANKITEM: {
                    if ("layout/dialog_my_rank_item_0".equals(tag)) {
                        return new DialogMyRankItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_rank_item is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMYRANKMINEITEM: {
                    if ("layout/dialog_my_rank_mine_item_0".equals(tag)) {
                        return new DialogMyRankMineItemBindingImpl(component, view);
                    }
                    // This is the last case of the first switch. A local id above 47 leaves the
                    // switch without a match and is handled by the second block below.
                    throw new IllegalArgumentException("The tag for dialog_my_rank_mine_item is invalid. Received: " + tag);
                }
            }
        }
        // The id test and the null-tag test run again for local ids 48 to 71. Ids 1 to 47 never
        // reach this point, because each of their cases above either returns or throws.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of local ids 48 to 71 has a case here. Together with the first switch, every
            // local id in the table ends in either a return or a throw.
            switch(localizedLayoutId) {
                // The same tag pattern applies here as in the first switch: exact equality with
                // "layout/<name>_0" or an IllegalArgumentException naming the layout.
                case  LAYOUT_FRAGHOME: {
                    if ("layout/frag_home_0".equals(tag)) {
                        return new FragHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGHOMESUBSCRIBE: {
                    if ("layout/frag_home_subscribe_0".equals(tag)) {
                        return new FragHomeSubscribeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_home_subscribe is invalid. Received: " + tag);
                }
                // Worked trace: R.layout.frag_live maps to 50 and passes the first block's tag
                // check without matching any case there. Here the tag is read and null-checked a
                // second time, then compared with "layout/frag_live_0".
                case  LAYOUT_FRAGLIVE: {
                    if ("layout/frag_live_0".equals(tag)) {
                        return new FragLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_live is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGPROFILE: {
                    if ("layout/frag_profile_0".equals(tag)) {
                        return new FragProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGSEARCH: {
                    if ("layout/frag_search_0".equals(tag)) {
                        return new FragSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_search is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEITEMTITLE: {
                    if ("layout/home_item_title_0".equals(tag)) {
                        return new HomeItemTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item_title is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMELIVECARDITEM: {
                    if ("layout/home_live_card_item_0".equals(tag)) {
                        return new HomeLiveCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_live_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMELIVEITEM: {
                    if ("layout/home_live_item_0".equals(tag)) {
                        return new HomeLiveItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_live_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEVIDEOITEM: {
                    if ("layout/home_video_item_0".equals(tag)) {
                        return new HomeVideoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_video_item is invalid. Received: " + tag);
                }
                // item_improve_info and item_improve_info_62dp each get their own case. Under
                // whole-string comparison, "layout/item_improve_info_62dp_0" fails this test and
                // is accepted only by the next case.
                case  LAYOUT_ITEMIMPROVEINFO: {
                    if ("layout/item_improve_info_0".equals(tag)) {
                        return new ItemImproveInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_improve_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMPROVEINFO62DP: {
                    if ("layout/item_improve_info_62dp_0".equals(tag)) {
                        return new ItemImproveInfo62dpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_improve_info_62dp is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSHAREITEM: {
                    if ("layout/layout_share_item_0".equals(tag)) {
                        return new LayoutShareItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERCOURSEHEADER: {
                    if ("layout/order_course_header_0".equals(tag)) {
                        return new OrderCourseHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_course_header is invalid. Received: " + tag);
                }
                case  LAYOUT_SCANPICMAIN: {
                    if ("layout/scan_pic_main_0".equals(tag)) {
                        return new ScanPicMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for scan_pic_main is invalid. Received: " + tag);
                }
                // search_live_card_ad_item and search_live_card_item differ only by "_ad" inside
                // the name. The exact comparison keeps a view of one layout from being bound with
                // the other's class.
                case  LAYOUT_SEARCHLIVECARDADITEM: {
                    if ("layout/search_live_card_ad_item_0".equals(tag)) {
                        return new SearchLiveCardAdItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_live_card_ad_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHLIVECARDITEM: {
                    if ("layout/search_live_card_item_0".equals(tag)) {
                        return new SearchLiveCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_live_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHTEACHERITEM: {
                    if ("layout/search_teacher_item_0".equals(tag)) {
                        return new SearchTeacherItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_teacher_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SUBSCRIBECARDITEM: {
                    if ("layout/subscribe_card_item_0".equals(tag)) {
                        return new SubscribeCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subscribe_card_item is invalid. Received: " + tag);
                }
                // This case and the next two cover three separate layouts whose names share the
                // prefix teacher_detail_header. Each accepts only its own full tag, so a shared
                // prefix is never enough to match.
                case  LAYOUT_TEACHERDETAILHEADER: {
                    if ("layout/teacher_detail_header_0".equals(tag)) {
                        return new TeacherDetailHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_detail_header is invalid. Received: " + tag);
                }
                case  LAYOUT_TEACHERDETAILHEADERCOMMENTCARDITEM: {
                    if ("layout/teacher_detail_header_comment_card_item_0".equals(tag)) {
                        return new TeacherDetailHeaderCommentCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_detail_header_comment_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TEACHERDETAILHEADERLIVECARDITEM: {
                    if ("layout/teacher_detail_header_live_card_item_0".equals(tag)) {
                        return new TeacherDetailHeaderLiveCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_detail_header_live_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEBAR: {
                    if ("layout/title_bar_0".equals(tag)) {
                        return new TitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEODETAILHEADER: {
                    if ("layout/video_detail_header_0".equals(tag)) {
                        return new VideoDetailHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_detail_header is invalid. Received: " + tag);
                }
                // This is the last case. Local id 71 is the highest number in the table, so every
                // id that passed the lookup has been matched by now.
                case  LAYOUT_WILLSAYITEM: {
                    if ("layout/willsay_item_0".equals(tag)) {
                        return new WillsayItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for willsay_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id has no entry in INTERNAL_LAYOUT_ID_LOOKUP. Every local
        // id from 1 to 71 returns or throws inside one of the two switches above.
        return null;
    }

    /**
     * Handles a layout whose root is supplied as an array of views. A null or empty array gives
     * null before any table is read. For a known resource id, the first view must carry a non-null
     * tag or a RuntimeException is thrown. Once that check passes, the method returns null for
     * every id, so this overload never constructs a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the length before views[0] is read means an empty array returns null instead of
        // raising ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view overload. An id with no entry gives 0 and skips
        // the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of views[1] onward are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Inverse of the tag strings tested in getDataBinder. "layout/frag_home_0" yields
     * R.layout.frag_home, which getDataBinder then maps to local id 48 and binds as
     * FragHomeBindingImpl. A null tag and an unknown tag both give 0, the same value
     * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown id.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning before InnerLayoutIdLookup.sKeys is touched means a null query does not
        // trigger that nested class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
        // Its 71 entries are therefore built on the first getLayoutId call with a non-null tag,
        // not when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key. The conditional turns that into 0 instead of
        // auto-unboxing a null Integer, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns "_all" for id 0 and null for every other id, because SparseArray.get gives null for
     * a key it does not hold. The first call initializes InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call builds a new one-element list holding a new mapper instance. Nothing is cached
     * between calls, and callers may keep or change the returned list without affecting later
     * results.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because that class has the same simple name,
        // DataBinderMapperImpl, as this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder, so its table is built on the first call to convertBrIdToString rather than
     * when the enclosing class is initialized.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 is the only entry, so 0 is the only id convertBrIdToString can turn into a
            // name.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holds the reverse of the tag tests in getDataBinder. Each key is a tag string that some case
     * accepts, and each value is the resource id whose case expects that tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 71 makes HashMap allocate a table of 128 buckets with a resize
         * threshold of 96 under the default load factor. The 71 puts below therefore never cause a
         * rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

        static {
            // Each key must match the corresponding literal in getDataBinder character for
            // character. If a key changed here but not there, getLayoutId would return 0 for a tag
            // that getDataBinder still accepts.
            sKeys.put("layout/act_about_0", com.ixdator.beelink.R.layout.act_about);
            // com.ixdator.beelink.R is the same class written as plain R in
            // INTERNAL_LAYOUT_ID_LOOKUP, since this file is in that package. Both tables therefore
            // key and value the same resource ids.
            sKeys.put("layout/act_all_comment_list_0", com.ixdator.beelink.R.layout.act_all_comment_list);
            sKeys.put("layout/act_calendar_0", com.ixdator.beelink.R.layout.act_calendar);
            sKeys.put("layout/act_choose_birthday_0", com.ixdator.beelink.R.layout.act_choose_birthday);
            sKeys.put("layout/act_choose_birthday2_0", com.ixdator.beelink.R.layout.act_choose_birthday2);
            sKeys.put("layout/act_choose_country_0", com.ixdator.beelink.R.layout.act_choose_country);
            sKeys.put("layout/act_choose_currency_0", com.ixdator.beelink.R.layout.act_choose_currency);
            sKeys.put("layout/act_choose_interest_0", com.ixdator.beelink.R.layout.act_choose_interest);
            sKeys.put("layout/act_comment_list_0", com.ixdator.beelink.R.layout.act_comment_list);
            sKeys.put("layout/act_edit_person_info_0", com.ixdator.beelink.R.layout.act_edit_person_info);
            sKeys.put("layout/act_feedback_0", com.ixdator.beelink.R.layout.act_feedback);
            sKeys.put("layout/act_forget_password_0", com.ixdator.beelink.R.layout.act_forget_password);
            sKeys.put("layout/act_login_0", com.ixdator.beelink.R.layout.act_login);
            sKeys.put("layout/act_my_order_0", com.ixdator.beelink.R.layout.act_my_order);
            sKeys.put("layout/act_my_subscribe_0", com.ixdator.beelink.R.layout.act_my_subscribe);
            sKeys.put("layout/act_order_course_0", com.ixdator.beelink.R.layout.act_order_course);
            sKeys.put("layout/act_regist_0", com.ixdator.beelink.R.layout.act_regist);
            sKeys.put("layout/act_regist_detail_0", com.ixdator.beelink.R.layout.act_regist_detail);
            sKeys.put("layout/act_regist_password_0", com.ixdator.beelink.R.layout.act_regist_password);
            sKeys.put("layout/act_report_0", com.ixdator.beelink.R.layout.act_report);
            sKeys.put("layout/act_reset_password_0", com.ixdator.beelink.R.layout.act_reset_password);
            sKeys.put("layout/act_search_0", com.ixdator.beelink.R.layout.act_search);
            sKeys.put("layout/act_set_name_0", com.ixdator.beelink.R.layout.act_set_name);
            sKeys.put("layout/act_teacher_detail_0", com.ixdator.beelink.R.layout.act_teacher_detail);
            sKeys.put("layout/act_update_password_0", com.ixdator.beelink.R.layout.act_update_password);
            sKeys.put("layout/act_update_phone_number_0", com.ixdator.beelink.R.layout.act_update_phone_number);
            sKeys.put("layout/act_update_phone_number_pre_0", com.ixdator.beelink.R.layout.act_update_phone_number_pre);
            sKeys.put("layout/act_verify_code_0", com.ixdator.beelink.R.layout.act_verify_code);
            sKeys.put("layout/act_video_detail_0", com.ixdator.beelink.R.layout.act_video_detail);
            sKeys.put("layout/act_web_0", com.ixdator.beelink.R.layout.act_web);
            sKeys.put("layout/activity_guide_0", com.ixdator.beelink.R.layout.activity_guide);
            sKeys.put("layout/activity_main_0", com.ixdator.beelink.R.layout.activity_main);
            sKeys.put("layout/activity_share_0", com.ixdator.beelink.R.layout.activity_share);
            sKeys.put("layout/activity_splash_0", com.ixdator.beelink.R.layout.activity_splash);
            sKeys.put("layout/calendar_long_item_0", com.ixdator.beelink.R.layout.calendar_long_item);
            sKeys.put("layout/calendar_normal_item_0", com.ixdator.beelink.R.layout.calendar_normal_item);
            sKeys.put("layout/calendar_row_header_0", com.ixdator.beelink.R.layout.calendar_row_header);
            sKeys.put("layout/calendar_table_header_0", com.ixdator.beelink.R.layout.calendar_table_header);
            sKeys.put("layout/circle_teacher_item_0", com.ixdator.beelink.R.layout.circle_teacher_item);
            sKeys.put("layout/comment_card_item_0", com.ixdator.beelink.R.layout.comment_card_item);
            sKeys.put("layout/comment_footer_item_0", com.ixdator.beelink.R.layout.comment_footer_item);
            sKeys.put("layout/comment_list_header_item_0", com.ixdator.beelink.R.layout.comment_list_header_item);
            sKeys.put("layout/comment_list_item_0", com.ixdator.beelink.R.layout.comment_list_item);
            sKeys.put("layout/country_item_0", com.ixdator.beelink.R.layout.country_item);
            sKeys.put("layout/dialog_my_rank_green_line_item_0", com.ixdator.beelink.R.layout.dialog_my_rank_green_line_item);
            sKeys.put("layout/dialog_my_rank_item_0", com.ixdator.beelink.R.layout.dialog_my_rank_item);
            sKeys.put("layout/dialog_my_rank_mine_item_0", com.ixdator.beelink.R.layout.dialog_my_rank_mine_item);
            // From here on the values are resources whose local ids are 48 or above. getLayoutId
            // treats them exactly like the earlier ones, since it never consults the local
            // numbers.
            sKeys.put("layout/frag_home_0", com.ixdator.beelink.R.layout.frag_home);
            sKeys.put("layout/frag_home_subscribe_0", com.ixdator.beelink.R.layout.frag_home_subscribe);
            sKeys.put("layout/frag_live_0", com.ixdator.beelink.R.layout.frag_live);
            sKeys.put("layout/frag_profile_0", com.ixdator.beelink.R.layout.frag_profile);
            sKeys.put("layout/frag_search_0", com.ixdator.beelink.R.layout.frag_search);
            sKeys.put("layout/home_item_title_0", com.ixdator.beelink.R.layout.home_item_title);
            sKeys.put("layout/home_live_card_item_0", com.ixdator.beelink.R.layout.home_live_card_item);
            sKeys.put("layout/home_live_item_0", com.ixdator.beelink.R.layout.home_live_item);
            sKeys.put("layout/home_video_item_0", com.ixdator.beelink.R.layout.home_video_item);
            sKeys.put("layout/item_improve_info_0", com.ixdator.beelink.R.layout.item_improve_info);
            sKeys.put("layout/item_improve_info_62dp_0", com.ixdator.beelink.R.layout.item_improve_info_62dp);
            sKeys.put("layout/layout_share_item_0", com.ixdator.beelink.R.layout.layout_share_item);
            sKeys.put("layout/order_course_header_0", com.ixdator.beelink.R.layout.order_course_header);
            sKeys.put("layout/scan_pic_main_0", com.ixdator.beelink.R.layout.scan_pic_main);
            sKeys.put("layout/search_live_card_ad_item_0", com.ixdator.beelink.R.layout.search_live_card_ad_item);
            sKeys.put("layout/search_live_card_item_0", com.ixdator.beelink.R.layout.search_live_card_item);
            sKeys.put("layout/search_teacher_item_0", com.ixdator.beelink.R.layout.search_teacher_item);
            sKeys.put("layout/subscribe_card_item_0", com.ixdator.beelink.R.layout.subscribe_card_item);
            sKeys.put("layout/teacher_detail_header_0", com.ixdator.beelink.R.layout.teacher_detail_header);
            sKeys.put("layout/teacher_detail_header_comment_card_item_0", com.ixdator.beelink.R.layout.teacher_detail_header_comment_card_item);
            sKeys.put("layout/teacher_detail_header_live_card_item_0", com.ixdator.beelink.R.layout.teacher_detail_header_live_card_item);
            sKeys.put("layout/title_bar_0", com.ixdator.beelink.R.layout.title_bar);
            sKeys.put("layout/video_detail_header_0", com.ixdator.beelink.R.layout.video_detail_header);
            // This is the 71st and last put, so every tag accepted by getDataBinder has a reverse
            // entry, and no key is present without a matching case there.
            sKeys.put("layout/willsay_item_0", com.ixdator.beelink.R.layout.willsay_item);
        }
    }
}
