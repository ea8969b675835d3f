package com.elbelio.smi.instrumentation;

import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.smi.cache.RMIObjectCache;

/**
 * The host client types (StorageClientSettingData.ClientTypes) and the host modes of the array
 * that serve them.
 */
public class StorageClientSettingDataInstrumentation {

	/**
	 * Function reading the host modes the array offers: list "HostModes" of {Id, ClientType (the
	 * CIM ClientTypes value the mode serves)}.
	 */
	public static final String FUNC_READ_HOST_MODES = "LUNMreadHostModes";

	/**
	 * @return the host mode of the array for the client type, or -1 when the array has none
	 */
	public static int getHostModeFromClientType(RMIObjectCache rmiObj, int clientType) throws WBEMException {
		try {
			// The first host mode whose ClientType matches wins, so any later mode for the same
			// client type is never returned.
			for (SanObject mode : rmiObj.readList(FUNC_READ_HOST_MODES, "HostModes", false)) {
				if (mode.getInt("ClientType") == clientType) {
					return mode.getInt("Id");
				}
			}
		} catch (SanDataException e) {
			// Data errors are rethrown as CIM_ERR_FAILED with the cause kept, so callers only need
			// to handle WBEMException.
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "host mode data: " + e.getMessage(), null, e);
		}
		// Reached for an empty list as well as when no mode serves the client type.
		return -1;
	}
}
