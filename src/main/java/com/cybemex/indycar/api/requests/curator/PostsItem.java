/*
 * Models a single item of the feed's posts list, mapping each JSON key named in a @Key annotation
 * to a field. Every field has a plain getter and setter. Flag-like keys are read as ints, and
 * hasVideo, hasImage and hasMedia turn three of them into booleans by comparing with 1. toString
 * lists every field under its JSON key name for debugging.
 */
package com.cybemex.indycar.api.requests.curator;

import com.google.api.client.util.Key;

import java.util.List;

import javax.annotation.Nullable;

public class PostsItem {

    /**
     * Typed as a list of plain Objects, so elements come through as whatever generic values the
     * JSON parser builds; callers must cast.
     */
    @Key("data")
    private List<Object> data;

    /**
     * Dimension fields are ints; one not set by parsing stays 0, which looks the same as a real
     * zero.
     */
    @Key("image_large_width")
    private int imageLargeWidth;

    /**
     * Identifiers mix types: feed_id, source_id and source_identifier are strings while id is an
     * int.
     */
    @Key("source_identifier")
    private String sourceIdentifier;

    @Key("feed_id")
    private String feedId;

    @Key("image_height")
    private int imageHeight;

    /**
     * Numeric id, stored separately from the string identifiers.
     */
    @Key("id")
    private int id;

    @Key("text")
    private String text;

    /**
     * Timestamps such as last_modified and source_created_at are kept as raw strings; nothing here
     * parses them into dates.
     */
    @Key("last_modified")
    private String lastModified;

    @Key("originator_user_screenname")
    private String originatorUserScreenname;

    /**
     * Counters like likes, views and comments default to 0 when the key is absent.
     */
    @Key("likes")
    private int likes;

    /**
     * Coordinates are strings, not numbers, so they must be parsed before any arithmetic; null
     * when absent.
     */
    @Key("longitude")
    private String longitude;

    @Key("image")
    private String image;

    @Key("thumbnail")
    private String thumbnail;

    /**
     * Like data, a list of untyped Objects.
     */
    @Key("images")
    private List<Object> images;

    @Key("image_large_height")
    private int imageLargeHeight;

    @Key("user_image")
    private String userImage;

    /**
     * Read as an int; only the value 1 makes hasMedia() true.
     */
    @Key("has_media")
    private int hasMedia;

    @Key("network_name")
    private String networkName;

    @Key("source_type")
    private int sourceType;

    @Key("image_width")
    private int imageWidth;

    @Key("image_processed")
    private int imageProcessed;

    /**
     * network_id is an int while network_name is a string; both are stored as received.
     */
    @Key("network_id")
    private int networkId;

    @Key("location_name")
    private String locationName;

    @Key("user_full_name")
    private String userFullName;

    /**
     * Int flag that, unlike has_video, has_image and has_media, has no boolean helper; callers
     * compare it themselves.
     */
    @Key("is_html")
    private int isHtml;

    @Key("originator_post_url")
    private String originatorPostUrl;

    /**
     * Raw status code, passed through unchanged.
     */
    @Key("status")
    private int status;

    @Key("video_height")
    private int videoHeight;

    @Key("pinned")
    private int pinned;

    @Key("latitude")
    private String latitude;

    @Key("video_width")
    private int videoWidth;

    @Key("video")
    private String video;

    @Key("has_video")
    private int hasVideo;

    @Key("is_reply")
    private int isReply;

    @Key("source_created_at")
    private String sourceCreatedAt;

    /**
     * is_deleted, flagged and is_edited are int flags with no boolean helper here.
     */
    @Key("is_deleted")
    private int isDeleted;

    @Key("flagged")
    private int flagged;

    @Key("has_image")
    private int hasImage;

    /**
     * Typed as Object, so it holds whatever JSON value arrives, or null when the key is absent;
     * callers must check its runtime type.
     */
    @Key("pinned_at")
    private Object pinnedAt;

    @Key("originator_user_url")
    private String originatorUserUrl;

    @Key("user_url")
    private String userUrl;

    /**
     * Stored as an int, unlike the string source_id and feed_id.
     */
    @Key("post_user_id")
    private int postUserId;

    @Key("views")
    private int views;

    @Key("comments")
    private int comments;

    @Key("user_screen_name")
    private String userScreenName;

    @Key("is_edited")
    private int isEdited;

    /**
     * url, user_url, originator_user_url and originator_post_url are independent strings with no
     * validation.
     */
    @Key("url")
    private String url;

    @Key("source_id")
    private String sourceId;

    @Key("image_large")
    private String imageLarge;

    /**
     * Int flag, 0 when absent, with no boolean helper.
     */
    @Key("is_repost")
    private int isRepost;

    /**
     * Setters only assign, with no validation or copying, so a passed list is shared with the
     * caller.
     */
    public void setData(List<Object> data){
        this.data = data;
    }
    /**
     * Returns the stored list itself, so changes made by the caller alter this item.
     */
    public List<Object> getData(){
        return data;
    }

    /**
     * Setters accept any int, including negatives; nothing here checks ranges.
     */
    public void setImageLargeWidth(int imageLargeWidth){
        this.imageLargeWidth = imageLargeWidth;
    }
    public int getImageLargeWidth(){
        return imageLargeWidth;
    }

    public void setSourceIdentifier(String sourceIdentifier){
        this.sourceIdentifier = sourceIdentifier;
    }
    public String getSourceIdentifier(){
        return sourceIdentifier;
    }

    public void setFeedId(String feedId){
        this.feedId = feedId;
    }
    public String getFeedId(){
        return feedId;
    }

    /**
     * Paired with image_width; the image_large dimensions are stored in separate fields.
     */
    public void setImageHeight(int imageHeight){
        this.imageHeight = imageHeight;
    }
    public int getImageHeight(){
        return imageHeight;
    }

    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return id;
    }

    public void setText(String text){
        this.text = text;
    }
    public String getText(){
        return text;
    }

    public void setLastModified(String lastModified){
        this.lastModified = lastModified;
    }
    public String getLastModified(){
        return lastModified;
    }

    public void setOriginatorUserScreenname(String originatorUserScreenname){
        this.originatorUserScreenname = originatorUserScreenname;
    }
    public String getOriginatorUserScreenname(){
        return originatorUserScreenname;
    }

    public void setLikes(int likes){
        this.likes = likes;
    }
    public int getLikes(){
        return likes;
    }

    public void setLongitude(String longitude){
        this.longitude = longitude;
    }
    public String getLongitude(){
        return longitude;
    }

    /**
     * image, thumbnail and image_large are separate strings, each null if its key was absent.
     */
    public void setImage(String image){
        this.image = image;
    }
    public String getImage(){
        return image;
    }

    public void setThumbnail(String thumbnail){
        this.thumbnail = thumbnail;
    }
    public String getThumbnail(){
        return thumbnail;
    }

    /**
     * Replaces the whole list reference; nothing is merged with an earlier list.
     */
    public void setImages(List<Object> images){
        this.images = images;
    }
    public List<Object> getImages(){
        return images;
    }

    public void setImageLargeHeight(int imageLargeHeight){
        this.imageLargeHeight = imageLargeHeight;
    }
    public int getImageLargeHeight(){
        return imageLargeHeight;
    }

    public void setUserImage(String userImage){
        this.userImage = userImage;
    }
    public String getUserImage(){
        return userImage;
    }

    /**
     * Stores the raw int, so a value other than 0 or 1 is kept as is and hasMedia() reports false
     * for it.
     */
    public void setHasMedia(int hasMedia){
        this.hasMedia = hasMedia;
    }
    public int getHasMedia(){
        return hasMedia;
    }

    public void setNetworkName(String networkName){
        this.networkName = networkName;
    }
    public String getNetworkName(){
        return networkName;
    }

    public void setSourceType(int sourceType){
        this.sourceType = sourceType;
    }
    public int getSourceType(){
        return sourceType;
    }

    public void setImageWidth(int imageWidth){
        this.imageWidth = imageWidth;
    }
    public int getImageWidth(){
        return imageWidth;
    }

    public void setImageProcessed(int imageProcessed){
        this.imageProcessed = imageProcessed;
    }
    public int getImageProcessed(){
        return imageProcessed;
    }

    public void setNetworkId(int networkId){
        this.networkId = networkId;
    }
    public int getNetworkId(){
        return networkId;
    }

    public void setLocationName(String locationName){
        this.locationName = locationName;
    }
    public String getLocationName(){
        return locationName;
    }

    public void setUserFullName(String userFullName){
        this.userFullName = userFullName;
    }
    public String getUserFullName(){
        return userFullName;
    }

    public void setIsHtml(int isHtml){
        this.isHtml = isHtml;
    }
    public int getIsHtml(){
        return isHtml;
    }

    public void setOriginatorPostUrl(String originatorPostUrl){
        this.originatorPostUrl = originatorPostUrl;
    }
    public String getOriginatorPostUrl(){
        return originatorPostUrl;
    }

    public void setStatus(int status){
        this.status = status;
    }
    public int getStatus(){
        return status;
    }

    public void setVideoHeight(int videoHeight){
        this.videoHeight = videoHeight;
    }
    public int getVideoHeight(){
        return videoHeight;
    }

    public void setPinned(int pinned){
        this.pinned = pinned;
    }
    public int getPinned(){
        return pinned;
    }

    /**
     * Takes the string form, so a caller holding a double must format it first.
     */
    public void setLatitude(String latitude){
        this.latitude = latitude;
    }
    public String getLatitude(){
        return latitude;
    }

    public void setVideoWidth(int videoWidth){
        this.videoWidth = videoWidth;
    }
    public int getVideoWidth(){
        return videoWidth;
    }

    public void setVideo(String video){
        this.video = video;
    }

    /**
     * Null whenever parsing left the field unset.
     */
    @Nullable
    public String getVideo(){
        return video;
    }

    /**
     * Setting 1 here is what makes hasVideo() return true; any other value makes it false.
     */
    public void setHasVideo(int hasVideo){
        this.hasVideo = hasVideo;
    }
    public int getHasVideo(){
        return hasVideo;
    }

    public void setIsReply(int isReply){
        this.isReply = isReply;
    }
    public int getIsReply(){
        return isReply;
    }

    public void setSourceCreatedAt(String sourceCreatedAt){
        this.sourceCreatedAt = sourceCreatedAt;
    }
    public String getSourceCreatedAt(){
        return sourceCreatedAt;
    }

    public void setIsDeleted(int isDeleted){
        this.isDeleted = isDeleted;
    }
    public int getIsDeleted(){
        return isDeleted;
    }

    public void setFlagged(int flagged){
        this.flagged = flagged;
    }
    public int getFlagged(){
        return flagged;
    }

    /**
     * Same for has_image: only 1 turns hasImage() true.
     */
    public void setHasImage(int hasImage){
        this.hasImage = hasImage;
    }
    public int getHasImage(){
        return hasImage;
    }

    /**
     * Accepts any Object, matching the untyped pinned_at field.
     */
    public void setPinnedAt(Object pinnedAt){
        this.pinnedAt = pinnedAt;
    }
    public Object getPinnedAt(){
        return pinnedAt;
    }

    public void setOriginatorUserUrl(String originatorUserUrl){
        this.originatorUserUrl = originatorUserUrl;
    }
    public String getOriginatorUserUrl(){
        return originatorUserUrl;
    }

    public void setUserUrl(String userUrl){
        this.userUrl = userUrl;
    }
    public String getUserUrl(){
        return userUrl;
    }

    public void setPostUserId(int postUserId){
        this.postUserId = postUserId;
    }
    public int getPostUserId(){
        return postUserId;
    }

    public void setViews(int views){
        this.views = views;
    }
    public int getViews(){
        return views;
    }

    public void setComments(int comments){
        this.comments = comments;
    }
    public int getComments(){
        return comments;
    }

    public void setUserScreenName(String userScreenName){
        this.userScreenName = userScreenName;
    }
    public String getUserScreenName(){
        return userScreenName;
    }

    public void setIsEdited(int isEdited){
        this.isEdited = isEdited;
    }
    public int getIsEdited(){
        return isEdited;
    }

    public void setUrl(String url){
        this.url = url;
    }
    public String getUrl(){
        return url;
    }

    public void setSourceId(String sourceId){
        this.sourceId = sourceId;
    }
    public String getSourceId(){
        return sourceId;
    }

    public void setImageLarge(String imageLarge){
        this.imageLarge = imageLarge;
    }
    public String getImageLarge(){
        return imageLarge;
    }

    /**
     * Raw int flag; with no boolean helper for it, callers compare against 1 themselves if they
     * follow the rule of the other helpers.
     */
    public void setIsRepost(int isRepost){
        this.isRepost = isRepost;
    }
    public int getIsRepost(){
        return isRepost;
    }

    /**
     * Strict equality with 1: a has_video of 1 gives true, while 0, 2, -1 or a missing key (left
     * at 0) all give false.
     */
    public boolean hasVideo() {
        return hasVideo == 1;
    }

    /**
     * Same rule as hasVideo(), applied to has_image.
     */
    public boolean hasImage() {
        return hasImage == 1;
    }

    /**
     * Same rule applied to has_media; it reads only that field and does not combine hasVideo() or
     * hasImage().
     */
    public boolean hasMedia() {
        return hasMedia == 1;
    }


    @Override
    public String toString() {
        // Lists all fields under their snake_case JSON key names rather than the Java names, each
        // value in single quotes; lists print through their own toString and null fields print as
        // null.
        return "PostsItem{" +
				"data = '" + data + '\'' + 
				",image_large_width = '" + imageLargeWidth + '\'' + 
				",source_identifier = '" + sourceIdentifier + '\'' + 
				",feed_id = '" + feedId + '\'' + 
				",image_height = '" + imageHeight + '\'' + 
				",id = '" + id + '\'' + 
				",text = '" + text + '\'' + 
				",last_modified = '" + lastModified + '\'' + 
				",originator_user_screenname = '" + originatorUserScreenname + '\'' + 
				",likes = '" + likes + '\'' + 
				",longitude = '" + longitude + '\'' + 
				",image = '" + image + '\'' + 
				",thumbnail = '" + thumbnail + '\'' + 
				",images = '" + images + '\'' + 
				",image_large_height = '" + imageLargeHeight + '\'' + 
				",user_image = '" + userImage + '\'' + 
				",has_media = '" + hasMedia + '\'' + 
				",network_name = '" + networkName + '\'' + 
				",source_type = '" + sourceType + '\'' + 
				",image_width = '" + imageWidth + '\'' + 
				",image_processed = '" + imageProcessed + '\'' + 
				",network_id = '" + networkId + '\'' + 
				",location_name = '" + locationName + '\'' + 
				",user_full_name = '" + userFullName + '\'' + 
				",is_html = '" + isHtml + '\'' + 
				",originator_post_url = '" + originatorPostUrl + '\'' + 
				",status = '" + status + '\'' + 
				",video_height = '" + videoHeight + '\'' + 
				",pinned = '" + pinned + '\'' + 
				",latitude = '" + latitude + '\'' + 
				",video_width = '" + videoWidth + '\'' + 
				",video = '" + video + '\'' + 
				",has_video = '" + hasVideo + '\'' + 
				",is_reply = '" + isReply + '\'' + 
				",source_created_at = '" + sourceCreatedAt + '\'' + 
				",is_deleted = '" + isDeleted + '\'' + 
				",flagged = '" + flagged + '\'' + 
				",has_image = '" + hasImage + '\'' + 
				",pinned_at = '" + pinnedAt + '\'' + 
				",originator_user_url = '" + originatorUserUrl + '\'' + 
				",user_url = '" + userUrl + '\'' + 
				",post_user_id = '" + postUserId + '\'' + 
				",views = '" + views + '\'' + 
				",comments = '" + comments + '\'' + 
				",user_screen_name = '" + userScreenName + '\'' + 
				",is_edited = '" + isEdited + '\'' + 
				",url = '" + url + '\'' + 
				",source_id = '" + sourceId + '\'' + 
				",image_large = '" + imageLarge + '\'' + 
				",is_repost = '" + isRepost + '\'' + 
				"}";
    }
}
