package com.selvator.menshairstyle.ui.loaders;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.selvator.menshairstyle.SearchConfig;
import com.selvator.menshairstyle.database.JsonAssetReader;
import com.selvator.menshairstyle.model.VideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Loader that parses the video list JSON in the background, shuffles
 * the items and caches the result.
 */
public class VideoListLoader extends AsyncTaskLoader<Object> {

	// Loader's result, kept so we can cache the data
	List<VideoItem> cachedVideos;
	/**
	 * Created with the loader and not read in this class.
	 */
	ConfigurationHolder configHolder = new ConfigurationHolder();
    int pageNumber = 1;
    int pageSize = 50;

    JSONObject response;

    List<VideoItem> parsedVideos;

    Context context;

    @Override
    public void onCanceled(Object data) {
        onVideosCanceled((List) data);
    }

    @Override
    public void deliverResult(Object data) {
        deliverVideos((List) data);
    }

    @Override
    public Object loadInBackground() {
        return loadVideos();
    }

    public VideoListLoader(Context context){
        super(context);
        this.context = context;
    }

	/**
	 * Delivers the cached result if there is one, and forces a load when
	 * the content changed or nothing has been loaded yet.
	 */
	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// Cached data is delivered first; a load is still forced when the content changed or
		// nothing is cached.
		if (cachedVideos != null) {
			deliverVideos(cachedVideos);
		}
		if (takeContentChanged() || cachedVideos == null) {
			forceLoad();
		}
	}

	/**
	 * Parses the video list JSON and returns the shuffled videos.
	 */
	public List loadVideos() {
        // The first load starts from an empty list and page 1.
        if (cachedVideos == null) {
            cachedVideos = new ArrayList<VideoItem>();
            pageNumber = 1;
        }

        // list built by this load
        parsedVideos = null;
        response = null;
        try {
            response = JsonAssetReader.readJson(SearchConfig.searchUrl);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // response is cleared before each read, so a failed read returns null.
        if (response != null) {
            parsedVideos = new ArrayList<VideoItem>();
            try {
                // Any missing key in an item aborts the loop; the items parsed so far are kept and
                // returned.
                items = response.getJSONArray("items");
                // Shuffle the items on every load
                items = shuffleItems(items);
                for (int i = 0; i < items.length(); i++) {

                    VideoItem videoItem = new VideoItem();
                    // response is overwritten with each item, so after the loop it holds the last
                    // item, not the full document.
                    response = items.getJSONObject(i);
                    videoItem.setTitle(response.getJSONObject("snippet").getString("title"));
                    videoItem.setVideoId(response.getJSONObject("id").getString("videoId"));
                    videoItem.setDescription(response.getJSONObject("snippet").getString("description"));
                    videoItem.setThumbnailUrl(response.getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("high").getString("url"));
                    videoItem.setChannelTitle(response.getJSONObject("snippet").getString("channelTitle"));
                    videoItem.setChannelId(response.getJSONObject("snippet").getString("channelId"));

                    parsedVideos.add(videoItem);

                }

            } catch (JSONException e) {
                Log.e("Json Parsing Error: ", e.getMessage());
                e.printStackTrace();
            }
            cachedVideos = parsedVideos;
        }
        return parsedVideos;
	}

	/**
     * Sends the result of the load to the registered listener.
     * super.deliverResult() only forwards it if the Loader is in the STARTED state.
	 */
	public void deliverVideos(List videoData) {
        // Data arriving after a reset is released but still stored and passed on below.
        if (isReset() && videoData != null) {
            // The Loader has been reset, so release the data.
            releaseVideos(videoData);
        }
        // Keep the old data so it can be released after the new data is set.
        List oldVideoData = this.cachedVideos;
        this.cachedVideos = videoData;
        // The result is stored even while stopped, so the next start delivers it from the cache.
        if (isStarted()) {
        	// Only deliver while the loader is started
           super.deliverResult(videoData);
        }
        // Invalidate the old data as we don't need it any more.
        if (oldVideoData != null) {
            releaseVideos(oldVideoData);
        }
	}

	@Override
	protected void onStopLoading() {
		// Attempts to cancel the current load task if possible.
		cancelLoad();
	}

    // Called when a load is canceled; releases its data
    public void onVideosCanceled(List data) {
        super.onCanceled(data);
        releaseVideos(data);
    }

	@Override
	protected void onReset() {
		// Called when the loader is reset.
		super.onReset();
		onStopLoading();
		if (cachedVideos != null) {
			releaseVideos(cachedVideos);
			cachedVideos = null;
		}
	}


    JSONArray items;

    private void releaseVideos(List videos) {
        // For a simple List, there is nothing to do. For something like a Cursor, we
        // would close it in this method. All resources associated with the Loader
        // should be released here.
    }


    // Shuffles the JSONArray content in place.

    private JSONArray shuffleItems(JSONArray ar) throws JSONException
    {
        Random rnd = new Random();
        // Fisher-Yates: each position i swaps with a random j in 0..i; with 3 items, i=2 picks j
        // from 0..2, then i=1 from 0..1.
        for (int i = ar.length() - 1; i >= 0; i--)
        {
            int j = rnd.nextInt(i + 1);
            // Simple swap
            Object a = ar.get(j);
            ar.put(j,ar.get(i));
            ar.put(i, a);
        }
        return ar;
    }

}
