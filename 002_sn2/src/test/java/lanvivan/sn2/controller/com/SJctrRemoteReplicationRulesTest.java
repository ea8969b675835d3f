/*
 * Checks the static helpers of SJctrRemoteReplicationUtility and SJctrHaUtility by feeding fixed
 * inputs and asserting exact outputs. Two builders supply fixtures: ldev makes an LDEV index in
 * LDKC 0, and paths wraps a single port, host group and LUN path for that LDEV in a map keyed by
 * its index, the shape the LU lookups read. Each test builds its own objects, so no state is
 * shared and tests may run in any order.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

/**
 * Rules the remote replication screens (TrueCopy, Universal Replicator, GAD) rest on: time and
 * copy-time conversions, lead time, the LU sent to the device for open and mainframe pairs,
 * journal volume types, pair positions, SSID lookup and the GAD suspend check.
 */
public class SJctrRemoteReplicationRulesTest {

	/**
	 * The LDKC is always 0, so two fixtures compare equal when their CU and LDEV numbers match.
	 */
	private static SJmoLdevIndex ldev(int cu, int ldev) {
		SJmoLdevIndex ret = new SJmoLdevIndex();
		ret.setLdevIndex((short) 0, (short) cu, (short) ldev);
		return ret;
	}

	/**
	 * The path carries the same LDKC, CU and LDEV as the key, so a lookup by index finds a path
	 * that points back at that LDEV.
	 */
	private static Map<Integer, List<SJmoPortLunDetail>> paths(SJmoLdevIndex ldev, int port, int hg, int lun) {
		SJmoPortLunDetail path = new SJmoPortLunDetail();
		path.setSPort((short) port);
		path.setSHostGroup((short) hg);
		path.setSLUN((short) lun);
		path.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		Map<Integer, List<SJmoPortLunDetail>> map = new HashMap<Integer, List<SJmoPortLunDetail>>();
		// The list is wrapped in an ArrayList so it can grow, unlike the fixed-size list
		// Arrays.asList returns.
		map.put(ldev.getIndex(), new ArrayList<SJmoPortLunDetail>(Arrays.asList(path)));
		return map;
	}

	@Test
	public void timesConvert() {
		// 1 h * 3600 + 2 min * 60 + 3 s = 3723 seconds.
		assertEquals(3723L, SJctrRemoteReplicationUtility.convHmsStringToLong("01:02:03"));
		// Two fields instead of three yield -1 rather than an exception.
		assertEquals(-1L, SJctrRemoteReplicationUtility.convHmsStringToLong("1:2"));
		// Minutes above 59 also yield -1, so range checks apply to each field, not only the
		// format.
		assertEquals(-1L, SJctrRemoteReplicationUtility.convHmsStringToLong("00:61:00"));
		// 360005 = 100 * 3600 + 5, so the hour field grows past two digits instead of wrapping.
		assertEquals("100:00:05", SJctrRemoteReplicationUtility.toHmsString(360005L));
		// The date and time digits are concatenated into one long, so later times compare as
		// larger numbers.
		assertEquals(20240102030405L, SJctrRemoteReplicationUtility.convYmdHmsStringToLong("2024/01/02 03:04:05"));
		// Input in month/day/year order is reordered to year/month/day with the time kept as is.
		assertEquals("2024/01/02 03:04:05", SJctrRemoteReplicationUtility.convertRmiTime("01/02/2024 03:04:05"));
		// With no timer kind, the time is ignored and the placeholder dash is returned.
		assertEquals("-", SJctrRemoteReplicationUtility.convertConsistencyTime(
				SJctrRemoteReplicationUtility.TIMER_KIND_NONE, "2024/01/02 03:04:05"));
	}

	@Test
	public void leadTimeCountsStartedUnits() {
		// One started unit of 1024 costs 25, so any size from 1 to 1024 gives 25.
		assertEquals(25, SJctrRemoteReplicationUtility.getLeadTime(1, 1024, 25));
		// 1025 starts a second unit: 2 * 25 = 50.
		assertEquals(50, SJctrRemoteReplicationUtility.getLeadTime(1025, 1024, 25));
		// A zero size gives 1, not 0.
		assertEquals(1, SJctrRemoteReplicationUtility.getLeadTime(0, 1024, 25));
	}

	@Test
	public void openPairsSendTheFirstLuPathMainframePairsDoNot() {
		SJmoLdevIndex local = ldev(0x10, 0x20);
		Map<Integer, List<SJmoPortLunDetail>> map = paths(local, 3, 4, 5);

		RMCPHorcLU open = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(local,
				SJctrRemoteReplicationUtility.COPY_TYPE_TC, map);
		assertEquals(3, open.PortNo);
		assertEquals(4, open.GroupNo);
		assertEquals(5, open.LUN);
		// For the mainframe copy type the path map is not used, so the port stays 0 even though a
		// path exists.
		RMCPHorcLU mf = SJctrRemoteReplicationUtility.getLocalRMCPHorcLU(local,
				SJctrRemoteReplicationUtility.COPY_TYPE_TCMF, map);
		assertEquals(0, mf.PortNo);

		HUR1DataVol vol = SJctrRemoteReplicationUtility.getHUR1DataVol(local,
				SJctrRemoteReplicationUtility.COPY_TYPE_UR, map);
		// The Universal Replicator volume keeps the combined LDEV index and takes its LUN from the
		// first path.
		assertEquals(local.getIndex(), vol.culdev);
		assertEquals(5, vol.lun);
	}

	@Test
	public void firstJournalVolumeIsTheJournalTheRestAreReserve() {
		List<SJmoLdevIndex> vols = Arrays.asList(ldev(1, 1), ldev(1, 2));
		assertEquals(SJctrRemoteReplicationUtility.JNL_VOL_TYPE_JOURNAL,
				SJctrRemoteReplicationUtility.getJnlVolType(ldev(1, 1), vols));
		assertEquals(SJctrRemoteReplicationUtility.JNL_VOL_TYPE_RESERVE,
				SJctrRemoteReplicationUtility.getJnlVolType(ldev(1, 2), vols));
		// An LDEV not in the list gives -1.
		assertEquals(-1, SJctrRemoteReplicationUtility.getJnlVolType(ldev(1, 3), vols));
	}

	@Test
	public void ipAddressesSplitIntoFields() throws Exception {
		assertArrayEquals(new int[] { 192, 168, 0, 1 },
				SJctrRemoteReplicationUtility.getIpv4Address(InetAddress.getByName("192.168.0.1")));
		// An IPv4 address comes back as an IPv4-mapped IPv6 address: 192 and 168 pack into 0xc0a8,
		// 0 and 1 into 0x0001.
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0xffff, 0xc0a8, 0x0001 },
				SJctrRemoteReplicationUtility.getIpv6Address(InetAddress.getByName("192.168.0.1")));
	}

	@Test
	public void ssidIsFoundByLdevRange() {
		SJmoSsidDetail ssid = new SJmoSsidDetail();
		ssid.setLDKC((short) 0);
		ssid.setCU((short) 1);
		ssid.setStartLDEV((short) 0);
		ssid.setEndLDEV((short) 0x3f);
		ssid.setSSID(0x1234);
		// The range is inclusive, so the end LDEV 0x3f still matches; CU and LDKC must match as
		// well.
		assertEquals(0x1234, SJctrHaUtility.getLocalExistenceSsid(ldev(1, 0x3f), Arrays.asList(ssid)));
		// One past the end of the range finds no SSID and gives -1.
		assertEquals(-1, SJctrHaUtility.getLocalExistenceSsid(ldev(1, 0x40), Arrays.asList(ssid)));
	}

	@Test
	public void mainframeTrueCopyPositionsAreNotUrPositions() {
		// a mainframe volume that is a TrueCopy P-VOL and a Universal Replicator S-VOL is its UR pair's secondary
		SJmoUniversalReplicatorPairVolInfo ur = new SJmoUniversalReplicatorPairVolInfo();
		ur.setIPairVolPos(SJctrRemoteReplicationUtility.VOLPOS_TCMF_PVOL | SJctrRemoteReplicationUtility.VOLPOS_URMF_SVOL);
		assertEquals(SJctrRemoteReplicationUtility.PAIR_POS_SECONDARY, SJctrRemoteReplicationUtility.getPairPos(ur));
		// an open volume that is a TrueCopy P-VOL and a UR P-VOL: its TrueCopy pair is open
		SJmoTrueCopyPairVolInfo tc = new SJmoTrueCopyPairVolInfo();
		tc.setIPairVolPos(SJctrRemoteReplicationUtility.VOLPOS_TC_PVOL | SJctrRemoteReplicationUtility.VOLPOS_UR_PVOL);
		assertEquals(SJctrRemoteReplicationUtility.COPY_TYPE_TC, SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVolInfo(tc));
	}

	@Test
	public void gadPairsSuspendOnlyFromPairOrCopy() {
		SJmoHAPairVolInfo pair = new SJmoHAPairVolInfo();
		pair.setIPairVolPos(SJctrRemoteReplicationUtility.VOLPOS_HA_PVOL);
		pair.setIPairStatus(SJctrRemoteReplicationUtility.STS_PAIR);
		// A single P-VOL in PAIR status gives exactly SUSPEND_PVOL, with no other flag bits set.
		int ok = SJctrHaUtility.checkSuspendHaPairStatus(Arrays.asList(pair));
		assertEquals(SJctrHaUtility.SUSPEND_PVOL, ok);

		SJmoHAPairVolInfo suspended = new SJmoHAPairVolInfo();
		suspended.setIPairVolPos(SJctrRemoteReplicationUtility.VOLPOS_HA_PVOL);
		suspended.setIPairStatus(SJctrRemoteReplicationUtility.STS_PSUS);
		// The result is a bit set, so adding a PSUS pair is checked by masking for SUSPEND_INVALID
		// rather than by equality.
		int bad = SJctrHaUtility.checkSuspendHaPairStatus(Arrays.asList(pair, suspended));
		assertTrue((bad & SJctrHaUtility.SUSPEND_INVALID) != 0);
		assertTrue(SJctrHaUtility.isSuspend(suspended));
		assertFalse(SJctrHaUtility.isSuspend(pair));
		assertTrue(SJctrHaUtility.isQuorumLess(SJctrHaUtility.QUORUM_OPTION_LESS));
	}
}
