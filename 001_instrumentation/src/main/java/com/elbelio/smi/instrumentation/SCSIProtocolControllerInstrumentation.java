/*
 * Serves HITACHI_SCSIProtocolController instances: one for each FC host group and one for each
 * iSCSI target of a managed array. Each is keyed by the array's StorageSystem name and a DeviceID
 * made of port and group. enumerate() lists the FC host groups first, then each iSCSI port's
 * targets, and passes each through addOne(). getInstance() checks the class-name keys and
 * SystemName, parses the DeviceID, and asks controllerName() and exists() whether the array still
 * has that controller. Only generateObjectPath() builds the four keys; generateInstance() reuses
 * them and adds ElementName.
 */
package com.elbelio.smi.instrumentation;

import java.util.Hashtable;
import java.util.List;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.WBEMException;

import com.elbelio.smi.cache.RMIObjectCache;
import com.elbelio.smi.common.CommonClassAsList;
import com.elbelio.smi.common.CustomCloseableIterator;
import com.elbelio.smi.common.ISCSITargetPort;
import com.elbelio.smi.common.PortandHostGroupInfo;
import com.elbelio.smi.common.ProviderConstants;
import com.elbelio.smi.common.ProviderLibs;
import com.elbelio.smi.common.RMIObjectMapping;
import com.elbelio.smi.common.ReferenceInfo;

/**
 * HITACHI_SCSIProtocolController: one instance per host group of an FC port and per iSCSI target
 * of an iSCSI port. DeviceID is "port.hostgroup" (or "port.target").
 */
public class SCSIProtocolControllerInstrumentation extends BaseInstrumentation {

	public static final String CLASS_NAME = "HITACHI_SCSIProtocolController";

	private static final String SYSTEM_CLASS_NAME = "HITACHI_StorageSystem";

	/**
	 * @return the name of the host group or iSCSI target, or null when the array has none there
	 */
	private static String controllerName(RMIObjectCache rmiObj, short port, short id) throws WBEMException {
		// Asks for the FC host groups at this port and id. peek() takes the first match, or null
		// when there is none.
		CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
		PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj, hgs, null, null, String.valueOf(port),
				String.valueOf(id), null, false, null, false);
		PortandHostGroupInfo hg = hgs.getReturnValue().peek();
		if (null != hg) {
			return hg.getName();
		}
		// Falls back to the iSCSI target's alias, so a null result does not tell a missing
		// controller from an unnamed one; getInstance() settles that with exists().
		ISCSITargetPort iscsiPort = ISCSITargetPort.find(rmiObj, port);
		ISCSITargetPort.ISCSITarget target = null == iscsiPort ? null : iscsiPort.getTarget(id);
		return null == target ? null : target.getAlias();
	}

	@Override
	public CIMInstance getInstance(CIMObjectPath op, String[] propertyList) throws WBEMException {
		// This call sits outside the try, so its CIM_ERR_NOT_FOUND for a missing or unknown
		// SystemName reaches the caller unchanged.
		RMIObjectMapping device = ProviderLibs.getManagedDeviceFromObjectPath(op, "SystemName");
		try {
			// Class names are compared without case, but SystemName must equal the array's name
			// exactly: "M.4" matches, while "m.4" does not.
			if (!CLASS_NAME.equalsIgnoreCase(String.valueOf(op.getKeyValue("CreationClassName")))
					|| !SYSTEM_CLASS_NAME.equalsIgnoreCase(String.valueOf(op.getKeyValue("SystemCreationClassName")))
					|| !device.getStorageSystemName().equals(op.getKeyValue("SystemName"))) {
				throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, op.toString());
			}
			short[] portAndHost = ProviderLibs.getPortAndHostFromProtocolController(op);
			// For DeviceID "1.5" this asks for port 1, group 5. A DeviceID that is not two
			// dot-joined numbers, such as "1.5.7", gives null and ends in NOT_FOUND.
			String name = null == portAndHost ? null
					: controllerName(device.getRMIObject(), portAndHost[0], portAndHost[1]);
			// exists() runs only when no name came back. An unnamed controller that is still
			// present yields an instance with a null ElementName.
			if (null == portAndHost || (null == name && !exists(device.getRMIObject(), portAndHost))) {
				throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, op.toString());
			}
			return generateInstance(op, propertyList, device.getRMIObject(), portAndHost[0], portAndHost[1], name);
		} catch (WBEMException we) {
			// Rethrown unchanged, so NOT_FOUND is not rewrapped as CIM_ERR_FAILED below.
			throw we;
		} catch (Throwable th) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, th.toString(), null, th);
		}
	}

	/** A host group or target may have no name; this tells whether it is there at all. */
	private static boolean exists(RMIObjectCache rmiObj, short[] portAndHost) throws WBEMException {
		// Repeats the FC and then iSCSI lookups of controllerName(), but tests only whether
		// something is present, not its name.
		CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
		PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj, hgs, null, null, String.valueOf(portAndHost[0]),
				String.valueOf(portAndHost[1]), null, false, null, false);
		if (!hgs.getReturnValue().isEmpty()) {
			return true;
		}
		ISCSITargetPort iscsiPort = ISCSITargetPort.find(rmiObj, portAndHost[0]);
		return null != iscsiPort && null != iscsiPort.getTarget(portAndHost[1]);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void enumerate(CustomCloseableIterator<?> ret, CIMObjectPath op, String[] propertyList,
			String filterQueryLanguage, String filterQuery, boolean continueOnError, boolean isObjectPath,
			Hashtable<String, Object> expectedValues, ReferenceInfo refInfo) throws WBEMException {
		try {
			List<RMIObjectMapping> devices = ProviderLibs.getManagedDevices(op, "SystemName", expectedValues);
			for (RMIObjectMapping device : devices) {
				RMIObjectCache rmiObj = device.getRMIObject();
				CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
				// Lists all host groups of the array, and each gives one controller named after
				// its group.
				PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj, hgs, null, null, null, null, null, false, null,
						false);
				for (PortandHostGroupInfo hg : hgs.getReturnValue()) {
					addOne(ret, op, propertyList, isObjectPath, refInfo, rmiObj, hg.getPortID(), hg.getHostgroupID(),
							hg.getName());
				}
				for (com.elbelio.lanvivan.data.SanObject p : rmiObj.readList(ISCSITargetPort.FUNC_READ_ISCSI_PORTS,
						"iScsiPorts", false)) {
					// Each listed iSCSI port is looked up again by its Id, and each target's alias
					// becomes its ElementName.
					ISCSITargetPort port = ISCSITargetPort.find(rmiObj, p.getInt("Id"));
					for (ISCSITargetPort.ISCSITarget t : port.getTargets()) {
						addOne(ret, op, propertyList, isObjectPath, refInfo, rmiObj, t.getPort(), t.getId(),
								t.getAlias());
					}
				}
			}
			// done() is called only after every array is walked. On failure, the iterator gets the
			// exception and is closed, and the exception is rethrown.
			if (null != ret) {
				ret.done();
			}
		} catch (WBEMException we) {
			if (null != ret) {
				ret.setException(we);
				ret.close();
			}
			throw we;
		} catch (Throwable th) {
			WBEMException we = new WBEMException(WBEMException.CIM_ERR_FAILED, th.toString(), null, th);
			if (null != ret) {
				ret.setException(we);
				ret.close();
			}
			throw we;
		}
	}

	private void addOne(CustomCloseableIterator<?> ret, CIMObjectPath op, String[] propertyList, boolean isObjectPath,
			ReferenceInfo refInfo, RMIObjectCache rmiObj, short port, short id, String name) throws Exception {
		if (null != refInfo) {
			// Paths take only the three key arguments; the name is needed only for a full
			// instance.
			refInfo.addReference(ret, generateObjectPath(op, rmiObj, port, id));
		} else if (isObjectPath) {
			ret.add(generateObjectPath(op, rmiObj, port, id));
		} else {
			ret.add(generateInstance(op, propertyList, rmiObj, port, id, name));
		}
	}

	/**
	 * @param o the array's RMIObjectCache, the port (Short), the host group or target ID (Short),
	 *          the name (String, may be null)
	 */
	@Override
	public CIMInstance generateInstance(CIMObjectPath op, String[] propList, Object... o) throws Exception {
		// The name may be null, so it is checked here by hand: validateVARArgs() rejects null
		// because isInstance is false for it. generateObjectPath() checks the first three
		// arguments.
		if (4 != o.length || !(null == o[3] || o[3] instanceof String)) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, CLASS_NAME + ": bad arguments");
		}
		CIMObjectPath path = generateObjectPath(op, o[0], o[1], o[2]);
		CIMProperty<?>[] keys = path.getKeys();
		// The array is one slot longer than the keys, so the instance carries all four keys plus
		// ElementName.
		CIMProperty<?>[] props = new CIMProperty<?>[keys.length + 1];
		System.arraycopy(keys, 0, props, 0, keys.length);
		props[keys.length] = new CIMProperty<String>("ElementName", CIMDataType.STRING_T, (String) o[3], false);
		return new CIMInstance(path, props).filterProperties(propList);
	}

	/**
	 * @param o the array's RMIObjectCache, the port (Short), the host group or target ID (Short)
	 */
	@Override
	public CIMObjectPath generateObjectPath(CIMObjectPath op, Object... o) throws Exception {
		ProviderLibs.validateVARArgs(new Class[] { RMIObjectCache.class, Short.class, Short.class }, o, CLASS_NAME);
		RMIObjectCache rmiObj = (RMIObjectCache) o[0];
		// Port 1 and group 5 give "1.5", which getPortAndHostFromProtocolController() splits again
		// at its last separator.
		String deviceID = o[1] + ProviderConstants.ID_SEPERATOR + o[2];
		// SystemName comes from the array behind the cache, so two arrays' controllers with the
		// same DeviceID still get different paths.
		CIMProperty<?>[] keys = {
				new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T, CLASS_NAME, true),
				new CIMProperty<String>("DeviceID", CIMDataType.STRING_T, deviceID, true),
				new CIMProperty<String>("SystemCreationClassName", CIMDataType.STRING_T, SYSTEM_CLASS_NAME, true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T,
						rmiObj.getSMISMappingContainer().getStorageSystemName(), true) };
		return new CIMObjectPath(op.getScheme(), op.getHost(), op.getPort(), op.getNamespace(), CLASS_NAME, keys,
				op.getXmlSchemaName());
	}
}
