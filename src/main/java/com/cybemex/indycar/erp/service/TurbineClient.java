/*
 * Maintains a websocket subscription that receives telemetry and forwards payload bytes to a
 * DataListener, reconnecting when the link goes quiet or fails. connectToTurbine opens the socket
 * and starts a periodic watchdog. onConnect sends connection_init; the connection_ack reply sets
 * the watchdog threshold and spawns a thread that builds the start frame and posts it through a
 * main-looper Handler for sending. Text "data" messages carry base64 payloads and binary messages
 * carry length-prefixed gzipped snapshots, and both reach the listener through sendData, which
 * refreshes the shared currentTime timestamp the watchdog reads. Once disconnectRequested is set
 * it is never cleared, and connectToTurbine then throws.
 */
package com.cybemex.indycar.erp.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.codebutler.android_websockets.HybiParser;
import com.codebutler.android_websockets.WebSocketClient;
import com.cybemex.indycar.thirdparties.CrashlyticsHelper;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public class TurbineClient implements WebSocketClient.Listener {

    /**
     * Receives delivered payload bytes, a signal when the link fails or the auth header cannot be
     * built, and a notice after the watchdog reconnects.
     */
    public interface DataListener {
        void onData(byte[] data);
        void onNetworkError();
        void onReconnected();
    }

    private static final String TAG = "ERP";

    private static final String API_URL="https://appsync-api.example/graphql";
    private static final String API_KEY="YOUR_API_KEY";

    private WebSocketClient webSocket;

    /**
     * Volatile because it is set by disconnectFromTurbine and read from socket callback and
     * watchdog threads.
     */
    private volatile boolean disconnectRequested = false;

    private DataListener dataListener;

    private static final String MSG_KEY = "test_key";

    private String mLoopName;
    private String mAuthUser;
    private String mAuthPassword;
    private String mConnectionUrl;

    private static final String TURBINE_DISCONNECT_FRAME = "TURBINE\ndisconnect\n\0\n";
    /**
     * Upper bound of 30 KiB (30720 bytes) on the type-name length prefix of a binary frame,
     * checked before any allocation.
     */
    private static final int TURBINE_MESSAGE_TYPE_MAX_SIZE = 30 * 1024;
    /**
     * Time of the last connect attempt, keep-alive or received data; the watchdog measures
     * staleness against it.
     */
    private long currentTime;

    private Context context;
    /**
     * Static, so a connection_ack value overwrites it for every instance. Later changes alter the
     * staleness threshold but not the rate of a check already scheduled.
     */
    private static int CONNECTION_CHECK_PERIOD = 300000;
    ScheduledFuture<?> keepAliveScheduledFuture;
    ScheduledExecutorService scheduledExecutor;

    private boolean isConnected = false;

    /**
     * Minimum gap in milliseconds between deliveries to the listener.
     */
    private static final long THROTTLE_INTERVAL = 200;
    private long lastDataSentTime = 0;


    public TurbineClient(DataListener dataListener, Context context) {
        this.context = context;
        this.dataListener = dataListener;
        // The single-threaded executor runs watchdog checks one at a time; it is shut down on
        // disconnect and never recreated.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    public void connectToTurbine(String connectUrl, String loopName, String username, String password) {
        if (disconnectRequested) {
            throw new IllegalStateException("TurbineClient is in disconnected state");
        }
        if (connectUrl == null || loopName == null || username == null || password == null) {
            throw new IllegalArgumentException("Connection parameters can't be null");
        }
        Log.d(TAG, "Connecting to websocket. Url=" + connectUrl + ", loop=" + loopName);

        // Kept so reconnect can repeat the same connection.
        this.mConnectionUrl = connectUrl;
        this.mLoopName = loopName;
        this.mAuthUser = username;
        this.mAuthPassword = password;
        try {
            webSocket = new WebSocketClient(URI.create(connectUrl), this, null);
            webSocket.connect();
        } catch (Exception e) {
            Log.d(TAG, "Error connecting to websocket. ", e);
        }
        currentTime = System.currentTimeMillis();
        // reconnect calls this method again, so the null check keeps one repeating check per
        // instance instead of stacking schedules.
        if (keepAliveScheduledFuture == null ) {
            keepAliveScheduledFuture = scheduledExecutor.scheduleAtFixedRate(checkConnectionRunnable, CONNECTION_CHECK_PERIOD, CONNECTION_CHECK_PERIOD, TimeUnit.MILLISECONDS);
        }
    }

    public void disconnectFromTurbine() {
        Log.d(TAG, "Disconnecting from websocket.");
        disconnectRequested = true;
        if (keepAliveScheduledFuture != null){
            keepAliveScheduledFuture.cancel(true);
        }
        scheduledExecutor.shutdown();
        if (webSocket != null) {
            try {
                // The disconnect frame is sent only while the link is up; the socket is closed
                // either way.
                if (webSocket.isConnected()) {
                    webSocket.send(TURBINE_DISCONNECT_FRAME);
                }
                webSocket.disconnect();
                webSocket = null;
            } catch (Exception e) {
                Log.d(TAG, "Error disconnecting from websocket. ", e);
            }
        }
    }

    Runnable checkConnectionRunnable = new Runnable() {
        @Override
        public void run() {
            // With the 300000 ms default, data last seen just after one check is not stale at the
            // next, so a silent link can go almost two periods before reconnecting.
            if(System.currentTimeMillis() - currentTime > CONNECTION_CHECK_PERIOD) {
                    Log.w(TAG, "Reconnecting to Turbine because no data was received in last " + CONNECTION_CHECK_PERIOD + " ms");
                    reconnect();
            }
        }
    };

    /**
     * Serializes tearing down and nulling webSocket between the watchdog and socket error
     * callbacks.
     */
    private Object socketLock = new Object();

    /**
     * The old socket is closed under the lock, but connecting happens outside it; connectToTurbine
     * throws if disconnect was already requested.
     */
    private void reconnect(){
            synchronized (socketLock) {
                if (webSocket != null) {
                    webSocket.disconnect();
                }
                webSocket = null;
            }
            Log.e("Reconnecting", "Reconnecting to Websocket");
            connectToTurbine(mConnectionUrl, mLoopName, mAuthUser, mAuthPassword);
            // The listener is notified once the new connect has been started, not after the server
            // acknowledges it.
            dataListener.onReconnected();
    }

    @Override
    public void onConnect() {
        Log.d(TAG, "Connected to socket");
        if (webSocket != null) {
            // First handshake step; the server's connection_ack reply drives the subscription in
            // onMessage.
            webSocket.send(initializeConnection());
        }
    }

    private String initializeConnection() {
        return "{\"type\": \"connection_init\"}";
    }

    private String prepareSubscribeFrame() {

         String sendTo = mLoopName + "_snapshot";
        String frame = "TURBINE\n";
        frame = frame + "login:" + mAuthUser + "\n" +
                "pass:" + mAuthPassword + "\n" +
                "dest:" + sendTo + "\n\n";
        frame = frame + "\0\n";
        return frame;
    }



    /**
     * Builds the start frame on its own thread and reports a network error instead of sending when
     * no auth header could be built.
     */
    private final Runnable messageSender = () -> {
        String jsonString = subscribeJSON();
        if (jsonString == null) {
            dataListener.onNetworkError();
            return;
        }
        // Hand the subscription frame to the main-thread handler, which sends it
        Message msg = this.handler.obtainMessage();
        Bundle bnd = new Bundle();
        bnd.putString(MSG_KEY, jsonString);
        msg.setData(bnd);
        this.handler.sendMessage(msg);
    };

    @Override
    public void onMessage(String message) {
        try {
            // Dispatches on the "type" field; any parse or field error is printed and the message
            // dropped.
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.getString("type");
            // Keep-alive messages only refresh the watchdog timestamp.
            if (type.equalsIgnoreCase("ka")) {
                currentTime = System.currentTimeMillis();
            } else if (type.equalsIgnoreCase("connection_ack")) {
                isConnected = true;
                JSONObject payloadObj = new JSONObject(jsonObject.getString("payload"));
                String timeOut = payloadObj.getString("connectionTimeoutMs");
                // For example, a connectionTimeoutMs of "60000" makes data older than one minute
                // count as stale.
                CONNECTION_CHECK_PERIOD = Integer.parseInt(timeOut);

                new Thread(messageSender).start();

            } else if (type.equalsIgnoreCase("data")) {

                // The base64 payload sits at payload.data.subscribe.data; decoded bytes are
                // delivered with a null message type.
                JSONObject payloadObj = new JSONObject(jsonObject.getString("payload"));
                JSONObject dataObj = new JSONObject(payloadObj.getString("data"));
                JSONObject subscribeObj = new JSONObject(dataObj.getString("subscribe"));
                String data = subscribeObj.getString("data");

                sendData(null, ByteBuffer.wrap(Base64.getDecoder().decode(data.getBytes("UTF-8"))));

            } else {
                // Any other message type whose payload contains "errors" forces a full reconnect.
                JSONObject payloadObj = new JSONObject(jsonObject.getString("payload"));
                if (payloadObj.has("errors")) {
                    reconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the UI thread and sends the queued frame over the socket.
            try {
                String jsonString = msg.getData().getString(MSG_KEY);
                webSocket.send(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Assembles a start message whose payload carries the query JSON string and an authorization
     * object holding host and API key.
     */
    private String subscribeJSON() {
        String authJson = getAuthHeaderJSON();
        if (authJson == null) {
            return null;
        }
        // A fresh random id is used for each subscription.
        String idStr = "\"id\": \"" + UUID.randomUUID() + "\",";
        return "{" + idStr + "\"payload\": {" + "\"data\":" + getGQLSubscriptionJSON() + ","
                + "\"extensions\": { \"authorization\": " + authJson + "}" + "}" + ", \"type\": \"start\"}";
    }

    private String getGQLSubscriptionJSON() {
        // The subscription name's quotes pass through three levels of escaping: the Java literal,
        // the outer JSON string and the inner query JSON.
        return "\"{\\\"query\\\": \\\"subscription subscribe { subscribe (name: \\\\\\\"telemetry\\\\\\\") { data } }" + "\\\",\\\"variables\\\": {}}\"";
    }
    private String getAuthHeaderJSON() {
        try {

            String API_Key = ErpService.getAppSyncApiKey(ErpService.getApiJSON(context));
            String host = "\"host\": \"" + ErpService.getAppSyncURL(ErpService.getApiJSON(context)).replace("https://", "").replace("/graphql", "") + "\",";
            String key = "\"x-api-key\": " + "\"" + API_Key + "\"";
            return "{" + host + key + "}";
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    // Binary frame: [int typeSize][type][int protoSize][gzipped proto message]
    @Override
    public void onMessage(final byte[] data) {
        try {
            // ByteBuffer reads big-endian by default, so both length prefixes are big-endian ints.
            ByteBuffer bb = ByteBuffer.wrap(data);
            int messageTypeSize = bb.getInt();
            if (messageTypeSize > TURBINE_MESSAGE_TYPE_MAX_SIZE) {
                Log.d(TAG, "TurbineClient.onMessage: messageTypeSize is more than max value(" + TURBINE_MESSAGE_TYPE_MAX_SIZE + "): " + messageTypeSize);
                return;
            }
            // Rejects negative lengths and lengths past the frame end before allocating.
            if (messageTypeSize < 0 || messageTypeSize > bb.remaining()) {
                Log.d(TAG, "TurbineClient.onMessage: messageTypeSize out of range: " + messageTypeSize);
                return;
            }

            byte[] messageTypeBytes = new byte[messageTypeSize];
            bb.get(messageTypeBytes, 0, messageTypeSize);
            String messageType = new String(messageTypeBytes, "UTF-8");

            // Only "Snapshot" frames, matched case-insensitively, are processed; other types are
            // ignored silently.
            if (messageType.equalsIgnoreCase("Snapshot")) {
                int protoMessageSize = bb.getInt();
                if (protoMessageSize < 0 || protoMessageSize > bb.remaining()) {
                    Log.d(TAG, "Message size is wrong: " + " expected: " + protoMessageSize + "  available: " + bb.remaining());
                    return;
                }
                byte[] protoMessageBytes = new byte[protoMessageSize];
                bb.get(protoMessageBytes, 0, protoMessageSize);

                // The whole gzipped body is inflated into one byte array.
                ByteArrayInputStream bis = new ByteArrayInputStream(protoMessageBytes);
                GZIPInputStream gzipStream = null;
                byte[] protoBytesFinal = null;


                try {
                    gzipStream = new GZIPInputStream(bis);
                    protoBytesFinal = org.apache.commons.io.IOUtils.toByteArray(gzipStream);
                } catch (Exception e) {
                    Log.d(TAG, "Error unzipping message.", e);
                } finally {
                    IOUtils.closeQuietly(gzipStream);
                }
                IOUtils.closeQuietly(bis);

                ByteBuffer protoMessage = ByteBuffer.wrap(protoBytesFinal);
                // Two 4-byte prefixes plus both bodies must fill the frame exactly: a type of 8
                // bytes and a body of 100 require 116 bytes, and any trailing bytes drop the
                // frame.
                if (data.length != 8 + messageTypeSize + protoMessageSize) {
                    Log.d(TAG, "Message size is wrong: " + " expected: " + protoMessageSize + "  proto message size: " + protoMessage.limit());
                } else {
                    sendData(messageType, protoMessage);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Error reading binary format of message.", e);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, "Error allocating memory for received message", e);
        }
    }

    /**
     * The local currentTime shadows the field; the field is refreshed even when the delivery is
     * throttled.
     */
    private void sendData(String messageType, ByteBuffer protoMessage) {
        if (!disconnectRequested) {
            long currentTime = System.currentTimeMillis();
            this.currentTime = currentTime;
            // With deliveries at 0, 150 and 220 ms, the one at 150 is dropped (150 < 200) and the
            // one at 220 is passed on.
            if (currentTime - lastDataSentTime >= THROTTLE_INTERVAL) {
                lastDataSentTime = currentTime;
                dataListener.onData(protoMessage.array());
            }
        }
    }

    @Override
    public void onDisconnect(int code, String reason) {
        Log.d(TAG, "Socket disconnected - code: " + code + "   reason:" + reason);
        reconnectOnError();
    }

    @Override
    public void onError(Exception error) {
        Log.d(TAG, "Error with connection to socket. ", error);
        // Oversized-message errors are only reported; the connection stays open.
        if (error instanceof HybiParser.VeryBigMessageError) {
            CrashlyticsHelper.INSTANCE.logHandledException(error);
        } else {
            reconnectOnError();
        }
    }

    /**
     * Does not reconnect itself: it notifies the listener and drops the socket, leaving the
     * watchdog to reconnect once the link counts as stale.
     */
    private void reconnectOnError() {
        if (disconnectRequested) {
            return;
        }
        dataListener.onNetworkError();
        synchronized (socketLock) {
            if (webSocket != null) {
                webSocket.disconnect();
                webSocket = null;
            }
        }
    }
}
