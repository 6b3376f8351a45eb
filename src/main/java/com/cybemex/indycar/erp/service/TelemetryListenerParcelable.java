/*
 * Binder IPC contract for pushing one car's telemetry to a listener in another process. A client
 * wraps a binder with asInterface and calls updateCarTelemetry; across processes the Proxy writes
 * the descriptor, a presence marker and the Parcelable, then blocks in transact. The receiving
 * Stub's onTransact checks the descriptor, rebuilds the object through its CREATOR and calls the
 * implementation, then writes a no-exception reply.
 */
package com.cybemex.indycar.erp.service;

/**
 * Binder callback that receives corrected telemetry of one car per call (transaction code 1).
 */
public interface TelemetryListenerParcelable extends android.os.IInterface
{

  /**
   * Server-side base class: onTransact unpacks the call and runs updateCarTelemetry on this
   * object.
   */
  public static abstract class Stub extends android.os.Binder implements com.cybemex.indycar.erp.service.TelemetryListenerParcelable
  {

    /**
     * Written first in every call and checked by enforceInterface, so both sides must use the same
     * string or the call fails with a SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.cybemex.indycar.erp.service.TelemetryListenerParcelable";

    /**
     * Equals IBinder.FIRST_CALL_TRANSACTION; the Proxy and onTransact must agree on it.
     */
    static final int TRANSACTION_updateCarTelemetry = 1;

    /**
     * Client-side marshaller: packs the telemetry into a Parcel and sends it over mRemote.
     */
    private static class Proxy
      implements com.cybemex.indycar.erp.service.TelemetryListenerParcelable
    {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }

      public void updateCarTelemetry(com.cybemex.indycar.erp.service.model.ErpTelemetryParcelable telemetry)
        throws android.os.RemoteException
      {
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // readException throws.
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Presence marker first: 1 and the object, or 0 for null.
          if(telemetry != null)
          {
            data.writeInt(1);
            telemetry.writeToParcel(data, 0);
          } else
          {
            data.writeInt(0);
          }
          // Flag 0 makes the call synchronous: this thread waits until the remote
          // updateCarTelemetry returns.
          mRemote.transact(TRANSACTION_updateCarTelemetry, data, reply, 0);
          // Rethrows here an exception that the remote side wrote into the reply.
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }

    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
      // finds it and asInterface skips the Proxy.
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder returns null, a binder of this process its local object, any other binder a
     * Proxy.
     */
    public static com.cybemex.indycar.erp.service.TelemetryListenerParcelable asInterface(android.os.IBinder binder)
    {
      if(binder == null)
        return null;
      android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      if(localInterface != null && (localInterface instanceof com.cybemex.indycar.erp.service.TelemetryListenerParcelable))
        return (com.cybemex.indycar.erp.service.TelemetryListenerParcelable)localInterface;
      else
        return new Proxy(binder);
    }

    public android.os.IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws android.os.RemoteException
    {
      if(code == INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      if(code == TRANSACTION_updateCarTelemetry)
      {
        data.enforceInterface(DESCRIPTOR);
        com.cybemex.indycar.erp.service.model.ErpTelemetryParcelable telemetry = null;
        // Mirrors the Proxy's marker: 0 leaves telemetry null, so implementations must accept
        // null.
        if(data.readInt() != 0)
          telemetry = com.cybemex.indycar.erp.service.model.ErpTelemetryParcelable.CREATOR.createFromParcel(data);
        updateCarTelemetry(telemetry);
        reply.writeNoException();
        return true;
      }
      // Codes not handled here go to Binder, which handles its own system transactions and returns
      // false for the rest.
      return super.onTransact(code, data, reply, flags);
    }
  }

  public abstract void updateCarTelemetry(com.cybemex.indycar.erp.service.model.ErpTelemetryParcelable telemetry)
    throws android.os.RemoteException;
}
