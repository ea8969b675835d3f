/*
 * Host mode column for port host group table rows. getNeedModelData picks the row key's host group
 * record for Fibre Channel rows and its iSCSI target record otherwise. toDispString passes
 * whichever type arrived to the matching toHostModeDisplay overload of the port utility. The label
 * comes from the "HM" guidance code, and the filter is a drop-down list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートホストグループテーブル用ホストモードカラムコントローラー
 */
public class SJctrHostModeColumnFromPortHostGroupTableKey extends SJctrColumn {

	
    /**
     * コンストラクタ. 
     * @param key DAOクラス内キー
     */
	public SJctrHostModeColumnFromPortHostGroupTableKey(String key) {
		super(key);
	}
	
	/**
     * カラムのラベルのGuidコードを定義します。
     * 各カラム毎によってラベルが変わる可能性があるためコントローラー側に持たせます。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility uti) {
		// The base setup runs first, so the label set next replaces whatever the base assigned.
		super.initGuidance(uti);
		setLabel(uti.getGuidance("HM"));
	}
	
	@Override
	public int getFilterType() {
		return 3;	// ボタン（ドロップダウンリスト）型
	}

	/**
	 * The result always holds one element, which may be null when the row key has no record for
	 * its port type.
	 */
	@Override
	public List<?> getNeedModelData(Object index ,Map<Class<?>, List<?>> modelData) {
		
		// UIカラムコントローラーで必要なモデル取得
		
		ArrayList<Object> list = new ArrayList<Object>();
		
		// 行パラメータ取得
		SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey)index;
		
		// ホストグループ又はiscsiターゲット情報取得
		if(ptHginfo.isFibre() == true) {
			// FC
			list.add(ptHginfo.getHostGroupInfo());
		}
		else {
			// iSCSI
			list.add(ptHginfo.getIscsiTargetInfo());
		}
		
		return list;
	}
	
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		String strRet = "?";
		
		// The utility is reached through the owning table, so this fails if the column has not yet
		// been placed in a table.
		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		
		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hostgroupInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			strRet = util.toHostModeDisplay(hostgroupInfo);
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			SJmoIscsiTargetInfo iscsitergetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			
			// The cast picks the iSCSI overload at compile time; a null entry skips both branches
			// and shows "?".
			strRet = util.toHostModeDisplay(iscsitergetInfo);
		}

		return strRet;
	}
	
	


}
