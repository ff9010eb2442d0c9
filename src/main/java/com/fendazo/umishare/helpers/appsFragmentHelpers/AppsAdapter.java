/*
 * Binds a list of installed apps (name, formatted package size, icon) to RecyclerView rows and
 * lets the user toggle each row for sharing. The selection lives in the shared ShareFilesList view
 * model, keyed by list position. A click flips that key, shows or hides the row's check image,
 * adds or removes a ShareFileModel holding the app's package file path and asks MainActivity to
 * send the current files. Binding and recycling read the same selected positions, so check marks
 * follow the stored state when rows are reused.
 */
package com.fendazo.umishare.helpers.appsFragmentHelpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendazo.umishare.R;
import com.fendazo.umishare.activityClasses.MainActivity;
import com.fendazo.umishare.fragments.ShareFileModel;
import com.fendazo.umishare.fragments.ShareFilesList;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewholder> {

    Context context;
    List<Apps> apps;
    /**
     * The last ShareFileModel built by addFile; each new selection replaces it.
     */
    ShareFileModel file;
    /**
     * Must be a MainActivity, because addFile and removeFile cast it to call sendFiles.
     */
    Activity activity;
    private ShareFilesList viewModel;

    public AppsAdapter(Context context, Activity activity, ShareFilesList viewModel, List<Apps> appsList) {
        this.context = context;
        this.apps = appsList;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public AppViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_view, parent, false);
        AppViewholder holder = new AppViewholder(view);

                // The listener is set once per holder and reads the position only when clicked, so
                // it stays correct after the holder is bound to another app.
                holder.linearLayout.setOnClickListener(v -> {
                    // Toggles on whether the position is in the view model's selected set: present
                    // means deselect, absent means select. The set changes before addFile or
                    // removeFile, which use the same position as the file key.
                    if (viewModel.getAppsSelectedItems().contains(holder.getLayoutPosition())) {
                        viewModel.removeAppSelectedItem(holder.getLayoutPosition());
                        holder.checkBox.setVisibility(View.GONE);
                        removeFile(holder);
                    } else {
                        viewModel.addAppsSelectedItems(holder.getLayoutPosition());
                        holder.checkBox.setVisibility(View.VISIBLE);
                        addFile(holder);
                    }
                });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewholder viewholder, int i) {
        // Uses the holder's current adapter position rather than the i argument; both name the row
        // being bound here.
        viewholder.AppName.setText(apps.get(viewholder.getAdapterPosition()).getName());
        // The package size in bytes, turned into text with a unit by getHRS.
        long size=apps.get(viewholder.getAdapterPosition()).getApkSize();
        viewholder.AppSize.setText(getHRS(size));
        // Check visibility comes from the view model rather than from the holder, because a reused
        // holder can still show the state of the row it showed before.
        if (viewModel.getAppsSelectedItems().contains(viewholder.getAdapterPosition())) {
            updateSelectedApps(viewholder);
        } else {
            updateNotSelectedApps(viewholder);
        }
        viewholder.AppIcon.setImageDrawable(apps.get(viewholder.getAdapterPosition()).getIcon());
    }

    private void updateNotSelectedApps(AppViewholder viewholder) {
        viewholder.checkBox.setVisibility(View.GONE);
    }


    private void updateSelectedApps(AppViewholder viewholder) {
        viewholder.checkBox.setVisibility(View.VISIBLE);
    }

    private void addFile(@NonNull AppViewholder viewholder) {
        // The name is read back from the row's text view, which onBindViewHolder filled from the
        // same list entry.
        file = new ShareFileModel(apps.get(viewholder.getAdapterPosition()).getApkPath(), viewholder.AppName.getText().toString());
        viewModel.addFile(viewholder.getAdapterPosition(), file);
        ((MainActivity) activity).sendFiles();
    }

    private void removeFile(@NonNull AppViewholder viewholder) {
        // The file may have been added by an earlier adapter, so it is removed by its key alone.
        viewModel.removeFile(viewholder.getAdapterPosition());
        ((MainActivity) activity).sendFiles();
    }

    /**
     * Picks the unit by thresholds in powers of 1024 and divides as doubles. So 1536 bytes formats
     * as 1.5 KB, while 1,572,864 bytes takes the MB branch as 1.5.
     */
    private String getHRS(long size)
    {
        String size_text=null;

        // The bounds are strict, so exactly 1024 bytes already takes the KB branch and shows 1.0,
        // and exactly 1024² bytes shows 1.0 in MB.
        if (size<1024)
            size_text = String.format(context.getString(R.string.app_size_b),(double) size);

        else if (size < Math.pow(1024,2))
            size_text= String.format(context.getString(R.string.app_size_kb),(double) size/1024);

        else if (size < Math.pow(1024,3))
            size_text= String.format(context.getString(R.string.app_size_mb),size/ Math.pow(1024,2));

        else
            size_text= String.format(context.getString(R.string.app_size_gb),size / Math.pow(1024,3));

        return size_text;
    }

    @Override
    public void onViewRecycled(@NonNull AppViewholder viewholder) {
        super.onViewRecycled(viewholder);
        // Sets check visibility again from the view model as the holder is recycled, using the
        // position it reports at that moment.
        if (viewModel.getAppsSelectedItems().contains(viewholder.getAdapterPosition())) {
            updateSelectedApps(viewholder);
        } else {
            updateNotSelectedApps(viewholder);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list given to the constructor, which the adapter holds as
        // is, not as a copy.
        return apps.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets their content.
     */
    public static class AppViewholder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView AppIcon;
        TextView AppName;
        TextView AppSize;
        ImageView checkBox;
        CardView cardView;


        public AppViewholder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.llt);
            AppIcon = itemView.findViewById(R.id.appIcon);
            checkBox = itemView.findViewById(R.id.checkBoxApps);
            cardView = itemView.findViewById(R.id.card_viewApp);
            AppName = itemView.findViewById(R.id.appName);
            AppSize = itemView.findViewById(R.id.appSize);

        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
