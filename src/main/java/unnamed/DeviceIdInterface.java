/*
 * Defines a Binder IPC contract for querying a device-ID service: primary and secondary ids, a
 * support check, and variants of each that take a string argument. Stub is the service side,
 * turning each transaction code into a local call and writing the reply. Proxy2 is the client
 * side, packing each call into a Parcel and reading the reply back. Both sides rely on the same
 * descriptor string and transaction numbers, so changing one without the other breaks the
 * exchange.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getPrimaryId() throws RemoteException;

    String getPrimaryIdFor(String str) throws RemoteException;

    String getSecondaryId() throws RemoteException;

    String getSecondaryIdFor(String str) throws RemoteException;

    boolean isIdSupported() throws RemoteException;

    boolean isIdSupportedFor(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements DeviceIdInterface {
        /**
         * Sent as the interface token in every request and checked by enforceInterface on receipt,
         * so it must exactly equal the remote service's descriptor.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
        /**
         * Codes are fixed for the wire, not taken from declaration order. The no-argument calls
         * are 1 to 3 and the string variants 4 to 6, and Proxy2 uses the same literals.
         */
        public static final int TRANSACTION_getPrimaryId = 1;
        public static final int TRANSACTION_getPrimaryIdFor = 4;
        public static final int TRANSACTION_getSecondaryId = 2;
        public static final int TRANSACTION_getSecondaryIdFor = 5;
        public static final int TRANSACTION_isIdSupported = 3;
        public static final int TRANSACTION_isIdSupportedFor = 6;

        /**
         * Registering this object under the descriptor lets asInterface in the same process find
         * it and skip the proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder lives in
         * this process and implements the interface, and otherwise a new Proxy2 that marshals
         * calls across processes.
         */
        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof DeviceIdInterface)) {
                return (DeviceIdInterface) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        @Override // android.os.Binder, android.os.IBinder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is the interface-descriptor transaction
            if (i != 1598968902) {
                // Each case checks the token, calls the local method, and writes the no-exception
                // marker followed by the result, with booleans sent as 1 or 0. Unknown codes go to
                // Binder's default handling.
                switch (i) {
                    case 1:
                        parcel.enforceInterface(DESCRIPTOR);
                        String primaryId = getPrimaryId();
                        parcel2.writeNoException();
                        parcel2.writeString(primaryId);
                        return true;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        String secondaryId = getSecondaryId();
                        parcel2.writeNoException();
                        parcel2.writeString(secondaryId);
                        return true;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        boolean isIdSupported = isIdSupported();
                        parcel2.writeNoException();
                        parcel2.writeInt(isIdSupported ? 1 : 0);
                        return true;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The string argument is read from the position where Proxy2 wrote it,
                        // right after the token.
                        String primaryIdFor = getPrimaryIdFor(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(primaryIdFor);
                        return true;
                    case 5:
                        parcel.enforceInterface(DESCRIPTOR);
                        String secondaryIdFor = getSecondaryIdFor(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeString(secondaryIdFor);
                        return true;
                    case 6:
                        parcel.enforceInterface(DESCRIPTOR);
                        boolean isIdSupportedFor = isIdSupportedFor(parcel.readString());
                        parcel2.writeNoException();
                        parcel2.writeInt(isIdSupportedFor ? 1 : 0);
                        return true;
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            }
            // Replying with the descriptor lets a caller confirm which interface this binder
            // serves, and no token is checked for this code.
            parcel2.writeString(DESCRIPTOR);
            return true;
        }

        @Override // android.os.IBinder
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements DeviceIdInterface {
            /**
             * Binder of the remote service. Every call goes through it, and asBinder returns it.
             */
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getPrimaryId() throws RemoteException {
                // Request and reply parcels come from the shared pool, and they are recycled in
                // finally even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flag 0 makes the call blocking, so the reply parcel is filled by the time
                    // transact returns.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the service reported before the result is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSecondaryId() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isIdSupported() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 that the Stub writes.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getPrimaryIdFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The argument follows the token, in the order that Stub's case 4 reads it.
                    obtain.writeString(str);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getSecondaryIdFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isIdSupportedFor(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // As with the other string variants, the argument is written after the token
                    // so that Stub's case 6 reads it first.
                    obtain.writeString(str);
                    this.remote.transact(6, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
