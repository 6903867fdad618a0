/*
 * Client proxy for a binder interface that delivers its result through a callback instead of a
 * return value. registerCallback and unregisterCallback each write the DESCRIPTOR token and then
 * the callback's binder. Register sends transaction 3 and unregister sends transaction 2. Each
 * reads only the exception header, because neither call returns data. The callback binder is the
 * object the remote process receives and can call into.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAIDService extends IInterface {

    void registerCallback(IOAIDCallback callback) throws RemoteException;

    void unregisterCallback(IOAIDCallback callback) throws RemoteException;

    public abstract static class Stub extends Binder implements IOAIDService {
        private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";
        public static final int FALLBACK_CODE;
        static final int TRANSACTION_registerCallback;
        static final int TRANSACTION_unregisterCallback;

        static {
            FALLBACK_CODE = 0;
            // Unregister takes code 2 and register takes code 3, so the numbers follow the
            // service's dispatch table, not the order of declaration here.
            TRANSACTION_unregisterCallback = 2;
            TRANSACTION_registerCallback = 3;
        }

        public static class Proxy2 implements IOAIDService {

            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public void registerCallback(IOAIDCallback callback) throws RemoteException {

                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is cast to IOAIDCallback.Stub, which is a Binder, so
                    // writeStrongBinder can pass a local binder object that the remote process can
                    // call. Callers must pass a Stub subclass, because any other implementation
                    // throws ClassCastException here. A null callback writes a null binder.
                    data.writeStrongBinder(callback != null ? ((IOAIDCallback.Stub) callback) : null);
                    if (!this.remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    // Only the exception header is read, because these void calls carry no reply
                    // payload.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void unregisterCallback(IOAIDCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Marshals the same way as registerCallback, with the same requirement that
                    // the callback be a Stub subclass.
                    data.writeStrongBinder(callback != null ? ((IOAIDCallback.Stub) callback) : null);
                    if (!this.remote.transact(Stub.TRANSACTION_unregisterCallback, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
