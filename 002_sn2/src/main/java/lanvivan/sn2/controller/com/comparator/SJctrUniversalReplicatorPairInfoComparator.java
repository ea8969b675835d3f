/*
 * Orders Universal Replicator pair records by three keys in turn: the local volume index, then the
 * journal group ID for the relevant side, then the mirror ID. Each key comes from its own helper.
 * A later key is read only while every earlier key ties. Every helper rejects other types with
 * ClassCastException, so mixed input fails on the first key.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrUniversalReplicatorPairInfoComparator implements Comparator<Object>{

	@Override
	public int compare(Object obj1, Object obj2) {
		// Starts at 0 so the first key check always runs; each later block runs only on a tie.
		int ret = 0;

		// ローカル側LDEV
		if( 0 == ret ){
			ret = getLocalLdevValue(obj1) - getLocalLdevValue(obj2);
		}
		// ジャーナルID
		if( 0 == ret ){
			ret = getLocalJournalIdValue(obj1) - getLocalJournalIdValue(obj2);
		}
		// ミラー番号
		if( 0 == ret ){
			// For example, with local index 10 and journal ID 4 on both records, mirror IDs 1 and
			// 0 give 1, so the second record sorts first.
			ret = getMirrorIdValue(obj1) - getMirrorIdValue(obj2);
		}

		return ret;
	}

	private int getLocalLdevValue(Object obj) {
		// Stays -1 when no local volume is resolved, which places such pairs ahead of those with a
		// resolved index.
		int value = -1;
		if( obj instanceof SJmoUniversalReplicatorPairVolInfo ){
			SJmoUniversalReplicatorPairVolInfo urPairVolInfo = (SJmoUniversalReplicatorPairVolInfo)obj;

			// 番号はペアを構成する左側のボリューム
			SJmoReplicationPairVolInfo localVol = SJctrRemoteReplicationUtility.getLocalVolume(urPairVolInfo);
			if( localVol != null ){
				value = localVol.getIndex();
			}

		} else {
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}

	private int getMirrorIdValue(Object obj) {
		int value = -1;
		if( obj instanceof SJmoUniversalReplicatorPairVolInfo ){
			SJmoUniversalReplicatorPairVolInfo urPairVolInfo = (SJmoUniversalReplicatorPairVolInfo)obj;

			value = urPairVolInfo.getMirrorId();

		} else {
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}

	private int getLocalJournalIdValue(Object obj) {
		int value = -1;
		if( obj instanceof SJmoUniversalReplicatorPairVolInfo ){
			SJmoUniversalReplicatorPairVolInfo urPairVolInfo = (SJmoUniversalReplicatorPairVolInfo)obj;

			// PVOLならRJnlGrpId、それ以外はMJnlGrpIdを使う
			if( SJctrRemoteReplicationUtility.isPvol(urPairVolInfo) ){
				value = urPairVolInfo.getRJnlGrpId();
			} else {
				value = urPairVolInfo.getMJnlGrpId();
			}
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}
}
