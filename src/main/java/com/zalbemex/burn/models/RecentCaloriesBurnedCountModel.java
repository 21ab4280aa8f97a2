/*
 * Holds six calorie figures for the member: an average, a high and a total, for the week and for
 * the month. Each figure is kept as text and passed through its getter and setter unchanged.
 * Because the class is a Model subtype, it can be the type a Parser returns.
 */
package com.zalbemex.burn.models;

/**
 * Calories burned this week and this month.
 */
public class RecentCaloriesBurnedCountModel extends Model {
    /**
     * Every figure is a String, so callers must parse it before doing any arithmetic. A figure
     * that was never set is null, not zero.
     */
    private String mWeekaverage;
    private String mWeekhigh;
    private String mWeektotal;
    private String mMonthaverage;
    private String mMonthhigh;
    private String mMonthtotal;

    public String getmWeekaverage() {
        return mWeekaverage;
    }

    public void setmWeekaverage(String mWeekaverage) {
        this.mWeekaverage = mWeekaverage;
    }

    public String getmWeekhigh() {
        return mWeekhigh;
    }

    public void setmWeekhigh(String mWeekhigh) {
        this.mWeekhigh = mWeekhigh;
    }

    public String getmWeektotal() {
        return mWeektotal;
    }

    public void setmWeektotal(String mWeektotal) {
        this.mWeektotal = mWeektotal;
    }

    public String getmMonthaverage() {
        return mMonthaverage;
    }

    public void setmMonthaverage(String mMonthaverage) {
        this.mMonthaverage = mMonthaverage;
    }

    public String getmMonthhigh() {
        return mMonthhigh;
    }

    public void setmMonthhigh(String mMonthhigh) {
        this.mMonthhigh = mMonthhigh;
    }

    public String getmMonthtotal() {
        return mMonthtotal;
    }

    public void setmMonthtotal(String mMonthtotal) {
        this.mMonthtotal = mMonthtotal;
    }
}
