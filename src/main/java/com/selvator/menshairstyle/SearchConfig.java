/*
 * Builds the YouTube search request URL from fixed parts: a quoted query, up to 50 results, a
 * field mask, and video-only, syndicated results.
 */
package com.selvator.menshairstyle;

public class SearchConfig {

    private static String baseUrl = "https://www.googleapis.com/youtube/v3/search?";
    private static String fieldsParam = "&part=snippet&videoSyndicated=true&type=video&fields=items(id/videoId,snippet/title,snippet/description,snippet/thumbnails/high/url,snippet/channelId,snippet/channelTitle)";
    private static String maxResultsParam = "&maxResults=50";
    /**
     * Only this part has no leading ampersand, because it comes directly after the question mark.
     */
    private static String queryParam = "q=\"hairstyles+for+men\"";
    public static String apiKeyParam = "&key=YOUR_API_KEY";
    /**
     * This is concatenated once, when the class initializes, so later changes to apiKeyParam do
     * not change it.
     */
    public static String searchUrl = baseUrl + queryParam +
            maxResultsParam + fieldsParam + apiKeyParam;

}
