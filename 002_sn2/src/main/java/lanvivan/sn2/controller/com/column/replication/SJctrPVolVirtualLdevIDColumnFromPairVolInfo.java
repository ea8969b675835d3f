/*
 * Shows the primary volume's virtual LDEV index for pair rows by reusing the secondary-volume
 * column's lookup with the primary index. getNeedModelData stores the model-data map in _modelData
 * and then delegates; getObject later reads that field. So getNeedModelData must run on the same
 * instance first, or getObject returns an empty SJmoLdevIndex. Each call to getNeedModelData
 * overwrites the field with the latest map.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアプライマリボリュームの仮想VOLインデックス<BR>
 * ローカルレプリケーション、リモートレプリケーションペアリスト、グループ個別画面共通<BR>
 * 仮想LDEVが有効な場合仮想VOLインデックスを設定 <BR>
 * 拡張項目にするので必ずキャッシュに格納
 */
public class SJctrPVolVirtualLdevIDColumnFromPairVolInfo extends SJctrSVolVirtualLdevIDColumnFromPairVolInfo {

	/** モデルデータ */
	private Map<Class<?>, List<?>> _modelData;

	/**
	 * コンストラクタ<BR>
	 * 
	 * <PRE>
	 * </PRE>
	 * 
	 * @param column 項目名
	 */
	public SJctrPVolVirtualLdevIDColumnFromPairVolInfo( final String column ) {

		super( column );

	}

	/**
	 * Robotから取得するボディのキャッシュ済(必要)データを設定 <BR>
	 * 
	 * <PRE>
	 * table箇所からのボディ設定要求時、テーブルボディ設定に必要なデータを取得する。
	 * </PRE>
	 * 
	 * @param pkey 主キー
	 * @param modeldata テーブルボディのキャッシュデータ
	 * @return 基本情報(テーブルボディのキャッシュデータ)
	 */
	@Override
	public List<?> getNeedModelData( final Object pkey, final Map<Class<?>, List<?>> modeldata ) {

		// Stays empty when the pair has no primary index, so the parent is never asked about a
		// null index.
		List<Object> rtn = new ArrayList<Object>();

		// モデルデータを保持
		_modelData = modeldata;

		// 主キーからLdevIndexを取得
		final SJmoLdevIndex pvolindex = ( (SJmoLocalReplicationPairVolInfo) pkey ).getPVolIndex();

		// LdevIndexがnullの場合は空のリストを返す
		if ( pvolindex != null ) {

			// 親のgetNeedModelDataを呼び出し、LdevIndexを元に取得
			rtn = (List<Object>) super.getNeedModelData( pvolindex, modeldata );

		}

		return rtn;

	}

	/**
	 * Robotから取得した項目値オブジェクトを取得する。<BR>
	 * 
	 * <PRE>
	 * getNeedModelDataで事前設定した項目のデータを取得する。
	 * Robot経由のデータではなく、キャッシュしたデータをベースに項目値を構成する。
	 * </PRE>
	 * 
	 * @param modeldata ボディデータ
	 * @return 項目値オブジェクト
	 */
	@Override
	protected Object getObject( final Map<String, Object> modeldata ) {

		// This fresh, empty index is the fallback returned on every early exit below.
		SJmoLdevIndex rtn = new SJmoLdevIndex();

		// _modelData is null until getNeedModelData has run on this instance.
		if ( modeldata == null || _modelData == null ) {
			return rtn;
		}

		// 主キーからLdevIndexを取得
		final SJmoLdevIndex pvolindex = ( (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject( modeldata ) )
				.getPVolIndex();

		// LdevIndexがnullの場合は適当に処理
		if ( pvolindex == null ) {
			return rtn;
		}

		// VSSエキストラ情報のリストを取得
		final List modelList = SJctrRsgUtility.getTargetVssLdevList( pvolindex, _modelData );

		// VSSエキストラ情報を取得できない場合は、適当に処理
		if ( ( modelList == null ) || ( modelList.size() <= 0 ) ) {
			return rtn;
		}

		// VSSエキストラ情報から仮想LDEVオブジェクトを取得
		final SJmoHUVMVirtualLdev wkLdev = (SJmoHUVMVirtualLdev) modelList.get( 0 );

		// 仮想LDEVが無効な場合は適当に処理
		if ( wkLdev.isValidIndexVirtualLdev() == false ) {
			return rtn;
		}

		// 抽出した仮想LDEVをLdevIndexにセット
		rtn = wkLdev.getVirtualLdev();

		// Reached only when the first VSS entry's virtual LDEV index is valid; every other path
		// returns the empty index.
		return rtn;

	}

}
