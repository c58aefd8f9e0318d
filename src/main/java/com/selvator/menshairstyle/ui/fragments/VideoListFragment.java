/*
 * Shows a grid of videos loaded by VideoListLoader, together with a banner ad and a search box
 * that filters the grid. onCreateView sets up the views, the ad request and the scroll listener.
 * onActivityCreated attaches the adapter and the retry listener, then reads the status: 1 starts
 * loader 0 and 0 shows the retry layout. The loader's result comes through onLoadFinished to
 * onVideosLoaded, which fills the adapter, or shows the retry layout when the result is null.
 * VideoListClickListener restarts loader 0 through reloadVideos, and each change to the search
 * text is passed to the adapter's filter.
 */
package com.selvator.menshairstyle.ui.fragments;

import android.app.Activity;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.indimakes.sdk.util.AdStatusProvider;
import com.selvator.menshairstyle.R;
import com.selvator.menshairstyle.model.VideoItem;
import com.selvator.menshairstyle.ui.adapter.VideoListAdapter;
import com.selvator.menshairstyle.ui.loaders.VideoListLoader;

import java.util.List;

public class VideoListFragment  extends Fragment implements LoaderManager.LoaderCallbacks<Object>,
        SearchView.OnQueryTextListener {
    private GridView gridView;
    private ProgressBar progressBar;
    private VideoListAdapter gridAdapter;

    private ImageButton actionButton;

    private SearchView searchView;
    private MenuItem searchMenuItem;

    private int pageSize = 50;

    AdStatusProvider adStatusProvider;
    int adStatus;
    RelativeLayout emptyLayout;


    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        // The cast is unchecked. VideoListLoader returns either a List of VideoItem or null, so
        // the Object result is treated as that list.
        onVideosLoaded(loader, (List<VideoItem>) data);
    }

    /**
     * Arguments are only attached through setArguments; nothing in this class reads them.
     */
    public static VideoListFragment newInstance(Bundle bundle)
    {
        VideoListFragment videoListFragment = new VideoListFragment();
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_video_list,
                container, false);
        adStatusProvider = new AdStatusProvider(getActivity());
        progressBar = (ProgressBar)rootView.findViewById(R.id.marker_progress);
        emptyLayout = (RelativeLayout)rootView.findViewById(R.id.refrel);
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        actionButton = (ImageButton) rootView.findViewById(R.id.imageButton1);
        AdView mAdView = (AdView)rootView.findViewById(R.id.fadview);
        // A new banner ad request is made each time the view is created.
        mAdView.loadAd(new AdRequest.Builder().build());
        // A GridScrollListener bound to this fragment receives the grid's scroll events.
        gridView.setOnScrollListener(new GridScrollListener(this));
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridAdapter = new VideoListAdapter(getActivity());
            gridView.setAdapter(gridAdapter);
            // Unlike the favourites screen, the retry listener is attached for every status, but
            // it only reloads when the status reads 1.
            actionButton.setOnClickListener(new VideoListClickListener(this));
        adStatus = adStatusProvider.getStatus();
        // Status 0 shows the retry layout, status 1 starts loading the videos
        if(adStatus == 0) {
            emptyLayout.setVisibility(View.VISIBLE);

        }
        else if(adStatus == 1)
        {
            emptyLayout.setVisibility(View.GONE);
            // Loader id 0 is shared with reloadVideos, so a reload replaces this loader with a new
            // one instead of adding one.
            getLoaderManager().initLoader(0, null, this);

        }



    }
    /**
     * restartLoader drops any existing loader 0 and creates a fresh VideoListLoader through
     * onCreateLoader. That new loader has no cached list, so it reads the JSON again and shuffles
     * it again.
     */
    protected void reloadVideos() {
        getLoaderManager().restartLoader(0,null,this);
    }


    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // The spinner is shown whenever a loader is created, on the first load and on every
        // restart. onVideosLoaded hides it again.
        progressBar.setVisibility(View.VISIBLE);
        return new VideoListLoader(getActivity());
    }

    /**
     * VideoListLoader returns null when the JSON could not be read. In that case the retry layout
     * is shown so the user can reload.
     */
    public void onVideosLoaded(Loader<Object> loader, List list) {
        System.out.println("Load Finished");
        // The spinner is hidden for both outcomes, before the list is checked.
        progressBar.setVisibility(View.GONE);
        if (list != null){
            gridAdapter.setVideos(list);
            if(isAdded()) {
                gridView.setVisibility(View.VISIBLE);
            }else{
                gridView.setVisibility(View.VISIBLE);

            }
        }
        else
            emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onLoaderReset(Loader<Object> loader) {
        // When the loader manager resets the loader, a new load starts at once through
        // restartLoader.
        reloadVideos();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        // The SearchView is the action view of the action_search item in menu_home.
        // setupSearchView dereferences it, so it must be present.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        setupSearchView();
    }

    private void setupSearchView() {
        searchView.setIconifiedByDefault(true);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // The search box is linked to the hosting activity's searchable configuration through
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling. With searchable
        // info set, that default launches a search intent.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke filters the adapter's list. Returning true marks the text change as
        // handled.
        gridAdapter.getFilter().filter(query);
        return true;
    }

}
