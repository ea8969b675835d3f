/*
 * Orders TrueCopy pair records by the index of each pair's local volume, as chosen by
 * SJctrRemoteReplicationUtility.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

public class SJctrTrueCopyPairInfoComparator implements Comparator<Object>{

	@Override
	public int compare(Object obj1, Object obj2) {

		return getValue(obj1) - getValue(obj2);
	}

	private int getValue(Object obj) {
		// Stays -1 when no local volume is found, so such pairs sort before pairs whose local
		// index is 0 or above.
		int value = -1;
		if( obj instanceof SJmoTrueCopyPairVolInfo ){
			SJmoTrueCopyPairVolInfo data = (SJmoTrueCopyPairVolInfo)obj;

			// 番号はペアを構成する左側のボリューム
			SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolumeForTcPair(data);
			if( localVol != null ){
				value = localVol.getIndex();
			}

		} else {
			// Objects that are not TrueCopy pair records raise ClassCastException naming their
			// class.
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
}
