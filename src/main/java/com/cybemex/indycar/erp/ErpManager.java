/*
 * Connects app code to the ERP background service and relays its race data to handler callbacks.
 * startListening starts the service if it is not running and binds to it. On connection, the
 * manager pushes the service's last heartbeat, commentary and leaderboard to the matching handlers
 * through the binder interface. It then registers local broadcast receivers, but only for streams
 * that already have a handler, so subscribe calls must come before the connection completes. Each
 * receiver unpacks a serializable extra and forwards it, filtering by car number or driver id
 * where a subscription names one. stopListening removes those receivers, clears every handler and
 * unbinds.
 */
package com.cybemex.indycar.erp;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpLineCrossingMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessages;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTrackInformation;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpAllTelemetryUpdateHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpClearDataHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpCommentaryHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpHeartbeatHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpLeaderboardHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpLineCrossingCarHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpLineCrossingHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpNetworkErrorHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpOverallResultsHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpTelemetryUpdateHandler;
import com.cybemex.indycar.erp.ErpDataHandlers.ErpTrackInformationHandler;
import com.cybemex.indycar.erp.service.ErpService;
import com.cybemex.indycar.erp.service.IErpService;
import com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable;
import com.cybemex.indycar.utils.ContextKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ErpManager implements AutoCloseable {

    private static final String TAG = "ErpManager";

    /**
     * Each of these strings is used twice: as the intent action a receiver filters on, and as the
     * extra key holding that broadcast's payload.
     */
    private static final String HEARTBEAT = "HEARTBEAT";
    private static final String COMMENTARY_MESSAGE = "COMMENTARY_MESSAGE";
    private static final String LEADERBOARD = "LEADERBOARD";
    private static final String TRACK_INFORMATION_MESSAGE = "TRACK_INFORMATION_MESSAGE";
    private static final String REAL_TELEMETRY = "REAL_TELEMETRY";
    private static final String TELEMETRY = "TELEMETRY";
    private static final String LINECROSSING_MESSAGE = "LINECROSSING_MESSAGE";
    private static final String OVERALL_RESULTS = "OVERALL_RESULTS";
    private static final String CLEAR_DATA = "CLEAR_DATA";
    private static final String NETWORK_ERROR = "NETWORK_ERROR";
    /**
     * This one names the system-wide broadcast that carries a subscriber count change of +1 or -1,
     * not a local one.
     */
    private static final String SUBSCRIBERS_COUNT_CHANGED = "SUBSCRIBERS_COUNT_CHANGED";

    /**
     * Binder proxy to the service. It is null before connection, after onServiceDisconnected and
     * after unbinding, and every public remote call checks it first.
     */
    private IErpService mIErpService;

    /**
     * Set from the bindService result and again on connection. It keeps bindToService from binding
     * twice and lets unbindFromService skip when nothing is bound.
     */
    private boolean serviceBound = false;

    private BroadcastReceiver heartbeatReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The payload is read before the null check on the handler, so the cast runs even when
            // nobody listens.
            ErpHeartBeat heartbeat = (ErpHeartBeat) intent.getSerializableExtra(HEARTBEAT);
            if(mErpHeartbeatHandler != null) {
                mErpHeartbeatHandler.onErpHeartbeat(heartbeat);
            }
        }
    };

    private BroadcastReceiver commentaryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            ErpMessages messages = (ErpMessages) intent.getSerializableExtra(COMMENTARY_MESSAGE);
            if(mErpCommentaryHandler != null) {
                mErpCommentaryHandler.onCommentaryMessage(messages);
            }
        }
    };

    private ServiceConnection mErpServiceConnection = new ServiceConnection() {
        // The steps run in a fixed order: store the proxy, announce a subscriber, replay cached
        // data, register receivers, then fire the one-shot reaction. The replay comes before
        // registration, so handlers see the stored snapshot before any live broadcast.
        public void onServiceConnected(ComponentName className, final IBinder serviceBinder) {
            serviceBound = true;

            try {
                // If the cast fails, mIErpService stays as it was, which is null on a first
                // connect, and the replay block below is skipped.
                mIErpService = IErpService.Stub.asInterface(serviceBinder);
            } catch (ClassCastException ee) {
                Log.d(TAG, "Error during receiving serviceBinder: " + ee.toString());
            }

            // The +1 count is broadcast on every call of this method, whether or not the proxy was
            // obtained.
            registerErpSubscriber();

            if (mIErpService != null) {
                //HEART BEAT
                if(mErpHeartbeatHandler != null) {
                    // A RemoteException leaves this null, so the handler is simply not called and
                    // no placeholder value is passed on.
                    ErpHeartBeat heartBeat = null;
                    try {
                        heartBeat = mIErpService.getLastHeartbeat().getErpHeartBeat();
                    } catch (RemoteException ee) {
                        Log.d(TAG, "Remote call exception during getErpHeartBeat: " + ee.toString());
                    }

                    if (heartBeat != null) {
                        mErpHeartbeatHandler.onErpHeartbeat(heartBeat);
                    }
                }

                //COMMENTARY
                if(mErpCommentaryHandler != null) {
                    ErpMessages messages = null;
                    try {
                        messages = mIErpService.getLastCommentary().getErpMessages();
                    } catch (RemoteException ee) {
                        Log.d(TAG, "Remote call exception during getErpMessages: " + ee.toString());
                    }
                    if(messages != null) {
                        mErpCommentaryHandler.onCommentaryMessage(messages);
                    }
                }

                //LEADERBOARD
                if(mErpLeaderboardHandler != null) {
                    // Stays null if getLeaderboard throws, so the handler is skipped. If the
                    // service returns an empty list, the handler gets an empty list.
                    List<ErpOverallResults> leaderboardList = null;
                    try {
                        List<ErpOverallResultsParcelable> list = mIErpService.getLeaderboard();
                        leaderboardList = new ArrayList<>();
                        // Each parcelable wrapper is unwrapped into the plain ErpOverallResults
                        // that handlers expect. Order is kept, so entry 0 of the service list is
                        // entry 0 here.
                        for (ErpOverallResultsParcelable parcelable : list) {
                            leaderboardList.add(parcelable.getErpOverallResults());
                        }
                    } catch (RemoteException ee) {
                        Log.d(TAG, "Remote call exception during getErpOverallResults: " + ee.toString());
                    }

                    if (leaderboardList != null) {
                        mErpLeaderboardHandler.onLeaderboardUpdate(leaderboardList);
                    }
                }
            }

            // The guard stops a second connection callback from registering the same receivers
            // again while they are still registered.
            if (!receiversRegistered) {
                registerLocalReceivers();
            }

            if (onErpServiceConnectedReaction != null) {
                // The reaction is cleared right after it runs, so it fires at most once per
                // setOnServiceConnectedSingleTimeReaction call, even if the service reconnects.
                onErpServiceConnectedReaction.onErpServiceConnected();
                onErpServiceConnectedReaction = null;
            }
        }

        // Only the service reference is reset. The binding, receivers and handlers stay in
        // place.
        public void onServiceDisconnected(ComponentName className) {
            mIErpService = null;
        }
    };

    private BroadcastReceiver leaderboardReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if(mErpLeaderboardHandler != null) {
                // The whole list is passed through unfiltered, unlike the per-car telemetry and
                // line crossing receivers.
                List<ErpOverallResults> leaderboardList = (List<ErpOverallResults>)intent.getSerializableExtra(LEADERBOARD);
                mErpLeaderboardHandler.onLeaderboardUpdate(leaderboardList);
            }
        }
    };

    private BroadcastReceiver clearDataReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // No payload is read; the broadcast itself is the signal.
            if(erpClearDataHandler != null) {
                erpClearDataHandler.onClearErpData();
            }
        }
    };

    private BroadcastReceiver networkErrorReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if(erpNetworkErrorHandler != null) {
                erpNetworkErrorHandler.onNetworkError();
            }
        }
    };


    private BroadcastReceiver trackInformationReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            ErpTrackInformation trackInformationMessages = (ErpTrackInformation) intent.getSerializableExtra(TRACK_INFORMATION_MESSAGE);
            if (mTrackInformationHandler != null) {
                mTrackInformationHandler.onTrackInformationUpdate(trackInformationMessages);
            }
        }
    };

    private BroadcastReceiver realTelemetryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Unlike the line crossing receiver, this loop does not stop at the first match. Every
            // entry whose carNumber equals the subscribed number is delivered, so two matching
            // entries in one broadcast mean two callbacks.
            List<ErpTelemetry> telemetryList = (ArrayList<ErpTelemetry>) intent.getSerializableExtra(REAL_TELEMETRY);
            // mSubscribedTelemetryCarNumber is shared with the plain telemetry stream, so
            // whichever subscribe call ran last decides the car for both.
            if (mSubscribedTelemetryCarNumber != null && mRealErpTelemetryUpdateHandler != null) {
                for (ErpTelemetry telemetry : telemetryList) {
                    if (telemetry.carNumber.equals(mSubscribedTelemetryCarNumber)) {
                        mRealErpTelemetryUpdateHandler.onErpTelemetryUpdate(telemetry);
                    }
                }
            }
        }
    };

    private BroadcastReceiver telemetryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            List<ErpTelemetry> telemetryList = (ArrayList<ErpTelemetry>)intent.getSerializableExtra(TELEMETRY);
            // The all-cars handler always gets the full list first; the per-car filtering below
            // then walks the same list.
            if(mErpAllTelemetryUpdateHandler != null) {
                mErpAllTelemetryUpdateHandler.onAllErpTelemetryUpdate(telemetryList);
            }

            if(mSubscribedTelemetryCarNumber != null && mErpTelemetryUpdateHandler != null) {
                for (ErpTelemetry telemetry : telemetryList) {
                    // The comparison calls equals on each entry's carNumber, so entries are
                    // expected to carry a non-null car number. For example, with subscription "12"
                    // and entries "3", "12", "27", only the second is delivered.
                    if(telemetry.carNumber.equals(mSubscribedTelemetryCarNumber)) {
                        mErpTelemetryUpdateHandler.onErpTelemetryUpdate(telemetry);
                    }
                }
            }
        }
    };

    private BroadcastReceiver lineCrossingReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            List<ErpLineCrossingMessage> lineCrossingMessageList = (ArrayList<ErpLineCrossingMessage>)intent.getSerializableExtra(LINECROSSING_MESSAGE);
            if(mErpLineCrossingHandler != null) {
                mErpLineCrossingHandler.onLineCrossingUpdate(lineCrossingMessageList);
            }

            if(mErpLineCrossingCarHandler != null && lineCrossingSubscribedCarNumber != null) {
                // Only the first message for the subscribed car is delivered
                for (ErpLineCrossingMessage message : lineCrossingMessageList) {
                    if(message.carNumber.equals(lineCrossingSubscribedCarNumber)) {
                        mErpLineCrossingCarHandler.onLineCrossingUpdate(message);
                        break;
                    }
                }
            }
        }
    };

    private BroadcastReceiver overallResultsReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The same list feeds two independent subscriptions: one keyed by the service's unique
            // id string and one keyed by an integer driver id. One entry can reach both handlers.
            List<ErpOverallResults> overallResultsListList = (List<ErpOverallResults>) intent.getSerializableExtra(OVERALL_RESULTS);

            if (mErpOverallResultsHandler != null) {
                for (ErpOverallResults overallResults : overallResultsListList) {
                    if(mSubscribedOverallResultsUniqueId != null) {
                        // The key comes from ErpService.getUniqueId for each entry and is compared
                        // with equals against the subscribed string. Several matching entries give
                        // several callbacks.
                        if(ErpService.getUniqueId(overallResults).equals(mSubscribedOverallResultsUniqueId)) {

                            mErpOverallResultsHandler.onErpOverallResultsUpdate(overallResults);
                        }
                    }
                }
            }

            if (mErpOverallResultsHandlerByDriverId != null) {
                if(mSubscribedOverallResultsDriverId != null) {
                    for (ErpOverallResults overallResults : overallResultsListList) {
                        if(mSubscribedOverallResultsDriverId == overallResults.getDriverId()) {
                            mErpOverallResultsHandlerByDriverId.onErpOverallResultsUpdate(overallResults);
                        }
                    }
                }
            }
        }
    };

    /**
     * True between registerLocalReceivers and unregisterLocalReceivers. It stops a second
     * registration on reconnect and makes unregistration a no-op when nothing was registered.
     */
    private boolean receiversRegistered;

    private ErpClearDataHandler erpClearDataHandler;
    private ErpNetworkErrorHandler erpNetworkErrorHandler;
    private ErpHeartbeatHandler mErpHeartbeatHandler;
    private ErpCommentaryHandler mErpCommentaryHandler;
    private ErpLeaderboardHandler mErpLeaderboardHandler;
    private ErpTelemetryUpdateHandler mErpTelemetryUpdateHandler;
    private ErpTelemetryUpdateHandler mRealErpTelemetryUpdateHandler;
    private ErpAllTelemetryUpdateHandler mErpAllTelemetryUpdateHandler;
    private ErpOverallResultsHandler mErpOverallResultsHandler;
    private ErpOverallResultsHandler mErpOverallResultsHandlerByDriverId;
    private ErpLineCrossingHandler mErpLineCrossingHandler;
    private ErpLineCrossingCarHandler mErpLineCrossingCarHandler;
    private ErpTrackInformationHandler mTrackInformationHandler;
    /**
     * One car number shared by the plain and real telemetry subscriptions; setting either one
     * replaces it for both.
     */
    private String mSubscribedTelemetryCarNumber;
    private String mSubscribedOverallResultsUniqueId;
    private Integer mSubscribedOverallResultsDriverId;
    private String lineCrossingSubscribedCarNumber;
    private OnErpServiceConnected onErpServiceConnectedReaction;

    /**
     * Holds the application context weakly. If it has been collected, binding, broadcasting and
     * receiver changes are silently skipped.
     */
    private WeakReference<Context> mContext;

    /**
     * Returns the last element of the heartbeats array, or null when it is empty. For example,
     * with three heartbeats it returns index 2. The message and its array must be non-null, or the
     * length check throws.
     */
    public static ErpHeartBeat getLatestHeartbeat(ErpMessage message) {
        if(message.heartbeats.length == 0) {
            return null;
        }
        return message.heartbeats[message.heartbeats.length - 1];
    }

    /**
     * Same rule as getLatestHeartbeat: the last entry counts as the newest, and an empty array
     * gives null.
     */
    public static ErpTrackInformation getLatestTrackInformation(ErpMessage message) {
        if (message.trackInformation.length == 0) {
            return null;
        }
        return message.trackInformation[message.trackInformation.length - 1];
    }

    /**
     * Picks the last element of message.messages, or null when there are none.
     */
    public static ErpMessages getLatestMessage(ErpMessage message) {
        if (message.messages.length == 0) {
            return null;
        }
        return message.messages[message.messages.length - 1];
    }

    /**
     * The application context is stored instead of the caller's, so the binding and receivers are
     * not tied to an activity's lifetime.
     */
    public ErpManager(Context context) {
        mContext = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Only binds. Receivers are registered later, in onServiceConnected, once the service is up.
     */
    public void startListening() {
        bindToService();
    }

    /**
     * Receivers are removed before unbinding, so no handler is called during teardown. This also
     * clears all handlers, so subscriptions must be set again before the next startListening.
     */
    public void stopListening() {
        unregisterLocalReceivers();
        unbindFromService();
    }

    /**
     * Does nothing when not connected. A RemoteException is logged and swallowed, so callers get
     * no failure signal.
     */
    public void reconnectToTurbine() {
        if (mIErpService == null) {
            return;
        }

        try {
            mIErpService.reconnectToTurbine();
        } catch (RemoteException ee) {
            Log.d(TAG, "Remote call exception during reconnectToTurbine: " + ee.toString());
        }
    }


    /**
     * This is true only between onServiceConnected and onServiceDisconnected or unbinding.
     */
    public boolean isReady() {
        return mIErpService != null;
    }

    /**
     * Never returns null. It returns an empty list when there is no service connection or when the
     * remote call throws, and a converted copy otherwise.
     */
    public List<ErpOverallResults> getLeaderboard() {
        List<ErpOverallResults> leaderboardList = new ArrayList<>();
        if (mIErpService == null) {
            return leaderboardList;
        }
        try {
            List<ErpOverallResultsParcelable> list = mIErpService.getLeaderboard();
            leaderboardList = new ArrayList<>();
            for (ErpOverallResultsParcelable parcelable : list) {
                leaderboardList.add(parcelable.getErpOverallResults());
            }
        } catch (RemoteException ee) {
            Log.d(TAG, "Remote call exception during getLeaderboard: " + ee.toString());
        }
        return leaderboardList;
    }

    /**
     * Replaces any earlier handler. Receivers are registered only at connection time based on
     * which handlers are set, so a stream subscribed after that point is not registered until the
     * next connection.
     */
    public void subscribeToTrackInformation(ErpTrackInformationHandler handler) {
        mTrackInformationHandler = handler;
    }

    public void subscribeToHeartbeat(ErpHeartbeatHandler handler) {
        mErpHeartbeatHandler = handler;
    }

    public void subscribeToLeaderboard(ErpLeaderboardHandler handler) {
        mErpLeaderboardHandler = handler;
    }

    public void subscribeToCommentaryMessage(ErpCommentaryHandler handler) {
        mErpCommentaryHandler = handler;
    }

    /**
     * Sets both the handler and the shared car number; passing a different car here also redirects
     * the real telemetry subscription.
     */
    public void subscribeToErpTelemetryByCarNumber(ErpTelemetryUpdateHandler handler, String carNumber) {
        mErpTelemetryUpdateHandler = handler;
        mSubscribedTelemetryCarNumber = carNumber;
    }

    public void subscribeToRealErpTelemetryByCarNumber(ErpTelemetryUpdateHandler handler, String carNumber) {
        mRealErpTelemetryUpdateHandler = handler;
        mSubscribedTelemetryCarNumber = carNumber;
    }

    public void subscribeToErpOverallResultsByUniqueId(ErpOverallResultsHandler handler,
                                                       String uniqueDriverId) {
        mErpOverallResultsHandler = handler;
        mSubscribedOverallResultsUniqueId = uniqueDriverId;
    }

    /**
     * The int is boxed into the Integer field; a non-null value is what enables the driver id
     * filter in overallResultsReceiver.
     */
    public void subscribeToErpOverallResultsByDriverId(ErpOverallResultsHandler handler,
                                                        int driverId) {
        mErpOverallResultsHandlerByDriverId = handler;
        mSubscribedOverallResultsDriverId = driverId;
    }

    public void subscribeToAllTelemetry(ErpAllTelemetryUpdateHandler handler) {
        mErpAllTelemetryUpdateHandler = handler;
    }

    public void subscribeToLineCrossing(ErpLineCrossingHandler handler) {
        mErpLineCrossingHandler = handler;
    }

    /**
     * A per-car subscription alongside the list-wide one. Either handler alone is enough to
     * register the line crossing receiver.
     */
    public void subscribeToLineCrossingCar(ErpLineCrossingCarHandler handler, String carNumber) {
        lineCrossingSubscribedCarNumber = carNumber;
        mErpLineCrossingCarHandler = handler;
    }

    public void subscribeToClearData(ErpClearDataHandler handler) {
        erpClearDataHandler = handler;
    }

    public void subscribeToNetworkError(ErpNetworkErrorHandler handler) {
        erpNetworkErrorHandler = handler;
    }

    /**
     * Like reconnectToTurbine, this is skipped when not connected, and remote failures are only
     * logged.
     */
    public void stopSynchronization() {
        if (mIErpService == null) {
            return;
        }

        try {
            mIErpService.stopSynchronization();
        } catch (RemoteException ee) {
            Log.d(TAG, "Remote call exception during stopSynchronization: " + ee.toString());
        }
    }

    /**
     * Every exception inside is swallowed, so a failed bind leaves serviceBound false and no
     * connection callback arrives.
     */
    private void bindToService() {
        try {
            if (serviceBound) {
                return;
            }

            Context context = mContext.get();

            if (context != null) {
                Intent intent = new Intent(context, ErpService.class);
                // The service is started explicitly when not running, not just bound. A started
                // service keeps running after its last client unbinds, until it is stopped.
                if (ContextKt.isServiceRunning(context, ErpService.class.getName())) {
                    Log.d(TAG, "ERP service is already running, binding to it");
                } else {
                    Log.d(TAG, "ERP service is not running, starting it");
                    context.startService(intent);
                }
                // BIND_AUTO_CREATE would create the service anyway; the result decides
                // serviceBound, so a false return lets a later startListening try again.
                serviceBound = context.bindService(intent, mErpServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception ignored) {}
    }

    /**
     * The early return inside the try leaves the whole method, so the -1 count is sent only when a
     * binding existed. It is sent on both the normal path and the IllegalArgumentException path.
     */
    private void unbindFromService() {
        try {
            if (!serviceBound) {
                return;
            }
            Context context = mContext.get();
            if (context != null) {
                context.unbindService(mErpServiceConnection);
            }
            // Cleared here as well because onServiceDisconnected is not called for a
            // client-initiated unbind, and isReady must turn false.
            mIErpService = null;
            serviceBound = false;
        } catch (IllegalArgumentException ee) {
            Log.w(TAG, "Error unbinding ERP service", ee);
        }

        unregisterErpSubscriber();
    }

    /**
     * A receiver is registered only if its handler is set at this moment. Streams with two
     * handlers register when either one is set. receiversRegistered becomes true even if the
     * context is gone and nothing was registered.
     */
    private void registerLocalReceivers() {
        Context context = mContext.get();

        if (context != null && mTrackInformationHandler != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(trackInformationReceiver, new IntentFilter(TRACK_INFORMATION_MESSAGE));
        }

        if (context != null && mErpHeartbeatHandler != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(heartbeatReceiver, new IntentFilter(HEARTBEAT));
        }

        if (context != null && mErpCommentaryHandler != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(commentaryReceiver, new IntentFilter(COMMENTARY_MESSAGE));
        }

        if (context != null && mErpLeaderboardHandler != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(leaderboardReceiver, new IntentFilter(LEADERBOARD));
        }

        // One receiver serves both overall results subscriptions, so it is registered once if
        // either handler exists.
        if (context != null && (mErpOverallResultsHandler != null || mErpOverallResultsHandlerByDriverId != null)) {
            LocalBroadcastManager.getInstance(context).registerReceiver(overallResultsReceiver, new IntentFilter(OVERALL_RESULTS));
        }

        if (context != null && (mErpTelemetryUpdateHandler != null || mErpAllTelemetryUpdateHandler != null)) {
            LocalBroadcastManager.getInstance(context).registerReceiver(telemetryReceiver, new IntentFilter(TELEMETRY));
        }

        if (context != null && mRealErpTelemetryUpdateHandler != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(realTelemetryReceiver, new IntentFilter(REAL_TELEMETRY));
        }

        if (context != null && (mErpLineCrossingHandler != null || mErpLineCrossingCarHandler != null)) {
            LocalBroadcastManager.getInstance(context).registerReceiver(lineCrossingReceiver, new IntentFilter(LINECROSSING_MESSAGE));
        }

        if (context != null && (erpClearDataHandler != null)) {
            LocalBroadcastManager.getInstance(context).registerReceiver(clearDataReceiver, new IntentFilter(CLEAR_DATA));
        }

        if (context != null && (erpNetworkErrorHandler != null)) {
            LocalBroadcastManager.getInstance(context).registerReceiver(networkErrorReceiver, new IntentFilter(NETWORK_ERROR));
        }

        // This flag is what onServiceConnected checks before registering again.
        receiversRegistered = true;
    }

    /**
     * The unregister conditions mirror the register ones, which only works while the handler
     * fields still hold their registration-time values. That is why nullifySubscribers runs after
     * these calls and not before.
     */
    private void unregisterLocalReceivers() {
        if (receiversRegistered) {
            Context context = mContext.get();

            if (context != null && (mTrackInformationHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(trackInformationReceiver);
            }

            if (context != null && (mErpHeartbeatHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(heartbeatReceiver);
            }

            if (context != null && (mErpCommentaryHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(commentaryReceiver);
            }

            if (context != null && (mErpLeaderboardHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(leaderboardReceiver);
            }

            if (context != null && (mErpOverallResultsHandler != null || mErpOverallResultsHandlerByDriverId != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(overallResultsReceiver);
            }

            if (context != null && (mErpTelemetryUpdateHandler != null || mErpAllTelemetryUpdateHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(telemetryReceiver);
            }

            if (context != null && (mErpLineCrossingHandler != null || mErpLineCrossingCarHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(lineCrossingReceiver);
            }

            if (context != null && (erpClearDataHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(clearDataReceiver);
            }

            if (context != null && (erpNetworkErrorHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(networkErrorReceiver);
            }

            if (context != null && (mRealErpTelemetryUpdateHandler != null)) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(realTelemetryReceiver);
            }
        }
        // Runs even when nothing was registered, so stopListening always clears handlers.
        nullifySubscribers();
        receiversRegistered = false;
    }

    /**
     * Resets the handlers and two of the filter keys. After this, every receiver callback finds a
     * null handler and does nothing.
     */
    private void nullifySubscribers() {
        mErpHeartbeatHandler = null;
        mErpCommentaryHandler = null;
        mErpLeaderboardHandler = null;
        mErpOverallResultsHandler = null;
        mErpOverallResultsHandlerByDriverId = null;
        mRealErpTelemetryUpdateHandler = null;
        mErpTelemetryUpdateHandler = null;
        mErpAllTelemetryUpdateHandler = null;
        mErpLineCrossingHandler = null;
        mSubscribedTelemetryCarNumber = null;
        mSubscribedOverallResultsUniqueId = null;
        mTrackInformationHandler = null;
        mErpLineCrossingCarHandler = null;
        erpClearDataHandler = null;
        erpNetworkErrorHandler = null;
    }

    /**
     * Called from onServiceConnected and paired with unregisterErpSubscriber in unbindFromService,
     * so the receiver of the count sees +1 and -1 deltas.
     */
    private void registerErpSubscriber() {
        updateSubscribersCount(1);
    }

    private void unregisterErpSubscriber() {
        updateSubscribersCount(-1);
    }

    /**
     * Uses Context.sendBroadcast, not LocalBroadcastManager, so the count change reaches receivers
     * registered with the system for this action. The delta is stored as an int extra under the
     * same key as the action.
     */
    private void updateSubscribersCount(int delta) {
        Context context = mContext.get();
        if (context != null) {
            Intent intent = new Intent(SUBSCRIBERS_COUNT_CHANGED);
            intent.putExtra(SUBSCRIBERS_COUNT_CHANGED, delta);
            context.sendBroadcast(intent);
        }
    }

    /**
     * The reaction runs once, on the next onServiceConnected, after the cached data replay and
     * receiver registration, and is then cleared. A later call replaces a reaction that has not
     * run yet.
     */
    public void setOnServiceConnectedSingleTimeReaction(OnErpServiceConnected reaction) {
        this.onErpServiceConnectedReaction = reaction;
    }

    /**
     * Lets the manager be used in try-with-resources. Closing equals stopListening, so it removes
     * receivers, clears handlers and unbinds.
     */
    @Override
    public void close() {
        stopListening();
    }

    /**
     * Runs the same teardown when the object is garbage collected; super.finalize always runs,
     * even if close throws.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * One-shot callback for code that must wait until the service proxy is available, so that
     * isReady is true and getLeaderboard returns live data.
     */
    public interface OnErpServiceConnected {
        void onErpServiceConnected();
    }

}
