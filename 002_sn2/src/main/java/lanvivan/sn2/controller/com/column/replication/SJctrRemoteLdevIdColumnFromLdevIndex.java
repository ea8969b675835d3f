/*
 * Shows, for an LDEV row, the LDEV ID on the other side of its Universal Replicator pair, reusing
 * the pair-based display of the class it extends. getNeedModelData finds the LDEV's pairs in the
 * supplied model data. getObject finds them in the table's basic data map and builds the partner
 * index from the first pair's S-side LDKC, CU and LDEV numbers. An LDEV without a pair gives an
 * empty cell and a fresh index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Ｌｄｅｖに対し、Universal Replicatorペアの相手側ＬｄｅｖＩＤを表示文字列として求めるクラス。<BR>
 */
public class SJctrRemoteLdevIdColumnFromLdevIndex extends SJctrRemoteLdevIdColumnFromReplicaPairVolInfo {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteLdevIdColumnFromLdevIndex(String key){
		super(key);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となるモデルデータを返す
	/**
	 * このカラムが実際の表示値を取得するために必要なモデルデータを取得する<BR>
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		// The index must be an LDEV index; the lookup uses the same pair-map helper as getObject.
		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;
		List<SJmoUniversalReplicatorPairVolInfo> retList = SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(ldevIndex, modelData);
		return retList;
	}

/*-------------------------------------------------------------------------------------*/
// 表示文字列を取得
	/**
	 * 拡張クラスから指示されるモデルデータの種類に従い、
	 * モデルデータから元来表示すべき文字列を作成する<BR>
	 * （　引数データがnullの場合は"?"、空の場合は空文字列を返す。　）<BR>
	 * @param dataList 取得対象のデータコレクション
	 */
	public String toDispString(List<?> dataList){
		String disp = "?";
		if( dataList != null ){
			if( dataList.size() > 0 ){
				// Only non-empty lists reach the parent; a null list stays "?".
				disp = super.toDispString(dataList);
			}else if( dataList.size() == 0 ){
				disp = "";
			}
		}
		return disp;
	}

/*-------------------------------------------------------------------------------------*/
	/**
	 * 自分よりも前のカラムの値を使用して、主キーとなる１つのデータを取得する<BR>
	 * （　そのデータを元にソートや表示が行われることになる　）<BR>
	 * @param dat 対象となる１行を示すデータ(key:myFullPathKey, value:表示データ)<BR>
	 * @return ペア相手側のＬｄｅｖインデックス	ペアがない場合は初期状態のインデックス
	 */
	protected Object getObject(Map<String, Object> dat){
		// Starts as a fresh index, so a row without a pair, or with a key of the wrong type, still
		// returns a non-null value.
		SJmoLdevIndex ret = new SJmoLdevIndex();
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		// A primary key that is not an LDEV detail is logged as a warning and leaves the fresh
		// index.
		if( primaryKeyObj instanceof SJmoLdevDetail ){
			SJmoLdevDetail tblData = (SJmoLdevDetail)primaryKeyObj;
			List<SJmoUniversalReplicatorPairVolInfo> urPairList = SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(tblData, getTable().getBasicDataMap());
			if( urPairList.size() > 0 ){
				SJmoUniversalReplicatorPairVolInfo urPairInfo = urPairList.get(0);
				// The S-side numbers of the first pair are used whichever role this LDEV holds in
				// that pair.
				ret.setLdevIndex(urPairInfo.getSLdkc(), urPairInfo.getSCu(), urPairInfo.getSLdev());
			}
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getObject", "PrimaryKey is invalid.");
		}
		return ret;
	}
}
