/*
 * Binds a list of video items into rows that each have a thumbnail and a caption. onBindViewHolder
 * casts the item at the position to VideoModulList, sets its caption text and asks Picasso to
 * fetch its image address into the row's ImageView. The list is the caller's own and is read live
 * by getItemCount.
 */
package degree.sigesit.popular.topchart.shakira.shakiraadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import degree.sigesit.popular.topchart.shakira.R;
import degree.sigesit.popular.topchart.shakira.listmodule.VideoModulList;

import java.util.List;

/**
 * One row a video: its thumbnail, loaded by Picasso over the layout's grey placeholder, and its
 * caption.
 */
public class ShakiraVideosAdapter extends RecyclerView.Adapter<ShakiraVideosAdapter.VideoHolder> {

    Context context;
    List<Object> videoList;

    public ShakiraVideosAdapter(Context context, List<Object> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shakira_row_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Every element must be a VideoModulList, since another type throws ClassCastException
        // here.
        VideoModulList video = (VideoModulList) videoList.get(position);
        holder.captionText.setText(video.getTxt_video());
        // noPlaceholder keeps Picasso from setting any image while the load runs, so the view
        // keeps what it already held until the thumbnail arrives. The load is asynchronous, and
        // this method returns at once.
        Picasso.with(context).load(video.getImg_video()).noPlaceholder().into(holder.thumbnailImage);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailImage;
        TextView captionText;

        VideoHolder(View itemView) {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.gambar_video);
            captionText = itemView.findViewById(R.id.judul_video);
        }
    }
}
