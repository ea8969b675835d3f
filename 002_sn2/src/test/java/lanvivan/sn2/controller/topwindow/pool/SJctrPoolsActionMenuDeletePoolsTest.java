package lanvivan.sn2.controller.topwindow.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.model.SJctrActionMenuFixture;

/**
 * Pool list menu, "delete pools": the menu row names its authorize class by string; the node built
 * from it checks the user's role as the menu does before enabling the item.
 */
public class SJctrPoolsActionMenuDeletePoolsTest {

	/** The menu's delete-pools node, its data controller owned by a user with the given authorities. */
	static SJctrAuthorize deletePoolsAuthorize(int... authorities) throws Exception {
		return SJctrActionMenuFixture.authorize(new SJctrPoolsActionMenuModel(), "ACT_DELETEPOOLS", authorities);
	}

	@Test
	public void deletePoolsNeedsStorageViewAndPoolDeleteAuthorities() throws Exception {
		SJctrAuthorize auth = deletePoolsAuthorize(32, 66);
		// The menu row names this class by a string, so a renamed or moved authorize class fails
		// here rather than at compile time.
		assertEquals("lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsAuthorize",
				auth.getClass().getName());
		assertTrue(auth.chkResource());
		assertTrue(auth.chkRole());
		// pool create / edit / restore authorities do not allow deleting
		assertFalse(deletePoolsAuthorize(32, 65, 67, 68).chkRole());
		// 66 without 32 is refused too, so both authorities are needed, not either one.
		assertFalse(deletePoolsAuthorize(66).chkRole());
	}
}
