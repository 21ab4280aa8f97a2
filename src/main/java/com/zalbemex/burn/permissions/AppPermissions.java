/*
 * Gates app features on Android runtime permissions. isAllowPermission checks one permission for a
 * target string. If it is granted, or the target is not recognised, it returns true. Otherwise it
 * hands off to singlePermission and returns false. singlePermission rebuilds the list of missing
 * permissions for the same target and shows a custom dialog whose icon and text depend on the
 * request code. Only on "allow" does it call ActivityCompat.requestPermissions with that code, so
 * the grant result reaches the activity's onRequestPermissionsResult tagged with it. The
 * three-argument overload stores a menu panel in a field that the decline handler later reads, so
 * that panel outlives the call that set it.
 */
package com.zalbemex.burn.permissions;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state except the menu panel reference, so one instance can serve many checks, but each
 * three-argument check overwrites the panel the previous one stored.
 */
public class AppPermissions
{

    // Request codes passed to ActivityCompat.requestPermissions
    private static final int RESPECTIVE_PERMISSION_CODE_CAMERA = 0;
    /**
     * Each code picks both the dialog's icon and text and the action taken on decline. Because of
     * this, two targets that need the same permission, such as SEND_SMS for refer and for guest
     * pass, can still be told apart both here and in the result callback.
     */
    private static final int RESPECTIVE_PERMISSION_CODE_LOCATION = 2;
    private static final int RESPECTIVE_PERMISSION_CODE_CALENDER = 5;
    private static final int RESPECTIVE_PERMISSION_CODE_LOCATION_WEARABLE = 6;
    private static final int RESPECTIVE_PERMISSION_CODE_LOCATION_WORKOUT = 7;
    private static final int RESPECTIVE_PERMISSION_CODE_LOCATION_CUSTOM_WORKOUT = 8;
    private static final int RESPECTIVE_PERMISSION_CODE_CALL_PHONR_FOR_LOCATION = 12;
    private static final int RESPECTIVE_PERMISSION_CODE_CALENDER_CUSTOM_WORKOUT = 15;
    private static final int RESPECTIVE_PERMISSION_CODE_SMS_REFER = 30;
    private static final int RESPECTIVE_PERMISSION_CODE_CONTACT_REFER = 31;
    private static final int RESPECTIVE_PERMISSION_CODE_CONTACT_GUESTPASS = 32;
    private static final int RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS = 33;
    private static final int RESPECTIVE_PERMISSION_CODE_SMS_REFER_FRIEND = 38;
    private static final int RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS_INNER = 43;
    private static final int RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS = 44;
    private static final int RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS_INNER = 45;

    // Menu panel hidden when the user declines from the side menu
    private LinearLayout lly_menu_parent;

    /**
     * Shows an explanation dialog for the permissions still missing for the given target
     * and requests them when the user agrees.
     */
    public void singlePermission(final BaseActivity activity, String target, final int respective_id)
    {

        // Final because the allow-button listener captures it and reads it later, after the dialog
        // is shown. It holds only permissions that are not yet granted, at most two entries
        // (calendar).
        final List<String> listPermissionsNeeded=new ArrayList<>();

        // Targets are matched case-insensitively. An unknown target adds nothing, so the
        // empty-list check below skips the dialog and the method returns without effect. A null
        // target throws NullPointerException here.
        if(target.equalsIgnoreCase("camera"))
        {
            int result_camera_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if(result_camera_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
        }else if(target.equalsIgnoreCase("sms_refer") ||
                target.equalsIgnoreCase("sms_refer_friend"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
            }
        }else if(target.equalsIgnoreCase("contact_refer"))
        {
            int result_contact_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if(result_contact_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
            }
        }else if(target.equalsIgnoreCase("contact_guestPass"))
        {
            int result_contact_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if(result_contact_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
            }
        }
        else if(target.equalsIgnoreCase("sms_guestPass"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
            }
        }
        else if(target.equalsIgnoreCase("sms_guestPass_inner"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
            }
        }
        else if(target.equalsIgnoreCase("read_phone_state_guestPass") ||
                target.equalsIgnoreCase("read_phone_state_guestPass_inner"))
        {
            int result_phone_state= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if(result_phone_state!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        else if(target.equalsIgnoreCase("location"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        else if(target.equalsIgnoreCase("location_wearable"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }else if(target.equalsIgnoreCase("call_phone_for_location"))
        {
            int call_phone_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if(call_phone_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
            }
        }else if(target.equalsIgnoreCase("location_for_workout"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }else if(target.equalsIgnoreCase("location_for_custom_workout"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if(target.equalsIgnoreCase("calendar"))
        {
            // Calendar is the only target that can add two permissions. For example, if READ is
            // granted and WRITE is not, the list is [WRITE_CALENDAR]. If neither is granted, it is
            // [WRITE_CALENDAR, READ_CALENDAR], and both go out in a single system request.
            int result_wcalendar_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
            int result_rcalendar_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);

            if(result_wcalendar_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.WRITE_CALENDAR);
            }

            if(result_rcalendar_permission!= PackageManager.PERMISSION_GRANTED){
                listPermissionsNeeded.add(Manifest.permission.READ_CALENDAR);
            }
        }

        // When every needed permission is already granted, no dialog appears and nothing is
        // requested. This covers direct calls and a grant that lands between the caller's check
        // and this one.
        if(!listPermissionsNeeded.isEmpty())
        {

            // A new dialog is built on every call. Back dismisses it but a touch outside does not.
            // Dismissing with back runs neither button listener, so nothing is requested and no
            // navigation happens.
            final Dialog mDialog_loaction = new Dialog(activity);
            mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog_loaction.setContentView(R.layout.dialog_loaction);
            mDialog_loaction.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog_loaction.setCanceledOnTouchOutside(false);
            mDialog_loaction.setCancelable(true);
            mDialog_loaction.show();

            // These lookups come after setContentView and show(), so the views of dialog_loaction
            // are present.
            Button dontAllowButton = (Button)mDialog_loaction.findViewById(R.id.btn_dont_allow);
            ImageView alertImage = (ImageView)mDialog_loaction.findViewById(R.id.iv_alert_image);
            TextView alertHint = (TextView)mDialog_loaction.findViewById(R.id.tv_alert_hint);
            // The app name is spliced into each prompt, for example "Allow <app name> to use your
            // Camera?".
            String appName = Utility.getResourcesString(activity,R.string.app_name);

            // The request code, not the target string, chooses the image and text. A code that
            // matches no branch leaves whatever image and text the layout itself defines.
            if(RESPECTIVE_PERMISSION_CODE_CONTACT_REFER == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_read_contacts));
                alertHint.setText("Allow "+appName+" to use your Contacts?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_CONTACT_GUESTPASS == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_read_contacts));
                alertHint.setText("Allow "+appName+" to use your Contacts?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_SMS_REFER_FRIEND == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to use your SMS Data?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS_INNER== respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to use your SMS Data?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_SMS_REFER == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to use your SMS Data?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to use your SMS Data?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS_INNER == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to make and manage phone calls?");
            }
            else if(RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_message));
                alertHint.setText("Allow "+appName+" to make and manage phone calls?");
            } else if(RESPECTIVE_PERMISSION_CODE_CAMERA == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_camera));
                alertHint.setText("Allow "+appName+" to use your Camera?");
            } else if(RESPECTIVE_PERMISSION_CODE_CALL_PHONR_FOR_LOCATION == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_read_contacts));
                alertHint.setText("Allow "+appName+" to make and manage phone calls?");

            }else if(RESPECTIVE_PERMISSION_CODE_CALENDER == respective_id || RESPECTIVE_PERMISSION_CODE_CALENDER_CUSTOM_WORKOUT == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_calendar));
                alertHint.setText("Allow "+appName+" to use your Calendar?");

            }else if(RESPECTIVE_PERMISSION_CODE_LOCATION == respective_id || RESPECTIVE_PERMISSION_CODE_LOCATION_WEARABLE == respective_id ||
                    RESPECTIVE_PERMISSION_CODE_LOCATION_WORKOUT == respective_id ||
                    RESPECTIVE_PERMISSION_CODE_LOCATION_CUSTOM_WORKOUT == respective_id)
            {
                alertImage.setImageDrawable(Utility.getDrawable(activity,R.drawable.icon_gps_loaction));
                alertHint.setText("Allow "+appName+" to use your Location?");

            }

            // Tints whichever drawable the branches above just set, so it must run after them.
            Utility.setThemeColorToImage(activity,alertImage);

            Button allowButton = (Button)mDialog_loaction.findViewById(R.id.btn_allow);

            // Typeface and theme colours are applied on every show, because the dialog is rebuilt
            // each time.
            alertHint.setTypeface(Utility.getOswaldRegular(activity));
            allowButton.setTypeface(Utility.getOswaldRegular(activity));
            dontAllowButton.setTypeface(Utility.getOswaldRegular(activity));


            dontAllowButton.setTextColor(Utility.getThemeFontColor(activity));
            allowButton.setBackgroundColor(Utility.getThemeColor(activity));
            allowButton.setTextColor(Utility.getThemeFontColor(activity));


            // Only this button triggers the system request. The dialog closes first, then the
            // missing permissions go out with respective_id as the request code, so the activity's
            // result callback can tell which feature asked.
            allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    mDialog_loaction.dismiss();
                     // The array is sized from the list, which holds one or two entries here
                     // because the empty case was filtered out above.
                     ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                             respective_id);

                }
            });

            // Declining closes the dialog without requesting anything. Only the refer, location
            // and guest-pass codes also navigate; every other code just closes.
            dontAllowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog_loaction.dismiss();
                    // Declining either refer permission, contacts or SMS, returns to
                    // ReferFriendFragment.
                    if( RESPECTIVE_PERMISSION_CODE_CONTACT_REFER == respective_id ||  RESPECTIVE_PERMISSION_CODE_SMS_REFER == respective_id)
                    {
                        Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, activity);
                    }
                    else if(RESPECTIVE_PERMISSION_CODE_LOCATION == respective_id)
                    {
                        // In this class the location code is passed only by the three-argument
                        // overload, which stores the panel first. The panel slides out with
                        // right_to_left and is hidden before FindLocationFragment opens. The field
                        // is read when the button is clicked, not when the listener is created.
                        Animation animationSlideInLeft = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
                        lly_menu_parent.setAnimation(animationSlideInLeft);
                        lly_menu_parent.setVisibility(View.GONE);
                        Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, null, activity);
                    }
                    else if(RESPECTIVE_PERMISSION_CODE_CONTACT_GUESTPASS ==respective_id || RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS ==respective_id)
                    {

                        // The guest-pass contact and SMS codes are also reached from the
                        // two-argument overload, which never sets the field. In that case the
                        // panel may be absent, so hiding it is skipped while navigation still
                        // happens.
                        if(lly_menu_parent != null)
                        {
                            Animation animationSlideInLeft = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
                            lly_menu_parent.setAnimation(animationSlideInLeft);
                            lly_menu_parent.setVisibility(View.GONE);
                        }
                        Utility.navigateDashBoardFragment(new SendGuestPassFragment(), SendGuestPassFragment.TAG, null, activity);
                    }
                }
            });

        }

    }

    /**
     * Returns true when the permission for the target is granted, or when the target matches no
     * branch. "location" and "read_phone_state_guestPass" are among the unmatched targets here and
     * return true unchecked. Returns false after opening the explanation dialog. False does not
     * mean denied: the outcome arrives later through the activity's result callback or the decline
     * navigation.
     */
    public boolean isAllowPermission(String target, BaseActivity activity)
    {
        // Each branch checks the same permission singlePermission checks again. The check here
        // only decides the return value and which request code to pass.
        if(target.equalsIgnoreCase("sms_refer"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED)
            {
                // The target string is passed through unchanged, so singlePermission's matching
                // branch builds the permission list.
                singlePermission(activity,"sms_refer",RESPECTIVE_PERMISSION_CODE_SMS_REFER);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("sms_refer_friend"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"sms_refer_friend",RESPECTIVE_PERMISSION_CODE_SMS_REFER_FRIEND);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("contact_refer"))
        {
            int result_contact_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if(result_contact_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"contact_refer",RESPECTIVE_PERMISSION_CODE_CONTACT_REFER);
                return false;
            }
        }
       else  if(target.equalsIgnoreCase("contact_guestPass"))
        {
            int result_contact_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if(result_contact_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"contact_guestPass",RESPECTIVE_PERMISSION_CODE_CONTACT_GUESTPASS);
                return false;
            }
        }
        else  if(target.equalsIgnoreCase("sms_guestPass"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"sms_guestPass",RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS);
                return false;
            }

        }
        else  if(target.equalsIgnoreCase("sms_guestPass_inner"))
        {
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"sms_guestPass_inner",RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS_INNER);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("camera"))
        {
            int result_camera_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if(result_camera_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"camera",RESPECTIVE_PERMISSION_CODE_CAMERA);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("location_wearable"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"location_wearable",RESPECTIVE_PERMISSION_CODE_LOCATION_WEARABLE);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("location_for_workout"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"location_for_workout",RESPECTIVE_PERMISSION_CODE_LOCATION_WORKOUT);
                return false;
            }
        }else if(target.equalsIgnoreCase("location_for_custom_workout"))
        {
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"location_for_custom_workout",RESPECTIVE_PERMISSION_CODE_LOCATION_CUSTOM_WORKOUT);
                return false;
            }
        }
        else if(target.equalsIgnoreCase("calendar"))
        {
            // Either calendar permission missing yields false. For example, WRITE granted and READ
            // denied skips the first if and opens the dialog from the second. singlePermission
            // then lists only READ_CALENDAR, because it re-checks both.
            int result_wcalendar_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
            int result_rcalendar_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR);

            if(result_wcalendar_permission!= PackageManager.PERMISSION_GRANTED){
                // Both calendar branches use the same code, so the dialog and the result callback
                // cannot tell which calendar permission triggered it.
                singlePermission(activity,"calendar",RESPECTIVE_PERMISSION_CODE_CALENDER);
                return false;
            }

            if(result_rcalendar_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"calendar",RESPECTIVE_PERMISSION_CODE_CALENDER);
                return false;
            }
        }
        else if(target.equalsIgnoreCase("call_phone"))
        {
            // The "call_phone" target is translated to "call_phone_for_location" because that is
            // the name singlePermission matches for CALL_PHONE.
            int result_phone_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if(result_phone_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"call_phone_for_location",RESPECTIVE_PERMISSION_CODE_CALL_PHONR_FOR_LOCATION);
                return false;
            }
        }
        else if(target.equalsIgnoreCase("read_phone_state_guestPass_inner"))
        {
            int result_phone_state_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if(result_phone_state_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"read_phone_state_guestPass_inner",RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS_INNER);
                return false;
            }
        }

        // Reached when the target's permission is granted or the target matched no branch above.
        return true;

    }

    /**
     * Handles four targets: guest-pass contacts, guest-pass SMS, guest-pass phone state, and
     * location. Only for these does it record the caller's menu panel, so the decline handler can
     * hide it before navigating. Other targets return true without checking or storing anything.
     */
    public boolean isAllowPermission(String target, BaseActivity activity,LinearLayout lly_menu_parent)
    {
        if(target.equalsIgnoreCase("contact_guestPass"))
        {
            // The panel is stored before the permission check, so it is kept even when the
            // permission is already granted. It stays until a later three-argument call overwrites
            // it.
            this.lly_menu_parent=lly_menu_parent;
            int result_contact_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
            if(result_contact_permission!= PackageManager.PERMISSION_GRANTED)
            {
                // Same code as the two-argument overload, so declining navigates to
                // SendGuestPassFragment. The stored panel is hidden first when present.
                singlePermission(activity,"contact_guestPass",RESPECTIVE_PERMISSION_CODE_CONTACT_GUESTPASS);
                return false;
            }
        }
        else  if(target.equalsIgnoreCase("sms_guestPass"))
        {
            this.lly_menu_parent=lly_menu_parent;
            int result_sms_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS);
            if(result_sms_permission!= PackageManager.PERMISSION_GRANTED)
            {
                singlePermission(activity,"sms_guestPass",RESPECTIVE_PERMISSION_CODE_SMS_GUEST_PASS);
                return false;
            }

        }
        else  if(target.equalsIgnoreCase("read_phone_state_guestPass"))
        {
            // No branch of the decline handler handles the phone-state guest-pass code, so
            // declining here only closes the dialog and leaves the panel visible.
            this.lly_menu_parent=lly_menu_parent;
            int result_phone_state= ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
            if(result_phone_state!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"read_phone_state_guestPass",RESPECTIVE_PERMISSION_CODE_PHONE_STATE_GUEST_PASS);
                return false;
            }

        }
        else if(target.equalsIgnoreCase("location"))
        {
            // This is the only caller in this class that uses the plain location code, the one
            // whose decline path reads the stored panel.
            this.lly_menu_parent=lly_menu_parent;
            int result_loc_permission= ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
            if(result_loc_permission!= PackageManager.PERMISSION_GRANTED){
                singlePermission(activity,"location",RESPECTIVE_PERMISSION_CODE_LOCATION);
                return false;
            }

        }
        // Reached when the matched permission is granted or the target is not one of the four
        // handled here.
        return true;

    }
}
