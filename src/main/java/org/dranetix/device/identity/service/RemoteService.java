package org.dranetix.device.identity.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The device-identity service's interface, as a bound service hands it over.
 */
public interface RemoteService extends IInterface {

    String DESCRIPTOR = "org.dranetix.device.identity.service.RemoteService";

    /**
     * Turns the binder of a bound service into the interface: the service itself when it runs in
     * this process, else a proxy over the binder.
     */
    abstract class BinderAdapter extends Binder implements RemoteService {

        public BinderAdapter() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
