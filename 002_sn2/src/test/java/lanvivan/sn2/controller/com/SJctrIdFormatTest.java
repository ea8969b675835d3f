/*
 * Pins the text forms of identifiers, each assertion pairing an input with the exact string, array
 * or bit set expected from the LDEV, port, IP address, iSCSI, key-value and remote replication
 * utilities; no state is shared between tests.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.BitSet;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;

/**
 * Identifier formats the screens show and the device is sent: LDEV ids, parity group ids, port
 * names, IP addresses and run options.
 */
public class SJctrIdFormatTest {

	@Test
	public void ldevIdIsThreeHexBytes() {
		// Each of the three values becomes two upper-case hex digits joined by colons; a first
		// value of -1 gives the dash instead.
		assertEquals("00:12:AB", SJctrLdevUtility.toLdevIdString(0, 0x12, 0xab));
		assertEquals("-", SJctrLdevUtility.toLdevIdString(-1, 0, 0));
	}

	@Test
	public void parityGroupIdShowsInternalExternalAndMigration() {
		SJctrLdevUtility util = new SJctrLdevUtility(null, null, null);
		assertEquals("1-2", util.toArrayGroupDisplay(1, 2));
		// The group number counts up from the range start, plus one: PG_EXTERNAL_START gives E1,
		// and PG_FICON_DM_START + 1 gives M2.
		assertEquals("E1-1", util.toArrayGroupDisplay(SJctrLdevUtility.PG_EXTERNAL_START, 1));
		assertEquals("M2-3", util.toArrayGroupDisplay(SJctrLdevUtility.PG_FICON_DM_START + 1, 3));
	}

	@Test
	public void portNamesFollowClusterAndLetter() {
		assertEquals("CL1-A", SJctrRemoteReplicationUtility.toPortName(0));
		// I and O are skipped: the 9th port of a cluster is J
		assertEquals("CL1-J", SJctrRemoteReplicationUtility.toPortName(8));
		// Index 16 is the first port of the second cluster, so each cluster holds 16 ports.
		assertEquals("CL2-A", SJctrRemoteReplicationUtility.toPortName(16));
		assertEquals(SJctrPortUtility.PORT_MAX, SJctrRemoteReplicationUtility.getPortNameMap(0).size());
	}

	@Test
	public void ipv4AddressIsCheckedAndRegularised() throws Exception {
		SJctrIpAddrUtility.IPv4 v4 = new SJctrIpAddrUtility.IPv4();
		assertTrue(v4.chkRegex("192.168.0.1"));
		// 256 is out of the octet range and three parts are too few; toRegular drops leading zeros
		// from each part.
		assertFalse(v4.chkRegex("192.168.0.256"));
		assertFalse(v4.chkRegex("1.2.3"));
		assertEquals("10.0.0.1", v4.toRegular("010.000.000.001"));
	}

	@Test
	public void ipv6AddressExpandsAndRejectsUnusable() {
		SJctrIpAddrUtility.IPv6 v6 = new SJctrIpAddrUtility.IPv6();
		assertTrue(v6.chkRegex("fe80::1"));
		assertFalse(v6.chkRegex("fe80::1::2"));
		assertEquals("fe80:0:0:0:0:0:0:1", v6.toRegular("FE80::0001"));
		assertArrayEquals(new int[] { 0xfe80, 0, 0, 0, 0, 0, 0, 1 }, SJctrIscsiUtility.splitIPv6String("fe80::1"));
		try {
			v6.toRegularWithUsableCheck("::1");
			fail("loopback must be refused");
		} catch (SJcException e) {
			// expected
		}
	}

	@Test
	public void runOptionSetsOnlyBitsInRange() {
		// 64 and -1 fall outside 0 to 63 and are dropped, leaving three bits set.
		BitSet bits = SJctrKeyValueUtility.createRunOption(new int[] { 0, 5, 63, 64, -1 });
		assertEquals(3, bits.cardinality());
		assertTrue(bits.get(0) && bits.get(5) && bits.get(63));
		// Only bits 0 to 31 are kept, so 63 is dropped; bits 0 and 5 give 1 + 32 = 33, which is
		// 0x21.
		assertEquals(0x21, SJctrRemoteReplicationUtility.bitSetToint(bits.get(0, 32)));
	}
}
