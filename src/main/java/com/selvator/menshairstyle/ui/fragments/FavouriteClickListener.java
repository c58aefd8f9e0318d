/*
 * Handles clicks on the favourites retry button. Each click re-reads the status from the owning
 * fragment's provider and stores it back in the fragment; only when it is 1 does it hide the empty
 * layout and load the favourites.
 */
package com.selvator.menshairstyle.ui.fragments;

import android.view.View;

class FavouriteClickListener implements View.OnClickListener {
    final FavouriteVideosFragment owner;

    FavouriteClickListener(FavouriteVideosFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.adStatus = owner.adStatusProvider.getStatus();
        if (owner.adStatus == 1) {
            owner.emptyLayout.setVisibility(View.GONE);
            owner.loadFavourites();
        }
    }
}
