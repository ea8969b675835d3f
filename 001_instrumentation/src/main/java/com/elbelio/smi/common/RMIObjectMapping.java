package com.elbelio.smi.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * One storage array managed by the provider: its serial number, its identity as the device
 * reports it (vendor, model) and the connection to the device's RMI service.
 * <p>
 * The arrays are named by system properties:
 * <ul>
 * <li>{@value #PROP_DEVICES}: serial numbers, comma separated</li>
 * <li>{@value #PROP_DEVICE_PREFIX}&lt;serial&gt;.host: host of the device's RMI registry (default
 * localhost)</li>
 * <li>{@value #PROP_DEVICE_PREFIX}&lt;serial&gt;.port: its port (default: the value of
 * {@value #PROP_REGISTRY_PORT}, else {@value #DEFAULT_REGISTRY_PORT})</li>
 * </ul>
 * The list is read again when those properties change.
 */
public class RMIObjectMapping {

	public static final String PROP_DEVICES = "com.elbelio.smi.devices";

	public static final String PROP_DEVICE_PREFIX = "com.elbelio.smi.device.";

	public static final String PROP_REGISTRY_PORT = "com.elbelio.lanvivan.registry.privateport";

	public static final String DEFAULT_REGISTRY_PORT = "11099";

	/** Function reading the array's identity: SerialNumber (int), Model, Vendor. */
	public static final String FUNC_READ_STORAGE_SYSTEM = "SANreadStorageSystemInfo";

	private static final Logger mLogger = Logger.getLogger("com.elbelio.smis.logger.provider");

	/**
	 * The map is always replaced whole and never changed in place, so a map returned earlier stays
	 * as it was.
	 */
	private static Map<Integer, RMIObjectMapping> sMappings = Collections.emptyMap();

	/** The properties the current list was made from. */
	private static String sConfigKey;

	private final int mSerialNumber;

	private final RMIObjectCache mRMIObject;

	private String mVendor;

	private String mModel;

	RMIObjectMapping(int serialNumber, String host, int port) {
		mSerialNumber = serialNumber;
		mRMIObject = new RMIObjectCache(this, host, port);
	}

	private static String configKey() {
		// String.valueOf turns an unset property into "null", so setting or clearing any of these
		// properties changes the key and the list is rebuilt.
		StringBuilder sb = new StringBuilder(String.valueOf(System.getProperty(PROP_DEVICES)));
		sb.append('|').append(System.getProperty(PROP_REGISTRY_PORT));
		// Host and port properties count only for the serials listed now. Changing them for an
		// unlisted serial causes no rebuild.
		for (String s : String.valueOf(System.getProperty(PROP_DEVICES)).split(",")) {
			sb.append('|').append(System.getProperty(PROP_DEVICE_PREFIX + s.trim() + ".host"));
			sb.append('|').append(System.getProperty(PROP_DEVICE_PREFIX + s.trim() + ".port"));
		}
		return sb.toString();
	}

	/**
	 * Synchronized so that only one caller rebuilds at a time and sMappings and sConfigKey change
	 * together. A rebuild makes new objects, so the identity and RMI cache of the old ones are
	 * left behind.
	 */
	private static synchronized Map<Integer, RMIObjectMapping> mappings() {
		String key = configKey();
		if (!key.equals(sConfigKey)) {
			Map<Integer, RMIObjectMapping> m = new LinkedHashMap<Integer, RMIObjectMapping>();
			String devices = System.getProperty(PROP_DEVICES, "");
			for (String s : devices.split(",")) {
				String serial = s.trim();
				// Empty entries, as in "1,,2" or an unset property, are skipped.
				if (serial.length() == 0) {
					continue;
				}
				try {
					String host = System.getProperty(PROP_DEVICE_PREFIX + serial + ".host", "localhost");
					String port = System.getProperty(PROP_DEVICE_PREFIX + serial + ".port",
							System.getProperty(PROP_REGISTRY_PORT, DEFAULT_REGISTRY_PORT));
					int sn = Integer.parseInt(serial);
					// A duplicate serial replaces the earlier entry. The LinkedHashMap keeps the
					// position where that serial first appeared.
					m.put(sn, new RMIObjectMapping(sn, host, Integer.parseInt(port.trim())));
				} catch (NumberFormatException e) {
					// A bad serial or port drops only this entry; the other arrays are still
					// listed.
					mLogger.log(Level.SEVERE, "Managed device entry ignored: {0}", serial);
				}
			}
			sMappings = m;
			sConfigKey = key;
		}
		return sMappings;
	}

	/**
	 * @return all managed arrays
	 */
	public static List<RMIObjectMapping> getManagedDevices() {
		return new ArrayList<RMIObjectMapping>(mappings().values());
	}

	/**
	 * @return the managed array of that serial number, or null
	 */
	public static RMIObjectMapping getRMIObjectMapping(int serialNumber) {
		return mappings().get(serialNumber);
	}

	public RMIObjectCache getRMIObject() {
		return mRMIObject;
	}

	public int getSerialNumber() {
		return mSerialNumber;
	}

	/**
	 * Synchronized so that concurrent first calls send a single request. Once mModel is set, later
	 * calls return at once. A failed read leaves mModel null, so the next call tries again.
	 */
	private synchronized void readIdentity() throws WBEMException {
		if (null == mModel) {
			SanResponse res = mRMIObject.invoke(mRMIObject.newRequest(FUNC_READ_STORAGE_SYSTEM));
			try {
				mVendor = res.getString("Vendor");
				mModel = res.getString("Model");
			} catch (SanDataException e) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, "storage system info: " + e.getMessage(), null, e);
			}
			if (null == mModel) {
				throw new WBEMException(WBEMException.CIM_ERR_FAILED, "storage system info without Model");
			}
		}
	}

	/**
	 * @return the vendor the array reports (e.g. the 7-character vendor field of its LU names)
	 */
	public String getVendor() throws WBEMException {
		readIdentity();
		return mVendor;
	}

	public String getModel() throws WBEMException {
		readIdentity();
		return mModel;
	}

	/**
	 * @return the Name of the array's StorageSystem: "model.serial"
	 */
	public String getStorageSystemName() throws WBEMException {
		// With '.' as separator, model "M" and serial 12345 give "M.12345". getSerialFromString
		// reads the serial back from this form.
		return getModel() + ProviderConstants.ID_SEPERATOR + mSerialNumber;
	}

	@Override
	public String toString() {
		return "RMIObjectMapping[" + mSerialNumber + "]";
	}
}
