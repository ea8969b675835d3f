/*
 * UR variant of the remote history description column. It inherits the TC column's label, model
 * kinds and filter type 3, but the cell shows the UR entry's operation text rather than a
 * description.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;

/**
 * Remote Replication ウィザードのワークシートのリモート側 Histories テーブル(ＵＲ)の各行の <BR>
 * Operationを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionColumnFromRemoteUrHistoriesInfo extends SJctrDescriptionColumnFromRemoteTcHistoriesInfo {

	public SJctrDescriptionColumnFromRemoteUrHistoriesInfo(String omdName) {
		super(omdName);
	}

	/**
	 * Histories テーブルデータモデルの各行の Operationを表す文字列を取得します。<BR>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";

		SJctrRemoteHistoriesUrInfo tableData = 
				(SJctrRemoteHistoriesUrInfo)dataList.get(0);

		// A null first element leaves "?".
		if(null != tableData){
			ret = tableData.getOperation();
		}

		return ret;
	}

}
