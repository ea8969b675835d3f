/*
 * Reuses the authentication column for rows keyed by SJctrChapUserWithTgInfo. The row object
 * carries its own iSCSI target, so the model data map is ignored, and the parent's label, filter
 * and display logic are inherited.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrAuthenticationColumnFromChapUserWithTgInfo extends SJctrAuthenticationColumnFromIscsiTargetInfo {
	
	/**
	 * コンストラクタ
	 * 
	 * @param paramKey カラムキー
	 */
	public SJctrAuthenticationColumnFromChapUserWithTgInfo(String paramKey) {
		super(paramKey);
	}
	
	/**
	 * データの実体を戻す。 modelDataに含まれていない場合は、各Controllerで実装すること。
	 * 
	 * @param index [in] 行番号
     * @param modelData [in] モデルデータリスト
	 * @return モデルデータ
	 */
	@Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// A one-element list of the target info is built. The row key must be an
		// SJctrChapUserWithTgInfo, or the cast throws ClassCastException.
		List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);

		retList.add(((SJctrChapUserWithTgInfo)index).getIscsiTargetInfo());

		return retList;
	}

}
