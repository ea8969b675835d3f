/*
 * Serves HITACHI_AuthorizedPrivilege instances, each pairing one initiator with one host group or
 * iSCSI target of a managed array. enumerate() walks the arrays that the SystemName key allows,
 * first the WWNs on FC host groups, then the remote names on iSCSI targets, and passes each triple
 * to addOne(). getInstance() splits an InstanceID back into port, group and initiator, then uses
 * isRegistered() to check that the array still has that registration. Paths are built only in
 * generateObjectPath(), so the InstanceID format is defined in one place.
 */
package com.elbelio.smi.instrumentation;

import java.util.Hashtable;
import java.util.List;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.wbem.WBEMException;

import com.elbelio.lanvivan.data.SanObject;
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
 * HITACHI_AuthorizedPrivilege: the right of one host initiator (WWN or iSCSI name) to reach the
 * LUs of one host group or iSCSI target. InstanceID is "SystemName.DeviceID.initiator", DeviceID
 * being the controller's "port.hostgroup".
 */
public class AuthorizedPrivilegeInstrumentation extends BaseInstrumentation {

	public static final String CLASS_NAME = "HITACHI_AuthorizedPrivilege";

	/** Activities granted: Read (5) and Write (6). */
	private static final UnsignedInteger16[] ACTIVITIES = { new UnsignedInteger16(5), new UnsignedInteger16(6) };

	/**
	 * @return true when the initiator is registered on the host group or iSCSI target
	 */
	private static boolean isRegistered(RMIObjectCache rmiObj, short port, short id, String initiator)
			throws WBEMException {
		// Checks FC first. The port and id go in as decimal text together with the initiator, and
		// any entry that comes back counts as registered, so the iSCSI lookup is skipped.
		CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
		PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj, hgs, null, null, String.valueOf(port),
				String.valueOf(id), null, true, initiator, false);
		if (!hgs.getReturnValue().isEmpty()) {
			return true;
		}
		// Otherwise looks at the iSCSI target with that port and id. Initiators are compared
		// without case, so "IQN.A" matches "iqn.a".
		ISCSITargetPort iscsiPort = ISCSITargetPort.find(rmiObj, port);
		ISCSITargetPort.ISCSITarget target = null == iscsiPort ? null : iscsiPort.getTarget(id);
		if (null != target) {
			for (ISCSITargetPort.RemoteiSCSIName n : target.getRemoteNames()) {
				if (n.getName().equalsIgnoreCase(initiator)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public CIMInstance getInstance(CIMObjectPath op, String[] propertyList) throws WBEMException {
		Object instanceID = op.getKeyValue("InstanceID");
		try {
			if (instanceID instanceof String) {
				String id = (String) instanceID;
				for (RMIObjectMapping device : RMIObjectMapping.getManagedDevices()) {
					// Matching on the whole StorageSystem name plus separator means a model name
					// with dots of its own never has to be parsed. An ID that belongs to no
					// managed array matches no prefix and ends in NOT_FOUND.
					String prefix = device.getStorageSystemName() + ProviderConstants.ID_SEPERATOR;
					if (!id.startsWith(prefix)) {
						continue;
					}
					// the rest is "port.hostgroup.initiator"; iSCSI names hold dots of their own
					String[] parts = id.substring(prefix.length()).split("\\" + ProviderConstants.ID_SEPERATOR, 3);
					// With a limit of 3, the initiator keeps its dots: "1.5.iqn.a.b" gives "1",
					// "5" and "iqn.a.b".
					if (3 == parts.length) {
						// A port or group that is not a number throws NumberFormatException, which
						// the catch below turns into not found rather than failed.
						short port = Short.parseShort(parts[0]);
						short hg = Short.parseShort(parts[1]);
						if (isRegistered(device.getRMIObject(), port, hg, parts[2])) {
							return generateInstance(op, propertyList, device.getRMIObject(), port, hg, parts[2]);
						}
					}
				}
			}
		} catch (WBEMException we) {
			// Rethrown unchanged, so the generic catch below does not rewrap NOT_FOUND as
			// CIM_ERR_FAILED.
			throw we;
		} catch (NumberFormatException e) {
			// not an ID of this provider: not found
		} catch (Throwable th) {
			throw new WBEMException(WBEMException.CIM_ERR_FAILED, th.toString(), null, th);
		}
		throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, op.toString());
	}

	@Override
	public void enumerate(CustomCloseableIterator<?> ret, CIMObjectPath op, String[] propertyList,
			String filterQueryLanguage, String filterQuery, boolean continueOnError, boolean isObjectPath,
			Hashtable<String, Object> expectedValues, ReferenceInfo refInfo) throws WBEMException {
		try {
			List<RMIObjectMapping> devices = ProviderLibs.getManagedDevices(op, "SystemName", expectedValues);
			for (RMIObjectMapping device : devices) {
				RMIObjectCache rmiObj = device.getRMIObject();
				CommonClassAsList<PortandHostGroupInfo> hgs = new CommonClassAsList<PortandHostGroupInfo>();
				// Reads every FC host group of the array, and each WWN listed on a group yields
				// one privilege.
				PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj, hgs, null, null, null, null, null, true, null,
						false);
				for (PortandHostGroupInfo hg : hgs.getReturnValue()) {
					for (String wwn : hg.getHostWWNs()) {
						addOne(ret, op, propertyList, isObjectPath, refInfo, rmiObj, hg.getPortID(),
								hg.getHostgroupID(), wwn);
					}
				}
				for (SanObject p : rmiObj.readList(ISCSITargetPort.FUNC_READ_ISCSI_PORTS, "iScsiPorts", false)) {
					// Each listed iSCSI port is looked up again by its Id to reach its targets and
					// their registered remote names.
					ISCSITargetPort port = ISCSITargetPort.find(rmiObj, p.getInt("Id"));
					for (ISCSITargetPort.ISCSITarget t : port.getTargets()) {
						for (ISCSITargetPort.RemoteiSCSIName n : t.getRemoteNames()) {
							addOne(ret, op, propertyList, isObjectPath, refInfo, rmiObj, t.getPort(), t.getId(),
									n.getName());
						}
					}
				}
			}
			// done() is called only after every array has been walked. On a failure, the iterator
			// gets the exception and is closed before the exception is rethrown.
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
			ReferenceInfo refInfo, RMIObjectCache rmiObj, short port, short id, String initiator) throws Exception {
		// A reference walk takes priority over isObjectPath: it adds the association path from the
		// walk's source, not the privilege itself.
		if (null != refInfo) {
			refInfo.addReference(ret, generateObjectPath(op, rmiObj, port, id, initiator));
		} else if (isObjectPath) {
			ret.add(generateObjectPath(op, rmiObj, port, id, initiator));
		} else {
			ret.add(generateInstance(op, propertyList, rmiObj, port, id, initiator));
		}
	}

	/**
	 * @param o the array's RMIObjectCache, the port (Short), the host group or target ID (Short),
	 *          the initiator (String)
	 */
	@Override
	public CIMInstance generateInstance(CIMObjectPath op, String[] propList, Object... o) throws Exception {
		// The InstanceID is taken from the path just built, so the instance's key and its path
		// always agree.
		CIMObjectPath path = generateObjectPath(op, o);
		CIMProperty<?>[] props = {
				path.getKey("InstanceID"),
				new CIMProperty<String>("ElementName", CIMDataType.STRING_T, (String) o[3], false),
				new CIMProperty<Boolean>("PrivilegeGranted", CIMDataType.BOOLEAN_T, Boolean.TRUE, false),
				new CIMProperty<UnsignedInteger16[]>("Activities", CIMDataType.UINT16_ARRAY_T, ACTIVITIES.clone(),
						false) };
		return new CIMInstance(path, props).filterProperties(propList);
	}

	/**
	 * @param o the array's RMIObjectCache, the port (Short), the host group or target ID (Short),
	 *          the initiator (String)
	 */
	@Override
	public CIMObjectPath generateObjectPath(CIMObjectPath op, Object... o) throws Exception {
		// Exactly four arguments of these types are required. Autoboxed shorts pass as Short, but
		// an Integer would be rejected.
		ProviderLibs.validateVARArgs(new Class[] { RMIObjectCache.class, Short.class, Short.class, String.class }, o,
				CLASS_NAME);
		RMIObjectCache rmiObj = (RMIObjectCache) o[0];
		String sep = ProviderConstants.ID_SEPERATOR;
		// With a dot separator, system "M.4", port 1, group 5 and initiator "iqn.a.b" give
		// "M.4.1.5.iqn.a.b", which is the form getInstance() splits.
		String instanceID = rmiObj.getSMISMappingContainer().getStorageSystemName() + sep + o[1] + sep + o[2] + sep
				+ o[3];
		CIMProperty<?>[] keys = { new CIMProperty<String>("InstanceID", CIMDataType.STRING_T, instanceID, true) };
		return new CIMObjectPath(op.getScheme(), op.getHost(), op.getPort(), op.getNamespace(), CLASS_NAME, keys,
				op.getXmlSchemaName());
	}
}
