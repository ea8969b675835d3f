/*
 * Description column for remote TC history rows and the base of the HA and UR variants, which
 * override only toDispString. The whole TC entry is handed to the remote replication utility,
 * which builds the text, and a null first element gives "?". The label comes from the DESCRIPTION
 * guidance key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesTcInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Remote Replication ウィザードのリモート側 Histories テーブル(ＴＣ)の各行の <BR>
 * Descriptionを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionColumnFromRemoteTcHistoriesInfo extends SJctrColumn {

	public SJctrDescriptionColumnFromRemoteTcHistoriesInfo(String omdName) {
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
	 * フィルタタイプを返す<BR>
	 * 
	 * @return フィルタの型
	 */
	@Override
	public int getFilterType() {
		// The HA and UR subclasses inherit filter type 3 unchanged.
		return 3;
	}

	/**
	 * Histories テーブルデータモデルの各行の Descriptionを表す文字列を取得します。<BR>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		// The list itself must be non-empty, because only a null element is handled.
		SJctrRemoteHistoriesTcInfo tableData = 
				(SJctrRemoteHistoriesTcInfo)dataList.get(0);

		if(null != tableData){
			SJctrRemoteReplicationUtility util = 
					getTable().getComUtility().getRemoteReplicationUtility();
			ret = util.getDescriptionString(tableData);
		}

		return ret;
	}
}
