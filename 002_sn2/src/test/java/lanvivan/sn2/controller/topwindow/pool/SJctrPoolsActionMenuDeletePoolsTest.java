package lanvivan.sn2.controller.topwindow.pool;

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
 * Pool list menu, "delete pools": the menu row names its authorize class by string; the node built
 * from it checks the user's role as the menu does before enabling the item.
 */
public class SJctrPoolsActionMenuDeletePoolsTest {

	/** The menu's delete-pools node, its data controller owned by a user with the given authorities. */
	static SJctrAuthorize deletePoolsAuthorize(int... authorities) throws Exception {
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
		SJctrPoolsActionMenuModel menu = new SJctrPoolsActionMenuModel();
		menu.setDataController(dc);
		menu.initLogicalNode();
		SJctrNodeData node = menu.getLogicalPathToNodeDataMap().get("ACT_DELETEPOOLS");
		return node.getAuthorize();
	}

	@Test
	public void deletePoolsNeedsStorageViewAndPoolDeleteAuthorities() throws Exception {
		SJctrAuthorize auth = deletePoolsAuthorize(32, 66);
		assertEquals("lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsAuthorize",
				auth.getClass().getName());
		assertTrue(auth.chkResource());
		assertTrue(auth.chkRole());
		// pool create / edit / restore authorities do not allow deleting
		assertFalse(deletePoolsAuthorize(32, 65, 67, 68).chkRole());
		assertFalse(deletePoolsAuthorize(66).chkRole());
	}
}
