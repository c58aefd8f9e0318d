/*
 * Holds one video's data as shown in lists and handed to the player: id, title, description,
 * thumbnail URL, channel title and channel id. Every field stays null unless a setter or the full
 * constructor fills it.
 */
package com.selvator.menshairstyle.model;

public class VideoItem {

    private String channelTitle;
    private String title;
    private String description;
    private String thumbnailUrl;
    private String videoId;

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    private String channelId;

    /**
     * Used where fields are filled one by one, as getFavorites does, which leaves the channel
     * fields null.
     */
    public VideoItem() {
    }

    /**
     * The arguments come in a different order from the fields: video id first and channel id last.
     */
    public VideoItem(String videoId, String title, String description,
                     String thumbnailUrl, String channelTitle, String channelId) {
        this.channelTitle = channelTitle;
        this.title = title;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        this.channelId = channelId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

}
