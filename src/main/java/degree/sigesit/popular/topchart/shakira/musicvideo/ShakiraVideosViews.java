/*
 * Shows one video in a WebView: onCreate reads the video id from the intent's "url" extra and
 * loads the embed address built from it, with JavaScript on so the embedded player can run.
 */
package degree.sigesit.popular.topchart.shakira.musicvideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import degree.sigesit.popular.topchart.shakira.R;

/**
 * Plays one video on its embed page in a WebView; the video id comes in the "url" extra from
 * ShakiraListVideo.
 */
public class ShakiraVideosViews extends AppCompatActivity {

    WebView videoWebView;
    String videoId;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_videos_views);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoId = extras.getString("url");
        }

        videoWebView = findViewById(R.id.video_nya);
        videoWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView rather than
        // handing them to another app.
        videoWebView.setWebViewClient(new WebViewClient());
        videoWebView.loadUrl("https://www.youtube.com/embed/" + videoId);
    }
}
