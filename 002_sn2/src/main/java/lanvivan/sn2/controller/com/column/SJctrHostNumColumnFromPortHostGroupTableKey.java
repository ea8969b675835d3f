/*
 * Supplies a column showing how many hosts belong to a Fibre Channel host group or an iSCSI
 * target. Each row key already carries that group or target object, so getNeedModelData just picks
 * it by transport. toDispString formats it through the port utility, and getNumber counts its WWNs
 * or iSCSI names for numeric use. The column label is taken from guidance text in initGuidance.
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
 * SJctrPortHostGroupTableKeyからホスト数を取得するクラス
 *
 */
public class SJctrHostNumColumnFromPortHostGroupTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param clmKey カラムID。繰り返しデータの場合修飾子で変更されている可能性があるので外部から渡す
	 */
	public SJctrHostNumColumnFromPortHostGroupTableKey(String clmKey) {
		
		super(clmKey);
	}

	/**
	 * コントローラーのガイダンスを設定する
	 * @param util コントローラーユーティリティ
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		
		// =====================================
		// 親クラス
		super.initGuidance(util);
		
		// =====================================
		// 自クラス
		setLabel(util.getGuidance("NUM_OF_HOST"));
	}
	
	/**
	 * フィルタータイプを取得する
	 * @return フィルタータイプ
	 */
	@Override
	public int getFilterType() {
		
		// A constant filter type, the same for every row.
		return 0;
	}
	
	/**
	 * ソートタイプを取得する
	 */
	@Override
	public int getSortType() {
		
		return 1;
	}
	
	// -------------------------------------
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
		// Only these two kinds are requested; the row data itself comes from the key, not from
		// modelData.
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		
		return list;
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
		// Requires a SJctrPortHostGroupTableKey; any other key type throws ClassCastException.
		SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey) index;
		
		// ファイバーチャネル
		if (ptHginfo.isFibre()) {
			
			// ホストグループ情報を設定
			list.add(ptHginfo.getHostGroupInfo());
		}
		else {
			
			// iscsiターゲット情報を設定
			list.add(ptHginfo.getIscsiTargetInfo());
		}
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
		String strRet = "?";
		
		// コントローラーユーティリティ
		SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
		
		// ファイバーチャネル
		if (dataList.get(0) instanceof SJmoHostGroupInfo) {
			// The branch is chosen by the runtime type of element 0. A null element or any other
			// type leaves "?", and an empty list throws IndexOutOfBoundsException on get(0).
			SJmoHostGroupInfo hostGroupInfo = (SJmoHostGroupInfo)dataList.get(0);
			strRet = portUtil.toHostNumDisplay(hostGroupInfo);
		}

		// iscsi
		else if (dataList.get(0) instanceof SJmoIscsiTargetInfo) {
			SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
			strRet = portUtil.toHostNumDisplay(iscsiTargetInfo);
		}
		
		return strRet;
	}

	/**
	 * 数値を取得する
	 */
	protected long getNumber(Map<String,Object> dat) {

		// =====================================
		// 変数
		int num = -1;
		
		// ポートホストグループキー
		SJctrPortHostGroupTableKey ptHginfo = (SJctrPortHostGroupTableKey)
			getPrimaryKeyObject(dat);
		
		// ファイバーチャネル
		if (ptHginfo.isFibre()) {
			SJmoHostGroupInfo hgInfo = ptHginfo.getHostGroupInfo();
			// Both branches assign num, so the initial -1 is never returned. For example, a host
			// group holding three WWNs yields 3, widened from int to long.
			num = hgInfo.getAlHostGroupWwn().size();
		}
		else {
			SJmoIscsiTargetInfo hgInfo = ptHginfo.getIscsiTargetInfo();
			num = hgInfo.getAlIscsiName().size();
		}
		return num;
	}
}
