/*
 * Defines a Binder interface for querying another component for a token, version, channel and two
 * flags, and for resetting it. RemoteQueryStub is the receiving side: onTransact maps transaction
 * codes 1 to 6 onto isEnabled, isReady, getToken, getChannel, getVersion and reset.
 * RemoteQueryProxy is the calling side and sends the same codes, so the two numberings must stay
 * in step. Each side computes the interface descriptor with its own private decode. The proxy
 * writes that descriptor as the token, and the stub checks it before running any call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteQueryService2 extends IInterface {

    String getToken() throws RemoteException;

    String getVersion() throws RemoteException;

    String getChannel() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    boolean isReady() throws RemoteException;

    void reset() throws RemoteException;

    abstract class RemoteQueryStub extends Binder implements RemoteQueryService2 {

        static {
            decode("", 0);
        }

        /**
         * Returns the object itself when the binder belongs to this process and implements the
         * interface. Otherwise it wraps the binder in a proxy that marshals every call; a null
         * binder gives null.
         */
        public static RemoteQueryService2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(decode("", 19));
            if (local != null && (local instanceof RemoteQueryService2)) {
                return (RemoteQueryService2) local;
            }
            return new RemoteQueryProxy(binder);
        }

        // Hex-decodes the input, then undoes a chained XOR keyed by the given value
        private static String decode(String s, int i)  {
            try{
                byte[] buf = new byte[s.length()/2];
                char[] chars = s.toCharArray();
                for(int index = 0, len=buf.length; index < len; index++){
                    int pos = index << 1;
                    buf[index] = (byte) ("".indexOf(chars[pos]) << 4 |"".indexOf(chars[pos + 1]));
                }
                byte pre = 13;
                byte k = (byte) (i ^27);
                byte c = buf[0];
                byte prev = (byte) (pre ^ c);
                buf[0] = prev;
                int position =1;
                int len = buf.length;
                while (position < len){
                    c = buf[position];
                    byte decoded = (byte) (prev ^ c ^k);
                    prev = decoded;
                    buf[position] = decoded;
                    position++;
                }
                return new String(buf,"");
            }catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Always returns null, so the proxy's fallback-to-default branches are taken only if this
         * method is changed to return something.
         */
        public static RemoteQueryService2 getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is rebuilt on every transaction, including the descriptor query
            // itself.
            String descriptor = decode("", 28);
            // Interface descriptor query
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                // Every case first calls enforceInterface, which throws SecurityException if the
                // caller's token differs from the descriptor. writeNoException comes before the
                // result because the proxy calls readException before reading any value.
                case 1:
                    data.enforceInterface(descriptor);
                    boolean isEnabled = isEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, matching the proxy's
                    // readInt checks.
                    reply.writeInt(isEnabled ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    boolean isReady = isReady();
                    reply.writeNoException();
                    reply.writeInt(isReady ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String token = getToken();
                    reply.writeNoException();
                    reply.writeString(token);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String channel = getChannel();
                    reply.writeNoException();
                    reply.writeString(channel);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    reset();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Marshals each interface call into a Parcel and sends it to the remote binder with the
         * matching transaction code and flags 0. Both parcels come from the Parcel pool and are
         * recycled in finally, even when readException rethrows a remote failure.
         */
        public static final class RemoteQueryProxy implements RemoteQueryService2 {

            private IBinder remote;

            public RemoteQueryProxy(IBinder binder) {
                remote = binder;
            }

            // Hex-decodes the input, then undoes a chained XOR keyed by the given value
            private static String decode(String s, int i)  {
                try{
                    byte[] buf = new byte[s.length()/2];
                    char[] chars = s.toCharArray();
                    for(int index = 0, len=buf.length; index < len; index++){
                        int pos = index << 1;
                        buf[index] = (byte) ("".indexOf(chars[pos]) << 4 |"".indexOf(chars[pos + 1]));
                    }
                    byte pre = (byte) 47;
                    byte k = (byte) (i ^54);
                    byte c = buf[0];
                    byte prev = (byte) (pre ^ c);
                    buf[0] = prev;
                    int position =1;
                    int len = buf.length;
                    while (position < len){
                        c = buf[position];
                        byte decoded = (byte) (prev ^ c ^k);
                        prev = decoded;
                        buf[position] = decoded;
                        position++;
                    }
                    return new String(buf,"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }

            public final IBinder asBinder() {
                return remote;
            }

            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 50));
                    // Delegates to the default implementation only when transact reports the code
                    // as unhandled and a default exists; otherwise it reads the reply.
                    if (!remote.transact(3, data, reply, 0) && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 64));
                    if (!remote.transact(5, data, reply, 0) && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final String getChannel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 103));
                    if (!remote.transact(4, data, reply, 0) && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().getChannel();
                    }
                    reply.readException();
                    String readString = reply.readString();
                    return readString;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 4));
                    // Any nonzero reply counts as true; only an explicit 0 gives false.
                    boolean result = true;
                    if (!remote.transact(1, data, reply, 0) && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 66));
                    boolean result = true;
                    if (!remote.transact(2, data, reply, 0) && RemoteQueryStub.getDefaultImpl() != null) {
                        return RemoteQueryStub.getDefaultImpl().isReady();
                    }
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("", 118));
                    // The condition is the inverse of the other methods because there is no value
                    // to return: the reply is read on success, or when no default implementation
                    // exists.
                    if (remote.transact(6, data, reply, 0) || RemoteQueryStub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    RemoteQueryStub.getDefaultImpl().reset();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
