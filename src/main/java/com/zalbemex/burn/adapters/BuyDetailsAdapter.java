/*
 * Shows purchasable items grouped into sections in a RecyclerView: each BuyDataModel is a section
 * with a title header, and its BuyItemModels are the rows below it. A row shows name, price,
 * optional badge and an icon glyph, and its arrow expands or collapses the description and expiry
 * text. Only one row is expanded at a time, tracked by the relative and absolute positions kept in
 * the adapter and read on each bind. The buy button builds a checkout URL from the configuration
 * GUID and the item's ids, then opens it in a WebViewFragment on the dashboard.
 */
package com.zalbemex.burn.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.BuyDataModel;
import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.util.ArrayList;

public class BuyDetailsAdapter extends SectionedRecyclerViewAdapter<BuyDetailsAdapter
        .MainVH> {
    private DashboardActivity mParent;
    private ArrayList<BuyDataModel> buyDataModels;
    private Typeface typeface_bold;
    private Typeface typeface_regular;
    private Typeface typeface_light;
    private ConfigurationsModel configurationsModel;
    /**
     * Both positions are -1 when no row is expanded; together they identify the one expanded row.
     */
    private int mSelectedPosition = -1;
    private int mAbsolutePosition = -1;

    public BuyDetailsAdapter(DashboardActivity activity, ArrayList<BuyDataModel>
            buyDataModelList, ConfigurationsModel configurationsModel) {
        this.mParent = activity;
        this.buyDataModels = buyDataModelList;
        typeface_bold = Utility.getOswaldBold(mParent);
        typeface_regular = Utility.getOswaldRegular(mParent);
        typeface_light = Utility.getOswaldLight(mParent);
        this.configurationsModel = configurationsModel;
    }

    @Override
    public int getSectionCount() {
        // One section per BuyDataModel, and getItemCount gives the size of that section's item
        // list.
        return buyDataModels.size();
    }

    @Override
    public int getItemCount(int section) {
        return buyDataModels.get(section).getBuyItemModels().size();
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section,
                                       boolean expanded) {
        // The header shows the section title in upper case; a null title would throw here.
        String title = buyDataModels.get(section).getHeaderTitle();
        holder.tv_title.setText(title.toUpperCase());
        holder.tv_title.setTypeface(typeface_regular);
    }

    @Override
    public void onBindFooterViewHolder(MainVH holder, int section) {

    }

    @Override
    public void onBindViewHolder(MainVH holder, final int section, final int
            relativePosition, final int absolutePosition) {

        final BuyItemModel buyItemModel = buyDataModels.get(section).getBuyItemModels()
                .get(relativePosition);

        // INVISIBLE rather than GONE, so a read-only row keeps the button's space and stays
        // aligned with the others.
        if (buyItemModel.isISREADONLY()) {
            holder.tv_buy.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_buy.setVisibility(View.VISIBLE);
        }

        // CUSTOMTITLE wins when present; otherwise the row shows SERVICENAME.
        if (!Utility.isValueNullOrEmpty(buyItemModel.getCUSTOMTITLE())) {
            holder.tv_name.setText(buyItemModel.getCUSTOMTITLE());
        } else {
            holder.tv_name.setText(buyItemModel.getSERVICENAME());
        }
        if (!Utility.isValueNullOrEmpty(buyItemModel.getSERVICEEXPIRES())) {
            holder.tv_expires.setText(buyItemModel.getSERVICEEXPIRES());
        }
        if (!Utility.isValueNullOrEmpty(buyItemModel.getPRICE())) {
            // The price is shown with a "$" prefix, for example 20 becomes $20.
            holder.tv_price.setText("$" + buyItemModel.getPRICE());
        }
        if (!Utility.isValueNullOrEmpty(buyItemModel.getSERVICEDESCRIPTION())) {
            // The first fromHtml decodes escaped markup into plain tag text, and the second
            // renders those tags. For example, &lt;b&gt;x&lt;/b&gt; first becomes <b>x</b>, then a
            // bold x.
            holder.tv_description.setText(Html.fromHtml(Html.fromHtml(buyItemModel
                    .getSERVICEDESCRIPTION()).toString()));
        } else {
            holder.tv_description.setText("");
        }

        // The button and icon take their colours from the current theme on every bind.
        holder.tv_buy.setBackgroundColor(Utility.getThemeColor(mParent));
        holder.tv_buy.setTextColor(Utility.getThemeFontColor(mParent));
        holder.iv_pic.setTextColor(Utility.getThemeColor(mParent));

        // The badge row is removed entirely (GONE) when there is no badge text.
        if (!Utility.isValueNullOrEmpty(buyItemModel.getSERVICEBADGE())) {
            holder.tv_futured.setText(buyItemModel.getSERVICEBADGE
                    ());
            holder.tv_futured.setVisibility(View.VISIBLE);
        } else {
            holder.tv_futured.setVisibility(View.GONE);
        }

        // Both positions must match, since relative positions repeat in each section. For example,
        // row 0 of section 1 would otherwise also expand row 0 of section 0.
        if (mSelectedPosition == relativePosition && mAbsolutePosition
                == absolutePosition) {
            holder.tv_description.setVisibility(View.VISIBLE);
            holder.tv_expires.setVisibility(View.VISIBLE);
            holder.iv_down_arrow.setImageDrawable(Utility.getDrawable(mParent,
                    R.drawable.icon_up_arrow));
        } else {
            holder.tv_description.setVisibility(View.GONE);
            holder.tv_expires.setVisibility(View.GONE);
            holder.iv_down_arrow.setImageDrawable(Utility.getDrawable(mParent,
                    R.drawable.icon_down_arrow));
        }

        holder.iv_down_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the expanded row collapses it, while tapping another row moves the
                // expansion there.
                if (mSelectedPosition == relativePosition && mAbsolutePosition == absolutePosition) {
                    mSelectedPosition = -1;
                    mAbsolutePosition = -1;
                } else {
                    mSelectedPosition = relativePosition;
                    mAbsolutePosition = absolutePosition;
                }
                // A full rebind is needed so the row that was expanded before is collapsed too.
                notifyDataSetChanged();
            }
        });

        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // Produces
                // WEB_URI/webportal/checkout/<GUID>?app=1&PackageID=<EXTERNALID>&locationid=<FACILITYLOCATIONID>&userType=1,
                // with each part encoded by Uri.Builder.
                String url = APIUrls.WEB_URI.buildUpon()
                        .appendPath("webportal")
                        .appendPath("checkout")
                        .appendPath(configurationsModel.getGUID())
                        .appendQueryParameter("app", "1")
                        .appendQueryParameter("PackageID", buyItemModel.getEXTERNALID())
                        .appendQueryParameter("locationid", String.valueOf(buyItemModel.getFACILITYLOCATIONID()))
                        .appendQueryParameter("userType", "1").toString();

                bundle.putString(Constants.WEB_VIEW_TITLE, "CHECKOUT");
                bundle.putString(Constants.FROM, "BUY");
                // The built URL goes through UrlValidation.getFinalUrl before the web view
                // receives it.
                bundle.putString(Constants.WEB_VIEW_URL,UrlValidation.getFinalUrl(url, mParent));
                Utility.navigateDashBoardFragment(new WebViewFragment(),
                        WebViewFragment
                                .TAG, bundle, mParent);
            }
        });

        /*Icon*/
        if (!Utility.isValueNullOrEmpty(buyItemModel.getICON()) && buyItemModel.getICON().length()
                == 4) {
            // An icon is a four-digit hex code point. A four-character value that isn't hex would
            // make parseLong throw.
            String preIcon = buyItemModel.getICON();
            long aLong = Long.parseLong(preIcon, 16);
            // The code point becomes a character shown with the icon font from setTypeface, for
            // example f0a1 gives the single character U+F0A1.
            holder.iv_pic.setText(new String(Character.toChars((int) aLong)));
            holder.iv_pic.setVisibility(View.VISIBLE);
        } else {
            holder.iv_pic.setVisibility(View.GONE);
        }
        // Fonts are set on every bind, so recycled holders always carry the regular font.
        setTypeface(holder);
    }

    private void setTypeface(MainVH holder) {
        holder.tv_name.setTypeface(typeface_regular);
        holder.tv_expires.setTypeface(typeface_regular);
        holder.tv_price.setTypeface(typeface_regular);
        holder.tv_description.setTypeface(typeface_regular);
        holder.tv_futured.setTypeface(typeface_regular);
        // iv_pic is a TextView, so the icon is drawn as a glyph of the theme icon font.
        holder.iv_pic.setTypeface(Utility.getThemeIcons(mParent));
    }


    @Override
    public int getItemViewType(int section, int relativePosition, int
            absolutePosition) {
        // Items in section 1 report view type 0; every other position uses the library's own type.
        if (section == 1) {
            return 0;
        }
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.row_buy_details_data;
        // Header types get the header layout; every other type, including 0, gets the data row
        // layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                layout = R.layout.row_buy_header;
                break;
            default:
                break;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new MainVH(view, this);
    }

    /**
     * Looks up every view id in whichever layout was inflated. Ids the layout doesn't have come
     * back null, so header holders are only used for tv_title.
     */
    static class MainVH extends SectionedViewHolder {
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_buy;
        private TextView tv_price;
        private TextView tv_expires;
        private TextView tv_description;
        private TextView iv_pic;
        private TextView tv_futured;
        private ImageView iv_down_arrow;

        final BuyDetailsAdapter adapter;

        MainVH(View itemView, BuyDetailsAdapter adapter) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_expires = (TextView) itemView.findViewById(R.id.tv_expires);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);

            iv_pic = (TextView) itemView.findViewById(R.id.iv_pic);
            tv_futured = (TextView) itemView.findViewById(R.id.tv_futured);
            iv_down_arrow = (ImageView) itemView.findViewById(R.id.iv_down_arrow);

            this.adapter = adapter;

        }
    }


    /**
     * Opens the Uri in a Chrome custom tab that shows the page title.
     */
    private void openCustomChromeTab(Uri data, DashboardActivity mContext) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        CustomTabsIntent intent = builder.build();
        intent.intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.launchUrl(mContext, data);

    }

}
