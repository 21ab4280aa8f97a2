/*
 * Runs one HTTPS request on a background thread and hands the parsed Model to an IAsyncCaller.
 * doInBackground first checks connectivity, then either uploads files through MultipartUtility or
 * calls requestToServer. requestToServer sets up a pinned HttpsURLConnection, attaches a Bearer
 * token that is renewed through AuthManager when expired, retries once on 401 and reads the body.
 * getResponse wraps plain-text bodies of some endpoints in JSON before the Parser builds the
 * model. The model field carries that result to onPostExecute, which maps the integer status to a
 * callback or a dialog.
 */
package com.zalbemex.burn.asynctask;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;

import com.zalbemex.burn.R;
import com.zalbemex.burn.api.security.PinningStrategy;
import com.zalbemex.burn.api.security.TLSSocketFactory;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.exceptions.AuthenticationException;
import com.zalbemex.burn.exceptions.NetworkSecurityException;
import com.zalbemex.burn.models.AccessToken;
import com.zalbemex.burn.models.AuthenticationErrorModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.utils.APIConstants.REQUEST_TYPE;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.NetworkUtils;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * It's used to make an authenticated request to server to get the JSON response
 * <p/>
 */
public class ServerJSONAsyncTask extends BaseAsyncTask {

    /**
     * Static and shared by all instances: it decodes renewed tokens and also serves as the lock
     * that makes token lookup and renewal run for one task at a time.
     */
    private static final Gson gson = new Gson();
    /**
     * Positional format: a token abc gives the header value Bearer abc.
     */
    private static final String TOKEN_BEARER_TYPE = "Bearer %1$s";
    /**
     * Used only as the connect timeout; configureConnection sets no read timeout.
     */
    private static final int CONNECTION_TIMEOUT_MS = 8000;
    /**
     * Status codes returned by doInBackground and tested in onPostExecute.
     */
    private static final int REQUEST_ERROR = -1;
    private static final int REQUEST_NO_CONNECTION = 0;
    private static final int REQUEST_SUCCESS = 1;
    /**
     * Raw body from the last request; null means the request or upload failed.
     */
    private String mResponse = null;
    /**
     * Written on the background thread by getResponse, or set to AuthenticationErrorModel, and
     * read in onPostExecute; null together with REQUEST_SUCCESS means the parser produced nothing.
     */
    private Model model;
    private Context mContext;
    /**
     * Only the value login, in any case, matters: a 404 then yields an empty body instead of null.
     * Only the first constructor assigns it.
     */
    private String from_string = "other";

    /**
     * ANDed with AuthManager.isTokenManaged() in doInBackground, so a token is sent only when both
     * are true.
     */
    private boolean requiresToken;

    public ServerJSONAsyncTask(Context context, String url, boolean pDialog,
                               String pDialogMsg, JSONObject params, REQUEST_TYPE rType,
                               IAsyncCaller listner, Parser tParser, String from_string) {
        super(context, url, pDialog, pDialogMsg, params, rType, listner,
                tParser);
        this.mContext = context;
        this.from_string = from_string;

        // This constructor always asks for a token when AuthManager manages one.
        requiresToken = true;
    }


    public ServerJSONAsyncTask(Context context, String url, boolean pDialog,
                               String pDialogMsg, JSONObject params, REQUEST_TYPE rType,
                               IAsyncCaller listner, Parser tParser, String fileParamName, File file, ArrayList<File> files) {
        super(context, url, pDialog, pDialogMsg, params, rType, listner,
                tParser, fileParamName, file, files);
        // requiresToken is not assigned here and stays false, which matters only when neither file
        // nor files is set and the plain JSON path runs.
        this.mContext = context;

    }

    /**
     * Construct BaseAsyncTask
     *
     * @param context       a reference to the {@link Context}
     * @param url           url to which request has to be made
     * @param pDialog       boolean flag whether to show progress dialog or not
     * @param pDialogMsg    message to show in progress dialog
     * @param params        parameters to be sent via post request to server
     * @param rType         request type
     * @param listner       IAsyncCaller object whose onComplete method is
     *                      called when the task finishes
     * @param tParser       Parser object for model
     * @param requiresToken true if this request requires an Access Token
     */

    public ServerJSONAsyncTask(Context context, String url, boolean pDialog,
                               String pDialogMsg, JSONObject params, REQUEST_TYPE rType,
                               IAsyncCaller listner, Parser tParser, boolean requiresToken) {
        super(context, url, pDialog, pDialogMsg, params, rType, listner,
                tParser);
        this.mContext = context;
        this.requiresToken = requiresToken;
    }

    public ServerJSONAsyncTask(Context context, String url, boolean pDialog,
                               String pDialogMsg, JSONObject params, REQUEST_TYPE rType,
                               IAsyncCaller listner, Parser tParser) {
        // Delegates with requiresToken set to true.
        this(context, url, pDialog, pDialogMsg, params, rType, listner,
                tParser, true);
    }


    @Override
    public Integer doInBackground(Void... params) {
        // Checked before any work so that offline calls skip the request and onPostExecute can
        // show the settings dialog.
        if (!Utility.isNetworkAvailable(mContext)) {
            return REQUEST_NO_CONNECTION;
        }
        // Each handled request type makes the same three-way choice: a single file first, then a
        // non-empty file list, then a plain JSON request; any other type returns REQUEST_ERROR.
        switch (mRequestType) {
            case GET:
                if (file != null) {
                    try {

                        // MultipartUtility is given only the URL and charset, not mRequestType,
                        // mParams or the token; an IOException is logged and leaves mResponse
                        // null, which parseResponse turns into REQUEST_ERROR.
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        // The part name is the file's own name.
                        multipart.addFilePart(file.getName(), file);

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else if (mFiles != null && mFiles.size() > 0) {
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        // One part per file; the loop variable shadows the single-file field.
                        for (File file : mFiles) {
                            multipart.addFilePart(file.getName(), file);
                        }

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else {
                    try {
                        // canRetry true allows one token refresh on a 401 response.
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged());
                    } catch (AuthenticationException exception) {
                        // Authentication failure is reported as REQUEST_SUCCESS carrying
                        // AuthenticationErrorModel, so the listener receives a model instead of
                        // null.
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    }
                }

                // Example: a 500 response makes requestToServer return null, so this returns
                // REQUEST_ERROR.
                return parseResponse(mResponse);

            // Same branch order and error handling as GET.
            case POST:
                if (file != null) {
                    try {

                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        multipart.addFilePart(file.getName(), file);

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else if (mFiles != null && mFiles.size() > 0) {
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        for (File file : mFiles) {
                            multipart.addFilePart(file.getName(), file);
                        }

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else {
                    try {
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged());
                    } catch (AuthenticationException e) {
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    }
                }


                return parseResponse(mResponse);


            case DELETE:
                if (file != null) {
                    try {

                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        multipart.addFilePart(file.getName(), file);

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else if (mFiles != null && mFiles.size() > 0) {
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        for (File file : mFiles) {
                            multipart.addFilePart(file.getName(), file);
                        }

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else {
                    try {
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged());
                    } catch (AuthenticationException e) {
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    }
                }

                return parseResponse(mResponse);
            // PATCH reaches configureConnection, which adds a method-override header for it.
            case PATCH:
                if (file != null) {
                    try {

                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        multipart.addFilePart(file.getName(), file);

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else if (mFiles != null && mFiles.size() > 0) {
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        for (File file : mFiles) {
                            multipart.addFilePart(file.getName(), file);
                        }

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else {
                    try {
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged());
                    } catch (AuthenticationException exception) {
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    }
                }

                return parseResponse(mResponse);
            case PUT:
                if (file != null) {
                    try {

                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        multipart.addFilePart(file.getName(), file);

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else if (mFiles != null && mFiles.size() > 0) {
                    try {
                        MultipartUtility multipart = new MultipartUtility(mUrl, "UTF-8");

                        for (File file : mFiles) {
                            multipart.addFilePart(file.getName(), file);
                        }

                        mResponse = multipart.finish();
                    } catch (IOException e) {
                        Timber.e(e, "Error instantiating MultipartUtility");
                    }
                } else {
                    try {
                        mResponse = requestToServer(mUrl, mRequestType, mParams, true, requiresToken && AuthManager.getInstance().isTokenManaged());
                    } catch (AuthenticationException exception) {
                        model = new AuthenticationErrorModel();
                        return REQUEST_SUCCESS;
                    }
                }

                return parseResponse(mResponse);
            default:
                // Reached for any REQUEST_TYPE value not handled above; onPostExecute then calls
                // onComplete(null).
                return REQUEST_ERROR;
        }

    }

    @Override
    protected void onPostExecute(Integer value) {
        super.onPostExecute(value);
        try {
            // A cancelled task fails this test, skips the no-connection branch and still reaches
            // onComplete(null) in the last branch.
            if (!isCancelled() && value == REQUEST_SUCCESS) {
                if (model != null) {
                    caller.onComplete(model);
                } else {
                    // In this case the listener is not called at all; the user only sees the
                    // dialog.
                    Utility.showCustomOKOnlyDialog(mContext,"Server response error!");
                }
            } else if (value == REQUEST_NO_CONNECTION) {
                // The settings dialog is shown, and then the listener is still told the result is
                // null.
                Utility.showSettingDialog(
                        mContext,
                        mContext.getResources().getString(
                                R.string.no_internet_msg),
                        mContext.getResources().getString(
                                R.string.no_internet_title), 1).show();
                model = null;
                caller.onComplete(null);
            } else {
                model = null;
                caller.onComplete(null);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the listener's own onComplete, ends in
            // onComplete(null), so a throwing listener can be called twice.
            e.printStackTrace();
            caller.onComplete(null);
        }
    }

    private int parseResponse(String mResponse2) {
        // An empty string, such as the one returned for a 404 on a login task, still counts as a
        // response and is parsed.
        if (mResponse2 != null) {
            Utility.showLog("RESPONSE<><>", mResponse2);
            return getResponse(mResponse2);
        } else {
            return REQUEST_ERROR;
        }
    }

    /**
     * Rewrites the bodies of endpoints that answer in plain text so the parser always sees JSON.
     * The branches are tested in order and only the first match applies. The method always returns
     * REQUEST_SUCCESS, even when the parser returns null.
     */
    private int getResponse(String s) {


        // Only an empty body on a checkin URL is replaced; a non-empty one falls through to the
        // later checks.
        if (Utility.isValueNullOrEmpty(s) && mUrl.endsWith("checkin")) {
            JSONObject object = new JSONObject();
            try {
                object.put("message", "Check in Success");
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mUrl.endsWith("photo")) {
            JSONObject object = new JSONObject();
            try {
                // A body x becomes {"url":"x","message":"Image Uploaded"}; the endsWith test does
                // not match URLs ending in photos.
                object.put("url", s);
                object.put("message", "Image Uploaded");
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mUrl.endsWith("creditsremaining")) {
            try {
                JSONObject object = new JSONObject();
                // A body of 12 becomes {"creditsremaining":"12"}, and the value stays a string.
                object.put("creditsremaining", s);
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Utility.showLog("creditsremaining ", "" + s);
        } else if (mUrl.endsWith("photos")) {
            try {
                // Valid JSON objects are re-serialized; anything else throws here and leaves s
                // unchanged.
                JSONObject json = new JSONObject(s);
                s = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (s.equalsIgnoreCase("false")) {
            JSONObject object = new JSONObject();
            try {
                object.put("count", 1);
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mUrl.contains("ForgotUsername")) {
            try {
                JSONObject object = new JSONObject();
                object.put("message", s);
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (mUrl.contains("is-email-in-integrator")) {
            try {
                JSONObject object = new JSONObject();
                object.put("number", s);
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mUrl.contains("/gdpr")) {
            try {
                JSONObject object = new JSONObject();
                object.put("gdpr", s);
                s = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The parser receives the possibly rewritten string together with the context.
        model = parser.parseResponse(s, mContext);
        return REQUEST_SUCCESS;
    }

    //region https Server request methods

    /**
     * Requests data from server on given url and param data
     *
     * @param requestUrl  url of the request
     * @param requestType type of the request
     * @param params      parameters to send with the request
     * @param canRetry    Flag that indicates if the request can be retried or not in case of authentication. Set to true in order to allow the retry.
     * @param useToken    flag that indicates if token needs to be injected on the request
     * @return the response string
     * @throws AuthenticationException in case the request fails due to access token problems
     */

    private String requestToServer(String requestUrl, REQUEST_TYPE requestType, JSONObject params, boolean canRetry, boolean useToken) throws AuthenticationException {
        URL serverUrl;
        try {
            // A malformed URL returns null, which the caller reports as REQUEST_ERROR.
            serverUrl = new URL(requestUrl);
            Timber.d("Request url: %1$s", requestUrl);
        } catch (MalformedURLException e) {
            Timber.e(e, "Can't create URL.");
            return null;
        }

        HttpsURLConnection httpsClient;
        try {
            URLConnection connection = serverUrl.openConnection();
            httpsClient = (HttpsURLConnection) connection;
        } catch (IOException e) {
            Timber.e(e, "HTTP Connection Error");
            return null;
        }

        // False means the method could not be set, and the request is dropped as null; a missing
        // token instead throws AuthenticationException out of this method.
        if (!configureConnection(httpsClient, requestType, useToken)) {
            return null;
        }
        // Without params no body is written, and getResponseCode below opens the connection
        // itself.
        if (params != null) {
            try {
                OutputStream os;

                String json = params.toString();
                Timber.d("Params: %1$s", json);

                // Output must be enabled before getOutputStream, or the connection refuses to
                // provide a stream for the body.
                httpsClient.setDoOutput(true);
                os = httpsClient.getOutputStream();
                Writer writer = new BufferedWriter(new OutputStreamWriter(httpsClient.getOutputStream(), "UTF-8"));
                writer.write(json);
                writer.flush();
                writer.close();
                os.close();
                httpsClient.connect();

            } catch (final Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        int responseCode;

        try {
            // Sends the request if it has not been sent yet and blocks until the status line
            // arrives.
            responseCode = httpsClient.getResponseCode();
        } catch (IOException e) {
            Timber.e(e, "Error getting the Response Code");
            return null;
        }

        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Example: on the first 401 with a token, the stored token gets zero lifetime and the
            // request is repeated once with canRetry false; a second 401 takes the else branch.
            if (useToken && canRetry) {
                Timber.d("Unauthorized request. Trying to get new token.");
                httpsClient.disconnect();
                AccessToken accessToken = AuthManager.getInstance().getUserToken();
                // Zero remaining lifetime is stored before the retry, whose configureConnection
                // reads the token again through getUserToken.
                accessToken.setExpiresIn(0);
                AuthManager.getInstance().setUserToken(accessToken);

                // try to flush the token and do the request a second time
                return requestToServer(requestUrl, requestType, params, false, true);
            } else {
                Timber.d("Unauthorized request. Response returned with 401");
                // The stored token is cleared before throwing, and doInBackground turns the
                // exception into AuthenticationErrorModel.
                AuthManager.getInstance().setUserToken(null);
                throw new AuthenticationException();
            }
        } else if (responseCode == 404) {
            // A login task gets an empty body, which is still parsed; every other task gets null
            // and REQUEST_ERROR.
            if (from_string.equalsIgnoreCase("login")) {
                return "";
            } else {
                return null;

            }

        }

        //expected success responses
        if (responseCode == 201 || responseCode == 200) {
            String responseStr;
            // For favorite updates the body is never read, and a fixed message JSON is returned
            // instead.
            if (requestUrl.contains("?isfavorite=")) {
                JSONObject object = new JSONObject();
                try {
                    object.put("message", "successfully updated");
                    responseStr = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Even after a JSONException, the object's current JSON text is returned.
                    responseStr = object.toString();
                }
            } else {
                final InputStream httpResponse;
                try {
                    httpResponse = httpsClient.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                // A read failure gives null, which still reaches disconnect and is returned.
                responseStr = readConnectionResponseBody(httpResponse);
                try {
                    httpResponse.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            httpsClient.disconnect();
            return responseStr;
        }

        // Reached for any status other than 200, 201, 401 and 404, for example a 500, or a 3xx
        // left unresolved because redirects are not followed.
        return null;
    }

    /**
     * Applies the timeout, pinned TLS, method, JSON headers, User-Agent and, when asked, the
     * Bearer token. A false result tells requestToServer to give up with null. A token that is
     * required but unavailable throws AuthenticationException.
     */
    private boolean configureConnection(HttpsURLConnection httpsClient, REQUEST_TYPE requestType, boolean includeToken) throws AuthenticationException {
        // Redirects are not followed, so a 3xx status comes back to requestToServer and ends as
        // null.
        httpsClient.setInstanceFollowRedirects(false);
        httpsClient.setConnectTimeout(CONNECTION_TIMEOUT_MS);
        SSLSocketFactory sslSocketFactory = getSSLSocketFactory();
        if (sslSocketFactory == null) {
            return false;
        }
        // pre-Lollipop devices need the TLS protocols enabled explicitly
        httpsClient.setSSLSocketFactory(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ?
                new TLSSocketFactory(sslSocketFactory) : sslSocketFactory);



        // For PATCH, the override header is added and output is enabled; a ProtocolException from
        // setRequestMethod aborts with false.
        if (requestType.equals((REQUEST_TYPE.PATCH))) {
            httpsClient.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            try {
                httpsClient.setRequestMethod(requestType.toString());
            } catch (ProtocolException e) {
                Timber.e(e, "Protocol Exception");
                return false;
            }
            httpsClient.setDoOutput(true);
        } else {
            try {
                httpsClient.setRequestMethod(requestType.toString());
            } catch (ProtocolException e) {
                Timber.e(e, "Protocol Exception");
                return false;
            }
        }

        // Both headers are set for every method, including bodiless ones.
        httpsClient.setRequestProperty("Content-Type", "application/json");
        httpsClient.setRequestProperty("Accept", "application/json");

        String userAgent = NetworkUtils.getUserAgent();
        Timber.d("Adding User-Agent %1$s", userAgent);
        httpsClient.setRequestProperty("User-Agent", userAgent);

        if (includeToken) {
            // The static gson instance is the lock, so concurrent tasks read, renew and store the
            // token one at a time.
            synchronized (gson) {
                String tokenStr = getUserToken();
                if (tokenStr == null) {
                    Timber.d("Token required but not present");
                    // Also reached when renewal failed, because getUserToken then yields null.
                    throw new AuthenticationException();
                }
                String credentials = String.format(Locale.US, TOKEN_BEARER_TYPE, tokenStr);
                httpsClient.setRequestProperty("Authorization", credentials);
            }
        } else {
            Timber.d("Connection does not requires token");
        }

        // Caching is disabled for every request this method configures.
        httpsClient.setUseCaches(false);
        return true;
    }

    /**
     * Builds a fresh pinned SSLContext on every call from an X509 TrustManagerFactory and
     * PinningStrategy. A missing algorithm or a null context ends in NetworkSecurityException, so
     * this method never returns null.
     */
    private SSLSocketFactory getSSLSocketFactory() {
        SSLContext sslContext = null;

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            PinningStrategy pinningStrategy = new PinningStrategy();
            sslContext = pinningStrategy.getSSLContext(mContext, trustManagerFactory);
        } catch (NoSuchAlgorithmException e) {}

        if (sslContext == null) {
            throw new NetworkSecurityException();
        }
        return sslContext.getSocketFactory();
    }

    /**
     * Reads the stream to its end in chunks of at most 1024 bytes and decodes only once all bytes
     * are collected, so a multi-byte UTF-8 character split across chunks still decodes correctly;
     * any read error returns null.
     */
    private String readConnectionResponseBody(InputStream inputStream) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int rd;
        while (true) {
            try {
                rd = inputStream.read(buffer, 0, buffer.length);
                // -1 marks the end of the stream; a short read of fewer bytes is simply appended.
                if (rd == -1) {
                    break;
                }
                bout.write(buffer, 0, rd);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

        }
        try {
            bout.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        byte[] bArray = bout.toByteArray();
        String responseStr;
        try {
            //Response string is decoded as UTF-8
            responseStr = new String(bArray, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            responseStr = null;
        }
        return responseStr;
    }

    /**
     * Returns the stored access token string, renewing it first if it has expired; null when there
     * is no token or renewal failed.
     */
    @Nullable
    private String getUserToken() {
        AccessToken accessToken = AuthManager.getInstance().getUserToken();
        if (accessToken != null && AuthManager.getInstance().isTokenExpired(accessToken)) {
            accessToken = renewAccessToken(accessToken);
            // The renewed value overwrites the stored one, even when it is null.
            AuthManager.getInstance().setUserToken(accessToken);
        }

        return accessToken != null ? accessToken.getAccessToken() : null;
    }

    /**
     * Requests a new token from the profile/requestrefreshtoken endpoint with the refresh token as
     * a query parameter and decodes the body as an AccessToken.
     */
    @Nullable
    private AccessToken renewAccessToken(AccessToken accessToken) {

        final Uri.Builder uriBuilder = APIUrls.HOME_URI.buildUpon()
                .appendPath("profile")
                .appendPath("requestrefreshtoken")
                .appendQueryParameter("refreshToken", accessToken.getRefreshToken());

        String tokenStr;
        try {
            // canRetry and useToken are false, so this call never reads the token itself and
            // cannot recurse into renewal.
            tokenStr = requestToServer(uriBuilder.toString(), REQUEST_TYPE.GET, null, false, false);
        } catch (AuthenticationException e) {
            Timber.e(e, "Unable to refresh token");
            tokenStr = null;
        }

        Timber.d("New Token received: %1$b", tokenStr != null);
        // Gson returns null for a null string, so a failed request yields a null token.
        return gson.fromJson(tokenStr, AccessToken.class);
    }
    //endregion
}
