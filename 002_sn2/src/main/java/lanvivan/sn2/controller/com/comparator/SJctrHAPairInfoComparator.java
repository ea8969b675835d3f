/*
 * Orders HA pair entries by the index of their local volume, which is found through
 * SJctrHaUtility. Other types throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAペア情報の比較用コンパレータ
 * 
 */
public class SJctrHAPairInfoComparator implements Comparator<Object> {

	/* (非 Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// A negative result puts o1 first, and two pairs that both lack a local volume compare as
		// equal.
		return getValue(o1) - getValue(o2);
	}

	/**
	 * ローカルボリュームのインデックスを取得します。
	 * ローカルボリュームがない場合は-1を返します。
	 * 
	 * @param obj
	 *            インデックスを取得したい対象のオブジェクト
	 * @return ローカルボリュームのインデックス
	 */
	private int getValue(Object obj) {
		int value = -1;

		if (obj instanceof SJmoHAPairVolInfo) {
			SJmoHAPairVolInfo data = (SJmoHAPairVolInfo) obj;
			SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(data);
			// A pair with no local volume keeps -1 and sorts before any pair whose index is above
			// -1.
			if (localVol != null) {
				value = localVol.getIndex();
			}
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
}
