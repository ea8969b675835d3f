/*
 * Gives the virtual SSID of a pair row's primary volume as a number, reusing the secondary-volume
 * SSID column with the primary index. getNeedModelData saves the model-data map in _modelData
 * before delegating, and getNumber reads that field later, so the calls must come in that order on
 * one instance. getNumber returns -2 when data is missing and -3 when the volume fails the
 * attribute or flag checks. It returns the virtual SSID only when both checks pass.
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
 * ローカル・リモートレプリケーションペアリストの仮想SSID<BR>
 * プライマリボリューム用<BR>
 * 仮想化対象の場合仮想SSIDを設定 <BR>
 * 拡張項目  ヘッダ-固定
 */
public class SJctrPVolVirtualSSIDColumnFromPairVolInfo extends
		SJctrSVolVirtualSSIDColumnFromPairVolInfo {

	/** モデルデータ */
	private Map<Class<?>, List<?>> _modelData;

	/**
	 * <PRE>
	 * コンストラクタ
	 * <PRE>
	 * @param column column
	 */
	public SJctrPVolVirtualSSIDColumnFromPairVolInfo( final String column ) {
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

		// An empty list is returned when the pair has no primary index.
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
	 * Robotから取得した項目整数値(SSID)を取得する。<BR>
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
	protected long getNumber( final Map<String, Object> modeldata ) {

		// -2 covers every case of missing input: no map, no saved model data, no primary index, or
		// no VSS entries.
		int rtn = -2;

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

		// 業務系VOLかチェック(0x7fffより上位のビットが立っているか)
		final int sa = wkLdev.getSVAttrHuvm();
		// ~0x7fff clears the low 15 bits, so this tests for any higher bit. Example: 0x8001 gives
		// 0x8000 and takes the else branch; 0x1234 gives 0 and yields -3.
		if ( ( sa & ~0x7fff ) == 0 ) {

			// 業務系でなければ、適当に処理
			rtn = -3;

		}
		else {
			// 業務系ならば、仮想情報参照

			final int sg = wkLdev.getSVInfflag();
			// Only flag value 1 gives the SSID; any other value yields -3.
			if ( sg == 1 ) {
				// VOL仮想化対象の場合仮想SSIDを取得

				rtn = wkLdev.getIVSsid();

			}
			else {

				// 業務系ではあるが仮想が無効の場合は、適当に処理
				rtn = -3;

			}

		}

		// The int result widens to long for the return type.
		return rtn;

	}

}
