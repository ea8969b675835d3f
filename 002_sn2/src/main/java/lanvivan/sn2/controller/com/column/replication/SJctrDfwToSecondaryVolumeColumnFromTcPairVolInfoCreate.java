/*
 * Pair-creation variant of the DFW-to-S-VOL column. It keeps its parent's empty-list rule and "?"
 * default, but calls the utility's two-argument getDfwToSecondaryVolumeString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * テーブルの各行の True Copy のペア状態から，DFW to Second Volume の取得値を生成して取得する
 * アクセッサクラス。
 */
public class SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate extends
		SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfo {

	public SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfoCreate(String omdName) {
		super(omdName);
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		if (!dataList.isEmpty()) {

			SJmoTrueCopyPairVolInfo pairInfo = 
				(SJmoTrueCopyPairVolInfo)dataList.get(0);

			SJctrRemoteReplicationUtility replicaUty = 
				getTable().getComUtility().getRemoteReplicationUtility();
			// The extra true argument is the only difference from the parent's call.
			ret = replicaUty.getDfwToSecondaryVolumeString(pairInfo, true);
		}

		return ret;
	}
}
