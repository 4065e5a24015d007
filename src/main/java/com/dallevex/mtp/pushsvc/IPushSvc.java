/*
 * Defines a Binder IPC contract for a push service with eleven numbered operations, plus the
 * classes that carry calls across processes. A caller turns an IBinder into an IPushSvc through
 * Stub.asInterface. If the service lives in the same process, asInterface returns the service
 * object itself; otherwise it wraps the binder in Proxy. Proxy writes the interface token and the
 * arguments into a Parcel and calls transact with a fixed code. On the service side,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the method the
 * service subclass implements. A process-wide default implementation, set at most once, is used by
 * Proxy when transact returns false.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a call made through Proxy crosses a process
 * boundary, and the service's exceptions are rethrown to the caller by Parcel.readException.
 */
public interface IPushSvc extends IInterface{
    int getVersion() throws RemoteException;
    void appRegister(int appID, byte[] appKey) throws RemoteException;
    void appDeregister(int appID) throws RemoteException;
    void appBind(int appID, String stringTag, byte[] jsonTag, boolean addTag, String callback, byte[] extParams) throws RemoteException;
    void appUnbind(int appID, String stringTag, byte[] jsonTag, boolean delAllTag) throws RemoteException;
    String getToken() throws RemoteException;
    void test() throws RemoteException;
    void setTag(List<String> tags, byte[] strMac, String callback, boolean type) throws RemoteException; //设置标签
    void delTag(List<String> tags, byte[] strMac) throws RemoteException; //删除标签
    void reportPushDeviceInfoToPsr(int appid, byte[] deviceData) throws RemoteException;
    void reportPushMsgStatInfosToPsr(String pushMsgId, long pushMsgSeq, long sendTimeStamp, long recvTimeStamp, String pushArmap) throws RemoteException;
    /**
     * Stub is both the Binder object a service hands out and the dispatcher for incoming calls. A
     * concrete subclass supplies the IPushSvc methods, and onTransact routes each transaction code
     * to one of them.
     */
    public abstract static class Stub extends Binder implements IPushSvc{
        /**
         * There are three outcomes. A null binder gives null. A binder whose queryLocalInterface
         * finds an IPushSvc under the descriptor is returned as is, so calls skip marshalling. Any
         * other binder gets a new Proxy on every call, so two calls return distinct Proxy objects
         * over the same remote.
         */
        public static IPushSvc asInterface(IBinder binder){
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.dallevex.mtp.pushsvc.IPushSvc");
            if (localInterface!=null && (localInterface instanceof IPushSvc)) {
                return (IPushSvc)localInterface;
            }
            return new IPushSvc.Stub.Proxy(binder);
        }

        public IBinder asBinder(){
            return this;
        }

        /**
         * A Parcel carries no field names, so each case must read its arguments with the same
         * Parcel methods, in the same order, as the matching Proxy method wrote them.
         * writeNoException goes in before any result so that Proxy's readException consumes the
         * status first. Codes not listed here are passed to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException{
            switch (code){
                default:
                    return super.onTransact(code, data, reply, flags);
                case 9:
                    // enforceInterface rejects a parcel whose leading token is not this
                    // descriptor, so every case checks the token before it reads any argument.
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    delTag(data.createStringArrayList(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    List<String> tags = data.createStringArrayList();
                    byte[] strMac = data.createByteArray();
                    String callback = data.readString();
                    // Booleans travel as ints. Proxy.setTag writes 1 for true and 0 for false, and
                    // any nonzero value reads back as true.
                    boolean type = data.readInt() !=0;
                    setTag(tags, strMac, callback, type);
                    reply.writeNoException();
                    return true;

                case 7:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    test();
                    reply.writeNoException();
                    return true;

                case 6:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    // The token is written after the no-exception marker and may be null; Proxy
                    // reads it with readString.
                    String token = getToken();
                    reply.writeNoException();
                    reply.writeString(token);
                    return true;

                case 5:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    // The arguments are appID, stringTag, jsonTag and delAllTag, in that order.
                    // Proxy.appUnbind writes them in the same order, with delAllTag sent as int 1
                    // or 0.
                    appUnbind(data.readInt(), data.readString(), data.createByteArray(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    // Java evaluates arguments left to right, so these inline reads consume appID,
                    // stringTag, jsonTag, the addTag int, callback and extParams in the order
                    // Proxy.appBind wrote them. Reordering the parameters here without changing
                    // Proxy would read the parcel wrongly.
                    appBind(data.readInt(), data.readString(), data.createByteArray(), data.readInt() != 0, data.readString(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    appDeregister(data.readInt());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    appRegister(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case 1:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    // The version int is written after the status, matching Proxy.getVersion,
                    // which calls readException and then readInt.
                    int version = getVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                case 10:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    reportPushDeviceInfoToPsr(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.dallevex.mtp.pushsvc.IPushSvc");
                    // The layout is a string, three longs, then a string. The three readLong calls
                    // are told apart only by position: pushMsgSeq, sendTimeStamp, then
                    // recvTimeStamp.
                    reportPushMsgStatInfosToPsr(data.readString(), data.readLong(), data.readLong(), data.readLong(), data.readString());
                    reply.writeNoException();
                    return true;
                // A descriptor query is answered without enforceInterface since the caller does
                // not send a token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.dallevex.mtp.pushsvc.IPushSvc");
                    return true;

            }
        }

        /**
         * Named transaction codes for the eleven operations. onTransact and Proxy use the same
         * numbers as literals, so changing a code means changing it in all three places.
         */
        public static final int TRANSACTION_appBind = 4;
        public static final int TRANSACTION_appDeregister = 3;
        public static final int TRANSACTION_appRegister = 2;
        public static final int TRANSACTION_appUnbind = 5;
        public static final int TRANSACTION_delTag = 9;
        public static final int TRANSACTION_getToken = 6;
        public static final int TRANSACTION_getVersion = 1;
        public static final int TRANSACTION_reportPushDeviceInfoToPsr = 10;
        public static final int TRANSACTION_reportPushMsgStatInfosToPsr = 11;
        public static final int TRANSACTION_setTag = 8;
        public static final int TRANSACTION_test = 7;
        /**
         * The fallback is shared by every Proxy in the process and is null until setDefaultImpl
         * succeeds.
         */
        public static IPushSvc getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        /**
         * The fallback is stored only once. The call returns true and keeps impl when none is set
         * yet and impl is non-null. A later call, or a null impl, changes nothing and returns
         * false.
         */
        public static boolean setDefaultImpl(IPushSvc impl)
        {
            if ((Proxy.sDefaultImpl == null) && (impl != null))
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * attachInterface registers this object under the descriptor, which is what lets
         * queryLocalInterface in asInterface return it directly to callers in the same process.
         */
        public Stub()
        {
            attachInterface(this, "com.dallevex.mtp.pushsvc.IPushSvc");
        }

        /**
         * The caller-side implementation. Each method obtains a pair of Parcels from the pool and
         * sends the call to mRemote with flags 0, a two-way call that waits for the reply. Both
         * parcels are recycled in finally, so they go back to the pool even when transact or
         * readException throws.
         */
        private static class Proxy
                implements IPushSvc
        {
            /**
             * This is static, so one fallback serves every Proxy instance; it is written only by
             * Stub.setDefaultImpl.
             */
            public static IPushSvc sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder rather than this, so the caller gets the real
             * IBinder.
             */
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return "com.dallevex.mtp.pushsvc.IPushSvc";
            }

            public int getVersion() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    // If transact returns false and a default is set, the result comes from the
                    // default instead of the reply. Otherwise readException rethrows any exception
                    // the service wrote, and the int that follows is the version.
                    if ((!this.mRemote.transact(1, _data, _reply, 0)) && (IPushSvc.Stub.getDefaultImpl() != null)) {
                        return IPushSvc.Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    return _reply.readInt();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void appRegister(int appID, byte[] appKey) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeInt(appID);
                    _data.writeByteArray(appKey);
                    // The void methods apply the same rule the other way round. A handled
                    // transaction, or the lack of a default, leads to readException, which
                    // rethrows a remote exception. Only a false transact with a default set
                    // delegates to it, passing the original arguments.
                    if ((this.mRemote.transact(2, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().appRegister(appID, appKey);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void appDeregister(int appID) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeInt(appID);
                    if ((this.mRemote.transact(3, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().appDeregister(appID);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void appBind(int appID, String stringTag, byte[] jsonTag, boolean addTag, String callback, byte[] extParams)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeInt(appID);
                    _data.writeString(stringTag);
                    _data.writeByteArray(jsonTag);
                    // addTag is sent as an int because onTransact reads it back with readInt() !=
                    // 0.
                    _data.writeInt(addTag ? 1 : 0);
                    _data.writeString(callback);
                    _data.writeByteArray(extParams);
                    if ((this.mRemote.transact(4, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().appBind(appID, stringTag, jsonTag, addTag, callback, extParams);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void appUnbind(int appID, String stringTag, byte[] jsonTag, boolean delAllTag)
                    throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeInt(appID);
                    _data.writeString(stringTag);
                    _data.writeByteArray(jsonTag);
                    _data.writeInt(delAllTag ? 1 : 0);
                    if ((this.mRemote.transact(5, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().appUnbind(appID, stringTag, jsonTag, delAllTag);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getToken() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    // Same fallback rule as getVersion. A handled call returns the string the
                    // service wrote after the status, which may be null.
                    if ((!this.mRemote.transact(6, _data, _reply, 0)) && (IPushSvc.Stub.getDefaultImpl() != null)) {
                        return IPushSvc.Stub.getDefaultImpl().getToken();
                    }
                    _reply.readException();
                    return _reply.readString();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void test() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    if ((this.mRemote.transact(7, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().test();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTag(List<String> tags, byte[] strMac, String callback, boolean type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    // writeStringList pairs with createStringArrayList on the service side. For
                    // example, tags ["a","b"], a byte array, callback "cb" and type true go out as
                    // the list, the bytes, "cb" and int 1, and case 8 reads them back in that
                    // order.
                    _data.writeStringList(tags);
                    _data.writeByteArray(strMac);
                    _data.writeString(callback);
                    _data.writeInt(type?1:0);
                    if ((this.mRemote.transact(8, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().setTag(tags,strMac, callback, type);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void delTag(List<String> tags, byte[] strMac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeStringList(tags);
                    _data.writeByteArray(strMac);

                    // Code 9 carries only the tag list and the byte array; unlike setTag, there is
                    // no callback or flag.
                    if ((this.mRemote.transact(9, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().delTag(tags,strMac);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportPushDeviceInfoToPsr(int appid, byte[] deviceData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeInt(appid);
                    _data.writeByteArray(deviceData);

                    // Code 10 carries appid followed by the device bytes, the order case 10 reads
                    // them.
                    if ((this.mRemote.transact(10, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().reportPushDeviceInfoToPsr(appid, deviceData);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void reportPushMsgStatInfosToPsr(String pushMsgId, long pushMsgSeq, long sendTimeStamp, long recvTimeStamp, String pushArmap) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.dallevex.mtp.pushsvc.IPushSvc");
                    _data.writeString(pushMsgId);
                    _data.writeLong(pushMsgSeq);
                    _data.writeLong(sendTimeStamp);
                    _data.writeLong(recvTimeStamp);
                    _data.writeString(pushArmap);
                    // Code 11 carries a string, three longs and a string, in the order case 11
                    // reads them.
                    if ((this.mRemote.transact(11, _data, _reply, 0)) || (IPushSvc.Stub.getDefaultImpl() == null))
                    {
                        _reply.readException();
                        return;
                    }
                    IPushSvc.Stub.getDefaultImpl().reportPushMsgStatInfosToPsr(pushMsgId, pushMsgSeq, sendTimeStamp, recvTimeStamp, pushArmap);
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation that can be given to setDefaultImpl. Its void methods do nothing,
     * getVersion returns 0, getToken returns null, and asBinder returns null because it wraps no
     * binder.
     */
    class Default implements IPushSvc{

        @Override
        public void setTag(List<String> tags, byte[] strMac, String callback, boolean type) throws RemoteException {

        }

        @Override
        public void delTag(List<String> tags, byte[] strMac) throws RemoteException {

        }

        @Override
        public int getVersion() throws RemoteException {
            return 0;
        }

        @Override
        public void appRegister(int appID, byte[] appKey) throws RemoteException {

        }

        @Override
        public void appDeregister(int appID) throws RemoteException {

        }

        @Override
        public void appBind(int appID, String stringTag, byte[] jsonTag, boolean addTag, String callback, byte[] extParams) throws RemoteException {

        }

        @Override
        public void appUnbind(int appID, String stringTag, byte[] jsonTag, boolean delAllTag) throws RemoteException {

        }

        @Override
        public String getToken() throws RemoteException {
            return null;
        }

        @Override
        public void test() throws RemoteException {

        }

        @Override
        public void reportPushDeviceInfoToPsr(int appid, byte[] deviceData) throws RemoteException {

        }

        public void reportPushMsgStatInfosToPsr(String pushMsgId, long pushMsgSeq, long sendTimeStamp, long recvTimeStamp, String pushArmap) throws RemoteException {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
