/*
 * Handles a tap on a photo cell by reading the cell's Integer tag as an index into the fragment
 * adapter's photos. When that index is within the photo count, the photo at that index is reported
 * through PhotoFragment.notifyPhotoSelected, then opened by the fragment, then passed to
 * SearchHelper together with the query provider's last query.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.view.View;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.util.SearchHelper;

final class PhotoClickListener implements View.OnClickListener {

    final PhotoFragment fragment;

    PhotoClickListener(final PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View convertView) {
        // Retrieve the photo index
        Object tag = convertView.getTag();
        // A tag that is null or not an Integer fails this check, so the tap does nothing.
        if (tag instanceof Integer) {
            int photoIndex = (Integer) tag;

            // If current photo index is valid and
            // have loaded the corresponding photo
            if (photoIndex >= 0 && photoIndex < fragment.adapter.getPhotoCount()) {
                // The cast to PhotoData means every element of the adapter's photo list must be a
                // PhotoData.
                PhotoData photo = (PhotoData) fragment.adapter.getPhotos().get
                        (photoIndex);

                // The URL and image position passed here and the URL and title passed below all
                // come from this one photo.
                PhotoFragment.notifyPhotoSelected(
                        photo.getEscapedPhotoUrl(), photo.getImgPos());
                // Open the selected photo
                fragment.openPhoto(photo);

                SearchHelper.onPhotoSelected(fragment.getActivity(),
                        fragment.queryProvider.getLastQuery(), photo
                                .getEscapedThumbnailUrl(),
                        photo.getTitle());
            }
        }
    }
}
