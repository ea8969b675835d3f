/*
 * Orders EXCTG journal groups by ascending journal group ID.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * EXCTGジャーナルグループIDで比較するクラスです。
 * 
 */
public class SJctrEXCTGJnlGrpIdComparator implements Comparator<SJmoUniversalReplicatorEXCTGJnlGrp> {

	/**
	 * EXCTGジャーナルグループIDでコンペアします
	 * 
	 * @param jnlGrp1 ジャーナルグループ
	 * @param jnlGrp2 ジャーナルグループ
	 * @return 比較結果
	 */
	public int compare(final SJmoUniversalReplicatorEXCTGJnlGrp jnlGrp1, final SJmoUniversalReplicatorEXCTGJnlGrp jnlGrp2) {
		// For example, IDs 4 and 9 give -5, so group 4 comes first; equal IDs give 0.
		return jnlGrp1.getJnlGrpId() - jnlGrp2.getJnlGrpId();
	}

}
