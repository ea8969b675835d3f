/*
 * Remote HA variant of the description-code column. It keeps the parent's label, filter type, sort
 * type and input format, but reads the code from SJctrRemoteHistoriesHaInfo.getDescriptionCode
 * instead of from a task code.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * Remote Replication ウィザードのリモート側 Histories テーブル(ＨＡ)の各行の <BR>
 * DescriptionCodeを表す文字列を取得するアクセッサクラス。<BR>
 */
public class SJctrDescriptionCodeColumnFromRemoteHaHistoriesInfo extends
		SJctrDescriptionCodeColumnFromHistoriesInfo {
	

	public SJctrDescriptionCodeColumnFromRemoteHaHistoriesInfo(String omdName) {
		super(omdName);
	}

	/**
	 * Histories テーブルデータモデルの各行の DescriptionCodeを表す文字列を取得します。<BR>
	 */
	@Override
	public String toDispString(List<?> dataList) {

		String ret = "?";
		
		// Unlike the parent, a null or empty row list yields "?" instead of throwing.
		if (dataList != null && dataList.size() > 0) {

			SJctrRemoteHistoriesHaInfo haInfo = 
					(SJctrRemoteHistoriesHaInfo)dataList.get(0);

			if(null != haInfo){

				SJctrReplicationUtility replicaUty = 
						getTable().getComUtility().getReplicationUtility();

				ret = replicaUty.getDescriptionNumberString(haInfo.getDescriptionCode());
			}

		}		

		return ret;
	}
	
	@Override
	public long getNumber(Map<String, Object> dat) {

		long ret = -1;
		
		SJctrRemoteHistoriesHaInfo tblData = (SJctrRemoteHistoriesHaInfo) getPrimaryKeyObject(dat);

		if(tblData != null){
			// Uses the same 16-bit mask as the parent, so sorting agrees with the hex input
			// format; a missing row sorts as -1.
			ret = tblData.getDescriptionCode() & 0xFFFF;
		}

		return ret;
	}



}
