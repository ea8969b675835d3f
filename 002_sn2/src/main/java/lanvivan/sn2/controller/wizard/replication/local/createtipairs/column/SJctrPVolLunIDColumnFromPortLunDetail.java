/*
 * Shows the LUN of a Thin Image P-VOL for rows keyed by LU path. For each row, getNeedModelData
 * rebuilds the path's LDEV index from its LDKC, CU and LDEV numbers and finds the pair in the
 * first local replication pair manager. It then takes the P-VOL's first LU path from the map under
 * SJctrGetLDEVLUPathInfo. That path is returned and stored in luPathMap against the row's path
 * object. getNumber reads it later, so getNumber must follow getNeedModelData for the same row.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Imageペア作成ウィザード P-VOL LUN コラムコントローラ.<br>
 *
 */
public class SJctrPVolLunIDColumnFromPortLunDetail extends SJctrLunIDColumnFromPortLunDetail {
	/** LDEVインデックス */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
	/** P-VOLのパス情報マップ */
	private Map<SJmoPortIndex,SJmoPortLunDetail> luPathMap = Collections.emptyMap();


	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLunIDColumnFromPortLunDetail( final String modelKey ) {
		super( modelKey );
	}

	/**
	 * このコントローラを実行するために必要とするモデルオブジェクトを指定する.<br>
	 *
	 * @return   必要とするモデルの列挙型のクラスをリストにして返す<br>
	 * <br>
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> dat = super.getNeedModelKind();
		// Appends the pair-manager kind after the inherited kinds; super.getNeedModelKind must
		// return a mutable list.
		dat.add( SJmoGetLocalReplicationPairVolInfoMgr.class );
		return dat;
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
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData( final Object keyData, final Map<Class<?>,List<?>> modelData ) {
		List<Object> dat = new ArrayList<Object>();
		if ( this.luPathMap.isEmpty() ) {
			// Swapped from the immutable empty map to a HashMap sized to the table's row count
			// before any put.
			this.luPathMap = new HashMap<SJmoPortIndex, SJmoPortLunDetail>( this.getTable().getRowCount() );
		}
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)keyData;
		// The reused ldevIndex field is overwritten for each row and used only as a lookup key;
		// luPathMap keys on the row's own path object instead.
		this.ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrLs = (List<SJmoLocalReplicationPairVolInfoMgr>)modelData.get( SJmoGetLocalReplicationPairVolInfoMgr.class );
		SJmoLocalReplicationPairVolInfoMgr pairMgr = pairMgrLs.get( 0 );
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo( this.ldevIndex );
		if ( pairInfo != null ) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if ( pVolIndex != null ) {
				List<SJmoPortLunDetail> pVolPathList = null;
				// Requires an SJctrGetLDEVLUPathInfo entry whose first element maps LDEV index
				// keys to path lists, else a NullPointerException is thrown.
				Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)modelData.get( SJctrGetLDEVLUPathInfo.class ).get( 0 );
				int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey( pVolIndex );
				pVolPathList = ldevLUPathInfoMap.get( ldevIndexKey );
				if ( pVolPathList != null && !pVolPathList.isEmpty() ) {
					// Only the first P-VOL path is used: paths listed as LUN 5 then LUN 9 show 5.
					SJmoPortLunDetail pVolPathDtl = pVolPathList.get( 0 );
					dat.add( pVolPathDtl );
					this.luPathMap.put( luPathInfo, pVolPathDtl );
				}
			}
		}
		return dat;
	}

	/**
	 *
	 * LUN番号を取得します.<br>
	 *
	 * @param dat モデルデータ
	 * @return LUN番号
	 */
	protected long getNumber( Map<String,Object> dat ) {
		// Stays -1 when the row has no stored P-VOL path, and is widened to long on return.
		int lun = -1;
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)this.getPrimaryKeyObject( dat );
		SJmoPortLunDetail pVolLuPath = this.luPathMap.get( luPathInfo );
		if ( pVolLuPath != null ) {
			lun = pVolLuPath.getSLUN();
		}
		return lun;
	}
}
