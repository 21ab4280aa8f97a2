/*
 * Shows a chat history in a RecyclerView with one ChatModel per row. Each row layout holds both a
 * right-side and a left-side bubble. onBindViewHolder shows one side and hides the other depending
 * on whether the message came from the client, tints that bubble's background and formats the
 * creation time. The holder's view fields are wired by ButterKnife when the holder is created.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TrainersAdapter extends RecyclerView.Adapter<TrainersAdapter.ChatViewHolder> {


    private Context mContext;
    private ArrayList<ChatModel> mChatModels;
    /**
     * Loaded once in the constructor and reused on every bind.
     */
    private Typeface typeface_regular;

    public TrainersAdapter(Context context, ArrayList<ChatModel> mChatModels) {
        this.mContext = context;
        this.mChatModels = mChatModels;
        this.typeface_regular = Utility.getOswaldRegular(context);
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_instructor_chat, parent, false);
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // The font is set on all four text views on every bind, including those on the hidden
        // side.
        holder.tv_chat_history_right_time.setTypeface(typeface_regular);
        holder.tv_chat_history_right_msz.setTypeface(typeface_regular);
        holder.tv_chat_history_left_time.setTypeface(typeface_regular);
        holder.tv_chat_history_left_msz.setTypeface(typeface_regular);

        ChatModel chatModel = mChatModels.get(position);

        // Because rows are recycled, each branch sets the visibility of both sides; otherwise a
        // reused row could still show the bubble from its previous message.
        if (chatModel.getFROMCLIENT()) {
            //Right side
            holder.lv_chat_history_left.setVisibility(View.GONE);
            holder.lv_chat_history_right.setVisibility(View.VISIBLE);
            holder.tv_chat_history_right_msz.setText(chatModel.getNOTE());
            holder.tv_chat_history_right_time.setText(getDate(chatModel.getCREATEDATE()));
            Drawable shape = Utility.getDrawable(mContext, R.drawable.shape_rectangle_chat_bg);
            // A MULTIPLY filter tints the bubble shape with the theme colour; the left side below
            // uses a fixed gray instead.
            shape.setColorFilter(new PorterDuffColorFilter(Utility.getThemeColor(mContext), PorterDuff.Mode.MULTIPLY));
            holder.ll_right.setBackground(shape);

        } else {
            //Left side
            holder.lv_chat_history_right.setVisibility(View.GONE);
            holder.lv_chat_history_left.setVisibility(View.VISIBLE);
            holder.tv_chat_history_left_msz.setText(chatModel.getNOTE());
            holder.tv_chat_history_left_time.setText(getDate(chatModel.getCREATEDATE()));
            Drawable shape = Utility.getDrawable(mContext, R.drawable.shape_rectangle_chat_bg);
            shape.setColorFilter(new PorterDuffColorFilter(Utility.getColor(mContext, R.color.gray_chat_bg_color), PorterDuff.Mode.MULTIPLY));
            holder.ll_left.setBackground(shape);
        }
    }
    @Override
    public int getItemCount() {
        return mChatModels.size();
    }

    /**
     * Takes a value shaped as yyyy-MM-dd'T'HH:mm:ss and turns the T into a space so the source
     * pattern matches. It then re-formats the value as dd/MM/yy HH:mm, dropping the seconds. A
     * value that fails to parse gives null, and a null input throws at replace.
     */
    private String getDate(String dateString) {
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        SimpleDateFormat sdfTime = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.US);

        String strTime = null;

        try {
            dateString = dateString.replace("T", " ");
            Date date = sdfSource.parse(dateString);
            strTime = sdfTime.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strTime;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items shift in the list.
        return position;
    }

    /**
     * Row holder whose fields are filled from the row view by ButterKnife.bind in its constructor.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_chat_history_right)
        LinearLayout lv_chat_history_right;
        @BindView(R.id.lv_chat_history_left)
        LinearLayout lv_chat_history_left;
        @BindView(R.id.ll_left)
        LinearLayout ll_left;
        @BindView(R.id.ll_right)
        LinearLayout ll_right;

        @BindView(R.id.tv_chat_history_right_msz)
        TextView tv_chat_history_right_msz;
        @BindView(R.id.tv_chat_history_right_time)
        TextView tv_chat_history_right_time;
        @BindView(R.id.tv_chat_history_left_time)
        TextView tv_chat_history_left_time;
        @BindView(R.id.tv_chat_history_left_msz)
        TextView tv_chat_history_left_msz;

        ChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
