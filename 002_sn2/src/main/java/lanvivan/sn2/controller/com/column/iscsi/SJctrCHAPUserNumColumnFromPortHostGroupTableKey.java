/*
 * Shows and sorts the number of CHAP users of each port/host-group row. Both the shown text and
 * the sort value from getNumber are the size of the target's user info list. getNumber also ranks
 * Fibre Channel rows and unexpected keys below every iSCSI row, so those rows sort apart from real
 * counts.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrCHAPUserNumColumnFromPortHostGroupTableKey extends SJctrChapAuthColumnFromPortHostGroupTableKey {

    /**
     * @param paramKey 項目キー
     */
	public SJctrCHAPUserNumColumnFromPortHostGroupTableKey(String paramKey) {
		super(paramKey);
		setPartsId("NUM_OF_USERS");
	}

    /**
     * フィルタの種類を返す。
     * 
     * @return	フィルタの種類
     */
	@Override
	public int getFilterType() {
		return 0;
	}	

	/**
	 * ソートタイプを戻す。
	 * @return ソートタイプ(数値)
	 */
	@Override
	public int getSortType() {
		
		return 1;
	}

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  paramDataList	リスト項目データ
     * @return String			カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> paramDataList) {
        String ret = "?";

        if (paramDataList == null) {
        	return ret;
        }

        if (paramDataList.size() == 0) {
        	ret = SJctrPortUtility.STR_HYPHEN;
        } else {
        	// For example, a target with three user info entries displays "3".
        	SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)paramDataList.get(0);
        	int chapNum = itInfo.getAlUserInfo().size();
        	ret = String.valueOf(chapNum);
        }
        return ret;
    }

	/**
	 * ソートに利用する数値を戻す。
	 * @param paramDat [in] 数値を算出する行のデータ
	 * @return 該当行の数値
	 */
	@Override
	protected long getNumber(Map<String, Object> paramDat) {
		// -2 is returned for a missing key or one that is not an SJctrPortHostGroupTableKey. This
		// places such rows below Fibre Channel rows (-1) and iSCSI rows (0 or more).
		long ret = -2;

        Object primaryKeyObj = this.getPrimaryKeyObject(paramDat);

        if ((primaryKeyObj == null) || !(primaryKeyObj instanceof SJctrPortHostGroupTableKey)) {
            return ret;
        }
        
        SJctrPortHostGroupTableKey key = (SJctrPortHostGroupTableKey)primaryKeyObj;
        
        if (key.isFibre()) {
        	ret = -1;//FC時に0より小さい値を設定することでISCSIのレコードよりオールソートした時並び順を下位に持っていく
        	                // Iscsiは0以上の数字を現在数値に設定しているから。
        } else {
        	// The count is read from the key itself rather than from the data list, so an iSCSI
        	// key must hold a non-null target info with a user list.
        	ret = key.getIscsiTargetInfo().getAlUserInfo().size();
        }
		return ret;
	}

}
