/*
 * Binder interface whose Stub receives calls from another process and turns each transaction code
 * into a call to basicTypes or handleResult. A subclass implements the two methods, while Stub
 * registers itself under DESCRIPTOR and unpacks the arguments from the Parcel in the order the
 * sender wrote them.
 */
package app.honor;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the device's advertising-id service hands back its results.
 */
public interface IOaidCallback extends IInterface {

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    void handleResult(int retCode, Bundle retInfo) throws RemoteException;

    abstract class Stub extends Binder implements IOaidCallback {
        /**
         * Must equal the token the sender writes, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "app.honor.IOaidCallback";
        static final int TRANSACTION_basicTypes = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * Codes follow declaration order starting from FIRST_CALL_TRANSACTION, so the sender must
         * number the methods the same way.
         */
        static final int TRANSACTION_handleResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Lets queryLocalInterface return this object to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_basicTypes:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the sender's order; the boolean travels as an int, and any non-zero
                    // value means true.
                    basicTypes(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    // reply is null for one-way calls, so nothing is written back then.
                    if (reply != null) {
                        reply.writeNoException();
                    }
                    return true;
                case TRANSACTION_handleResult:
                    data.enforceInterface(DESCRIPTOR);
                    int retCode = data.readInt();
                    // An int flag comes before the Bundle: 0 means null and no Bundle follows; any
                    // other value means the Bundle is read next.
                    Bundle retInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    handleResult(retCode, retInfo);
                    if (reply != null) {
                        reply.writeNoException();
                    }
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
