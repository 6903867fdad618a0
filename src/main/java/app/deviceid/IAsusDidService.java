/*
 * Declares a binder interface with one getDeviceId call and a client-side Proxy2 that sends it to
 * a remote IBinder. Proxy2 writes the DESCRIPTOR interface token, sends transaction code 3,
 * rethrows any exception the remote side wrote into the reply, then reads one string back. Both
 * parcels are recycled in finally, so they go back to the pool even when the call throws.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAsusDidService extends IInterface {

    String getDeviceId()
            throws RemoteException;

    public abstract static class Stub extends Binder implements IAsusDidService {
        /**
         * Written as the interface token on every outgoing call; the remote service checks it
         * against its own descriptor, so it must match the service's interface name exactly.
         */
        private static final String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";
        public static final int FALLBACK_CODE;
        static final int TRANSACTION_getDeviceId;

        static {
            FALLBACK_CODE = 0;
            // Transaction code sent by Proxy2; the service dispatches on this number, so it must
            // agree with the remote side's numbering.
            TRANSACTION_getDeviceId = 3;
        }

        /**
         * Wraps a remote IBinder and holds no other state, so one instance can serve repeated
         * calls.
         */
        public static class Proxy2 implements IAsusDidService {
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public String getDeviceId()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDeviceId, data, reply, 0);
                    // Must run before readString: it consumes the exception header at the front of
                    // the reply, and it throws if the service reported an error.
                    reply.readException();
                    String id = reply.readString();
                    return id;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
