/*
 * Drives ControllerConfigurationServiceInstrumentation through a WBEMServer against a
 * StandInDevice loaded from device.properties, one fresh device and server per test. setUp starts
 * the device on a free RMI registry port, names the array and its address in RMIObjectMapping's
 * system properties, and registers the provider; tearDown undoes all three so no state leaks
 * between tests. Tests invoke methods through call, which blocks on any job the method starts, so
 * the reads that follow see the job's changes. Outcomes are checked by reading the device over RMI
 * with read, bypassing the provider entirely.
 */
package com.elbelio.smi.instrumentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;

import lanvivan.standin.device.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.smi.common.RMIObjectMapping;
import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.server.WBEMServer;

/**
 * The provider's calls through the WBEM server stand-in, against the storage device stand-in holding
 * the small array of {@code device.properties} beside this class: FC port 0 (CL1-A) with host group 0,
 * iSCSI port 5, LDEVs 00:01:02 and 00:01:03 without LU paths. State is read back from the device.
 */
public class ControllerConfigurationServiceInstrumentationTest {

	private static final String NS = "root/smis";

	/** The vendor: the prefix of the provider's class names, and the first field of an LU name. */
	private static final String VENDOR = SCSIProtocolControllerInstrumentation.CLASS_NAME.split("_")[0];

	/**
	 * Both the class the provider is registered under and the CreationClassName key that ccsPath
	 * builds.
	 */
	private static final String CCS = VENDOR + "_ControllerConfigurationService";

	/** Serial number and model of the array in device.properties. */
	private static final int SERIAL = 410001;

	/**
	 * Carries SERIAL, and DeleteProtocolController derives the serial from the SystemName key when
	 * it has no host group to read it from.
	 */
	private static final String SYSTEM_NAME = "M8." + SERIAL;

	private static final short FC_PORT = 0;

	/**
	 * Passed as TargetPortIDs; the tests expect it to resolve to FC_PORT, since every path they
	 * check lands on port 0.
	 */
	private static final String FC_PORT_WWN = "50060E8000C0FFEE";

	/**
	 * Registered as an initiator by ExposePaths; wwns() must return it unchanged.
	 */
	private static final String HOST_WWN = "10000000C9ABCDEF";

	/** LU name of LDEV 00:01:02 in the 20-character layout: vendor, DKC, "502", serial, CU, LDEV. */
	private static final String LU_NAME = String.format("%s 502%05X%02X%02X", VENDOR, SERIAL, 1, 2);

	private StandInDevice device;

	/**
	 * One number serves three places: the device start, the RMIObjectMapping port property and the
	 * URL in read.
	 */
	private int registryPort;

	private WBEMServer server;

	@Before
	public void setUp() throws Exception {
		// Resolved relative to this class's package, so device.properties must sit beside the test
		// class.
		InputStream in = getClass().getResourceAsStream("device.properties");
		try {
			device = StandInDevice.withConfig(in);
		} finally {
			// Closed in finally, once withConfig has consumed the stream, whether or not loading
			// succeeded.
			in.close();
		}
		registryPort = StandInDevice.freePort();
		device.start(registryPort);
		System.setProperty(RMIObjectMapping.PROP_DEVICES, String.valueOf(SERIAL));
		System.setProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".host", "127.0.0.1");
		System.setProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".port", String.valueOf(registryPort));
		server = new WBEMServer(NS);
		// Jobs submitted by the provider carry this principal.
		server.setDefaultPrincipal("tester");
		server.registerProvider(CCS, ControllerConfigurationServiceInstrumentation.class.getName());
	}

	@After
	public void tearDown() throws Exception {
		server.close();
		device.stop();
		// Cleared so a later test's setUp starts from unset properties.
		System.clearProperty(RMIObjectMapping.PROP_DEVICES);
		System.clearProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".host");
		System.clearProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".port");
	}

	/**
	 * The name varies so getInstance can also be asked for a service that does not exist.
	 */
	private static CIMObjectPath ccsPath(String name) {
		CIMProperty<?>[] keys = {
				new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T, CCS, true),
				new CIMProperty<String>("Name", CIMDataType.STRING_T, name, true),
				new CIMProperty<String>("SystemCreationClassName", CIMDataType.STRING_T, VENDOR + "_StorageSystem", true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T, SYSTEM_NAME, true) };
		return new CIMObjectPath("https", "localhost", "5989", NS, CCS, keys);
	}

	/**
	 * DeviceID is "port.hostGroup", e.g. (0, 1) gives "0.1"; DeleteProtocolController takes the
	 * argument as is, and controllers() unwraps its path.
	 */
	private static CIMArgument<CIMObjectPath> protocolController(short port, short hostGroup) {
		CIMProperty<?>[] keys = {
				new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T, SCSIProtocolControllerInstrumentation.CLASS_NAME, true),
				new CIMProperty<String>("DeviceID", CIMDataType.STRING_T, port + "." + hostGroup, true),
				new CIMProperty<String>("SystemCreationClassName", CIMDataType.STRING_T, VENDOR + "_StorageSystem", true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T, SYSTEM_NAME, true) };
		return new CIMArgument<CIMObjectPath>("ProtocolController", new CIMDataType("CIM_ProtocolController"),
				new CIMObjectPath("https", "localhost", "5989", NS, SCSIProtocolControllerInstrumentation.CLASS_NAME, keys));
	}

	private static CIMArgument<String[]> strings(String name, String... values) {
		return new CIMArgument<String[]>(name, CIMDataType.STRING_ARRAY_T, values);
	}

	private static CIMArgument<CIMObjectPath[]> controllers(CIMArgument<CIMObjectPath> pc) {
		return new CIMArgument<CIMObjectPath[]>("ProtocolControllers", new CIMDataType("CIM_ProtocolController"),
				new CIMObjectPath[] { pc.getValue() });
	}

	private static CIMArgument<Boolean> flag(String name, boolean value) {
		return new CIMArgument<Boolean>(name, CIMDataType.BOOLEAN_T, Boolean.valueOf(value));
	}

	/** Calls the method; for 4096 waits for its job and checks that it completed. */
	private int call(String method, CIMArgument<?>... in) throws WBEMException {
		// A single slot, since the provider puts its Job reference, when there is one, in out[0].
		CIMArgument<?>[] out = new CIMArgument<?>[1];
		int ret = ((UnsignedInteger32) server.invokeMethod(ccsPath("ControllerConfigurationService"), method, in, out))
				.intValue();
		// 4096 means a job was started; 0, 4097 and 5 come back synchronously and are returned
		// without waiting.
		if (4096 == ret) {
			assertEquals("Job", out[0].getName());
			// Waits at most 10000 ms and fails unless the job reached JOB_STATE_COMPLETED.
			CIMInstance job = server.waitForJob((CIMObjectPath) out[0].getValue(), 10000);
			assertEquals(new UnsignedInteger16(CIM_ConcreteJob.JOB_STATE_COMPLETED), job.getPropertyValue("JobState"));
		}
		return ret;
	}

	/** Reads a function of the device stand-in directly, past the provider. */
	private SanResponse read(String functionId) throws Exception {
		// The registry URL is built from registryPort and SanRemote.BIND_NAME, the same device the
		// provider talks to.
		SanRemote remote = (SanRemote) Naming.lookup("rmi://127.0.0.1:" + registryPort + "/" + SanRemote.BIND_NAME);
		SanData gp = remote.newData("GeneralParameter");
		SanResponse res = remote.invoke(gp, remote.newRequest(gp, functionId));
		// A non-zero errorCode means the device rejected the read, so every check that uses it
		// fails here first.
		assertEquals(0, res.errorCode());
		return res;
	}

	/** The LU paths of LDEV 00:01:02 on the device, as "port.hostGroup:lun". */
	private List<String> pathsOfLdev0102() throws Exception {
		List<String> out = new ArrayList<String>();
		for (SanObject p : read("LUNMreadAllLuPaths").getList("LuPaths")) {
			int[] id = p.getIntArray("LdevId");
			// LdevId ends with CU then LDEV, so checking the last two elements for 1 and 2 selects
			// 00:01:02 whatever comes before them.
			if (id[id.length - 2] == 1 && id[id.length - 1] == 2) {
				out.add(p.getInt("PortId") + "." + p.getInt("HostGroupId") + ":" + p.getInt("Lun"));
			}
		}
		return out;
	}

	/** The host group on the device, or null. */
	private SanObject hostGroup(int port, int id) throws Exception {
		// A linear scan of all host groups; the null on a miss is what the assertNull checks rely
		// on.
		for (SanObject hg : read("LUNMreadAllHostGroups").getList("HostGroups")) {
			if (hg.getInt("PortId") == port && hg.getInt("Id") == id) {
				return hg;
			}
		}
		return null;
	}

	private static List<String> wwns(SanObject hostGroup) throws Exception {
		List<String> out = new ArrayList<String>();
		for (SanObject w : hostGroup.getList("Wwns")) {
			out.add(w.getString("Wwn"));
		}
		return out;
	}

	@Test
	public void exposePathsThenHidePathsAddsAndRemovesTheLUPath() throws Exception {
		assertEquals(4096, call("ExposePaths", strings("LUNames", LU_NAME),
				strings("InitiatorPortIDs", HOST_WWN), strings("TargetPortIDs", FC_PORT_WWN)));
		// a new host group (the lowest free id, 1) on the port, with the host and LDEV 00:01:02 at LUN 0
		assertEquals(Arrays.asList("0.1:0"), pathsOfLdev0102());
		assertEquals(Arrays.asList(HOST_WWN), wwns(hostGroup(FC_PORT, 1)));

		// Names controller "0.1", the host group the ExposePaths call above created.
		assertEquals(4096, call("HidePaths", strings("LUNames", LU_NAME), strings("InitiatorPortIDs", HOST_WWN),
				controllers(protocolController(FC_PORT, (short) 1))));
		assertEquals(Collections.emptyList(), pathsOfLdev0102());
		assertEquals(Collections.emptyList(), wwns(hostGroup(FC_PORT, 1)));
	}

	@Test
	public void exposePathsOfTwoLUsWithoutDeviceNumbersGivesEachItsOwnLun() throws Exception {
		// Same layout as LU_NAME: SERIAL 410001 is hex 64191, so %05X gives "64191" and CU 1, LDEV
		// 3 give "0103".
		String lu0103 = String.format("%s 502%05X%02X%02X", VENDOR, SERIAL, 1, 3);
		assertEquals(4096, call("ExposePaths", strings("LUNames", LU_NAME, lu0103),
				strings("TargetPortIDs", FC_PORT_WWN)));
		List<String> luns = new ArrayList<String>();
		for (SanObject p : read("LUNMreadAllLuPaths").getList("LuPaths")) {
			int[] id = p.getIntArray("LdevId");
			// Each entry is "port.hostGroup:lun=ldev"; the LDEV number lets the sorted list show
			// which volume got which LUN.
			luns.add(p.getInt("PortId") + "." + p.getInt("HostGroupId") + ":" + p.getInt("Lun") + "=" + id[id.length - 1]);
		}
		Collections.sort(luns);
		// No LUN was passed, so the volumes receive LUNs 0 and 1 in the order they were named.
		assertEquals(Arrays.asList("0.1:0=2", "0.1:1=3"), luns);
	}

	@Test
	public void exposePathsWithNameAndHostTypeNamesTheNewHostGroup() throws Exception {
		assertEquals(4096, call("ExposePathsWithNameAndHostType", strings("LUNames", LU_NAME),
				strings("TargetPortIDs", FC_PORT_WWN),
				new CIMArgument<String>("ElementName", CIMDataType.STRING_T, "dbhost")));
		// ElementName replaces the default host group name that ExposeHidePaths builds from port
		// and host group.
		assertEquals("dbhost", hostGroup(FC_PORT, 1).getString("Name"));
		assertEquals(Arrays.asList("0.1:0"), pathsOfLdev0102());
	}

	@Test
	public void malformedLUNameOrUnmappedVolumeReturns4097() throws Exception {
		assertEquals(4097, call("ExposePaths", strings("LUNames", "NOT-A-LU-NAME"),
				strings("TargetPortIDs", FC_PORT_WWN)));
		// a name shorter than the layouts' suffix
		assertEquals(4097, call("ExposePaths", strings("LUNames", "LU1"), strings("TargetPortIDs", FC_PORT_WWN)));
		// an LDEV the array does not have
		assertEquals(4097, call("ExposePaths",
				strings("LUNames", String.format("%s 502%05X%02X%02X", VENDOR, SERIAL, 9, 9)),
				strings("TargetPortIDs", FC_PORT_WWN)));
		// None of the three refused calls left a path or a host group 1 behind on the device.
		assertTrue(read("LUNMreadAllLuPaths").getList("LuPaths").size() == 0);
		assertNull(hostGroup(FC_PORT, 1));
		// hiding a volume that has no path in the host group
		assertEquals(4097, call("HidePaths", strings("LUNames", LU_NAME),
				controllers(protocolController(FC_PORT, (short) 0))));
	}

	@Test
	public void deleteProtocolControllerDeletesTheHostGroupAndItsPaths() throws Exception {
		assertEquals(4096, call("ExposePaths", strings("LUNames", LU_NAME), strings("TargetPortIDs", FC_PORT_WWN)));
		assertEquals(Arrays.asList("0.1:0"), pathsOfLdev0102());

		// Returns 0 rather than 4096, so call does not wait on a job here.
		assertEquals(0, call("DeleteProtocolController", protocolController(FC_PORT, (short) 1),
				flag("DeleteChildrenProtocolControllers", false), flag("DeleteUnits", true)));
		// DeleteUnits true means the path at LUN 0 is removed along with the host group.
		assertNull(hostGroup(FC_PORT, 1));
		assertEquals(Collections.emptyList(), pathsOfLdev0102());
		// deleting child controllers is refused
		assertEquals(5, call("DeleteProtocolController", protocolController(FC_PORT, (short) 0),
				flag("DeleteChildrenProtocolControllers", true)));
	}

	@Test
	public void getInstanceServesOnlyTheServiceOfTheArray() throws Exception {
		CIMInstance inst = server.getInstance(ccsPath("ControllerConfigurationService"), null);
		assertEquals(SYSTEM_NAME, inst.getPropertyValue("SystemName"));
		assertEquals("ControllerConfigurationService", inst.getPropertyValue("ElementName"));
		try {
			// A Name other than "ControllerConfigurationService" must fail with CIM_ERR_NOT_FOUND.
			server.getInstance(ccsPath("Other"), null);
			fail("found an instance of another name");
		} catch (WBEMException we) {
			assertEquals(WBEMException.CIM_ERR_NOT_FOUND, we.getID());
		}
	}

	@Test
	public void enumerateGivesOneServicePerArray() throws Exception {
		List<CIMObjectPath> names = server.enumerateInstanceNames(new CIMObjectPath(CCS, NS));
		// One array in the properties, so exactly one path, equal to the one ccsPath builds.
		assertEquals(Arrays.asList(ccsPath("ControllerConfigurationService")), names);
		// The property list {"Started"} restricts each instance to that property, which the count
		// of 1 below confirms.
		List<CIMInstance> insts = server.enumerateInstances(new CIMObjectPath(CCS, NS), new String[] { "Started" });
		assertEquals(1, insts.size());
		assertEquals(Boolean.TRUE, insts.get(0).getPropertyValue("Started"));
		assertEquals(1, insts.get(0).getPropertyCount());
	}
}
