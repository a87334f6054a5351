/*
 * Lets a list ask which header state a position has and fill in a header view for it;
 * SectionAdapter implements this.
 */
package com.veldatra.brand.zenlauncher.android.adapter;

import android.view.View;

public interface SectionHeaderProvider {

    public int getHeaderState(int position);

    public void bindHeader(View v, int position, int type);

}
