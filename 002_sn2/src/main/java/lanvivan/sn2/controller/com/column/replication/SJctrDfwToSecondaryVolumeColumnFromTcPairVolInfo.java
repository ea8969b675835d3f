/*
 * Shows the DFW-to-S-VOL value of a TC pair row by giving the row's SJmoTrueCopyPairVolInfo to the
 * remote replication utility, which returns the text. A pair-creation subclass reuses the label,
 * model kinds and filter type 3 and changes only the utility call.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * テーブルの各行の True Copy のペア状態から値を生成して取得する
 * アクセッサクラス。
 */
public class SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfo extends SJctrColumn {

	public SJctrDfwToSecondaryVolumeColumnFromTcPairVolInfo(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DFW_TO_SVOL"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {

		return 3;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		// An empty row list skips the lookup and shows "?", while a non-empty list must start with
		// a SJmoTrueCopyPairVolInfo.
		if (!dataList.isEmpty()) {

			SJmoTrueCopyPairVolInfo pairInfo = 
				(SJmoTrueCopyPairVolInfo)dataList.get(0);

			SJctrRemoteReplicationUtility replicaUty = 
				getTable().getComUtility().getRemoteReplicationUtility();
			ret = replicaUty.getDfwToSecondaryVolumeString(pairInfo);
		}

		return ret;
	}
}
