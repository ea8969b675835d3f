/*
 * Defines a table column that shows a topology ID for a local replication pair and sorts rows by a
 * topology number. getNeedModelKind asks for the local replication pair volume info manager model.
 * getNeedModelData then uses that manager to look up the P-volume's pair info and packs it after
 * the row's own pair info. toDispString reads those two entries back by position and passes them,
 * with the LDEV utility, to the replication utility. getNumber rebuilds the same pair from the
 * table's basic data map to get a sort number.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrTopologyIdColumnFromPairVolInfo extends SJctrColumn {
	//
	// 本クラスのモデルデータ数
	//
	private static final int MODEL_DATA_LIST_SIZE = 1;
	//
	// ペア情報インデックス
	//
	private static final int PAIR_INFO_INDEX = 0;
	/**
	 * Position of the P-volume's pair info in the list built by getNeedModelData; the row's own
	 * pair info sits at PAIR_INFO_INDEX 0.
	 */
	private static final int PVOL_INFO_INDEX = 1;

	//
	// 関連するモデルのインデックス
	//
	private static final int LOCAL_REPLICATION_PAIR_VOL_INFO_MGR_INDEX = 0;

	/**
	* コンストラクタ。
	* 
	* @param key
	*            カラムを一意に示すキー
	*/
	public SJctrTopologyIdColumnFromPairVolInfo(String key) {
		// スーパークラスコンストラクタの実行
		super(key);
	}

	/**
	* 表示用ラベル名／ツールチップなどの情報を eirbff4dメッセージから取得する処理。
	* 
	* @param util
	*            eirbff4dメッセージを保持する prop
	*/
	@Override
	public void initGuidance(SJctrComUtility util) {
		// スーパークラスの処理実行
		super.initGuidance(util);

		// 表示用ラベル名の設定
		setLabel(util.getGuidance("TOPO_ID"));
	}

	/**
	* 本クラスが必要とするモデルクラスを取得する処理。
	* 
	* @return 本クラスが必要なモデルクラスのクラスオブジェクトのリスト
	*/
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// 本クラスのモデルデータ数検索
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(
				MODEL_DATA_LIST_SIZE);
		//
		// ローカルレプリケーションペアボリューム情報マネージャモデルのクラス情報
		//
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// 処理の実行
		return list;
	}

	@Override
	public int getSortType() {
		// Returns 1 where the other columns in this package return 0; getNumber below supplies
		// this column's sort value.
		return 1; // 数値
	}

	/**
	* 本カラムの表示に必要なデータを取得する処理。
	* 
	* @param index
	*            ローカル レプリケーション ペア ボリューム情報
	* @param modelData
	*            モデルクラスごとのモデルデータ
	* @return ペア情報と Pボリューム情報を含むリスト
	*/
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The row object must go in first so that it lands at PAIR_INFO_INDEX 0, with the P-volume
		// info at PVOL_INFO_INDEX 1; toDispString relies on this order.
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		//
		// ローカルレプリケーションペアボリューム情報マネージャの取得
		//
		List<?> modelDataList = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		// Takes the first entry of the manager list, which is present only because
		// getNeedModelKind requested this model kind; a missing key gives null and a
		// NullPointerException.
		SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) modelDataList
				.get(LOCAL_REPLICATION_PAIR_VOL_INFO_MGR_INDEX);
		//
		// Pボリュームのペア情報の取得
		//
		SJmoLocalReplicationPairVolInfo pVolInfo = pairInfoMgr
				.getLocalReplicationPairVolInfo(((SJmoLocalReplicationPairVolInfo) index).getPVolIndex());
		list.add(pVolInfo);
		return list;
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
		// 本カラム用表示文字列の生成
		//
		// ローカル レプリケーション ペア ボリューム情報テーブルデータの取得
		//
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList
				.get(PAIR_INFO_INDEX);

		//
		// Pボリュームローカル レプリケーション ペア ボリューム情報テーブルデータの取得
		//
		SJmoLocalReplicationPairVolInfo pVolInfo = (SJmoLocalReplicationPairVolInfo) dataList
				.get(PVOL_INFO_INDEX);
		//
		// レプリケーションユーティリティの取得
		//
		SJctrReplicationUtility replicaUtil = this.getTable()
				.getComUtility().getReplicationUtility();
		//
		// LDEVユーティリティの取得
		//
		SJctrLdevUtility ldevUtil = this.getTable().getComUtility().getLdevUtility();

		// Both pair entries and the LDEV utility are passed through; the string comes wholly from
		// the replication utility.
		return replicaUtil.getTopologyId(pairInfo, pVolInfo, ldevUtil);
	}

	/**
	* ソート用の数値を取得する処理。
	* 
	* @param dat
	*            本カラムの行データ
	* @return トポロジ番号（ペア情報がない場合は -1）
	*/
	@Override
	public long getNumber(Map<String, Object> dat) {
		// Stays -1 when the row has no primary key object, which is the value the Javadoc gives
		// for rows without pair info.
		long number = -1;
		//
		// ローカル レプリケーション ペア ボリューム情報テーブルデータの取得
		//
		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) this
				.getPrimaryKeyObject(dat);
		if(pairInfo != null) {
			// getNumber has no modelData argument, so it fetches the manager from the table's
			// basic data map under the same model class key instead.
			@SuppressWarnings("rawtypes")
			List localReplicationPairVolInfoMgrList = (List) this
					.getTable().getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class);
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) localReplicationPairVolInfoMgrList
					.get(LOCAL_REPLICATION_PAIR_VOL_INFO_MGR_INDEX);
			SJmoLocalReplicationPairVolInfo pVolInfo = pairInfoMgr
					.getLocalReplicationPairVolInfo(pairInfo.getPVolIndex());
			// Uses the static getTopologyNumber, not the instance getTopologyId that builds the
			// display text, so the sort value comes from a separate computation.
			number = SJctrReplicationUtility.getTopologyNumber(pairInfo, pVolInfo);
		}
		return number;
	}
}
