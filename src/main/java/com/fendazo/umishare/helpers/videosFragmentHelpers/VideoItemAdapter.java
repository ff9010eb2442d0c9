/*
 * Shows the video list in a RecyclerView, with a title and a Glide-loaded thumbnail for each row,
 * and lets the user toggle a video's selection by tapping it. The selected positions live in the
 * shared ShareFilesList view model. A tap adds or removes the position there, adds or removes a
 * ShareFileModel stored under the position plus 100, and then calls MainActivity.sendFiles.
 * Binding and recycling read the same selected positions to show or hide the checkbox icon. The
 * activity passed in must be a MainActivity, because every tap casts it.
 */
package com.fendazo.umishare.helpers.videosFragmentHelpers;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.fragments.ShareFileModel;
import com.fendazo.umishare.fragments.ShareFilesList;

import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoItemViewHolder> {

    /**
     * Holds the last ShareFileModel built by addFile and is replaced on each new selection.
     */
    ShareFileModel file;
    List<Videos> videosList;
    Context context;
    Activity activity;
    private ShareFilesList viewModel;

    public VideoItemAdapter(List<Videos> videosList, ShareFilesList viewModel, Context context, Activity activity) {
        this.videosList = videosList;
        this.context = context;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.videos_view, parent, false);
        VideoItemViewHolder holder = new VideoItemViewHolder(view);
        // The listener is set once per holder, not on each bind. It reads the holder's position
        // when the click happens, so it stays correct after the holder is reused for another row.
        setClickAnimation(holder);
        return holder;
    }

    public void setClickAnimation(final VideoItemViewHolder viewHolder) {
        final Animation scaledown = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.itemView.startAnimation(scaledown);
                // Toggles the row: a position that is already selected is deselected and its file
                // removed, and any other position is selected and its file added.
                if (viewModel.getVideoSelectedItems().contains(viewHolder.getLayoutPosition())) {
                    viewModel.removeVideoSelectedItem(viewHolder.getLayoutPosition());
                    removeFile(viewHolder);
                } else {
                    viewModel.addVideoSelectedItems(viewHolder.getLayoutPosition());
                    addFile(viewHolder);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(VideoItemViewHolder holder, final int position) {
        holder.videoTitle.setText(videosList.get(position).getVideoTitle());

        Uri uri = videosList.get(position).getThumb();
        if (uri != null) {

            // Shows a half-size thumbnail first while the full image loads, cross-fades when it
            // arrives, and crops to fill the view.
            Glide.with(context)
                    .load(uri)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.5f)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.videoView1);

        }
        // Visibility is set on every bind because holders are reused, so a holder that last showed
        // a selected row would otherwise keep its check on an unselected one.
        if (viewModel.getVideoSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedVideos(holder);
        } else {
            updateNotSelectedVideos(holder);
        }
    }

    @Override
    public void onViewRecycled(VideoItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Resets the checkbox from the selection state for whatever position the holder reports at
        // recycle time.
        if (viewModel.getVideoSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedVideos(holder);
        } else {
            updateNotSelectedVideos(holder);
        }
    }

    private void updateNotSelectedVideos(VideoItemViewHolder holder) {
        holder.checkbox.setVisibility(View.GONE);
    }

    private void updateSelectedVideos(VideoItemViewHolder holder) {
        holder.checkbox.setVisibility(View.VISIBLE);
    }

    private void addFile(VideoItemViewHolder holder) {
        String videoName = holder.videoTitle.getText().toString();
        // For "clip.final.mp4" the name becomes "clip.final". A title with no dot makes
        // lastIndexOf return -1, substring then throws, and the full title is kept.
        try {
            // strip the file extension
            videoName = videoName.substring(0, videoName.lastIndexOf('.'));
        } catch (Exception e) {
            e.printStackTrace();
        }
        file = new ShareFileModel(videosList.get(holder.getAdapterPosition()).getVideoPath(), videoName);
        holder.checkbox.setVisibility(View.VISIBLE);
        // The file is stored under the position plus 100, so position 2 uses key 102. removeFile
        // must use the same offset to find it.
        viewModel.addFile(holder.getAdapterPosition() + 100, file);
        ((MainActivity) activity).sendFiles();
    }

    /**
     * The file may have been added by an earlier adapter, so it is removed by its key alone.
     */
    private void removeFile(VideoItemViewHolder holder) {
        holder.checkbox.setVisibility(View.GONE);
        // Uses the same plus-100 key as addFile.
        viewModel.removeFile(holder.getAdapterPosition() + 100);
        ((MainActivity) activity).sendFiles();
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    public static class VideoItemViewHolder extends RecyclerView.ViewHolder {
        TextView videoTitle;
        ImageView videoView1, videoPlayBtn, checkbox;

        public VideoItemViewHolder(View viewItem) {
            super(viewItem);
            videoTitle = viewItem.findViewById(R.id.videoTitle);
            videoView1 = viewItem.findViewById(R.id.videoThumb);
            videoPlayBtn = viewItem.findViewById(R.id.videoPlayBtn);
            checkbox = viewItem.findViewById(R.id.checkBoxVideos);
        }
    }
}
