package com.ralvafen.ralvafen.Adpater;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvafen.ralvafen.Modal.ModelOurApps;
import com.ralvafen.ralvafen.R;

import java.util.ArrayList;
import java.util.List;

public class AdpaterOurApps extends RecyclerView.Adapter<AdpaterOurApps.MyViewHolder> {

    List<ModelOurApps.AppdetailDatum> exitList = new ArrayList<>();
    private Activity activity;
    SparseBooleanArray mSparseBooleanArray;
    private LayoutInflater inflater = null;

    public AdpaterOurApps(Activity a, List<ModelOurApps.AppdetailDatum> exitList) {
        activity = a;
        // The list is kept by reference, not copied, so later changes to it show only after the
        // owner notifies the adapter.
        this.exitList = exitList;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Init SparseBooleanArray Here
        mSparseBooleanArray = new SparseBooleanArray(exitList.size());
    }

    @Override
    public AdpaterOurApps.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.list_appstore, parent, false);
        return new AdpaterOurApps.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdpaterOurApps.MyViewHolder holder, int position) {

        holder.txtname.setText(exitList.get(position).appname);
        // Selecting the view lets a TextView with marquee ellipsizing scroll a name too long to
        // fit.
        holder.txtname.setSelected(true);
        // Only spaces are encoded, so an appicon of "icons/my app.png" is appended as
        // "icons/my%20app.png". Other characters go into the URL unchanged.
        String img = "http://apps-host.example/admin/"+exitList.get(position).appicon.replace(" ","%20");
        Log.e("msg", img);
        Glide.with(activity).load(img).into(holder.imgIcon);

        holder.imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + exitList.get(position).applink)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + exitList.get(position).applink)));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return exitList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an id belongs to a slot and not to an entry.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtname;
        public ImageView imgIcon;
        public int position = getAdapterPosition();


        public MyViewHolder(View v) {
            super(v);
            imgIcon = v.findViewById(R.id.imglogo);
            txtname = v.findViewById(R.id.txtname);

        }
    }
}
