/*
 * Holds one parsed feed response: each field is filled from the JSON key named in its @Key
 * annotation, and plain getters and setters expose it.
 */
package com.cybemex.indycar.api.requests.curator;

import com.google.api.client.util.Key;

import java.util.List;

public class CuratorFeed {

    @Key("pagination")
    private Pagination pagination;

    /**
     * Lists and objects stay null when their key is absent, so callers must check before
     * iterating.
     */
    @Key("sources")
    private List<SourcesItem> sources;

    /**
     * Primitive fields keep Java defaults when parsing leaves them unset: success stays false and
     * postCount stays 0.
     */
    @Key("success")
    private boolean success;

    @Key("postCount")
    private int postCount;

    @Key("networks")
    private List<Integer> networks;

    @Key("posts")
    private List<PostsItem> posts;

    public void setPagination(Pagination pagination){
        this.pagination = pagination;
    }
    public Pagination getPagination(){
        return pagination;
    }

    public void setSources(List<SourcesItem> sources){
        this.sources = sources;
    }
    public List<SourcesItem> getSources(){
        return sources;
    }

    public void setSuccess(boolean success){
        this.success = success;
    }
    public boolean isSuccess(){
        return success;
    }

    public void setPostCount(int postCount){
        this.postCount = postCount;
    }
    public int getPostCount(){
        return postCount;
    }

    public void setNetworks(List<Integer> networks){
        this.networks = networks;
    }
    public List<Integer> getNetworks(){
        return networks;
    }

    public void setPosts(List<PostsItem> posts){
        this.posts = posts;
    }
    public List<PostsItem> getPosts(){
        return posts;
    }

    @Override
    public String toString() {
        return "CuratorFeed{" +
				"pagination = '" + pagination + '\'' +
				",sources = '" + sources + '\'' +
				",success = '" + success + '\'' +
				",postCount = '" + postCount + '\'' +
				",networks = '" + networks + '\'' +
				",posts = '" + posts + '\'' +
                '}';
    }
}
