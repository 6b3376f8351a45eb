/*
 * Runs a bound Android service that receives raw ERP protobuf bytes from a TurbineClient, parses
 * them on a dedicated HandlerThread, optionally logs them to file and hands them to DataValidator,
 * which works with DataBroadcaster and DataCache. Binder clients read the cached heartbeat,
 * commentary and leaderboard through IErpService. On creation and on reconnect, a background
 * thread downloads ApiConfiguration.json, builds a real-time WebSocket URL with a Base64 header
 * and posts it to the main looper, where onAppJsonResponse applies debug overrides and calls
 * connectToTurbine. Subscriber count broadcasts adjust a counter on the processing thread, and at
 * zero or below a delayed runnable stops the service unless a new subscriber cancels it.
 */
package com.cybemex.indycar.erp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable;
import com.cybemex.indycar.erp.service.model.ErpMessagesParcelable;
import com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable;
import com.cybemex.indycar.erp.service.utils.ErpLogger;
import com.cybemex.indycar.preferences.DebugPreferences;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.ui.fragments.live.mock.ErpOverallResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import leakcanary.AppWatcher;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.ui.services.BaseExecutorService;
import org.zuzuk.utils.Lc;

@BroadcastEvents({
        @EventAnnotation("MAIN_CONFIGURATION_v2")
})
public class ErpService extends BaseExecutorService implements TurbineClient.DataListener {
    private static final String TAG = "ERP";
    // Delay in milliseconds (15 s) between the subscriber count reaching zero and the service
    // stopping; it is only the fallback passed to getErpTimeoutTimeMilis in onCreate.
    private static final int DEFAULT_DELAY_BEFORE_STOPPING_SERVICE = 15_000;
    private static final String DEFAULT_CONNECTION_USER = "user";
    private static final String DEFAULT_CONNECTION_PASSWORD = "pass";
    // Bundle key that carries the connection URL from messageSender to the main-thread handler.
    private static final String MSG_KEY = "test_key";
    private ErpLogger erpLogger;
    private TurbineClient turbineClient;
    private DataCache dataCache;
    private DataValidator dataValidator;
    private DataBroadcaster dataBroadcaster;
    // Single background thread; message parsing, subscriber counting and the self-destroy timer
    // all run on it, so subscribersCount and selfDestroyRequested are only touched from this
    // thread.
    private HandlerThread erpProcessingThread;
    private Handler erpProcessingHandler;
    private long selfDestroyTimeout = DEFAULT_DELAY_BEFORE_STOPPING_SERVICE;

    // Returned by onBind; these methods run on binder threads and read dataCache directly rather
    // than going through erpProcessingHandler.
    private final IErpService.Stub mBinder = new IErpService.Stub() {
        @Override
        public ErpHeartBeatParcelable getLastHeartbeat() throws RemoteException {
           return new ErpHeartBeatParcelable(dataCache.getLastHeartbeat());
        }


        @Override
        public ErpMessagesParcelable getLastCommentary() throws RemoteException {
            return new ErpMessagesParcelable(dataCache.getLastCommentary());
        }

        @Override
        public List<ErpOverallResultsParcelable> getLeaderboard() throws RemoteException {
            // Wraps each cached result in a parcelable in the same order; an empty cache yields an
            // empty list.
            ArrayList<ErpOverallResultsParcelable> listResults = new ArrayList<>();
            List<ErpMessageModel.ErpOverallResults> results = dataCache.getLeaderboard();
            for(ErpMessageModel.ErpOverallResults result : results){
                listResults.add(new ErpOverallResultsParcelable(result));
            }
            return listResults;
        }

        @Override
        public void reconnectToTurbine() throws RemoteException {
            // Delegates to the service method, which replaces the TurbineClient and fetches the
            // connection URL again.
            ErpService.this.reconnectToTurbine();
        }

        @Override
        public void registerAllTelemetryListener(TelemetryListenerParcelable telemetryListenerParcelable) throws RemoteException {
            dataBroadcaster.setTelemetryListener(telemetryListenerParcelable);
        }

        @Override
        public void deregisterAllTelemetryListener() throws RemoteException {
            // Passing null to the broadcaster is how deregistration is expressed here.
            dataBroadcaster.setTelemetryListener(null);
        }

        @Override
        public void stopSynchronization() throws RemoteException {

        }

        @Override
        public void synchronizeWithMediaTimecode(String mediaTimecode) throws RemoteException {

        }

        @Override
        public void enableDebugTimestamps(boolean shouldAddDebugTimestamps) throws RemoteException {

        }

    };

    // Receives signed count deltas and forwards them to the processing thread so counter updates
    // are serialized with the timer callbacks.
    BroadcastReceiver subscribersCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which still re-evaluates the count and restarts the
            // timer if the count is at or below zero.
            int subscribersCountChanged = intent.getIntExtra("SUBSCRIBERS_COUNT_CHANGED", 0);
            erpProcessingHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateSubscribersCount(subscribersCountChanged);
                }
            });
        }
    };
    private int subscribersCount = 0;
    Runnable selfDestroyRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the delay ends, so the service stays up if the count is positive
            // by then.
            if (subscribersCount <= 0) {
                Log.i(TAG, "Stopping ERP Service");
                stopSelf();
            }
        }
    };
    // True while a self-destroy runnable has been posted; lets updateSubscribersCount skip
    // removeCallbacks when nothing is pending.
    private boolean selfDestroyRequested = false;


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "ErpService.onCreate");
        // Order matters: the broadcaster reads the cache, the validator needs the broadcaster, and
        // TurbineClient gets this service as its DataListener.
        dataCache = new DataCache();
        dataBroadcaster = new DataBroadcaster(getApplicationContext(), dataCache);
        dataValidator = new DataValidator(dataBroadcaster);
        turbineClient = new TurbineClient(this, getApplicationContext());

        // The thread must be started before getLooper, and the handler must exist before the
        // receiver is registered and before onData can be called, since both post to it.
        erpProcessingThread = new HandlerThread("ErpService Thread");
        erpProcessingThread.start();
        erpProcessingHandler = new Handler(erpProcessingThread.getLooper());

        this.selfDestroyTimeout = Config.MiscellaneousConfiguration.getErpTimeoutTimeMilis(getApplicationContext(), DEFAULT_DELAY_BEFORE_STOPPING_SERVICE);

        // From API 33 the flagged overload is used; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(subscribersCountReceiver, new IntentFilter("SUBSCRIBERS_COUNT_CHANGED"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(subscribersCountReceiver, new IntentFilter("SUBSCRIBERS_COUNT_CHANGED"));
        }

        erpLogger = new ErpLogger();

        // Starts connection setup off the main thread because it involves network reads.
        getConfigAndConnect();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "ErpService.onDestroy");

        // Teardown runs in order: disconnect the client, unregister the receiver, stop the thread,
        // then drop pending callbacks including any self-destroy runnable.
        if (turbineClient != null) {
            turbineClient.disconnectFromTurbine();
            turbineClient = null;
        }

        if (subscribersCountReceiver != null) {
            this.unregisterReceiver(subscribersCountReceiver);
        }

        if (erpProcessingThread != null) {
            // quitSafely lets messages already due finish but drops delayed ones such as a pending
            // self-destroy.
            erpProcessingThread.quitSafely();
            erpProcessingThread = null;
        }

        if (erpProcessingHandler != null) {
            erpProcessingHandler.removeCallbacksAndMessages(null);
            erpProcessingHandler = null;
        }

        // Hands the destroyed service to LeakCanary's object watcher, which reports if the
        // instance stays reachable.
        AppWatcher.INSTANCE.getObjectWatcher().watch(this);
    }

    // The old client is disconnected and replaced rather than reused, then the whole URL fetch
    // runs again.
    public void reconnectToTurbine() {
        Log.d(TAG, "Reconnecting to Turbine");
        turbineClient.disconnectFromTurbine();
        turbineClient = new TurbineClient(this, getApplicationContext());
        getConfigAndConnect();
    }

    // Each call starts a new thread running messageSender, whose result arrives later on the main
    // looper.
    private void getConfigAndConnect() {
        new Thread(messageSender).start();
    }
    private void getConfigConnect() {
        try {
            GeneralConfigurationModel.GeneralConfiguration mainConfiguration = Config.GeneralConfiguration.get(this);
            if (mainConfiguration == null) {
                Log.e(TAG, "MainConfiguration is null!");
                return;
            }
            GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration liveFeedConfiguration = mainConfiguration.liveFeedConfiguration;

            new Thread(messageSender).start();

        } catch (Exception e) {
            Log.w(TAG, "Error updating ERP connection info.", e);
        }
    }

    // Called from TurbineClient; the bytes are captured and processed on the processing thread in
    // arrival order.
    @Override
    public void onData(final byte[] data) {
        erpProcessingHandler.post(new Runnable() {
            @Override
            public void run() {
                processErpMessage(data);
            }
        });
    }

    // Parse failures are logged and the message is dropped; other exceptions are not caught here.
    private void processErpMessage(byte[] data) {
        try {
            ErpMessageModel.ErpMessage parsed = ErpMessageModel.ErpMessage.parseFrom(data);
            // The debug preference is read per message, so toggling it takes effect without
            // restarting the service.
            if (DebugPreferences.LogErpToFile.get(this)) {
                erpLogger.erpMessageToFile(parsed);
            }
            dataValidator.validateAndProcessErpMessage(parsed);
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "Error parsing ErpMessage protobuf. ", e);
        }
    }


    @Override
    public void onNetworkError() {
        // Runs on the calling thread rather than being posted to the processing handler.
        Log.d(TAG, "Network Error");
        dataBroadcaster.notifyNetworkError();
    }

    @Override
    public void onReconnected() {

    }

    // Example: count 1 with delta -1 gives 0, so the timer starts; a later delta of +1 gives 1 and
    // cancels it. Negative counts also start the timer.
    private void updateSubscribersCount(int subscribersChange) {
        subscribersCount += subscribersChange;
        if (subscribersCount <= 0) {
            startSelfDestroyTimer();
        } else {
            if (selfDestroyRequested) {
                cancelSelfDestroyTimer();
            }
        }
    }

    private void startSelfDestroyTimer() {
        selfDestroyRequested = true;
        // The delay is selfDestroyTimeout, taken from configuration in onCreate.
        erpProcessingHandler.postDelayed(selfDestroyRunnable, this.selfDestroyTimeout);
    }

    private void cancelSelfDestroyTimer() {
        selfDestroyRequested = false;
        erpProcessingHandler.removeCallbacks(selfDestroyRunnable);
    }

    // The TimeOfDay part is added only when at least one heartbeat exists, so getLatestHeartbeat
    // is never called on an empty array.
    private void logErpMessage(ErpMessageModel.ErpMessage erpMessage) {
        Log.d(TAG, "ErpMessage received." +
                ((erpMessage.heartbeats.length > 0)
                        ? " TimeOfDay=" + ErpManager.getLatestHeartbeat(erpMessage).getTimeOfDay()
                        : "") +
                " Heartbeats=" + erpMessage.heartbeats.length +
                " Messages=" + erpMessage.messages.length +
                " OverallResults=" + erpMessage.overallResults.length +
                " TelemetryMessages=" + erpMessage.telemetryMessages.length);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate the service after killing it; it lives through bindings.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // Both result types map to the same key through the shared overload.
    public static String getUniqueId(ErpMessageModel.ErpOverallResults res) {
        return getUniqueId(res.getDriverId(), res.carNumber);
    }
    public static String getUniqueId(ErpOverallResults res) {
        return getUniqueId(res.getDriverId_(), res.getCarNumber());
    }

    // The id is just the driver id as text, for example 7 gives "7" and null gives "null";
    // racecarNumber does not affect it.
    public static String getUniqueId(Integer driverId, String racecarNumber) {
        try {
            return driverId + "";
        } catch (Exception e) {
            Lc.e("Failed to create unique id for driver " + driverId + " WARNING");
            return Integer.toString(driverId);
        }
    }

    // Bound to the main looper, so onAppJsonResponse and connectToTurbine run on the main thread
    // after the background build.
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String JsonResponse = msg.getData().getString(MSG_KEY);
            Log.d("Response_Response", "Connection URL received");
            onAppJsonResponse(JsonResponse);
        }
    };

    // Builds the AppSync real-time WebSocket URL from the remote API configuration and hands it to the main thread.
    private final Runnable messageSender = () -> {

        // Stays empty if any step throws, and it is still sent to the handler.
        String connectionURL = "";
        try {
            // The configuration is downloaded twice, once for the URL and once for the key.
            String appSyncAPI = getAppSyncURL(getApiJSON(getApplicationContext()));
            String appSyncKey = getAppSyncApiKey(getApiJSON(getApplicationContext()));

            final String hostName = appSyncAPI.replace("https://", "")
                    .replace("/graphql", "");

            final String httpRealtimeApi = appSyncAPI.replace("https", "wss")
                    .replace("appsync-api", "appsync-realtime-api");

            final String hostNameJson = "\"host\": \"" + hostName + "\" ,";

            final String appsyncApiKeyJson = "\"x-api-key\": \"" + appSyncKey + "\"";
            // Produces {"host": "<host>" ,"x-api-key": "<key>"} by plain concatenation, so the
            // values go in as they are.
            final String header = "{" + hostNameJson + appsyncApiKeyJson + "}";
            final String payload = "{}";

            // Standard Base64 of the UTF-8 bytes, placed directly into the query string.
            final String base64Header = encodeToBase64(header);
            final String base64Payload = encodeToBase64(payload);
            connectionURL = httpRealtimeApi + "?header=" + base64Header + "&payload=" + base64Payload;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // obtainMessage takes a pooled message; the Bundle carries the URL to handleMessage.
        Message message = this.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(MSG_KEY, connectionURL);
        message.setData(bundle);
        this.handler.sendMessage(message);
    };

    // Returns an empty string if encoding throws.
    private static String encodeToBase64(String str) {
        try {
            final byte[] encodedBytes = Base64.encodeBase64(str.getBytes(StandardCharsets.UTF_8));
            return new String(encodedBytes);
        }catch (Exception e){
            return "";
        }
    }

    // Builds the same URL as messageSender but returns it, null if any step throws; URL and key
    // come from a fresh download, not from the arguments.
    private String getConnectionURL(String appSyncAPI, String appsyncApiKey) {
        String connectionURL = null;
        try {
            String appSyncAPI1 = getAppSyncURL(getApiJSON(getApplicationContext()));
            String appSyncKey = getAppSyncApiKey(getApiJSON(getApplicationContext()));

            final String hostName = appSyncAPI1.replace("https://", "")
                    .replace("/graphql", "");

            final String httpRealtimeApi = appSyncAPI1.replace("https", "wss")
                    .replace("appsync-api", "appsync-realtime-api");

            final String hostNameJson = "\"host\": \"" + hostName + "\" ,";

            final String appsyncApiKeyJson = "\"x-api-key\": \"" + appSyncKey + "\"";
            final String header = "{" + hostNameJson + appsyncApiKeyJson + "}";
            final String payload = "{}";

            final String base64Header = encodeToBase64(header);
            final String base64Payload = encodeToBase64(payload);
            connectionURL = httpRealtimeApi + "?header=" + base64Header + "&payload=" + base64Payload;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connectionURL;
    }

    // Fills the placeholder with a fixed protobuf version and switches http to https only when the
    // placeholder appears after position 0; a bad URL throws, while read errors are printed and
    // whatever text was read so far is returned.
    public static String getApiJSON(Context context) throws MalformedURLException {
        String baseUrl = Config.ConfigurationsMapping.get(context).getBaseUrlForCurrentProfile(context);
        if(baseUrl.indexOf("{protobuf_version}")>0) {
            baseUrl = baseUrl.replace("{protobuf_version}", "2.0.0");
            baseUrl = baseUrl.replace("http:", "https:");
        }

        String apiLink = baseUrl + "/ApiConfiguration.json";
        URL url = new URL(apiLink);
        StringBuilder result = new StringBuilder();
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            // Lines are joined without separators, which is harmless for JSON.
            for (String line; (line = reader.readLine()) != null; ) {
                result.append(line);
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }


    // Reads "data" as text and parses it again as an object before taking APPSYNC_APIKEY; any JSON
    // error returns null.
    public static String getAppSyncApiKey(String responseJson) {
        String appSyncAPI = null;
        try {
            JSONObject Jobject = new JSONObject(responseJson);
            JSONObject Jarray = new JSONObject(Jobject.getString("data"));

            appSyncAPI = Jarray.getString("APPSYNC_APIKEY");
        } catch (JSONException e) {
            Log.d("Error", e.toString());
        }
        return appSyncAPI;
    }

    // Same parsing as getAppSyncApiKey but reads APPSYNC_URI; null on any JSON error.
    public static String getAppSyncURL(String responseJson) {
        String appSyncAPI = null;
        try {
            JSONObject Jobject = new JSONObject(responseJson);
            JSONObject Jarray = new JSONObject(Jobject.getString("data"));

            appSyncAPI = Jarray.getString("APPSYNC_URI");
        } catch (JSONException e) {
            Log.d("Error", e.toString());
        }
        return appSyncAPI;
    }

    // Two debug overrides apply: ErpTopicPrefix replaces the default prefix, and ErpLiveConnection
    // replaces the fetched URL entirely.
    private void onAppJsonResponse(String response) {
        GeneralConfigurationModel.GeneralConfiguration mainConfiguration = Config.GeneralConfiguration.get(this);
        if (mainConfiguration == null) {
            Log.e(TAG, "MainConfiguration is null!");
            return;
        }
        GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration liveFeedConfiguration = mainConfiguration.liveFeedConfiguration;

        String connectionInfoUrl = liveFeedConfiguration.defaultPrefix;
        String debugPrefix = DebugPreferences.ErpTopicPrefix.get(this);
        if (debugPrefix != null) {
            Log.d(TAG, "Debug prefix is used for ERP Live topics :" + debugPrefix);
            connectionInfoUrl = debugPrefix;
        }
        String debugLocation = DebugPreferences.ErpLiveConnection.get(this);
        if (debugLocation != null) {
            Log.d(TAG, " Debug location is used for ERP Live topics:" + debugLocation);
            response = debugLocation;
        }

        // Connection errors are printed and not rethrown, so a failed connect leaves the service
        // running without data.
        try {
            turbineClient.connectToTurbine(
                    response,
                    connectionInfoUrl,
                    DEFAULT_CONNECTION_USER,
                    DEFAULT_CONNECTION_PASSWORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
