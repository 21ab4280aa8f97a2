/*
 * Groups the parts of the home screen into one object, with one field per part, each typed by its
 * own model class and exposed through a getter and a setter. It extends Model and holds no logic.
 * A part that is never set stays null, so code that renders the screen has to check each getter's
 * result before using it.
 */
package com.zalbemex.burn.models;

/**
 * Widgets of the home screen.
 */
public class HomeScreenModel extends Model {
    /**
     * Each setter stores the reference it receives, so the same part object can be shared with
     * other holders, and a change made elsewhere is visible here.
     */
    private RecentWorkoutCountModel recentworkoutcount;
    private LastWorkoutModel lastworkout;
    private RecentCaloriesModel recentcalories;
    private RecentHeartRateModel recentheartrate;
    private RecentPointsModel recentpoints;
    private ReferModel refer;
    private NextWorkoutModel nextworkout;
    /**
     * Holds a LeaderBoardModel reference. As with the other parts, it is passed through unchanged
     * and is null until set.
     */
    private LeaderBoardModel leaderboardposition;

    public RecentWorkoutCountModel getRecentworkoutcount() {
        return recentworkoutcount;
    }

    public void setRecentworkoutcount(RecentWorkoutCountModel recentworkoutcount) {
        this.recentworkoutcount = recentworkoutcount;
    }

    public LastWorkoutModel getLastworkout() {
        return lastworkout;
    }

    public void setLastworkout(LastWorkoutModel lastworkout) {
        this.lastworkout = lastworkout;
    }

    public RecentCaloriesModel getRecentcalories() {
        return recentcalories;
    }

    public void setRecentcalories(RecentCaloriesModel recentcalories) {
        this.recentcalories = recentcalories;
    }

    public RecentHeartRateModel getRecentheartrate() {
        return recentheartrate;
    }

    public void setRecentheartrate(RecentHeartRateModel recentheartrate) {
        this.recentheartrate = recentheartrate;
    }

    public RecentPointsModel getRecentpoints() {
        return recentpoints;
    }

    public void setRecentpoints(RecentPointsModel recentpoints) {
        this.recentpoints = recentpoints;
    }

    public ReferModel getRefer() {
        return refer;
    }

    public void setRefer(ReferModel refer) {
        this.refer = refer;
    }

    public NextWorkoutModel getNextworkout() {
        return nextworkout;
    }

    public void setNextworkout(NextWorkoutModel nextworkout) {
        this.nextworkout = nextworkout;
    }

    public LeaderBoardModel getLeaderboardposition() {
        return leaderboardposition;
    }

    public void setLeaderboardposition(LeaderBoardModel leaderboardposition) {
        this.leaderboardposition = leaderboardposition;
    }
}
