/*
 * Orders journal groups for the properties table by a string key built from the model ID, the
 * serial number and toString, compared lexicographically.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * Because it accepts Object, it can be used with lists of any element type, but only journal
 * groups get a real key.
 */
public class SJmoUniversalReplicatorEXCTGJnlGrpComparator implements Comparator<Object> {

	// ------------------------------------------------------------
	// ソートを行うメソッド.
	// ------------------------------------------------------------
	public int compare(Object o1, Object o2) {
		// "各メソッドから取得された値"を昇順に並べるようにする.
		int ret = getValue(o1).compareTo(getValue(o2));
		return ret;
	}

	// ------------------------------------------------------------
	// ソートを行う際の元となる値を取得するメソッド.
	// ------------------------------------------------------------
	private String getValue(Object obj) {
		// Objects that are not journal groups keep the empty key, so they sort before every
		// journal group and compare equal to each other.
		String value = "";
		if(obj instanceof SJmoUniversalReplicatorEXCTGJnlGrp) {
			// The serial is padded to six digits, so "123" becomes "000123" and sorts before
			// "1000" ("001000"). Unpadded string order would put "1000" first. A non-numeric
			// serial throws NumberFormatException from parseInt.
			SJmoUniversalReplicatorEXCTGJnlGrp exctgJnl = (SJmoUniversalReplicatorEXCTGJnlGrp)obj;

			// 型番＆シリアル番号を16進数補正してソートさせる.
			value = SJctrComUtility.toHexString(exctgJnl.getModelId(), 2, true) 
				+ SJctrComUtility.toPaddingZeroString(Integer.parseInt(exctgJnl.getSN()), 6) 
				+ exctgJnl.toString();
		}
		return value;
	}
}
