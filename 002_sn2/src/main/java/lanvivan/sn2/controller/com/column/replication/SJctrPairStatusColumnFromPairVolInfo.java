/*
 * Builds the pair-status text for pair rows. getNeedModelKind requests pool details,
 * getNeedModelData returns [pair, matching pool], and toDispString passes both to the replication
 * utility when the list holds exactly two items. The filter type is 3.
 * SJctrPairStatusColumnFromPairSyncRateInfo inherits the label and filter type from this class and
 * replaces the three data methods.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペア情報のペア状態
 */
public class SJctrPairStatusColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param column フィールド名
	 */
	public SJctrPairStatusColumnFromPairVolInfo( final String column ) {
		super( column );

	}

	/**
	 * 項目情報の初期化
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param util ユーティリティクラス
	 */
	@Override
	public void initGuidance( final SJctrComUtility util ) {
		super.initGuidance( util );
		// The label comes from the guidance key "STATUS".
		this.setLabel( util.getGuidance( "STATUS" ) );
	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 *  Robot経由で取得する必要な情報のクラス名
	 * Robot経由で取得する必要な情報のクラスを返す。
	 * サブクラスで処理する場合はこのメソッドをオーバーライドにて実装すること
	 * </PRE>
	 * 
	 * @return 取得先クラス群
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// The pool list requested here is read back in getNeedModelData under the same
		// SJmoGetPoolDetail key.
		list.add( SJmoGetPoolDetail.class );
		return list;
	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param pkey ValueObject
	 * @param modeldata Robot経由での取得情報
	 * 
	 * @return 加工済みデータ
	 */
	@Override
	public List<?> getNeedModelData( final Object pkey, final Map<Class<?>, List<?>> modeldata ) {

		final ArrayList<Object> list = new ArrayList<Object>( 2 );

		final SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) pkey;

		// pkeyをそのまま格納
		list.add( pairVolInfo );

		// セカンドレベルテーブルのキャッシュデータからプール情報を取得
		final List<SJmoPoolDetail> poolInfoList = (List<SJmoPoolDetail>) modeldata
				.get( SJmoGetPoolDetail.class );

		// pairVolInfoに対応するプール情報をpoolInfoListから取得
		final SJmoPoolDetail poolInfo = SJctrReplicationUtility.getPoolDetalInfoFromPairVolInfo( // NOPMD
				pairVolInfo, poolInfoList );
		// The pool entry is added even when no pool matches, so the list size stays 2 and
		// toDispString always calls the utility.
		list.add( poolInfo );

		return list;

	}

	/**
	 * このカラムが属するテーブルのタイプを設定する。
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @return タイプ(1:ROBOT_MODE 2:RMI_MODE 3:CALC_MODE)
	 */
	@Override
	public int getFilterType() {
		// Filter type 3 is CALC_MODE in the documented codes.
		return 3;
	}

	/**
	 * セルに表示する文字列を組み立て
	 * 
	 * <PRE>
	 * 要素ごとの文字列を連結して、セルに表示する文字列を組み立てる。
	 * </PRE>
	 * 
	 * @param dataList Robot経由での取得情報
	 * @return 文字列
	 */
	@Override
	public String toDispString( final List<?> dataList ) {

		String ret = "?";
		// Any other size gives "?", for example a list built by a different column.
		if ( dataList.size() == 2 ) {
			final SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get( 0 );
			final SJmoPoolDetail poolInfo = (SJmoPoolDetail) dataList.get( 1 );
			final SJctrReplicationUtility replicaUty = ( (SJctrTableDataModel) getTable() )
					.getComUtility().getReplicationUtility();
			ret = replicaUty.getCopyStatusString( pairInfo, poolInfo );

		}

		return ret;
	}
}
