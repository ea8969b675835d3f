/*
 * Shows the LDEV name of the P-VOL in each Thin Image pair-creation row. It does this by supplying
 * the row's P-VOL LDEV index through getLdevIndex to the inherited LDEV name column.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Imageペア作成ウィザード P-VOL LDEV Name コラムコントローラ.<br>
 *
 */
public class SJctrPVolLdevNameColumnFromCreateTIPairInfo extends SJctrLdevNameColumnFromLdevIndex {
	
	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevNameColumnFromCreateTIPairInfo( final String modelKey ){
		super( modelKey );
	}

	/**
	 * LDEVインデックスを取得する.
	 * 
	 * @param keyData 主キー
	 * @return LDEVインデックス
	 */
	protected SJmoLdevIndex getLdevIndex( Object keyData ){
		//-----------------------------------------------------------------------------
		// 対象TIペア
		//-----------------------------------------------------------------------------
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)keyData;
		//-----------------------------------------------------------------------------
		// 対象LDEVのLDEVインデックス
		//-----------------------------------------------------------------------------
		SJmoLdevIndex rtn = createTIPairInfo.getPVolIndex();

		// The key must be an SJctrCreateTIPairInfo, else the cast fails; a pair without a P-VOL
		// index returns null.
		return rtn;
	}

}
