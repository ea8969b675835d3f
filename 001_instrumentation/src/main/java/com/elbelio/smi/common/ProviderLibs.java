package com.elbelio.smi.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.cim.CIMObjectPath;
import javax.wbem.WBEMException;

import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;

/**
 * Helpers shared by the provider's classes: finding the managed array a request names, splitting
 * IDs, waiting for jobs.
 */
public final class ProviderLibs {

	/** Longest wait for a job a method runs synchronously, in milliseconds. */
	public static final long JOB_WAIT_MILLIS = 10 * 60 * 1000L;

	private ProviderLibs() {
	}

	/**
	 * @return the managed arrays; when expectedValues holds a value for keyName (the
	 *         StorageSystem name), only the array of that name
	 */
	public static List<RMIObjectMapping> getManagedDevices(CIMObjectPath op, String keyName,
			Hashtable<String, Object> expectedValues) throws WBEMException {
		// A null table, or one without a value for keyName, sets no filter, so every managed array
		// is returned.
		Object wanted = null == expectedValues ? null : expectedValues.get(keyName);
		List<RMIObjectMapping> ret = new ArrayList<RMIObjectMapping>();
		for (RMIObjectMapping device : RMIObjectMapping.getManagedDevices()) {
			// Reading the name calls getModel(), which asks the array over RMI the first time, so
			// filtering costs one request for each array whose identity was not read yet.
			if (null == wanted || wanted.equals(device.getStorageSystemName())) {
				ret.add(device);
			}
		}
		return ret;
	}

	/**
	 * @return the managed array named by the key of the path (a StorageSystem name)
	 * @throws WBEMException CIM_ERR_NOT_FOUND when the key is missing or names no managed array
	 */
	public static RMIObjectMapping getManagedDeviceFromObjectPath(CIMObjectPath op, String keyName)
			throws WBEMException {
		// A missing key or a value that is not a String falls through to CIM_ERR_NOT_FOUND, the
		// same answer as for an unknown array.
		Object sysName = null == op ? null : op.getKeyValue(keyName);
		RMIObjectMapping device = null;
		if (sysName instanceof String) {
			try {
				device = RMIObjectMapping.getRMIObjectMapping(getSerialFromString((String) sysName));
			} catch (NumberFormatException e) {
				device = null;
			}
		}
		if (null == device) {
			throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "No managed storage system for " + op);
		}
		return device;
	}

	/**
	 * @return the serial number at the end of a StorageSystem name ("model.serial")
	 * @throws NumberFormatException when the name does not end in a number
	 */
	public static int getSerialFromString(String systemName) {
		// Only the text after the last separator counts. A name ending in ".12345" gives 12345,
		// and "12345" with no separator also gives 12345.
		return Integer.parseInt(getEndString(systemName, ProviderConstants.ID_SEPERATOR_AS_CHAR).trim());
	}

	/**
	 * @return the text after the last separator (the whole text when there is none)
	 */
	public static String getEndString(String s, char separator) {
		// lastIndexOf returns -1 when the separator is absent, so substring(0) returns the whole
		// text. With '.' as separator, "1.2.3" gives "3".
		return s.substring(s.lastIndexOf(separator) + 1);
	}

	/**
	 * @return the text before the last separator (the whole text when there is none)
	 */
	public static String getAllButEndString(String s, char separator) {
		int i = s.lastIndexOf(separator);
		// With '.' as separator, "1.2.3" gives "1.2".
		return i < 0 ? s : s.substring(0, i);
	}

	/**
	 * @return {port, host group (or iSCSI target)} from the DeviceID of a SCSIProtocolController
	 *         path ("port.hostgroup"), or null when it has none of that form
	 */
	public static short[] getPortAndHostFromProtocolController(CIMObjectPath protocolController)
			throws WBEMException {
		Object deviceID = null == protocolController ? null : protocolController.getKeyValue("DeviceID");
		if (!(deviceID instanceof String)) {
			return null;
		}
		String id = (String) deviceID;
		try {
			// Only the last separator splits the ID. "3.1.5" gives "3.1" as the port, which fails
			// to parse, so the result is null. Values outside the short range also give null.
			return new short[] {
					Short.parseShort(getAllButEndString(id, ProviderConstants.ID_SEPERATOR_AS_CHAR)),
					Short.parseShort(getEndString(id, ProviderConstants.ID_SEPERATOR_AS_CHAR)) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Waits for the job to finish.
	 * @throws WBEMException when it ends in an exception or does not end within JOB_WAIT_MILLIS
	 */
	public static void waitForJob(CIM_ConcreteJob job) throws WBEMException, InterruptedException {
		// Checked first, because a job still running has no final state to compare.
		if (!job.waitForCompletion(JOB_WAIT_MILLIS)) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "job did not finish: " + job);
		}
		if (CIM_ConcreteJob.JOB_STATE_COMPLETED != job.getJobState()) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, "job failed: " + job.getErrorDescription());
		}
	}

	/**
	 * Checks that the arguments are of the types given, one each.
	 * @throws WBEMException CIM_ERR_FAILED naming the class when they are not
	 */
	public static void validateVARArgs(Class<?>[] types, Object[] args, String className) throws WBEMException {
		boolean ok = null != args && args.length == types.length;
		// The loop stops at the first mismatch. A null argument fails isInstance, so no argument
		// may be null.
		for (int i = 0; ok && i < types.length; i++) {
			ok = types[i].isInstance(args[i]);
		}
		if (!ok) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, className + ": expected arguments "
					+ java.util.Arrays.toString(types) + " but got "
					+ (null == args ? "null" : java.util.Arrays.toString(args)));
		}
	}
}
