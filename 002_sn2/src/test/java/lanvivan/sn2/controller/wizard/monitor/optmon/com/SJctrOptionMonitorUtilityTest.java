/*
 * Exercises static rules of SJctrOptionMonitorUtility: the per-port limit on monitored WWNs,
 * nickname duplication across WWNs, replacement of one logical error code, and parity group and CU
 * helpers. Two small builders make a port from an index and a WWN whose last two bytes carry a
 * given number. As a result, different numbers give different WWNs and equal numbers give equal
 * ones. Each test builds its own lists, and no state is shared between tests.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * 監視対象WWNの上限・重複の規則と、論理エラーの変換のテスト。
 */
public class SJctrOptionMonitorUtilityTest {

	private static SJmoPortDetail port(int index) {
		SJmoPortDetail port = new SJmoPortDetail();
		port.setSPort((short) index);
		return port;
	}

	private static SJmoWwn wwn(int n, String name) {
		SJmoWwn wwn = new SJmoWwn();
		// The number fills the last two bytes, high byte first: n = 100 gives 0x00, 0x64 and n =
		// 300 gives 0x01, 0x2C; numbers above 65535 wrap.
		wwn.setByWWN(new byte[] { 0x10, 0, 0, 0, 0, 0, (byte) (n >> 8), (byte) n });
		wwn.setStrWWNNickName(name);
		return wwn;
	}

	/**
	 * ポートあたり32を超える追加は、そのポートの追加分だけがエラー対象になること。
	 */
	@Test
	public void portLimitReportsOnlyTheAdditionsOfTheFullPort() {
		SJmoPortDetail full = port(1);
		SJmoPortDetail other = port(2);
		List<SJctrMonitorPortWWNInfo> selected = new ArrayList<SJctrMonitorPortWWNInfo>();
		// Fills port 1 to exactly the per-port maximum, so any further WWN on that port goes over
		// it.
		for (int i = 0; i < SJctrOptionMonitorUtility.MAX_MONITORING_WWNS_PER_PORT; i++) {
			selected.add(new SJctrMonitorPortWWNInfo(wwn(i, "w" + i), full));
		}
		List<SJctrMonitorPortWWNInfo> add = new ArrayList<SJctrMonitorPortWWNInfo>();
		SJctrMonitorPortWWNInfo over = new SJctrMonitorPortWWNInfo(wwn(100, "new"), full);
		add.add(over);
		// The same WWN is also added to port 2, which holds nothing yet, so only the entry for
		// port 1 should be reported.
		add.add(new SJctrMonitorPortWWNInfo(wwn(100, "new"), other));

		List<SJctrMonitorPortWWNInfo> overPorts = SJctrOptionMonitorUtility.getOverMonitoringWWNsMaxPorts(add, selected);
		assertEquals(1, overPorts.size());
		// assertSame requires the returned entry to be the very object added, not a copy.
		assertSame(over, overPorts.get(0));
		// 同じWWNを複数ポートで監視しても、全体の数は1つと数える
		assertFalse(SJctrOptionMonitorUtility.isOverMonitoringWWNsMax(add, selected));
	}

	/**
	 * 異なるWWNに同じニックネームを付けると重複、同じWWNなら重複でないこと。
	 */
	@Test
	public void sameNicknameOnAnotherWwnIsADuplicate() {
		List<SJctrMonitorPortWWNInfo> selected = new ArrayList<SJctrMonitorPortWWNInfo>();
		selected.add(new SJctrMonitorPortWWNInfo(wwn(1, "host"), port(1)));
		List<SJctrMonitorPortWWNInfo> sameWwn = new ArrayList<SJctrMonitorPortWWNInfo>();
		sameWwn.add(new SJctrMonitorPortWWNInfo(wwn(1, "host"), port(2)));
		// The same WWN with the same nickname on another port is not a duplicate.
		assertFalse(SJctrOptionMonitorUtility.isDuplicationWWNName(sameWwn, selected));
		List<SJctrMonitorPortWWNInfo> otherWwn = new ArrayList<SJctrMonitorPortWWNInfo>();
		otherWwn.add(new SJctrMonitorPortWWNInfo(wwn(2, "host"), port(2)));
		// A different WWN that reuses the nickname "host" is a duplicate.
		assertTrue(SJctrOptionMonitorUtility.isDuplicationWWNName(otherWwn, selected));
	}

	/**
	 * 内部の整合性エラー(107001)だけを画面ごとのメッセージに置き換え、ほかはそのまま返すこと。
	 */
	@Test
	public void onlyTheLogicalErrorIsReplaced() {
		SJcException logical = new SJctrError(51, 22, 107001).createException();
		// The converted exception carries the replacement code as its message id, so 107002 comes
		// back as the string "107002".
		SJcException converted = SJctrOptionMonitorUtility.convMonitorLogicalErr(logical, 107002);
		assertEquals("107002", converted.getMsg().getMsgID());
		SJcException device = new SJctrError(51, 22, 105229).createException();
		// Any other code returns the same exception object unchanged.
		assertSame(device, SJctrOptionMonitorUtility.convMonitorLogicalErr(device, 107002));
	}

	/**
	 * PG番号(FB4)の内部・外部の範囲と、CUごとのLDEV数の表示。
	 */
	@Test
	public void parityGroupKindsAndCuLabels() {
		assertTrue(SJctrOptionMonitorUtility.isInternal(1));
		assertFalse(SJctrOptionMonitorUtility.isMonParityGroup(65));
		assertTrue(SJctrOptionMonitorUtility.isExternal(101));
		// The CU number is formatted as two uppercase hex digits: 10 gives "0A".
		assertEquals("0A", SJctrOptionMonitorUtility.getCUNumberString(10));
		assertEquals(64, SJctrOptionMonitorUtility.getMonitoringCUBoundary());
	}
}
