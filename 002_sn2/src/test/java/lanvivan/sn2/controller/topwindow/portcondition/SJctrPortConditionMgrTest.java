/*
 * Checks how SJctrPortConditionMgr places a port, given by its short port field, under a short
 * name, a DKC number and a CHA location. Port 0 lands on DKC 0 and port 16 on a different
 * location. Port 255 lands on DKC 1, with a location that is in both the DKC 1 list and the CHBB
 * list. Port 300 and a null port give no info.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/** The port condition screen places each port on its CHA and DKC. */
public class SJctrPortConditionMgrTest {

	private static SJmoPortIndex port(int id) {
		SJmoPortIndex p = new SJmoPortIndex();
		// The id is narrowed to short, and 300 still fits, so the out-of-range case reaches the
		// manager unchanged.
		p.setSPort((short) id);
		return p;
	}

	@Test
	public void portsMapToShortNameChaAndDkc() {
		SJctrPortConditionMgr mgr = new SJctrPortConditionMgr();

		SJctrPortConditionInfo first = mgr.getPortConditionInfo(port(0));
		assertEquals("1A", first.getStrShortPortName());
		assertEquals(SJctrPortConditionMgr.DKC_NUMBER_0.shortValue(), first.getSDKCNum());
		assertTrue(SJctrPortConditionMgr.CHANAME_DKC0_LIST.contains(first.getStrPKLocation()));

		// the second cluster of the same CHA pair
		SJctrPortConditionInfo cl2 = mgr.getPortConditionInfo(port(16));
		// Ports 0 and 16 must give different locations, so the second cluster is not merged into
		// the first.
		assertTrue(!first.getStrPKLocation().equals(cl2.getStrPKLocation()));

		SJctrPortConditionInfo last = mgr.getPortConditionInfo(port(255));
		assertEquals(SJctrPortConditionMgr.DKC_NUMBER_1.shortValue(), last.getSDKCNum());
		assertTrue(SJctrPortConditionMgr.CHANAME_DKC1_LIST.contains(last.getStrPKLocation()));
		assertTrue(SJctrPortConditionMgr.CHBB_CHANAME_LIST.contains(last.getStrPKLocation()));
	}

	@Test
	public void unknownPortHasNoInfo() {
		assertNull(new SJctrPortConditionMgr().getPortConditionInfo(port(300)));
		assertNull(new SJctrPortConditionMgr().getPortConditionInfo(null));
	}
}
