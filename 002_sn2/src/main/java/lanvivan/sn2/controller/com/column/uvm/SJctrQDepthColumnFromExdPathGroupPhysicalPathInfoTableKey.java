package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/***
 * SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey.java
 * [クラス概要]
 * 		SJmoExdPhysicalPathInfo Q深さ表示定義
 */
public class SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrQDepthColumnFromExdTargetPortInfo{

	/*** 表示文字列からQ深さの数値を得るマップ */
	protected Map<String,Integer> numberMap = null;

	/***
	 * [概要]
	 * 		<b>SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrQDepthColumnFromExdPathGroupPhysicalPathInfoTableKey(String partsID) {
		super(partsID);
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
		// The parent's kinds are not reused here; the target port manager must stay in this list
		// because getNeedModelData reads it.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		return list;
	}

	/***
	 * [概要]
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * @param pk Object:プライマリキーオブジェクト
	 * @param basicData Map<Class<?>,List<?>>:基本的となるModel Data
	 * @return List<?>:プライマリキー描画文字列取得に必要なModel Data
	 * [説明]
	 * 		SJctrColumn#getNeedModelData の overrideメソッド
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * 		プライマリキーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 */
	@Override
	public List<?> getNeedModelData(Object pk, Map<Class<?>,List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// プライマリキー
		SJctrExdPathGroupPhysicalPathInfoTableKey tbkey = (SJctrExdPathGroupPhysicalPathInfoTableKey)pk;
		SJmoExdPhysicalPathInfo pathInfo = tbkey.getPhysicalPathInfo();

		// The target port is reached through the physical path's target port ID, so rows that
		// share a target port show the same depth.
		int targetPortID = pathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
		// Only the first element of the list is used, as the single manager holding all target
		// port records.
		SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr)basicData.get(SJmoGetExdTargetPortInfoMgr.class).get(0);
		SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getExdTargetPortInfo(targetPortID);

		// A missing target port is still added as null, and toDispString then fails when it
		// dereferences it.
		list.add(targetPortInfo);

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
		int qDepth = targetPortFiber.getQdepth();
		String strQDepth = SJctrComUtility.toDecString(qDepth);

		if(numberMap == null){
			numberMap = new HashMap<String,Integer>(getTable().getRowCount());
		}
		// This class declares its own numberMap, which is separate from any field in the parent,
		// and getNumber reads this one.
		numberMap.put(strQDepth, qDepth);

		return strQDepth;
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
		String strNum = getString(dat);
		// The value comes from the string recorded during rendering, not from the primary key; an
		// unrendered string fails when it is unboxed to long.
		return this.numberMap.get(strNum);
	}
}
