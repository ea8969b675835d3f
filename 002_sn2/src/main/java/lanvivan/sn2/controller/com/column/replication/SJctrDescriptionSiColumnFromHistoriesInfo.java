/*
 * Description column for local history rows and the base of the FC, SIMF and SS columns.
 * toDispString casts the first row element to SJctrViewHistoriesSiInfo. When that element is not
 * null, it passes the element's task code and the table's replication utility to the protected
 * getDescriptionString hook. Subclasses override only that hook to pick a different utility
 * formatter.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Histories テーブルデータモデルの各行の Shadow Ｉｍａｇｅ Descriptionを表す文字列を取得する<BR>
 * アクセッサクラス。<BR>
 */
public class SJctrDescriptionSiColumnFromHistoriesInfo extends SJctrColumn {

	public SJctrDescriptionSiColumnFromHistoriesInfo(String omdName) {
		super(omdName);
	}

	/**
	 * omDに対してウィザード固有のタイトルを設定します。<BR>
	 *
	 * @param comUty ユーティリティクラス
	 */
	@Override
	public void initGuidance(SJctrComUtility comUty) {
		super.initGuidance(comUty);
		setLabel(comUty.getGuidance("DESCRIPTION"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		List<Class<? extends SJmoGetKind_IF>> list = 
			new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * Histories テーブルデータモデルの各行の Shadow Ｉｍａｇｅ Descriptionを表す文字列を取得します。<BR>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		// An empty list throws here, and only a null element yields "?".
		SJctrViewHistoriesSiInfo tableData = 
			(SJctrViewHistoriesSiInfo)dataList.get(0);

		if(null != tableData){

			SJctrReplicationUtility replicaUty = 
				getTable().getComUtility().getReplicationUtility();

			ret = getDescriptionString(replicaUty, tableData.getTaskCode());
		}

		return ret;
	}

	/**
	 * Hook for subclasses; this default formats the code with getDescriptionStringSi.
	 */
	protected String getDescriptionString(SJctrReplicationUtility repliUty, int taskCode) {
		
		return repliUty.getDescriptionStringSi(taskCode);
	}
}
