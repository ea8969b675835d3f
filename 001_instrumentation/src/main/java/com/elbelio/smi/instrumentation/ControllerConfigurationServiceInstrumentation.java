/*
 * Serves a WBEM controller-configuration service for managed storage devices: it enumerates and
 * fetches one service instance per device and dispatches the ExposePaths,
 * ExposePathsWithNameAndHostType, HidePaths and DeleteProtocolController methods. Each path method
 * parses its arguments through pathParameters, then runs a chain of validators that each return 0
 * or a method return code, and it stops at the first nonzero code. The validators turn LU names
 * into ldkc/cu/ldev triples through validateLUName and verifyVirtualDN, choose or check target
 * ports, host groups and LUN numbers, and check initiators against ports and existing exposures. A
 * job is submitted only when every check passes. Path methods return the job's path in the first
 * out argument, while protocol-controller deletion waits for its job and returns the job's own
 * result.
 */
package com.elbelio.smi.instrumentation;

import com.elbelio.smi.cache.RMIObjectCache;
import com.elbelio.smi.common.BaseDeviceNumber;
import com.elbelio.smi.common.ClosableAddableIteratorCB;
import com.elbelio.smi.common.CommonClassAsList;
import com.elbelio.smi.common.CustomCloseableIterator;
import com.elbelio.smi.common.DeviceNumber;
import com.elbelio.smi.common.FCPort;
import com.elbelio.smi.common.ISCSITargetPort;
import com.elbelio.smi.common.LUPathObject;
import com.elbelio.smi.common.PortandHostGroupInfo;
import com.elbelio.smi.common.ProviderConstants;
import com.elbelio.smi.common.ProviderLibs;
import com.elbelio.smi.common.RMIObjectMapping;
import com.elbelio.smi.common.ReferenceInfo;
import com.elbelio.smi.common.ResourceGroupInfo;
import com.elbelio.smi.common.ResourceRestriction;
import com.elbelio.smi.common.StorageHardwareIDs;
import com.elbelio.smi.common.VirtualLDEV;
import com.elbelio.smi.instrumentation.iSCSI.iSCSIProtocolEndpointInstrumentation;
import com.elbelio.smi.jobs.DeleteProtocolController;
import com.elbelio.smi.jobs.ExposeHidePaths;
import com.ws.wbem.CloseableAddableIterator;
import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;

public class ControllerConfigurationServiceInstrumentation extends
		BaseInstrumentation {

	/**
	 * Matched against characters 8 to 10 of a name in the first LU name layout; validateLUName
	 * also accepts that field when it merely ends in "50".
	 */
	final static Pattern hitachiLUNMatchString = Pattern.compile("50[2-4]");

	/**
	 * The only DeviceAccesses value ExposePaths accepts; any other non-null entry makes
	 * validateLuNamesDeviceAccessesandDeviceNumbers return 4100.
	 */
	private static final int VALID_ACCESS = 2;

	/**
	 * Strips the eight-character class prefix, leaving ControllerConfigurationService, which is
	 * used for the Name key and for Caption, Description and ElementName.
	 */
	private static final String mClassName = "HITACHI_ControllerConfigurationService"
			.substring("HITACHI_".length());

	/**
	 * Collects the named input arguments of a path method. ExposePaths builds it with exposePaths
	 * true and HidePaths with false, so HidePaths rejects the four expose-only arguments.
	 */
	private class pathParameters {

		private String mLUNames[];
		private String mInitiatorPortIDs[];
		private String mTargetPortIDs[];
		private CIMObjectPath mProtocolControllers[];
		private String[] mDeviceNumbers;
		private UnsignedInteger16[] mDeviceAccesses;
		private String mElementName;
		private CIMObjectPath mClientSettingData;

		pathParameters(boolean exposePaths, CIMArgument<?>[] inArgs)
				throws WBEMException {

			// Null entries are skipped. Names match ignoring case except ProtocolControllers,
			// which needs exact case. An unrecognized name, including an expose-only name when
			// exposePaths is false, throws WBEMException code 4 and stops parsing. A repeated name
			// keeps its last value.
			for (CIMArgument<?> arg : inArgs) {
				if (null == arg) {
					continue;
				}
				String argName = arg.getName();
				if ("LUNames".equalsIgnoreCase(argName)) {
					mLUNames = (String[]) arg.getValue();
				} else if ("InitiatorPortIDs".equalsIgnoreCase(argName)) {
					mInitiatorPortIDs = (String[]) arg.getValue();
				} else if ("TargetPortIDs".equalsIgnoreCase(argName)) {
					mTargetPortIDs = (String[]) arg.getValue();
				} else if ("ProtocolControllers".equals(argName)) {
					mProtocolControllers = (CIMObjectPath[]) arg.getValue();
				} else if (exposePaths
						&& "DeviceNumbers".equalsIgnoreCase(argName)) {
					mDeviceNumbers = (String[]) arg.getValue();
				} else if (exposePaths
						&& "DeviceAccesses".equalsIgnoreCase(argName)) {
					mDeviceAccesses = (UnsignedInteger16[]) arg.getValue();
				} else if (exposePaths
						&& "ElementName".equalsIgnoreCase(argName)) {
					mElementName = (String) arg.getValue();
				} else if (exposePaths
						&& "ClientSettingData".equalsIgnoreCase(argName)) {
					mClientSettingData = (CIMObjectPath) arg.getValue();
				} else {
					throw new WBEMException(4, argName + " is not a valid parameter");
				}
			}
		}

		/**
		 * Null when the argument was not passed; ExposePaths then skips the host-mode lookup and
		 * keeps hostMode at -1.
		 */
		public CIMObjectPath getClientSettingData() {
			return mClientSettingData;
		}

		/**
		 * The array getters return an empty array for an absent argument, so callers test length
		 * rather than null.
		 */
		public UnsignedInteger16[] getDeviceAccesses() {
			return null != mDeviceAccesses ? (mDeviceAccesses)
					: (new UnsignedInteger16[0]);
		}

		public String[] getDeviceNumbers() {
			return null != mDeviceNumbers ? (mDeviceNumbers) : (new String[0]);
		}

		public String getElementName() {
			return mElementName;
		}

		public String[] getInitiatorPortIDs() {
			return null != mInitiatorPortIDs ? (mInitiatorPortIDs)
					: (new String[0]);
		}

		public String[] getLUNames() {
			return null != mLUNames ? (mLUNames) : (new String[0]);
		}

		public CIMObjectPath[] getProtocolControllers() {
			return null != mProtocolControllers ? (mProtocolControllers)
					: (new CIMObjectPath[0]);
		}

		public String[] getTargetPortIDs() {
			return null != mTargetPortIDs ? (mTargetPortIDs) : (new String[0]);
		}
	}

	/**
	 * Parses an LU name in one of three fixed-length layouts into ldkc, cu and ldev, finds the
	 * matching device number, and returns {ldkc, cu, ldev} read from the found DeviceNumber rather
	 * than from the text. Returns null when either argument is null, the layout is unrecognized,
	 * parsing throws, or no device number is found; each such case is logged, never thrown.
	 */
	private static short[] validateLUName(RMIObjectMapping rmiObj, String luName) {
		short ret[] = null;
		// Keeps -1 only if no layout branch assigns an ldkc.
		short sLdkc = -1;

		mLogger.log(Level.INFO, "ValidateLUName: LUName: {0}", luName);

		if(null != rmiObj && null != luName) {
			BaseDeviceNumber dn = null;
			int encodedSerial = -1;

			/*
			 * Case where LUName is generated from information in LDEV (e.g.
			 * HITACHI  R6006800 008100)
			 *          12345678901234567890
			 */
			try {
				// First layout: 20 characters that start with the seven-character vendor prefix.
				// Example: "HITACHI 50200A1B0105" has a blank at index 7, so ldkc is 0; the field
				// "502" matches; serial "00A1B" is hex 2587; cu "01" is 1 and ldev "05" is 5,
				// provided the device's stored vendor equals the first seven characters.
				if (luName.startsWith("HITACHI") && luName.length() == 20) {
					mLogger.fine("ValidateLUName: Parsing HITACHI");

					//If the DKC character is a blank space, DKC = 0, otherwise DKC = 1
					if (' ' == luName.charAt(7)) {
						sLdkc = 0;
					} else {
						mLogger.log(Level.FINE,
								"LUName {0} is for R600/R700, DKC value is {1}", 
								new Object[] { 
										luName, luName.charAt(7)} );
						sLdkc = 1;
					}

					String r50 = luName.substring(8, 11) ;
					mLogger.log(Level.FINE, "ValidateLUName: r50: {0}", r50);

					Matcher m = hitachiLUNMatchString.matcher(r50);

					/*
					 * accept the Lun name both with and without 502
					 */
					if (m.matches() || r50.endsWith("50")) {
						//the serial is encoded as hex in characters 11 to 15
						String serial =  luName.substring(11, 16);
						encodedSerial = Integer.parseInt(serial, 16);

						String vendor = luName.substring(0, 7);
						String storedVendor = rmiObj.getVendor();

						// A vendor mismatch leaves dn null, so the method logs and returns null.
						if(vendor.equalsIgnoreCase(storedVendor)) {		

							//the CU is encoded as bytes 0x10 and 0x11
							short cu = Short.parseShort(luName.substring(
									16, 
									18), 16);
							//the LDEV is encoded as bytes 0x12 and 0x13
							short ldev = Short.parseShort(luName.substring(
									18, 
									20),16);

							mLogger.log(Level.FINE, "ValidateLUName: cu: {0}, ldev: {1}", 
									new Object[]{cu, ldev});
							// Only this layout goes through verifyVirtualDN, so its parsed values
							// may be virtual coordinates; the other two layouts look the device
							// number up directly.
							dn = verifyVirtualDN( sLdkc, cu, ldev, encodedSerial, rmiObj );
						} else {
							mLogger.log(Level.SEVERE, 
									"ValidateLUName{0}: Encoded vendor, {1}, does not match actual vendor, {2}.", 
									new Object[]{luName, vendor, storedVendor});
						}
					} else {
						mLogger.log(Level.SEVERE, "ValidateLUName: Unexpected LUName: {0}, r50: {1}", 
								new Object[]{luName, r50});
					}
				} else if (luName.startsWith("R500") && luName.length() == 20) {
					mLogger.fine("ValidateLUName: Parsing HP");
					final String ldkc = luName.substring(5,8);
					if (ldkc.equals("003")) {
						sLdkc = 0;
					} else if (' ' == luName.charAt(13)) {
						sLdkc = -1;
					} else {
						sLdkc = Short.parseShort(luName.substring(6,9));
					}

					String serial;
					// A blank at index 13 marks the short form, where the serial is characters 8
					// to 12; otherwise it spans characters 5 to 12. In both forms the serial is
					// decimal, unlike the other two layouts.
					if (' ' == luName.charAt(13)) {
						serial = luName.substring(8,13);
					} else {
						serial = luName.substring(5,13);
					}
					encodedSerial = Integer.parseInt(serial);

					//The CU and LDEV are encoded together as a decimal number
					int cu_ldev = Integer.parseInt(luName.substring(14,19));
					// Characters 14 to 18 hold cu*256+ldev in decimal; for example 00261 gives cu
					// 261/256 = 1 and ldev 261%256 = 5.
					short cu = (short) (cu_ldev / 256);
					short ldev = (short) (cu_ldev % 256);

					long devNum = BaseDeviceNumber.makeUniqueDN(sLdkc, cu, ldev);

					mLogger.log(Level.FINE, "ValidateLUName: cu: {0}, ldev: {1}, DN: {2}", 
							new Object[]{cu, ldev, devNum});

					// This device number is used as found, with no translation from virtual to
					// real coordinates.
					dn = DeviceNumber.find(Long.toString(devNum), false, rmiObj.getRMIObject());
				} else if (luName.startsWith("60060E80") && luName.length() == 32) {
					
				String serial, ldkc;
				// When index 9 is '7', the ldkc is the single digit at index 8 and the serial's
				// position depends on whether index 18 is '9'. Otherwise the ldkc is the decimal
				// value of characters 15 to 17 and the serial is characters 18 to 23.
				if ('7' == luName.charAt(9)) {
					ldkc = luName.substring(8,9);
					sLdkc = Short.parseShort(ldkc);
					if ('9' == luName.charAt(18)){
						serial = luName.substring(22,28);
					} else {
						serial = luName.substring(19,24);
					}
				} else {
					sLdkc = Short.parseShort(luName.substring(15,18));
					serial = luName.substring(18,24);
				}

				encodedSerial = Integer.parseInt(serial, 16);
				//the CU is encoded in characters 28 and 29
				short  cu = Short.parseShort(luName.substring(28, 30), 16);
				//the LDEV is encoded in characters 30 and 31
				short ldev = Short.parseShort(luName.substring(30, 32), 16);

				// The last four characters give cu and ldev, so a name ending in 0105 yields cu 1
				// and ldev 5.
				long devNum = BaseDeviceNumber.makeUniqueDN(sLdkc, cu, ldev);

				mLogger.log(Level.FINE, 
					"ValidateLUName: cu: {0}, ldev: {1}, DN: {2}", 
					new Object[]{cu, ldev, devNum});

				dn = DeviceNumber.find ( Long.toString ( devNum ), false, rmiObj.getRMIObject ( ) );
				}
			} catch(Throwable th) {
				mLogger.log(Level.SEVERE, "ValidateLUName: Exception parsing LUName: {0} " + luName, th);
			}

			// The values come from the found DeviceNumber, so a virtual name resolves to the real
			// volume's coordinates.
			if(null != dn) {
				ret = new short[3];
				ret[0] = dn.getLdkc();
				ret[1] = dn.getCu();
				ret[2] = dn.getLdev();
			} else {
				mLogger.log(Level.SEVERE, 
						"ValidateLUName: could not find DN matching luName {0}", 
						new Object[]{luName});
			}
		} else {
			mLogger.log(Level.SEVERE, 
					"ValidateLUName: Invalid parameter, rmiObj: {0}, luName: {1}", 
					new Object[]{rmiObj, luName});
		}
		return ret;
	}

	/**
	 * Maps coordinates plus an encoded serial to a real DeviceNumber. A matching VirtualLDEV
	 * supplies the real dkc/cu/ldev to look up; with no match, the given values are taken as real.
	 * A matching VirtualLDEV whose virtual cu is 255 yields null with a warning.
	 */
	private static DeviceNumber verifyVirtualDN( short sLdkc, short cu, short ldev, int encodedSerial, RMIObjectMapping rmiObj)
			throws WBEMException {
		//first find the virtual LDEV
		DeviceNumber dn = null;
		// The encoded serial takes part in the lookup together with the three coordinates.
		VirtualLDEV vLDev = VirtualLDEV.find(rmiObj.getRMIObject(), sLdkc, cu, ldev, encodedSerial);

		// Example: a VirtualLDEV found for 0:1:5 with virtual cu 1 and real coordinates 0:3:9
		// leads to a search for the real volume 0:3:9.
		if(null == vLDev || 255 != vLDev.getVirtLDEVInfo().getCu()){
			short dkcVal = (null == vLDev) ? sLdkc : vLDev.getRealDKC();
			short cuVal = (null == vLDev) ? cu : vLDev.getRealCU();
			short ldevVal = (null == vLDev) ? ldev : vLDev.getRealLDEV();

			long devNum = BaseDeviceNumber.makeUniqueDN(dkcVal, cuVal, ldevVal);

			mLogger.log(Level.FINE, "Looking for Real DN, {0},, virtual data is {1}", 
					new Object[]{devNum, vLDev});

			String devNumStr = Long.toString(devNum);
			dn = DeviceNumber.find ( devNumStr, false, rmiObj.getRMIObject ( ) );

			if(null != dn && null == vLDev) {	//have valid data, doesn't need to be virtualized
				// A real volume found without a virtual match must, if it has its own VirtualLDEV
				// record, list virtual coordinates equal to its real ones. Real 0:1:5 listing
				// virtual 0:1:5 passes, while a record listing virtual 0:2:5 clears dn.
				VirtualLDEV vLDev2 = VirtualLDEV.find(rmiObj.getRMIObject(), devNumStr);
				if(null != vLDev2) {
					BaseDeviceNumber virtData = vLDev2.getVirtLDEVInfo();
					boolean valid = (vLDev2.getRealLDEV() == virtData.getLdev())
					&& (vLDev2.getRealCU() == virtData.getCu()) && (vLDev2.getRealDKC() == virtData.getLdkc());
					if(!valid) {	//doesn't point to itself, so not valid
						dn = null;
						mLogger.log(Level.SEVERE, 
								"{0} for virtual volume {1} does not point at itself, this request is invalid", 
								new Object[]{vLDev, devNum});
					}
				}
			}
		} else { //virtual LDEV has no valid virtual data
			mLogger.log(Level.WARNING, 
					"LDEV ({0}:{1}:{2} with encoded serial of {3} has no valid virtual data: {4}", 
					new Object[]{sLdkc, cu, ldev, encodedSerial, vLDev});
		}
		return dn;
	}

	/**
	 * Instances obtained in the constructor. The protocol-controller one answers existence checks
	 * in HidePaths and validateProtocolController, and the privilege one is used by
	 * isValidInitTargetCombo.
	 */
	final SCSIProtocolControllerInstrumentation mSCSIProtocolControllerInstrumentation;
	final AuthorizedPrivilegeInstrumentation mAuthorizedPrivilegeInstrumentation;

	/**
	 * The looked-up instances are cast to the concrete types, so an instance of another type
	 * returned for either name throws ClassCastException during construction.
	 */
	public ControllerConfigurationServiceInstrumentation() {
		super();
		mSCSIProtocolControllerInstrumentation = (SCSIProtocolControllerInstrumentation) getInstrumentationInstance("com.elbelio.smi.instrumentation.SCSIProtocolControllerInstrumentation");
		mAuthorizedPrivilegeInstrumentation = (AuthorizedPrivilegeInstrumentation) getInstrumentationInstance("com.elbelio.smi.instrumentation.AuthorizedPrivilegeInstrumentation");
	}

	public void afterJobComplete() {

	}

	/**
	 * Produces one service per managed device selected through op's SystemName and expectedValues.
	 * A non-null refInfo means a reference walk, isObjectPath means names only, and otherwise full
	 * instances are built. On success the iterator is marked done; on failure it receives the
	 * exception and is closed before rethrowing, with non-WBEM throwables wrapped as code 1.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void enumerate(CustomCloseableIterator<?> ret, CIMObjectPath op,
			String[] propertyList, String filterQueryLanguage,
			String filterQuery, boolean continueOnError, boolean isObjectPath,
			Hashtable<String, Object> expectedValues, ReferenceInfo refInfo)
			throws WBEMException {
		try {
			List<RMIObjectMapping> devices = ProviderLibs.getManagedDevices(op,
					"SystemName", expectedValues);
			for (RMIObjectMapping device : devices) {
				if (null != refInfo) { // reference called this function
					refInfo.addReference(ret, generateObjectPath(op, device
							.getRMIObject()));
				} else if (isObjectPath) { // enum names called this function
					ret.add(generateObjectPath(op, device.getRMIObject()));
				} else { // enum instance called this function
					ret.add(generateInstance(op, propertyList, device
							.getRMIObject()));
				}
			}
			if (null != ret) { // ret would be null if reference called us and it
				// passed in null for ret
				ret.done();
			}
		} catch (WBEMException we) {
			if (null != ret) {
				ret.setException(we);
				ret.close();
			}
			throw we;
		} catch (Throwable th) {
			WBEMException we = new WBEMException(
					1, th.toString(), null, th);
			if (null != ret) {
				ret.setException(we);
				ret.close();
			}
			throw we;
		}
	}

	/**
	 * Deletes one SCSI protocol controller by running a DeleteProtocolController job and waiting
	 * for it, so, unlike the path methods, it returns the job's own result. Argument names match
	 * ignoring case, and unknown names are ignored rather than rejected.
	 */
	private Object extrinsic_DeleteProtocolController(CIMObjectPath op,
			CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs)
			throws WBEMException {
		CIMObjectPath scsiPC = null;
		boolean deleteChildrenPC = false;
		boolean deleteUnits = false;

		for (CIMArgument<?> arg : inArgs) {
			String mthName = arg.getName();

			if ("ProtocolController".equalsIgnoreCase(mthName)) {
				scsiPC = (CIMObjectPath) arg.getValue();
			} else if ("DeleteChildrenProtocolControllers"
					.equalsIgnoreCase(mthName)) {
				deleteChildrenPC = (Boolean) (arg.getValue());
			} else if ("DeleteUnits".equalsIgnoreCase(mthName)) {
				deleteUnits = (Boolean) (arg.getValue());
			}
		}

		UnsignedInteger32 ret;

		// A true DeleteChildrenProtocolControllers is refused, as is a missing controller; both
		// return 5 after logging.
		if (deleteChildrenPC || null == scsiPC) {
			String msg;
			if(deleteChildrenPC)
				msg = "'DeleteChildrenProtocolControllers' parameter must be 'false'";
			else
				msg = String.format(
					"Unable to locate SCSIProtocolController: %s", scsiPC);

			Logger logger = Logger
					.getLogger("com.elbelio.smis.logger.provider");
			logger.severe(msg);

			ret = ProviderConstants.UINT32_FIVE;
		} else {
			String deviceID = (String) scsiPC
					.getKeyValue("DeviceID");
			String sysName = (String) scsiPC
					.getKeyValue("SystemName");
			// The controller's DeviceID holds the host group or target number after the last
			// separator, and everything before it is the port ID; the serial used for lookups
			// comes from SystemName.
			String portID = ProviderLibs.getAllButEndString(deviceID,
					ProviderConstants.ID_SEPERATOR_AS_CHAR);
			String domainID = ProviderLibs.getEndString(deviceID,
					ProviderConstants.ID_SEPERATOR_AS_CHAR);
			PortandHostGroupInfo phg = PortandHostGroupInfo.find(ProviderLibs
					.getSerialFromString(sysName), sysName, null, portID,
					domainID, null, false, null);
			ISCSITargetPort.ISCSITarget iSCSI = null;
			// When no host group matches, the controller is looked up as an iSCSI target: the port
			// ID is parsed as a decimal int and the domain as a short target number. Either lookup
			// failing returns 5, while non-numeric text throws NumberFormatException, which
			// invokeMethod wraps as code 1.
			if (null == phg) {
				RMIObjectMapping device = RMIObjectMapping
						.getRMIObjectMapping(ProviderLibs
								.getSerialFromString(sysName));
				ISCSITargetPort port = ISCSITargetPort.find(device
						.getRMIObject(), Integer.parseInt(portID));

				if (null == port) {
					mLogger
							.log(Level.SEVERE,
									"Unable to find Hostgroup or iSCSI port {0}, domain {1}",
									new Object[] { portID, domainID });
					return ProviderConstants.UINT32_FIVE;
				}

				iSCSI = port.getTarget(Short.parseShort(domainID));

				if (null == iSCSI) {
					mLogger
							.log(Level.SEVERE,
									"Unable to find Hostgroup or target for port {0}, domain {1}",
									new Object[] { portID, domainID });
					return ProviderConstants.UINT32_FIVE;
				}
			}

			// Exactly one of phg and iSCSI is non-null here: phg when a host group was found,
			// iSCSI otherwise.
			DeleteProtocolController dpc = new DeleteProtocolController(
					mHandle
							.getProperty("javax.wbem.provider.Principal"),
					op.getHost(), op, phg, iSCSI, deleteUnits);

			// A null job, or any throwable while waiting, gives 4; otherwise the value the job
			// recorded is returned after waitForJob.
			CIM_ConcreteJob job = dpc.submitJob();
			if (job != null) {
				try {
					ProviderLibs.waitForJob(job);
					ret = dpc.getRetVal();
				} catch (Throwable e) {
					mLogger.log(Level.SEVERE,
							"DeleteProtocolController encountered an exception: "
									+ e, e);
					ret = ProviderConstants.UINT32_FOUR;
				}
			} else {
				ret = ProviderConstants.UINT32_FOUR;
			}
		}
		return ret;
	}

	/**
	 * Validates an expose request step by step, each step running only while retVal is 0, and
	 * submits an ExposeHidePaths job only when all steps pass. It returns the first nonzero code,
	 * or 4096 when a job was created and its path written to pOutArgs[0]. Any throwable inside the
	 * try, including a rejected argument name, gives 4.
	 */
	private UnsignedInteger32 extrinsic_ExposePaths(CIMObjectPath pOp,
			CIMArgument<?>[] pInArgs, CIMArgument<?>[] pOutArgs)
			throws WBEMException {
		int retVal = 0;
		RMIObjectMapping device = ProviderLibs.getManagedDeviceFromObjectPath(
				pOp, "SystemName");
		try {

			pathParameters params = new pathParameters(true, pInArgs);

			String initiatorPortIDs[];
			String luNames[];
			FCPort fcPort = null;
			short port = -1;
			short hostGrp = -1;
			String elementName;
			int hostMode = -1;

			CIMObjectPath[] protocolControllers = params.getProtocolControllers();
			String[] targetPortIDs = params.getTargetPortIDs();
			initiatorPortIDs = params.getInitiatorPortIDs();
			luNames = params.getLUNames();
			String deviceNumbers[] = params.getDeviceNumbers();
			UnsignedInteger16[] deviceAccesses = params.getDeviceAccesses();
			elementName = params.getElementName();
			CIMObjectPath clientSettingData = params.getClientSettingData();

			// One row per LU name, filled by processLUNames with {ldkc, cu, ldev}, and one LUN
			// number per name; these are only complete when every name passes.
			short luValsArray[][] = new short[luNames.length][];
			short sLUNums[] = new short[luNames.length];

			/*
			 * Validate the luname, device access and device number arguments.
			 */
			retVal = validateLuNamesDeviceAccessesandDeviceNumbers(luNames, 
					deviceAccesses, deviceNumbers);

			//get the rmi object
			RMIObjectCache rmiObj = device.getRMIObject();

			/*
			 * If no Protocol Controller is specified, a single Target Port ID
			 * is required.
			 */
			if (0 == retVal 
					&& 0 == protocolControllers.length) {

				/*
				 * Validate targetport ids
				 */
				FCPort tFCPort[] = new FCPort[1];
				// One-element arrays act as out parameters, and validateTargetPortIDs writes them
				// only when it returns 0.
				short tempHG[] = new short[1];
				retVal = validateTargetPortIDs(rmiObj, targetPortIDs,
						tFCPort, tempHG);

				// On this path port stays -1 and only hostGrp is set, so the later blocks rebuild
				// the port number from fcPort.
				if (0 == retVal) {
					fcPort = tFCPort[0];
					hostGrp = tempHG[0];

				}
			} else if (0 == retVal) {
				/*
				 * If the Protocol Controller argument is NOT NULL, then the Target
				 * Port ID should be NULL.
				 */
				if (0 == targetPortIDs.length) {
					retVal = validateProtocolController(protocolControllers,
							initiatorPortIDs, luNames);
				} else {
					mLogger
							.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Target Port ID\" because a protocolController was specified and Target Port IDs.  Cannot specify Target Port IDs if a protocolController was specified.");
					retVal = 4099;
				}
			}

			/*
			 * Verify that all InitiatorPortIDs specified are valid ISCSIname or
			 * WWName and also the initiatorports are not already assigned to one of
			 * the ports and check if the maximum number of initiators for the host
			 * group is not exceeded
			 */
			if (0 == retVal
					&& initiatorPortIDs.length > 0) {
				short[] portAndHostValues = null;
				boolean setPortHAndHostValues = false;
				// port is still -1 on first use, so the values are derived here. With a protocol
				// controller they come from getPortAndHostFromProtocolController; with only a
				// target port they come from fcPort and the free host group chosen earlier, so
				// port 3 with free host group 7 gives {3, 7}.
				if (-1 == port || -1 == hostGrp) {
					if (protocolControllers.length > 0) {
						setPortHAndHostValues = true;
						portAndHostValues = ProviderLibs
								.getPortAndHostFromProtocolController(protocolControllers[0]);
					} else if (null != fcPort) {
						setPortHAndHostValues = true;
						portAndHostValues = new short[] {
								fcPort.getPort(), hostGrp };
					} else {
						mLogger
								.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because provider cannot determine port and hostgroup values from protocolController: "
										+ ((null == protocolControllers) ? "null"
												: protocolControllers[0]));
						retVal = 5;
					}
				} else {
					portAndHostValues = new short[] { port, hostGrp };
				}

				if (0 == retVal) {
					/*
					 * Verify that all InitiatorPortIDs specified are valid ISCSIname
					 * or WWName
					 */
					Set<String> initPortMap= new HashSet<String>();
					// Every initiator must be a valid ID of the same kind, and the accepted IDs
					// are gathered into a set for the exposure checks.
					retVal = populatePortMap(initPortMap, initiatorPortIDs);

					if (0 == retVal) {
						/*
						 * Verify that the initiatorports are not already assigned to
						 * one of the ports and check if the maximum number of
						 * initiators for the host group is not exceeded
						 */
						retVal = validateHostGroupInitiators(rmiObj,
								portAndHostValues, initiatorPortIDs,
								initPortMap, fcPort);
					}

					// Committing the derived values lets the LU-name block skip the derivation; a
					// null result from the controller lookup ends the request with 5.
					if (0 == retVal && setPortHAndHostValues) {
						if(null != portAndHostValues) { 
							port = portAndHostValues[0];
							hostGrp = portAndHostValues[1];
						} else {
							mLogger.severe("ExposePaths: portAndHostValues is null");
							retVal = 5;
						}
					}
				}
			}

			/*
			 * Resolve the LUNames to ldkc, cu and ldev values and LUN numbers
			 */
			if (0 == retVal && luNames.length > 0) {
				// The same derivation is repeated because the initiator block is skipped when no
				// InitiatorPortIDs were given.
				short[] portAndHostValues = null;
				boolean setPortHAndHostValues = false;

				if (-1 == port || -1 == hostGrp) {
					if (protocolControllers.length > 0) { // if SPC specified
						setPortHAndHostValues = true;
						portAndHostValues = ProviderLibs
								.getPortAndHostFromProtocolController(protocolControllers[0]);
					} else if (null != fcPort) {
						setPortHAndHostValues = true;
						portAndHostValues = new short[] {
								fcPort.getPort(), hostGrp };
					} else {
						mLogger
								.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because provider cannot determine port and hostgroup values from protocolController: "
										+ ((null == protocolControllers) ? "null"
												: protocolControllers[0]));
						retVal = 5;
					}
				} else {
					portAndHostValues = new short[] { port, hostGrp };
				}

				// processLUNames fills luValsArray and sLUNums but only reads portAndHostValues,
				// so the copy back below stores what was derived above.
				if (null != portAndHostValues && 0 == retVal) {
					retVal = processLUNames(device, luNames, deviceNumbers,
							sLUNums, luValsArray, portAndHostValues);

					if (0 == retVal && setPortHAndHostValues) {
						port = portAndHostValues[0];
						hostGrp = portAndHostValues[1];
					}
				}
			}

			/*
			 * Verify that the initiators of the initiator ports match (FC vs iSCSI)
			 * with the port specified in the Target Port ID argument
			 */
			if (0 == retVal
					&& initiatorPortIDs.length > 0) {
				// Only the first initiator is compared with the port, which is enough because
				// populatePortMap already required every initiator to be of one kind.
				retVal = verifyInitiatorsMatchPort(rmiObj,
						initiatorPortIDs[0], fcPort, port);
			}

			// The WBEMException for a missing instance is caught by the handler below, so it
			// returns 4. Only the first ClientTypes entry becomes the host mode; an empty or
			// absent array also ends in 4.
			if (0 == retVal && null != clientSettingData) {
				CIMInstance csd = mHandle.getInstance(clientSettingData, null);
				if (null == csd) {
					throw new WBEMException(4,
							"Unable to find ClientSettingData information: "
									+ clientSettingData);
				}
				UnsignedInteger16[] clientTypes = (UnsignedInteger16[]) csd
						.getPropertyValue("ClientTypes");

				// only the first client type is used
				hostMode = StorageClientSettingDataInstrumentation
						.getHostModeFromClientType(rmiObj, clientTypes[0]
								.intValue());
			}

			/*
			 * Validate ldev belongs to same resource group as port
			 */
			if (0 == retVal) {
				// Also runs when no LU names were given; it then only confirms that the port has a
				// resource group.
				retVal = validateResourceGroup(rmiObj, fcPort, port, hostGrp,
						luValsArray);
			}

			if (0 == retVal) {
				// The final true marks the job as an expose. HidePaths passes false, no LU value
				// rows, no element name and host mode -1.
				ExposeHidePaths data = new ExposeHidePaths(device
						.getSerialNumber(), mHandle
						.getProperty("javax.wbem.provider.Principal"), pOp
						.getHost(), pOp, fcPort, port, hostGrp,
						initiatorPortIDs, luValsArray, sLUNums,
						protocolControllers, elementName, hostMode, true);

				CIM_ConcreteJob job = data.submitJob();
				if (job != null) {
					mLogger.log(Level.INFO,
							"Job created: {0}, Params {1}", 
							new Object[]{job.getInstanceID(), data.toString()} );
					CIMObjectPath coPath = job.getCIMObjectPath(pOp);
					// pOutArgs must have at least one slot; the job path goes in index 0 under the
					// name Job.
					pOutArgs[0] = new CIMArgument<CIMObjectPath>(
							"Job", new CIMDataType(
									"CIM_ConcreteJob"),
							coPath);
					retVal = 4096;
				} else {
					retVal = 4;
				}
			}
		} catch (Throwable th) {
			// Failures in parsing, lookups or job submission are reported as 4 rather than thrown;
			// only the device lookup before the try can throw.
			retVal = 4;
			mLogger
					.log(Level.SEVERE,
							"ControllerConfigurationService:ExposePaths - Returning \"Failed\" because exception was caught",
							th);
		}

		return new UnsignedInteger32(retVal);
	}// end extrinsic_ExposePaths()

	/**
	 * Validates a hide request against exactly one existing protocol controller and submits an
	 * ExposeHidePaths job in hide mode. Unlike ExposePaths, the port and host group always come
	 * from the controller, LU names map to the LUN numbers they already have, and a target port is
	 * optional but must be the controller's port.
	 */
	private UnsignedInteger32 extrinsic_HidePaths(CIMObjectPath pOp,
			CIMArgument<?>[] pInArgs, CIMArgument<?>[] pOutArgs)
			throws WBEMException {
		int retVal = 0;
		RMIObjectMapping device = ProviderLibs.getManagedDeviceFromObjectPath(
				pOp, "SystemName");

		try {
			pathParameters params = new pathParameters(false, pInArgs);

			String targetPortIDs[] = params.getTargetPortIDs();
			CIMObjectPath[] protocolControllers = params.getProtocolControllers();
			String initiatorPortIDs[] = params.getInitiatorPortIDs();
			String luNames[] = params.getLUNames();

			// The four preconditions are tested in order, and the first failure sets 5; at least
			// one of InitiatorPortIDs, LUNames or TargetPortIDs must be present.
			if (protocolControllers.length < 1) {
				retVal = 5;
				mLogger
						.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\" because no protocolController was specified");
			} else if (1 != protocolControllers.length) {
				retVal = 5;
				mLogger
						.log(Level.SEVERE,
								"ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\"  because {0} ProtocolControllers were  passed in but this function only supports 1",
								protocolControllers.length);
			} else if (!mSCSIProtocolControllerInstrumentation.instanceExists(protocolControllers[0])) {
				retVal = 5;
				mLogger
						.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\"  because the specified ProtocolController doesn't exists");
			} else if (initiatorPortIDs.length == 0 && luNames.length == 0 && targetPortIDs.length == 0) {
				retVal = 5;
				mLogger
						.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\"  because there were no LUNames, TargetPorts or Initiator Ports specified");
			}

			short portAndHostValues[] = null;
			short luNum[] = new short[luNames.length];
			FCPort fcPort = null;
			if (0 == retVal) {
				/*
				 * Verify that protocol controller is valid and get port ID
				 */
				try {
					portAndHostValues = ProviderLibs
							.getPortAndHostFromProtocolController(protocolControllers[0]);

					if (null == portAndHostValues) {
						retVal = 5;
						mLogger
								.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\" because provider cannot determine port and hostgroup values from protocolController: "
										+ Arrays.toString(protocolControllers));
					} else if (256 < portAndHostValues[0] || 255  < portAndHostValues[1]) {
						mLogger.info(
								"ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\" because one of the following is false " +
								"to many ports: " + (portAndHostValues[0] > 256) + ", to many host groups: " + (portAndHostValues[1] > 255) );
						retVal = 5;
					}

					/*
					 * Validate that the initiator ports are valid, all of the same
					 * type (FC, iSCSI) and are assigned to the specified
					 * SCSIProtocolController
					 */
					if(0 == retVal) {
						// Each initiator must be well formed, of the same kind as the first,
						// assigned on the device, and linked to this controller by a privilege
						// record.
						retVal = validateInitiators4Hidepaths(device,
								initiatorPortIDs, portAndHostValues, protocolControllers[0]);
					}

					if(0 == retVal) {
						// Turns the LU names into the LUN numbers they already use on this port
						// and host group, filling luNum in place.
						retVal = validateLUNNames4HidePaths(device,
								luNames, luNum, portAndHostValues);
					}
				} catch (WBEMException we) {
					// A WBEMException from the controller lookup or the validators becomes 4 here;
					// other throwables reach the outer catch, which also returns 4.
					retVal = 4;
					mLogger
							.info("ControllerConfigurationService:HidePaths - Returning \"Failed\" because and exception was thrown when verifying the specified Protocol Controller exists:\n"
									+ we);
				}
			}

			if (0 == retVal && targetPortIDs.length > 0) {
				// A WWN is looked up as an OPEN port; any other ID is decoded as an iSCSI name
				// whose first decoded value is the port number. The port found must equal the
				// controller's port, and portkind 7 or 8 is refused as a mainframe port; either
				// failure gives 4099.
				if (StorageHardwareIDs.isIDHostWWN(targetPortIDs[0])) {
					fcPort = FCPort.find(targetPortIDs[0],
							FCPort.PortTypeRequested.OPEN, device.getRMIObject());
				} else {
					int[] decoded = iSCSIProtocolEndpointInstrumentation.decodeName(targetPortIDs[0]);
					fcPort = FCPort.find((short) decoded[0],
							FCPort.PortTypeRequested.iSCSI, device.getRMIObject());
				}
				if (null == fcPort || fcPort.getPort() != portAndHostValues[0]) {
					mLogger
							.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Target Port ID\" because specified Target Port is invalid: "
									+ targetPortIDs[0]);
					retVal = 4099;
				} else if (fcPort.getPortkind().byteValue() == 7
						|| fcPort.getPortkind().byteValue() == 8) {
					mLogger
							.info("ControllerConfigurationService:HidePaths - Returning \"Invalid Target Port ID\" because specified Target Port is a MainFrame port: "
									+ targetPortIDs[0]);
					retVal = 4099;
				}
			}

			if (0 == retVal) {
				// fcPort is null when no target port was given, and the port and host group come
				// from the controller in every case.
				ExposeHidePaths data = new ExposeHidePaths(device
						.getSerialNumber(), mHandle
						.getProperty("javax.wbem.provider.Principal"), pOp
						.getHost(), pOp, fcPort, portAndHostValues[0],
						portAndHostValues[1], initiatorPortIDs, (short[][]) null,
						luNum, protocolControllers, null, -1, false);

				CIM_ConcreteJob job = data.submitJob();
				if (job != null) {
					mLogger.log(
							Level.INFO,
							"Job created: {0}, Params {1}",
							new Object[] { job.getInstanceID(),
									data.toString() });
					CIMObjectPath coPath = job.getCIMObjectPath(pOp);
					pOutArgs[0] = new CIMArgument<CIMObjectPath>(
							"Job",
							new CIMDataType("CIM_ConcreteJob"),
							coPath);
					retVal = 4096;
				} else {
					retVal = 4;
				}
			}
		} catch (Throwable th) {
			retVal = 4;
			mLogger
					.log(Level.SEVERE,
							"ControllerConfigurationService:HidePaths - Returning \"Failed\" because exception was caught",
							th);
		}
		return new UnsignedInteger32(retVal);
	}

	/**
	 * Builds the instance from the four keys of generateObjectPath plus fixed status values, so
	 * every device's service reports the same state; filterProperties then keeps the requested
	 * properties.
	 */
	@Override
	public CIMInstance generateInstance(CIMObjectPath op, String[] propList,
			Object... o) throws Exception {
		CIMObjectPath retOP = generateObjectPath(op, o);
		CIMProperty<?>[] keys = retOP.getKeys();

		CIMProperty<?>[] props = {
				keys[0],
				keys[1],
				keys[2],
				keys[3],
				new CIMProperty<String>("StartMode", CIMDataType.STRING_T,
						"Automatic",
						false),
				new CIMProperty<Boolean>("Started", CIMDataType.BOOLEAN_T,
						new Boolean(true), false),
				new CIMProperty<UnsignedInteger16>("EnabledState",
						CIMDataType.UINT16_T, ProviderConstants.UINT16_FIVE, false),
				new CIMProperty<UnsignedInteger16>(
						"RequestedState", CIMDataType.UINT16_T,
						ProviderConstants.UINT16_TWELVE, false),
				new CIMProperty<UnsignedInteger16>(
						"EnabledDefault", CIMDataType.UINT16_T,
						ProviderConstants.UINT16_TWO, false),
				new CIMProperty<UnsignedInteger16[]>(
						"OperationalStatus",
						CIMDataType.UINT16_ARRAY_T,
						new UnsignedInteger16[] { new UnsignedInteger16(2) },
						false),

				new CIMProperty<String[]>(
						"StatusDescriptions",
						CIMDataType.STRING_ARRAY_T,
						new String[] { ProviderConstants
								.getOpStatusDescription(ProviderConstants.OP_STATUS_INDEX.OK) },
						false),
				new CIMProperty<String>("Caption", CIMDataType.STRING_T,
						mClassName, false),
				new CIMProperty<String>("Description", CIMDataType.STRING_T,
						mClassName, false),
				new CIMProperty<String>("ElementName", CIMDataType.STRING_T,
						mClassName, false) };
		return new CIMInstance(retOP, props).filterProperties(propList);
	}

	/**
	 * Expects an RMIObjectCache as the first vararg, checked by validateVARArgs. SystemName, taken
	 * from the cache's mapping container, is the only device-specific key, and scheme, host, port,
	 * namespace and schema are copied from the caller's path.
	 */
	@Override
	public CIMObjectPath generateObjectPath(CIMObjectPath op, Object... o)
			throws Exception {
		ProviderLibs.validateVARArgs(
				new Class[] { RMIObjectCache.class }, o,
				"HITACHI_ControllerConfigurationService");
		RMIObjectCache rmiObj = (RMIObjectCache) o[0];

		CIMProperty<?>[] keys = {
				new CIMProperty<String>(
						"CreationClassName",
						CIMDataType.STRING_T,
						"HITACHI_ControllerConfigurationService",
						true),
				new CIMProperty<String>("Name", CIMDataType.STRING_T,
						mClassName, true),
				new CIMProperty<String>(
						"SystemCreationClassName",
						CIMDataType.STRING_T,
						"HITACHI_StorageSystem", true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T,
						rmiObj.getSMISMappingContainer().getStorageSystemName(),
						true) };
		return new CIMObjectPath(op.getScheme(), op.getHost(), op.getPort(),
				op.getNamespace(),
				"HITACHI_ControllerConfigurationService",
				keys, op.getXmlSchemaName());
	}

	/**
	 * Throws rather than returning null, so validateResourceGroup reports a port without a
	 * resource group as 5.
	 */
	private ResourceGroupInfo getFCPortResourceGroup(final FCPort fcPort)
			throws Exception {
		ResourceGroupInfo rsg = ResourceGroupInfo.find(fcPort);
		if (null == rsg) {
			throw new Exception("unable to find resource group for port: " + fcPort);
		}
		return rsg;
	}

	/**
	 * Accepts the path only if CreationClassName, SystemCreationClassName and Name equal the
	 * constants used by generateObjectPath and SystemName equals this device's storage system
	 * name. Any missing or different key throws WBEMException code 6, and other throwables are
	 * wrapped as code 1.
	 */
	@Override
	public CIMInstance getInstance(CIMObjectPath op, String[] propertyList)
			throws WBEMException {
		RMIObjectMapping device = ProviderLibs.getManagedDeviceFromObjectPath(
				op, "SystemName");

		try {
			// Each key is read so that a missing key becomes null and then fails the equality
			// test.
			String ccName = (null != op
					.getKey("CreationClassName") ? ((String) op
					.getKey("CreationClassName").getValue())
					: null);
			if (null == ccName
					|| !ccName
							.equals("HITACHI_ControllerConfigurationService")) {
				throw new WBEMException(6, op
						.toString());
			}
			String sccName = (null != op
					.getKey("SystemCreationClassName") ? ((String) op
					.getKey("SystemCreationClassName").getValue())
					: null);
			if (null == sccName
					|| !sccName.equals("HITACHI_StorageSystem")) {
				throw new WBEMException(6, op.toString());
			}
			String name = (null != op.getKey("Name") ? ((String) op
					.getKey("Name").getValue())
					: null);
			if (null == name || !name.equals(mClassName)) {
				throw new WBEMException(6, op
						.toString());
			}
			String ssName = device.getStorageSystemName();
			String sysNameVal = (null != op
					.getKey("SystemName")
					&& null != op.getKey("SystemName")
							.getValue() ? ((String) op.getKey(
					"SystemName").getValue()) : null);
			if (null == sysNameVal || !sysNameVal.equals(ssName)) {
				String msg = null == op ? null : op.toString();
				throw new WBEMException(6,
						msg);
			}
			return generateInstance(op, propertyList, device.getRMIObject());
		} catch (WBEMException we) {
			throw we;
		} catch (Throwable th) {
			throw new WBEMException(1, th
					.toString(), null, th);
		}
	}

	/**
	 * Scans the LU paths of one port for the first whose dkc, cu, ldev, host group and port all
	 * match, and returns its LUN. Returns -1 when rmiObj is null, when no path matches, or when a
	 * throwable occurs while reading.
	 */
	private short getLUNum(RMIObjectCache rmiObj, short pPort, short pHostGroup, short pLdkc,
			short pCUNum, short pLdevNum) {
		short ret = -1;
		try {
			if (null != rmiObj) {
				ClosableAddableIteratorCB<LUPathObject> callback =
					new ClosableAddableIteratorCB<LUPathObject>(); 

				LUPathObject.getLUPaths(rmiObj, callback, pPort);
				CloseableAddableIterator<LUPathObject> luPaths = callback.getWrappedCloseableAddableIter();
				while (luPaths.hasNext() && -1 == ret) {
					LUPathObject luPath = (LUPathObject) luPaths.next();
					if (pLdkc == luPath.getDKC() && pCUNum == luPath.getCU()
							&& pLdevNum == luPath.getLDEV()
							&& pHostGroup  == luPath.getSHostGrp()
							&& pPort == luPath.getSPort()) {
						ret = luPath.getSLun();
					}
				}
			}
		} catch (Throwable th) {

		}
		return ret;
	}

	/**
	 * Checks the volume at luVals and, when it has no LUN yet on this port and host group, puts a
	 * LUN in sLUNums[index]: the hex DeviceNumber when given, else the next free number. Returns 5
	 * for unusable or non-OPEN volumes and for out-of-range values, and 4102 when the given number
	 * is already in use.
	 */
	private int getSLUNNums(int index, short[] luVals, short[] sLUNums,
			String deviceNumber, short port, short hostValues, RMIObjectMapping device)
			throws WBEMException {

		short currentLUNum;
		int retVal = 0;

		long deviceID = BaseDeviceNumber.makeUniqueDN(luVals[0], luVals[1],
				luVals[2]);
		DeviceNumber dn = null;

		try {
			dn = DeviceNumber.find(String.valueOf(deviceID), device
					.getRMIObject());
		} catch (WBEMException we) {

		}

		if (null != dn) {
			// The usage test runs before the OPEN test, so an unusable volume reports 5 together
			// with its usage value.
			if (!ResourceRestriction.isVolumeUsageUsable(dn)) {
				mLogger
						.log(
								Level.SEVERE,
								"ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because specified volume ({0}) usage is {1}",
								new Object[] { dn.getDn(), dn.getUsageValue() });
				retVal = 5;
			} else if (dn.isOpenVolume()) {
				currentLUNum = getLUNum(device.getRMIObject(), port, hostValues,
						luVals[0], luVals[1], luVals[2]);
				if (-1 == currentLUNum) {
					// Without a DeviceNumber, getFreeLunNumber receives only the LUNs chosen for
					// earlier names in this request; for index 2 that is a copy of sLUNums[0] and
					// sLUNums[1], so two volumes cannot receive the same number.
					if (null == deviceNumber) {
						// find an available LUN number to assign to this volume, past those given to the
						// request's earlier volumes
						sLUNums[index] = LUPathObject.getFreeLunNumber(device
								.getSerialNumber(), port, hostValues, Arrays.copyOf(sLUNums, index));
					} else {
						// DeviceNumbers are hexadecimal, so "1A" gives LUN 26; a non-hex value
						// throws NumberFormatException, which processLUNames turns into 5.
						sLUNums[index] = Short.parseShort(deviceNumber, 16);
						if (LUPathObject.isLunUsed(device.getSerialNumber(), port,
								hostValues, sLUNums[index])) {
							mLogger
									.info("ControllerConfigurationService:ExposePaths - LUNum \""
											+ Arrays.toString(sLUNums)
											+ "\" is already "
											+ "being used on port \""
											+ port
											+ "\"");
							retVal = 4102;
						}
					}

					// The limits are a port of at most 256, a host group of at most 255 and a LUN
					// of at most 2048; exceeding any of them gives 5.
					if(0 == retVal &&
							(256 < port || 255 < hostValues || 2048 < sLUNums[index]) ) {
						mLogger.log(Level.SEVERE, "ControllerConfigurationService: " +
							"ExposedPaths returning invalid parameter port value is to large: " +
							"{0} or has too many HostGroups {1} or has too many luns: {2}",
							new Object[]{256 < port, 255 < hostValues, 2048 < sLUNums[index]});
						retVal = 5;
					}

				}
			} else {
				mLogger
						.log(
								Level.SEVERE,
								"ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because volume with ldkc: {0}, cu: {1}, ldev: {2} refers to a non-OPEN volume.",
								new Object[] { luVals[0], luVals[1], luVals[2] });
				retVal = 5;
			}
		}

		return retVal;
	}

	/**
	 * Dispatches by method name ignoring case. ExposePathsWithNameAndHostType shares the
	 * ExposePaths handler, which is why ElementName and ClientSettingData are accepted in expose
	 * mode. An unknown name throws WBEMException code 17, and non-WBEM throwables from a handler
	 * are wrapped as code 1.
	 */
	public Object invokeMethod(CIMObjectPath op, String methodName, CIMArgument<?>[] inArgs,
			CIMArgument<?>[] outArgs) throws WBEMException {
		try {
			if (methodName
					.equalsIgnoreCase("ExposePaths")) {
				return extrinsic_ExposePaths(op, inArgs, outArgs);
			} else if (methodName
					.equalsIgnoreCase("HidePaths")) {
				return extrinsic_HidePaths(op, inArgs, outArgs);
			} else if (methodName
					.equalsIgnoreCase("ExposePathsWithNameAndHostType")) {
				return extrinsic_ExposePaths(op, inArgs, outArgs);
			} else if ("DeleteProtocolController"
					.equalsIgnoreCase(methodName)) {
				return extrinsic_DeleteProtocolController(op, inArgs, outArgs);
			}
		} catch (WBEMException we) {
			throw we;
		} catch (Throwable th) {
			throw new WBEMException(1, th
					.toString(), null, th);
		}
		throw new WBEMException(17,
				op.getObjectName() + " does not support the method: "
						+ methodName);
	}

	/**
	 * Checks that an initiator is exposed through a controller by testing for an
	 * AuthorizedPrivilege instance whose InstanceID joins the controller's SystemName, its
	 * DeviceID and the initiator with dots, so S, D and W give S.D.W. Returns false for null
	 * inputs, missing keys, or a failed existence check.
	 */
	private boolean isValidInitTargetCombo(
			final CIMObjectPath protocolController, final String initiatorPortID) {
		boolean ret = false;
		if(null != protocolController && null != initiatorPortID) {
			CIMProperty<?> cpDeviceID = protocolController.getKey("DeviceID");
			CIMProperty<?> cpSystemName = protocolController.getKey("SystemName");
	
			if (null != cpDeviceID && null != cpDeviceID.getValue() && null != cpSystemName && null != cpSystemName.getValue()) {
	
				String authPrivInstanceID = ((String) cpSystemName.getValue())
						+ "." + ((String) cpDeviceID.getValue()) + "." + initiatorPortID;
	
				CIMProperty<?> authPrivKeys[] = { new CIMProperty<String>(
						"InstanceID",
						CIMDataType.STRING_T, authPrivInstanceID, true) };
				// The path reuses the controller's scheme, host, port, namespace and schema, so
				// the lookup targets the same server.
				CIMObjectPath opAuthPriv = new CIMObjectPath(
						protocolController.getScheme(), protocolController
								.getHost(), protocolController.getPort(),
						protocolController.getNamespace(),
						"HITACHI_AuthorizedPrivilege",
						authPrivKeys, protocolController.getXmlSchemaName());
	
				try {
					ret = mAuthorizedPrivilegeInstrumentation.instanceExists(opAuthPriv);
				} catch (WBEMException we) {
					mLogger.log(Level.WARNING, "Caught exception trying to " +
							"get instance of CIM_AuthorizedPrivilege: " +
							opAuthPriv, we);
				}
			}
		}
		return ret;
	}

	/**
	 * Requires each initiator to be a host WWN or an iSCSI name, all of the same kind as the
	 * first, and adds each accepted ID to initPortMap, where duplicates collapse. For [wwn1, iqn1]
	 * the first ID sets the kind to FC and the second fails with 4098. A mixed list clears the
	 * set, while an invalid ID leaves earlier IDs in it.
	 */
	private int populatePortMap(Set<String> initPortMap,
			String[] initiatorPortIDs) {
		int retVal = 0;
		Boolean isFC = null;

		for(String initiatorPortID : initiatorPortIDs)  {
			boolean isValidWWN = StorageHardwareIDs.isIDHostWWN(initiatorPortID);
			if (null == isFC) {
				isFC = new Boolean(isValidWWN);
			}

			boolean isValidiSCSIName = StorageHardwareIDs.isIDiSCSIName(initiatorPortID);
			if (!isValidWWN && !isValidiSCSIName) {
				retVal = 4098;
				mLogger.severe("ControllerConfigurationService:ExposePaths "
								+ "- Returning \"Invalid Initiator Port ID\" "
								+ "because one of the specified Initiator "
								+ "ports, " + initiatorPortID + ", is not a "
								+ "valid HostWWN name");
				break;
			} else if (isFC.booleanValue() != isValidWWN) {
				retVal = 4098;
				initPortMap.clear();
				mLogger.log(Level.SEVERE,
						"ControllerConfigurationService:ExposePaths "
								+ "- Returning \"Invalid Initiator Port ID\" "
								+ "because one of the specified Initiator "
								+ "ports, {0} is {1}FC but previous ports are "
								+ "{2}FC. Initiators can not be mixed.",
						new Object[] { initiatorPortID,
								!isFC.booleanValue() ? "" : "not ",
								isFC.booleanValue() ? "" : "not " });
				break;
			} else {
				initPortMap.add(initiatorPortID);
			}
		}

		return retVal;
	}

	/**
	 * Resolves each LU name in order to {ldkc, cu, ldev} and, through getSLUNNums, to a LUN
	 * number, stopping at the first nonzero code. Names ending in FFFF in any case are refused
	 * with 4097 before parsing, as are names validateLUName cannot resolve; luValsArray[idx] is
	 * set only for names that pass.
	 */
	private int processLUNames(RMIObjectMapping device, String[] luNames,
			String[] deviceNumbers, short[] sLUNums, short[][] luValsArray,
			short portAndHostValues[]) throws WBEMException {

		int retVal = 0;
		for(int idx = 0; idx < luNames.length; idx++) {
			short luVals[] = null;
			try {
				//ex. R600680094090001 LDEV=FFFF
				if (luNames[idx].toUpperCase().endsWith("FFFF")) {
					mLogger
					.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Logical Unit ID\" because ldkc, cu and ldev values from luNames[{0}] represents a non-virtualized volume: "
							+ luNames[idx]);
					retVal = 4097;
				} else {
					luVals = validateLUName(device, luNames[idx]);
					// deviceNumbers is never null here because the getter returns an empty array.
					// An empty array means every LUN is chosen automatically; otherwise
					// validateLuNamesDeviceAccessesandDeviceNumbers has already required one entry
					// per name.
					if (null != luVals && null != deviceNumbers) {
						retVal = getSLUNNums(
								idx,
								luVals,
								sLUNums,
								(0 == deviceNumbers.length ? null
										: deviceNumbers[idx]),
								portAndHostValues[0], portAndHostValues[1], device);
					} else {
						mLogger
								.log(Level.SEVERE,
										"ControllerConfigurationService:ExposePaths - Returning \"Invalid Logical Unit ID\" because ldkc, cu and ldev values could not be determined from luNames value : ",
										luNames[idx]);
						retVal = 4097;
					}
				}
			} catch (NumberFormatException e) {
				mLogger
						.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because of an invaid device number value: "
								+ ((null != deviceNumbers) ? deviceNumbers[idx]
										: "null"));
				retVal = 5;
			}
			if(0 != retVal)
				break;

			luValsArray[idx] = luVals;
		}
		return retVal;
	}

	/**
	 * First limits the request to 255 initiators and the port and host group to their ranges, then
	 * chooses a check by port type. iSCSI ports are checked against the target's remote names, and
	 * other ports against the WWNs of their host groups. A port that cannot be found throws
	 * WBEMException, which ExposePaths reports as 4.
	 */
	private int validateHostGroupInitiators(RMIObjectCache rmiObj,
			short[] portAndHostValues, String[] initiatorPortIDs,
			Set<String> initPortMap, final FCPort incomingFCPort) throws WBEMException {

		int retVal = verifySpaceForInitator(initiatorPortIDs.length,
					portAndHostValues);

		if (0 == retVal) {

			FCPort fcPort;
			if (null == incomingFCPort) {
				fcPort = FCPort.find(portAndHostValues[0],
						FCPort.PortTypeRequested.ALL, rmiObj);

				if (null == fcPort) {
					throw new WBEMException("Specified Port and Host are invalid"
							+ Arrays.toString(portAndHostValues));
				}
			} else {
				fcPort = incomingFCPort;
			}

			if(!fcPort.isRequestedType(FCPort.PortTypeRequested.iSCSI)) {
				retVal = validateWWNsNotExposed(rmiObj, portAndHostValues, initPortMap,
						initiatorPortIDs);
			} else {
				retVal = validateISCSINamesNotExposed(rmiObj,
						portAndHostValues[0],portAndHostValues[1], initPortMap,
						initiatorPortIDs);
			}
		}
		return retVal;
	}

	/**
	 * Checks each initiator in order and stops at the first failure. 4098 is returned for an ID
	 * that is neither WWN nor iSCSI name, of a different kind than the first, or not assigned on
	 * the device, and 4100 when no privilege links it to the controller. An empty array passes
	 * with 0.
	 */
	private int validateInitiators4Hidepaths(RMIObjectMapping device,
			String[] initiatorPortIDs, short[] portAndHostValues, CIMObjectPath protocolController) {
		
		int retVal = 0;
		Boolean isFC = null;

		for(int x = 0; x < initiatorPortIDs.length &&
				0 == retVal; x ++) {
			String initiatorPortID = initiatorPortIDs[x];
			boolean isValidWWN = StorageHardwareIDs.isIDHostWWN(initiatorPortID);
			if (null == isFC) {
				isFC = new Boolean(isValidWWN);
			}
			boolean isValidISCSIName = StorageHardwareIDs.isIDiSCSIName(initiatorPortID);
			if (!isValidWWN && !isValidISCSIName) {
				retVal = 4098;
				mLogger
						.info("ControllerConfigurationService:HidePaths "
								+ "- Returning \"Invalid Initiator Port ID\" "
								+ "because one of the specified "
								+ "Initiator ports, " +
								initiatorPortID + ", is not a valid " +
								"HostWWN/iSCSI name");
			} else if (isFC.booleanValue() != isValidWWN) {
				retVal = 4098;
				mLogger.log(Level.SEVERE,
						"ControllerConfigurationService:HidePaths "
								+ "- Returning \"Invalid Initiator Port ID\" "
								+ "because one of the specified Initiator "
								+ "ports, {0}, is {1}FC but previous ports are "
								+ "{2}FC. Initiators can not be mixed.",
						new Object[] { initiatorPortID,
								!isFC.booleanValue() ? "" : "not ",
								isFC.booleanValue() ? "" : "not " });
			} else if (!StorageHardwareIDs.getStorageHardwareIDs()
					.isIDAssigned(device, initiatorPortID)) {
				retVal = 4098;
				mLogger
						.info("ControllerConfigurationService:HidePaths "
								+ "- Returning \"Invalid Initiator Port ID\" "
								+ "because one of the specified Initiator ports, "
								+ initiatorPortID
								+ ", is not an assigned initiator " + "port");
			} else if (!isValidInitTargetCombo(protocolController, initiatorPortID)) {
				retVal = 4100;
				mLogger
						.info("ControllerConfigurationService:HidePaths "
								+ "- Returning \"Target/Initiator combination not exposed\" "
								+ "because one of the specified Initiator ports, "
								+ initiatorPortID + ", is not associated "
								+ "to the specified " + "SCSIProtocolController");
			}
		}

		return retVal;
	}

	/**
	 * Returns 4101 if any requested initiator is already among the remote names of the target
	 * numbered hostValues on this iSCSI port. A missing target passes with 0, and a missing port
	 * throws.
	 */
	private int validateISCSINamesNotExposed(RMIObjectCache rmiObj, short portID, short hostValues,
			Set<String> initPortMap, String[] initiatorPortIDs) throws WBEMException {

		int retVal = 0;
		ISCSITargetPort port = ISCSITargetPort.find(rmiObj, portID);
		if(null == port)
			throw new WBEMException("Unable to find TargetPort " + portID);

		ISCSITargetPort.ISCSITarget target = port.getTarget(hostValues);

		if(null != target) {
			List<ISCSITargetPort.RemoteiSCSIName> rNames = target.getRemoteNames();
			for(ISCSITargetPort.RemoteiSCSIName rName : rNames) {
				// Matching uses exact string equality against the set built by populatePortMap, so
				// names that differ only in case count as distinct.
				if(initPortMap.contains(rName.getName())) {
					mLogger.severe("ControllerConfigurationService:ExposedPaths "
							+ "- Returning \"Target Initiator Combination Already Exposed\" "
							+ "because one of the specified Initiator ports, "
							+ (rName) + ", is already assigned to " +
									"iSCSI port  " + portID);

					retVal = 4101;
				}
			}
		}
		return retVal;
	}

	/**
	 * DeviceNumbers and DeviceAccesses may each be empty or hold exactly one entry per LU name, so
	 * 3 names with 0 numbers pass but 3 names with 2 numbers give 5. After that, every non-null
	 * access must equal VALID_ACCESS, else 4100.
	 */
	private int validateLuNamesDeviceAccessesandDeviceNumbers(
			String[] luNames, UnsignedInteger16[] deviceAccesses, String[] deviceNumbers) {
		
		int retVal = 0;
		if ( luNames.length != deviceNumbers.length
				&& deviceNumbers.length != 0) {
			retVal = 5;
			mLogger
					.log(
							Level.SEVERE,
							"ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because the number of LUNames, {0}, passed in was not equal to the number of DeviceNumbers, {1}, that were passed in",
							new Object[] { luNames.length,
									deviceNumbers.length});
		} else if ( luNames.length != deviceAccesses.length
				&& deviceAccesses.length != 0) {
			retVal = 5;
			mLogger
					.log(
							Level.SEVERE,
							"ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\" because the number of LUNames, {0}, passed in was not equal to the number of DeviceAccessess, {1}, that were passed in",
							new Object[] { luNames.length, deviceAccesses.length } );
		}  else if(null != deviceAccesses) {
			for(UnsignedInteger16 access : deviceAccesses) {
				if(null != access && access.intValue() != VALID_ACCESS) {
					mLogger.log(Level.SEVERE, 
							"ControllerConfigurationService:ExposePaths - " +
							"The only valid DeviceAccess value is {0} but a value of {1} was specified.",
							new Object[]{VALID_ACCESS, access});
					retVal = 4100;
					break;
				}
			}
		}
		return retVal;
	}

	/**
	 * For each LU name in order, until a check fails: resolve it, find the LUN it already has on
	 * the controller's port and host group, and require that LUN to be below 2048 and its volume
	 * to exist, be usable and be OPEN. A name without a mapping or with unparsable text gives
	 * 4097, and other volume failures give 5; luNum is filled as the loop runs.
	 */
	private int validateLUNNames4HidePaths(RMIObjectMapping device, String[] luNames, short[] luNum,
			short[] portAndHostValues) throws WBEMException {
		int retVal = 0;
		for (int i = 0; i < luNames.length && 0 == retVal; i++) {
			short luVals[] = null;
			try {
				luVals = validateLUName(device, luNames[i]);

				if (null != luVals) {
					luNum[i] = getLUNum(device.getRMIObject(), portAndHostValues[0],
							portAndHostValues[1], luVals[0], luVals[1], luVals[2]);

					// -1 means the volume has no path on this port and host group, so there is
					// nothing to hide.
					if (-1 != luNum[i]) {
						if(luNum[i]<2048) {
							long deviceID = BaseDeviceNumber.makeUniqueDN(luVals[0],
									luVals[1], luVals[2]);
							DeviceNumber dn = null;

							try {
								dn = DeviceNumber.find(String.valueOf(deviceID),
										device.getRMIObject());
							} catch (WBEMException we) {

							}

							if (null == dn) {
								mLogger
										.info("ControllerConfigurationService:HidePaths "
												+ "- Returning \"Invalid Parameter\" because "
												+ "secified LUName ("
												+ luNames[i]
												+ ") does not "
												+ "reference a valid LDev");
								retVal = 5;
							} else if (!ResourceRestriction.isVolumeUsable(dn)) {
								mLogger
										.severe("ControllerConfigurationService:HidePaths "
												+ "- Returning \"Invalid Parameter\" because "
												+ "specified LUName ("
												+ luNames[i]
												+ ") belongs to "
												+ "a restricted pool");
								retVal = 5;
							} else if (!dn.isOpenVolume()) {
								mLogger
										.info("ControllerConfigurationService:HidePaths "
												+ "- Returning \"Invalid Parameter\" because "
												+ "secified LUName ("
												+ luNames[i]
												+ ") is not OPEN ");
								retVal = 5;
							}
						} else {
							mLogger.info(
									"ControllerConfigurationService:HidePaths - Returning \"Invalid Parameter\" because to many luns for hostgroup(" +
									portAndHostValues[1] + "). Max allowed: " + 2048 +
									", number of luns: " + Arrays.toString(luNum));
							retVal = 5;
						}
					} else {
						mLogger
								.info("ControllerConfigurationService:HidePaths "
										+ "- Returning \"Invalid Logical Unit ID\" because "
										+ "ldkc, cu and ldev values had no LUParths");
						retVal = 4097;
					}
				} else {
					mLogger
							.info("ControllerConfigurationService:HidePaths "
									+ "- Returning \"Invalid Logical Unit ID\" because "
									+ "ldkc, cu and ldev values could not be determined "
									+ "from luNames value : " + luNames[i]);
					retVal = 4097;
				}
			} catch (NumberFormatException e) {
				mLogger
						.info("ControllerConfigurationService:HidePaths "
								+ "- Returning \"Invalid Logical Unit ID\" because "
								+ "cu and ldev values could not be determined "
								+ "from luNames value : " + luNames[i]);
				retVal = 4097;
			}
		}// end for
		return retVal;
	}

	/**
	 * Used when ExposePaths received a controller. At least one of initiators or LU names is
	 * required, else 5; then the first controller must exist, else 5, and an existence check that
	 * throws gives 4. Controllers after the first are not checked.
	 */
	private int validateProtocolController(CIMObjectPath[] protocolControllers, String[] initiatorPortIDs, String[] luNames) {
		int retVal = 0;
		if (0 == initiatorPortIDs.length && 0 == luNames.length) {
			mLogger
					.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Parameter\"  because a ProtocolController was specified but no LUNames or InitiatorPortIDs were specified.  1 (or both) are required");
			retVal = 5;
		}

		try {
			if (0 == retVal
					&& (null != protocolControllers) && (protocolControllers.length > 0) &&
					!mSCSIProtocolControllerInstrumentation.instanceExists(protocolControllers[0])) {
				retVal = 5;
				mLogger.log(
					Level.SEVERE,
					"ControllerConfigurationService:ExposePaths "
							+ "- Returning \"Invalid Parameter\"  because "
							+ "the specified ProtocolController doesn't exists: {0}",
					(null != protocolControllers) ? (Object) protocolControllers[0] : "no protocol controllers"
				);
			}
		} catch (WBEMException we) {
			retVal = 4;
			mLogger
					.severe("ControllerConfigurationService:ExposePaths - Returning \"Failed\" because and exception was thrown when verifying the specified Protocol Controller exists:\n"
							+ we);
		}
		return retVal;
	}

	/**
	 * Requires every resolved volume to share the resource group of the target port. The port is
	 * fcPort when known, otherwise it is looked up by number. A missing port, volume or group, or
	 * a group id mismatch, is thrown internally and reported as 5.
	 */
	private int validateResourceGroup(final RMIObjectCache rmiObj, final FCPort fcPort,
			final short port, final short hostGrp, final short[][] luValsArray) {
		int ret = 0;
		try {
			ResourceGroupInfo portRsg;
			if(null != fcPort) {
				portRsg = getFCPortResourceGroup(fcPort);
			} else {
				if(-1 == port) {
					throw new Exception("can not validate: FCPort: " + fcPort +
							", port: " + port + ", hostGrp: " + hostGrp);
				}
				FCPort tmpPort = FCPort.find(port, FCPort.PortTypeRequested.ALL, rmiObj);
				if(null == tmpPort) {
					throw new Exception("unable to find FCPort for port ID: " +
							port);
				}
				portRsg = getFCPortResourceGroup(tmpPort);
			}
	
			for(final short[] luVals : luValsArray) {
				long dnNum = BaseDeviceNumber.makeUniqueDN(luVals[0], luVals[1], luVals[2]);
				String dnStr = Long.toString(dnNum);
				DeviceNumber dn = DeviceNumber.find (dnStr, false, rmiObj);
				if (null == dn) {
					throw new Exception("no Volume with DN: " + dnStr);
				}
				final ResourceGroupInfo ldevRsg = ResourceGroupInfo.find(dn);
				// A volume with no resource group fails the same way as a mismatch.
				if (null == ldevRsg || ldevRsg.getId() != portRsg.getId()) {
					throw new Exception("ldev(" + dnStr + ") resource group (" +
								((null == ldevRsg) ? "null" : ldevRsg.getId()) +
								") does not match port(" +
								((null != fcPort) ? fcPort.getPort() : port) +
								") resource group(" + portRsg.getId() + ")");
				}
	
				mLogger.log(Level.FINE, "DN({0}) resource group({1}) " +
						"matches FCPort({2}) resource group({3})",
						new Object[]{dn.getDn(), ldevRsg.getId(), 
						(null != fcPort) ? fcPort.getControlID() : port,
						portRsg.getId()});
			}
		} catch (Throwable t) {
			mLogger.log(Level.SEVERE, "ValidateResourceGroup: " +
					t.getMessage(), t);
			ret = 5;
		}
		return ret;
	}

	/**
	 * Used when ExposePaths has no controller, and exactly one target port ID is required, else 5.
	 * The port must exist, not be of portkind 7 or 8, and have a number below 256; then a free FC
	 * host group or an available iSCSI target ID is chosen. Any failure gives 4099, and the out
	 * arrays are written only on success.
	 */
	private int validateTargetPortIDs(RMIObjectCache rmiObj,
			String[] targetPortIDs, FCPort[] outPort, short[] outHostGrp) throws WBEMException {
		int retVal = 0;
		if(null == outPort || outPort.length < 1)
			throw new WBEMException("Passed in FCPort must be an array with room for at least 1 element");

		if(null == outHostGrp || outHostGrp.length < 1)
			throw new WBEMException("Passed in short must be an array with room for at least 1 element");

		FCPort fcPort = null;
		short hostGrp = -1;
		boolean isFC = false;

		if (1 != targetPortIDs.length) {
			mLogger
					.severe("ControllerConfigurationService:ExposePaths "
							+ "- Returning \"Invalid Parameter\" because no "
							+ "protocol controller was specified and there was "
							+ "either 0 or more than 1 TargetPortID specified");
			return 5;
		}

		// A WWN selects an OPEN port and any other ID is tried as an iSCSI port; isFC then decides
		// which allocator runs below.
		if (StorageHardwareIDs.isIDHostWWN(targetPortIDs[0])) {
			fcPort = FCPort.find (targetPortIDs[0], FCPort.PortTypeRequested.OPEN, rmiObj);
			isFC = true;
		} else if (isValidMACAddress(targetPortIDs[0])) {
			fcPort = FCPort.find (
				targetPortIDs[0], FCPort.PortTypeRequested.iSCSI, rmiObj);
			isFC = false;
		}

		if (null == fcPort) {
			mLogger
					.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Target Port ID\" because specified Target Port is invalid: "
							+ targetPortIDs[0]);
			retVal = 4099;
		} else if (fcPort.getPortkind().byteValue() == 7
				|| fcPort.getPortkind().byteValue() == 8) {
			mLogger
					.severe("ControllerConfigurationService:ExposePaths - Returning \"Invalid Target Port ID\" because specified Target Port is a MainFrame port: "
							+ targetPortIDs[0]);
			retVal = 4099;
		} else {
			if(fcPort.getPort() < 256)	{
				try {
					if (isFC)	{
						hostGrp = PortandHostGroupInfo.getFreeHostGroup (rmiObj, 
								fcPort.getPort(), mLogger);
					} else {
						ISCSITargetPort targetPort = 
							ISCSITargetPort.find(rmiObj, fcPort.getPort());
						if (null != targetPort)
						  hostGrp = targetPort.getAvailableTargetID();
					}
				} catch (Throwable t) {
					// Errors while choosing a host group are rethrown as WBEMException, so
					// ExposePaths reports them as 4 rather than 4099.
					if (t instanceof WBEMException) {
						throw (WBEMException) t;
					}
					throw new WBEMException(
							1, "" + t, null, t);
				}
	
				// -1 from either allocator, or no iSCSI target port found, means nothing was
				// available on the port.
				if (hostGrp == -1) {
					mLogger.severe(
							"ControllerConfigurationService:ExposePaths "
							+ "- Returning \"Invalid Target Port ID\" "
							+ "because it could not find"
							+ "a HostGroup/iSCSI Target on specified Port: "
							+ targetPortIDs[0]);
					retVal = 4099;
				}
			} else {
				mLogger.severe(
						"ControllerConfigurationService:ExposePaths - Returning \"Invalid Target Port ID\" because "
						+ "specified Target Port is larger then allowed: "
						+ fcPort.getPort() + ", max: " + 256);
				retVal = 4099;
			}
		}// end if()

		if (0 == retVal) {
			outPort[0] = fcPort;
			outHostGrp[0] = hostGrp;
		}
		
		return retVal;
	}

	private boolean isValidMACAddress(final String macAddress) {
		// every target port ID is currently accepted
		return true;
	}

	/**
	 * Walks every host group on the requested port. In the requested host group, new and existing
	 * initiators together must not exceed 255, so 10 new plus 250 existing gives 260 and returns
	 * 5. In any host group of the port, an existing WWN that is also requested gives 4101.
	 */
	private int validateWWNsNotExposed(RMIObjectCache rmiObj,
			short[] portAndHostValues, Set<String> initPortMap, String[] initiatorPortIDs) throws WBEMException {
		int retVal = 0;

		CommonClassAsList<PortandHostGroupInfo> callback =
			new CommonClassAsList<PortandHostGroupInfo>();
		// The port number is passed as a decimal string; the list comes back through the callback.
		PortandHostGroupInfo.getPortandHostGroupInfo(rmiObj,
				callback, null, null,
				String.valueOf(portAndHostValues[0]),
				null, null, true, null, false);

		LinkedList<PortandHostGroupInfo> phgiList = callback.getReturnValue();
		callback = null;

		PortandHostGroupInfo phgi;
		// poll removes each host group from the list, and the walk stops at the first nonzero
		// code.
		while(0 == retVal &&
				null != (phgi = phgiList.poll())) {
			//Get list of all hosts on the port
			String[] hostWWNs = phgi.getHostWWNs();
			if(phgi.getHostgroupID() == portAndHostValues[1]) {
				// Passing {-1, -1} makes verifySpaceForInitator check only the count.
				retVal = verifySpaceForInitator(
					initiatorPortIDs.length + hostWWNs.length,
					new short[] { -1, -1 });
			}

			//check if any of the host(s) initiator(s) are being added.
			for (int x = 0; x < hostWWNs.length
					&& 0 == retVal; x++) {
				String hostWWN = hostWWNs[x];

				if (initPortMap.contains(hostWWN)) {
					mLogger.severe("ControllerConfigurationService:ExposedPaths "
									+ "- Returning \"Target Initiator Combination Already Exposed\" "
									+ "because one of the specified Initiator ports, "
									+ Arrays.toString(hostWWNs) + ", is already assigned to "
									+ "port  " + portAndHostValues[0]);

					retVal = 4101;
				}
			}
		}
		return retVal;
	}

	/**
	 * Compares the initiator kind with the port kind, treating a port kind number of 5 as iSCSI
	 * and any other as FC, as the log text shows. An FC initiator on a kind-5 port, an iSCSI
	 * initiator on any other port, or a port that cannot be found gives 4099.
	 */
	private int verifyInitiatorsMatchPort(RMIObjectCache rmiObj,
			String initiatorID, FCPort fcPort, short port)
			throws WBEMException {

		int retVal = 0;
		boolean isFC = StorageHardwareIDs.isIDHostWWN(initiatorID);
		int portType;

		if(null == fcPort) {
			FCPort localFCPort = FCPort.find(port, FCPort.PortTypeRequested.ALL, rmiObj);
			if(null!= localFCPort) {
				portType = localFCPort.getByPortKindNo();
			} else {
				portType = -1;
				mLogger.log(Level.SEVERE,
						"ControllerConfigurationService: Returning " +
						"\"Invalid Target Port\"  because we could not find " +
						"a port with id {0} ", port);
				retVal = 4099;
			}
		} else {
			portType = fcPort.getByPortKindNo();
		}

		if (0 == retVal &&
				(isFC && 5 == portType ||
				 !isFC && 5 != portType)) {
			mLogger
					.log(
							Level.SEVERE,
							"ControllerConfigurationService: Returning \"Invalid Target Port\"  because the port, {0}, is {1} and the initiator type is {2}",
							new Object[] { port,
									(5 == portType ? "iSCSI"
											: "FC"), (isFC ? "FC" : "iSCSI") });

			retVal = 4099;
		}

		return retVal;
	}

	/**
	 * More than 255 initiators gives 5, as does a port value above 256 or a host group above 255;
	 * -1 values pass the range checks.
	 */
	private int verifySpaceForInitator(int numInitiatorPortIDs,
			short[] portAndHostValues) {
		int retVal = 0;
		if(numInitiatorPortIDs > 255) {
			mLogger.severe("ControllerConfigurationService:ExposedPaths "
							+ "- Returning \"Invalid Parameter\" because the "
							+ "total number of initiators, " + numInitiatorPortIDs
							+ ", to the hostgroup is to large. "
							+ "Maximum of initiators per hostgroup is: "
							+  255);
			retVal = 5;
		}

		if(0 == retVal
				&& -1 != portAndHostValues[0]
				&& 256 < portAndHostValues[0] || 255 < portAndHostValues[1]) {
			mLogger.severe("ControllerConfigurationService: ExposedPaths " +
					"returning invalid parameter port value to large: " +
					(256 < portAndHostValues[0]) + ", Too many HostGroups: " +
					(255 < portAndHostValues[1]));
			retVal = 5;
		}

		return retVal;
	}
}
