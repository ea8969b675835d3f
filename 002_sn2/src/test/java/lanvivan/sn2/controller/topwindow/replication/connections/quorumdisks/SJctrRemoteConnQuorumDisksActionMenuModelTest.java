/*
 * Drives the quorum disks tab menu end to end. A TabDC gets a two-row selection and the menu, the
 * menu's nodes are built, and MAKE_WIZARD messages are caught. The edit node's role check must
 * fail with 32 alone and pass once 50 is added. Selecting the node must send one message naming
 * the edit sub-wizard, with the disks sorted by ID. Finally, the wizard must have one input step
 * and a confirm screen.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TabDC;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TestUserController;
import lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks.SJctrEditQuorumDisksConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks.SJctrEditQuorumDisksDC;
import lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks.SJctrEditQuorumDisksSubWizard;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * The quorum disks tab's "Edit Quorum Disks" action: allowed with the replica role and authority
 * 50, it opens the edit wizard (input step, then the confirm screen) with the selected disks in ID
 * order.
 */
public class SJctrRemoteConnQuorumDisksActionMenuModelTest {

	/** The program's quorum disks menu, with its logical nodes built from its rows. */
	static class Menu extends SJctrRemoteConnQuorumDisksActionMenuModel {
		/**
		 * Lets the test call initLogicalNode, which this class reaches as a subclass, after the
		 * menu has been added to the data controller.
		 */
		void build() {
			initLogicalNode();
		}
	}

	private static SJmoQuorumDiskInfo quorum(int id) {
		SJmoQuorumDiskInfo q = new SJmoQuorumDiskInfo();
		q.setIQuorumDiskID(id);
		return q;
	}

	@Test
	public void editQuorumDisksOpensTheEditWizardWithTheSelectedDisks() {
		TestUserController uc = new TestUserController();
		TabDC dc = (TabDC) uc.getDataController(uc.createRelatedDispData(TabDC.class));
		// The disks are selected as 5 then 2, so the later checks can see them reordered to 2 then
		// 5.
		dc.addDataObjectModel("COM_TABLE", SJctrReplicaMenuTestSupport.table(Arrays.asList(quorum(5), quorum(2))));
		Menu menu = new Menu();
		dc.addDataObjectModel("COM_ACTION_MENU", menu);
		menu.build();
		dc.catchMessage(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD);

		SJctrMenuNodeData edit = SJctrReplicaMenuTestSupport.node(menu, "ACT_EDIT_QUORUM_DISKS");
		uc.grant(32);
		// Authority 32 alone is refused. Grants accumulate, so the next check runs with both 32
		// and 50, and getAuthorize is called again to see them.
		assertFalse(edit.getAuthorize().chkRole());
		uc.grant(50);
		assertTrue(edit.getAuthorize().chkRole());

		edit.getSelectListener().selectChanged(new SJctrItemSelectEvent<Object>(menu, "ACT_EDIT_QUORUM_DISKS", true));
		assertEquals(1, dc.received.size());
		// The notify object is a list: element 0 is the sub-wizard class, and element 1 is a map
		// of its parameters.
		List<?> param = (List<?>) dc.received.get(0).getNofifyObject();
		assertSame(SJctrEditQuorumDisksSubWizard.class, param.get(0));
		List<?> disks = (List<?>) ((Map<?, ?>) param.get(1)).get(SJctrEditQuorumDisksDC.KEY_SELECTED_QUORUM_DISKS);
		// Disk 2 comes first although it was selected second, so the selection reaches the wizard
		// sorted by quorum disk ID.
		assertEquals(2, ((SJmoQuorumDiskInfo) disks.get(0)).getIQuorumDiskID());
		assertEquals(5, ((SJmoQuorumDiskInfo) disks.get(1)).getIQuorumDiskID());

		SJctrEditQuorumDisksSubWizard wizard = new SJctrEditQuorumDisksSubWizard();
		// The wizard has exactly one input step before its confirm screen.
		assertArrayEquals(new Class<?>[] { SJctrEditQuorumDisksDC.class }, wizard.getClassList());
		assertSame(SJctrEditQuorumDisksConfirmDC.class, wizard.getConfirmClass());
	}
}
