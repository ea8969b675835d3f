package com.elbelio.smi.cache;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.smi.common.RMIObjectMapping;

/**
 * The connection to one array's RMI service (the device's key-value interface) and a short-lived
 * cache of the configuration reads the provider repeats within a request (ports, host groups,
 * LU paths, LDEVs). Writes go straight to the device; whoever writes calls invalidate().
 */
public class RMIObjectCache {

	/** Bind name of the device's key-value service in its RMI registry. */
	public static final String BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

	/** How long a cached read is used, in milliseconds. */
	public static final long CACHE_MILLIS = 10000L;

	/**
	 * The logger is shared by name with the rest of the provider.
	 */
	private static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	private final RMIObjectMapping mMapping;

	private final String mHost;

	private final int mPort;

	/**
	 * This is looked up on first use and reset to null by dropRemote(), so the next call
	 * reconnects. It is guarded by this object's lock.
	 */
	private SanRemote mRemote;

	/**
	 * mCache and mCacheTime are keyed by function ID and change together under the lock on mCache.
	 * That is a different lock from the one guarding mRemote.
	 */
	private final Map<String, SanResponse> mCache = new HashMap<String, SanResponse>();

	private final Map<String, Long> mCacheTime = new HashMap<String, Long>();

	public RMIObjectCache(RMIObjectMapping mapping, String host, int port) {
		mMapping = mapping;
		mHost = host;
		mPort = port;
	}

	/**
	 * @return the array this connection belongs to
	 */
	public RMIObjectMapping getSMISMappingContainer() {
		return mMapping;
	}

	public int getSerialNumber() {
		return mMapping.getSerialNumber();
	}

	private synchronized SanRemote getRemote() throws WBEMException {
		if (null == mRemote) {
			String url = "rmi://" + mHost + ":" + mPort + "/" + BIND_NAME;
			try {
				mRemote = (SanRemote) Naming.lookup(url);
			} catch (Exception e) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, "Unable to reach the device at " + url, null, e);
			}
		}
		return mRemote;
	}

	/**
	 * Every device call gets a fresh GeneralParameter that names the array by its serial number.
	 */
	private SanData newGeneralParameter(SanRemote remote) throws Exception {
		SanData gp = remote.newData("GeneralParameter");
		gp.newObj("ClientInfo").putString("HostName", "localhost");
		gp.newObj("StorageInfo").putInt("SerialNumber", getSerialNumber());
		gp.newObj("AccountInfo");
		return gp;
	}

	/**
	 * @return a new request of the device function
	 */
	public SanRequest newRequest(String functionId) throws WBEMException {
		SanRemote remote = getRemote();
		try {
			return remote.newRequest(newGeneralParameter(remote), functionId);
		} catch (Exception e) {
			dropRemote(e);
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "newRequest " + functionId + ": " + e, null, e);
		}
	}

	/**
	 * Runs the request on the device.
	 * @throws WBEMException when the call fails or the device answers with a nonzero ErrorCode
	 */
	public SanResponse invoke(SanRequest request) throws WBEMException {
		SanRemote remote = getRemote();
		SanResponse res;
		try {
			res = remote.invoke(newGeneralParameter(remote), request);
		} catch (Exception e) {
			// The connection is dropped only for a RemoteException. A failure while building the
			// request data keeps it.
			dropRemote(e);
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "invoke " + request.getFunctionId() + ": " + e,
					null, e);
		}
		// A null answer or a nonzero ErrorCode throws but keeps the connection, since the device
		// was reached.
		if (null == res) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, request.getFunctionId() + " returned nothing");
		}
		int errorCode;
		try {
			errorCode = res.errorCode();
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, request.getFunctionId() + ": " + e.getMessage(),
					null, e);
		}
		if (0 != errorCode) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, request.getFunctionId()
					+ " failed on the device, error code " + errorCode);
		}
		return res;
	}

	private synchronized void dropRemote(Exception e) {
		if (e instanceof RemoteException) {
			mLogger.log(Level.WARNING, "Connection to device {0} dropped: {1}", new Object[] { getSerialNumber(), e });
			mRemote = null;
		}
	}

	/**
	 * Reads a function that takes no parameters, from the cache when read within CACHE_MILLIS.
	 * @param refresh true reads from the device in any case
	 */
	public SanResponse read(String functionId, boolean refresh) throws WBEMException {
		synchronized (mCache) {
			Long t = mCacheTime.get(functionId);
			// Example: a read at t=0 is served from the cache up to t=9999 ms and read again at
			// t=10000. With refresh true the device is read regardless, and the fresh answer is
			// still stored.
			if (!refresh && null != t && System.currentTimeMillis() - t.longValue() < CACHE_MILLIS) {
				return mCache.get(functionId);
			}
		}
		// The device call runs outside the lock, so a slow device does not hold up cached reads.
		// Two threads that miss together both call the device, and the later put wins. A failed
		// call throws before the put, so failures are never cached.
		SanResponse res = invoke(newRequest(functionId));
		synchronized (mCache) {
			// Every caller within the window gets this same response object.
			mCache.put(functionId, res);
			mCacheTime.put(functionId, Long.valueOf(System.currentTimeMillis()));
		}
		return res;
	}

	/**
	 * @return the list under listKey of the function's answer (empty when the answer has none)
	 */
	public SanList readList(String functionId, String listKey, boolean refresh) throws WBEMException {
		try {
			SanList list = read(functionId, refresh).getList(listKey);
			return null == list ? new SanList() : list;
		} catch (SanDataException e) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, functionId + ": " + e.getMessage(), null, e);
		}
	}

	/**
	 * Drops the cached reads, after the configuration was changed.
	 */
	public void invalidate() {
		synchronized (mCache) {
			mCache.clear();
			mCacheTime.clear();
		}
	}

	@Override
	public String toString() {
		return "RMIObjectCache[" + getSerialNumber() + "@" + mHost + ":" + mPort + "]";
	}
}
