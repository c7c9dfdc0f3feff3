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

public class AdpaterOurApps1 extends RecyclerView.Adapter<AdpaterOurApps1.MyViewHolder> {

    List<ModelOurApps.AppdetailDatum> exitList = new ArrayList<>();
    private Activity activity;
    SparseBooleanArray mSparseBooleanArray;
    private LayoutInflater inflater = null;

    public AdpaterOurApps1(Activity a, List<ModelOurApps.AppdetailDatum> exitList) {
        activity = a;
        // The caller's list is stored, not copied, and getItemCount reads its current size.
        this.exitList = exitList;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Init SparseBooleanArray Here
        mSparseBooleanArray = new SparseBooleanArray(exitList.size());
    }

    @Override
    public AdpaterOurApps1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(R.layout.listappstore1, parent, false);
        return new AdpaterOurApps1.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdpaterOurApps1.MyViewHolder holder, int position) {

        holder.txtname.setText(exitList.get(position).appname);
        // Selected state is what lets a marquee TextView scroll a long app name.
        holder.txtname.setSelected(true);
        // Spaces become %20 and nothing else is escaped. For example, "icons/my app.png" becomes
        // "icons/my%20app.png" after the base URL.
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
        // Returning the position means ids follow row slots, not app entries.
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
