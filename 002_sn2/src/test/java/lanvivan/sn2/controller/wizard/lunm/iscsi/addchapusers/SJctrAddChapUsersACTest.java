package lanvivan.sn2.controller.wizard.lunm.iscsi.addchapusers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.base.system.SJbaseSystemAgent;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.standin.device.StandInDevice;

/**
 * Add CHAP Users: the apply step's request, sent as the apply controller sends it (the data supplier's
 * applyStart), adds the user to the iSCSI target, and the target's CHAP users read back from the device
 * (LUNMreadAllPortiScsiAuthInfo, as the model reads them) hold it.
 */
public class SJctrAddChapUsersACTest {

	/**
	 * savedPaths has one slot per key at the same index; it is handed to startDevice and later to
	 * restoreProperties in stop.
	 */
	private static final String[] PATH_KEYS = { "SN_DataPath", "Cmn_BasePath" };

	private final String[] savedPaths = new String[PATH_KEYS.length];

	private StandInDevice device;

	private SJbaseSystemAgent supplier;

	@Before
	public void start() throws Exception {
		device = SJctrLoggedInServer.startDevice("sn2-add-chap-", PATH_KEYS, savedPaths);
		// The agent is given the supplier manager's class name as a string, not a class reference.
		supplier = new SJbaseSystemAgent("lanvivan.sn2.datasupplier.SJdsSupplierMgr");
		SJctrLoggedInServer.startSystem(supplier);
	}

	@After
	public void stop() throws Exception {
		// The system is finished before the device it talks to is stopped, and properties are
		// restored last.
		SJctrLoggedInServer.finishSystem(supplier);
		device.stop();
		SJctrLoggedInServer.restoreProperties(PATH_KEYS, savedPaths);
	}

	@Test
	public void addedChapUserIsReadBack() throws Exception {
		// iSCSI target 0 of port 32 (CL3-A) of the stand-in's configuration
		SJmoIscsiTargetInfo target = new SJmoIscsiTargetInfo();
		target.setSPort((short) 32);
		target.setSIscsiTarget((short) 0);
		SJmoChapUserInfo user = new SJmoChapUserInfo();
		// The user's port must match the target's port, 32, so that the user is added to that
		// target.
		user.setSPort((short) 32);
		user.setStrUserName("chap-win01");
		user.setStrSecret("chap-secret-01");
		List<SJctrChapUserWithTgInfo> users = new ArrayList<SJctrChapUserWithTgInfo>();
		users.add(new SJctrChapUserWithTgInfo(user, target));
		SJctrAddChapUsersConfirmData confirm = new SJctrAddChapUsersConfirmData();
		confirm.setAddChapUserInfo(users);
		SJctrAddChapUsersAC ac = new SJctrAddChapUsersAC();
		ac.setApplyData(confirm);

		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		SanResponse result = (SanResponse) agent.applyStart(-1L, ac.getSetList());
		// An ErrorCode of 0 in the response's ErrorInfo object is the success check; any other
		// value fails here, before the read-back.
		assertEquals(0, result.getObj("ErrorInfo").getInt("ErrorCode"));

		SanResponse auth = agent.getDataInf(agent.newRequest("LUNMreadAllPortiScsiAuthInfo"), false);
		List<String> read = new ArrayList<String>();
		for (SanObject p : auth.getList("iScsiPorts")) {
			for (SanObject t : p.getList("iScsiTargets")) {
				// Only users under port Id 32 and target Id 0 are collected; users of other
				// targets are ignored.
				if (32 == p.getInt("Id") && 0 == t.getInt("Id")) {
					for (SanObject u : t.getList("RemoteiScsiUsers")) {
						read.add(u.getString("UserId"));
					}
				}
			}
		}
		// Comparing the whole list's text requires exactly one user under that target after the
		// apply, not just that chap-win01 is present.
		assertEquals("[chap-win01]", read.toString());
	}
}
