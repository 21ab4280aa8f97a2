/*
 * Shows and extends the note thread between the member and one trainer passed in the arguments. A
 * GET loads the thread on creation and the send button POSTs the typed note to the same URL. Both
 * replies come back to onComplete as a ChatModel, and the mIsSending flag decides whether to
 * append one note or replace the whole list. After each reply the list is scrolled to its last
 * note, and a placeholder takes its place while it is empty.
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
import com.zalbemex.burn.adapters.TrainersAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.parser.ChatItemParser;
import com.zalbemex.burn.parser.ChatListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One-to-one chat with a trainer picked in the Notifications "Trainer Chat" grid
 * (argument {@link Constants#INSTRUCTOR}, a {@link TrainerChatModel}).
 */
public class TrainersChatFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "TrainersChatFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_instructor_name)
    TextView tv_instructor_name;
    @BindView(R.id.iv_instructor)
    ImageView iv_instructor;
    @BindView(R.id.recycle_message)
    RecyclerView recycle_message;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;

    private DashboardActivity mParent;
    private TrainerChatModel mTrainer;
    private ArrayList<ChatModel> mChatModels = new ArrayList<>();
    private TrainersAdapter mTrainersAdapter;
    /**
     * Tells onComplete how to read the next ChatModel: true after a send (one new note), false
     * after a load (the whole thread).
     */
    private boolean mIsSending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trainers_chat, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        if (getArguments() != null) {
            // Without arguments mTrainer stays null; then no request is made and only the empty
            // placeholder shows.
            mTrainer = (TrainerChatModel) getArguments().getSerializable(Constants.INSTRUCTOR);
        }
        initUI();
        getMessages();
        return view;
    }

    private void initUI() {
        tv_back_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_instructor_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        et_message.setTypeface(Utility.getOswaldLight(mParent));
        tv_send.setTypeface(Utility.getOswaldRegular(mParent));
        tv_send.setBackgroundColor(Utility.getThemeColor(mParent));
        tv_send.setTextColor(Utility.getThemeFontColor(mParent));

        if (mTrainer != null) {
            // The last name is added only when present, so a missing one does not appear as the
            // text "null".
            tv_instructor_name.setText(mTrainer.getFIRSTNAME() + " "
                    + (Utility.isValueNullOrEmpty(mTrainer.getLASTNAME()) ? "" : mTrainer.getLASTNAME()));
            if (!Utility.isValueNullOrEmpty(mTrainer.getIMAGE())) {
                // Loaded at 400x400 and cropped to a circle, with the placeholder shown until the
                // image arrives.
                Picasso.with(mParent).load(mTrainer.getIMAGE()).resize(400, 400).transform(new CircleTransform())
                        .placeholder(R.drawable.user_pic_place_holder).into(iv_instructor);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParent);
        // Stacking from the end keeps the newest notes at the bottom, next to the input field.
        layoutManager.setStackFromEnd(true);
        recycle_message.setLayoutManager(layoutManager);
        mTrainersAdapter = new TrainersAdapter(mParent, mChatModels);
        recycle_message.setAdapter(mTrainersAdapter);
    }

    /**
     * URL of the conversation with this trainer: …/profile/&lt;PROFILE_ID&gt;/trainers/&lt;INSTRUCTORID&gt;/notes
     */
    private String getChatUrl() {
        return APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID")
                + "/trainers/" + mTrainer.getINSTRUCTORID() + "/notes";
    }

    private void getMessages() {
        if (mTrainer == null) {
            updateNoData();
            return;
        }
        // Cleared so the reply is taken as the full thread.
        mIsSending = false;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getChatUrl(), null, APIConstants.REQUEST_TYPE.GET, this, new ChatListParser()));
    }

    @OnClick(R.id.tv_send)
    void sendMessage() {
        // Blank or whitespace-only notes are not sent, and the trimmed text is what goes out.
        String message = et_message.getText().toString().trim();
        if (Utility.isValueNullOrEmpty(message) || mTrainer == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("NOTE", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIsSending = true;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getChatUrl(), body, APIConstants.REQUEST_TYPE.POST, this, new ChatItemParser()));
    }

    @OnClick(R.id.tv_back_icon)
    void navigateBack() {
        mParent.onBackPressed();
    }

    private void updateNoData() {
        ll_no_data.setVisibility(mChatModels.isEmpty() ? View.VISIBLE : View.GONE);
        recycle_message.setVisibility(mChatModels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onComplete(Model model) {
        if (!(model instanceof ChatModel) || !isAdded()) {
            return;
        }
        ChatModel chatModel = (ChatModel) model;
        // A send reply is appended only when it echoes back a note, and the field is cleared only
        // then, so a refused send keeps the typed text.
        if (mIsSending) {
            if (!Utility.isValueNullOrEmpty(chatModel.getNOTE())) {
                mChatModels.add(chatModel);
                et_message.setText("");
            }
        } else if (chatModel.getChatModels() != null) {
            mChatModels.clear();
            mChatModels.addAll(chatModel.getChatModels());
        }
        mTrainersAdapter.notifyDataSetChanged();
        updateNoData();
        if (!mChatModels.isEmpty()) {
            // Scrolls to the newest note; the guard avoids scrolling to position -1 on an empty
            // list.
            recycle_message.scrollToPosition(mChatModels.size() - 1);
        }
    }
}
