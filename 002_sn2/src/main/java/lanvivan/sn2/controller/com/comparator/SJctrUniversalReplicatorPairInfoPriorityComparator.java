/*
 * Orders Universal Replicator pair records by copy priority in ascending order. On equal priority
 * it defers to SJctrUniversalReplicatorPairInfoComparator for the local volume, journal ID and
 * mirror ID.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * 比較対象の優先順位と番号のvolpairinfoオブジェクトのサポート
 */
public class SJctrUniversalReplicatorPairInfoPriorityComparator implements Comparator<Object>{

	@Override
	public int compare(Object obj1, Object obj2) {
		//優先順位
		int cmpValue = getValue(obj1) - getValue(obj2);
		// A new tie-break comparator is built for each tie; it has no fields, so the result does
		// not depend on reusing it.
		if (cmpValue == 0) {
			//番号
			SJctrUniversalReplicatorPairInfoComparator sJctrURPInfoCmp = new SJctrUniversalReplicatorPairInfoComparator();
			return sJctrURPInfoCmp.compare(obj1, obj2);
		}
		return cmpValue;
	}

	/**
	 * 比較対象の優先順位
	 */
	private int getValue(Object obj) {
		int value = -1;
		if( obj instanceof SJmoUniversalReplicatorPairVolInfo ){
			SJmoUniversalReplicatorPairVolInfo data = (SJmoUniversalReplicatorPairVolInfo)obj;
			// 優先順位
			value = data.getCopyPriority();
		} else {
			// Other types fail here with ClassCastException naming their class.
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
}
