/*
 * Checks how SJctrSsidManager assigns SSIDs to LDEVs by SSID-boundary ranges. setUp gives it a
 * summary with a 64-LDEV boundary and two CUs. It also gives one detail in which CU 0's LDEVs
 * 0x00–0x3F already carry SSID 4. Both lists are keyed by the connector classes' names and passed
 * to divideModelData, then initialize is called. The tests then ask which SSIDs are set or usable,
 * set and remove them, and read the new-range and detail lists.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;

/**
 * SSIDの割り当て規則(SSID境界ごとの範囲、重複しないSSID、取り消し)を確かめます。
 */
public class SJctrSsidManagerTest {

	private SJctrSsidManager mgr;

	@Before
	public void setUp() throws Exception {
		SJmoSsidSummary summary = new SJmoSsidSummary();
		summary.setSSIDBoundary((short) 64);
		summary.setMaxCUCount((short) 2);
		// CU 0, LDEV 00-3F に SSID 0x0004 が設定済み
		SJmoSsidDetail existing = new SJmoSsidDetail();
		existing.setLDKC((short) 0);
		existing.setCU((short) 0);
		existing.setStartLDEV((short) 0);
		existing.setEndLDEV((short) 63);
		existing.setSSID(4);
		List<SJmoSsidSummary> summaries = new ArrayList<SJmoSsidSummary>();
		summaries.add(summary);
		List<SJmoSsidDetail> details = new ArrayList<SJmoSsidDetail>();
		details.add(existing);
		Map<String, List<?>> models = new HashMap<String, List<?>>();
		models.put(SJmoGetSsidSummary.class.getName(), summaries);
		models.put(SJmoGetSsidDetail.class.getName(), details);
		mgr = new SJctrSsidManager();
		// Called in this order: the model lists are divided first, then initialize runs on them.
		mgr.divideModelData(models);
		mgr.initialize();
	}

	private static SJmoLdevIndex ldev(int cu, int ldev) {
		SJmoLdevIndex idx = new SJmoLdevIndex();
		// LDKC is always 0 here; only CU and LDEV vary.
		idx.setLdevIndex((short) 0, (short) cu, (short) ldev);
		return idx;
	}

	@Test
	public void existingRangeGivesItsSsid() {
		assertEquals(4, mgr.getSsid(ldev(0, 0x10)));
		// 設定済みの範囲のLDEVは、そのSSIDしか使えない
		assertEquals(4, mgr.getUsableSsid(0x100, ldev(0, 0x10)));
		assertEquals(-1, mgr.getSsid(ldev(0, 0x40)));
	}

	@Test
	public void newSsidCoversBoundaryRangeAndIsNotReused() {
		SJmoLdevIndex ldev = ldev(0, 0x45);
		// 0x45 / 64 = 1, so it falls in the range 0x40–0x7F. The requested 4 belongs to the
		// existing range, so 5 is returned.
		int ssid = mgr.getUsableSsid(4, ldev);
		assertEquals(5, ssid);
		mgr.setSsid(ldev, ssid);
		// 同じ境界(0x40-0x7F)のLDEVは同じSSID
		assertEquals(5, mgr.getSsid(ldev(0, 0x7F)));
		assertEquals(-1, mgr.getSsid(ldev(0, 0x80)));
		// 次の範囲には使用中でないSSIDが選ばれる
		assertEquals(6, mgr.getUsableSsid(4, ldev(1, 0)));
		assertEquals(1, mgr.getNewSsidList().size());
		SJmoSsidDetail added = mgr.getNewSsidList().get(0);
		assertEquals(0x40, added.getStartLDEV());
		assertEquals(0x7F, added.getEndLDEV());
		// The existing detail plus the one new range.
		assertEquals(2, mgr.getSsidDetailList().size());
	}

	@Test
	public void removingLastLdevDropsNewRange() {
		// 0x41 and 0x42 share the range 0x40–0x7F, so both join one new range under SSID 9.
		mgr.setSsid(ldev(0, 0x41), 9);
		mgr.setSsid(ldev(0, 0x42), 9);
		assertEquals(2, mgr.getLdevListofSsid(9).size());
		mgr.removeSsid(ldev(0, 0x41));
		assertEquals(9, mgr.getSsid(ldev(0, 0x42)));
		mgr.removeSsid(ldev(0, 0x42));
		assertEquals(-1, mgr.getSsid(ldev(0, 0x42)));
		assertTrue(mgr.getNewSsidList().isEmpty());
		// 設定済みの範囲は取り消しで消えない
		mgr.setSsid(ldev(0, 1), 4);
		mgr.removeSsid(ldev(0, 1));
		assertEquals(4, mgr.getSsid(ldev(0, 1)));
	}
}
