/*
 * Mirror ID column for remote HA history rows, built on the local pair-volume mirror ID column.
 * Rows holding a quorum code get their own sort value, apart from both missing rows and real
 * mirror IDs.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

public class SJctrMirrorIdColumnFromRemoteHaHistoriesInfo extends SJctrLocalMirrorIdColumnFromPairVol {

	public SJctrMirrorIdColumnFromRemoteHaHistoriesInfo(String key) {
		super(key);
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The three sort values are kept apart: -2 when no row is found, -1 for a quorum-code row,
		// and the row's mirror ID otherwise. A missing row therefore sorts below a quorum row.
		long ret = -2L;
		SJctrRemoteHistoriesHaInfo tblData = (SJctrRemoteHistoriesHaInfo) this.getPrimaryKeyObject(dat);
		if (tblData != null) {
			if (SJctrHaUtility.isQuorumCode(tblData)) {
				//Quorumコードの行の場合は-1を出す。
				ret = -1L;
			} else {
				ret = tblData.getMirrorID();
			}
		}
		return ret;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// A null list, an empty list and a null first element all fall through to "?".
		if (dataList != null && dataList.size() > 0) {
			SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo) dataList.get(0);
			if (haInfo != null) {
				SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
				ret = haUtil.getMirrorIdString(haInfo);
			}
		}
		return ret;
	}
}
