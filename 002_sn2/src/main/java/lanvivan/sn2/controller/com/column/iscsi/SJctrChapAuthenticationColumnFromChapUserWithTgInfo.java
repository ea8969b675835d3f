/*
 * Authentication method column for rows keyed by SJctrChapUserWithTgInfo, labeled with the
 * AUTH_METHOD guidance key. It supplies the row's own iSCSI target info as the data list. It keeps
 * the parent's display through getIscsiTargetAutheString, and its empty connector list and filter
 * type 3 repeat the parent's values.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrChapAuthenticationColumnFromChapUserWithTgInfo extends SJctrAuthenticationColumnFromIscsiTargetInfo {
	
	/**
	 * コンストラクタ
	 * 
	 * @param paramKey カラムキー
	 */
	public SJctrChapAuthenticationColumnFromChapUserWithTgInfo(String paramKey) {
		super(paramKey);
	}
	
	/**
	 * ガイダンスを初期化する。
	 * 
	 * @param paramUtilty UtilityI/F
	 */
	@Override
	public void initGuidance(SJctrComUtility paramUtilty) {
		super.initGuidance(paramUtilty);
		setLabel(paramUtilty.getGuidance("AUTH_METHOD"));
	}
	
	/**
	 * 必要なコネクタのクラスリストを戻す。
	 * 
	 * @return 必要なコネクタのクラスリスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
		return list;
	}
	
	/**
	 * フィルタの種類を返す。
	 * 
	 * @return	フィルタの種類
	 */
	@Override
	public int getFilterType() {
		return 3;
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
		// A one-element list is returned whatever modelData holds. For example, a row whose target
		// is T yields [T], which the inherited toDispString reads at index 0.
		List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);

		retList.add(((SJctrChapUserWithTgInfo)index).getIscsiTargetInfo());

		return retList;
	}

}
