/*
 * Lets the member tick phone contacts, posts them to the studio's refer endpoint and, only after
 * the server accepts them, texts the referral message to each one and stores the numbers so they
 * show as already referred. onCreateView binds the views, then styles them, builds the contact
 * list and starts the fetch of the referral text, which arrives later in onComplete and is kept in
 * mReferFriendMessageModel. getShareMessage reads that model for the SMS body, the on-screen text
 * and the three share buttons. contactsarray and contactsarray_names are parallel lists; the POST
 * pairs them by index, and the SMS later goes to contactsarray as it stands when the server
 * answers.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ContactsListadapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferFriendMessageModel;
import com.zalbemex.burn.models.SendContactsToModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ReferFriendMessageParser;
import com.zalbemex.burn.parser.SendContactsToServer;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.ShareUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Refer a friend: texts the studio's referral message to the picked phone contacts and reports them
 * to the server, or shares the message through other apps. Contacts referred before are shown locked.
 */
public class ReferFriendFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ReferFriendFragment";
    /**
     * Request code for the insert-contact screen; onActivityResult matches it to rebuild the
     * contact list.
     */
    static final int REQUEST_ADD_CONTACT = 101;

    @BindView(R.id.rv_contacts)
    RecyclerView rv_contacts;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_refer_lable)
    TextView tv_refer_lable;
    @BindView(R.id.tv_no_contacts)
    TextView tv_no_contacts;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_insta_gram_icon)
    TextView tv_insta_gram_icon;
    @BindView(R.id.tv_facebook_icon)
    TextView tv_facebook_icon;
    @BindView(R.id.iv_add_icon)
    TextView iv_add_icon;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.img_refer)
    ImageView img_refer;
    @BindView(R.id.tv_message)
    TextView tv_message;

    /** Numbers and names of the contacts ticked in the list (filled by {@link ContactsListadapter}). */
    public ArrayList<String> contactsarray = new ArrayList<>();
    /**
     * Index i here must belong to the same contact as index i of contactsarray, and this list must
     * be at least as long, because referFriends reads both with one index.
     */
    public ArrayList<String> contactsarray_names = new ArrayList<>();
    /**
     * Looked up by hand in onCreateView rather than bound; initUI styles it and loadContacts
     * resets its label.
     */
    public TextView btn_refer;

    /**
     * Cast from getActivity, so the fragment must be hosted by DashboardActivity or onCreateView
     * throws ClassCastException.
     */
    private DashboardActivity mParent;
    /**
     * Full list from the last readContacts; the search box passes it back to the adapter when the
     * query is cleared.
     */
    private ArrayList<ContactModel> mContactModels = new ArrayList<>();
    /**
     * Null until loadContacts runs; the search watcher returns early while it is null.
     */
    private ContactsListadapter mContactsListadapter;
    /**
     * Null until the GET refer response arrives; getShareMessage turns that into an empty string.
     */
    private ReferFriendMessageModel mReferFriendMessageModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer_friend, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        // Must be set before initUI and loadContacts, which both use it.
        btn_refer = (TextView) view.findViewById(R.id.btn_refer);
        btn_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referFriends();
            }
        });
        // initUI sets the layout manager before loadContacts attaches the adapter; the network
        // fetch starts last and fills the message later.
        initUI();
        loadContacts();
        getReferMessage();
        return view;
    }

    private void initUI() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_refer_lable.setTypeface(Utility.getOswaldRegular(mParent));
        tv_message.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_contacts.setTypeface(Utility.getOswaldLight(mParent));
        edt_search.setTypeface(Utility.getOswaldLight(mParent));
        tv_share.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        iv_add_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_share.setTextColor(Utility.getThemeColor(mParent));
        tv_insta_gram_icon.setTextColor(Utility.getThemeColor(mParent));
        tv_facebook_icon.setTextColor(Utility.getThemeColor(mParent));
        iv_add_icon.setTextColor(Utility.getThemeColor(mParent));
        view_line.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_refer.setTypeface(Utility.getOswaldRegular(mParent));
        btn_refer.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_refer.setTextColor(Utility.getThemeFontColor(mParent));
        btn_refer.setText(Utility.getResourcesString(mParent, R.string.str_refer_caps));

        // When a cached configuration exists and names a refer image, that URL is loaded into
        // img_refer; otherwise the layout's own image stays.
        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            ConfigurationsModel configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent);
            if (!Utility.isValueNullOrEmpty(configurationsModel.getREFERIMAGE())) {
                Picasso.with(mParent).load(configurationsModel.getREFERIMAGE()).into(img_refer);
            }
        }

        rv_contacts.setLayoutManager(new LinearLayoutManager(mParent));
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards text changes that come before loadContacts has made the adapter.
                if (mContactsListadapter == null) {
                    return;
                }
                // A blank or whitespace-only query restores the full list; otherwise the trimmed
                // text filters, so "  ann " filters by "ann".
                if (Utility.isValueNullOrEmpty(s.toString().trim())) {
                    mContactsListadapter.setFilterWhenEmptyString(mContactModels);
                } else {
                    mContactsListadapter.setFilter(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads the phone's contacts that have a number; numbers in pref MOBILE_NUMBERS (already referred or
     * sent a guest pass) come marked as removed. Empty when the contacts permission is not granted.
     */
    static ArrayList<ContactModel> readContacts(Context context) {
        // Stays empty, and is returned as is, when READ_CONTACTS is not granted, so the screen
        // then shows the allow-contacts prompt.
        ArrayList<ContactModel> contactModels = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contactModels;
        }
        String savedNumbers = Utility.getSharedPrefStringData(context, "MOBILE_NUMBERS");
        // The pref is a comma-joined string, so "A,B" becomes ["A","B"]; matching below is exact
        // string equality, so a number stored in another format is not marked.
        List<String> sentNumbers = Utility.isValueNullOrEmpty(savedNumbers)
                ? new ArrayList<String>() : Arrays.asList(savedNumbers.split(","));
        // Queries phone rows, not contacts, so a contact with two numbers yields two entries; the
        // getString indices 0 and 1 below depend on this projection order.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows without a number are skipped, since there is nothing to text.
                if (Utility.isValueNullOrEmpty(number)) {
                    continue;
                }
                ContactModel contactModel = new ContactModel();
                contactModel.setDisplayName(cursor.getString(0));
                contactModel.setPhoneNumber(number);
                contactModel.setRemove(sentNumbers.contains(number));
                contactModels.add(contactModel);
            }
            // A null cursor leaves the list empty.
            cursor.close();
        }
        return contactModels;
    }

    private void loadContacts() {
        // The selection is cleared because the list is rebuilt from scratch; this runs on create,
        // after adding a contact and after a successful referral.
        contactsarray.clear();
        contactsarray_names.clear();
        btn_refer.setText(Utility.getResourcesString(mParent, R.string.str_refer_caps));
        mContactModels = readContacts(mParent);
        mContactsListadapter = new ContactsListadapter(mParent, mContactModels, this);
        rv_contacts.setAdapter(mContactsListadapter);
        // Clears the search so the new list shows unfiltered; this fires the watcher, which now
        // finds the adapter set.
        edt_search.setText("");

        // The empty view shows whenever the list is empty, and its text tells apart a missing
        // permission from a phone with no numbered contacts.
        boolean canRead = ContextCompat.checkSelfPermission(mParent, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        tv_no_contacts.setText(canRead ? R.string.dashb_no_contacts : R.string.dashb_allow_contacts);
        ll_empty_view.setVisibility(mContactModels.isEmpty() ? View.VISIBLE : View.GONE);
        rv_contacts.setVisibility(mContactModels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Referral texts of the studio: …/profile/&lt;PROFILE_ID&gt;/refer
     */
    private String getReferUrl() {
        // The same URL serves both the GET for the message and the POST of the contacts.
        return APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/refer";
    }

    private void getReferMessage() {
        // GET with no body; the parsed ReferFriendMessageModel comes back through onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getReferUrl(), null, APIConstants.REQUEST_TYPE.GET, this, new ReferFriendMessageParser()));
    }

    private String getShareMessage() {
        // Never returns null: a missing model or body gives "", which referFriends treats as not
        // loaded.
        return mReferFriendMessageModel != null && mReferFriendMessageModel.getTextbody() != null
                ? mReferFriendMessageModel.getTextbody() : "";
    }

    /**
     * Sends the ticked contacts to the server; the texts go out when it accepts them.
     */
    private void referFriends() {
        // Checks run in order: something ticked, message loaded, SMS permission; a missing message
        // also starts a new fetch, and the member must tap again.
        if (contactsarray.isEmpty()) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_select_contacts);
            return;
        }
        if (Utility.isValueNullOrEmpty(getShareMessage())) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.str_pls_try_again);
            getReferMessage();
            return;
        }
        // When this is false the send stops; onRequestPermissionsResult calls referFriends again
        // once the SMS request is granted.
        if (!new AppPermissions().isAllowPermission("sms_refer_friend", mParent)) {
            return;
        }
        // Body shape: {"CONTACTS":[{"NAME":name,"PHONE":number},…]}, one entry per ticked number.
        JSONObject body = new JSONObject();
        try {
            JSONArray contacts = new JSONArray();
            for (int i = 0; i < contactsarray.size(); i++) {
                JSONObject contact = new JSONObject();
                contact.put("NAME", contactsarray_names.get(i));
                contact.put("PHONE", contactsarray.get(i));
                contacts.put(contact);
            }
            body.put("CONTACTS", contacts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only posts the contacts; the texts are sent in onComplete when the response reports
        // success.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getReferUrl(), body, APIConstants.REQUEST_TYPE.POST, this, new SendContactsToServer()));
    }

    /**
     * Texts the message to every number; returns the numbers joined by commas (for pref MOBILE_NUMBERS).
     */
    static StringBuilder sendTextMessages(ArrayList<String> numbers, String message) {
        // Each number gets the message split by divideMessage and sent as one multipart SMS, with
        // no sent or delivery intents, so nothing reports failure; numbers ["A","B"] return "A,B".
        SmsManager smsManager = SmsManager.getDefault();
        StringBuilder sentNumbers = new StringBuilder();
        for (String number : numbers) {
            smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(message), null, null);
            // A comma goes only between numbers, never before the first.
            if (sentNumbers.length() > 0) {
                sentNumbers.append(",");
            }
            sentNumbers.append(number);
        }
        return sentNumbers;
    }

    @OnClick(R.id.tv_share)
    void shareWithLocalShare() {
        // Shares an empty string when the message has not loaded yet.
        ShareUtils.shareTextIntent(mParent, getShareMessage());
    }

    @OnClick(R.id.tv_insta_gram_icon)
    void shareWithInstagram() {
        ShareUtils.shareTextWithInstagramIntent(mParent, getShareMessage());
    }

    @OnClick(R.id.tv_facebook_icon)
    void shareWithFacebook() {
        ShareUtils.shareWithFacebookIntent(mParent, getShareMessage());
    }

    @OnClick(R.id.iv_add_icon)
    void addIcon() {
        try {
            // Opens the system's new-contact screen; its return reloads the list.
            startActivityForResult(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI), REQUEST_ADD_CONTACT);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the insert, the tap does nothing beyond logging.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so a cancelled insert reloads too; isAdded skips a
        // detached fragment.
        if (requestCode == REQUEST_ADD_CONTACT && isAdded()) {
            loadContacts();
        }
    }

    /**
     * The SMS permission asked for when sending: once granted, the send goes on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the refer-friend SMS request code resumes the send, and only when the first result
        // is granted.
        if (requestCode == Constants.SMS_PERMISSION_REFER_FRIEND_INNER && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isAdded()) {
            referFriends();
        }
    }

    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // Responses that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        if (model instanceof ReferFriendMessageModel) {
            mReferFriendMessageModel = (ReferFriendMessageModel) model;
            tv_message.setText(getShareMessage());
        } else if (model instanceof SendContactsToModel) {
            if (model.isStatus()) {
                // Texts go out before loadContacts clears contactsarray; reversing the order would
                // send nothing.
                Utility.saveContactNumbers(sendTextMessages(contactsarray, getShareMessage()), mParent);
                // Rebuilding rereads the saved numbers so the just-referred contacts come back
                // marked.
                loadContacts();
                Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_friends_referred);
            } else {
                // A rejected POST sends no texts and keeps the ticked selection for another try.
                Utility.showCustomOKOnlyDialog(mParent, R.string.str_pls_try_again);
            }
        }
    }
}
