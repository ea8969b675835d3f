/*
 * Column for the host group ID of a port host group table row. It uses the row key's host group
 * record for Fibre Channel rows and its iSCSI target record otherwise. getNeedModelData wraps that
 * record in a one-element list, and toDispString shows its number as uppercase hex padded to two
 * digits. getNumber reads the same number from the row's primary key object for sorting, and
 * filtering is text input checked by getInputFormat.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ポートホストグループテーブル用ホストグループIDカラムコントローラー
 */
public class SJctrHostGroupIdColumnFromPortHostGroupTableKey extends SJctrColumn {
	
	
	/**
	 * コンストラクタ
	 * @param key DAOクラス内キー
	 */
	public SJctrHostGroupIdColumnFromPortHostGroupTableKey(String key) {
		super(key);
		
		setPartsId("HG_ID");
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
	 * Both kinds are declared because any row can be either Fibre Channel or iSCSI.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@Override
	public int getFilterType() {
		return 0;	// テキスト型
	}

	
	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getInputFormat()
	 */
	@Override
	public String getInputFormat() {
		// Accepts one or two hex digits in either case, the same form toDispString produces; for
		// example "a", "0A" and "1f" pass, while "100" fails.
		return "^([0-9A-Fa-f]{1,2})$";
	}


	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getSortType()
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/* （非 Javadoc）
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNumber(java.util.Map)
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when the row's record is null, so such rows get a number below every real
		// ID.
		int sHg = -1;
		
		// 行パラメータ取得
		SJctrPortHostGroupTableKey ptHGTableKey = (SJctrPortHostGroupTableKey)getPrimaryKeyObject(dat);
		
		// ホストグループ又はiscsiターゲット情報
		if(ptHGTableKey.isFibre() == true) {
			// FC
			SJmoHostGroupInfo hgInfo = ptHGTableKey.getHostGroupInfo();
			
			if(hgInfo != null) {
				// データ取得OK
				sHg = hgInfo.getSHostGroup();
			}
		}
		else {
			// iSCSI
			SJmoIscsiTargetInfo itInfo = ptHGTableKey.getIscsiTargetInfo();
			
			if(itInfo != null) {
				// データ取得OK
				sHg = itInfo.getSIscsiTarget();
			}
		}
		
		return sHg;
	}
	
	
	@Override
	public String toDispString(List<?> dataList) {

		// ホスト情報取得
		
		String strHGName = "?";
		
		if(dataList.get(0) instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)dataList.get(0);
			
			// %02X pads to two uppercase digits, so 10 becomes "0A" and 255 becomes "FF"; values
			// above 255 produce more digits.
			strHGName = String.format("%02X",hgInfo.getSHostGroup());
		}
		else if(dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			
			strHGName = String.format("%02X",itInfo.getSIscsiTarget());
		}
		
		// A null entry, or one of another type, leaves "?".
		return strHGName;
	}

}
