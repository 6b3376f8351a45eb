/*
 * Carries a telemetry and results service's calls across processes over Android Binder. The calls
 * fetch the last heartbeat, the last commentary and the leaderboard, and send commands for
 * reconnecting, timecode synchronization, debug timestamps and telemetry listener registration. A
 * client turns an IBinder into this interface with Stub.asInterface. Proxy writes the interface
 * token and arguments into a Parcel, calls transact with a numeric code, then reads the exception
 * status and the result. Stub.onTransact checks the token, dispatches on the same code to the
 * abstract methods and writes replies in the order Proxy reads them. _Parcel holds the null-marker
 * encoding both sides share, and Default answers every call with nothing.
 */
package com.cybemex.indycar.erp.service;

import java.util.List;

public interface IErpService extends android.os.IInterface
{

  /**
   * Service-side base class: an implementation subclasses it and fills in the abstract methods,
   * and Binder routes incoming calls to onTransact.
   */
  public static abstract class Stub extends android.os.Binder implements com.cybemex.indycar.erp.service.IErpService
  {

    private static class Proxy
      implements com.cybemex.indycar.erp.service.IErpService
    {

      public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return "com.cybemex.indycar.erp.service.IErpService";
      }

      public com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable getLastHeartbeat()
        throws android.os.RemoteException
      {
        // Request and reply parcels come from the platform pool and are recycled in finally, so
        // they are returned even when transact or readException throws.
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable lastHeartbeat;
        try
        {
          // The token must equal the descriptor, because onTransact calls enforceInterface on it
          // before dispatching.
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          // Flags 0 makes the call block until the service has written its reply.
          mRemote.transact(TRANSACTION_getLastHeartbeat, data, reply, 0);
          // Rethrows an exception the service wrote in place of writeNoException; the status comes
          // first in the reply, so it must be read before the payload.
          reply.readException();
          // Reads the 1/0 presence marker written by the stub, giving null when the service
          // returned null.
          lastHeartbeat = (com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable)_Parcel.readTypedObject(reply, com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable.CREATOR);
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return lastHeartbeat;
      }

      public com.cybemex.indycar.erp.service.model.ErpMessagesParcelable getLastCommentary()
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        com.cybemex.indycar.erp.service.model.ErpMessagesParcelable lastCommentary;
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          mRemote.transact(TRANSACTION_getLastCommentary, data, reply, 0);
          reply.readException();
          lastCommentary = (com.cybemex.indycar.erp.service.model.ErpMessagesParcelable)_Parcel.readTypedObject(reply, com.cybemex.indycar.erp.service.model.ErpMessagesParcelable.CREATOR);
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return lastCommentary;
      }

      public java.util.List<com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable> getLeaderboard()
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.util.List<com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable> list;
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          mRemote.transact(TRANSACTION_getLeaderboard, data, reply, 0);
          reply.readException();
          // Reads the count and then each element with its own marker; a count of -1 from
          // _Parcel.writeTypedList for a null list comes back as null.
          list = reply.createTypedArrayList(com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable.CREATOR);
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return list;
      }

      public void reconnectToTurbine()
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          mRemote.transact(TRANSACTION_reconnectToTurbine, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void synchronizeWithMediaTimecode(java.lang.String timeOfDay)
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          // The single argument, read back by the stub's matching case in the same position.
          data.writeString(timeOfDay);
          mRemote.transact(TRANSACTION_synchronizeWithMediaTimecode, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void stopSynchronization()
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          mRemote.transact(TRANSACTION_stopSynchronization, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void enableDebugTimestamps(boolean enabled)
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          // The boolean travels as an int, and the stub treats any non-zero value as true.
          int value;
          if(enabled)
            value = 1;
          else
            value = 0;
          data.writeInt(value);
          mRemote.transact(TRANSACTION_enableDebugTimestamps, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void deregisterAllTelemetryListener()
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          mRemote.transact(TRANSACTION_deregisterAllTelemetryListener, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void registerAllTelemetryListener(com.cybemex.indycar.erp.service.TelemetryListenerParcelable telemetryListener)
        throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.cybemex.indycar.erp.service.IErpService");
          // Sends the listener's binder rather than a copy, so the service can call back into this
          // client through it.
          data.writeStrongInterface(telemetryListener);
          mRemote.transact(TRANSACTION_registerAllTelemetryListener, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Binder for the remote service; every proxied call transacts through it.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
    }


    public android.os.IBinder asBinder()
    {
      // The Stub is itself the Binder object handed out to clients.
      return this;
    }

    /**
     * Runs on a Binder thread in the service process; true tells Binder the code was handled and
     * the reply is complete.
     */
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException
    {
      // Codes 1 to 9 fall in the call range, so every method call is rejected with a
      // SecurityException unless its token matches.
      if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
        data.enforceInterface("com.cybemex.indycar.erp.service.IErpService");
      // INTERFACE_TRANSACTION asks for the descriptor and is answered without a token
      // check.
      if(code == INTERFACE_TRANSACTION)
      {
        reply.writeString("com.cybemex.indycar.erp.service.IErpService");
        return true;
      }
      switch(code)
      {
      case TRANSACTION_getLastHeartbeat:
      {
        // The status is written first and the result after it, mirroring the read order in Proxy.
        com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable lastHeartbeat = getLastHeartbeat();
        reply.writeNoException();
        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value.
        _Parcel.writeTypedObject(reply, lastHeartbeat, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case TRANSACTION_getLastCommentary:
      {
        com.cybemex.indycar.erp.service.model.ErpMessagesParcelable lastCommentary = getLastCommentary();
        reply.writeNoException();
        _Parcel.writeTypedObject(reply, lastCommentary, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case TRANSACTION_getLeaderboard:
      {
        // Raw list: writeTypedList casts each element to Parcelable as it writes.
        java.util.List list = getLeaderboard();
        reply.writeNoException();
        _Parcel.writeTypedList(reply, list, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case TRANSACTION_reconnectToTurbine:
        reconnectToTurbine();
        reply.writeNoException();
        return true;
      case TRANSACTION_synchronizeWithMediaTimecode:
      {
        java.lang.String timeOfDay = data.readString();
        synchronizeWithMediaTimecode(timeOfDay);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_stopSynchronization:
        stopSynchronization();
        reply.writeNoException();
        return true;
      case TRANSACTION_enableDebugTimestamps:
      {
        boolean enabled;
        if(data.readInt() != 0)
          enabled = true;
        else
          enabled = false;
        enableDebugTimestamps(enabled);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_deregisterAllTelemetryListener:
        deregisterAllTelemetryListener();
        reply.writeNoException();
        return true;
      case TRANSACTION_registerAllTelemetryListener:
      {
        // Wraps the caller's binder in the listener interface so the implementation can call back
        // across processes.
        com.cybemex.indycar.erp.service.TelemetryListenerParcelable telemetryListener = com.cybemex.indycar.erp.service.TelemetryListenerParcelable.Stub.asInterface(data.readStrongBinder());
        registerAllTelemetryListener(telemetryListener);
        reply.writeNoException();
        return true;
      }
      default:
        // Codes not listed here go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Proxy and stub match calls only by these numbers, so both sides must agree on them;
     * renumbering one side routes calls to the wrong method.
     */
    static final int TRANSACTION_enableDebugTimestamps = 7;
    static final int TRANSACTION_deregisterAllTelemetryListener = 8;
    static final int TRANSACTION_registerAllTelemetryListener = 9;
    static final int TRANSACTION_stopSynchronization = 6;
    static final int TRANSACTION_synchronizeWithMediaTimecode = 5;
    static final int TRANSACTION_reconnectToTurbine = 4;
    static final int TRANSACTION_getLeaderboard = 3;
    static final int TRANSACTION_getLastCommentary = 2;
    static final int TRANSACTION_getLastHeartbeat = 1;

    /**
     * attachInterface makes queryLocalInterface return this object to callers in the same process.
     */
    public Stub()
    {
      attachInterface(this, "com.cybemex.indycar.erp.service.IErpService");
    }

    /**
     * For a binder of a Stub in this process the object itself is returned and calls are plain
     * Java calls with no parcels; for a remote binder a Proxy is built; a null binder yields null.
     */
    public static com.cybemex.indycar.erp.service.IErpService asInterface(android.os.IBinder binder)
    {
      if(binder == null)
        return null;
      android.os.IInterface localInterface = binder.queryLocalInterface("com.cybemex.indycar.erp.service.IErpService");
      if(localInterface != null && (localInterface instanceof com.cybemex.indycar.erp.service.IErpService))
        return (com.cybemex.indycar.erp.service.IErpService)localInterface;
      else
        return new Proxy(binder);
    }
  }


  /**
   * Encoding helpers whose formats must stay in step with the reads in Proxy.
   */
  static class _Parcel
  {

    /**
     * Writes -1 for a null list, else the count followed by each element with its marker; a list
     * of two objects writes 2, then 1 and the first body, then 1 and the second body.
     */
    private static void writeTypedList(android.os.Parcel parcel, List list, int parcelableFlags)
    {
      if(list == null)
      {
        parcel.writeInt(-1);
      } else
      {
        int size = list.size();
        parcel.writeInt(size);
        for(int index = 0; index < size; index++)
          writeTypedObject(parcel, (android.os.Parcelable)list.get(index), parcelableFlags);

      }
    }

    /**
     * Marker 1 followed by the object's own fields, or just 0 for null, so the reader knows
     * whether a body follows.
     */
    private static void writeTypedObject(android.os.Parcel parcel, android.os.Parcelable parcelable, int parcelableFlags)
    {
      if(parcelable != null)
      {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, parcelableFlags);
      } else
      {
        parcel.writeInt(0);
      }
    }

    /**
     * Reverses writeTypedObject: a non-zero marker means a body follows and the creator rebuilds
     * it.
     */
    private static Object readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator creator)
    {
      if(parcel.readInt() != 0)
        return creator.createFromParcel(parcel);
      else
        return null;
    }
  }


  /**
   * No-op implementation: commands do nothing, getters return null and asBinder returns null.
   */
  public static class Default
    implements com.cybemex.indycar.erp.service.IErpService
  {

    public android.os.IBinder asBinder()
    {
      return null;
    }

    public void deregisterAllTelemetryListener()
      throws android.os.RemoteException
    {
    }

    public void enableDebugTimestamps(boolean enabled)
      throws android.os.RemoteException
    {
    }

    public com.cybemex.indycar.erp.service.model.ErpMessagesParcelable getLastCommentary()
      throws android.os.RemoteException
    {
      return null;
    }

    public com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable getLastHeartbeat()
      throws android.os.RemoteException
    {
      return null;
    }

    public java.util.List<com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable> getLeaderboard()
      throws android.os.RemoteException
    {
      return null;
    }

    public void reconnectToTurbine()
      throws android.os.RemoteException
    {
    }

    public void registerAllTelemetryListener(com.cybemex.indycar.erp.service.TelemetryListenerParcelable telemetryListener)
      throws android.os.RemoteException
    {
    }

    public void stopSynchronization()
      throws android.os.RemoteException
    {
    }

    public void synchronizeWithMediaTimecode(java.lang.String timeOfDay)
      throws android.os.RemoteException
    {
    }
  }


  /**
   * Implemented by the service through Stub and by Proxy as transactions; each may throw
   * RemoteException when the call crosses processes.
   */
  public abstract com.cybemex.indycar.erp.service.model.ErpHeartBeatParcelable getLastHeartbeat()
    throws android.os.RemoteException;

  public abstract com.cybemex.indycar.erp.service.model.ErpMessagesParcelable getLastCommentary()
    throws android.os.RemoteException;

  public abstract java.util.List<com.cybemex.indycar.erp.service.model.ErpOverallResultsParcelable> getLeaderboard()
    throws android.os.RemoteException;

  public abstract void reconnectToTurbine()
    throws android.os.RemoteException;

  public abstract void synchronizeWithMediaTimecode(java.lang.String timeOfDay)
    throws android.os.RemoteException;

  public abstract void stopSynchronization()
    throws android.os.RemoteException;

  public abstract void enableDebugTimestamps(boolean enabled)
    throws android.os.RemoteException;

  public abstract void deregisterAllTelemetryListener()
    throws android.os.RemoteException;

  public abstract void registerAllTelemetryListener(com.cybemex.indycar.erp.service.TelemetryListenerParcelable telemetryListener)
    throws android.os.RemoteException;

  /**
   * Same string as the token literals used above; changing any one of them without the others
   * makes enforceInterface reject calls.
   */
  public static final java.lang.String DESCRIPTOR = "com.cybemex.indycar.erp.service.IErpService";
}
