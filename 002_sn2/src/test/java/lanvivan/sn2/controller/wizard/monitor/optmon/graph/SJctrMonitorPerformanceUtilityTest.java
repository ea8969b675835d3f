/*
 * Checks SJctrMonitorPerformanceUtility's combination table and its display helpers. Each row of
 * dispObjComboInfo must have 12 columns. Index 8 must name a class assignable to
 * SJctrAvailableObjectsTableModel, and index 9 a concrete SJctrGetPlotParam class. Index 7 must
 * mark percent display exactly when index 6 is KEY_PERCENT. Columns 0 to 3 together with column 10
 * must be unique across rows. Further tests cover digit-aware name ordering, MP blade numbering
 * and a minute-precision date round trip.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import lanvivan.sn2.controller.wizard.monitor.optmon.graph.param.SJctrGetPlotParam;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.table.SJctrAvailableObjectsTableModel;

/**
 * 性能グラフの対応表(モニタリング対象・データの組み合わせ)と、グラフ表示の規則のテスト。
 */
public class SJctrMonitorPerformanceUtilityTest {

	/**
	 * 対応表の各行が、候補一覧のテーブルと(生成できる)プロットデータ取得クラスを指し、組み合わせが一意であること。
	 */
	@Test
	public void comboTableRowsNameTheirTableAndPlotParam() throws Exception {
		Set<String> combos = new HashSet<String>();
		for (String[] row : SJctrMonitorPerformanceUtility.dispObjComboInfo) {
			assertEquals(12, row.length);
			// Class.forName throws ClassNotFoundException for an unknown name, which fails the
			// test; otherwise the row's class name is the failure message.
			assertTrue(row[8], SJctrAvailableObjectsTableModel.class.isAssignableFrom(Class.forName(row[8])));
			Class<?> param = Class.forName(row[9]);
			assertTrue(row[9], SJctrGetPlotParam.class.isAssignableFrom(param));
			assertFalse(row[9], Modifier.isAbstract(param.getModifiers()));
			// 単位がパーセントの行だけがパーセント表示
			assertEquals(SJctrMonitorPerformanceUtility.KEY_PERCENT.equals(row[6]), "true".equals(row[7]));
			// Set.add returns false for a key already present, so a repeated combination of the
			// five columns fails here.
			assertTrue(combos.add(row[0] + "/" + row[1] + "/" + row[2] + "/" + row[3] + "/" + row[10]));
		}
		assertTrue(combos.size() > 100);
	}

	/**
	 * 表示名は数字部分を数値として並べ、MP Blade はクラスタあたり8枚で番号を振ること。
	 */
	@Test
	public void namesSortNumericallyAndBladesAreNumberedPerCluster() {
		assertTrue(SJctrMonitorPerformanceUtility.doCompare("CL1-A", "CL10-A") < 0);
		// A plain string comparison would put "LDEV10" before "LDEV2"; a positive result shows
		// digit runs are compared as numbers.
		assertTrue(SJctrMonitorPerformanceUtility.doCompare("LDEV10", "LDEV2") > 0);
		assertEquals(0, SJctrMonitorPerformanceUtility.doCompare("00:01", "00:01"));
		// Cluster 2, blade 1 gives 9 and 0, 0 gives a negative number; for display, blade 3 gives
		// "MPB3" while blade 8 gives null.
		assertEquals(9, SJctrMonitorPerformanceUtility.getMPBladeNofromMPBladeInfo(2, 1));
		assertEquals("MPB3", SJctrMonitorPerformanceUtility.getDispMPBladeID(1, 3, null));
		assertTrue(SJctrMonitorPerformanceUtility.getMPBladeNofromMPBladeInfo(0, 0) < 0);
		assertNull(SJctrMonitorPerformanceUtility.getDispMPBladeID(1, 8, null));
	}

	/**
	 * 横軸ラベルの日時(分単位)を読み戻すと同じ分になること。
	 */
	@Test
	public void dateLabelsRoundTripToTheMinute() {
		// The time is truncated to whole minutes because labels keep minutes only; leftover
		// seconds would make the round trip unequal.
		Date now = new Date((System.currentTimeMillis() / 60000L) * 60000L);
		String label = SJctrMonitorPerformanceUtility.getDateToString(now);
		assertEquals(now, SJctrMonitorPerformanceUtility.getStringToDate(label, null));
		// An empty label reads back as null rather than throwing.
		assertNull(SJctrMonitorPerformanceUtility.getStringToDate("", null));
	}
}
