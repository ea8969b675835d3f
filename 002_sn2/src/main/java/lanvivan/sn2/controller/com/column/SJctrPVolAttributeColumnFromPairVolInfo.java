/*
 * Shows P-VOL attributes for local replication pair rows by subclassing the S-VOL attribute column
 * and overriding only getTargetIndex, so that each row yields the pair's P-VOL LDEV index.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
*
* 本テーブルの関連モデルのを取得するためのキーに関してSJmoLocalReplicationPairVolInfoクラスを使用し、P-VOLの属性を表示するテーブルカラムを提供するクラス.<br>
*/
public class SJctrPVolAttributeColumnFromPairVolInfo
						extends SJctrSVolAttributeColumnFromPairVolInfo
{

	/**
	 * コンストラクタ.
	 *
	 * @param key このカラムにセットしたいカラム名に対応するキー
	 */
	public SJctrPVolAttributeColumnFromPairVolInfo(String key){
		super(key);
	}


	/**
	 * rowData must be a SJmoLocalReplicationPairVolInfo; any other type fails the cast with a
	 * ClassCastException.
	 */
	protected SJmoLdevIndex getTargetIndex(Object rowData){
		SJmoLocalReplicationPairVolInfo vol = (SJmoLocalReplicationPairVolInfo)rowData;
		return vol.getPVolIndex();
	}
}
