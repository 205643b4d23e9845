/*
 * Loads a web page whose address comes from a string resource into an embedded WebView, and offers
 * three buttons that open the lyrics list, the music player and the video list. onCreate sets
 * everything up in order: buttons, then WebView, then Mobile Ads initialization and an adaptive
 * banner. The banner is sized from the screen width in getAdSize, requested in loadBanner, and
 * released in onDestroy.
 */
package degree.sigesit.popular.topchart.shakira;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListLyrics;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListVideo;
import degree.sigesit.popular.topchart.shakira.shakiramusiclist.ShakiraThePlayers;

public class ShakiraPrivacy extends AppCompatActivity {
    FrameLayout adContainer;
    WebView privacyWebView;
    ImageButton lyricspush, musicpush, videopush;
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_privacy);

        lyricspush = findViewById(R.id.ono);
        musicpush = findViewById(R.id.duo);
        videopush = findViewById(R.id.klik9);

        // Each button only starts another activity with an explicit Intent; this screen stays on
        // the back stack, so Back from the opened screen returns here.
        lyricspush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraPrivacy.this, ShakiraListLyrics.class);
                startActivity(intent);
            }
        });

        musicpush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraPrivacy.this, ShakiraThePlayers.class);
                startActivity(intent);
            }
        });

        videopush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShakiraPrivacy.this, ShakiraListVideo.class);
                startActivity(intent);
            }
        });

        privacyWebView = findViewById(R.id.cordview);
        // JavaScript and multiple windows are allowed for whatever page the resource points to;
        // zoom is turned off both as a feature and as on-screen controls.
        privacyWebView.getSettings().setJavaScriptEnabled(true);
        privacyWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        privacyWebView.getSettings().setSupportZoom(false);
        privacyWebView.getSettings().setBuiltInZoomControls(false);
        privacyWebView.getSettings().setSupportMultipleWindows(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an outside browser app.
        privacyWebView.setWebViewClient(new WebViewClient());
        privacyWebView.loadUrl(getString(R.string.privacy));


        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainer = findViewById(R.id.tamalate);

        // The banner is built in code and attached before it has a size; loadBanner sets the size
        // because it must be set before loadAd.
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

        // Converts the width from pixels to dp and truncates it: 1080 px at density 2.75 gives
        // 392.7, cast to 392, passed as the banner width for the current orientation.
        int adWidth = (int) (widthPixels/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

    }
}
