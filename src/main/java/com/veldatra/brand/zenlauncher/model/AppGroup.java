/*
 * Plain holder for one section of the app list: its title, the apps in it and a position value.
 * SectionAdapter reads the title and items; position is only stored and returned here.
 */
package com.veldatra.brand.zenlauncher.model;

import com.veldatra.brand.zenlauncher.android.adapter.BaseItem;

import java.util.List;

public class AppGroup extends BaseItem {

    private String title;
    private List items;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

}
