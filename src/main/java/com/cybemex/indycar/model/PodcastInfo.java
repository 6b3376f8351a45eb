/*
 * Stores a podcast episode and its download state as an ORMLite table row, built from a media feed
 * item. Only fields annotated with @DatabaseField become columns, with id as the primary key, so
 * publishedUtc, thumbnailUrl and the source item are not stored and stay at their defaults in rows
 * loaded from the database. setDownloading, setDownloaded and setNotInDownloadsList each set the
 * status together with the matching download id and file path. Equality and hashing use the id
 * alone.
 */
package com.cybemex.indycar.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.model.enums.PodcastStatus;

import java.io.File;

@DatabaseTable
public class PodcastInfo {

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String filePath;

    @DatabaseField
    private String title;

    @DatabaseField
    private String published;

    @DatabaseField
    private String mediaUrl;

    private long publishedUtc;
    public static final String DOWNLOADING_ID_COLUMN_NAME = "DOWNLOADING_ID_COLUMN_NAME";

    @DatabaseField(columnName = DOWNLOADING_ID_COLUMN_NAME)
    private Long downloadingId;

    @DatabaseField(canBeNull = false)
    private PodcastStatus podcastStatus;

    private String thumbnailUrl;

    private MediaFeedModel.MediaItem podcast;

    /**
     * No-argument constructor through which ORMLite creates instances when reading rows.
     */
    private PodcastInfo() {

    }

    public PodcastInfo(MediaFeedModel.MediaItem podcast) {
        this(podcast, PodcastStatus.ONLINE);
    }

    /**
     * Copies id, title, publish time and URLs from the item; the stored published column is not
     * assigned here.
     */
    public PodcastInfo(MediaFeedModel.MediaItem podcast, PodcastStatus podcastStatus) {
        this.podcast = podcast;
        this.id = podcast.id;
        this.publishedUtc = podcast.getPublishedUtc();
        this.title = podcast.title;
        this.podcastStatus = podcastStatus;
        this.mediaUrl = podcast.getMediaUrl();
        this.thumbnailUrl = podcast.getThumbnailUrl();
    }

    /**
     * The download id is kept in its own column so a row can be looked up by it through
     * DOWNLOADING_ID_COLUMN_NAME.
     */
    public void setDownloading(Long id) {
        podcastStatus = PodcastStatus.DOWNLOADING;
        downloadingId = id;
    }

    /**
     * Clears the download id and records the file's path; the file must not be null.
     */
    public void setDownloaded(File file) {
        podcastStatus = PodcastStatus.DOWNLOADED;
        downloadingId = null;
        filePath = file.getPath();
    }

    /**
     * Resets to ONLINE and clears both the download id and the stored path.
     */
    public void setNotInDownloadsList() {
        podcastStatus = PodcastStatus.ONLINE;
        downloadingId = null;
        filePath = null;
    }

    public Long getDownloadingId() {
        return downloadingId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public PodcastStatus getPodcastStatus() {
        return podcastStatus;
    }

    /**
     * Two records with the same id are equal whatever their status; a null id on this object
     * throws NullPointerException here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PodcastInfo && ((PodcastInfo) o).id.equals(id);
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public long getPublishedUtc() {
        return publishedUtc;
    }

    public String getTitle() {
        return title;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public MediaFeedModel.MediaItem getPodcast() {
        return podcast;
    }

    public void setPodcast(MediaFeedModel.MediaItem podcast) {
        this.podcast = podcast;
    }
}
