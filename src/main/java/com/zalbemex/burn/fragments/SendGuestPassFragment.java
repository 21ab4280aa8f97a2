/*
 * Lets the member tick phone contacts and send them guest passes, capped by a monthly limit read
 * from the cached configuration and a sent-this-month count fetched from the server. On creation
 * the screen is themed, the count is shown with its starting values, the contact list is loaded
 * and a GET asks for the passes already sent, while the search box filters the adapter in place.
 * Sending first checks the remaining allowance, the selection and the SMS permission, then POSTs
 * the chosen names and numbers. Every reply arrives in onComplete, which tells the GET and POST
 * answers apart by model type and by the mSending flag. A successful POST texts the server's
 * message to each chosen number, adds them to the count and reloads the list, which clears the
 * selection.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ContactsListGuestadapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ContactModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendGuestPassMessageModel;
import com.zalbemex.burn.parser.CheckinsParser;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.SendGuestPassMessageParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Send guest passes (side menu GUESTPASS): the member picks phone contacts, the server issues the passes
 * and answers with the invitation text, which is then texted to each contact. At most the studio's
 * monthly limit (config GUESTPASSLIMIT) can be sent.
 */
public class SendGuestPassFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "SendGuestPassFragment";

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.rv_contacts)
    RecyclerView rv_contacts;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.tv_no_contacts)
    TextView tv_no_contacts;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_guest_pass)
    TextView tv_guest_pass;
    @BindView(R.id.tv_send_a_guest_pass)
    TextView tv_send_a_guest_pass;
    @BindView(R.id.tv_you_have_sent_guest)
    TextView tv_you_have_sent_guest;
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.lly_bg_main)
    LinearLayout lly_bg_main;
    @BindView(R.id.lly_bg_second)
    LinearLayout lly_bg_second;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Although named like an image, this is a TextView whose glyph comes from the icon font set in
     * initUI; tapping it opens the system add-contact screen.
     */
    @BindView(R.id.iv_add_icon)
    TextView iv_add_icon;
    @BindView(R.id.img_contacts)
    ImageView img_contacts;

    /** Numbers and names of the contacts ticked in the list (filled by {@link ContactsListGuestadapter}). */
    public ArrayList<String> contactsarray = new ArrayList<>();
    /**
     * Kept parallel to contactsarray: index i of both lists describes the same contact, and
     * referFriends reads them by that shared index, so the two must grow and shrink together.
     */
    public ArrayList<String> contactsarray_names = new ArrayList<>();
    public TextView btn_refer;
    /** Guest passes allowed per month and already sent this month. */
    public int passLimit;
    /**
     * passLimit stays 0 when no configuration is cached, so every send is refused as over the
     * limit; passesCompleted is 0 until the GET reply sets it and then grows locally after each
     * successful send.
     */
    public int passesCompleted;

    private DashboardActivity mParent;
    /**
     * Full, unfiltered contact list; the search box hands it back to the adapter whenever the
     * query becomes blank.
     */
    private ArrayList<ContactModel> mContactModels = new ArrayList<>();
    /**
     * Created on the first load and afterwards only given new data, so the one adapter, which
     * holds this fragment, stays attached to the list.
     */
    private ContactsListGuestadapter mContactsListGuestadapter;
    /** A send is under way: a refused one (e.g. the month's passes were used elsewhere) reads the count again. */
    private boolean mSending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_guest_pass, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the fragment to be hosted by DashboardActivity; any other host fails
        // here with a ClassCastException.
        mParent = (DashboardActivity) getActivity();
        btn_refer = (TextView) view.findViewById(R.id.btn_refer);

        // The limit is parsed again from the configuration response cached in shared preferences;
        // with none cached passLimit keeps its default 0.
        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            passLimit = ((ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent)).getGUESTPASSLIMIT();
        }
        // Order matters: initUI prepares the list's layout manager and the search watcher,
        // updatePassCount shows the starting values, loadContacts attaches the adapter, and
        // getPassesSent starts the request whose reply later corrects the sent count.
        initUI();
        updatePassCount();
        loadContacts();
        getPassesSent();
        return view;
    }

    private void initUI() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_send_a_guest_pass.setTypeface(Utility.getOswaldRegular(mParent));
        tv_you_have_sent_guest.setTypeface(Utility.getOswaldLight(mParent));
        tv_send.setTypeface(Utility.getOswaldBold(mParent));
        tv_guest_pass.setTypeface(Utility.getOswaldLight(mParent));
        tv_this_month.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_contacts.setTypeface(Utility.getOswaldLight(mParent));
        edt_search.setTypeface(Utility.getOswaldLight(mParent));
        iv_add_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        iv_add_icon.setTextColor(Utility.getThemeColor(mParent));
        lly_bg_main.setBackgroundColor(Utility.getThemeColor(mParent));
        lly_bg_second.setBackgroundColor(Utility.getThemeColorFourty(mParent));
        Utility.setThemeColorToImage(mParent, img_contacts);
        btn_refer.setTypeface(Utility.getOswaldRegular(mParent));
        btn_refer.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_refer.setTextColor(Utility.getThemeFontColor(mParent));

        rv_contacts.setLayoutManager(new LinearLayoutManager(mParent));
        // Filtering runs on every keystroke; a blank or whitespace-only query restores the full
        // list instead of filtering by an empty string.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes that arrive while no adapter exists yet are ignored.
                if (mContactsListGuestadapter == null) {
                    return;
                }
                if (Utility.isValueNullOrEmpty(s.toString().trim())) {
                    mContactsListGuestadapter.setFilterWhenEmptyString(mContactModels);
                } else {
                    mContactsListGuestadapter.setFilter(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the sent count and the limit, e.g. passesCompleted 2 and passLimit 5 give "2" beside
     * the dashb_guest_pass_of text formatted with 5.
     */
    private void updatePassCount() {
        tv_send.setText(String.valueOf(passesCompleted));
        tv_guest_pass.setText(getString(R.string.dashb_guest_pass_of, passLimit));
    }

    /**
     * Rebuilds the list from the phone contacts and drops any selection, since both selection
     * lists are emptied before the adapter gets the new data; it runs on creation, after returning
     * from the add-contact screen and after a successful send.
     */
    private void loadContacts() {
        contactsarray.clear();
        contactsarray_names.clear();
        btn_refer.setText(Utility.getResourcesString(mParent, R.string.str_send_guest_pass));
        mContactModels = ReferFriendFragment.readContacts(mParent);
        if (mContactsListGuestadapter == null) {
            mContactsListGuestadapter = new ContactsListGuestadapter(mParent, mContactModels, this);
            rv_contacts.setAdapter(mContactsListGuestadapter);
        } else {
            mContactsListGuestadapter.updateContactsList(mContactModels);
        }
        // Clearing the search box fires the watcher, which hands the freshly read full list to the
        // adapter, so no earlier filter survives a reload.
        edt_search.setText("");

        // The empty-list text depends on READ_CONTACTS: without it the member is asked for access,
        // with it the text says there are no contacts.
        boolean canRead = ContextCompat.checkSelfPermission(mParent, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        tv_no_contacts.setText(canRead ? R.string.dashb_no_contacts : R.string.dashb_allow_contacts);
        // Exactly one of the message and the list is visible at a time.
        tv_no_contacts.setVisibility(mContactModels.isEmpty() ? View.VISIBLE : View.GONE);
        rv_contacts.setVisibility(mContactModels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Guest passes of this member: …/profile/&lt;PROFILE_ID&gt;/guestpass
     * (GET: the passes sent this month; POST: send passes to contacts).
     */
    private String getGuestPassUrl() {
        return APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/guestpass";
    }

    /**
     * The reply is parsed into a CheckinsModel; onComplete reads its data field as the number of
     * passes sent this month.
     */
    private void getPassesSent() {
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getGuestPassUrl(), null, APIConstants.REQUEST_TYPE.GET, this, new CheckinsParser()));
    }

    /**
     * Checks run in order (allowance left, something selected, selection fits the allowance, SMS
     * permission) and the first failing one stops the send. Example: passLimit 5 and
     * passesCompleted 3 give remaining 2, so three ticked contacts fail the third check and the
     * dialog reports 2 left.
     */
    @OnClick(R.id.btn_refer)
    void referFriends() {
        int remaining = passLimit - passesCompleted;
        if (remaining <= 0) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_guest_pass_limit_reached);
            return;
        }
        if (contactsarray.isEmpty()) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_select_contacts);
            return;
        }
        if (contactsarray.size() > remaining) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.dashb_guest_pass_remaining, remaining));
            return;
        }
        // Without the permission the method stops here; a granted result for
        // SMS_PERMISSION_GUEST_PASS_INNER calls it again, which reruns every check above.
        if (!new AppPermissions().isAllowPermission("sms_guestPass_inner", mParent)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            // Body shape: {"CONTACTS":[{"NAME":…,"PHONE":…},…]} in selection order.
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
        // Set just before the POST so onComplete can tell a failed send, which arrives as a null
        // model, from other replies.
        mSending = true;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getGuestPassUrl(), body, APIConstants.REQUEST_TYPE.POST, this, new SendGuestPassMessageParser()));
    }

    @OnClick(R.id.iv_add_icon)
    void addIcon() {
        try {
            // Opens the system screen for inserting a new contact; if no app handles it the
            // exception is only logged and nothing changes.
            startActivityForResult(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI),
                    ReferFriendFragment.REQUEST_ADD_CONTACT);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code of that request, a cancel included, and only while the
        // fragment is still attached, since loadContacts touches views and the activity.
        if (requestCode == ReferFriendFragment.REQUEST_ADD_CONTACT && isAdded()) {
            loadContacts();
        }
    }

    /**
     * The SMS permission asked for when sending: once granted, the send goes on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked.
        if (requestCode == Constants.SMS_PERMISSION_GUEST_PASS_INNER && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isAdded()) {
            referFriends();
        }
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // A reply that arrives after the fragment has left its activity is dropped, since every
        // branch below updates views or shows dialogs.
        if (!isAdded()) {
            return;
        }
        // A null model is acted on only while a send is pending, so a failed count request changes
        // nothing; clearing the flag first means a null reply to the refetch is ignored rather
        // than starting another refetch.
        if (model == null && mSending) {
            mSending = false;
            getPassesSent();
            Utility.showCustomOKOnlyDialog(mParent, R.string.str_pls_try_again);
        } else if (model instanceof CheckinsModel) {
            CheckinsModel checkinsModel = (CheckinsModel) model;
            // The count is taken only from a successful reply with numeric data; otherwise the
            // shown count stays as it was.
            if (checkinsModel.isStatus() && Utility.isNumeric(checkinsModel.getData())) {
                passesCompleted = Integer.parseInt(checkinsModel.getData());
                updatePassCount();
            }
        } else if (model instanceof SendGuestPassMessageModel) {
            mSending = false;
            if (model.isStatus()) {
                // Captured before loadContacts empties contactsarray: three selected contacts add
                // 3 to passesCompleted and the dialog reports 3.
                int sent = contactsarray.size();
                // The server's invitation text is texted to each selected number, and what
                // sendTextMessages returns is saved through saveGuestPassesContactNumbers.
                Utility.saveGuestPassesContactNumbers(ReferFriendFragment.sendTextMessages(contactsarray, model.getMessage()), mParent);
                passesCompleted += sent;
                updatePassCount();
                loadContacts();
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.dashb_guest_pass_sent, sent));
            } else {
                // A refused send leaves the selection and count untouched so the member can retry.
                Utility.showCustomOKOnlyDialog(mParent, R.string.str_pls_try_again);
            }
        }
    }
}
