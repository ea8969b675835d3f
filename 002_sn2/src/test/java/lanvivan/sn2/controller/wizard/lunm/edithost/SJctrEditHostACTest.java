/*
 * Tests how SJctrEditHostAC compares two WWN configurations. setApplyList receives the before and
 * after lists, and getSetList returns the requests built from them. portList builds each side as
 * one port holding one host group with the given WWNs. One test replaces one of two WWNs and
 * expects a delete for the old WWN followed by an add for the new one. The other passes equal
 * contents and expects no requests.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import lanvivan.serverux.dataimpl.AddWWN;
import lanvivan.serverux.dataimpl.DelWWN;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/** Edit Hosts builds one delete and one add per changed WWN, nothing for unchanged ones. */
public class SJctrEditHostACTest {

	/**
	 * wwns and names are read at the same index, so names must have at least as many entries as
	 * wwns; the port number is set on both the host group and the enclosing port entry.
	 */
	private static List<SJmoPortHostGroupInfo> portList(short port, short hg, byte[][] wwns, String[] names) {
		ArrayList<SJmoWwn> wwnList = new ArrayList<SJmoWwn>();
		for (int i = 0; i < wwns.length; i++) {
			SJmoWwn w = new SJmoWwn();
			w.setByWWN(wwns[i]);
			w.setStrWWNNickName(names[i]);
			wwnList.add(w);
		}
		SJmoHostGroupInfo hgInfo = new SJmoHostGroupInfo();
		hgInfo.setSPort(port);
		hgInfo.setSHostGroup(hg);
		hgInfo.setAlHostGroupWwn(wwnList);
		ArrayList<SJmoHostGroupInfo> hgList = new ArrayList<SJmoHostGroupInfo>();
		hgList.add(hgInfo);
		SJmoPortHostGroupInfo ptHg = new SJmoPortHostGroupInfo();
		ptHg.setSPort(port);
		ptHg.setAlPortHostGroup(hgList);
		return new ArrayList<SJmoPortHostGroupInfo>(Arrays.asList(ptHg));
	}

	@Test
	public void changedWwnIsDeletedThenAdded() {
		byte[] a = { 1, 2, 3, 4, 5, 6, 7, 8 };
		// Position 0 changes from a to b, while c at position 1 is the same on both sides.
		byte[] b = { 9, 9, 9, 9, 9, 9, 9, 9 };
		byte[] c = { 8, 7, 6, 5, 4, 3, 2, 1 };
		SJctrEditHostAC ac = new SJctrEditHostAC();
		// The assertions show the first argument is the before state (a is deleted) and the second
		// is the after state (b is added with nickname h1new).
		ac.setApplyList(portList((short) 3, (short) 2, new byte[][] { a, c }, new String[] { "h1", "h2" }),
				portList((short) 3, (short) 2, new byte[][] { b, c }, new String[] { "h1new", "h2" }));

		ArrayList<?> set = ac.getSetList();

		// Worked case: the change from a to b gives one DelWWN and one AddWWN, and the unchanged c
		// gives nothing, so the list holds 2 requests with the delete first.
		assertEquals(2, set.size());
		assertTrue(set.get(0) instanceof DelWWN);
		DelWWN del = (DelWWN) set.get(0);
		// Port 3 and host group 2 are carried over from the input lists into the request.
		assertEquals(3, del.getSPort());
		assertEquals(2, del.getSHostgroupID());
		// getObjWWN returns an array whose first element is an RJiWWN carrying the raw WWN bytes.
		assertArrayEquals(a, ((RJiWWN) del.getObjWWN()[0]).getByWWN());
		AddWWN add = (AddWWN) set.get(1);
		assertArrayEquals(b, ((RJiWWN) add.getObjWWN()[0]).getByWWN());
		assertEquals("h1new", ((RJiWWN) add.getObjWWN()[0]).getStrWWNNickName());
	}

	@Test
	public void nothingChangedGivesEmptyList() {
		byte[] a = { 1, 2, 3, 4, 5, 6, 7, 8 };
		SJctrEditHostAC ac = new SJctrEditHostAC();
		ac.setApplyList(portList((short) 0, (short) 0, new byte[][] { a }, new String[] { "h" }),
				portList((short) 0, (short) 0, new byte[][] { a.clone() }, new String[] { "h" }));
		assertEquals(0, ac.getSetList().size());
	}
}
