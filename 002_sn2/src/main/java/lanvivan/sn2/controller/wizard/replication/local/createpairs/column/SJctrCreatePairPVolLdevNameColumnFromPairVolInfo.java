/*
 * Produces the primary volume's LDEV nickname for a pair row. getNeedModelData takes the PVol
 * index from the SJmoLocalReplicationPairVolInfo row and lets the parent column look up model data
 * for it. toDispString turns the first entry into the nickname text, or falls back to a dash.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 「SJmoLocalReplicationPairVolInfo」からLDEV名を取得するクラス。<br>
 *
 */
public class SJctrCreatePairPVolLdevNameColumnFromPairVolInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {
	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPVolLdevNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	/***
	 * モデルデータを取得する。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		List<?> retList = null;
		SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo)index).getPVolIndex();

		// With no PVol index the result stays null rather than an empty list, and toDispString
		// treats both as no data.
		if (pvolIndex != null) {
			retList = super.getNeedModelData(pvolIndex, modelData);
		}

		return retList;
	}

	/***
	 * 「SJmoLdevNicknameInfo」を文字列に変換して返す。<br>
	 * データが無い場合は「-」を返す。
	 *
	 * @param dataList モデルデータ
	 * @return LDEV名を表す文字列
	 */
	public String toDispString(List<?> dataList) {

		String ret = "-";
		// Only the first element is read, and only when it is a SJmoLdevNicknameInfo; any other
		// content shows as a dash.
		if (dataList != null &&  dataList.size() > 0 && dataList.get(0) instanceof SJmoLdevNicknameInfo ) {

			SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo)dataList.get(0);
			ret = ldevNickname.getStrNickname();
		}
		return ret;
	}
}
