package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカル・リモートレプリケーションペアリストの仮想ストレージシステム<BR> <BR>
 * プライマリボリューム用  ヘッダ-固定
 */
public class SJctrPVolVirtualStorageSysColumnFromPairVolInfo extends
		SJctrSVolVirtualStorageSysColumnFromPairVolInfo {

	/**
	 * <PRE>
	 * コンストラクタ
	 * <PRE>
	 * @param column column
	 */
	public SJctrPVolVirtualStorageSysColumnFromPairVolInfo( final String column ) {
		super( column );

	}

	/**
	 * テーブルボディ設定に必要なデータを取得する。
	 * 
	 * <PRE>
	 * プライマリボリュームのLdevIndexを元に親クラスでデータを取得する。
	 * </PRE>
	 * 
	 * @param pkey 主キー
	 * @param modeldata テーブルボディのキャッシュデータ
	 * @return 基本情報(テーブルボディのキャッシュデータ)
	 */
	@Override
	public List<?> getNeedModelData( final Object pkey, final Map<Class<?>, List<?>> modeldata ) {

		// An empty list is returned when the P-VOL index is null.
		List<Object> rtn = new ArrayList<Object>();

		// 主キーからLdevIndexを取得
		final SJmoLdevIndex pvolindex = ( (SJmoLocalReplicationPairVolInfo) pkey ).getPVolIndex();

		// LdevIndexがnullの場合は空のリストを返す
		if ( pvolindex != null ) {

			// 親のgetNeedModelDataを呼び出し、LdevIndexを元に取得
			rtn = (List<Object>) super.getNeedModelData( pvolindex, modeldata );

		}

		return rtn;

	}

}
