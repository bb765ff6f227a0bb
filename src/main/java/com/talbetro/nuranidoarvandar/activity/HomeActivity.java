/*
 * Runs the home menu. onCreate initialises the mobile ads SDK, creates an interstitial only if a
 * network is active, sets up the ImageLoader singleton and then calls init to wire every button.
 * The back-to-page, index, subject app, our-talk, app-link and buy-book buttons each read
 * "adscount" from the "Quran" preferences, commit it plus one, and then leave the screen.
 * HourIndexActivity bumps the same key. When the user comes back, onResume rereads the count and
 * requests an interstitial on even values. Reading positions come from PageIndexPreferences and go
 * to the opened screen in the PAGE_NO extra: the book index for MainActivity, the talk index for
 * ActivityOurTalk.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.talbetro.nuranidoarvandar.R;
import com.talbetro.nuranidoarvandar.sharedpreferences.PageIndexPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Home menu screen. Most navigation buttons add one to "adscount" in the "Quran" preferences.
 * onResume uses that count to decide whether to attach the interstitial listener and request an ad.
 */
public class HomeActivity extends AppCompatActivity {

    private Button mButtonBackToPage;
    private Button mButtonOurTalk;
    private Button mButtonShare;
    private Button mButtonApplink;
    private Button mButtonBuyBook;
    private Button mButtonExit;
    private Button mButtonHourIndex;
    private Button mButtonIndex;
    private Button mButtonYoutubeVideo;
    private Button id_btn_user_group;
    private Button id_btn_user_page;
    private Button id_btn_facebook;
    /**
     * The initial 1 is replaced in onCreate by the stored count, which reads as 0 when the key has
     * never been written.
     */
    private int adscount = 1;
    /**
     * Stays null when no network was active during onCreate, and onResume checks for null. An
     * instance started offline therefore never requests an ad, even after the network comes up.
     */
    private InterstitialAd mInterstitialAd;
    private Button mBookmarkIndex;
    private Button mSubjectWiseQuran;


    // Storage Permissions variables
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_home_layout);

        // The SDK is initialised with the publisher id before the interstitial object is built a
        // few lines below.
        MobileAds.initialize(this, getResources().getString(R.string.ad_publisher_id));

        SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
        adscount = sharedPreferences.getInt("adscount", 0);

        // The ad unit id is set only on this branch, so every later use of mInterstitialAd depends
        // on a network being active at creation.
        if(isNetwork()){
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_full_screen_id));

        }

        // Configures the process-wide ImageLoader singleton with the default configuration built
        // from this context.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);
        // Runs after setContentView, because each findViewById in init needs the inflated layout.
        init();
    }

    @Override
    public void onResume(){
        super.onResume();
        // get count data from shared preferences
        SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
        // Rereads the count because the button handlers and HourIndexActivity commit increments
        // while this screen is hidden. Example on first launch: onCreate then onResume read 0,
        // which is even, so an ad is requested. Tapping "back to page" stores 1, and returning
        // reads 1, which is odd, so no request is made. The next counted tap stores 2, and the
        // return after it requests again.
        adscount = sharedPreferences.getInt("adscount", 0);
        if(isNetwork() && mInterstitialAd != null){
            // The listener is attached and an ad requested only on even counts (0, 2, 4 …). For
            // example, a count of 3 leaves the listener unchanged.
            if(adscount%2 ==0){
                // Each even resume replaces the listener. The new one shows the interstitial as
                // soon as its load finishes, so the ad appears over whatever is on screen at that
                // moment.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when the ad request fails.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                    }
                });
                // A fresh request is issued on every even resume. The listener above reacts only
                // to the load this request starts.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }

    }
    private void init()
    {
        mButtonBackToPage = findViewById(R.id.id_btn_back_to_page);
        mButtonBackToPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the book's page index, which HourIndexActivity writes when a section is
                // chosen. It is passed to MainActivity as PAGE_NO.
                int pageIndex= PageIndexPreferences.getInstance(getApplicationContext()).getPageIndex();


                Bundle b = new Bundle();
                b.putInt("PAGE_NO", pageIndex);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtras(b);

                // The count is read, incremented and written with a synchronous commit before
                // startActivity, so the new value is already stored when onResume rereads it on
                // return. The value held in the adscount field is not used for this.
                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                startActivity(intent);
            }
        });
        id_btn_user_group = findViewById(R.id.id_btn_user_group);
        id_btn_user_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the native app package is present, the app-scheme URI opens the group in
                // it. Otherwise the web URL opens in whatever handles ACTION_VIEW.
                if(appInstalledOrNot("com.facebook.katana")){
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/100000000000001"));
                    startActivity(facebookIntent);
                }
                else {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/100000000000001/"));
                    startActivity(browseIntent);
                }

            }
        });
        id_btn_user_page = findViewById(R.id.id_btn_user_page);
        id_btn_user_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same app-or-browser choice as the group button, this time for a page.
                if(appInstalledOrNot("com.facebook.katana")){
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000002"));
                    startActivity(facebookIntent);
                }
                else {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000000000002/"));
                    startActivity(browseIntent);
                }

            }
        });

        // This button does not change the count. HourIndexActivity bumps it when an entry is
        // tapped.
        mButtonHourIndex = findViewById(R.id.id_btn_hour_index);
        mButtonHourIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HomeActivity.this, HourIndexActivity.class);
                startActivity(intent);
            }
        });

        mButtonIndex = findViewById(R.id.id_btn_index);
        mButtonIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HomeActivity.this, IndexActivity.class);

                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                startActivity(intent);
            }
        });

        mButtonYoutubeVideo = findViewById(R.id.id_btn_youtube_video);
        mButtonYoutubeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
                startActivity(browserIntent);
            }
        });

        // The field name differs from the view id it is bound to. The count is bumped before the
        // store listing is opened through ACTION_VIEW.
        mSubjectWiseQuran = findViewById(R.id.id_btn_sound_quran);
        mSubjectWiseQuran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();
                    try {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.subjectwisequraninbangla");
                        Intent intent = new Intent(Intent.ACTION_VIEW , uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.subjectwisequraninbangla"));
                        startActivity(intent);
                    }

            }
        });


        id_btn_facebook = findViewById(R.id.id_btn_facebook);
        id_btn_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the app installed this opens a messenger-scheme URI. Otherwise it opens a
                // web page.
                if(appInstalledOrNot("com.facebook.katana")){
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/100000000000003"));
                    startActivity(facebookIntent);
                }
                else {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
                    startActivity(browseIntent);
                }

            }
        });

        mButtonOurTalk = findViewById(R.id.id_btn_our_speach);
        mButtonOurTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the talk's own index, which ActivityOurTalk saves on every page change, so
                // the pager reopens at the last talk page.
                int pageIndex= PageIndexPreferences.getInstance(getApplicationContext()).getOurTalkIndex();
                Bundle b = new Bundle();
                b.putInt("PAGE_NO", pageIndex);
                Intent intent = new Intent(HomeActivity.this, ActivityOurTalk.class);
                intent.putExtras(b);

                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                startActivity(intent);
            }
        });
        mButtonShare = findViewById(R.id.id_btn_share);
        mButtonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or launching the chooser is caught and ignored, so
                // a failure leaves the home screen unchanged.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSub = "My application name";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n\u09a8\u09c0\u099a\u09c7\u09b0 \u09b2\u09bf\u0982\u0995 \u099f\u09be\u099a \u0995\u09b0\u09c7 '\u09e7\u09e6\u09ef \u099f\u09bf \u09a6\u09cb\u09df\u09be\u09b0 \u09ad\u09be\u09a3\u09cd\u09a1\u09be\u09b0' \u098f\u09aa\u099f\u09bf \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u0985\u09a8\u09c1\u09b0\u09cb\u09a7 \u0995\u09b0\u099b\u09bf\u0964 [\u09e6\u09e7\u09e6\u09e6\u09e6-\u09e6\u09e6\u09e6\u09e6\u09e6\u09e6 ]\n\n" + "https://play.google.com/store/apps/details?id=com.example.nuranidoarvandar \n\n");
                    // The chooser lets the user pick the target app for the plain-text share,
                    // whose subject and body are set above.
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        mButtonApplink = findViewById(R.id.id_btn_applink);
        mButtonApplink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(HomeActivity.this, ApplinkActivity.class);

                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                startActivity(myIntent);
            }
        });

        mButtonBuyBook = findViewById(R.id.id_btn_buybook);
        mButtonBuyBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(HomeActivity.this, BuyBookActivity.class);

                SharedPreferences sharedPreferences = getSharedPreferences("Quran", Context.MODE_PRIVATE);
                adscount = sharedPreferences.getInt("adscount", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("adscount", adscount + 1);
                editor.commit();

                startActivity(myIntent);
            }
        });
        mButtonExit = findViewById(R.id.id_btn_exit);
        mButtonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes only this activity. Screens started from it are separate activities and
                // are not finished by this call.
                finish();
            }
        });

    }



    /**
     * Returns true when the package manager knows packageName, and false when lookup
     * throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName){
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            // The returned info is discarded. Only whether the lookup throws decides the result.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }



    private boolean isNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Tests only that some active network info exists. Its connected state is not queried.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
