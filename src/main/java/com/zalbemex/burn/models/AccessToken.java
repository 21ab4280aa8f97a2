package com.zalbemex.burn.models;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token pair returned by login and by the refresh-token call.
 * The issue time is taken when the token is created, so that {@link #isExpired()} can tell
 * when {@code ExpiresIn} seconds have passed; an {@code ExpiresIn} of 0 means expired.
 */
public class AccessToken {
    @SerializedName("AccessToken")
    private String accessToken;
    @SerializedName("RefreshToken")
    private String refreshToken;
    @SerializedName("ExpiresIn")
    private long expiresIn;
    private long issuedAt = System.currentTimeMillis();

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * @return lifetime of the token in seconds, counted from {@link #getIssuedAt()}.
     */
    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * @return time the token was received, in milliseconds since the epoch.
     */
    public long getIssuedAt() {
        return issuedAt;
    }

    public void setIssuedAt(long issuedAt) {
        this.issuedAt = issuedAt;
    }

    public boolean isExpired() {
        return expiresIn <= 0 || System.currentTimeMillis() >= issuedAt + expiresIn * 1000L;
    }
}
