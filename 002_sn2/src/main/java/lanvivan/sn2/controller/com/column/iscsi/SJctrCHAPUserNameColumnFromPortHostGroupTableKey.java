/*
 * Shows the CHAP target user name of each port/host-group row. It keeps the parent's data
 * selection and connector list, and filters with type 1 instead of the parent's 3.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrCHAPUserNameColumnFromPortHostGroupTableKey extends SJctrChapAuthColumnFromPortHostGroupTableKey {

    /**
     * @param paramKey 項目キー
     */
	public SJctrCHAPUserNameColumnFromPortHostGroupTableKey(String paramKey) {
		super(paramKey);
		setPartsId("USER_ID");
	}

    /**
     * フィルタの種類を返す。
     * 
     * @return	フィルタの種類
     */
    @Override
    public int getFilterType() {
        return 1;
    }

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  paramDataList	リスト項目データ
     * @return String			カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> paramDataList) {
        // There are three outcomes. A null list gives "?", an empty list (a Fibre Channel row)
        // gives STR_HYPHEN, and otherwise the first target's user name is returned as stored.
        String retStr;

        if(paramDataList == null){
        	retStr = "?";
        	return retStr;
        }

        if(paramDataList.size() == 0){
			retStr = SJctrPortUtility.STR_HYPHEN;
		} else {
			retStr = ((SJmoIscsiTargetInfo)paramDataList.get(0)).getStrTargetUserName();
		}
        return retStr;
    }

}
