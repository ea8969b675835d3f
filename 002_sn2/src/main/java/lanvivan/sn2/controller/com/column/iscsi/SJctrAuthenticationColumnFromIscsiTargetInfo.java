/*
 * Defines a column that shows the authentication method of an iSCSI target, labeled with the
 * guidance key METHOD and filtered with type 3. The text comes from
 * SJctrIscsiUtility.getIscsiTargetAutheString, applied to the SJmoIscsiTargetInfo at index 0 of
 * the data list. Several subclasses in this package extend it by overriding how that list is
 * filled, guarded or labeled.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrAuthenticationColumnFromIscsiTargetInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrAuthenticationColumnFromIscsiTargetInfo(String key) {
		super(key);
	}

    /**
     * ガイダンスを初期化する。
     * @param paramUtilty [in] UtilityI/F
     */
    @Override
    public void initGuidance(SJctrComUtility paramUtilty) {
        super.initGuidance(paramUtilty);
        setLabel(paramUtilty.getGuidance("METHOD"));
    }

    /**
     * 必要なコネクタのクラスリストを戻す。
     * @return 必要なコネクタのクラスリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Capacity 0 fits a list that stays empty, since this column needs no connector data.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * フィルタの種類を返す。
     * @return	フィルタの種類
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  dataList	リスト項目データ
     * @return カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
    	// The "?" default is always overwritten. Unlike the WhenCreate subclass, this method does
    	// not check for a null or empty list before get(0).
    	String ret = "?";
    	SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
    	SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
        ret = iscsiUty.getIscsiTargetAutheString(iscsiTargetInfo);
        return ret;
    }


}
