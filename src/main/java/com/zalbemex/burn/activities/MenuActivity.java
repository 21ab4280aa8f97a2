/*
 * Fills a menu screen from data already stored on the device and makes no network calls. After
 * ButterKnife binds the views, the member's name is built from the stored first and last name, and
 * the photo comes from the stored image URL through Picasso, or from the placeholder when that
 * value is empty. The list shows the label of each menu item in the cached configuration response,
 * in its stored order, and stays empty when nothing is cached. The close icon finishes the screen.
 */
package com.zalbemex.burn.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageView;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * <h1>MenuActivity</h1>
 * Full-screen menu of the earlier app versions: the member's photo and name and the studio's menu
 * items. The dashboard's side menu replaced it: nothing in the app starts this screen (the dashboard's
 * menu button opens lly_menu_parent, and its binding names no handler for tv_check_in), so it stays unreachable.
 */
public class MenuActivity extends BaseActivity {

    @BindView(R.id.img_drawer_user)
    CircularImageView img_drawer_user;
    @BindView(R.id.tv_drawer_user_name)
    TextView tv_drawer_user_name;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_check_in)
    TextView tv_check_in;
    @BindView(R.id.list_menu)
    ListView list_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Binding must come before the lines below, because every field used here is assigned by
        // this call.
        ButterKnife.bind(this);

        tv_drawer_user_name.setTypeface(Utility.getOswaldRegular(this));
        // Two separate preference reads joined by one space, so a missing part leaves a leading or
        // trailing space.
        tv_drawer_user_name.setText(Utility.getSharedPrefStringData(this, Constants.PROFILE_FIRST_NAME) + " "
                + Utility.getSharedPrefStringData(this, Constants.PROFILE_LAST_NAME));
        tv_check_in.setTypeface(Utility.getOswaldRegular(this));
        tv_check_in.setBackgroundColor(Utility.getThemeColor(this));
        // Picasso is used only when an image URL is stored. It scales the image to 400x400 and
        // crops it to a circle, with the placeholder shown while it loads.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(this, Constants.PROFILE_IMAGE))) {
            Picasso.with(this).load(Utility.getSharedPrefStringData(this, Constants.PROFILE_IMAGE)).resize(400, 400)
                    .transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(img_drawer_user);
        } else {
            img_drawer_user.setImageResource(R.drawable.user_pic_place_holder);
        }

        // Stays empty without a cached configuration or its menu items, which gives an empty list
        // rather than an error.
        ArrayList<String> labels = new ArrayList<>();
        String str_object = Utility.getSharedPrefStringData(this, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(str_object)) {
            ConfigurationsModel configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, this);
            if (configurationsModel.getMenuItemsModels() != null) {
                for (int i = 0; i < configurationsModel.getMenuItemsModels().size(); i++) {
                    labels.add(configurationsModel.getMenuItemsModels().get(i).getLabel());
                }
            }
        }
        // The platform's one-line row layout shows each label as plain text, with no click
        // handling attached here.
        list_menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @OnClick(R.id.img_close)
    void back() {
        finish();
    }
}
