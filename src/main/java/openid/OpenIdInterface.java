/*
 * Binder interface for a remote identifier service. OpenIdStub.asInterface turns an IBinder into
 * an OpenIdInterface, and OpenIdProxy packs queryId into a binder transaction. Each call blocks
 * until the reply arrives, and a remote failure reaches the caller without a checked declaration.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface {

   public abstract class OpenIdStub extends Binder implements OpenIdInterface {
      public static OpenIdInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            // A binder from the same process returns its local implementation for this descriptor.
            // Otherwise the binder is remote and gets wrapped in a proxy.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (iInterface != null && iInterface instanceof OpenIdInterface)?(OpenIdInterface)iInterface:new OpenIdInterface.OpenIdStub.OpenIdProxy(binder);
         }
      }

      public static class OpenIdProxy implements OpenIdInterface {
         public IBinder remote;

         public OpenIdProxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public String queryId(String first, String second, String third) {
            try {
               Parcel data = Parcel.obtain();
               Parcel reply = Parcel.obtain();

               String result;
               try {
                  // Parcels are read back in sequence, so the interface token and the three
                  // strings must keep this order.
                  data.writeInterfaceToken("com.heytap.openid.IOpenID");
                  data.writeString(first);
                  data.writeString(second);
                  data.writeString(third);
                  // Flag 0 makes the call block until the reply arrives. readException then
                  // rethrows any exception the service reported.
                  this.remote.transact(1, data, reply, 0);
                  reply.readException();
                  result = reply.readString();
               } finally {
                  // Both parcels are recycled even when the transaction throws.
                  reply.recycle();
                  data.recycle();
               }

               return result;
            } catch (Throwable throwable) {
               throw rethrow(throwable);
            }
         }

         // Rethrows checked exceptions (such as RemoteException) without declaring them
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable propagates unchanged.
            // Declaring a RuntimeException return lets callers write throw rethrow(...), which the
            // compiler sees as ending the method.
            throw (T) thrown;
         }
      }
   }
}
