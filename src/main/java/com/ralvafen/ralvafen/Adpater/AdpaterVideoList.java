/*
 * Lists video files as rows showing the file name and a thumbnail, and opens the player when a row
 * is tapped. The constructor copies the given ModelFiles into an Object list that drives the item
 * count and view type, and it keeps the caller's path list and title. The rows reuse the folder
 * row layout with the count text hidden. A tap starts ActivityVideoPlayer with the tapped file's
 * path, the whole path list and the title, then calls the FBPreLoadAds interstitial helper with
 * that same intent.
 */
package com.ralvafen.ralvafen.Adpater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvafen.ralvafen.Activity.ActivityVideoPlayer;
import com.ralvafen.ralvafen.Advertisement.FBPreLoadAds;
import com.ralvafen.ralvafen.Modal.ModelFiles;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdpaterVideoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only type onCreateViewHolder builds a row for.
     */
    private static final int VIDEO_ITEM = 0;
    private static final int NATIVE_AD = 1;
    private static final int StartApp_NATIVE_AD = 2;
    private List<Object> DocumentList = new ArrayList<>();
    Context mContext;
    private String TAG = "msg";
    /**
     * Passed to the player unchanged as the "array" extra. It is not filtered or indexed here.
     */
    ArrayList<String> FilesList;
    List<File> Selectedfiles = new ArrayList<>();
    String title;


    public AdpaterVideoList(Context mContext, List<ModelFiles> VideoList, ArrayList<String> FilesList, String title) {
        this.mContext = mContext;
        // Entries are copied into an Object list. Only ModelFiles entries get the VIDEO_ITEM type;
        // any other type returns -1 and gets no holder.
        this.DocumentList.addAll(VideoList);
        this.FilesList = FilesList;
        // Sent with every tap as the player's "title" extra.
        this.title = title;

    }

    /**
     * Uses the folder row layout's ids, so the field names refer to folders even though each row
     * is one file.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        ImageView img_folder;
        public TextView txt_folder_name,txt_item_count;

        public ViewHolder(View view) {
            super(view);
            ll_main = view.findViewById(R.id.rl_main_images);
            txt_folder_name = view.findViewById(R.id.tv_folder);
            txt_item_count = view.findViewById(R.id.tv_folder2);
            img_folder = view.findViewById(R.id.iv_image);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than VIDEO_ITEM leaves the holder null.
        if (viewType == VIDEO_ITEM) {
            v1 = inflater.inflate(R.layout.video_folder_list_item, parent, false);
            viewHolder = new AdpaterVideoList.ViewHolder(v1);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (getItemViewType(position) == VIDEO_ITEM) {

            final AdpaterVideoList.ViewHolder videoHolder = (AdpaterVideoList.ViewHolder) holder;
            final ModelFiles item = (ModelFiles) DocumentList.get(position);

            // Keeps the text after the last slash, so "/sdcard/Movies/clip.mp4" gives "clip.mp4".
            String name = item.getFile().getAbsolutePath().substring(item.getFile().getAbsolutePath().lastIndexOf("/") + 1);
            videoHolder.txt_folder_name.setText(name);
            videoHolder.txt_folder_name.setSelected(true);
            // For "clip.mp4" this yields ".mp4".
            String format = name.substring(name.lastIndexOf("."));
            // Glide loads a frame from the local file, and the placeholder shows while it loads.
            Glide.with(mContext).load("file://" + item.getFile().getAbsolutePath()).placeholder(R.drawable.ic_mp4_document).into(videoHolder.img_folder);
            // Hidden because each row is a single file with no count to show.
            videoHolder.txt_item_count.setVisibility(View.GONE);
            videoHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Intent intent = new Intent(mContext, ActivityVideoPlayer.class);
                        // Reads the entry at the position captured when this row was bound. The
                        // path comes from the same file object the row displays.
                        intent.putExtra("path",((ModelFiles) DocumentList.get(position)).getFile().getAbsolutePath());
                        intent.putExtra("array", FilesList);
                        intent.putExtra("title", title);
                        // The player is started first, then the interstitial helper gets the same
                        // intent. Only the onAllEmpty callback does anything, showing a StartApp
                        // ad.
                        mContext.startActivity(intent);
                        new FBPreLoadAds().ShowIntertistialWithIntentAds((Activity) mContext, intent, new FBPreLoadAds.OnIntertistialAdsListner() {
                            @Override
                            public void onAdsFailedToLoad(int error) {
                            }

                            @Override
                            public void onAdsLoaded() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onLoggingImpression() {
                            }

                            @Override
                            public void onAdsDismissed() {
                            }

                            @Override
                            public void onAllEmpty() {
                                StartAppAd.showAd(mContext);
                            }
                        });
                    } catch (Exception e) {
                        // A failure, such as casting a non-Activity context, is caught and
                        // printed, so the tap has no further effect.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (DocumentList.get(position) instanceof ModelFiles) {
            return VIDEO_ITEM;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Every copied entry is one row.
        return DocumentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when a file moves in the list.
        return position;
    }
}
