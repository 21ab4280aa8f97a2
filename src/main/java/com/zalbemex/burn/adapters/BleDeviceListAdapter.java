/*
 * Backs a list of Bluetooth LE devices found by a scan: rows are added through addDevice, drawn by
 * getView with a name and a signal-strength icon, and a tapped row starts the next step. The tap
 * handler records the device in the wearables table, stores its address in shared preferences and,
 * for names containing HW702 or H603B, posts the device id with the stored profile to the server's
 * profile update endpoint. The constructor's isStorage flag and the static
 * Constants.IS_FROM_WORKOUTS flag decide where the tap leads: memory reading, starting a workout,
 * or the workouts screen. The list, the signal map and the parsed profile are held per adapter
 * instance and are read from the click listeners.
 */
package com.zalbemex.burn.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.DatabaseHandler;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleDeviceListAdapter extends BaseAdapter implements IAsyncCaller {
    /**
     * Row order for the list; addDevice keeps it free of duplicates, so position i always maps to
     * one device.
     */
    private final ArrayList<BluetoothDevice> leDevices;
    private final LayoutInflater inflater;
    /**
     * Latest signal reported for each device; getView reads it when it draws the row's icon, so
     * every listed device must have an entry here.
     */
    private final HashMap<BluetoothDevice, Integer> rssiMap = new HashMap<BluetoothDevice, Integer>();
    Activity mContext;
    /**
     * Holds only the signal from the most recent addDevice call, whichever device that was.
     */
    private int int_signal;
    private DashboardActivity mParent;
    /**
     * Profile parsed from the stored REGISTRATION_RESPONSE string; postJsonObject copies its
     * fields into the update request.
     */
    private LoginModel mRegistrationModel;
    /**
     * When true, a tap leads to memory reading instead of the workout or dashboard paths.
     */
    boolean isStorage = false;
    /**
     * Closed only in the last tap branch, the one that opens the workouts screen.
     */
    private Dialog mDialog;

    public BleDeviceListAdapter(Activity context, Dialog dialog,boolean isStorage) {
        super();
        leDevices = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        mContext = context;

        // mParent is set only for a DashboardActivity host and stays null for any other activity.
        if (mContext instanceof DashboardActivity) {
            mParent = (DashboardActivity) mContext;
        }
        this.isStorage = isStorage;

        this.mDialog =dialog;

        // Parsed once, when the adapter is built, so a profile saved later is not seen by this
        // adapter.
        mRegistrationModel = (LoginModel) new LoginParser().parseResponse(Utility.getSharedPrefStringData(mContext, "REGISTRATION_RESPONSE"), mContext);





    }

    /**
     * A repeated device keeps its place in the list, but its signal entry is overwritten. For
     * example, adding a device at -70 and then again at -50 leaves one row drawn with -50.
     */
    public void addDevice(BluetoothDevice device, int signal) {
        if (!leDevices.contains(device)) {
            leDevices.add(device);
        }
        int_signal = signal;
        rssiMap.put(device, signal);


    }

    public BluetoothDevice getDevice(int position) {
        return leDevices.get(position);
    }

    /**
     * Only the row list is emptied; rssiMap keeps its entries, and addDevice writes a fresh value
     * when a device comes back.
     */
    public void clear() {
        leDevices.clear();
    }

    @Override
    public int getCount() {
        return leDevices.size();
    }

    @Override
    public Object getItem(int i) {
        return leDevices.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // General ListView optimization code.
        if (view == null) {
            // Inflated with no parent, so the row's layout params come from the row layout alone.
            view = inflater.inflate(R.layout.row_ble_device_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_device_id = (TextView) view
                    .findViewById(R.id.tv_device_id);
            viewHolder.tv_device_id.setTypeface(Utility.getOswaldRegular(mContext));
            viewHolder.iv_signal = (ImageView) view.findViewById(R.id.iv_signal);
            viewHolder.lly_device_search = (LinearLayout) view.findViewById(R
                    .id.lly_device_search);
            viewHolder.lly_device_parent = (LinearLayout) view.findViewById(R
                    .id.lly_device_parent);

            // The holder is stored on the row so a recycled row skips the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final BluetoothDevice device = leDevices.get(i);
        final String deviceName = device.getName();

        Utility.showLog("Device name", deviceName);
        Utility.showLog("Address", device.getAddress() + "");
        // Null and empty names both show the unknown_device string instead of the formatted name.
        if (deviceName != null && deviceName.length() > 0) {
            viewHolder.tv_device_id.setText(Utility.getZalbemexName(deviceName));
        } else {
            viewHolder.tv_device_id.setText(R.string.unknown_device);
        }
        // This turns the stored signal into its negation: for a value of -60, -60 - (-120) gives
        // 60. Larger numbers mean weaker reception.
        int sig = rssiMap.get(device) - (rssiMap.get(device)*2);
        // Here 25 to 44 shows icon_wifi4, and 45 to 68 shows icon_wifi3. Then 69 to 71 shows
        // icon_wifi2 and 72 to 79 shows icon_wifi1. Anything else, such as 60 or below 25 or 80
        // and up, falls to icon_wifi0. A sig of 60 lands in the third branch and gets icon_wifi3.
        if (sig > 24 && sig < 45) {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi4));
        } else if (sig >= 45 && sig <= 55) {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi3));
        } else if (sig > 55 && sig <= 68) {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi3));
        } else if (sig > 68 && sig < 72) {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi2));
        } else if (sig > 71 && sig < 80) {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi1));
        } else {
            viewHolder.iv_signal.setImageDrawable(Utility.getDrawable
                    (mContext, R.drawable
                            .icon_wifi0));
        }

        // The row's view id is set to its position so the shared click listener can find the
        // tapped device through view.getId().
        viewHolder.lly_device_parent.setId(i);
        viewHolder.lly_device_parent.setBackground(Utility.getDrawable(mContext, R.drawable
                .boder_et_un_select_transparent));
        viewHolder.lly_device_parent.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                int id = view.getId();

                // For a name such as HW702-1234, the text after the first hyphen, here 1234, is
                // sent as the device id. A name with no hyphen sends nothing.
                if (leDevices.get(id).getName() != null && leDevices.get(id).getName().contains("HW702")) {
                    String deviceId = leDevices.get(id).getName();
                    String[] separated = deviceId.split("-");
                    if (separated.length > 1) {
                        updateAdditionalInfo(separated[1]);
                    }
                } else if (leDevices.get(id).getName() != null && leDevices.get(id).getName().contains("H603B")) {
                    // H603B names are split on a space instead, so the second space-separated word
                    // is used as the device id.
                    String deviceId = leDevices.get(id).getName();
                    String[] separated = deviceId.split(" ");
                    if (separated.length > 1) {
                        updateAdditionalInfo(separated[1]);
                    }
                }


                // These steps run for every tapped device, whether or not its name matched either
                // family above.
                String mDeviceAddress = leDevices.get(id).getAddress();
                String deviceName = leDevices.get(id).getName();
                insertDataIntoDatabase(mDeviceAddress, deviceName);
                // The address is saved before any screen is opened, so the next screen can read
                // CONNECTED_DEVICE_ADDRESS.
                Utility.setSharedPrefStringData(mContext, "CONNECTED_DEVICE_ADDRESS",
                        mDeviceAddress);
                if (isStorage) {
                    // Only names containing H603B or HW open memory reading; any other name, null
                    // included, gets the does_not_have_storage dialog.
                    if ((deviceName != null && deviceName.contains("H603B")) || (!Utility.isValueNullOrEmpty(deviceName)
                            && deviceName.contains("HW"))) {
                        mContext.startActivity(new Intent(mContext, MemoryReadActivity
                                .class));

                    } else {
                        Utility.showCustomOKOnlyDialog(mContext, R.string.does_not_have_storage);

                    }

                } else if (Constants.IS_FROM_WORKOUTS) {
                    // A workout starts only when the tracker reports that location is available.
                    // The WORKOUT_TYPE value saved in preferences is passed on as an extra.
                    GPSTracker mGpsTracker = new GPSTracker(mContext);
                    if (mGpsTracker.canGetLocation()) {

                        Intent intent = new Intent(mContext, StartWorkoutActivity
                                .class);
                        intent.putExtra("WORKOUT_TYPE", Utility
                                .getSharedPrefStringData(mContext, "WORKOUT_TYPE"));
                        mContext.startActivity(intent);
                    } else {
                        // Without location, the system location settings screen opens and no
                        // workout is started.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mContext.startActivity(intent);
                    }
                } else {
                    // The cast needs the host to be a FragmentActivity.
                    Utility.navigateDashBoardFragment(new WorkoutsFragment(),
                            WorkoutsFragment.TAG, null, (FragmentActivity) mContext);

                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                }


            }
        });

        return view;
    }


    /**
     * Sends the device id to the profile update endpoint as a POST. The query string is added only
     * for a non-empty id, so an empty id posts to the bare /update URL.
     */
    private void updateAdditionalInfo(String deciceId) {
        RegistrationParser registrationParser = new RegistrationParser();

        String postUrl = "";

        if (!Utility.isValueNullOrEmpty(deciceId)) {
            // Spaces in DEVICETYPE are replaced with %20 so the value stays a single query
            // parameter, for example "A B" becomes A%20B.
            postUrl = "?DEVICEID=" + deciceId + "&DEVICETYPE=" + Constants.DEVICETYPE.replace(" ",
                    "%20");
        }

        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility
                .getSharedPrefStringData(mContext, "PROFILE_ID") +
                "/update" + postUrl;

        // The request body is the full profile from postJsonObject. This adapter is the caller
        // that receives the result parsed by RegistrationParser.
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility
                .getResourcesString(mContext, R.string.please_wait), false, url,
                postJsonObject(deciceId), APIConstants.REQUEST_TYPE.POST, BleDeviceListAdapter
                .this, registrationParser));


    }

    /**
     * Adds the device to the wearables table unless a row with the same address already exists.
     * The name is set only when non-empty, and a repeat tap of a stored address leaves its row
     * untouched.
     */
    private void insertDataIntoDatabase(String deviceAddress, String mDeviceName) {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(mContext);
        WearablesDataSource wearablesDataSource = new WearablesDataSource(mContext);
        WearablesModel wearablesModel = new WearablesModel();
        wearablesModel.setmAddress(deviceAddress);
        if (!Utility.isValueNullOrEmpty(mDeviceName)) {
            wearablesModel.setmName(mDeviceName);
        }
        if (!wearablesDataSource.isExistingAddress(deviceAddress)) {
            wearablesDataSource.insertData(wearablesModel);
        }
    }

    /**
     * Receives the model parsed for a request started by updateAdditionalInfo.
     */
    @Override
    public void onComplete(Model model) {
        if (model != null) {
            if (model instanceof RegistrationModel) {
            }
        }
    }

    /**
     * Rebuilds the whole profile as a JSON body from mRegistrationModel and PROFILE_ID, with
     * deciceId placed in DEVICEID. ACTIVE, SHOERENTAL and sendEmail are fixed literals and not
     * profile values.
     */
    public JSONObject postJsonObject(String deciceId) {
        JSONObject object = null;
        try {

            object = new JSONObject();

            object.put("PROFILEID", Utility.getSharedPrefStringData(mContext,
                    "PROFILE_ID"));

            object.put("FIRSTNAME", mRegistrationModel.getFirstname());
            object.put("LASTNAME", mRegistrationModel.getLastname());
            object.put("GENDER", mRegistrationModel.getGender());
            // The birthdate is sent through Utility.setTimeyy rather than as stored in the model.
            object.put("BIRTHDATE", Utility.setTimeyy(mRegistrationModel
                    .getBirthdate()));
            object.put("EMAIL", mRegistrationModel.getEmail());
            object.put("OPTIN", mRegistrationModel.isOptin());
            object.put("SCREENOPTIN", mRegistrationModel.isScreenoptin());
            object.put("EMERGENCYNAME", mRegistrationModel.getEmergencyname());
            object.put("EMERGENCYEMAIL", mRegistrationModel.getEmergencyemail());
            object.put("EMERGENCYRELATIONSHIP", mRegistrationModel
                    .getEmergencyrelationship());
            object.put("EMERGENCYPHONE", mRegistrationModel.getEmergencyphone());
            object.put("HEIGHTFEET", mRegistrationModel.getHeightfeet());
            object.put("HEIGHTINCHES", mRegistrationModel.getHeightinches());
            object.put("WEIGHT", mRegistrationModel.getWeight());
            object.put("NICKNAME", mRegistrationModel.getNickname());
            object.put("SHOESIZE", mRegistrationModel.getShoesize());
            object.put("EXTERNALID", mRegistrationModel.getExternalid());
            object.put("ACTIVE", "true");
            object.put("SHOERENTAL", "false");
            object.put("HOMEPHONE", mRegistrationModel.getHomephone());
            object.put("WORKPHONE", mRegistrationModel.getWorkphone());
            object.put("MOBILEPHONE", mRegistrationModel.getMobilephone());
            object.put("NOTES", mRegistrationModel.getNotes());
            object.put("HRZONE0START", mRegistrationModel.getHrzone0start());
            object.put("HRZONE0END", mRegistrationModel.getHrzone0end());
            object.put("HRZONE1START", mRegistrationModel.getHrzone1start());
            object.put("HRZONE1END", mRegistrationModel.getHrzone1end());
            object.put("HRZONE2START", mRegistrationModel.getHrzone2start());
            object.put("HRZONE2END", mRegistrationModel.getHrzone2end());
            object.put("HRZONE3START", mRegistrationModel.getHrzone3start());
            object.put("HRZONE3END", mRegistrationModel.getHrzone3end());
            object.put("HRZONE4START", mRegistrationModel.getHrzone4start());
            object.put("HRZONE4END", mRegistrationModel.getHrzone4end());
            object.put("USEPROFILEZONES", mRegistrationModel
                    .isUseprofilezones());
            object.put("MAXHEARTRATEOVERRIDE", mRegistrationModel
                    .getMaxheartrateoverride());
            object.put("DEVICEID",deciceId);
            object.put("CHALLENGEOPTIN", mRegistrationModel.isChallengeoptin());
            object.put("FIRSTTIMEVISITOR", mRegistrationModel
                    .isFirsttimevisitor());
            object.put("ISVIP", mRegistrationModel.isvip());
            object.put("IMAGE", mRegistrationModel.getImage());
            object.put("REFERRAL", mRegistrationModel.getReferral());
            object.put("FACEBOOKID", mRegistrationModel.getFacebookid());
            object.put("FACEBOOKTOKEN", mRegistrationModel.getFacebooktoken());
            object.put("PRIMARYLOCATIONID", mRegistrationModel
                    .getPrimarylocationid());
            // Addresses are sent as a one-element array built from the same profile.
            object.put("ProfileAddresses", getProfileAddressesObject());
            object.put("sendEmail", "1");

        } catch (Exception e) {
            // Any exception, such as a failed put or a null mRegistrationModel, is only printed.
            // The object is still returned with whatever keys were added before the failure.
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Wraps the profile's address fields in a single JSON object inside a JSONArray. If a put
     * fails, the object is added with the keys set so far.
     */
    private JSONArray getProfileAddressesObject() {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();

        try {
            object.put("STREET1", mRegistrationModel.getStreet1());

            object.put("STREET2", mRegistrationModel.getStreet2());

            object.put("CITY", mRegistrationModel.getCity());

            object.put("STATE", mRegistrationModel.getState());

            object.put("ZIP", mRegistrationModel.getZip());

            // COMPANY is always sent as an empty string.
            object.put("COMPANY", "");

            object.put("COUNTRY", mRegistrationModel.getCountry());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsonArray.put(object);
        return jsonArray;

    }

    /**
     * Caches the row's child views; an instance is attached as the row tag in getView.
     */
    private static class ViewHolder {
        TextView tv_device_id;
        ImageView iv_signal;
        LinearLayout lly_device_search;
        LinearLayout lly_device_parent;
    }
}
