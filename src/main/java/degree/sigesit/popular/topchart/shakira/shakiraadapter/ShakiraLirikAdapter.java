/*
 * Binds a list of items into rows that each show one title. onCreateViewHolder inflates the title
 * row, and onBindViewHolder takes the item at the position and passes it to titleOf, which
 * subclasses override to read a different item type from the same untyped list.
 */
package degree.sigesit.popular.topchart.shakira.shakiraadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.listmodule.LyricList;

import java.util.List;

/**
 * One row a lyric: the LyricList's title.
 */
public class ShakiraLirikAdapter extends RecyclerView.Adapter<ShakiraLirikAdapter.TitleHolder> {

    Context context;
    /**
     * The caller's own list is held, not copied: the caller adds to it and calls
     * notifyDataSetChanged, so getItemCount and binding see its current contents.
     */
    List<Object> itemList;

    public ShakiraLirikAdapter(Context context, List<Object> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shakira_row_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        holder.titleText.setText(titleOf(itemList.get(position)));
    }

    /**
     * The text shown for one item of the list.
     */
    protected String titleOf(Object item) {
        // Each item is cast to LyricList, so any other type in the list throws ClassCastException
        // at bind time.
        return ((LyricList) item).getTitle();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        TitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.judul_lagu);
        }
    }
}
