package com.elbelio.smi.instrumentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.wbem.WBEMException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ws.wbem.provider.jobservice.CIM_ConcreteJob;
import com.ws.wbem.server.WBEMServer;

/**
 * The provider's calls through the WBEM server stand-in, against a small array behind the
 * device's RMI interface on localhost.
 */
public class ControllerConfigurationServiceInstrumentationTest {

	private static final String NS = "root/smis";

	private static final String CCS = "HITACHI_ControllerConfigurationService";

	private static final String HOST_WWN = "10000000C9ABCDEF";

	/** LU name of LDEV 00:01:02 in the 20-character layout: vendor, DKC, "502", serial, CU, LDEV. */
	private static final String LU_NAME = String.format("HITACHI 502%05X%02X%02X", TestDevice.SERIAL, 1, 2);

	private TestDevice device;

	private WBEMServer server;

	@Before
	public void setUp() throws Exception {
		device = new TestDevice();
		device.start();
		server = new WBEMServer(NS);
		server.setDefaultPrincipal("tester");
		server.registerProvider(CCS, ControllerConfigurationServiceInstrumentation.class.getName());
	}

	@After
	public void tearDown() throws Exception {
		server.close();
		device.stop();
	}

	private static CIMObjectPath ccsPath(String name) {
		CIMProperty<?>[] keys = {
				new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T, CCS, true),
				new CIMProperty<String>("Name", CIMDataType.STRING_T, name, true),
				new CIMProperty<String>("SystemCreationClassName", CIMDataType.STRING_T, "HITACHI_StorageSystem", true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T, TestDevice.SYSTEM_NAME, true) };
		return new CIMObjectPath("https", "localhost", "5989", NS, CCS, keys);
	}

	private static CIMObjectPath protocolController(short port, short hostGroup) {
		CIMProperty<?>[] keys = {
				new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T, "HITACHI_SCSIProtocolController", true),
				new CIMProperty<String>("DeviceID", CIMDataType.STRING_T, port + "." + hostGroup, true),
				new CIMProperty<String>("SystemCreationClassName", CIMDataType.STRING_T, "HITACHI_StorageSystem", true),
				new CIMProperty<String>("SystemName", CIMDataType.STRING_T, TestDevice.SYSTEM_NAME, true) };
		return new CIMObjectPath("https", "localhost", "5989", NS, "HITACHI_SCSIProtocolController", keys);
	}

	private static CIMArgument<String[]> strings(String name, String... values) {
		return new CIMArgument<String[]>(name, CIMDataType.STRING_ARRAY_T, values);
	}

	private static CIMArgument<CIMObjectPath[]> controllers(CIMObjectPath... pcs) {
		return new CIMArgument<CIMObjectPath[]>("ProtocolControllers", new CIMDataType("CIM_ProtocolController"), pcs);
	}

	/** Calls the method; for 4096 waits for its job and checks that it completed. */
	private int call(String method, CIMArgument<?>... in) throws WBEMException {
		CIMArgument<?>[] out = new CIMArgument<?>[1];
		int ret = ((UnsignedInteger32) server.invokeMethod(ccsPath("ControllerConfigurationService"), method, in, out))
				.intValue();
		if (4096 == ret) {
			assertEquals("Job", out[0].getName());
			CIMInstance job = server.waitForJob((CIMObjectPath) out[0].getValue(), 10000);
			assertEquals(new UnsignedInteger16(CIM_ConcreteJob.JOB_STATE_COMPLETED), job.getPropertyValue("JobState"));
		}
		return ret;
	}

	private int[] pathOf(int ldkc, int cu, int ldev) {
		for (int[] p : device.luPaths) {
			if (p[3] == ldkc && p[4] == cu && p[5] == ldev) {
				return p;
			}
		}
		return null;
	}

	@Test
	public void exposePathsThenHidePathsAddsAndRemovesTheLUPath() throws Exception {
		assertEquals(4096, call("ExposePaths", strings("LUNames", LU_NAME),
				strings("InitiatorPortIDs", HOST_WWN), strings("TargetPortIDs", TestDevice.FC_PORT_WWN)));
		// a new host group (the lowest free ID, 1) on the port, with the host and LDEV 00:01:02 at LUN 0
		assertArrayEquals(new int[] { TestDevice.FC_PORT, 1, 0, 0, 1, 2 }, pathOf(0, 1, 2));
		Object[] hg = device.findHostGroup(TestDevice.FC_PORT, 1);
		assertEquals("[" + HOST_WWN + "]", hg[3].toString());

		assertEquals(4096, call("HidePaths", strings("LUNames", LU_NAME), strings("InitiatorPortIDs", HOST_WWN),
				controllers(protocolController(TestDevice.FC_PORT, (short) 1))));
		assertNull(pathOf(0, 1, 2));
		assertEquals("[]", device.findHostGroup(TestDevice.FC_PORT, 1)[3].toString());
	}

	@Test
	public void exposePathsWithNameAndHostTypeNamesTheNewHostGroup() throws Exception {
		assertEquals(4096, call("ExposePathsWithNameAndHostType", strings("LUNames", LU_NAME),
				strings("TargetPortIDs", TestDevice.FC_PORT_WWN),
				new CIMArgument<String>("ElementName", CIMDataType.STRING_T, "dbhost")));
		assertEquals("dbhost", device.findHostGroup(TestDevice.FC_PORT, 1)[2]);
		assertNotNull(pathOf(0, 1, 2));
	}

	@Test
	public void malformedLUNameReturns4097() throws Exception {
		assertEquals(4097, call("ExposePaths", strings("LUNames", "NOT-A-LU-NAME"),
				strings("TargetPortIDs", TestDevice.FC_PORT_WWN)));
		// a name shorter than the layouts' suffix too
		assertEquals(4097, call("ExposePaths", strings("LUNames", "LU1"),
				strings("TargetPortIDs", TestDevice.FC_PORT_WWN)));
		// an LDEV the array does not have is refused the same way
		assertEquals(4097, call("ExposePaths",
				strings("LUNames", String.format("HITACHI 502%05X%02X%02X", TestDevice.SERIAL, 9, 9)),
				strings("TargetPortIDs", TestDevice.FC_PORT_WWN)));
		assertTrue(device.luPaths.isEmpty());
		assertNull(device.findHostGroup(TestDevice.FC_PORT, 1));
	}

	@Test
	public void hidePathsOfAnUnmappedVolumeReturns4097() throws Exception {
		assertEquals(4097, call("HidePaths", strings("LUNames", LU_NAME),
				controllers(protocolController(TestDevice.FC_PORT, (short) 0))));
	}

	@Test
	public void deleteProtocolControllerDeletesTheHostGroupAndItsPaths() throws Exception {
		assertEquals(4096, call("ExposePaths", strings("LUNames", LU_NAME),
				strings("TargetPortIDs", TestDevice.FC_PORT_WWN)));
		assertNotNull(pathOf(0, 1, 2));

		assertEquals(0, call("DeleteProtocolController",
				new CIMArgument<CIMObjectPath>("ProtocolController", new CIMDataType("CIM_ProtocolController"),
						protocolController(TestDevice.FC_PORT, (short) 1)),
				new CIMArgument<Boolean>("DeleteChildrenProtocolControllers", CIMDataType.BOOLEAN_T, Boolean.FALSE),
				new CIMArgument<Boolean>("DeleteUnits", CIMDataType.BOOLEAN_T, Boolean.TRUE)));
		assertNull(device.findHostGroup(TestDevice.FC_PORT, 1));
		assertNull(pathOf(0, 1, 2));
		// deleting child controllers is refused
		assertEquals(5, call("DeleteProtocolController",
				new CIMArgument<CIMObjectPath>("ProtocolController", new CIMDataType("CIM_ProtocolController"),
						protocolController(TestDevice.FC_PORT, (short) 0)),
				new CIMArgument<Boolean>("DeleteChildrenProtocolControllers", CIMDataType.BOOLEAN_T, Boolean.TRUE)));
	}

	@Test
	public void getInstanceServesOnlyTheServiceOfTheArray() throws Exception {
		CIMInstance inst = server.getInstance(ccsPath("ControllerConfigurationService"), null);
		assertEquals(TestDevice.SYSTEM_NAME, inst.getPropertyValue("SystemName"));
		assertEquals("ControllerConfigurationService", inst.getPropertyValue("ElementName"));
		try {
			server.getInstance(ccsPath("Other"), null);
			fail("found an instance of another name");
		} catch (WBEMException we) {
			assertEquals(WBEMException.CIM_ERR_NOT_FOUND, we.getID());
		}
	}

	@Test
	public void enumerateGivesOneServicePerArray() throws Exception {
		List<CIMObjectPath> names = server.enumerateInstanceNames(new CIMObjectPath(CCS, NS));
		assertEquals(1, names.size());
		assertEquals(ccsPath("ControllerConfigurationService"), names.get(0));
		List<CIMInstance> insts = server.enumerateInstances(new CIMObjectPath(CCS, NS), new String[] { "Started" });
		assertEquals(1, insts.size());
		assertEquals(Boolean.TRUE, insts.get(0).getPropertyValue("Started"));
		assertEquals(1, insts.get(0).getPropertyCount());
	}
}
