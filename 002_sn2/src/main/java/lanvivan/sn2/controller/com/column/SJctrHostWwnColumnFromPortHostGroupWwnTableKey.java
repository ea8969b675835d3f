/*
 * Base host WWN column for rows keyed by a port, a host group and one WWN or iSCSI name.
 * getNeedModelData takes the identifier straight from the key, and toDispString turns it into text
 * according to its runtime type. The subclasses shown here change the key type or the requested
 * models while reusing this display logic.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * SJctrPortHostGroupWwnTableKey からホストWWN名を取得するクラス
 *
 */
public class SJctrHostWwnColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostWwnColumnFromPortHostGroupWwnTableKey(String clmKey) {
		
		super(clmKey);
		
		// カラムのパーツIDを設定
		setPartsId("HBA_WWN");
	}
	
	/**
	 * 必要なモデルを取得する
	 * @param index プライマリキー
	 * @param modelData 各モデルすべてが入っているマップ
	 * @return 各モデルの配列
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		
		// ====================================
		// 変数
		List<Object> list = new ArrayList<Object>();
		// Requires a SJctrPortHostGroupWwnTableKey; other key types throw ClassCastException.
		SJctrPortHostGroupWwnTableKey ptHginfo = (SJctrPortHostGroupWwnTableKey) index;
		
		// ファイバーチャネル
		if (ptHginfo.isFibre()) {
			list.add(ptHginfo.getWwnInfo());
		}
		else {
			list.add(ptHginfo.getIscsiNameInfo());
		}
		
		return list;
	}
	
	/**
	 * 必要なモデルのリストを取得する。（0列目は絶対必須）<br>
	 * また、モデルが１個で配列数が一個であれば自分でDCのモデルコントローラからデータを取得するため
	 * @return モデルのリスト
	 */
	public java.util.List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		
		// ====================================
		// 変数
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new 
			ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only these two kinds are requested, although the row data itself is read from the key.
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		
		return list;
	}

	/**
	 * データをもとに表示する文字列を取得する
	 * @param dataList モデルデータ
	 * @return 表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {

		// -------------------------------------
		// 変数
		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		String strRet = "?";
		
		// ファイバーチャネル
		if (dataList.get(0) instanceof SJmoWwn) {
			// WWNs are formatted by the port utility, whereas iSCSI names are shown as their raw
			// string. Anything else, including a null element, keeps "?".
			strRet = util.toWWNDisplay((SJmoWwn)dataList.get(0));
		}
		
		// iscsi
		else if (dataList.get(0) instanceof SJmoIscsiName) {
			strRet = ((SJmoIscsiName)dataList.get(0)).getStrIscsiName();
		}
		
		return strRet;
	}
}
