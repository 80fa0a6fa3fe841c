/*
 * A binder interface for querying an identifier from another process. asInterface turns an IBinder
 * into a usable IOpenIdService, and Proxy2 marshals each call into a Parcel transaction against
 * the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    abstract class Stub extends Binder implements IOpenIdService {

        public static IOpenIdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // If the binder lives in this process and already implements the interface, it is
            // returned directly and no parcel round-trip is made.
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof IOpenIdService))) {
                return ((IOpenIdService) iin);
            }
            return new Proxy2(obj);
        }

        public static class Proxy2 implements IOpenIdService {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * 查询OAID
             *
             * @param pkgName 请填入包名
             * @param appKey  AppKey
             * @param hashKey AppSecret
             * @return 返回当前应用对应的OAID
             */
            public String queryOpenId(String pkgName, String appKey, String hashKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The descriptor token and the three strings must be written in exactly this
                    // order, because the remote side checks the token and reads the arguments by
                    // position. readException runs before readString, so a failure on the remote
                    // side is rethrown here.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(pkgName);
                    _data.writeString(appKey);
                    _data.writeString(hashKey);
                    mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
