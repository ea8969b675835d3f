/*
 * Differential-management column for the create-pairs wizard, whose rows are
 * SJctrCreateTrueCopyPairVolInfo objects rather than existing pair info. It shares the
 * DIFFERENTIAL_MNG label with the pair-info column but calls getDifferentialManagementString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * テーブルの各行の True Copy ペア作成情報から Differential Management の値を生成して取得するアクセッサクラス<BR>
 */
public class SJctrDifferentialManagementColumnFromCreateTrueCopyPairVolInfo extends SJctrColumn {

	public SJctrDifferentialManagementColumnFromCreateTrueCopyPairVolInfo(String omdName) {
		super(omdName);
	}

	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DIFFERENTIAL_MNG"));
	}

	/**
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {

		// Filter type 3, as in the other replication columns here.
		return 3;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		// Empty row data shows "?"; otherwise the first element must be a
		// SJctrCreateTrueCopyPairVolInfo or the cast throws.
		if (!dataList.isEmpty()) {

			SJctrCreateTrueCopyPairVolInfo pairInfo = 
				(SJctrCreateTrueCopyPairVolInfo)dataList.get(0);

			ret = getTable().getComUtility().
					getRemoteReplicationUtility().getDifferentialManagementString(pairInfo);
		}

		return ret;
	}
}
