/*
 * Remote HA history description column. It reuses the TC column's label, model kinds and filter
 * type 3, but shows the HA entry's own description string directly.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * Remote Replication ウィザードのワークシートのリモート側 Histories テーブル(ＨＡ)の各行の <BR>
 * Descriptionを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionColumnFromRemoteHaHistoriesInfo extends
		SJctrDescriptionColumnFromRemoteTcHistoriesInfo {

	public SJctrDescriptionColumnFromRemoteHaHistoriesInfo(String omdName) {
		super(omdName);
	}

	/**
	 * Histories テーブルデータモデルの各行の Descriptionを表す文字列を取得します。<BR>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		
		// Null or empty row data, or a null first element, leaves "?".
		if (dataList != null && dataList.size() > 0) {

			SJctrRemoteHistoriesHaInfo haInfo = 
					(SJctrRemoteHistoriesHaInfo)dataList.get(0);

			if(null != haInfo){
				ret = haInfo.getDescription();
			}
		}

		return ret;
	}
}
