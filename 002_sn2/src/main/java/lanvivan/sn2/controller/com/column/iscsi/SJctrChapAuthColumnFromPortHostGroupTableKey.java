/*
 * Base column for the CHAP columns keyed by SJctrPortHostGroupTableKey. getNeedModelData turns
 * each row into a list holding its iSCSI target info, or an empty list for a Fibre Channel row.
 * toDispString then maps null to "?", empty to STR_HYPHEN, and a target to
 * SJctrPortUtility.toDispStringChapAuth. The shown subclasses change the parts id, filter and
 * display text but keep this data path and the SJmoGetPortIscsiTargetInfo connector requirement.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrChapAuthColumnFromPortHostGroupTableKey extends SJctrColumn {

    /**
     * @param paramKey 項目キー
     */
	public SJctrChapAuthColumnFromPortHostGroupTableKey(String paramKey) {
		super(paramKey);
		setPartsId("METHOD");
	}

    /**
     * 必要なモデルリストを戻す。
     * @param index [in] 行データ
     * @param modelData [in] モデルデータ
     * @return モデルデータリスト
     */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();

		// The row key must be an SJctrPortHostGroupTableKey. The modelData map is not consulted
		// because the key already carries its target info.
		SJctrPortHostGroupTableKey ptHgTblKey = (SJctrPortHostGroupTableKey)index;
		if (ptHgTblKey.isFibre()) {
			return list;//iSCSIの時のみデータを設定するため空リストを戻し、"-"を表示させる。
		}
		list.add((ptHgTblKey).getIscsiTargetInfo());

		return list;
	}

	/**
	 * 必要なコネクタを戻す。
	 * 
	 * @return 必要なコネクタのクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// This single connector class is listed for every row, including Fibre Channel rows whose
		// data list later comes back empty.
		list.add(SJmoGetPortIscsiTargetInfo.class);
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
     * @param  paramDataList	リスト項目データ
     * @return String			カラム表示形式文字列
     */
    @Override
    public String toDispString(List<?> paramDataList) {
        String retStr = "?";
        SJctrPortUtility util = getTable().getComUtility().getPortUtility();

        if (paramDataList == null) {
            return retStr;
        }

        // For example, a Fibre Channel row gives an empty list and shows STR_HYPHEN, while an
        // iSCSI row shows the utility's text for its target.
        if (paramDataList.size() == 0) {
        	retStr = SJctrPortUtility.STR_HYPHEN;
        } else {
    	    retStr = util.toDispStringChapAuth((SJmoIscsiTargetInfo)paramDataList.get(0));
        }
        return retStr;
    }

}
