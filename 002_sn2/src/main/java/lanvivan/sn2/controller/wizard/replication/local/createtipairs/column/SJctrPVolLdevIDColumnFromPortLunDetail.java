/*
 * Shows, for each LU-path row of a table, the LDEV ID of the Thin Image P-VOL paired with that
 * path's LDEV. For each row, getNeedModelData rebuilds the LDEV index from the path's LDKC, CU and
 * LDEV numbers and looks it up in the first local replication pair manager. When that pair has a
 * P-VOL, the P-VOL index is recorded in ldevIndexMap under an integer key of the path. getObject
 * later reads that key, so it must follow getNeedModelData for the same row; unrecorded rows
 * resolve to one shared default index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Thin Imageペア作成ウィザード P-VOL LDEV ID コラムコントローラ.<br>
 *
 */
public class SJctrPVolLdevIDColumnFromPortLunDetail extends SJctrLdevIdColumnFromLdevDetail {
	/** ボリュームインデックスをキーとしたP-VOLのLDEVインデックスマップ */
	protected Map<Integer,SJmoLdevIndex> ldevIndexMap = Collections.emptyMap();
	/** デフォルトLDEVインデックス */
	private SJmoLdevIndex defaultLdevIndex = new SJmoLdevIndex();
	/** LDEVインデックス */
	private SJmoLdevIndex ldevIndex = new SJmoLdevIndex();


	/**
	 * コンストラクタ.<br>
	 *
	 * @param modelKey テーブルデータモデルのキー
	 */
	public SJctrPVolLdevIDColumnFromPortLunDetail(final String modelKey) {
		super(modelKey);
		this.setPartsId("LDEV_ID");
	}

	/**
	 * このコントローラを実行するために必要とするモデルオブジェクトを指定する.<br>
	 *
	 * @return   必要とするモデルの列挙型のクラスをリストにして返す<br>
	 *           <br>
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> dat = super.getNeedModelKind();
		// Appends the pair-manager kind to the inherited list, so super.getNeedModelKind must
		// return a mutable list; getNeedModelData reads the first element stored under this kind.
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
	public List<?> getNeedModelData(final Object keyData,final Map<Class<?>,List<?>> modelData) {
		List<Object> dat = new ArrayList<Object>();
		if (this.ldevIndexMap.isEmpty()) {
			// The initial Collections.emptyMap() rejects put, so it is replaced by a HashMap sized
			// to the table's row count before the first entry is stored.
			this.ldevIndexMap = new HashMap<Integer, SJmoLdevIndex>(this.getTable().getRowCount());
		}
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)keyData;
		// this.ldevIndex is one reused instance overwritten for every row. It is only passed as a
		// lookup key and never stored, so the next row cannot change a value already recorded.
		this.ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrLs = (List<SJmoLocalReplicationPairVolInfoMgr>)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
		SJmoLocalReplicationPairVolInfoMgr pairMgr = pairMgrLs.get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(this.ldevIndex);
		if (pairInfo != null) {
			SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
			if (pVolIndex != null) {
				// Stored under the same getLdevIndexKey value that getObject computes from the
				// row's key, which is how that later call finds this P-VOL.
				this.ldevIndexMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), pVolIndex);
				dat.add(pVolIndex);
			}
		}
		return dat;
	}

	/**
	 * LDEV詳細情報を取得する.<br>
	 *
	 * @param ldevIndex LDEVインデックス<br>
	 * @param modelData モデルデータ<br>
	 * @return LDEV詳細情報<br>
	 *
	 */
	protected SJmoLdevDetail getLdevDetailInfo(SJmoLdevIndex ldevIndex,final Map<Class<?>,List<?>> modelData) {
		SJmoLdevDetail ldevDtl = null;
		// LDEV詳細情報を取得する
		List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
		// binarySearch needs ldevDtlList sorted ascending in the order it compares against
		// ldevIndex. A miss gives a negative insertion value, e.g. -1 when the index sorts before
		// every entry, so the method returns null.
		int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);
		if (searchLdev >= 0) {
			ldevDtl = ldevDtlList.get(searchLdev);
		}
		return ldevDtl;
	}

	/**
	 * 表示文字列を取得する.<br>
	 * <li> 受け取ったオブジェクトリストに基づいて表示文字列を生成する
	 * <br>
	 *
	 * @param dataList データ対応のオブジェクトリスト<br>
	 * @return 表示文字列<br>
	 *
	 */
	public String toDispString(final List<?> dataList) {
		String ret = "";
		if (!dataList.isEmpty()) {
			// An empty list, as getNeedModelData returns for a path with no pair or no P-VOL,
			// shows an empty string instead of calling the base formatter.
			ret = super.toDispString(dataList);
		}
		return ret;
	}

	/**
	 * キー情報を取得する.<br>
	 * (主キーではなく、主キーからオブジェクトを取得する際に使用するキーを明示的に返す)
	 *
	 * @param dat モデルデータ
	 * @return 主キー(オブジェクト)
	 */
	protected Object getObject(final Map<String, Object> dat) {
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)(this.getPrimaryKeyObject(dat));
		SJmoLdevIndex ldevIndex = this.ldevIndexMap.get(SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
		if (ldevIndex == null) {
			ldevIndex = this.defaultLdevIndex;
		}
		return ldevIndex;
	}
}
