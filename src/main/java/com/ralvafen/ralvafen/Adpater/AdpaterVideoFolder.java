/*
 * Lists video folders by name, each with an item count and a thumbnail taken from a shared list of
 * video files, and opens a folder's videos on tap. The constructor copies the folder names into
 * TotalFolder, which drives the item count and view type, and keeps the file list by reference.
 * For each folder, binding scans every file and keeps those whose parent directory name equals the
 * folder name. The click handler repeats that scan at tap time, starts ActivityMainVideos with the
 * matching paths and the folder name, then calls the FBPreLoadAds interstitial helper with the
 * same intent.
 */
package com.ralvafen.ralvafen.Adpater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvafen.ralvafen.Activity.ActivityMainVideos;
import com.ralvafen.ralvafen.Advertisement.FBPreLoadAds;
import com.ralvafen.ralvafen.Modal.ModelFiles;
import com.ralvafen.ralvafen.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class AdpaterVideoFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type that gets a holder. getItemViewType returns -1 for any entry that
     * is not a String.
     */
    private static final int FOLDER_ITEM = 0;

    private List<ModelFiles> DocumentList;
    /**
     * Typed as Object but filled only from the String folder list, so every entry maps to
     * FOLDER_ITEM.
     */
    ArrayList<Object> TotalFolder = new ArrayList<>();
    Context mContext;

    public AdpaterVideoFolder(Context mContext, List<ModelFiles> VideoList, ArrayList<String> FolderList) {
        this.mContext = mContext;
        this.DocumentList = VideoList;
        // The names are copied, so later changes to FolderList do not reach the adapter. The file
        // list, in contrast, is the caller's own list.
        TotalFolder.addAll(FolderList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_main_images;
        ImageView iv_image,setimage,setimage1;
        public TextView tv_folder;
        public TextView tv_folder2;

        public ViewHolder(View view) {
            super(view);
            rl_main_images = view.findViewById(R.id.rl_main_images);
            tv_folder = view.findViewById(R.id.tv_folder);
            tv_folder2 = view.findViewById(R.id.tv_folder2);
            iv_image = view.findViewById(R.id.iv_image);
            setimage = view.findViewById(R.id.setimage);
            setimage1 = view.findViewById(R.id.setimage1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;
        // A row is inflated only for FOLDER_ITEM; any other view type leaves the holder null.
        if (viewType == FOLDER_ITEM) {
            v1 = inflater.inflate(R.layout.video_folder_list_item, parent, false);
            viewHolder = new AdpaterVideoFolder.ViewHolder(v1);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == FOLDER_ITEM) {

            final AdpaterVideoFolder.ViewHolder folderHolder = (AdpaterVideoFolder.ViewHolder) holder;
            final String folderName = (String) TotalFolder.get(position);
            folderHolder.tv_folder.setText(folderName);
            folderHolder.tv_folder.setSelected(true);

            final ArrayList<String> sList = new ArrayList<>();
            // Matching compares only the parent directory's name, not its path. With folder
            // "Camera", both /sdcard/DCIM/Camera/a.mp4 and /sdcard/Backup/Camera/b.mp4 count. The
            // scan runs over every file each time a row is bound.
            for (int j = 0; j < DocumentList.size(); j++) {
                if (TextUtils.equals(folderName, DocumentList.get(j).getFile().getParentFile().getName())) {
                    sList.add(DocumentList.get(j).getFile().getAbsolutePath());
                }
            }
            // Three matching files show "3 items".
            folderHolder.tv_folder2.setText(sList.size() + " items");
            // The first matching file is used as the thumbnail; a folder with none left shows the
            // placeholder.
            Glide.with(mContext).load(sList.isEmpty() ? null : "file://" + sList.get(0)).placeholder(R.drawable.ic_folder_img).into(folderHolder.iv_image);
            // Clearing this list does not affect the click handler, which builds its own list when
            // tapped.
            sList.clear();
            // Both image views are set on every bind, so a recycled row never keeps another row's
            // visibility.
            folderHolder.setimage.setVisibility(View.GONE);
            folderHolder.setimage1.setVisibility(View.VISIBLE);
            folderHolder.rl_main_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The list is rebuilt at tap time, so the paths reflect DocumentList as it
                        // is at the moment of the click.
                        final ArrayList<String> sList = new ArrayList<>();
                        for (int j = 0; j < DocumentList.size(); j++) {

                            if (TextUtils.equals(folderName, DocumentList.get(j).getFile().getParentFile().getName())) {
                                sList.add(DocumentList.get(j).getFile().getAbsolutePath());
                            }

                        }
                        // A folder with no matching files does nothing when tapped.
                        if (sList.size() != 0) {
                            final Intent intent = new Intent(mContext, ActivityMainVideos.class);
                            intent.putExtra("title", folderName);
                            intent.putStringArrayListExtra("array", sList);
                            // The video activity is started before the interstitial helper is
                            // called with the same intent. Of the listener callbacks, only
                            // onAllEmpty acts, and it shows a StartApp ad.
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
                        }
                    } catch (Exception e) {
                        // Any exception while building or starting, including a ClassCastException
                        // when mContext is not an Activity, is caught and only printed.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TotalFolder.get(position) instanceof String) {
            return FOLDER_ITEM;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The count is the number of folder names, not the number of files.
        return TotalFolder.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots rather than folders.
        return position;
    }
}
