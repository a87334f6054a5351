/*
 * Holds one shared AdManager, built from the launcher's app grid and request queue when the class
 * is first loaded, along with static ad parameters and an ad list that any caller can reach. The
 * constructor is private, so getInstance is how callers obtain it.
 */
package com.veldatra.brand.zenlauncher.ads;

import android.widget.GridView;

import com.android.volley.RequestQueue;
import com.veldatra.brand.zenlauncher.Launcher;

import java.util.ArrayList;

/**
 * AD manager, singleton
 */
public class AdManager {

    // params for AD
    public static String key = new String();
    private GridView gridView;
    private RequestQueue requestQueue;

    public boolean enabled = true;
    // list for ads
    public static ArrayList adList = new ArrayList<>();

    /**
     * This is created during class initialisation, so Launcher.getInstance() must already return a
     * launcher when AdManager is first used.
     */
    private static AdManager instance = new AdManager(Launcher.getInstance().getAppGrid(), Launcher.getInstance()
            .getRequestQueue());

    private AdManager(GridView gridview, RequestQueue requestQueue) {
        this.gridView = gridview;
        this.requestQueue = requestQueue;
    }

    public static AdManager getInstance() {
        return (Launcher.getInstance() != null) ? instance : new AdManager(Launcher.getInstance().getAppGrid(),
                Launcher.getInstance().getRequestQueue());
    }

}
