/*
 * Variant of the iSCSI target authentication column whose display tolerates a missing row. A null
 * or empty data list yields "?" instead of an exception, while a present target is formatted by
 * the same utility call as in the parent.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate extends SJctrAuthenticationColumnFromIscsiTargetInfo {

	/**
	 * コンストラクタ
	 * @param key カラムキー
	 */
	public SJctrAuthenticationColumnFromIscsiTargetInfoWhenCreate(String key) {
		super(key);
	}

    /**
     * リストデータをカラム表示形式の文字列を取得する。
     * @param  dataList	リスト項目データ
     * @return カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
    	String ret = "?";
    	// Both guards return the placeholder before dataList.get(0) is reached. For example, an
    	// empty list gives "?".
    	if (null == dataList) {
    		return ret;
    	} else if (dataList.size() == 0) {
    		return ret;
    	}
    	SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
    	SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
    	ret = iscsiUty.getIscsiTargetAutheString(iscsiTargetInfo);
    	return ret;
    }

}
