/*
 * Host group name column for port host group table rows. getNeedModelData picks the row key's host
 * group record for Fibre Channel rows, or its iSCSI target record otherwise, and returns it as a
 * one-element list. toDispString formats that entry through the port utility, which it reaches via
 * the owning table, so the column must be attached to a table before display. Other columns in
 * this package extend this class and replace only the display text, or, for LU path rows, the
 * lookup too.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートホストグループテーブル用ホストグループ名カラムコントローラー
 */
public class SJctrHostGroupNameColumnFromPortHostGroupTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostGroupNameColumnFromPortHostGroupTableKey(String key) {
		super(key);
		
		setPartsId("HG_NAME");
	}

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


	/**
	 * Declares both port host group and port iSCSI target kinds so that either model is loaded
	 * before rows are read.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {

		// ホスト情報取得
		
		String strRet = "?";
		
		SJctrPortUtility util = getTable().getComUtility().getPortUtility() ;
		
		// A null entry fails both instanceof tests, so it keeps "?" and never reaches the hyphen
		// branch.
		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			strRet = util.toHostGroupNameDisplay(hgInfo);
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			// iSCSI
			if((SJmoIscsiTargetInfo)dataList.get(0) == null) {
				// iSCSIターゲット情報がない場合
				strRet = SJctrPortUtility.STR_HYPHEN;
			}
			else {
				SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)dataList.get(0);
				
				strRet = util.toIscsiTargetAliasDisplay(itInfo);
			}
		}
		
		return strRet;
	}

}
