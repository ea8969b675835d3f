package lanvivan.sn2.controller.com.column.uvm;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/***
 * SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey.java
 * [クラス概要]
 * 		SJctrExdPathGrpExdVolumeInfoTableKeyのPtTypeカラム表示定義
 */
public class SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrPtTypeColumnFromExdPhysicalPathInfo {

	/**
	 * [概要]
	 * 		<b>SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey</b>コンストラクタ
	 * @param partsID String:コラム表示文字列を構成するparts.xmlのID
	 */
	public SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(String partsID) {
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
		// The parent's list is extended in place, which requires the parent to return a new,
		// mutable list on each call.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		list.add(SJmoGetExdVolumeInfoMgr.class);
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
		SJctrExdPathGrpExdVolumeInfoTableKey tbkey = (SJctrExdPathGrpExdVolumeInfoTableKey)pkey;
		SJmoExdPhysicalPathInfo phInfo = tbkey.getExdPhysicalPathInfo();

		// Only the physical path inside the composite key decides the port, so the path group and
		// volume parts of the key do not affect the value.
		return super.getNeedModelData(phInfo, basicData);
	}


}
