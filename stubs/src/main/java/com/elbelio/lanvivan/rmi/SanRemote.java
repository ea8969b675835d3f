/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package com.elbelio.lanvivan.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import com.elbelio.lanvivan.data.SanData;

/**
 * The device's key-value RMI entry point, bound as "com.elbelio.lanvivan.rmi.supervisor.rmiserver".
 * A call is: make the general parameter ({@link #newData}), make a request of a function
 * ({@link #newRequest}), fill it, then {@link #invoke} it.
 */
public interface SanRemote extends Remote {

    /** Bind name in the RMI registry. */
    String BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

    /** @return a new, empty named data tree (e.g. "GeneralParameter") */
    SanData newData(String name) throws RemoteException, SanRmiException;

    /** @return a new request of the function, laid out as the function defines */
    SanRequest newRequest(SanData generalParam, String functionId) throws RemoteException, SanRmiException;

    /** Runs the request and returns its answer. */
    SanResponse invoke(SanData generalParam, SanRequest request) throws RemoteException, SanRmiException;
}
