/*
 * Host group name column that shows only the raw host group nickname or iSCSI target alias,
 * without the port utility's formatting. It inherits the row lookup and model kinds from its
 * parent.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートホストグループテーブル用ホストグループ名カラムコントローラー
 * ニックネーム単体表示
 */
public class SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey extends SJctrHostGroupNameColumnFromPortHostGroupTableKey {
	
	
	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey(String key) {
		super(key);
	}
	
	@Override
	public String toDispString(List<?> dataList) {

		// ホスト情報取得
		
		String retStr = "?";
		
		

		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			retStr = hgInfo.getStrHostgroupNickName();
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			
			SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			
			retStr = itInfo.getStrIscsiTargetAlias();
		}
		
		// A null entry, or a null or empty name, shows "?"; for example, an iSCSI target with
		// alias "" displays "?".
		if(retStr == null || retStr.length() == 0) {
			
			retStr = "?"; 
		}

		return retStr;
	}

}
