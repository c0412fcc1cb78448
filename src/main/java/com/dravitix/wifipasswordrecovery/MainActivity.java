/*
 * Runs a three-page intro on first launch, then hands off to ShowWifiActivity. onCreate switches
 * to fullscreen, builds the pager and starts loading an interstitial ad; if the stored first-run
 * flag is already false, it starts ShowWifiActivity and finishes. The next button moves the pager
 * forward through count, and the page listener keeps count in step with swipes. Stepping past the
 * last page either shows the loaded ad, setting flagAds so that onResume finishes the intro once
 * the ad closes, or finishes at once; both paths clear the first-run flag.
 */
package com.dravitix.wifipasswordrecovery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravitix.wifipasswordrecovery.fragment.StepOne;
import com.dravitix.wifipasswordrecovery.untils.MySharePreference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.layer_net.stepindicator.StepIndicator;

public class MainActivity extends AppCompatActivity {

    private View mainView;
    ImageView mNextImg;
    /**
     * Index of the current intro page, raised by the next button and overwritten from
     * onPageSelected; reaching 3, one past the last of the three pages, ends the intro.
     */
    private int count;
    /**
     * True only between showing the interstitial and the next onResume, so that onResume knows the
     * ad has just been dismissed.
     */
    boolean flagAds;
    InterstitialAd mInterstitialAd;

    private View mContentView;
    private StepIndicator mStepIndicator;
    private ViewPager mViewPager;
    MySharePreference mySharePreference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or the framework throws because
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        addFullContent();
        // Loading starts here so the ad has the whole intro to become ready; the click handler
        // checks isLoaded before showing it.
        requestNewInterstitialAd();
        flagAds=false;

    }

    /**
     * Creates a fresh interstitial for the ad unit id from resources and starts loading it. The
     * request registers the device id resource as a test device, and loading finishes
     * asynchronously.
     */
    private void requestNewInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ads_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.device_id))
                .build();

        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onResume() {

        // Returning from the interstitial ad: finish the intro and go on
        if(flagAds){
            flagAds=false;
            // With first-run stored as false, later launches go straight to ShowWifiActivity from
            // addFullContent.
            mySharePreference.setFirstRun(false);
            Intent intent = new Intent(MainActivity.this, ShowWifiActivity.class);
            // If ShowWifiActivity is already in the task, CLEAR_TOP removes the activities above
            // it instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        super.onResume();
    }

    private void addFullContent(){
        mySharePreference = new MySharePreference(this);
        // finish() only schedules the end of the activity, so the view setup below still runs
        // after this redirect.
        if (!mySharePreference.isFirstRun()){

            Intent intent = new Intent(MainActivity.this, ShowWifiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        count = 0;
        mNextImg = findViewById(R.id.img_next);
        mainView = findViewById(R.id.main_layout);
        mContentView = findViewById(R.id.fullscreen_content);
        // Immersive sticky mode hides the status and navigation bars; an edge swipe shows them
        // briefly, and then they hide again.
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        mStepIndicator = findViewById(R.id.step_indicator);
        mViewPager = findViewById(R.id.view_pager);

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);


        mStepIndicator.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onPageSelected(int position) {
                // Pages 0 and 1 show the next icon; any later page, which here can only be page 2,
                // shows the done icon and the third background.
                switch (position) {
                    case 0:
                        mNextImg.setImageResource(R.drawable.next);
                        mContentView.setBackgroundResource(R.drawable.layout_background);
                        break;
                    case 1:
                        mNextImg.setImageResource(R.drawable.next);
                        mContentView.setBackgroundResource(R.drawable.layout_background_b);

                        break;

                    default:
                        mNextImg.setImageResource(R.drawable.done);
                        mContentView.setBackgroundResource(R.drawable.layout_background_c);
                        break;
                }
                // Keeps count matched to swipes, so the next button continues from the page that
                // is actually shown.
                count = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mNextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is pre-incremented before paging: pressing next on page 2 makes count 3,
                // one past the last page index, which the check below treats as the end.
                mViewPager.setCurrentItem(++count);
                mStepIndicator.setCurrentStepPosition(count);
                if(count>=3){
                    // If the ad has loaded, it is shown and the handoff waits for onResume through
                    // flagAds; if not, the handoff happens immediately.
                    if(mInterstitialAd.isLoaded()){
                        flagAds=true;
                        mInterstitialAd.show();
                    }
                    else {
                        flagAds=false;
                        mySharePreference.setFirstRun(false);
                        Intent intent = new Intent(MainActivity.this, ShowWifiActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        });


    }

    /**
     * Supplies the three intro step pages.
     */

    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a StepOne built from a drawable name, a body text and a title; a
            // position outside 0 to 2 leaves fg null.
            StepOne fg = null;
            switch (position) {
                case 0:
                    fg = StepOne.newInstance("ic_wifi","View your Wifi password with just one click,\n Share it with friends\n(Note) This app is NOT a Wireless/WIFI Hacking Tools","Welcome!!!");
                    break;
                case 1:
                    fg = StepOne.newInstance("ic_super_su","Application request grant Root permission", "Root Permission");
                    break;
                case 2:
                    fg = StepOne.newInstance("ic_done","Get started", "You are all set!!!");
                    break;

            }
            return fg;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

}
