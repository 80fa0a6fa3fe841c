/*
 * Defines a Binder IPC contract for reading a session token, a device id, an enabled flag and two
 * string-keyed ad lookups across processes. Stub is the receiving side: onTransact checks the
 * interface token and maps transaction codes 1 to 5 onto the abstract methods a service
 * implements, writing results into the reply parcel. Proxy2 is the calling side: each method
 * writes the token and its argument, sends them with the matching code and reads the reply.
 * asInterface picks between the two, so callers in the service's own process skip marshalling.
 * Both sides must agree on every code, argument order and the descriptor string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAdService extends IInterface {
    /**
     * Subclassed by the service, which supplies the five methods and hands the instance out as its
     * IBinder.
     */
    abstract class Stub extends Binder implements IAdService {
        static {
            // The result is discarded.
            decodeDescriptor("", 92);
        }

        // Hex-decodes the input and undoes a chained XOR keyed by the given value.
        private static String decodeDescriptor(String encoded, int key) {
            try {
                // Every two input characters become one byte, so an odd final character is
                // dropped.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    // A character's index in the alphabet string gives a nibble: the first of each
                    // pair supplies the high four bits, the second the low four.
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // Each later byte is XORed with the previous decoded byte and with this mask; for
                // key 92 the mask is 92 ^ 2 = 94, for key 12 it is 14.
                byte mask = (byte) (key ^ 2);
                bytes[0] ^= 0x10;
                byte previous = bytes[0];
                // Chaining uses the previous byte after it has been decoded, so the loop must run
                // front to back.
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder. queryLocalInterface yields the Stub itself when caller
         * and service share a process, so calls go straight to its methods; otherwise the binder
         * is wrapped in Proxy2 and every call is marshalled.
         */
        public static IAdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeDescriptor("",
                    12));
            if (iin != null && iin instanceof IAdService) {
                return (IAdService) iin;
            }
            return new Proxy2(obj);
        }

        /**
         * Always null, so in every Proxy2 method the condition before reading the reply holds
         * whether transact returned true or false, and the fallback call after it is never
         * reached.
         */
        public static IAdService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on each incoming transaction; key 15 gives mask 13.
            String descriptor = decodeDescriptor("",
                    15);
            String str = "";
            switch (code) {
                // Answers the framework's descriptor query without enforcing the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor, so a mismatched client fails before any method runs.
                    data.enforceInterface(descriptor);
                    str = getSessionToken();
                    // writeNoException comes before the result so the proxy's readException
                    // consumes the status header and then finds the string.
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    str = getDeviceId();
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    // The argument is read right after the token, matching Proxy2, which writes
                    // the token first and then the string.
                    str = fetchAdInfo(data.readString());
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    str = queryAdConfig(data.readString());
                    reply.writeNoException();
                    reply.writeString(str);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    boolean isEnabled = isEnabled();
                    reply.writeNoException();
                    // The flag travels as an int; Proxy2.isEnabled treats any nonzero value as
                    // true.
                    reply.writeInt(isEnabled ? 1 : 0);
                    return true;
                default:
                    // Codes outside 1 to 5, other than the interface query, fall through to
                    // Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side bound to one remote binder; each call obtains two parcels, transacts
         * synchronously with flags 0 and recycles both in finally, even when transact or
         * readException throws.
         */
        public static final class Proxy2 implements IAdService {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            // Hex-decodes the input and undoes a chained XOR keyed by the given value.
            private static String decodeInterfaceToken(String encoded, int key) {
                try {
                    // Same hex-and-chain scheme as decodeDescriptor, but with first-byte constant
                    // 0x3a and mask key ^ 7, for example 96 ^ 7 = 103; the result must equal the
                    // Stub's descriptor or enforceInterface rejects the call.
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 7);
                    bytes[0] ^= 0x3a;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getSessionToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("",
                            96));
                    // readException rethrows any exception the service wrote in place of
                    // writeNoException; only after that is the string read.
                    if (this.remote.transact(1, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        String readString = reply.readString();
                        return readString;
                    }
                    String sessionToken = getDefaultImpl().getSessionToken();
                    return sessionToken;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("",
                            83));
                    if (this.remote.transact(2, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        String readString = reply.readString();
                        return readString;
                    }
                    String deviceId = getDefaultImpl().getDeviceId();
                    return deviceId;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchAdInfo(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("",
                            101));
                    // The argument goes after the token, and onTransact reads them in that order.
                    data.writeString(str);
                    if (this.remote.transact(4, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        String readString = reply.readString();
                        return readString;
                    }
                    String fetchAdInfo = getDefaultImpl().fetchAdInfo(str);
                    return fetchAdInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryAdConfig(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("",
                            62));
                    data.writeString(str);
                    if (this.remote.transact(5, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        String readString = reply.readString();
                        return readString;
                    }
                    String queryAdConfig = getDefaultImpl().queryAdConfig(str);
                    return queryAdConfig;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                // Stays false unless the reply int is nonzero.
                boolean z = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("",
                            113));
                    if (this.remote.transact(3, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    boolean isEnabled = getDefaultImpl().isEnabled();
                    return isEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Transaction code 3, sent with no argument.
     */
    boolean isEnabled() throws RemoteException;

    /**
     * Transaction code 5; the string is the only argument.
     */
    String queryAdConfig(String str) throws RemoteException;

    /**
     * Transaction code 4; the string is the only argument.
     */
    String fetchAdInfo(String str) throws RemoteException;

    /**
     * Transaction code 2, sent with no argument.
     */
    String getDeviceId() throws RemoteException;

    /**
     * Transaction code 1, sent with no argument.
     */
    String getSessionToken() throws RemoteException;
}
