/*
 * Turns an amount of gold or elixir, or of Dark Elixir, typed by the user into a gem cost and
 * shows it in a dialog, with interstitial ads around that flow. onCreate starts the StartApp,
 * AdMob and Facebook SDKs and begins loading a Facebook interstitial. It then wires two buttons
 * whose listeners parse an EditText, pick a price band, store the cost in resultGold or
 * resultDarkE and call the matching dialog method. Each dialog reads that shared field, and its OK
 * button shows the Facebook interstitial; if that ad reports an error, a StartApp ad is shown
 * instead.
 */
package com.evlelor.ofclansgems;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity {
    /**
     * Gem prices at the two lower gold band edges, 1 gem at the bottom and 5 gems at
     * secondplatGold; the first band formula divides by their difference.
     */
    int firstplatGemGold = 1,
            secondplatGemGold = 5;
    /**
     * secondplatGold is the gold amount where the 5-gem band begins. resultGold and resultDarkE
     * keep the last computed cost so the dialog methods can read it after the click handler
     * returns.
     */
    long secondplatGold = 1000,
            maxStorageGold = 8000000,
            maxStorageDarkE = 200000,
            resultGold, resultDarkE;
    /**
     * Filled from string resources in onCreate.
     */
    String admobAppID, admobInterstitialID, fbInterstitialID;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Created in loadInterstitialAd, shown by the OK button of both result dialogs and destroyed
     * in onDestroy.
     */
    private com.facebook.ads.InterstitialAd FBinterstitialAd;
    private SliderLayout mDemoSlider;


    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // StartApp is initialized here, before any StartAppAd.showAd call that the Facebook error
        // listener can make.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        admobAppID = getString(R.string.admob_app_id);
        admobInterstitialID = getString(R.string.admob_interstitial_ad_unit_id);
        fbInterstitialID = getString(R.string.facebook_interstital_id);
        MobileAds.initialize(getApplicationContext(), admobAppID);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // The ad IDs must already be read, because loadInterstitialAd passes fbInterstitialID to
        // the Facebook ad constructor; loading starts now so the ad can arrive before the user
        // taps OK.
        loadInterstitialAd();

        ////////////////////////////////    ****** Gold Gems converter ******    ////////////////////////////////
        Button calc = (Button)findViewById(R.id.btnfi);
        calc.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                EditText input = (EditText) findViewById(R.id.editText);
                String inputText = input.getText().toString();
                if (inputText.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter an amount!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Text that is not a whole number or is outside the long range shows the
                    // same toast.
                    long amounttoBuy;
                    try {
                        amounttoBuy = Long.parseLong(input.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please enter an amount!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Zero and negative amounts end here with no message and no dialog.
                    if (amounttoBuy > 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The soft keyboard is hidden before the result dialog opens.
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        // The bands are disjoint, so exactly one of these separate ifs assigns
                        // resultGold for any positive amount. Division is on longs, so the
                        // fraction is dropped before Math.round sees it. With the fields as set,
                        // (1000 - 1) / (5 - 1) is 249, so 100 gold gives 99 / 249 + 1 = 1 gem.
                        if (amounttoBuy >= 1 && amounttoBuy <= 100) {
                            resultGold = Math.round((amounttoBuy - 1) / ((secondplatGold - 1) /
                                    (secondplatGemGold - firstplatGemGold)) + firstplatGemGold);
                        }
                        // 500 gold gives (500 - 100) / 225 + 1 = 2 gems.
                        if (amounttoBuy > 100 && amounttoBuy <= secondplatGold) {
                            resultGold = Math.round((amounttoBuy - 100) / 225 + firstplatGemGold);
                        }
                        // 5000 gold gives (5000 - 1000) / 450 + 5 = 13 gems.
                        if (amounttoBuy > secondplatGold && amounttoBuy <= 10000) {
                            resultGold = Math.round((amounttoBuy - secondplatGold) / 450 + secondplatGemGold);
                        }
                        // 50000 gold gives 40000 / 900 + 25 = 44 + 25 = 69 gems.
                        if (amounttoBuy > 10000 && amounttoBuy <= 100000) {
                            resultGold = Math.round((amounttoBuy - 10000) / 900 + 25);
                        }
                        // 500000 gold gives 400000 / 1894 + 125 = 211 + 125 = 336 gems.
                        if (amounttoBuy > 100000 && amounttoBuy <= 1000000) {
                            resultGold = Math.round((amounttoBuy - 100000) / 1894 + 125);
                        }
                        // 2000000 gold gives 1000000 / 3750 + 600 = 266 + 600 = 866 gems.
                        if (amounttoBuy > 1000000) {
                            resultGold = Math.round((amounttoBuy - 1000000) / 3750 + 600);
                        }
                        // Reached only after a band has assigned resultGold, which the dialog text
                        // reads.
                        resultGold();
                    }
                }
            }
        });

        ////////////////////////////////    ****** Dark Gems converter ******    ////////////////////////////////
        Button calc2 = (Button)findViewById(R.id.btnsc);
        calc2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Same parsing and toast rules as the gold listener, but reading the second input
                // field.
                EditText input = (EditText) findViewById(R.id.editText2);
                String inputText = input.getText().toString();
                if (inputText.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter an amount",
                            Toast.LENGTH_SHORT).show();
                } else {
                    long amounttoBuy;
                    try {
                        amounttoBuy = Long.parseLong(input.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please enter an amount",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Zero and negative amounts produce no dialog.
                    if (amounttoBuy > 0) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        // Amounts of 1 and 2 both cost 1 gem; from 3 up, each band uses integer
                        // division plus a fixed offset.
                        if (amounttoBuy == 1) {
                            resultDarkE = 1;
                        }
                        if (amounttoBuy == 2) {
                            resultDarkE = 1;
                        }
                        // 10 Dark Elixir gives (10 - 1) / 2 + 1 = 4 + 1 = 5 gems.
                        if (amounttoBuy > 2 && amounttoBuy <= 10) {
                            resultDarkE = Math.round((amounttoBuy - 1) / 2 + 1);
                        }
                        // 100 Dark Elixir gives (100 - 10) / 4 + 5 = 22 + 5 = 27 gems.
                        if (amounttoBuy > 10 && amounttoBuy <= 100) {
                            resultDarkE = Math.round((amounttoBuy - 10) / 4 + 5);
                        }
                        // 10000 Dark Elixir gives 9900 / 17 + 25 = 582 + 25 = 607 gems.
                        if (amounttoBuy > 100 && amounttoBuy <= 10000) {
                            resultDarkE = Math.round((amounttoBuy - 100) / 17 + 25);
                        }
                        // 100000 Dark Elixir gives 90000 / 37 + 600 = 2432 + 600 = 3032 gems.
                        if (amounttoBuy > 10000 && amounttoBuy <= 100000) {
                            resultDarkE = Math.round((amounttoBuy - 10000) / 37 + 600);
                        }
                        // Amounts above 100000 use the same formula as the band above.
                        if (amounttoBuy > 100000) {
                            resultDarkE = Math.round((amounttoBuy - 10000) / 37 + 600);
                        }
                        resultDarkE();
                    }
                }
            }
        });


    }

////////////////////////////////    ****** Setup AdMob Ad Unit ******    ////////////////////////////////

    private void requestNewInterstitial() {
        // Builds an AdMob request with no extra options and loads it into mInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    public void resultGold() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only OK closes it, and that same tap triggers the
        // Facebook interstitial.
        builder.setMessage("Getting this much gold or elixir will cost: " + resultGold + " gems")
                .setTitle("Gems Cost")
                .setIcon(R.drawable.gold)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                FBinterstitialAd.show();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
////////////////////////////////   ****** Show Cost Result ******    ////////////////////////////////
    public void resultDarkE() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Same dialog as resultGold, but with the Dark Elixir text, resultDarkE and the elixir
        // icon.
        builder.setMessage("Getting this much Dark Elixir will cost: " + resultDarkE + " gems")
                .setTitle("Gems Cost")
                .setIcon(R.drawable.elixir)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                FBinterstitialAd.show();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

////////////////////////////////    ****** Facebook Ad Unit ******    ////////////////////////////////
    public void loadInterstitialAd(){
        // Instantiate the interstitial ad

        FBinterstitialAd = new com.facebook.ads.InterstitialAd(this, fbInterstitialID);
        // Set listeners for the Interstitial Ad
        FBinterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to a StartApp ad when the Facebook ad fails
                StartAppAd.showAd(MainActivity.this);
                // The Facebook error message is logged after the fallback ad is requested.
                Log.i("interstitialAd", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.i("interstitialAd", "Ad loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.i("interstitialAd", "Ad clicked");
            }
        });


        // The ad is requested once per activity creation; none of the listener callbacks load it
        // again after it is shown or dismissed.
        FBinterstitialAd.loadAd();
    }




////////////////////////////////    ****** Exit App From Menu ******    ////////////////////////////////
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The action_settings item closes this activity instead of opening settings.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (FBinterstitialAd != null) {
            // The Facebook ad is released before the activity's own teardown in super.onDestroy.
            FBinterstitialAd.destroy();
        }
        super.onDestroy();
    }

}
