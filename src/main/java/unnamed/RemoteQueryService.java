/*
 * Binder interface through which a client asks a service for four keyword-based string lookups
 * plus a boolean and a string status. A service subclasses Stub; asInterface gives a client either
 * the local Stub or a Proxy2. Proxy2 packs each call into a Parcel, sends it with transact and
 * unpacks the reply. Stub's onTransact reads the same Parcel layout and dispatches by transaction
 * code, so proxy methods, TRANSACTION_ constants and switch cases must stay paired. The interface
 * descriptor strings are produced at runtime by decodeString in both classes.
 */
package unnamed;

public interface RemoteQueryService extends android.os.IInterface {
    String queryName(String keyword) throws android.os.RemoteException;
    String queryTitle(String keyword) throws android.os.RemoteException;
    String queryCode(String keyword) throws android.os.RemoteException;
    String queryDetail(String keyword) throws android.os.RemoteException;
    boolean checkStatus() throws android.os.RemoteException;
    String fetchStatus() throws android.os.RemoteException;

    /**
     * A service implements the six query methods in a subclass; incoming calls reach onTransact on
     * a Binder thread.
     */
    abstract class Stub extends android.os.Binder implements RemoteQueryService {
        static {
            decodeString("", 108);
        }

        /**
         * Decodes an encoded string in three steps. Each pair of characters becomes one byte: the
         * high nibble is the first character's position in a lookup string and the low nibble is
         * the second's. The first byte is XORed with 113. Each later byte is XORed with the
         * previous decoded byte and with key ^ 50, so every output depends on the one before it.
         * For key 108 the mask is 108 ^ 50 = 94. Any exception prints its stack trace, and the
         * method then returns an empty string.
         */
        private static String decodeString(String code, int key) {
            try{
                char[] chars = code.toCharArray();
                // Integer division halves the length, so an odd trailing character is dropped.
                byte[] bytes = new byte[chars.length / 2];
                for(int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                }
                // Only the first byte uses the fixed constant; it then seeds the chain in the loop
                // below.
                bytes[0] ^= (byte) 113;
                byte pre = bytes[0];
                for(int i = 1; i < bytes.length; i++) {
                    byte c = (byte) (pre ^ bytes[i] ^ (byte) (key ^ 50));
                    bytes[i] = c;
                    pre = c;
                }
                return new String(bytes, "");
            } catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }

        public static RemoteQueryService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the Stub itself when the binder lives in this process,
            // so calls skip parceling; any other binder is wrapped in a Proxy2.
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 76));
            if (((iin != null) && (iin instanceof RemoteQueryService))) {
                return ((RemoteQueryService) iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The descriptor is decoded on every transaction. INTERFACE_TRANSACTION replies with
            // it. Every other known code first calls enforceInterface to check that the caller's
            // token matches, and a mismatch throws SecurityException.
            java.lang.String descriptor = decodeString("", 82);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Code 1 equals FIRST_CALL_TRANSACTION + 0, which is TRANSACTION_queryTitle, so
                // the literal cases follow the constant order: 1 title, 2 name, 3 code, 4 detail,
                // 5 checkStatus, 6 fetchStatus.
                case 1: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryTitle(_arg0);
                    // writeNoException comes before the result so that the proxy's readException
                    // finds a clean header before it reads the string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryCode(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.queryDetail(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.checkStatus();
                    reply.writeNoException();
                    // The boolean crosses the wire as int 1 or 0; the proxy treats any nonzero
                    // value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.fetchStatus();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side: holds the remote binder and turns each interface call into a synchronous
         * transact. Arguments and results are written and read in the same order that onTransact
         * reads and writes them.
         */
        public static final class Proxy2 implements RemoteQueryService {
            /**
             * Same decoding scheme as Stub.decodeString, but the first-byte constant is 83 and the
             * mask is key ^ 66; for example, key 69 gives 69 ^ 66 = 7. The tokens written here
             * must decode to the descriptor that Stub enforces, or every call fails in
             * enforceInterface.
             */
            private static String decodeString(String code, int key) {
                try{
                    char[] chars = code.toCharArray();
                    byte[] bytes = new byte[chars.length / 2];
                    for(int i = 0; i < bytes.length; i++) {
                        bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                    }
                    bytes[0] ^= (byte) 83;
                    byte pre = bytes[0];
                    for(int i = 1; i < bytes.length; i++) {
                        byte c = (byte) (pre ^ bytes[i] ^ (byte) (key ^ 66));
                        bytes[i] = c;
                        pre = c;
                    }
                    return new String(bytes, "");
                } catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * Set once at construction and returned by asBinder.
             */
            private android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public java.lang.String queryTitle(java.lang.String keyword) throws android.os.RemoteException {
                // Parcels come from a pool, and both are recycled in the finally block so they go
                // back even when transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 69));
                    data.writeString(keyword);
                    // Flags 0 make this a two-way call that blocks until the service replies.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryTitle, data, reply, 0);
                    // getDefaultImpl returns null, so a false status never redirects the call;
                    // execution falls through to readException on the reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryTitle(keyword);
                    }
                    // readException rethrows any exception the service recorded in its reply
                    // header, before the string result is read.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String queryName(java.lang.String keyword) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 84));
                    data.writeString(keyword);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryName, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryName(keyword);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String queryCode(java.lang.String keyword) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 22));
                    data.writeString(keyword);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryCode, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryCode(keyword);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String queryDetail(java.lang.String keyword) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(keyword);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_queryDetail, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryDetail(keyword);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean checkStatus() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // No argument follows the token for checkStatus, and the reply holds a single
                    // int.
                    data.writeInterfaceToken(decodeString("", 5));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_checkStatus, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().checkStatus();
                    }
                    reply.readException();
                    // Nonzero means true, matching the 1 or 0 that onTransact writes.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String fetchStatus() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken(decodeString("", 45));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_fetchStatus, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchStatus();
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

        }

        /**
         * Transaction codes start at FIRST_CALL_TRANSACTION, which is 1, and go up by one in
         * method order. The onTransact switch uses the same numbers as literals, so reordering
         * these would route calls to the wrong method.
         */
        static final int TRANSACTION_queryTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_queryName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_queryCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_queryDetail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_checkStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_fetchStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Always returns null, so proxies never fall back to a local implementation.
         */
        public static RemoteQueryService getDefaultImpl() {
            return null;
        }

    }
}
