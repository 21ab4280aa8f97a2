/*
 * Lists the studio's purchasable packages, one section per location. onCreateView parses the
 * configuration JSON cached in shared preferences, which supplies the background image and the
 * location names. It then starts an async GET whose parsed BuyListModel arrives in onComplete.
 * There the items are grouped into sections and passed to BuyDetailsAdapter together with the same
 * configuration model, which stays null when nothing is cached.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.BuyDetailsAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.BuyDataModel;
import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.BuyListParser;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Buy (footer Buy tab): the studio's packages, one section per location; a package's Buy button opens
 * the web checkout (done by {@link BuyDetailsAdapter}).
 */
public class BuyDetailsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "BuyDetailsFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_pricing)
    TextView tv_pricing;
    @BindView(R.id.recycle_bye)
    RecyclerView recycle_bye;
    @BindView(R.id.img_schedule_bg)
    ImageView img_schedule_bg;

    /**
     * Host activity, set in onCreateView; every later method, including the async callback, uses
     * it, and the cast fails if the fragment is hosted by another activity.
     */
    private DashboardActivity mParent;
    /**
     * Stays null when no configuration is cached; groupByLocation then uses the default section
     * title, and the adapter receives null.
     */
    private ConfigurationsModel mConfigurationsModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_details, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        // An empty or missing cached response skips parsing, so the layout's own background
        // remains.
        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent);
            if (!Utility.isValueNullOrEmpty(mConfigurationsModel.getSECONDARYIMAGE())) {
                Picasso.with(mParent).load(mConfigurationsModel.getSECONDARYIMAGE()).into(img_schedule_bg);
            }
        }
        tv_back_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_pricing.setTypeface(Utility.getOswaldRegular(mParent));
        // The RecyclerView needs a layout manager to lay out rows once the adapter is set in
        // onComplete.
        recycle_bye.setLayoutManager(new LinearLayoutManager(mParent));
        // Runs on each view creation, so returning to this screen fetches the packages again.
        getPackages();
        return view;
    }

    /**
     * Packages on sale: …/&lt;APPID&gt;/packages
     */
    private void getPackages() {
        // The parts are concatenated with no separator added here.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "packages";
        // BuyListParser turns the reply into a model that comes back to this fragment's
        // onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new BuyListParser()));
    }

    /**
     * Groups the packages by location, in the order they come; each section titled with the location name.
     */
    private ArrayList<BuyDataModel> groupByLocation(ArrayList<BuyItemModel> buyItemModels) {
        // LinkedHashMap keeps insertion order, so sections follow the first appearance of each
        // location; items at locations 5, 3, 5 give section 5 with two items, then section 3 with
        // one.
        LinkedHashMap<String, ArrayList<BuyItemModel>> groups = new LinkedHashMap<>();
        for (BuyItemModel buyItemModel : buyItemModels) {
            // The key is the id's string form because Utility.getLocationName takes the id as a
            // String.
            String locationId = String.valueOf(buyItemModel.getFACILITYLOCATIONID());
            if (!groups.containsKey(locationId)) {
                groups.put(locationId, new ArrayList<BuyItemModel>());
            }
            groups.get(locationId).add(buyItemModel);
        }
        ArrayList<BuyDataModel> sections = new ArrayList<>();
        for (String locationId : groups.keySet()) {
            // A missing configuration or an empty looked-up name both fall back to the generic
            // packages title.
            String title = mConfigurationsModel != null ? Utility.getLocationName(locationId, mConfigurationsModel) : "";
            BuyDataModel buyDataModel = new BuyDataModel();
            buyDataModel.setHeaderTitle(Utility.isValueNullOrEmpty(title)
                    ? Utility.getResourcesString(mParent, R.string.dashb_packages) : title);
            buyDataModel.setBuyItemModels(groups.get(locationId));
            sections.add(buyDataModel);
        }
        return sections;
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // The reply can arrive after the fragment is detached; isAdded stops UI work then, and
        // other model types are ignored.
        if (model instanceof BuyListModel && isAdded()) {
            BuyListModel buyListModel = (BuyListModel) model;
            // A failed status or a null list is treated as an empty list, so the adapter is still
            // set and the no-packages dialog appears.
            ArrayList<BuyItemModel> buyItemModels = buyListModel.isStatus() && buyListModel.getBuyItemModels() != null
                    ? buyListModel.getBuyItemModels() : new ArrayList<BuyItemModel>();
            // Each reply replaces the adapter rather than updating the existing one.
            recycle_bye.setAdapter(new BuyDetailsAdapter(mParent, groupByLocation(buyItemModels), mConfigurationsModel));
            if (buyItemModels.isEmpty()) {
                Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_no_packages);
            }
        }
    }
}
