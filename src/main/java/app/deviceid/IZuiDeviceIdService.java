/*
 * Client proxy for a binder interface whose single getDeviceId call returns a string and takes no
 * arguments. Proxy2 writes the DESCRIPTOR token, transacts with code 1, reads the exception header
 * and then the string, and recycles both parcels in finally.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZuiDeviceIdService extends IInterface {

    String getDeviceId() throws RemoteException;

    public abstract static
    class Stub extends Binder implements IZuiDeviceIdService {
        /**
         * Must equal the service's interface descriptor, or the service refuses the call.
         */
        private static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

        public static final int FALLBACK_CODE;

        static final int TRANSACTION_getDeviceId;

        static {
            FALLBACK_CODE = 0;
            TRANSACTION_getDeviceId = 1;
        }


        public static class Proxy2 implements IZuiDeviceIdService{
            // === binder
            public IBinder remote;

            public Proxy2(IBinder b) {
                this.remote = b;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this synchronous: the calling thread blocks until the service
                    // replies.
                    remote.transact(TRANSACTION_getDeviceId, parcel1, parcel2, 0);
                    parcel2.readException();
                    // Null if the service wrote a null string.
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
