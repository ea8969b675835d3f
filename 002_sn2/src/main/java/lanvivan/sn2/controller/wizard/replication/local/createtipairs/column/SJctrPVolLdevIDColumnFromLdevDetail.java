package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Imageペア作成ウィザードP-VOL LDEV ID コラムコントローラクラス<br>
 * ( LDEV Detail から スナップショットP-VOL LDEV 表示用)<br>
 *
 *
 */
public class SJctrPVolLdevIDColumnFromLdevDetail extends SJctrPVolLdevIDColumnFromPortLunDetail {
	/** ボリュームインデックスをキーとしたP-VOLのLDEVインデックスマップ */
	protected Map<Integer,SJmoLdevIndex> ldevIndexMap = Collections.emptyMap();
	/** デフォルトLDEVインデックス */
	private SJmoLdevIndex defaultLdevIndex = new SJmoLdevIndex();


	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevIDColumnFromLdevDetail( final String modelKey ){
		super( modelKey );
		setPartsId( "LDEV_ID" );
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
	public List<?> getNeedModelData(final Object keyData,final Map<Class<?>,List<?>> modelData ){
		List<Object> dat = new ArrayList<Object>();
		// The map starts as the shared immutable empty map, so it is swapped for a real HashMap
		// before the first put; sizing by row count avoids rehashing when every row has a pair.
		if ( this.ldevIndexMap.isEmpty() ){
			this.ldevIndexMap = new HashMap<Integer, SJmoLdevIndex>( this.getTable().getRowCount() );
		}
		// The fresh instance is discarded at once; the key row itself is used as the index, which
		// relies on SJmoLdevDetail being an SJmoLdevIndex.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex  = (SJmoLdevDetail)keyData;
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrLs = (List<SJmoLocalReplicationPairVolInfoMgr>)modelData.get( SJmoGetLocalReplicationPairVolInfoMgr.class );
		// Assumes the pair manager list holds exactly one manager at index 0; an empty list would
		// throw here.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)pairMgrLs.get( 0 );

		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo( ldevIndex );
		// A row whose LDEV is not in a pair, or whose pair has no P-VOL, adds nothing, so the cell
		// gets an empty data list.
		if ( pairInfo != null ){
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if ( pVolIndex != null ){
				// The P-VOL is remembered under the row's own LDEV key so getObject can return it
				// later without the model data.
				this.ldevIndexMap.put( SJctrReplicationUtility.getLdevIndexKey( ldevIndex ), pVolIndex );
				dat.add( pVolIndex );
			}
		}

		return dat;
	}

	/**
	 * キー情報を取得する.<br>
	 * (主キーではなく、主キーからオブジェクトを取得する際に使用するキーを明示的に返す)
	 *
	 * @param dat モデルデータ
	 * @return 主キー(オブジェクト)
	 */
	protected Object getObject(final Map<String, Object> dat) {
		// Looks up the P-VOL recorded by getNeedModelData for this row; the two must use the same
		// key derivation or lookups miss.
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail)(this.getPrimaryKeyObject(dat));
		SJmoLdevIndex ldevIndex = this.ldevIndexMap.get( SJctrReplicationUtility.getLdevIndexKey( ldevDetail ) );
		// Rows without a recorded P-VOL get a shared default index instead of null, so callers
		// never see null here.
		if ( ldevIndex == null ){
			ldevIndex = this.defaultLdevIndex;
		}

		return ldevIndex;
	}
}
