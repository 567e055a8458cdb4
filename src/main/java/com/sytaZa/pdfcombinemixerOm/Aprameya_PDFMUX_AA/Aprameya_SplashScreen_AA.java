/*
 * Checks for a network connection, then downloads a JSON config on a worker thread and copies its
 * ad and notification ids into the static AdConfig fields. onPostExecute initialises the ad and
 * push SDKs with those values and posts MainLauncher to run after three seconds. Without a
 * connection it shows a dialog that only its OK button can close.
 */
package com.sytaZa.pdfcombinemixerOm.Aprameya_PDFMUX_AA;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.sytaZa.pdfcombinemixerOm.R;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.config.AdConfig;
import app.config.ExitOnClickListener;
import app.config.MainLauncher;
import app.config.SplashEndTask;
import app.config.SplashStartTask;

import f.d.k;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Aprameya_SplashScreen_AA extends Activity {

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw behind the status bar on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.aprameya_activity_splash__screen);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connMgr != null) {
            // Any interface in the CONNECTED state counts, and the loop stops at the first one; a
            // missing service or empty array leaves isConnected false and shows the dialog.
            NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        if(isConnected){
            // The task reads the config off the UI thread; its onPostExecute then runs on the UI
            // thread to start the SDKs.
            new ConfigFetchTask().execute();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Aprameya_SplashScreen_AA.this);
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setMessage("Network Not Available! Please Check your Internet Connection!!");
            alertDialog.setPositiveButton("OK", new ExitOnClickListener(Aprameya_SplashScreen_AA.this));
            // Not cancellable, so back and outside touches do nothing and OK is the only way out.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
        public Aprameya_SplashScreen_AA splashScreen = Aprameya_SplashScreen_AA.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns nothing; its results are the static AdConfig fields it writes, which
         * onPostExecute and later screens read.
         */
        public Void doInBackground(Void... params) {
            String json="";
            String configUrl=null;

            // The config address is stored Base64-encoded and decoded at run time into configUrl.
            byte[] data = Base64.decode("aHR0cHM6Ly9wYXN0ZWJpbi5jb20vcmF3L1ZndTA0TVFI", Base64.DEFAULT);
            try {
                configUrl = new String(data, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }


            try {
                URL url = new URL(configUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                // Lines are joined with '\n'; a read error part-way keeps whatever was read so
                // far, which may then fail to parse below.
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                json = stringBuilder.toString();
            } catch (Exception ignored) {
                // Any failure to connect or open the stream sets json to null, which selects the
                // SplashEndTask branch below.
                json=null;
            }


            try{
                if(json!=null) {
                    // getString and getInt throw JSONException on a missing key or wrong type, so
                    // the copy stops at the first bad field while the earlier fields keep their
                    // new values.
                    JSONObject jsonObj = new JSONObject(json);
                    AdConfig.facebookAppId = jsonObj.getString("Hrishikesha_FAppid");
                    AdConfig.facebookBannerId = jsonObj.getString("Hrishikesha_FBanner");
                    AdConfig.facebookInterstitialId = jsonObj.getString("Hrishikesha_FFull");
                    AdConfig.startAppDeveloperId = jsonObj.getString("Hrishikesha_SDeveloper");
                    AdConfig.startAppAppId = jsonObj.getString("Hrishikesha_SAppid");
                    AdConfig.oneSignalProjectNumber = jsonObj.getString("Hrishikesha_PNumber");
                    AdConfig.oneSignalAppId = jsonObj.getString("Hrishikesha_OsId");
                    // These two set the interstitial threshold the preview screen checks against
                    // its running count.
                    AdConfig.adsCount = jsonObj.getInt("Hrishikesha_AdsCount");
                    AdConfig.adsCountShow = jsonObj.getInt("Hrishikesha_AdsCountShow");
                    AdConfig.admobAppId = jsonObj.getString("Hrishikesha_AAppid");
                    AdConfig.admobBannerId = jsonObj.getString("Hrishikesha_ABanner");
                    AdConfig.admobInterstitialId = jsonObj.getString("Hrishikesha_AFull");
                } else {
                    // Posted with runOnUiThread because doInBackground runs on a worker thread.
                    runOnUiThread(new SplashEndTask(this));
                }
            }
            catch(JSONException e){
                runOnUiThread(new SplashStartTask(this));
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground even when the fetch failed, so the SDKs then
         * start with whatever AdConfig already held.
         */
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            MobileAds.initialize(getApplicationContext(), AdConfig.admobAppId);
            k.c = AdConfig.facebookAppId;
            StartAppSDK.init(Aprameya_SplashScreen_AA.this, AdConfig.startAppDeveloperId, AdConfig.startAppAppId);
            OneSignal.init(getApplicationContext(), AdConfig.oneSignalProjectNumber, AdConfig.oneSignalAppId, null, null);
            handler = new Handler();
            // MainLauncher runs after 3000 ms, using the handler kept in the activity's field.
            handler.postDelayed(new MainLauncher(this), 3000);
        }
    }
}
