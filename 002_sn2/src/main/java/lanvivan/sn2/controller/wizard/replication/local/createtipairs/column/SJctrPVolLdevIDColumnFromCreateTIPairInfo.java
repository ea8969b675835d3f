/*
 * Column controller that resolves each Thin Image pair-creation row to the P-VOL LDEV index held
 * in its SJctrCreateTIPairInfo key. getObject and getLdevIndex both end at getPVolIndex, so
 * whichever of the two the inherited LDEV ID column calls, it gets the pair's P-VOL.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Map;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Imageペア作成ウィザード P-VOL LDEV ID コラムコントローラ.<br>
 *
 */
public class SJctrPVolLdevIDColumnFromCreateTIPairInfo extends SJctrLdevIdColumnFromLdevIndex {

	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevIDColumnFromCreateTIPairInfo(final String modelKey) {
		super(modelKey);
	}

	/**
	 * キー情報を取得する.<br>
	 * (主キーではなく、主キーからオブジェクトを取得する際に使用するキーを明示的に返す)
	 *
	 * @param dat モデルデータ
	 * @return 主キー(オブジェクト)
	 */
	protected Object getObject(final Map<String, Object> dat) {
		// The row's primary key must be an SJctrCreateTIPairInfo; any other key type fails this
		// cast with a ClassCastException.
		SJctrCreateTIPairInfo tiPair = (SJctrCreateTIPairInfo)(this.getPrimaryKeyObject(dat));
		//-----------------------------------------------------------------------------
		// P-VOLのLDEVインデックス
		//-----------------------------------------------------------------------------
		SJmoLdevIndex ldevIndex = tiPair.getPVolIndex();

		return ldevIndex;
	}

	/**
	 * LDEVインデックスを取得する.
	 *
	 * @param keyData 主キー
	 * @return LDEVインデックス
	 */
	protected SJmoLdevIndex getLdevIndex(Object keyData) {
		//-----------------------------------------------------------------------------
		// 対象TIペア
		//-----------------------------------------------------------------------------
		SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo)keyData;
		//-----------------------------------------------------------------------------
		// 対象LDEVのLDEVインデックス
		//-----------------------------------------------------------------------------
		SJmoLdevIndex ldevIndex = createTiPairInfo.getPVolIndex();

		// Returns the same P-VOL index that getObject does, or null as is when the pair has no
		// P-VOL index set.
		return ldevIndex;
	}

}
