/*
 * Binder client for a remote service that returns a device identifier and a limited flag. For each
 * call, Stub.Proxy writes the interface token into a fresh Parcel, transacts a fixed code,
 * rethrows any remote exception read from the reply, then reads the result. Both parcels are
 * recycled in finally, so they go back to the pool even when transact or readException throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isLimited() throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdService {
        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                String result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // AIDL-style services check this token against their descriptor before
                    // handling the call, so it must match the remote side exactly.
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects the identifier call; flags 0 make transact block until the
                    // reply arrives.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public final boolean isLimited() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects the flag call; the flag comes back as an int.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true, for example 1 or -1, since booleans travel
                    // through a Parcel as ints.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
