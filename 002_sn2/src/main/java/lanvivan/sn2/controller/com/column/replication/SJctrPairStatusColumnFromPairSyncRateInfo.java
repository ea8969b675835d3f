/*
 * Pair-status column for the TI pair sync-rate view. Instead of fetched data, it reads the
 * sync-rate records and the pool list held by SJctrViewPairSyncRateTableModel, so getTable must
 * return that model. getNeedModelData builds the list [pair, sync rate, pool], and toDispString
 * formats it only when all three are present. The label and filter type come from
 * SJctrPairStatusColumnFromPairVolInfo.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア状態<BR>
 * TIペア同期率のペア状態<BR>
 * 項目はペア状態と同じだが、底となるデータが違う<BR>
 * 拡張項目   VOLインデックスの下
 * 
 * <PRE>
 * 
 * </PRE>
 */
public class SJctrPairStatusColumnFromPairSyncRateInfo extends SJctrPairStatusColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param column フィールド名
	 */
	public SJctrPairStatusColumnFromPairSyncRateInfo( final String column ) {

		super( column );
	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 * Robot経由で取得する必要な情報のクラス名
	 * Robot経由で取得する必要な情報のクラスを返す。
	 * SJctrPairStatusColumnFromPairSyncRateInfoでは底となるデータが違うので、親の操作を上書きしている。
	 * </PRE>
	 * 
	 * @return 取得先クラス群
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// 取得先クラスを設定
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// This overrides the parent's pool-detail request with an empty list, because the pool
		// list comes from the table model instead.
		return list;

	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 * SJctrPairStatusColumnFromPairSyncRateInfoでは、Robot経由での取得データ群は使わず、
	 * テーブルモデルが保持するデータを使う。
	 * </PRE>
	 * 
	 * @param pkey ValueObject
	 * @param modeldata Robot経由での取得情報
	 * @return 加工済みデータ
	 */
	@Override
	public List<?> getNeedModelData( final Object pkey, final Map<Class<?>, List<?>> modeldata ) {

		// Capacity 3 matches the full [pair, sync rate, pool] layout that toDispString expects.
		final ArrayList<Object> list = new ArrayList<Object>( 3 );

		// TIペア同期率テーブルモデルを取得(テーブルボディのキャッシュデータはSJctrViewPairSyncRateInfo)
		final List<?> pairSyncRateList = ( (SJctrViewPairSyncRateTableModel) getTable() )
				.getRmiData();

		// ValueObject(pkey)からペアボリューム情報を取得
		final SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) pkey;

		// pairSyncRateListから一致するデータを検索
		final SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate( // NOPMD
				(List) pairSyncRateList, pairInfo.getPVolIndex(), pairInfo.getSMuNum() );

		// A record matches on both the primary index and the S MU number. Without a match, the
		// pair and the sync rate are left out.
		if ( pairSyncRate != null ) {
			list.add( (SJmoLocalReplicationPairVolInfo) pkey );
			list.add( pairSyncRate );
		}

		// プール情報リストを取得
		final List<SJmoPoolDetail> poolInfoList = ( (SJctrViewPairSyncRateTableModel) getTable() )
				.getInfoPool();

		// pkeyに対応するプール情報をpoolInfoListから取得
		final SJmoPoolDetail poolInfo = SJctrReplicationUtility.getPoolDetalInfoFromPairVolInfo( // NOPMD
				(SJmoLocalReplicationPairVolInfo) pkey, poolInfoList );
		// Added on both paths, so a row without a sync-rate match yields a one-item list. Example:
		// no match gives size 1, and toDispString then shows "?".
		list.add( poolInfo );

		return list;

	}

	/**
	 * セルに表示する文字列を組み立て
	 * 
	 * <PRE>
	 * 要素ごとの文字列を連結して、セルに表示する文字列を組み立てる。
	 * データサイズは3(SJmoLocalReplicationPairVolInfo、SJctrViewPairSyncRateInfo、SJmoPoolDetail)
	 * </PRE>
	 * 
	 * @param dataList Robot経由での取得情報(SJmoLocalReplicationPairVolInfo、SJctrViewPairSyncRateInfo、SJmoPoolDetail)
	 * @return 文字列
	 */
	@Override
	public String toDispString( final List<?> dataList ) {

		String ret = "?";

		// Any size other than 3, such as the one-item list from a failed sync-rate search, gives
		// "?".
		if ( dataList.size() != 3 ) {
			return ret;
		}
		final SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get( 0 ); // 0
																											 // SJmoLocalReplicationPairVolInfo
		final SJctrViewPairSyncRateInfo syncRateInfo = (SJctrViewPairSyncRateInfo) dataList.get( 1 ); // 1
																										 // pairSyncRate
		final SJmoPoolDetail poolInfo = (SJmoPoolDetail) dataList.get( 2 ); // 2
																						// poolInfo

		final SJctrReplicationUtility replicaUty = ( (SJctrTableDataModel) getTable() )
				.getComUtility().getReplicationUtility();
		// This three-argument overload includes the sync-rate record, unlike the parent's
		// two-argument call.
		ret = replicaUty.getCopyStatusString( pairInfo, syncRateInfo, poolInfo );

		return ret;

	}
}
