/*
 * Shows the user's saved favourite videos in a grid, gated by a status read from AdStatusProvider.
 * onCreateView looks up the views and creates the provider. onActivityCreated then builds the
 * adapter and reads the status: 1 loads the favourites at once, and 0 shows the retry layout and
 * hands the button to FavouriteClickListener, which loads later once the status reads 1.
 * loadFavourites re-reads the database on each call and switches between the grid and the
 * no-favourites text. adStatusProvider, adStatus and emptyLayout are package-private so the
 * listener can read and write them.
 */
package com.selvator.menshairstyle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.indimakes.sdk.util.AdStatusProvider;
import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.api.YouTubeClient;
import com.selvator.menshairstyle.database.FavoritesDatabase;
import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.adapter.VideoListAdapter;

import java.util.List;

public class FavouriteVideosFragment extends Fragment {
    /**
     * Arguments are only attached through setArguments; nothing in this class reads them.
     */
    public static FavouriteVideosFragment newInstance(Bundle bundle)
    {
        FavouriteVideosFragment favouriteVideosFragment = new FavouriteVideosFragment();
        favouriteVideosFragment.setArguments(bundle);
        return favouriteVideosFragment;
    }

    private GridView favouriteGrid;
    private ProgressBar progressBar;
    private VideoListAdapter gridAdapter;

    private ImageButton actionButton;

    private TextView emptyText;

    private FavoritesDatabase favouriteStore;

    /**
     * Shared with FavouriteClickListener, which calls getStatus on this provider and overwrites
     * adStatus on every click.
     */
    AdStatusProvider adStatusProvider;
    int adStatus;
    RelativeLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_favourite_videos,
                container, false);
        adStatusProvider = new AdStatusProvider(getActivity());
        progressBar = (ProgressBar)rootView.findViewById(R.id.marker_progress);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.refrel);
        favouriteGrid = (GridView) rootView.findViewById(R.id.gridview2);
        actionButton = (ImageButton) rootView.findViewById(R.id.imageButton1);
        emptyText = (TextView) rootView.findViewById(R.id.nofav);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment registers with the YouTubeClient singleton on attach, and onDetach pairs
        // this with the matching unregister call.
        YouTubeClient.getInstance().register(this);
    }

    /**
     * Unregisters the fragment from the client when it is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        YouTubeClient.getInstance().unregister(this);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadFavourites runs, because that method passes the list
        // to it.
        gridAdapter = new VideoListAdapter(getActivity());
        favouriteGrid.setAdapter(gridAdapter);
        adStatus = adStatusProvider.getStatus();
        // Status 0 shows the retry layout, status 1 loads the favourites
        if(adStatus == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            // Only status 0 gives the button a listener. With any value other than 0 or 1, neither
            // branch runs and the layouts keep their inflated visibility.
            actionButton.setOnClickListener(new FavouriteClickListener(this));

        }
        else if(adStatus == 1)
        {
            loadFavourites();
            emptyLayout.setVisibility(View.GONE);

        }


    }

    protected void loadFavourites() {
        // A new database helper is opened on each call and closed right after reading, so every
        // load sees the current favourites.
        favouriteStore = new FavoritesDatabase(getActivity());
        List<VideoItem> favouriteArraylist = favouriteStore.getFavorites();
        favouriteStore.close();
        // With an empty list the grid is hidden and the no-favourites text is shown. The adapter
        // is not updated in this branch.
        if (favouriteArraylist.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            favouriteGrid.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            favouriteGrid.setVisibility(View.VISIBLE);
            gridAdapter.setVideos(favouriteArraylist);
        }
    }
}
