package degree.sigesit.popular.topchart.shakira.shakiraadapter;

import android.content.Context;

import degree.sigesit.popular.topchart.shakira.listmodule.TrackList;

import java.util.List;

/**
 * One row a track: the TrackList's title, in the lyric list's row.
 */
public class ShakiraMusicAdapter extends ShakiraLirikAdapter {

    public ShakiraMusicAdapter(Context context, List<Object> itemList) {
        super(context, itemList);
    }

    @Override
    protected String titleOf(Object item) {
        // Every item must be a TrackList; the row is still shakira_row_title, with its text in
        // judul_lagu.
        return ((TrackList) item).getTitle();
    }
}
