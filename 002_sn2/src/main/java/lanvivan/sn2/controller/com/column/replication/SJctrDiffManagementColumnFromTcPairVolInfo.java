/*
 * Shows the differential-management setting of a TC pair row by passing the row's
 * SJmoTrueCopyPairVolInfo to the remote replication utility's getDiffManageString. The label comes
 * from DIFFERENTIAL_MNG, no model kinds are requested and the filter type is 3.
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
 * テーブルの各行の True Copy のペア状態から Differential Management の取得値を生成して取得する<BR>
 * アクセッサクラス。<BR>
 */
public class SJctrDiffManagementColumnFromTcPairVolInfo extends
		SJctrColumn {

	public SJctrDiffManagementColumnFromTcPairVolInfo(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DIFFERENTIAL_MNG"));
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

	/**
	 * 各列の True Copy のペア状態から  True Copy の Differential Management を
	 * 表す文字列を取得します。
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// There is no empty check, so unlike the DFW column an empty list or a different element
		// type throws instead of showing "?".
		SJmoTrueCopyPairVolInfo pairInfo = 
			(SJmoTrueCopyPairVolInfo)dataList.get(0);

		SJctrRemoteReplicationUtility replicaUty = 
			getTable().getComUtility().getRemoteReplicationUtility();

		// The utility's result is returned as is, with no "?" default.
		return replicaUty.getDiffManageString(pairInfo);
	}
}
