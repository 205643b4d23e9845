/*
 * Music list screen: it builds a search query from the artist name resource and an optional song
 * title, fetches the matching tracks in the background and lists their titles. A tap on a row
 * opens the song page for that track. onCreate wires the list to trackList, the one list that the
 * adapter, the tap handler and the background task share, then starts SearchTracks. SearchTracks
 * shows a progress dialog and runs the blocking call off the main thread. In onPostExecute it
 * fills trackList, refreshes the adapter and closes the dialog.
 */
package degree.sigesit.popular.topchart.shakira.shakiramusiclist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.listmodule.CloudList;
import degree.sigesit.popular.topchart.shakira.listmodule.TrackList;
import degree.sigesit.popular.topchart.shakira.musicvideo.ShakiraCloudsound;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraMusicAdapter;
import degree.sigesit.popular.topchart.shakira.shakiraadapter.ShakiraTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Music list: searches tracks for the artist name, plus the "title" extra when the lyrics screen
 * sends one, and opens the tapped track in ShakiraCloudsound.
 */
public class ShakiraThePlayers extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    RecyclerView.Adapter trackAdapter;
    List<Object> trackList = new ArrayList<>();
    /**
     * query is fixed once in onCreate, before SearchTracks starts, and is then read on the
     * background thread.
     */
    String songTitle, query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shakira_the_players);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            songTitle = extras.getString("title");
        }
        query = getString(R.string.Julukan);
        if (songTitle != null) {
            // For example, opened with title "Waka Waka" the query becomes the artist name, a
            // space, then "Waka Waka"; with no extra it is the artist name alone.
            query = query + " " + songTitle;
        }

        recyclerView = findViewById(R.id.recViewyou_terbang);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds trackList itself, so adding to that list and then notifying is how
        // rows appear.
        trackAdapter = new ShakiraMusicAdapter(ShakiraThePlayers.this, trackList);
        recyclerView.setAdapter(trackAdapter);

        recyclerView.addOnItemTouchListener(new ShakiraTouchListener(ShakiraThePlayers.this, recyclerView, new ShakiraTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes trackList directly because the adapter shows that list in the
                // same order, one row per element.
                TrackList track = (TrackList) trackList.get(position);
                // ShakiraCloudsound reads the song title from the "title" extra.
                Intent intent = new Intent(getApplicationContext(), ShakiraCloudsound.class);
                intent.putExtra("title", track.getTitle());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Started last, after the adapter is set, so the task's result always has an adapter to
        // notify.
        new SearchTracks().execute();
    }

    /**
     * Runs the track search off the main thread and shows its result in onPostExecute.
     */
    private class SearchTracks extends AsyncTask<Void, Void, Void> {
        List<TrackList> tracks;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ShakiraThePlayers.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading music ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An error answer has no body: tracks stays null, as when the call fails.
                tracks = CloudList.getService().getListTrack(query).execute().body();
            } catch (IOException e) {
                // A failed call is only logged, so tracks stays null and onPostExecute shows the
                // error toast.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list changes here, on the main thread, where the adapter reads it.
            if (tracks != null) {
                trackList.addAll(tracks);
            } else {
                Toast.makeText(ShakiraThePlayers.this, "Could not load music", Toast.LENGTH_LONG).show();
            }
            // Runs on both branches, so a failed search still leaves an empty list and the dialog
            // is dismissed either way.
            trackAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }
}
