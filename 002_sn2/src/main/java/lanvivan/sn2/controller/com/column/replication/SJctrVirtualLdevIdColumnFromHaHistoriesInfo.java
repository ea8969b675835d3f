/*
 * Defines a column that shows the virtual LDEV ID of an HA history entry. Quorum-disk and
 * consistency-group entries show "-". toDispString formats the entry's virtual LDEV index through
 * the LDEV utility, and getObject returns an SJmoLdevIndex for the same row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrVirtualLdevIdColumnFromHaHistoriesInfo extends
		SJctrRemoteLdevIdColumnFromHaHistoriesInfo {

	public SJctrVirtualLdevIdColumnFromHaHistoriesInfo(String key) {
		// スーパークラスコンストラクタ実行
		super(key);

	}

	/**
	 * 表示用データをもとにカラムの表示内容を表示用文字列に変換する
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?:?:?" is shown when dataList is null or empty, or when its first element is null.
		String ret = "?:?:?";
		if (dataList != null && dataList.size() > 0) {
			// 表示情報生成準備
			SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo) dataList
					.get(0);
			if (haInfo != null) {
				// Quorum-disk and CTG entries have no virtual LDEV to show, so the check comes
				// before the index is read.
				if (SJctrHaUtility.isQuorumCode(haInfo)
						|| SJctrHaUtility.isCTGCode(haInfo)) {
					// QuorumDisk または、CTGであれば "-"
					ret = "-";
				} else {
					SJctrLdevUtility util = this.getTable().getComUtility()
							.getLdevUtility();
					ret = util.toLdevDisplay(haInfo.getVirtualLDEVIndex());
				}
			}
		}
		return ret;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		SJmoLdevIndex ret = null;
		SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo) this.getPrimaryKeyObject(dat);
		if (haInfo != null) {
			if (SJctrHaUtility.isQuorumCode(haInfo)
					|| SJctrHaUtility.isCTGCode(haInfo)) {
				// QuorumDisk または、CTGであれば -1:-1:-1 にして - が表示されるようにする
				ret = new SJmoLdevIndex();
				// Returns -1:-1:-1 so that the inherited handling of this object shows "-", as the
				// display path does.
				ret.setLdevIndex((short) -1, (short) -1, (short) -1);
			} else {
				ret = haInfo.getVirtualLDEVIndex();
			}
		} else {
			// haInfoがnullの場合でも何か値があったほうがよいのでとりあえず-2:-2:-2とする
			ret = new SJmoLdevIndex();
			// -2:-2:-2 is a separate placeholder for a missing row, kept apart from the -1:-1:-1
			// used for quorum and CTG entries.
			ret.setLdevIndex((short) -2, (short) -2, (short) -2);
		}
		return ret;
	}
	
}
