/*
 * Client proxy for a binder interface with two calls: isSupported returns a boolean and getOaid
 * returns a string. Each call obtains two parcels, writes the DESCRIPTOR token and transacts with
 * its own code (getOaid uses 1, isSupport uses 2). It then reads the exception header and its one
 * result, and recycles both parcels in finally. The calls share no state except the remote binder,
 * so they can be made in any order.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenDeviceIdentifier extends IInterface{

    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements IOpenDeviceIdentifier {
        /**
         * Interface token written first in both calls, and checked by the service before it reads
         * anything else.
         */
        private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

        public static final int FALLBACK_CODE;

        static final int TRANSACTION_getOaid;

        static final int TRANSACTION_isSupport;

        static {
            FALLBACK_CODE = 0;
            TRANSACTION_getOaid = 1;
            TRANSACTION_isSupport = 2;
        }


        public static class Proxy2 implements IOpenDeviceIdentifier{
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                boolean bool;
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a synchronous call, so transact blocks until the service
                    // replies.
                    remote.transact(Stub.TRANSACTION_isSupport, parcel1, parcel2, 0);
                    parcel2.readException();
                    // Binder sends booleans as an int and any nonzero value counts as true: 1
                    // gives true and 0 gives false.
                    if (parcel2.readInt() != 0)
                        bool = true;
                    else
                        bool = false;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
                return bool;
            }

            @Override
            public String getOaid() throws RemoteException {
                String str;
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getOaid, parcel1, parcel2, 0);
                    parcel2.readException();
                    // Null when the service wrote a null string.
                    str = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
                return str;
            }
        }
    }
}
