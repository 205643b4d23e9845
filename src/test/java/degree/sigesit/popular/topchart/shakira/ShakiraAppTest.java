/*
 * Robolectric tests that drive the app's screens as a user would. Each test starts an activity,
 * waits for its background loading to finish, then checks what it shows and which activity a
 * button or row tap starts, read from the shadow's queue of started intents. A local HTTP server,
 * started once for the class, answers the video playlist and track search calls from a JSON data
 * file, so the list sizes and titles in the asserts come from that file. The helpers at the end
 * share the steps: open waits out the loading dialog, tap sends a real down and up, and rowText
 * and lastUrl read what a row or WebView shows.
 */
package degree.sigesit.popular.topchart.shakira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import degree.sigesit.popular.topchart.shakira.listmodule.CloudList;
import degree.sigesit.popular.topchart.shakira.listmodule.TrackList;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraCloudsound;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListLyrics;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraListVideo;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraLyricsViews;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraVideosViews;
import degree.sigesit.popular.topchart.shakira.shakiramusiclist.ShakiraThePlayers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import localapi.LocalApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each job of the app, run through its own activities as they start one another, against the
 * local replacement of the outside servers (stubs/localapi).
 */
@RunWith(RobolectricTestRunner.class)
public class ShakiraAppTest {

    @BeforeClass
    public static void startLocalApi() throws Exception {
        // start returns early when a server already exists or the port is taken, so a second call
        // from another test class reuses the one already running.
        LocalApiServer.start();
    }

    /** The README's start: the manifest's launcher runs its splash into the screen it opens. */
    @Test
    public void launcherPlaysSplashThenOpensHome() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is looked up through the package manager from the manifest rather
        // than named, so the test follows whatever the manifest declares.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).create();
        Activity splash = controller.get();
        // Once create has run, the splash's two views must carry their fade and slide animations.
        assertTrue(splash.findViewById(R.id.imageflash).getAnimation() instanceof AlphaAnimation);
        assertTrue(splash.findViewById(R.id.textflash).getAnimation() instanceof TranslateAnimation);
        controller.start().postCreate(null).resume().visible();
        // Polls up to 200 times at 50 ms, about 10 seconds of real time, and stops as soon as the
        // splash is finishing.
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        // Idling the main looper runs the work posted there, so the started intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started " + splash.getClass().getSimpleName() + ", reached "
                + next.getComponent().getShortClassName());
        assertTrue(splash.isFinishing());
        assertEquals(ShakiraTheHomers.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheListsUnderABanner() {
        Activity home = Robolectric.setupActivity(ShakiraTheHomers.class);
        // Once setup has run, the banner container's first child must be an AdView.
        assertTrue(((ViewGroup) home.findViewById(R.id.tamalate)).getChildAt(0) instanceof AdView);
        assertOpens(home, R.id.malaya, ShakiraListVideo.class);
        assertOpens(home, R.id.mastom2, ShakiraListLyrics.class);
        assertOpens(home, R.id.toktok, ShakiraThePlayers.class);
    }

    @Test
    public void homeBackAnsweredNoStays() {
        Activity home = Robolectric.setupActivity(ShakiraTheHomers.class);
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the negative button must close the dialog and leave the home screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void videoListShowsPlaylistAndTapOpensPlayer() {
        ShakiraListVideo videos = open(ShakiraListVideo.class, null);
        RecyclerView list = videos.findViewById(R.id.recViewyou_terbang);
        // The three rows match the playlist in the default data file.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Shakira - Whenever Wherever", rowText(list, 1, R.id.judul_video));
        Intent player = tap(videos, list, 1);
        assertEquals(ShakiraVideosViews.class.getName(), player.getComponent().getClassName());
        // The player gets the row's video id in its url extra, not a full address.
        assertEquals("vidWhenever", player.getStringExtra("url"));
        assertOpens(videos, R.id.ono, ShakiraListLyrics.class);
        assertOpens(videos, R.id.duo, ShakiraThePlayers.class);
        assertOpens(videos, R.id.klik9, ShakiraPrivacy.class);
    }

    @Test
    public void videoListStaysEmptyOnServerErrorAnswer() throws Exception {
        File noPlaylists = File.createTempFile("localapi", ".json");
        // A playlists object with no entries makes the server answer 404 for any playlist the app
        // asks for with a key.
        Files.write(noPlaylists.toPath(), "{\"playlists\":{},\"tracks\":[]}".getBytes());
        // The server reads this property on every request, so the new data applies to the next
        // call. The finally block clears it so later tests see the default file again.
        System.setProperty("localapi.data", noPlaylists.getPath());
        try {
            ShakiraListVideo videos = open(ShakiraListVideo.class, null);
            assertEquals(0, ((RecyclerView) videos.findViewById(R.id.recViewyou_terbang)).getAdapter().getItemCount());
            // An error answer must leave an empty list without closing the screen.
            assertFalse(videos.isFinishing());
        } finally {
            System.clearProperty("localapi.data");
        }
    }

    @Test
    public void videoPlayerLoadsTheVideoOfItsExtra() {
        Intent intent = new Intent().putExtra("url", "vidTortura");
        ShakiraVideosViews player = Robolectric.buildActivity(ShakiraVideosViews.class, intent).setup().get();
        // Only the end of the address is checked: it must end with the id from the extra.
        assertTrue(lastUrl(player, R.id.video_nya).endsWith("/vidTortura"));
    }

    @Test
    public void lyricsListPairsTitlesWithFiles() {
        ShakiraListLyrics lyrics = open(ShakiraListLyrics.class, null);
        RecyclerView list = lyrics.findViewById(R.id.recViewyou_terbang);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("La Tortura", rowText(list, 2, R.id.judul_lagu));
        Intent view = tap(lyrics, list, 2);
        assertEquals(ShakiraLyricsViews.class.getName(), view.getComponent().getClassName());
        // A tap hands on the lyric file name and the song title as separate extras.
        assertEquals("la_tortura.txt", view.getStringExtra("songchart"));
        assertEquals("La Tortura", view.getStringExtra("shakiraonessong"));
    }

    @Test
    public void lyricsViewShowsFileAndPlayOpensMusicListWithTitle() {
        ShakiraLyricsViews view = open(ShakiraLyricsViews.class, lyricsIntent("waka_waka.txt"));
        assertEquals("Waka Waka", view.getTitle().toString());
        // The title comes from the shakiraonessong extra and the text from the named file, whose
        // first line is the title.
        assertTrue(((TextView) view.findViewById(R.id.tulis_tulis)).getText().toString().startsWith("Waka Waka\n"));
        view.findViewById(R.id.btn_main_aja).performClick();
        Intent play = shadowOf(view).getNextStartedActivity();
        assertEquals(ShakiraThePlayers.class.getName(), play.getComponent().getClassName());
        assertEquals("Waka Waka", play.getStringExtra("title"));
    }

    @Test
    public void lyricsViewOfMissingFileShowsNoText() {
        ShakiraLyricsViews view = open(ShakiraLyricsViews.class, lyricsIntent("no_such_song.txt"));
        assertEquals("", ((TextView) view.findViewById(R.id.tulis_tulis)).getText().toString());
        view.findViewById(R.id.btn_main_aja).performClick();
        // With no lyric text, the play button starts no activity.
        assertNull(shadowOf(view).getNextStartedActivity());
    }

    /** Only the artist's tracks that hold the title show; a tap hands the track's title on. */
    @Test
    public void musicListFromPlaySearchesArtistAndTitle() {
        Intent intent = new Intent().putExtra("title", "Waka Waka");
        ShakiraThePlayers music = open(ShakiraThePlayers.class, intent);
        RecyclerView list = music.findViewById(R.id.recViewyou_terbang);
        // The server keeps only tracks that hold every word of the query, so the artist name plus
        // the title leaves one.
        assertEquals(1, list.getAdapter().getItemCount());
        Intent song = tap(music, list, 0);
        assertEquals(ShakiraCloudsound.class.getName(), song.getComponent().getClassName());
        assertEquals("Waka Waka (This Time for Africa)", song.getStringExtra("title"));

        ShakiraCloudsound page = Robolectric.buildActivity(ShakiraCloudsound.class, song).setup().get();
        // The page address joins the url_song resource with the encoded artist part and the title
        // as given.
        assertEquals(page.getString(R.string.url_song) + "Shakira%20-%20Waka Waka (This Time for Africa)",
                lastUrl(page, R.id.sc_nya));
    }

    @Test
    public void musicListOpenedBareSearchesArtistOnly() {
        ShakiraThePlayers music = open(ShakiraThePlayers.class, null);
        RecyclerView list = music.findViewById(R.id.recViewyou_terbang);
        // The artist name alone matches four tracks, the first being the one the title search
        // found.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Waka Waka (This Time for Africa)", rowText(list, 0, R.id.judul_lagu));
    }

    @Test
    public void songPageBackWalksHistoryAndTitleFollowsLoading() {
        ShakiraCloudsound page = Robolectric.setupActivity(ShakiraCloudsound.class);
        WebView web = page.findViewById(R.id.sc_nya);
        assertEquals(page.getString(R.string.url_song) + "Shakira", lastUrl(page, R.id.sc_nya));
        shadowOf(web).setCanGoBack(true);
        // When there is history, the back key is consumed and calls goBack once instead of leaving
        // the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Progress under 100 sets the title to Loading..., and reaching 100 sets it back to the
        // page's title.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals("Loading...", page.getTitle().toString());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("Shakira", page.getTitle().toString());
    }

    @Test
    public void privacyShowsPageAndShortcuts() {
        ShakiraPrivacy privacy = Robolectric.setupActivity(ShakiraPrivacy.class);
        // The privacy page loads from the app's assets, not from the network.
        assertEquals("file:///android_asset/privacy.html", lastUrl(privacy, R.id.cordview));
        assertTrue(((ViewGroup) privacy.findViewById(R.id.tamalate)).getChildAt(0) instanceof AdView);
        assertOpens(privacy, R.id.ono, ShakiraListLyrics.class);
        assertOpens(privacy, R.id.duo, ShakiraThePlayers.class);
        assertOpens(privacy, R.id.klik9, ShakiraListVideo.class);
    }

    @Test
    public void optionsMenuItemPrivacyOpensPrivacy() {
        ShakiraCloudsound page = Robolectric.setupActivity(ShakiraCloudsound.class);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(page).clickMenuItem(R.id.Privacy));
        assertEquals(ShakiraPrivacy.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trackSearchCallReturnsMatchingTracks() throws Exception {
        // Calls the service directly, with no activity. The server ignores case, so the mixed-case
        // query still finds the one matching track.
        List<TrackList> tracks = CloudList.getService().getListTrack("shakira WAKA").execute().body();
        assertEquals(1, tracks.size());
        assertEquals("Waka Waka (This Time for Africa)", tracks.get(0).getTitle());
    }

    private static Intent lyricsIntent(String file) {
        return new Intent().putExtra("songchart", file).putExtra("shakiraonessong", "Waka Waka");
    }

    /** Starts the activity and waits until its loading dialog, if any, has closed and its list is laid out. */
    private static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup runs create through resume, which starts any background load.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Runs up to 400 rounds of 25 ms, about 10 seconds. Each round runs the main-thread work
        // posted meanwhile, such as a task's result, and the loop stops once no dialog is showing.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                break;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A further 100 ms of looper time lets the list lay out its rows, which rowText and tap
        // look up by position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void assertOpens(Activity activity, int buttonId, Class<?> target) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity reads and removes the next started intent, so a later check sees
        // only what follows.
        assertEquals(target.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String rowText(RecyclerView list, int position, int textId) {
        // findViewByPosition gives null for a row that is not laid out, so the position must be on
        // screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** A finger's tap on the row, through the list's touch listener; returns the activity it started. */
    private static Intent tap(Activity activity, RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the row's centre in list coordinates, since the row's left and top are measured
        // from the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down by 50 ms, well short of a long press, so the touch
        // listener reports a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String lastUrl(Activity activity, int webViewId) {
        // Returns the last address the WebView was asked to load, whether or not the page loaded.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }
}
