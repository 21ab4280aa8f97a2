/*
 * Used in two roles: as one message with FROMCLIENT, NOTE and CREATEDATE, or as a container whose
 * chatModels list holds the messages.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A trainer chat message (filled by Gson: field names are the JSON keys), or the list of messages.
 */
public class ChatModel extends Model {
    /**
     * Defaults to false when never set; its getter is named getFROMCLIENT rather than
     * isFROMCLIENT.
     */
    private boolean FROMCLIENT;
    private String NOTE;
    /**
     * Kept as raw text, so sorting messages by time needs parsing first.
     */
    private String CREATEDATE;
    private ArrayList<ChatModel> chatModels;

    public boolean getFROMCLIENT() {
        return FROMCLIENT;
    }

    public void setFROMCLIENT(boolean FROMCLIENT) {
        this.FROMCLIENT = FROMCLIENT;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * Null until set, including on a model used as a single message.
     */
    public ArrayList<ChatModel> getChatModels() {
        return chatModels;
    }

    public void setChatModels(ArrayList<ChatModel> chatModels) {
        this.chatModels = chatModels;
    }
}
