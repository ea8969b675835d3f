package lanvivan.sn2.controller.wizard.volumemigration.migratevolumes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevActionMenuModel;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TabDC;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaMenuTestSupport.TestUserController;

/**
 * The LDEV list's "Migrate Volumes" action is checked by the volume migration rules: it is
 * offered only to users with the replica role (authority 32).
 */
public class SJctrMigrateVolumesAuthorizeTest {

	/** The program's LDEV menu, with its logical nodes built from its rows. */
	static class Menu extends SJctrLdevActionMenuModel {
		/**
		 * Builds the logical nodes from the menu's rows, so that a node can be found by its action
		 * ID.
		 */
		void build() {
			initLogicalNode();
		}
	}

	@Test
	public void migrateVolumesNeedsTheReplicaRole() {
		TestUserController uc = new TestUserController();
		TabDC dc = (TabDC) uc.getDataController(uc.createRelatedDispData(TabDC.class));
		Menu menu = new Menu();
		// The menu is registered with the data controller before its nodes are built.
		dc.addDataObjectModel("COM_ACTION_MENU", menu);
		menu.build();

		SJctrMenuNodeData migrate = SJctrReplicaMenuTestSupport.node(menu, "ACT_MIGRATEVOLUMES");
		SJctrAuthorize authorize = migrate.getAuthorize();
		assertTrue(authorize instanceof SJctrMigrateVolumesAuthorize);
		// A new test user holds no role yet, so the check must fail before anything is granted.
		assertFalse(authorize.chkRole());
		uc.grant(32);
		// The node is looked up again after the grant, and the same check must now pass.
		assertTrue(migrate.getAuthorize().chkRole());
	}
}
