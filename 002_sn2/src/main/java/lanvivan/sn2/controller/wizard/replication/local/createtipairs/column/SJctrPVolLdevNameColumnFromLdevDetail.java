package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Thin Imageペア作成ウィザードP-VOL LDEV Name コラムコントローラクラス<br>
 * ( LDEV Detail から スナップショットP-VOL LDEV 表示用)<br>
 *
 *
 */
public class SJctrPVolLdevNameColumnFromLdevDetail extends SJctrPVolLdevNameColumnFrouPortLunDetail {
	
	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevNameColumnFromLdevDetail( final String modelKey ){
		super( modelKey );
	}

	/**
	 * このコントローラを実行するために必要とするモデルデータを取得する<br>
	 * <br>
	 * コントローラが動作する際には、以下のようなリストが渡される<br>
	 * <br>
	 * List{データモデル1の値,データモデル2の値,...}<br>
	 * <br>
	 * {@link #getNeedModelKind()}で返されるリストと同じ順序で<br>
	 * 値が格納される<br>
	 * <br>
	 * これらの値は以下のように取り出すことができる<br>
	 * <br>
	 * <li>値のクラス型
	 * <li>値そのもの
	 * <br>
	 * <br>
	 * 値のクラス型<br>
	 * <br>
	 * <code>
	 * </code>
	 * <br>
	 * 値そのもの<br>
	 * <br>
	 * <code>
	 *      SJmoPortIndex portIndex = modelData.get( ((List)modelData.get( SJmoGetPortMgr.class )).get(0) );
	 * </code>
	 *
	 * @param keyData テーブルデータモデルのキーとなる値<br>
	 *                 (テーブルのPORT(WWN)列 に対するキーがWWNなら
	 *                  WWNが返る)
	 * @param modelData 説明参照
	 *
	 */
	public List<?> getNeedModelData( final Object keyData,final Map<Class<?>,List<?>> modelData ){
		// Unlike the ID column, no per-row map is kept; the name object is returned directly in
		// the data list.
		List<Object> dat = new ArrayList<Object>();

		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		// The new instance is discarded; the row object itself serves as the lookup index.
		ldevIndex  = (SJmoLdevDetail)keyData;
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrLs = (List<SJmoLocalReplicationPairVolInfoMgr>)modelData.get( SJmoGetLocalReplicationPairVolInfoMgr.class );
		// Assumes one pair manager at index 0; an empty list throws.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)pairMgrLs.get( 0 );

		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo( ldevIndex );
		if ( pairInfo != null ){
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if ( pVolIndex != null ){
				// The nickname info may be whatever getLdevNameInfo returns for a missing name,
				// and it is added without a null check.
				SJmoLdevNicknameInfo ldevNameInfo = getLdevNameInfo( pVolIndex,modelData );
				dat.add( ldevNameInfo );
			}
		}

		return dat;
	}
}
