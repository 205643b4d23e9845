package degree.sigesit.popular.topchart.shakira;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen: plays two entry animations, preloads an interstitial, then moves to the home
 * screen after a fixed delay.
 */
public class ShakiraTheFlash extends Activity {
    ImageView flashImage;
    TextView flashText;
    Animation fadeAnimation, slideAnimation;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_the_flash);

        flashImage = findViewById(R.id.imageflash);
        flashText = findViewById(R.id.textflash);

        fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.safedel);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clinker);

        flashImage.startAnimation(fadeAnimation);
        flashText.startAnimation(slideAnimation);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.iklan_inte));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        interstitialAd.loadAd(adRequest);

        // A background thread waits so the UI thread is not blocked during the splash delay.
        new Thread() {
            public void run() {

                try {
                    // 5500 ms is the splash length; the interstitial has only this long to load
                    // before the check below.
                    sleep(5500L);
                    // Back during the splash has already finished it: open nothing then.
                    if (isFinishing()) {
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), ShakiraTheHomers.class);
                    startActivity(intent);
                    // finish() removes the splash from the back stack so Back from home does not
                    // return here.
                    finish();
                    super.run();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The interstitial is shown after the home activity has been started, and only if
                // it loaded in time; if the sleep is interrupted the home activity is not opened
                // but this check still runs. After Back it does not run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                });
            }
        }.start();


    }
}
