/*
 * Defines a Binder interface for looking up configuration strings across processes, with a
 * server-side stub and a client-side proxy. The proxy writes an interface token and an optional
 * key into a Parcel and sends transaction code 1, 2 or 3 for getConfig, queryStrategy or
 * queryConfig. The stub's onTransact checks the token and calls the same-named method on the
 * implementing subclass. It then writes a no-exception marker and the result string back. Both
 * sides build their descriptor strings at run time with a private decoder, and the codes and write
 * order on the two sides must stay in step.
 */
package unnamed;

/**
 * IPC 配置查询服务
 */
public interface ConfigService extends android.os.IInterface {

    /**
     * 查询策略配置
     */
    String queryStrategy(String key) throws android.os.RemoteException;

    /**
     * Reached through transaction code 1; unlike the two query methods it carries no argument.
     */
    String getConfig() throws android.os.RemoteException;

    /**
     * 查询配置信息
     */
    String queryConfig(String key) throws android.os.RemoteException;

    /**
     * ConfigServiceStub - ConfigService 的 Stub 实现
     */
    abstract class ConfigServiceStub extends android.os.Binder implements ConfigService {

        static {
            // Runs once when the stub class is initialized; the decoded value is discarded.
            decodeString("", 116);
        }

        /**
         * 将 IBinder 转换为 ConfigService 接口
         */
        public static ConfigService asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a proxy. A binder whose local interface is
            // already a ConfigService, as in the same process, is returned directly so calls skip
            // Parcel marshalling.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(decodeString("", 104));
            if (iin != null && iin instanceof ConfigService) {
                return (ConfigService) iin;
            }
            return new ConfigServiceProxy(obj);
        }

        /**
         * 获取默认实现
         */
        public static ConfigService getDefaultImpl() {
            // Always null, so the proxy's fallback branches never call another implementation.
            return null;
        }

        // Hex text decoded and XOR-chained with the given key
        private static String decodeString(String text, int key) {
            try {
                // Each pair of characters becomes one byte: the first character's position in the
                // lookup string gives the high four bits and the second's gives the low four. The
                // length is rounded down, so an odd last character is ignored. With fewer than two
                // characters the array is empty and bytes[0] below throws, which the catch turns
                // into an empty string.
                int length = text.length() / 2;
                char[] chars = text.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // Example: key 116 gives mask 116 ^ 0x71 = 0x05. The first byte is only XORed with
                // 0x7a. Each later byte is XORed with the already decoded byte before it and the
                // mask, so decoding must run front to back.
                byte mask = (byte) (key ^ 0x71);
                bytes[0] ^= 0x7a;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // The descriptor is decoded anew on every transaction; enforceInterface compares it
            // with the token the caller wrote first.
            String descriptor = decodeString("", 30);
            switch (code) {
                // The system's interface query gets the descriptor without any token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1: {
                    data.enforceInterface(descriptor);
                    String result = this.getConfig();
                    // The no-exception marker must come before the string, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String key = data.readString();
                    String result = this.queryStrategy(key);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String key = data.readString();
                    String result = this.queryConfig(key);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * ConfigServiceProxy - 代理实现
         */
        public static final class ConfigServiceProxy implements ConfigService {

            /**
             * The remote binder every proxy call transacts on; asBinder hands back this same
             * object.
             */
            private android.os.IBinder mRemote;

            public ConfigServiceProxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            // Hex text decoded and XOR-chained with the given key
            private static String decodeString(String text, int key) {
                try {
                    int length = text.length() / 2;
                    char[] chars = text.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same scheme as the stub's decoder but with first-byte XOR 0x11 and mask key
                    // ^ 0x26. For example, key 100 in getConfig gives 0x64 ^ 0x26 = 0x42.
                    byte mask = (byte) (key ^ 0x26);
                    bytes[0] ^= 0x11;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final android.os.IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String getConfig() throws android.os.RemoteException {
                // Both parcels come from Parcel's pool and are recycled in finally, even on the
                // early return or a thrown RemoteException.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 100));
                    // Flags 0 make the call wait for the reply. A false status would fall back
                    // only to a non-null default implementation, so here it goes on to
                    // readException.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    if (!_status && ConfigServiceStub.getDefaultImpl() != null) {
                        return ConfigServiceStub.getDefaultImpl().getConfig();
                    }
                    // readException rethrows any exception the remote side recorded; only without
                    // one is the string read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryStrategy(String key) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 54));
                    // The key follows the token, matching the order in which the stub's case 2
                    // reads it.
                    _data.writeString(key);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && ConfigServiceStub.getDefaultImpl() != null) {
                        return ConfigServiceStub.getDefaultImpl().queryStrategy(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryConfig(String key) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 45));
                    _data.writeString(key);
                    // Code 3 must match the stub's queryConfig case.
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && ConfigServiceStub.getDefaultImpl() != null) {
                        return ConfigServiceStub.getDefaultImpl().queryConfig(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
