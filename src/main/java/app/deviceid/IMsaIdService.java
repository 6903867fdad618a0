/*
 * Client proxy for a binder interface exposing getMsaId, which takes no arguments and returns one
 * string. Proxy2 writes the DESCRIPTOR token, sends transaction code 1, reads the exception header
 * and then the string. Parcels are recycled in finally, so a RemoteException or a runtime
 * exception from readException still releases them.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMsaIdService extends IInterface {

    String getMsaId()
            throws RemoteException;

    public abstract static class Stub extends Binder implements IMsaIdService {
        private static final String DESCRIPTOR = "com.bun.lib.MsaIdInterface";
        public static final int FALLBACK_CODE;
        static final int TRANSACTION_getMsaId;

        static {
            FALLBACK_CODE = 0;
            // Code 1 is IBinder.FIRST_CALL_TRANSACTION, the first code available for user-defined
            // binder calls.
            TRANSACTION_getMsaId = 1;
        }

        public static class Proxy2 implements IMsaIdService {
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public String getMsaId()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!remote.transact(Stub.TRANSACTION_getMsaId, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    reply.readException();
                    // The value is returned as read, null included, so callers must handle an
                    // absent id.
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
