/*
 * Acts as the home screen: three buttons open the video list, the lyrics list and the music
 * player, an adaptive banner ad fills a layout container, and Back asks before closing the app.
 * onCreate wires the buttons, starts Mobile Ads initialization and builds the banner, whose size
 * comes from getAdSize through loadBanner before the request is sent; onDestroy destroys that same
 * banner. The banner code is the same as in ShakiraPrivacy.
 */
package degree.sigesit.popular.topchart.shakira;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListLyrics;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListVideo;
import degree.sigesit.popular.topchart.shakira.shakiramusiclist.ShakiraThePlayers;

public class ShakiraTheHomers extends Activity {
    Button videoButton, lyricsButton, playersButton;
    FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Suppresses the lint warning about taking these views as Button.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_the_homes);


        // The three views are read as Button; their launches need no result back, and this
        // activity remains below each opened screen.
        videoButton = findViewById(R.id.malaya);
        lyricsButton = findViewById(R.id.mastom2);
        playersButton = findViewById(R.id.toktok);

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraTheHomers.this, ShakiraListVideo.class);
                startActivity(intent);

            }
        });
        lyricsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraTheHomers.this, ShakiraListLyrics.class);
                startActivity(intent);

            }
        });

        playersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraTheHomers.this, ShakiraThePlayers.class);
                startActivity(intent);

            }
        });

        // Initialization runs with an empty callback, so loading the banner does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.tamalate);

        // Created in code and attached first; the unit id and then, in loadBanner, the size are
        // set before the ad is requested.
        bannerAd = new AdView(this);
        adContainer.addView(bannerAd);
        bannerAd.setAdUnitId(getString(R.string.iklan_bane));
        loadBanner();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }

    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
    }

    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated: a 720 px wide screen at density 2.0 gives 360, used as the
        // anchored adaptive banner width for the current orientation.
        int adWidth = (int) (widthPixels/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

    }

    /**
     * Replaces the default Back handling with a confirmation dialog; setCancelable(false) keeps it
     * from closing on Back or an outside tap, so one of its two buttons must be chosen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Do Yout Want to Exit ?");
        // Yes sends the task to the background, then ends this process, then calls System.exit; No
        // only dismisses the dialog and the activity stays open.
        adb.setMessage("Click Yes to Exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog al = adb.create();
        al.show();
    }

}
