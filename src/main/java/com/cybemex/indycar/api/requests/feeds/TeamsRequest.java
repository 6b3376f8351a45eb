/*
 * Requests the team feed and offers a static lookup of one team by id within a fetched result.
 */
package com.cybemex.indycar.api.requests.feeds;

import android.content.Context;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;

public class TeamsRequest extends IndyFeedRequest<TeamFeedModel.TeamFeed> {
    public TeamsRequest(Context context) {
        super(context, TeamFeedModel.TeamFeed.class);
    }

    /**
     * A linear scan returns the first team with a matching id, or null when none matches or the
     * list is empty.
     */
    public static TeamFeedModel.Team getTeam(TeamFeedModel.TeamFeed result, int id) {
        for (TeamFeedModel.Team team : result.teams) {
            if (team.getTeamId() == id) {
                return team;
            }
        }
        return null;
    }
}
