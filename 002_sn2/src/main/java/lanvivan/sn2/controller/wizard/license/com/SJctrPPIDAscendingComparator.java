package lanvivan.sn2.controller.wizard.license.com;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/**
 * ＰＰキー情報をＰＰ ID(文字列)の昇順に並べる比較クラスです。<br>
 * {@link SJctr1PPInfo#compareTo(Object)}と同じ順序です(二分探索の前の整列に使います)。
 */
public class SJctrPPIDAscendingComparator implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ＰＰ IDで比較します。
	 *
	 * @param o1 ＰＰキー情報(PPKget1PPInfo)
	 * @param o2 ＰＰキー情報(PPKget1PPInfo)
	 * @return 比較結果
	 */
	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be PPKget1PPInfo, or a ClassCastException is thrown. A null strPPID
		// throws NullPointerException.
		PPKget1PPInfo pp1 = (PPKget1PPInfo) o1;
		PPKget1PPInfo pp2 = (PPKget1PPInfo) o2;
		// Plain String order, not numeric: "10" sorts before "9".
		return pp1.strPPID.compareTo(pp2.strPPID);
	}
}
