/*
 * Declares a Binder IPC interface with five parameterless getters, four returning strings and one
 * a boolean. RemoteStub is the receiving side: onTransact checks the interface token and
 * dispatches each transaction code to the matching abstract method, writing the result into the
 * reply. RemoteProxy is the calling side: each method writes the token, sends the same code
 * through transact and reads the result back. asInterface joins the two, returning a same-process
 * object directly or wrapping a remote binder in a proxy, so codes 1 to 5 and the descriptor must
 * agree on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IRemoteService
        extends IInterface
{
    public abstract String getName()
            throws RemoteException;

    public abstract String getVersion()
            throws RemoteException;

    public abstract String getDescription()
            throws RemoteException;

    public abstract boolean isEnabled()
            throws RemoteException;

    public abstract String getCode()
            throws RemoteException;


    /**
     * Subclasses supply the five getters; the stub itself only unpacks incoming calls and packs
     * their results.
     */
    public static abstract class RemoteStub
            extends Binder
            implements IRemoteService
    {
        static {
            decodeString("", 39);
        }

        // Maps character pairs through the alphabet to bytes, then undoes a chained XOR
        private static String decodeString(String encoded, int key)
        {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x3d);
                bytes[0] ^= 0xa;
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


        public static IRemoteService asInterface(IBinder obj)
        {
            // A null binder gives null rather than a proxy.
            if (obj == null) {
                return null;
            }
            String str = decodeString("", 100);
            // queryLocalInterface finds an object only when the binder lives in this process and
            // was registered under this descriptor; calls on that object then skip parceling
            // entirely.
            IInterface iInterface = obj.queryLocalInterface(str);
            if ((iInterface != null) && (iInterface instanceof IRemoteService)) {
                return (IRemoteService)iInterface;
            }
            // Otherwise every call is marshalled through RemoteProxy.
            return new RemoteProxy(obj);
        }


        public static IRemoteService getDefaultImpl()
        {
            // Always null, so the proxies' fallback branches never run and a transact that returns
            // false still goes on to read the reply.
            return null;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // The descriptor is decoded on every transaction; proxies write it as the interface
            // token, and each case below checks it with enforceInterface, which throws on a
            // mismatch.
            String descriptor = decodeString("", 62);

            switch (code) {
                // This code is IBinder.INTERFACE_TRANSACTION, answered with the descriptor and no
                // token check.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                case 1: {
                    data.enforceInterface(descriptor);
                    boolean flag = isEnabled();
                    // writeNoException must come before the result because the proxy calls
                    // readException before reading it; the boolean travels as 1 or 0.
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                }

                case 3: {
                    data.enforceInterface(descriptor);
                    String name = getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                }

                case 2: {
                    data.enforceInterface(descriptor);
                    String code1 = getCode();
                    reply.writeNoException();
                    reply.writeString(code1);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String desc = getDescription();
                    reply.writeNoException();
                    reply.writeString(desc);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
            }

            // Codes not handled above fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static final class RemoteProxy
                implements IRemoteService
        {
            /**
             * The binder that every transaction goes through; asBinder also returns it.
             */
            private IBinder remote;


            public RemoteProxy(IBinder remote)
            {
                this.remote = remote;
            }


            // Same scheme as the stub's decoder, with different keys
            private static String decodeString(String encoded, int key)
            {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x2c);
                    bytes[0] ^= 0x75;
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
            public final IBinder asBinder()
            {
                return remote;
            }


            @Override
            public final boolean isEnabled()
                    throws RemoteException
            {
                // Both parcels come from the pool and are recycled in finally, including after an
                // exception or the fallback return.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    // Each proxy method decodes its token with its own key; the stub's
                    // enforceInterface rejects the call unless this text equals its descriptor.
                    data.writeInterfaceToken(decodeString("", 24));
                    IBinder remote = this.remote;

                    // Code 1 must match the isEnabled case in onTransact, just as 2 is getCode, 3
                    // getName, 4 getDescription and 5 getVersion.
                    if ((!remote.transact(1, data, reply, 0)) && (RemoteStub.getDefaultImpl() != null)) {
                        return RemoteStub.getDefaultImpl().isEnabled();
                    }

                    // readException rethrows an exception the stub side wrote instead of a result;
                    // only after that is the payload read.
                    reply.readException();
                    // Any nonzero int counts as true, matching the stub's 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }


            @Override
            public final String getCode()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 81));

                    if ((!this.remote.transact(2, _data, _reply, 0)) && (RemoteStub.getDefaultImpl() != null)) {
                        return RemoteStub.getDefaultImpl().getCode();
                    }
                    _reply.readException();
                    // A null string written by the stub reads back as null.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public final String getName()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 119));

                    if ((!this.remote.transact(3, _data, _reply, 0)) && (RemoteStub.getDefaultImpl() != null)) {
                        return RemoteStub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public final String getDescription()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 64));

                    if ((!this.remote.transact(4, _data, _reply, 0)) && (RemoteStub.getDefaultImpl() != null)) {
                        return RemoteStub.getDefaultImpl().getDescription();
                    }

                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public final String getVersion()
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 45));

                    if ((!this.remote.transact(5, _data, _reply, 0)) && (RemoteStub.getDefaultImpl() != null)) {
                        return RemoteStub.getDefaultImpl().getVersion();
                    }

                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
