/*
 * Shows the mutual CHAP mode of a port/host-group row, reusing the parent's data selection, so a
 * Fibre Channel row arrives as an empty list. Only the parts id and the display text differ from
 * the parent.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrCHAPModeColumnFromPortHostGroupTableKey extends SJctrChapAuthColumnFromPortHostGroupTableKey {

    /**
     * @param paramKey 項目キー
     */
	public SJctrCHAPModeColumnFromPortHostGroupTableKey(String paramKey) {
		super(paramKey);
		// Replaces the METHOD parts id that the parent constructor has just set.
		setPartsId("MUTUAL_CHAP");
	}

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  paramDataList	リスト項目データ
     * @return String			カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> paramDataList) {
        String retStr = "?";
        // The utility is fetched before the null check, so the table lookup runs even when the
        // method then returns "?".
        SJctrPortUtility util             = getTable().getComUtility().getPortUtility();

        if (paramDataList == null) {
            return retStr;
        }

        // An empty list means a Fibre Channel row, per the parent's getNeedModelData, and is shown
        // as STR_HYPHEN.
        if (paramDataList.size() == 0) {
        	retStr = SJctrPortUtility.STR_HYPHEN;
        } else {
    	    retStr = util.toDispStringChapMode((SJmoIscsiTargetInfo)paramDataList.get(0));
        }
        return retStr;
    }

}
