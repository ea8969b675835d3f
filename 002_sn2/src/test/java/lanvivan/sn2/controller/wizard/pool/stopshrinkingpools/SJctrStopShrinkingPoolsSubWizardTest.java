package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Stop-shrinking sub-wizard steps (the stop-monitoring steps without its pool checks): the
 * selected pool found in the fetched details goes to the confirm cache as a clone, with no
 * pool-kind or monitoring check; a pool gone since selection stops the wizard.
 */
public class SJctrStopShrinkingPoolsSubWizardTest {

	private SJctrWizardWindowDC wizard;
	private SJctrStopShrinkingPoolsSubWizard sub;

	private static SJmoPoolDetail pool(int id) {
		SJmoPoolDetail pool = new SJmoPoolDetail();
		pool.setPoolId(id);
		// Kind 0 is no DP pool: the stop-relocating checks would refuse it (106033).
		pool.setPoolKind((byte) 0);
		return pool;
	}

	@Before
	public void setUp() throws Exception {
		// A wizard window with its own cache, outside a user session.
		final SJctrModelDataProxy cache = new SJctrModelDataProxy(new SJmoGetAgent(new SJmoModelMgr()));
		// An empty cache map of its own, so putCache and getCache on this wizard work without a
		// session.
		cache.setCacheMap(new HashMap<String, List<?>>());
		// The proxy is set in an instance initializer of an anonymous subclass, so it is in place
		// before any cache call.
		wizard = new SJctrWizardWindowDC() {
			{
				setProxy(cache);
			}
		};
		sub = new SJctrStopShrinkingPoolsSubWizard();
		// Pool 1 is the selected pool; the detail list must hold a pool of this id for the
		// construct step to succeed.
		wizard.putCache(SJctrStopShrinkingPoolsSubWizard.KEY_CLASS_POOL_INDEX, Arrays.asList(pool(1)));
		// No monitor information: the stop-monitoring checks would refuse it (106099).
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, new ArrayList<Object>());
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY, new ArrayList<Object>());
	}

	@Test
	public void selectedPoolIsClonedIntoTheConfirmCache() {
		SJmoPoolDetail fetched = pool(1);
		// The selected pool is second, behind pool 2, so it has to be found by id rather than by
		// position.
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, Arrays.asList(pool(2), fetched));

		assertTrue(sub.checkStartData(wizard));
		assertTrue(sub.checkConstructData(wizard));

		List<?> confirmed = wizard.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		assertEquals(1, confirmed.size());
		assertEquals(1, ((SJmoPoolDetail) confirmed.get(0)).getPoolId());
		// The confirm cache holds a different object from the fetched detail, though with the same
		// pool id.
		assertNotSame(fetched, confirmed.get(0));
		assertEquals(SJctrStopShrinkingPoolsConfirmDC.class, sub.getConfirmClass());
	}

	@Test
	public void poolGoneSinceSelectionStopsTheWizard() {
		wizard.putCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, Arrays.asList(pool(2)));
		// The start step's result is ignored here; only the construct step is expected to throw.
		sub.checkStartData(wizard);
		try {
			sub.checkConstructData(wizard);
			fail("a selected pool missing from the details must stop the wizard");
		} catch (SJcException expected) {
			// The message ID is passed as the assertion message, so a failure shows which ID came
			// instead of 107023.
			assertTrue(expected.getMsg().getMsgID(), expected.getMsg().getMsgID().contains("107023"));
		}
	}
}
