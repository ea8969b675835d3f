package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/***
 * SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey.java
 * [クラス概要]
 * 		SJctrExdPathGroupPhysicalPathInfoTableKeyのPtTypeカラム表示定義
 */
public class SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey extends SJctrPtTypeColumnFromExdPhysicalPathInfo {

	/**
	 * [概要]
	 * 		<b>SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(String partsID) {
		// The label tag and the port-detail lookup are inherited from the physical-path variant;
		// only the key type differs.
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
		// The parent list is extended in place, so the parent must return a new, mutable list on
		// every call.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	/***
	 * [概要]
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 * 		プライマリキーオブジェクトとModel DataからどのModel Dataをどの順番で取得するかは実装クラスが決める。
	 * @param pkey Object:プライマリキーオブジェクト
	 * @param basicData Map<Class<?>,List<?>>:基本的となるModel Data
	 * @return List<?>:プライマリキー描画文字列取得に必要なModel Data
	 * [説明]
	 * 		SJctrColumn#getNeedModelData の overrideメソッド
	 * 		指定したプライマリキーオブジェクトとModel Dataから描画文字列取得に必要なModel Dataを取得する。
	 */
	@Override
	public List<?> getNeedModelData(Object pkey, Map<Class<?>,List<?>> basicData) {
		// プライマリキー
		SJctrExdPathGroupPhysicalPathInfoTableKey tbkey = (SJctrExdPathGroupPhysicalPathInfoTableKey)pkey;
		SJmoExdPhysicalPathInfo phInfo = tbkey.getPhysicalPathInfo();

		// Only the physical path part of the key is passed on, so the row resolves exactly as a
		// plain physical-path row would.
		return super.getNeedModelData(phInfo, basicData);
	}


}
