/*
 * Shows a grid of image tiles from a list of Images. Tapping a tile plays a scale-down animation
 * and toggles its selection in the shared ShareFilesList. Selecting shows a checkbox overlay and
 * adds a ShareFileModel keyed by position plus 500; deselecting hides it and removes that key.
 * MainActivity.sendFiles is called after either change. Glide loads thumbnails center-cropped at
 * 350x300, and binding or recycling redraws the checkbox from the viewModel's selection list.
 */
package com.fendazo.umishare.helpers.imagesFragmentHelpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.fragments.ShareFileModel;
import com.fendazo.umishare.fragments.ShareFilesList;

import java.io.File;
import java.util.List;

public class ImageItemAdapter extends RecyclerView.Adapter<ImageItemAdapter.ImageItemViewHolder>{

    Context context;
    Activity activity;
    List<Images> imageList;
    private ShareFilesList viewModel;
    public ImageItemAdapter(List<Images> imageList, ShareFilesList viewModel, Context context, Activity activity) {
        this.imageList = imageList;
        this.context = context;
        this.viewModel = viewModel;
        this.activity = activity;
    }


    @Override
    public ImageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_view, parent,false);
        ImageItemViewHolder holder = new ImageItemViewHolder(view);
        // The listener is set once per holder; positions are read at click time, so reuse of the
        // holder is harmless.
        setClickAnimation(holder);

        return holder;
    }

    public void setClickAnimation(ImageItemViewHolder holder){
        // Loaded once per holder and reused by every tap on it.
        Animation scaledown = AnimationUtils.loadAnimation(context, R.anim.scale_down);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.startAnimation(scaledown);
                // The decision comes from the viewModel's selection list, so it stays correct
                // after the holder is reused for another row.
                if (viewModel.getImageSelectedItems().contains(holder.getLayoutPosition())){
                    viewModel.removeImageSelectedItem(holder.getLayoutPosition());
                    removeFile(holder);
                } else {
                    viewModel.addImageSelectedItems(holder.getLayoutPosition());
                    addFile(holder);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder holder, int position) {

        File imgFile = new File(imageList.get(position).getImagePath());

        // Files missing from disk are not loaded, and the tile is cleared of any earlier row's picture.
        if(imgFile.exists()) {

            // A cross-fade is shown, a half-size thumbnail first, then the full request at
            // 350x300, center-cropped, with Glide's AUTOMATIC disk cache.
            Glide.with(context)
                    .load(imgFile)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().override(350, 300))
                    .thumbnail(0.5f)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.imageView);
        } else Glide.with(context).clear(holder.imageView);
        // Both branches set the checkbox, so a reused tile never keeps the previous row's state.
        if (viewModel.getImageSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedImages(holder);
        } else {
            updateNotSelectedImages(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ImageItemViewHolder holder) {
        super.onViewRecycled(holder);
        if (viewModel.getImageSelectedItems().contains(holder.getAdapterPosition())) {
            updateSelectedImages(holder);
        } else {
            updateNotSelectedImages(holder);
        }
    }

    private void updateNotSelectedImages(ImageItemViewHolder holder) {
        holder.checkbox.setVisibility(View.GONE);

    }

      private void updateSelectedImages(ImageItemViewHolder holder) {
        holder.checkbox.setVisibility(View.VISIBLE);

    }

    ShareFileModel file;

    private void addFile(ImageItemViewHolder holder){
        String imageTitle = imageList.get(holder.getAdapterPosition()).getImageTitle();
        try{
            // Strips the extension, so "beach.jpg" becomes "beach". Without a dot, lastIndexOf
            // gives -1 and substring throws; the catch then keeps the full title.
            imageTitle = imageTitle.substring(0,imageTitle.lastIndexOf('.'));
        }catch (Exception e){
            e.printStackTrace();
        }
        file = new ShareFileModel(imageList.get(holder.getAdapterPosition()).getImagePath(),
                      imageTitle);
        holder.checkbox.setVisibility(View.VISIBLE);
        // Row 4 is stored under key 504, apart from the audio adapter's keys such as 204.
        viewModel.addFile(holder.getAdapterPosition()+500, file);
        ((MainActivity) activity).sendFiles();
    }

    private void removeFile(ImageItemViewHolder holder){
        // The file may have been added by an earlier adapter, so it is removed by its key alone.
        holder.checkbox.setVisibility(View.GONE);
        viewModel.removeFile(holder.getAdapterPosition()+500);
        ((MainActivity) activity).sendFiles();

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Static because it only holds the two views; all click and selection logic lives in the
     * adapter.
     */
    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView checkbox;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView1);
            checkbox = itemView.findViewById(R.id.checkBoxImages);
        }
    }
}
