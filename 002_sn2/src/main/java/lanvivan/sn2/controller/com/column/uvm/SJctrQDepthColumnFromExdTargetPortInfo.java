package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;

/***
 * SJctrQDepthColumnFromExdTargetPortInfo.java
 * [クラス概要]
 * 		SJmoExdTargetPortInfo Q深さ表示定義
 */
public class SJctrQDepthColumnFromExdTargetPortInfo  extends SJctrColumn{

	/**
	 * [概要]
	 * 		<b>SJctrQDepthColumnFromExdTargetPortInfo</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrQDepthColumnFromExdTargetPortInfo(String partsID) {
		super(partsID);
		// The tag set here replaces the constructor argument, and subclasses inherit the "QDEPTH"
		// label.
		setPartsId("QDEPTH");  // parts.xmlのタグを指定
	}

	/***
	 * [概要]
	 * 		 Model Request用SJmoGetKindオブジェクトリストを取得する。
	 * @return List<Class<? extends SJmoGetKind_IF>>
	 * [説明]
	 * 		SJctrColumn#getNeedModelKind の overrideメソッド
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/***
	 * [概要]
	 * 		指定したModel Dataからコラムに表示する文字データを取得する。
	 * @param dataList List<?>:Model Data
	 * @return String:キー項目カラムへの表示文字列
	 * [説明]
	 * 		SJctrColumn#toDispString の overrideメソッド
	 * 		指定したModel Dataからコラムに表示する文字データを取得する。
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// 外部対象ポート情報
		SJmoExdTargetPortInfo targetPort = (SJmoExdTargetPortInfo)dataList.get(0);
		// 外部対象ポート情報（ファイバ拡張型）
		EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPort.getRmiExdTargetPortInfo();
		// Q深さ取得
		int ret = targetPortFiber.getQdepth();

		return SJctrComUtility.toDecString(ret);
	}

	/***
	 * [概要]
	 *      フィルタ処理に使うSJctrFilterのタイプを返す。
	 * @return SJctrFilterクラスの型定義（数値）
	 * [説明]
	 *  	SJctrColumnから呼ばれるメソッド
	 *  	SJctrFilter.FILTER_TIME : 日時フィルタを使用
	 *  	SJctrFilter.FILTER_STRING : 文字列フィルタを使用
	 *  	SJctrFilter.FILTER_NONE : フィルタなし
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/***
	 * [概要]
	 *     ソート処理に使うSJctrComparatorのタイプを返す。
	 * @return int（SJctrObjectCompare.~ で返却値を制御）
	 * [説明]
	 *  	SJctrColumnから呼ばれるメソッド
	 *  	SJctrObjectCompare.USE_NUMBER_INT : 数値文字列ソート
	 *  	SJctrObjectCompare.USE_STRING : 文字列ソート（ソートあり）
	 *  	SJctrObjectCompare.USE_NONE : ソートなし
	 *  	SJctrObjectCompare.USE_NUMBER_LONG : 数値ソート
	 *  	SJctrObjectCompare.USE_ORIGINAL : 独自処理ソート
	 */
	@Override
	public int getSortType() {
		// The value 1 is returned as the sort type, paired with getNumber for numeric ordering.
		return 1;
	}

	/***
	 * [概要]
	 *      ソートの根拠となる数値を得る。
	 *  	SJctrColumnのオーバライドメソッド
	 *  	#getSortType()でUSE_NONE以外が返されるなら実装する必要がある。
	 *  	指定したData Model1要素のコラムに対するソートの根拠となる数値を返す。
	 *  	#meta_id等、数値の場合にはString表現ではなく数値そのもので比較する。
	 * @param dat Map<String,Object>:Data Modelの1要素データ
	 * @return ソート対象の数
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// A row with no primary key object sorts as depth 0.
		int ret = 0;
		// The primary key is used directly as the target port, so subclasses with other key types
		// override this method.
		SJmoExdTargetPortInfo targetPortInfo = (SJmoExdTargetPortInfo)this.getPrimaryKeyObject(dat);

		if(targetPortInfo != null){
			// 外部対象ポート情報（ファイバ拡張型）を取得
			EXDTargetPort_Fiber targetPortFiber = (EXDTargetPort_Fiber)targetPortInfo.getRmiExdTargetPortInfo();
			// Q深さ取得
			ret = targetPortFiber.getQdepth();
		}

		return ret;
	}
}
