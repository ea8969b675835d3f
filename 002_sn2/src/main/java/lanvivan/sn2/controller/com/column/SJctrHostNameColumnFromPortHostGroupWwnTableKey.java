/*
 * Host name column for port host group WWN table rows. getNeedModelData takes the row key's WWN
 * record for Fibre Channel rows, or its iSCSI name record otherwise, and returns it as a
 * one-element list. toDispString shows that record's nickname. The label comes from "HOST_NAME",
 * and both port host group and iSCSI target kinds are declared so either model is loaded.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ポートホストグループWWNテーブル用ホスト名カラムコントローラー
 */
public class SJctrHostNameColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostNameColumnFromPortHostGroupWwnTableKey(String key) {
		super(key);
	}
	
	
	/**
     * カラムのラベルのGuidコードを定義します。
     * 各カラム毎によってラベルが変わる可能性があるためコントローラー側に持たせます。
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility uti) {
		super.initGuidance(uti);
		setLabel(uti.getGuidance("HOST_NAME"));
	}


	@Override
	public List<?> getNeedModelData(Object index ,Map<Class<?>, List<?>> modelData) {
		
		// UIカラムコントローラーで必要なモデル取得
		
		ArrayList<Object> list = new ArrayList<Object>();
		
		// 行パラメータ取得
		SJctrPortHostGroupWwnTableKey ptHginfo = (SJctrPortHostGroupWwnTableKey)index;
		
		// WWN又はiSCSIネーム情報取得
		
		if(ptHginfo.isFibre() == true) {
			// FC
			list.add(ptHginfo.getWwnInfo());
		}
		else {
			// ISCSI
			list.add(ptHginfo.getIscsiNameInfo());
		}
		
		// The list always has one element, which may be null when the row key holds no record of
		// its port type.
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
		
		// A null entry fails both instanceof tests and shows "?".
		if((dataList.get(0) instanceof SJmoWwn)) {
			// FC
			SJmoWwn wwnInfo = (SJmoWwn)dataList.get(0);
			
			// The nickname is returned as is, with no "?" fallback for a null or empty name,
			// unlike the single-name host group column.
			strRet = wwnInfo.getStrWWNNickName();
		}
		else if(dataList.get(0) instanceof SJmoIscsiName){
			// ISCSI
			SJmoIscsiName iscsiNameInfo = (SJmoIscsiName)dataList.get(0);
			
			strRet = iscsiNameInfo.getStrIscsiNickName();
		}

		return strRet;
	}

}
