/*
 * Tests three actions of the TC pairs tab menu. Each test runs on a fresh user controller, TabDC
 * and menu built by open, which also listens for MAKE_DIALOG_EX. Creating TC pairs is refused with
 * 32 alone and allowed once 111 is added. Viewing the sync rate is allowed with 32 and sends one
 * dialog message naming the TC sync-rate data controller with both selected pairs. Selecting a UR
 * pair instead throws SJcException and sends nothing.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TabDC;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TestUserController;
import lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateTcDC;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * The TC pairs tab's action menu: "Create TC pairs" needs the replica role and the pair-creation
 * authority, and "View pair synchronization rate" opens the TC sync-rate dialog with the selected
 * TC pairs.
 */
public class SJctrRemoteReplicationTcPairsActionMenuModelTest {

	/** The program's TC pairs menu, with its logical nodes built from its rows. */
	static class Menu extends SJctrRemoteReplicationTcPairsActionMenuModel {
		void build() {
			initLogicalNode();
		}
	}

	private TestUserController uc;
	private TabDC dc;
	private Menu menu;

	/**
	 * Replaces all three fields, so a test that needs another selection can call it again after
	 * setUp.
	 */
	private void open(List<?> selectedPairs) {
		uc = new TestUserController();
		dc = (TabDC) uc.getDataController(uc.createRelatedDispData(TabDC.class));
		dc.addDataObjectModel("COM_TABLE", SJctrReplicaMenuTestSupport.table(selectedPairs));
		menu = new Menu();
		dc.addDataObjectModel("COM_ACTION_MENU", menu);
		menu.build();
		dc.catchMessage(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
	}

	@Before
	public void setUp() {
		// Two TrueCopy pair rows are the default selection.
		open(Arrays.asList(new SJmoTrueCopyPairVolInfo(), new SJmoTrueCopyPairVolInfo()));
	}

	@Test
	public void createTcPairsNeedsReplicaRoleAndPairCreationAuthority() {
		SJctrMenuNodeData create = SJctrReplicaMenuTestSupport.node(menu, "ACT_CREATE_TC_PAIR");
		uc.grant(32);
		SJctrAuthorize authorize = create.getAuthorize();
		assertFalse(authorize.chkRole());
		// Grants add to the earlier 32, so the fresh authorize fetched next checks against both 32
		// and 111.
		uc.grant(111);
		assertTrue(create.getAuthorize().chkRole());
	}

	@Test
	public void viewSyncRateOpensTheTcDialogWithTheSelectedPairs() {
		SJctrMenuNodeData view = SJctrReplicaMenuTestSupport.node(menu, "ACT_VIEW_PAIR_SYNC_RATE");
		uc.grant(32);
		// Viewing the rate needs only 32, unlike creating pairs.
		assertTrue(view.getAuthorize().chkRole());

		view.getSelectListener().selectChanged(new SJctrItemSelectEvent<Object>(menu, "ACT_VIEW_PAIR_SYNC_RATE", true));
		assertEquals(1, dc.received.size());
		List<?> param = (List<?>) dc.received.get(0).getNofifyObject();
		assertSame(SJctrViewPairSyncRateTcDC.class, param.get(0));
		// The pairs are read under the literal key KEY_SELECTED_REMOTE_VOL rather than a constant,
		// so a rename of that key would not be caught at compile time.
		List<?> pairs = (List<?>) ((Map<?, ?>) param.get(1)).get("KEY_SELECTED_REMOTE_VOL");
		assertEquals(2, pairs.size());
	}

	@Test
	public void viewSyncRateRefusesPairsThatAreNotTrueCopy() {
		// open runs again to swap in a single UR pair. No authority is granted here, and the
		// select listener is still expected to throw.
		open(Arrays.asList(new SJmoUniversalReplicatorPairVolInfo()));
		SJctrMenuNodeData view = SJctrReplicaMenuTestSupport.node(menu, "ACT_VIEW_PAIR_SYNC_RATE");
		try {
			view.getSelectListener().selectChanged(new SJctrItemSelectEvent<Object>(menu, "ACT_VIEW_PAIR_SYNC_RATE", true));
			// Reached only if selecting the node did not throw.
			fail("UR pairs have no TC sync-rate dialog");
		} catch (SJcException expected) {
			// The exception comes before any dialog message is sent, so nothing is recorded.
			assertTrue(dc.received.isEmpty());
		}
	}
}
