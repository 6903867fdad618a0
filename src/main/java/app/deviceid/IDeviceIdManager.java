/*
 * Client proxy for a binder interface whose getDeviceId takes the caller's package name. Proxy2
 * writes the descriptor token and then the string argument, sends transaction code 2, and reads
 * the exception header and a single string from the reply. Parcels are obtained for each call and
 * recycled in finally. The result is held in a local so it can be returned after that cleanup.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdManager extends IInterface {

    String getDeviceId(String packageName) throws RemoteException;

    public abstract static
            class Stub extends Binder implements IDeviceIdManager {
        /**
         * Sent as the interface token on each call, so the remote side can refuse parcels meant
         * for another interface.
         */
        private static final String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";

        public static final int FALLBACK_CODE;

        static final int TRANSACTION_getDeviceId;


        static {
            FALLBACK_CODE = 0;
            TRANSACTION_getDeviceId = 2;
        }


        public static class Proxy2 implements IDeviceIdManager{
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public String getDeviceId(String param1String) throws RemoteException {
                String str;
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Arguments follow the token in declared order and the remote side reads them
                    // back in that order, so reordering writes would shift every field; a null
                    // package name is written as a null string.
                    parcel1.writeString(param1String);
                    if (!remote.transact(Stub.TRANSACTION_getDeviceId, parcel1, parcel2, 0)) {
                        int fallback = Stub.FALLBACK_CODE;
                    }
                    parcel2.readException();
                    // readString returns null when the service wrote a null string.
                    str = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
                return str;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
