/*
 * Handles Android service binding callbacks: on connect it converts the binder to a RemoteService,
 * stores it in the shared holder and wakes a thread waiting on the holder's lock; on disconnect it
 * clears the stored service.
 */
package org.dranetix.service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dranetix.device.identity.service.RemoteService;

public class ServiceBindingCallback implements ServiceConnection {

    public final ServiceHolder serviceHolder;

    public ServiceBindingCallback(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The service is stored before the notify below.
        serviceHolder.service = RemoteService.BinderAdapter.asInterface(service);
        // Wake the thread waiting for the binding to complete
        synchronized (serviceHolder.lock) {
            // notify wakes at most one thread waiting on this lock, and the signal is not kept if
            // no thread is waiting yet.
            serviceHolder.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // No waiting thread is woken here.
        serviceHolder.service = null;
    }
}
