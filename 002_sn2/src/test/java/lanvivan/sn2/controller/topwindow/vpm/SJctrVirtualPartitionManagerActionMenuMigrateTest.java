package lanvivan.sn2.controller.topwindow.vpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture;

/**
 * CLPR menu, "migrate CLPR resources": the menu row names its authorize class by string; the node
 * built from it checks the user's role as the menu does before enabling the item.
 */
public class SJctrVirtualPartitionManagerActionMenuMigrateTest {

	static SJctrAuthorize migrateAuthorize(int... authorities) throws Exception {
		return SJctrActionMenuFixture.authorize(new SJctrVirtualPartitionManagerActionMenuModel(), "ACT_MIGRATE_CLPR",
				authorities);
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
