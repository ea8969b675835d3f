/*
 * Supplies a host group ID column for rows keyed by a port/LUN table key. The key is converted to
 * an LDEV index, and the Universal Replicator pairs found for that LDEV feed the inherited
 * pair-based display logic. getNeedModelData looks pairs up in the model data map it is handed,
 * while getNumber looks them up in the table's basic data map. Both maps must therefore carry the
 * pair data for the shown text and the numeric value to agree. A row whose LDEV has no pair shows
 * an empty cell rather than "?".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ＰＯＲＴ・ＩＤＮ・ＬＵＮに対する、Ｌｄｅｖ（ＫＣ一致）のリモートレプリケーションに対してホストグループＩＤを求めるクラス。<BR>
 */
public class SJctrRemoteHgIdColumnFromPortLunTableKey extends SJctrRemoteHgIdColumnFromUrPairVolInfo {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteHgIdColumnFromPortLunTableKey(String key){
		super(key);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となるモデルデータを返す
	/**
	 * このカラムが実際の表示値を取得するために必要なモデルデータを取得する<BR>
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData){
		// The same key-to-LDEV-to-pair lookup is repeated in getNumber, so a change to how the key
		// maps to an LDEV must be made in both places.
		SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey((SJctrPortLunTableKey)index);
		List<SJmoUniversalReplicatorPairVolInfo> retList = SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(ldevIndex, modelData);
		return retList;
	}

/*-------------------------------------------------------------------------------------*/
// 表示文字列を取得
	/**
	 * 拡張クラスから指示されるモデルデータの種類に従い、
	 * モデルデータから元来表示すべき文字列を作成する<BR>
	 * （　引数データがnullの場合は"?"、空の場合は空文字列を返す。　）
	 * @param dataList 取得対象のデータコレクション
	 */
	public String toDispString(List<?> dataList){
		String disp = "?";
		if( dataList != null ){
			if( dataList.size() > 0 ){
				// Only a non-empty list reaches the parent, which reads just the first pair; a
				// null list stays "?".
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
	 * @return データ（整数値）	エラーの場合は-1を返却すること
	 */
	public long getNumber(Map<String, Object> dat){
		long number = -1;
		// A row whose primary key is not a port/LUN table key is logged as a warning and keeps -1.
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		if( primaryKeyObj instanceof SJctrPortLunTableKey ){
			SJctrPortLunTableKey tblData = (SJctrPortLunTableKey)primaryKeyObj;
			SJmoLdevIndex ldevIndex = SJctrRemoteReplicationUtility.getLdevIndexFromPortLunTableKey(tblData);
			List<SJmoUniversalReplicatorPairVolInfo> urPairList = SJctrCreateRemotePairUtility.getUrPairListFromUrPairMap(ldevIndex, getTable().getBasicDataMap());
			if( urPairList.size() > 0 ){
				// Only the first pair is considered, matching the display path.
				SJmoUniversalReplicatorPairVolInfo urPairInfo = urPairList.get(0);
				// A pair that fails isOpen keeps -1 without logging, unlike an open pair that is
				// neither P-VOL nor S-VOL, which is logged as an error.
				if( SJctrRemoteReplicationUtility.isOpen(urPairInfo) ){
					if( SJctrRemoteReplicationUtility.isPvol(urPairInfo) ){
						number = urPairInfo.getPVolLuPath().getLuPath().getSHostGroup();
					}else if( SJctrRemoteReplicationUtility.isSvol(urPairInfo) ){
						number = urPairInfo.getSVolLuPath().getLuPath().getSHostGroup();
					}else{
						SJctrLogUty.error(this.getClass().getSimpleName(), "getNumber", "Pair position is invalid.");
					}
				}
			}
		}else{
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getNumber", "PrimaryKey is invalid.");
		}
		return number;
	}
}
