/*
 * Shows a list of songs in a RecyclerView, where each row has a play/pause button and a selection
 * toggle. Tapping the toggle records the row position in the shared ShareFilesList, adds or
 * removes a ShareFileModel keyed by position plus 200, and then calls MainActivity.sendFiles.
 * Playback uses at most one MediaPlayer at a time, tracked by currentPlayingPosition and
 * playingHolder. Tapping another row releases the old player first. Completion of a song, or
 * detaching from the RecyclerView, releases the player and resets the position to -1. Holders are
 * reused, so binding redraws the play and check icons from this state each time.
 */
package com.fendazo.umishare.helpers.audioFragmentHelpers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.fragments.ShareFileModel;
import com.fendazo.umishare.fragments.ShareFilesList;

import java.io.IOException;
import java.util.List;

public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.AudioItemsViewHolder> {

    Context context;
    List<Songs> songs;
    /**
     * Counts the holders created so far; the holder constructor logs it and then increments it.
     */
    int holderCount = 1;
    Activity activity;

    public AudioItemAdapter(Context context, Activity activity, ShareFilesList viewModel, List<Songs> songs) {
        this.context = context;
        this.songs = songs;
        this.activity = activity;
        // -1 marks that no song is current; onClick and onBindViewHolder compare row positions
        // against it.
        this.currentPlayingPosition = -1;
        this.viewModel = viewModel;

    }

    @Override
    public AudioItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.song_view, parent, false);
        AudioItemsViewHolder holder = new AudioItemsViewHolder(view);
                // The listener is attached once per holder and reads getLayoutPosition at click
                // time, so a reused holder acts on the row it shows now. The viewModel's selection
                // list, not the icon, decides whether the tap selects or deselects.
                holder.selectButton.setOnClickListener(v -> {
                    if (viewModel.getMusicSelectedItems().contains(holder.getLayoutPosition())) {
                        viewModel.removeMusicSelectedItem(holder.getLayoutPosition());
                        holder.selectButton.setImageResource(R.drawable.box_outline);
                        removeFile(holder);
                    } else {
                        viewModel.addMusicSelectedItems(holder.getLayoutPosition());
                        holder.selectButton.setImageResource(R.drawable.box_outline_checked);
                        addFile(holder);
                    }
                 });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioItemsViewHolder holder, int position) {
        holder.songName.setText(songs.get(position).getSongName());
        // The size arrives as a string of bytes; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        long songSize = Long.parseLong(songs.get(position).getSongSize());
           holder.songSize.setText(getHRS(songSize));
        // Only the current song's row takes over playingHolder, so later icon updates reach the
        // holder that now shows that song.
        if (position == currentPlayingPosition) {
            playingHolder = holder;
            updatePlayingView();
        } else {
            updateNonPlayingView(holder);
        }
        // Both branches set the icon, which overwrites whatever the holder showed for its previous
        // row.
        if (viewModel.getMusicSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedSongs(holder);
        } else {
            updateNotSelectedSongs(holder);
        }
    }


    private void addFile(AudioItemsViewHolder holder){
         // The entry is named from the text shown in the row; for row 3 it is stored under key
         // 203.
         file = new ShareFileModel(songs.get(holder.getAdapterPosition()).getSongPath(),
                 holder.songName.getText().toString());
          viewModel.addFile(holder.getAdapterPosition()+200, file);
          ((MainActivity) activity).sendFiles();
     }

     private void removeFile(AudioItemsViewHolder holder){
        // The file may have been added by an earlier adapter, so it is removed by its key alone.
        viewModel.removeFile(holder.getAdapterPosition()+200);
        ((MainActivity) activity).sendFiles();

     }
    private void updateNotSelectedSongs(AudioItemsViewHolder holder) {
        holder.selectButton.setImageResource(R.drawable.box_outline);
    }

    private void updateSelectedSongs(AudioItemsViewHolder holder) {
        holder.selectButton.setImageResource(R.drawable.box_outline_checked);
    }

    /**
     * Holds the last file built by addFile.
     */
    ShareFileModel file;
    /**
     * Every branch divides as doubles: 1536 bytes gives 1.5 KB, 1572864 bytes gives 1.5 MB.
     */
    private String getHRS(long bytes){
        String size = "";
        if(bytes < 1024L){
            size = String.format(context.getString(R.string.app_size_b), (double) bytes);
        }
        else if(bytes >= 1024L && bytes < Math.pow(1024L , 2.0)){
            size = String.format(context.getString(R.string.app_size_kb) ,(double) bytes /1024L);
        }
        else if(bytes >= Math.pow(1024L , 2.0) && bytes < Math.pow(1024L , 3.0)){
            size = String.format(context.getString(R.string.app_size_mb), (bytes / Math.pow(1024L , 2.0)));
        }
        else if(bytes >= Math.pow(1024L , 3.0)){
            size = String.format(context.getString(R.string.app_size_gb), (bytes / Math.pow(1024L , 3.0)));
        }
        return size;
    }

    @Override
    public void onViewRecycled(@NonNull AudioItemsViewHolder holder) {
        super.onViewRecycled(holder);
        // When the recycled holder held the playing song, its icon is reset and playingHolder is
        // dropped, so later updates don't touch a holder about to show another row.
        if (currentPlayingPosition == holder.getAdapterPosition()) {
            updateNonPlayingView(playingHolder);
            playingHolder = null;
        }
        if (viewModel.getMusicSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedSongs(holder);
        } else {
            updateNotSelectedSongs(holder);
        }
    }

    private void updateNonPlayingView(AudioItemsViewHolder holder) {
        holder.playButton.setImageResource(R.drawable.play_circle);
    }

    /**
     * Chooses the icon from mediaPlayer.isPlaying on playingHolder; it runs after each play tap
     * and when the current row is bound.
     */
    private void updatePlayingView() {
        if (mediaPlayer.isPlaying()) {
            playingHolder.playButton.
                    setImageResource(R.drawable.pause_circle);
        } else {
            playingHolder.playButton.
                    setImageResource(R.drawable.play_circle);
        }
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Not static, because onClick reads and replaces the adapter's player, position and
     * playingHolder.
     */
    class AudioItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView song_musicIcon;
        TextView songName;
        TextView songSize;
        ImageView playButton;
        ImageView selectButton;


        AudioItemsViewHolder(View itemView) {
            super(itemView);
            Log.e("Called", String.valueOf(holderCount));
            holderCount++;
            playButton = itemView.findViewById(R.id.playButton);
            playButton.setOnClickListener(this);
            selectButton = itemView.findViewById(R.id.selectButton);
            song_musicIcon = itemView.findViewById(R.id.song_musicIcon);
            songName = itemView.findViewById(R.id.songName);
            songSize = itemView.findViewById(R.id.songSize);
        }


        @Override
        public void onClick(View v) {
            // A second tap on the current row only pauses or resumes the existing player.
            if (getAdapterPosition() == currentPlayingPosition) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } else {
                // A different row becomes current before the old player is released and its row's
                // icon reset, so no more than one player exists at a time.
                currentPlayingPosition = getAdapterPosition();
                if (mediaPlayer != null) {
                    if (playingHolder != null) {
                        updateNonPlayingView(playingHolder);
                    }
                    mediaPlayer.release();
                }
                playingHolder = this;
                try {
                    startMediaPlayer(songs.get(currentPlayingPosition).getSongPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Not current, so the next tap tries the song again with a new player
                    currentPlayingPosition = -1;
                }
            }
            // Runs on both paths, so the icon matches the player's state after the tap.
            updatePlayingView();
        }
    }

    private int currentPlayingPosition;
    private AudioItemsViewHolder playingHolder;
    private ShareFilesList viewModel;

    /**
     * Null when nothing is loaded; startMediaPlayer sets it and releaseMediaPlayer clears it.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops and frees playback when the list leaves the RecyclerView.
        if (mediaPlayer != null) releaseMediaPlayer();
    }

    private void startMediaPlayer(String mediaUrl) throws IOException {
        // prepare() blocks until the file is ready. The completion listener then releases the
        // player and resets the position, so the next tap on that row starts a fresh player.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(mediaUrl);
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
        mediaPlayer.start();
    }

    /**
     * The icon is reset while playingHolder is still known. The player is then released and nulled
     * so null checks elsewhere see no player, and the position returns to -1.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        currentPlayingPosition = -1;
    }
}
