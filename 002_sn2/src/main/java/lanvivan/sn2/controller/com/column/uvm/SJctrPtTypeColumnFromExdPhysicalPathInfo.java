package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/***
 * SJctrPtTypeColumnFromExdPhysicalPathInfo.java
 * [クラス概要]
 * 		SJmoExdPhysicalPathInfo P種別名称表示定義
 */
public class SJctrPtTypeColumnFromExdPhysicalPathInfo extends SJctrPortKindNameColumnFromPortDetail{

	/***
	 * [概要]
	 * 		<b>SJctrPtTypeColumnFromExdPhysicalPathInfo</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrPtTypeColumnFromExdPhysicalPathInfo(String partsID) {
		super(partsID);
	}

	/****
	 * [概要]
	 * 		ComUtilityを使ってコラム表示ラベルを設定する。
	 * @param comUtil SJctrComUtility
	 * [説明]
	 * 		Parts.xmlのタグでラベル文字列が設定される。
	 *      ここで、与えられたコンポーネントユーティリティを使って、
	 *   	表示用ラベル文字列を置き換えることが出来る。
	 *   	表示言語が変更された時にも実行される。
	 */
	@Override
	public void initGuidance(SJctrComUtility comUtil) {
		super.initGuidance(comUtil);
		String partsID = this.getPartsId();  		// parts.xmlのタグ
		if (partsID != null) {
			// The label from the parts.xml guidance replaces whatever the parent set. The method
			// runs again when the display language changes, so the label follows that language.
			this.setLabel(comUtil.getGuidance(partsID)); // parts.xmlのGuidance文字列でオーバーライド
		}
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
		// The parent's model kinds are kept, and the physical path manager is added to them.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPhysicalPathInfoMgr.class);
		return list;
	}

	/***
	 * [概要]
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * @param pkey Object:プライマリキーオブジェクト
	 * @param basicData Map<Class<?>,List<?>>:基本的となるModel Data
	 * @return List<?>:プライマリキー描画文字列取得に必要なModel Data
	 * [説明]
	 * 		SJctrColumn#getNeedModelData の overrideメソッド
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 */
	@Override
	public List<?> getNeedModelData(Object pkey, Map<Class<?>,List<?>> basicData) {
		List<Object> list = new ArrayList<Object>();

		// プライマリキー
		SJmoExdPhysicalPathInfo phInfo = (SJmoExdPhysicalPathInfo)pkey;

		// The port detail list is taken as-is from the model data; its contents decide whether a
		// matching detail is found.
		List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)basicData.get(SJmoGetPortDetail.class);
		// PhysicalPathInfoからポート詳細を取得する。
		SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(phInfo, portDtlList);
		// The result is added even if it is null, so the list always holds exactly one element for
		// the parent's display logic.
		list.add(portDtl);

		return list;
	}


}
