/*
 * Defines a column that shows the clone type of a local replication pair, as text from the
 * replication utility. It needs no extra model data, and the constructor sets the parts ID "TYPE".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrTypeColumnFromPairVolInfo extends SJctrColumn {

	/**
	* コンストラクタ。
	* 
	* @param key
	*            カラムを一意に示すキー
	*/
	public SJctrTypeColumnFromPairVolInfo(String key) {
		// スーパークラスコンストラクタ実行
		super(key);

		// Sets a parts ID in the constructor instead of overriding initGuidance to set a label as
		// the sibling columns do.
		setPartsId("TYPE");
	}

	/**
	* 本クラスが必要とするモデルクラスを取得する処理。
	* 
	* @return 本クラスが必要なモデルクラスのクラスオブジェクトのリスト
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// 処理実行
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public int getFilterType() {
		// Filter type 3, the same value used by the update-type, usage and virtual model columns.
		return 3;
	}
	
	/**
	* 表示用データをもとに本カラムの表示内容を表示用文字列に変換する処理。
	* 
	* @param dataList
	*            本カラムが保持するデータを含むリスト
	* @return 表示用文字列
	*/
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is returned when dataList is null or empty.
		String ret = "?";

		if (dataList != null && dataList.size() > 0) {
			// 表示情報生成準備
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList
					.get(0);
			SJctrReplicationUtility replicaUty = this.getTable()
					.getComUtility().getReplicationUtility();

			// 処理実行
			ret = replicaUty.getPairCloneTypeString(pairInfo);
		}

		return ret;
	}

}
