package com.notice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for outside code: the binder interface of the separate notice service app (com.veldatra.notificationservice): the counts of
 * missed calls and unread messages that the speed dial shows. Written in the shape that the aidl
 * tool gives an interface with these two methods.
 */
public interface INoticeService extends IInterface {

    int getCallCount() throws RemoteException;

    int getMessageCount() throws RemoteException;

    abstract class Stub extends Binder implements INoticeService {

        private static final String DESCRIPTOR = "com.notice.aidl.INoticeService";

        static final int TRANSACTION_getCallCount = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getMessageCount = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder lives in this process, else a proxy that calls across.
         */
        public static INoticeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof INoticeService) {
                return (INoticeService) local;
            }
            return new Proxy(obj);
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
                case TRANSACTION_getCallCount:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt(getCallCount());
                    return true;
                case TRANSACTION_getMessageCount:
                    data.enforceInterface(DESCRIPTOR);
                    reply.writeNoException();
                    reply.writeInt(getMessageCount());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INoticeService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getCallCount() throws RemoteException {
                return call(TRANSACTION_getCallCount);
            }

            @Override
            public int getMessageCount() throws RemoteException {
                return call(TRANSACTION_getMessageCount);
            }

            private int call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
