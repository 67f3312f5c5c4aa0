package org.dranetix.service.connection;

import org.dranetix.device.identity.service.RemoteService;

/**
 * The bound remote service, and the lock a thread waits on until {@link ServiceBindingCallback} has it.
 */
public class ServiceHolder {

    public final Object lock = new Object();

    public volatile RemoteService service;
}
