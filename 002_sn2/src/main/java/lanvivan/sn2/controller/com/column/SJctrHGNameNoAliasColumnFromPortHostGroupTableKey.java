/*
 * Reuses the parent's per-row lookup of the host group or iSCSI target record. For display, host
 * groups are still formatted through the port utility, iSCSI targets always show a fixed hyphen
 * instead of their alias, and a null entry shows "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートホストグループテーブル用ホストグループ名カラムコントローラー
 */
public class SJctrHGNameNoAliasColumnFromPortHostGroupTableKey extends SJctrHostGroupNameColumnFromPortHostGroupTableKey {

	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHGNameNoAliasColumnFromPortHostGroupTableKey(String key) {
		super(key);
		
		setPartsId("HG_NAME");
	}
	
	@Override
	public String toDispString(List<?> dataList) {

		// ホスト情報取得
		
		String strRet = "?";
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		
		// Only the first element is read, matching the one-element list that the inherited
		// getNeedModelData builds.
		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			strRet = util.toHostGroupNameDisplay(hgInfo);
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			// iSCSI時は「-」固定
			strRet = SJctrPortUtility.STR_HYPHEN;
		}
		
		return strRet;
	}

}
