/*
 * One class serves two roles. It is either a single trainer, with id, names, photo and
 * unread-message count, or a container whose trainerChatModels list carries many such trainers.
 * This lets one Model type return either a trainer or a list of them.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A trainer to chat with (filled by Gson: field names are the JSON keys), or the list of them.
 */
public class TrainerChatModel extends Model {
    /**
     * The id is a string here, while ScheduleInstructorModel keeps its instructor id as an int, so
     * matching the two needs a conversion.
     */
    private String INSTRUCTORID;
    private String FIRSTNAME;
    private String LASTNAME;
    /**
     * Defaults to 0 when the JSON omits it, which reads the same as no unread messages.
     */
    private int UNREADMESSAGES;
    private String IMAGE;
    private ArrayList<TrainerChatModel> trainerChatModels;

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public int getUNREADMESSAGES() {
        return UNREADMESSAGES;
    }

    public void setUNREADMESSAGES(int UNREADMESSAGES) {
        this.UNREADMESSAGES = UNREADMESSAGES;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public ArrayList<TrainerChatModel> getTrainerChatModels() {
        return trainerChatModels;
    }

    public void setTrainerChatModels(ArrayList<TrainerChatModel> trainerChatModels) {
        this.trainerChatModels = trainerChatModels;
    }
}
