/*
 * Runs as a WorkManager job that turns its input Data into a FavoriteRequest and posts it
 * synchronously through the shared Retrofit client. A missing login id ends the work as failed, a
 * non-2xx response or an IOException asks WorkManager to retry, and only a 2xx answer counts as
 * success.
 */
package com.cybemex.indycar.api.requests.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cybemex.indycar.ui.fragments.driversandteams.data.FavoriteRequest;

import org.zuzuk.utils.Lc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import retrofit2.Response;

/**
 * Sends the user's favorites to the favorites backend. Input: "id" (login id), "dateModified",
 * "favoriteDrivers" (each "driverId,seriesId") and "favoriteTeams" (team ids). A failed send is
 * retried by WorkManager.
 */
public class PostFavoritesWorker extends Worker {

    public PostFavoritesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        String id = input.getString("id");
        // getString returns null for an absent key, and this is the only missing input that stops
        // the work; failure, unlike retry, ends this work request for good.
        if (id == null) {
            // Favorites are stored per signed-in user; without a login id there is nothing to send.
            Lc.e("Favorites not posted: no login id");
            return Result.failure();
        }
        String dateModified = input.getString("dateModified");

        // Each entry must hold two integers split by one comma, spaces allowed: " 7, 2" trims to
        // Pair(7, 2). An absent array leaves the list empty, and the empty list is still sent.
        List<Pair<Integer, Integer>> favoriteDrivers = new ArrayList<>();
        String[] drivers = input.getStringArray("favoriteDrivers");
        if (drivers != null) {
            for (String driver : drivers) {
                String[] parts = driver.split(",");
                favoriteDrivers.add(new Pair<>(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())));
            }
        }
        List<Integer> favoriteTeams = new ArrayList<>();
        // getIntArray gives null for a missing key; the loop boxes each team id into the list.
        int[] teams = input.getIntArray("favoriteTeams");
        if (teams != null) {
            for (int team : teams) {
                favoriteTeams.add(team);
            }
        }

        // A missing dateModified is sent as an empty string, never as null.
        FavoriteRequest request = new FavoriteRequest(id, dateModified != null ? dateModified : "", favoriteDrivers, favoriteTeams);
        try {
            // execute() blocks this background thread until the answer arrives.
            Response<Void> response = RetrofitClient.getInstance().create(RetrofitApiService.class).postFavorites(request).execute();
            // isSuccessful is true for codes 200 to 299; the Void body is not read.
            if (response.isSuccessful()) {
                return Result.success();
            }
            Lc.e("Favorites not posted: HTTP " + response.code());
        } catch (IOException e) {
            Lc.e("Favorites not posted", e);
        }
        // Reached after a non-2xx status or an IOException, so both are retried with WorkManager's
        // backoff.
        return Result.retry();
    }
}
