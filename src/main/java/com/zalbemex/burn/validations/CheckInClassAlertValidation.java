/*
 * Builds and immediately shows a full-screen check-in dialog over the dashboard activity, showing
 * exactly one of three panels: travel pass, barcode, or make-payment. The constructor fills in the
 * profile picture, the name and the pass code from shared preferences and static adapter state,
 * then calls fetchBarcode. fetchBarcode either requests the barcode from the server or uses the
 * stored barcode id. Server results come back through onComplete, which draws into the imageView
 * and tv_number fields, so those fields are assigned before the request starts. Barcode bitmaps
 * are built on a background thread and handed back to the UI thread.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.BarcodeModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.BarcodeParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;

import java.util.EnumMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Used for set the view for CheckInClass alert
 */
public class CheckInClassAlertValidation implements IAsyncCaller {


    /**
     * Fully opaque ARGB colours used for the bar and space pixels of the rendered barcode.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    /**
     * Kept as a field, not a local, so that onComplete can render a server-supplied barcode into
     * it after the async request returns.
     */
    private ImageView imageView;
    /**
     * Text under the barcode showing the encoded value; kept as a field for the same reason as
     * imageView.
     */
    private TextView tv_number;

    private DashboardActivity mDashboardActivity;

    /**
     * All the work happens here: the dialog is built, filled and shown at once. A checkInType of
     * "travel_pass" (any case) selects the travel pass panel. Otherwise mShowCheckIn on the
     * activity selects the payment panel when true and the barcode panel when false. checkInType
     * must not be null because equalsIgnoreCase is called on it.
     */
    public CheckInClassAlertValidation(final DashboardActivity mDashboardActivity, ConfigurationsModel configurationsModel, String checkInType) {

        this.mDashboardActivity = mDashboardActivity;
        final Dialog mDialog = new Dialog(mDashboardActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_check_in);
        // The window layout is set after setContentView so the dialog fills the screen, and the
        // transparent background lets the layout's own background show through.
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog are ignored, but the back button still dismisses it because
        // the dialog stays cancelable.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);

        CircularImageViewNew img_profile = (CircularImageViewNew) mDialog.findViewById(R.id.img_profile);

        ImageView imgBg = (ImageView) mDialog.findViewById(R.id.img_bg);

        //show the configured secondary image as the dialog background
        if(configurationsModel != null && !Utility.isValueNullOrEmpty(configurationsModel.getSECONDARYIMAGE()))
            UImageLoader.setProfilePicture(imgBg,configurationsModel.getSECONDARYIMAGE(),null,R.drawable.home_splash);
        Utility.setThemeColorToBackground(img_profile,mDashboardActivity);

        // A Base64 image stored under NEW_IMAGE takes priority over the PROFILE_IMAGE URL. It is
        // decoded synchronously on the UI thread.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mDashboardActivity, "NEW_IMAGE"))) {
            String string = Utility.getSharedPrefStringData(mDashboardActivity, "NEW_IMAGE");
            byte[] array = Base64.decode(string, Base64.DEFAULT);

            // BitmapFactory returns null for bytes it cannot decode, so a bad stored value leaves
            // the profile view without an image.
            Bitmap bmp = BitmapFactory.decodeByteArray(array, 0, array.length);
            img_profile.setImageBitmap(bmp);
        } else if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mDashboardActivity, "PROFILE_IMAGE"))) {

            // Picasso loads the URL asynchronously, resizes it to 400x400 before the circular
            // crop, and shows the placeholder until the load finishes.
            Picasso.with(mDashboardActivity).load(Utility.getSharedPrefStringData(mDashboardActivity, "PROFILE_IMAGE")).
                    resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(img_profile);
        }

      final   LinearLayout llMakePayment = (LinearLayout) mDialog.findViewById(R.id.ll_make_payment);
        LinearLayout llBarcode = (LinearLayout) mDialog.findViewById(R.id.ll_barcode_layout);
      final   LinearLayout llTravelPass = (LinearLayout) mDialog.findViewById(R.id.ll_travel_pass);

        TextView tvMessage = (TextView) mDialog.findViewById(R.id.tv_barcode_message);
        tvMessage.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
        Button btnMakePayment = (Button) mDialog.findViewById(R.id.btn_make_payment);
        tvMessage.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
        btnMakePayment.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
        btnMakePayment.setBackgroundColor(Utility.getThemeColor(mDashboardActivity));
        // Each branch makes one panel visible and hides the other two, so the layout never shows
        // two panels together.
        if(checkInType.equalsIgnoreCase("travel_pass")){
            llTravelPass.setVisibility(View.VISIBLE);
            llMakePayment.setVisibility(View.GONE);
            llBarcode.setVisibility(View.GONE);
        }else if (!mDashboardActivity.mShowCheckIn) {
            llMakePayment.setVisibility(View.GONE);
            llBarcode.setVisibility(View.VISIBLE);
            llTravelPass.setVisibility(View.GONE);
        } else {
            llBarcode.setVisibility(View.GONE);
            llMakePayment.setVisibility(View.VISIBLE);
            llTravelPass.setVisibility(View.GONE);

            // The payment listener is attached only in this branch, because the button's panel is
            // hidden in the other two.
            btnMakePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed before navigating so it does not stay on top of the
                    // web view fragment.
                    mDialog.dismiss();
                    // Produces WEB_URI/MemberPortal/MyProfile?app=1#profilePayment, so the portal
                    // opens at its payment section in app mode.
                    String url = APIUrls.WEB_URI.buildUpon()
                            .appendPath("MemberPortal")
                            .appendPath("MyProfile")
                            .appendQueryParameter("app", "1")
                            .fragment("profilePayment").toString();


                    String appendFinalUrl = UrlValidation.getFinalUrl(url,mDashboardActivity);
                    Bundle bundle = new Bundle();

                    bundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mDashboardActivity, R.string.make_payment));

                    bundle.putString(Constants.WEB_VIEW_URL, appendFinalUrl);
                    Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle,mDashboardActivity);
                }
            });
        }


        // The close control is a TextView that draws its icon with the theme icon font rather than
        // an image.
        TextView tv_close = (TextView) mDialog.findViewById(R.id.iv_close);
        tv_close.setTypeface(Utility.getThemeIcons(mDashboardActivity));
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView tv_name = (TextView) mDialog.findViewById(R.id.tv_name);
        tv_name.setTypeface(Utility.getOswaldRegular(mDashboardActivity));

        // The name is set only when a first name is stored; the last name is appended as-is, even
        // if it is empty.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mDashboardActivity, "PROFILE_FIRST_NAME"))) {
            tv_name.setText(Utility.getSharedPrefStringData(mDashboardActivity, "PROFILE_FIRST_NAME")
                    + " " + Utility.getSharedPrefStringData(mDashboardActivity, "PROFILE_LAST_NAME"));
        }

        tv_number = (TextView) mDialog.findViewById(R.id.tv_number);
        tv_number.setTypeface(Utility.getOswaldLight(mDashboardActivity));
        imageView = (ImageView) mDialog.findViewById(R.id.barcodeImage);
        TextView tvPassNumber=(TextView) mDialog.findViewById(R.id.tv_pass_number);
        tvPassNumber.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
        // The pass number comes from static state on LocationListAdapter and is upper-cased. The
        // text is left unchanged when there is no model or its code is empty.
        if(LocationListAdapter.mUseTravelPassModel!=null)
            if(!Utility.isValueNullOrEmpty(LocationListAdapter.mUseTravelPassModel.getCode())) {
                tvPassNumber.setText((LocationListAdapter.mUseTravelPassModel.getCode()).toUpperCase());
            }

        // imageView and tv_number are assigned above this call because, on the server path,
        // onComplete draws into those fields later.
        fetchBarcode(imageView, tv_number);
        mDialog.show();
    }

    /**
     * Fetch the barcode value for barcode images
     *
     * @param imageView  specifies the object of imageview
     * @param tv_barcode specifies the object of TextView
     */
    private void fetchBarcode(ImageView imageView, TextView tv_barcode) {

        // On the server path the passed views are not used directly; the result reaches
        // setBarcodeValues through onComplete and the fields.
        boolean isAbc = SchedulingSystemHelper.isAbcFinancial(mDashboardActivity);
        if (isAbc) {
            getBarcodeFromServer(mDashboardActivity);
        } else {
            setBarcodeValues(imageView, tv_barcode, null);
        }
    }
    /**
     * Used for setting the barcode values
     *  @param imageView  specifies the object of imageview
     * @param tv_barcode specifies the object of TextView
     * @param barcode    the barcode value; falls back to the stored barcode id when empty
     */
    private void setBarcodeValues(ImageView imageView, TextView tv_barcode, String barcode) {
        // The value is chosen in this order: the argument, then the stored BARCODEID, then an
        // empty string. An empty result draws nothing, but the text is still set to "".
        if (Utility.isValueNullOrEmpty(barcode)) {
            barcode = Utility.getSharedPrefStringData(mDashboardActivity, Constants.BARCODEID);

            if (Utility.isValueNullOrEmpty(barcode)) {
                barcode = "";
            }
        }

        // Only values of 1 to 80 characters are drawn as CODE_128. For example, a 12-character id
        // is drawn, while an 81-character one is shown as text only and the image keeps its
        // previous content.
        if (barcode.length() > 0 && barcode.length() < 81) {
            // getDimension returns pixels as a float, and the int cast truncates it.
            int smallerDimension = (int) mDashboardActivity.getResources().
                    getDimension(R.dimen.barcode_width);
            int barcodeHeight = (int) mDashboardActivity.getResources()
                    .getDimension(R.dimen.barcode_height);
            this.encodeAsBitmap(imageView, barcode, BarcodeFormat.CODE_128, smallerDimension,
                    barcodeHeight);
        }

        tv_barcode.setText(barcode);

    }


    /**
     * Used For get barcode from server
     *
     * @param mDashboardActivity specifies the object of DashboardActivity
     */
    private void getBarcodeFromServer(DashboardActivity mDashboardActivity) {


        // Builds HOME_URL/APP_ID/profile/<PROFILE_ID>/barcode. The GET task is given this object
        // as its caller, so the parsed BarcodeModel arrives in onComplete.
        Uri.Builder builderUri = Uri.parse(APIUrls.HOME_URL)

                .buildUpon().appendPath(Constants.APP_ID)
                .appendPath("profile")
                .appendPath(Utility.
                        getSharedPrefStringData(mDashboardActivity, "PROFILE_ID"))
                .appendPath("barcode");
        final Uri building = builderUri.build();
        BarcodeParser barcodeParser = new BarcodeParser();

        Utility.execute(new ServerJSONAsyncTask
                (mDashboardActivity, Utility.getResourcesString(mDashboardActivity,
                        R.string.please_wait), true, building.toString(), null,
                        APIConstants.REQUEST_TYPE.GET, this, barcodeParser));
    }


    /**
     * Used For encode the barcode as imageview
     *
     * @param imageView     specifies the object of ImageView
     * @param contentsToEncode specifies the object of String
     * @param format        specifies the barcode format
     * @param img_width     specifies the image width
     * @param img_height    spcifies the image height
     */
    private void encodeAsBitmap(final ImageView imageView, final String contentsToEncode,
                                final BarcodeFormat format, final int img_width,
                                final int img_height) {
        // Encoding and the pixel-by-pixel fill run off the UI thread; only setImageBitmap is
        // posted back to the activity's UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Timber.d("Loading the Barcode id: %1$s", contentsToEncode);
                if (contentsToEncode == null) {
                    return;
                }
                Map<EncodeHintType, Object> hints = null;
                // Character-set hints are passed only when guessAppropriateEncoding finds a
                // character above 0xFF. For plain input such as "AB12", hints stays null and the
                // writer uses its default.
                String encoding = guessAppropriateEncoding(contentsToEncode);
                if (encoding != null) {
                    hints = new EnumMap<>(EncodeHintType.class);
                    hints.put(EncodeHintType.CHARACTER_SET, encoding);
                }
                MultiFormatWriter writer = new MultiFormatWriter();
                BitMatrix bitMatrix;
                try {
                    bitMatrix = writer.encode(contentsToEncode, format, img_width, img_height,
                            hints);
                } catch (WriterException | IllegalArgumentException iae) {
                    Timber.e(iae, "Barcode Error");
                    return;
                }
                // The bitmap is sized from the returned matrix rather than from the requested
                // width and height.
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                final Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.ARGB_8888);


                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        // Set modules become black pixels and unset ones white. With an ARGB_8888
                        // bitmap this is one setPixel call per pixel.
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? BLACK : WHITE);
                    }
                }
                if (bitmap != null) {
                    mDashboardActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }

            }
        });
        thread.start();
    }

    /**
     * Returns "UTF-8" at the first character beyond the single-byte range and null otherwise,
     * including for empty input.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
    /**
     * The async task calls this with its parsed model, and a null model is ignored. Barcode data
     * goes through setBarcodeValues, so empty server data falls back to the stored barcode id. A
     * LoginModel result shows the password-updated dialog instead.
     */
    @Override
    public void onComplete(Model mModel) {
        if (mModel != null) {
            if (mModel instanceof BarcodeModel) {
                BarcodeModel barcodeModel = (BarcodeModel) mModel;
                setBarcodeValues(imageView, tv_number, barcodeModel.getData());
            }else if (mModel instanceof LoginModel) {
                Utility.showCustomOKOnlyDialog(mDashboardActivity, Utility.getResourcesString(mDashboardActivity,
                        R.string.password_updated));
            }
        }
    }
}
