/*
 * Carries the member's name parts, image, gender, points, rank and SIZE, each with a getter and
 * setter and no checks, on top of Model's status and message. It matches LeaderBoardModel field
 * for field apart from that class's nested list, so code copying between the two must be updated
 * whenever either field set changes.
 */
package com.zalbemex.burn.models;

/**
 * The member's own leaderboard rank.
 */
public class LeaderBoardRankModel extends Model {
    private String FIRSTNAME;
    private int PROFILEID;
    /**
     * Last name and nickname are separate strings; any choice between them for display is made by
     * the caller, and either may be null.
     */
    private String LASTNAME;
    private String NICKNAME;
    private String IMAGE;
    private String GENDER;
    private int POINTS;
    private int RANK;
    private int SIZE;

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public int getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(int PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(int POINTS) {
        this.POINTS = POINTS;
    }

    public int getRANK() {
        return RANK;
    }

    public void setRANK(int RANK) {
        this.RANK = RANK;
    }

    public int getSIZE() {
        return SIZE;
    }

    public void setSIZE(int SIZE) {
        this.SIZE = SIZE;
    }
}
