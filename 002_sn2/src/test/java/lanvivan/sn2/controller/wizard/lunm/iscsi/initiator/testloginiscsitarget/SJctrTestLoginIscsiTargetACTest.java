/*
 * Drives the iSCSI test-login apply step against a device that SJctrLoggedInServer.startDevice
 * launches for each test. Before each test the device is started with the SN_DataPath key, whose
 * previous values go into savedPaths, and the supplier manager is initialized. After each test the
 * steps run in reverse: the manager is finished, the device stopped and the properties restored.
 * The test first inspects the request built from the confirm data. It then runs the apply step for
 * the same test-login object before and after an add-path apply, expecting path errors only while
 * the path is absent.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiPathBaseAC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathAC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathConfirmData;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths.SJctrDeleteIscsiPathsConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.standin.device.StandInDevice;

/**
 * The test-login apply step against the device stand-in: its request names each path by local port,
 * address and target only, and the device answers a path error until the path is created.
 */
public class SJctrTestLoginIscsiTargetACTest {

	private StandInDevice device;

	private static final String[] PATH_KEYS = { "SN_DataPath" };

	/**
	 * Index-aligned with PATH_KEYS; restoreProperties reads both arrays together, so their lengths
	 * must match.
	 */
	private final String[] savedPaths = new String[PATH_KEYS.length];

	@Before
	public void connect() throws Exception {
		device = SJctrLoggedInServer.startDevice("sn2-test-login-", PATH_KEYS, savedPaths);
		SJdsSupplierMgr.getSupplierMgr().initialize();
	}

	@After
	public void disconnect() throws Exception {
		// Teardown reverses the order of connect: the manager is finished while the device is
		// still running.
		SJdsSupplierMgr.getSupplierMgr().finish();
		device.stop();
		SJctrLoggedInServer.restoreProperties(PATH_KEYS, savedPaths);
	}

	/** Sends the apply step's requests as the task does. */
	private static boolean applyHasPathErrors(SJctrOperationIscsiPathBaseAC ac) throws Exception {
		// applyStart is looked up on SJctrApplyController, where it is declared, so the same
		// Method works for any controller subclass passed in; setAccessible allows the call even
		// if the method is not public.
		java.lang.reflect.Method apply = SJctrApplyController.class.getDeclaredMethod("applyStart",
				SJdsSupplierAgent.class);
		apply.setAccessible(true);
		apply.invoke(ac, SJdsSupplierMgr.getSupplierMgr().getAgent());
		// A true result is read as path errors having been reported by the run just made.
		return ac.hasApplyResult();
	}

	@Test
	public void testLoginSendsOnlyThePathAndFailsUntilThePathExists() throws Exception {
		// a path from iSCSI port 32 (CL3-A) to the stand-in's own target (iqn ...3a000; its address is port 32's)
		SJmoIscsiTargetPathInfo path = new SJmoIscsiTargetPathInfo();
		path.setSPort((short) 32);
		path.setIVirtualPortID(-1);
		path.setIIpType(0);
		path.setIIpv4Address(new int[] { 192, 0, 2, 50 });
		path.setITcpPortNumber(3260);
		path.setStrTargetName("iqn.2000-01.localdomain.standin:410001.3a000");
		// The delete-paths confirm data type carries the path list into the test-login controller.
		SJctrDeleteIscsiPathsConfirmData confirmData = new SJctrDeleteIscsiPathsConfirmData();
		confirmData.setIscsiPathList(Arrays.asList(path));
		SJctrTestLoginIscsiTargetAC testLogin = new SJctrTestLoginIscsiTargetAC();
		testLogin.setApplyData(confirmData);

		// The request is taken from the built set list before any apply, so it shows only what
		// setApplyData produced.
		SanRequest request = (SanRequest) testLogin.getSetList().get(0);
		assertEquals("iSCSItestLoginRemoteiScsiTargets", request.getFunctionId());
		assertFalse(request.containsKey("ConnectionTest"));
		// The request nests as iScsiPaths, first entry, RemoteiScsiPort, then RemoteiScsiTarget.
		SanObject remote = request.getList("iScsiPaths").getObj(0).getObj("RemoteiScsiPort");
		assertFalse(remote.containsKey("Function"));
		assertFalse(remote.containsKey("TcpPortNumber"));
		assertFalse(remote.getObj("RemoteiScsiTarget").containsKey("iScsiUser"));

		assertTrue("no such path yet", applyHasPathErrors(testLogin));

		SJctrAddIscsiPathConfirmData addData = new SJctrAddIscsiPathConfirmData();
		addData.setIscsiPathInfo(Arrays.asList(path));
		SJctrAddIscsiPathAC add = new SJctrAddIscsiPathAC();
		add.setApplyData(addData);
		assertFalse("path created", applyHasPathErrors(add));

		// The same controller object is run a second time and must now report no errors, so the
		// first run's failure must not carry over into this result.
		assertFalse("test login on the created path", applyHasPathErrors(testLogin));
		// An error code of 0 confirms the last run ended without an error.
		assertEquals(0, testLogin.getError().getError());
	}
}
