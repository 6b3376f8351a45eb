/*
 * Converts between JSON and the client's model classes with Gson, using one shared builder that
 * writes nulls explicitly, uses a fixed date pattern and routes Date values through
 * DateDeserializer. serialize and both deserialize methods build a fresh Gson from that builder,
 * so any change to gsonBuilder affects every later call. The deserialize methods choose a Gson
 * Type by matching the class's simple name, ignoring case, against a fixed list of model names. A
 * class that matches none falls back to Object or List<Object>, so a new model needs a branch in
 * both lookup methods.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.Country;
import io.swagger.client.model.Driver;
import io.swagger.client.model.Invite;
import io.swagger.client.model.League;
import io.swagger.client.model.LeagueDetails;
import io.swagger.client.model.LeagueDetailsList;
import io.swagger.client.model.LeagueInviteDeleteModel;
import io.swagger.client.model.LeagueInvitePostModel;
import io.swagger.client.model.LeagueMembers;
import io.swagger.client.model.LeaguePostModel;
import io.swagger.client.model.LeaguePutModel;
import io.swagger.client.model.LeagueRaceStandings;
import io.swagger.client.model.LeagueRacesStandings;
import io.swagger.client.model.LeagueStandings;
import io.swagger.client.model.LeaguesAvailable;
import io.swagger.client.model.Race;
import io.swagger.client.model.RaceDriver;
import io.swagger.client.model.Season;
import io.swagger.client.model.State;
import io.swagger.client.model.Team;
import io.swagger.client.model.TeamPostModel;
import io.swagger.client.model.TeamPutModel;
import io.swagger.client.model.TimingAverage;
import io.swagger.client.model.TimingSingle;
import io.swagger.client.model.User;
import io.swagger.client.model.UserLeague;
import io.swagger.client.model.UserLeaguePostModel;
import io.swagger.client.model.UserPostModel;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class JsonUtil {
    /**
     * Public and mutable: other code can register more adapters or change settings on it, and
     * getGson applies those changes to every Gson it creates afterwards.
     */
    public static GsonBuilder gsonBuilder;

    static {
        gsonBuilder = new GsonBuilder();
        // Without this call Gson leaves out fields whose value is null; with it they appear as
        // "field": null in the output.
        gsonBuilder.serializeNulls();
        // The pattern has no time zone offset and no fraction of a second.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Registered for Date.class exactly, so it applies to java.util.Date fields but not to
        // subclasses such as java.sql.Date.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
    }

    public static Gson getGson() {
        // A new Gson is built on every call, so repeated calls pay the build cost each time but
        // always reflect the builder's current settings.
        return gsonBuilder.create();
    }

    public static String serialize(Object obj) {
        // A null obj is written as the JSON literal null.
        return getGson().toJson(obj);
    }

    /**
     * T is not tied to cls, so the result is an unchecked cast decided by the caller's assignment,
     * and a mismatch only shows up as a ClassCastException where the value is used. For example,
     * deserializeToList("[{}]", Race.class) resolves to List<Race> and returns a one-element list
     * holding a Race with default field values.
     */
    public static <T> T deserializeToList(String jsonString, Class cls) {
        return getGson().fromJson(jsonString, getListTypeForDeserialization(cls));
    }

    /**
     * Uses the same unchecked cast as the list version, and a null jsonString makes Gson return
     * null rather than throw.
     */
    public static <T> T deserializeToObject(String jsonString, Class cls) {
        return getGson().fromJson(jsonString, getTypeForDeserialization(cls));
    }

    public static Type getListTypeForDeserialization(Class cls) {
        // Only the simple name is compared, so a class with the same simple name in another
        // package, or one differing only in letter case, resolves to the model type here. A null
        // cls throws NullPointerException at this call.
        String className = cls.getSimpleName();

        if ("Country".equalsIgnoreCase(className)) {
            // The anonymous TypeToken subclass keeps the List<Country> type argument that erasure
            // would otherwise lose, so Gson builds Country elements instead of maps.
            return new TypeToken<List<Country>>() {}.getType();
        }
        else if ("Driver".equalsIgnoreCase(className)) {
            return new TypeToken<List<Driver>>() {}.getType();
        }
        else if ("Invite".equalsIgnoreCase(className)) {
            return new TypeToken<List<Invite>>() {}.getType();
        }
        else if ("League".equalsIgnoreCase(className)) {
            return new TypeToken<List<League>>() {}.getType();
        }
        else if ("LeagueDetails".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueDetails>>() {}.getType();
        }
        else if ("LeagueDetailsList".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueDetailsList>>() {}.getType();
        }
        else if ("LeagueInviteDeleteModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueInviteDeleteModel>>() {}.getType();
        }
        else if ("LeagueInvitePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueInvitePostModel>>() {}.getType();
        }
        else if ("LeagueMembers".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueMembers>>() {}.getType();
        }
        else if ("LeaguePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeaguePostModel>>() {}.getType();
        }
        else if ("LeaguePutModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeaguePutModel>>() {}.getType();
        }
        else if ("LeagueRaceStandings".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueRaceStandings>>() {}.getType();
        }
        else if ("LeagueRacesStandings".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueRacesStandings>>() {}.getType();
        }
        else if ("LeagueStandings".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeagueStandings>>() {}.getType();
        }
        else if ("LeaguesAvailable".equalsIgnoreCase(className)) {
            return new TypeToken<List<LeaguesAvailable>>() {}.getType();
        }
        else if ("Race".equalsIgnoreCase(className)) {
            return new TypeToken<List<Race>>() {}.getType();
        }
        else if ("RaceDriver".equalsIgnoreCase(className)) {
            return new TypeToken<List<RaceDriver>>() {}.getType();
        }
        else if ("Season".equalsIgnoreCase(className)) {
            return new TypeToken<List<Season>>() {}.getType();
        }
        else if ("State".equalsIgnoreCase(className)) {
            return new TypeToken<List<State>>() {}.getType();
        }
        else if ("Team".equalsIgnoreCase(className)) {
            return new TypeToken<List<Team>>() {}.getType();
        }
        else if ("TeamPostModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<TeamPostModel>>() {}.getType();
        }
        else if ("TeamPutModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<TeamPutModel>>() {}.getType();
        }
        else if ("TimingAverage".equalsIgnoreCase(className)) {
            return new TypeToken<List<TimingAverage>>() {}.getType();
        }
        else if ("TimingSingle".equalsIgnoreCase(className)) {
            return new TypeToken<List<TimingSingle>>() {}.getType();
        }
        else if ("User".equalsIgnoreCase(className)) {
            return new TypeToken<List<User>>() {}.getType();
        }
        else if ("UserLeague".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserLeague>>() {}.getType();
        }
        else if ("UserLeaguePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserLeaguePostModel>>() {}.getType();
        }
        else if ("UserPostModel".equalsIgnoreCase(className)) {
            return new TypeToken<List<UserPostModel>>() {}.getType();
        }

        // With List<Object>, Gson turns each JSON object into a map and each number into a Double,
        // so an unlisted class yields no model instances.
        return new TypeToken<List<Object>>() {}.getType();
    }

    public static Type getTypeForDeserialization(Class cls) {
        // Checks the same names in the same order as getListTypeForDeserialization; for each
        // listed name the result is simply that model class's own type.
        String className = cls.getSimpleName();

        if ("Country".equalsIgnoreCase(className)) {
            return new TypeToken<Country>() {}.getType();
        }
        else if ("Driver".equalsIgnoreCase(className)) {
            return new TypeToken<Driver>() {}.getType();
        }
        else if ("Invite".equalsIgnoreCase(className)) {
            return new TypeToken<Invite>() {}.getType();
        }
        else if ("League".equalsIgnoreCase(className)) {
            return new TypeToken<League>() {}.getType();
        }
        else if ("LeagueDetails".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueDetails>() {}.getType();
        }
        else if ("LeagueDetailsList".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueDetailsList>() {}.getType();
        }
        else if ("LeagueInviteDeleteModel".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueInviteDeleteModel>() {}.getType();
        }
        else if ("LeagueInvitePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueInvitePostModel>() {}.getType();
        }
        else if ("LeagueMembers".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueMembers>() {}.getType();
        }
        else if ("LeaguePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<LeaguePostModel>() {}.getType();
        }
        else if ("LeaguePutModel".equalsIgnoreCase(className)) {
            return new TypeToken<LeaguePutModel>() {}.getType();
        }
        else if ("LeagueRaceStandings".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueRaceStandings>() {}.getType();
        }
        else if ("LeagueRacesStandings".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueRacesStandings>() {}.getType();
        }
        else if ("LeagueStandings".equalsIgnoreCase(className)) {
            return new TypeToken<LeagueStandings>() {}.getType();
        }
        else if ("LeaguesAvailable".equalsIgnoreCase(className)) {
            return new TypeToken<LeaguesAvailable>() {}.getType();
        }
        else if ("Race".equalsIgnoreCase(className)) {
            return new TypeToken<Race>() {}.getType();
        }
        else if ("RaceDriver".equalsIgnoreCase(className)) {
            return new TypeToken<RaceDriver>() {}.getType();
        }
        else if ("Season".equalsIgnoreCase(className)) {
            return new TypeToken<Season>() {}.getType();
        }
        else if ("State".equalsIgnoreCase(className)) {
            return new TypeToken<State>() {}.getType();
        }
        else if ("Team".equalsIgnoreCase(className)) {
            return new TypeToken<Team>() {}.getType();
        }
        else if ("TeamPostModel".equalsIgnoreCase(className)) {
            return new TypeToken<TeamPostModel>() {}.getType();
        }
        else if ("TeamPutModel".equalsIgnoreCase(className)) {
            return new TypeToken<TeamPutModel>() {}.getType();
        }
        else if ("TimingAverage".equalsIgnoreCase(className)) {
            return new TypeToken<TimingAverage>() {}.getType();
        }
        else if ("TimingSingle".equalsIgnoreCase(className)) {
            return new TypeToken<TimingSingle>() {}.getType();
        }
        else if ("User".equalsIgnoreCase(className)) {
            return new TypeToken<User>() {}.getType();
        }
        else if ("UserLeague".equalsIgnoreCase(className)) {
            return new TypeToken<UserLeague>() {}.getType();
        }
        else if ("UserLeaguePostModel".equalsIgnoreCase(className)) {
            return new TypeToken<UserLeaguePostModel>() {}.getType();
        }
        else if ("UserPostModel".equalsIgnoreCase(className)) {
            return new TypeToken<UserPostModel>() {}.getType();
        }

        // Unmatched names deserialize as plain Object, which yields maps, lists, strings, Doubles
        // or booleans rather than an instance of cls.
        return new TypeToken<Object>() {}.getType();
    }
}
