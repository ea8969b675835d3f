package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;

/***
 * SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey.java
 * [クラス概要]
 *      SJmoExdPathGroupInfo と SJmoExdPhysicalPathInfoのTableKey用優先順位Column定義
 */
public class SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrColumn {

	/*** 表示文字列から優先順位の数値を得るマップ */
	protected Map<String,Integer> numberMap = null;

	/***
	 * [概要]
	 *		<b>SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey</b> コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(String partsID) {
		super(partsID);
		// The tag set here replaces the partsID passed to the constructor, so every instance uses
		// the "PRIORITY" label.
		setPartsId("PRIORITY");   // parts.xmlのタグを指定
	}

	/***
	 * [概要]
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * 		プライマリキーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 * @return List<Class<? extends SJmoGetKind_IF>>:描画文字列取得に必要なModel Dataクラスリスト
	 * [説明]
	 *      SJctrColumn#getNeedModelKind の overrideメソッド
	 *  	指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 *  	プライマリキーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		return list;
	}

	/***
	 * [概要]
	 *	      指定したModel Dataからコラムに表示する文字データを取得する。
	 * @param dataList List<?>:Model Data
	 * @return キー項目カラムへの表示文字列
	 * [説明]
	 *      SJctrColumn#toDispString の overrideメソッド
	 *  	指定したModel Dataからコラムに表示する文字データを取得する。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = (SJctrExdPathGroupPhysicalPathInfoTableKey)dataList.get(0);
		SJctrExtUtility util = getTable().getComUtility().getExtUtility();
		// The priority is computed from the table key's path group and physical path, so the model
		// list itself only needs to carry the key.
		int priority = util.getPriority(tableKey.getPathGroupInfo(), tableKey.getPhysicalPathInfo());
		String strPriority = SJctrComUtility.toDecString(priority);
		if(numberMap == null){
			numberMap = new HashMap<String,Integer>(getTable().getRowCount());
		}
		// The display string is mapped back to its number for getNumber, so sorting depends on
		// this method having rendered every row first. Equal strings always carry equal numbers,
		// so overwriting an entry is harmless.
		numberMap.put(strPriority, priority);
		return strPriority;
	}

	/***
	 * [概要]
	 *      フィルタ処理に使うSJctrFilterのタイプを返す。
	 * @return SJctrFilterクラスの型定義（数値）
	 * [説明]
	 * 		SJctrColumnから呼ばれるメソッド
	 *   SJctrFilter.FILTER_TIME : 日時フィルタを使用
	 *	 SJctrFilter.FILTER_STRING : 文字列フィルタを使用
	 *	 SJctrFilter.FILTER_NONE : フィルタなし
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/***
	 * [概要]
	 *	     ソート処理に使うSJctrComparatorのタイプを返す。
	 * @return int（SJctrObjectCompare.~ で返却値を制御）
	 * [説明]
	 * 		 SJctrColumnから呼ばれるメソッド
	 * 		 SJctrObjectCompare.USE_NUMBER_INT : 数値文字列ソート
	 *	     SJctrObjectCompare.USE_STRING : 文字列ソート（ソートあり）
	 *	     SJctrObjectCompare.USE_NONE : ソートなし
	 *	     SJctrObjectCompare.USE_NUMBER_LONG : 数値ソート
	 *	     SJctrObjectCompare.USE_ORIGINAL : 独自処理ソート
	 */
	@Override
	public int getSortType() {
		// The value 1 is returned as the sort type; getNumber supplies the numeric value used for
		// sorting.
		return 1;
	}


	/***
	 * [概要]
	 *      SJctrFilterから呼ばれるメソッド。
	 *  	Data Model中のPrimary Keyオブジェクトが#FILTER_TIMEのフィルタをサポートしている場合、
	 *  	そのフィルタ処理に用いるLong数値を返す。
	 * @param dat Map<String,Object>:Data Modelの1要素データ
	 * @return long:ソート対象の数
	 * [説明]
	 *      SJctrColumnのオーバライドメソッド
	 *  	#getSortType()でUSE_NONE以外が返されるなら実装する必要がある。
	 *  	指定したData Model1要素のコラムに対するソートの根拠となる数値を返す。
	 *  	#meta_id等、数値の場合にはString表現ではなく数値そのもので比較する。
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		String strNum = getString(dat);
		// The map lookup is unboxed to long, so a string that was never rendered, or a map that
		// was never created, fails here instead of returning 0.
		return numberMap.get(strNum);
	}

}
