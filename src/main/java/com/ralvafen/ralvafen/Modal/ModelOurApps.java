/*
 * Gson model for a JSON response whose "appdetail_data" array becomes a list of app entries, each
 * holding four strings: id, icon, name and link.
 */
package com.ralvafen.ralvafen.Modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelOurApps {


    /**
     * Stays null when the response has no "appdetail_data" key.
     */
    @SerializedName("appdetail_data")
    @Expose
    public List<AppdetailDatum> appdetailData = null;

    public class AppdetailDatum {

        @SerializedName("appid")
        @Expose
        public String appid;
        @SerializedName("appicon")
        @Expose
        public String appicon;
        @SerializedName("appname")
        @Expose
        public String appname;
        @SerializedName("applink")
        @Expose
        public String applink;

    }
}
