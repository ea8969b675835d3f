/*
 * Supplies the PVol port name column for create-pair rows keyed by SJctrCreatePairInfo. It
 * declares port detail as the only model kind to load. getNeedModelData checks the row's PVol
 * index before letting the parent build the port data from the whole create-pair info. Rows whose
 * PVol index is invalid yield an empty list, leaving the parent's formatting to handle the no-data
 * case.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 「SJctrCreatePairInfo」からPVOLのポート名を取得するクラス。
 *
 */
public class SJctrCreatePairPVolPortNameColumnFromCreatePairInfo
		extends SJctrPVolPortNameColumnFromPairVolInfo {
	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPVolPortNameColumnFromCreatePairInfo(String key) {
		super(key);
	}

	/***
	 * コントローラ初期化時に必要となるモデルを取得する。
	 *
	 * @return モデルの型
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// This list replaces the parent's declared kinds rather than adding to them, so port
		// detail is the only kind requested for this column.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/***
	 * モデルデータを取得する。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;
		SJmoLdevIndex pVolIndex = createPairInfo.getPVolIndex();

		if ( ! SJctrCreatePairUtility.isInvalidIndex(pVolIndex)) {
			return super.getNeedModelData(createPairInfo, modelData);
		}
		// A fresh empty list, not null, is returned for rows whose PVol index is invalid.
		return new ArrayList<>();
	}
}
