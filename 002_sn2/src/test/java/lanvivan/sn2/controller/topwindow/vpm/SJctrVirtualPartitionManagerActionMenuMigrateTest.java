package lanvivan.sn2.controller.topwindow.vpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * CLPR menu, "migrate CLPR resources": the menu row names its authorize class by string; the node
 * built from it checks the user's role as the menu does before enabling the item.
 */
public class SJctrVirtualPartitionManagerActionMenuMigrateTest {

	static SJctrAuthorize migrateAuthorize(int... authorities) throws Exception {
		boolean[] auth = new boolean[160];
		for (int a : authorities) {
			auth[a] = true;
		}
		final SJcRoleResourceContainer role = new SJcRoleResourceContainer(auth, null, true);
		final SJctrAuthorizeContainer container = new SJctrAuthorizeContainer() {
			@Override
			public SJcRoleResourceContainer getRoleResourceContainer() {
				return role;
			}
		};
		final SJctrUserController user = new SJctrUserController() {
			@Override
			public SJctrAuthorizeContainer getAuthorizeContainer() {
				return container;
			}
		};
		SJctrDataController dc = new SJctrDataController(0) {
			private static final long serialVersionUID = 1L;

			@Override
			public SJctrUserController getOwner() {
				return user;
			}
		};
		SJctrVirtualPartitionManagerActionMenuModel menu = new SJctrVirtualPartitionManagerActionMenuModel();
		menu.setDataController(dc);
		menu.initLogicalNode();
		SJctrNodeData node = menu.getLogicalPathToNodeDataMap().get("ACT_MIGRATE_CLPR");
		return node.getAuthorize();
	}

	@Test
	public void migrateNeedsStorageViewAndClprSettingAuthorities() throws Exception {
		SJctrAuthorize auth = migrateAuthorize(32, 38);
		assertEquals("lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprAuthorize",
				auth.getClass().getName());
		assertTrue(auth.chkRole());
		// the CLPR delete authority alone does not allow migrating resources
		assertFalse(migrateAuthorize(32, 39).chkRole());
	}
}
