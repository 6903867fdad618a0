/*
 * Client proxy for a binder interface with one call, getOpenId, which takes three strings and
 * returns one. Proxy2 writes the DESCRIPTOR token, then packageName, key and security in that
 * order. It sends transaction code 1, reads the exception header and the result string, and
 * recycles both parcels in finally. The result is read inside try, so cleanup happens after it has
 * been taken out of the parcel.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    String getOpenId(String packageName, String key, String security) throws RemoteException;

    public abstract static
    class Stub extends Binder implements IOpenIdService {
        private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

        public static final int FALLBACK_CODE;

        static final int TRANSACTION_getOpenId;

        static {
            FALLBACK_CODE = 0;
            TRANSACTION_getOpenId = 1;
        }


        public static class Proxy2 implements IOpenIdService{
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public String getOpenId(String packageName, String key, String security) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // The service reads the three strings by position, so their order here is part
                    // of the wire contract; a null argument is written as a null string and does
                    // not throw.
                    parcel1.writeString(packageName);
                    parcel1.writeString(key);
                    parcel1.writeString(security);
                    remote.transact(Stub.TRANSACTION_getOpenId, parcel1, parcel2, 0);
                    // Throws if the service recorded an exception, so the result string is read
                    // only after a successful call.
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
