/*
 * Base adapter whose count and items come straight from the list it was given, with each position
 * doubling as its id; subclasses supply getView.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list; subclasses inflate their rows with inflater.
 */
public abstract class BaseArrayAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    private List list;

    public BaseArrayAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so a caller that changes it must then call
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because ids are positions, they do not stay stable when the list changes.
        return position;
    }
}
