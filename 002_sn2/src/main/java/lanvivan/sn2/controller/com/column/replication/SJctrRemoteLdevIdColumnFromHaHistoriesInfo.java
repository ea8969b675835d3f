/*
 * Shows the remote LDEV ID for each HA remote history entry, building on the LDEV ID column it
 * extends. Quorum and CTG history entries display "-" and produce an index whose three parts are
 * all -1. A row without a primary key produces -2 in all three parts, keeping it apart from those
 * entries. Every other entry displays and yields its own remote LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートレプリケーション履歴情報（HA）に対し、リモートＬｄｅｖＩＤを表示文字列として求めるクラス。<BR>
 */
public class SJctrRemoteLdevIdColumnFromHaHistoriesInfo extends SJctrLdevIdFromLdevDetailColumn {
/*-------------------------------------------------------------------------------------*/
	/**
	 * コンストラクタ<BR>
	 * @param key		myColomnKey
	 */
	public SJctrRemoteLdevIdColumnFromHaHistoriesInfo(String key){
		super(key);
	}

/*-------------------------------------------------------------------------------------*/
// 必要となる親モデルオブジェクトの種類を返す
	/**
	 * このカラムの表示値を得るために必要な親クラスデータの種類を取得する<BR>
	 * @return 依存するデータの種類(SJmoGetKind_IFの継承クラス)		依存なしの場合は空の要素数0のコレクションを（null値は不可）返す
	 */
	public List<Class<? extends SJmoGetKind_IF>>  getNeedModelKind(){
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 拡張クラスから指示されるモデルデータの種類に従い、
	 * モデルデータから元来表示すべき文字列を作成する<BR>
	 * （　Quorum・CTGの履歴の場合は"-"、データがない場合は"?:?:?"を返す。　）<BR>
	 * @param dataList 取得対象のデータコレクション
	 */
	public String toDispString(List<?> dataList){
		// Default used when the list is null or empty, or when its first element is null.
		String ret = "?:?:?";
		if( dataList != null && dataList.size() > 0 ){
			SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
			if( haInfo != null ){
				if( SJctrHaUtility.isQuorumCode(haInfo) ){
					ret = "-";
				}else if( SJctrHaUtility.isCTGCode(haInfo) ){
					ret = "-";
				}else{
					// Formatting is delegated to the LDEV utility obtained from the table's common
					// utility.
					SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
					ret = util.toLdevDisplay(haInfo.getRemoteLdevIndex());
				}
			}
		}
		return ret;
	}

	protected Object getObject(Map<String, Object> dat) {
		SJmoLdevIndex ret = null;
		// The cast requires the primary key to be an HA history entry.
		SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo) getPrimaryKeyObject(dat);
		if( haInfo != null ){
			if( SJctrHaUtility.isQuorumCode(haInfo) ){
				ret = new SJmoLdevIndex();
				// All three parts set to -1 mark an entry with no remote LDEV; quorum and CTG
				// entries get identical values.
				ret.setLdevIndex((short)-1, (short)-1, (short)-1);
			}else if( SJctrHaUtility.isCTGCode(haInfo) ){
				ret = new SJmoLdevIndex();
				ret.setLdevIndex((short)-1, (short)-1, (short)-1);
			}else{
				ret = haInfo.getRemoteLdevIndex();
			}
		}else{
			ret = new SJmoLdevIndex();
			// Using -2 in all parts separates a missing row from the -1 marker used for quorum and
			// CTG entries.
			ret.setLdevIndex((short)-2, (short)-2, (short)-2);
		}
		return ret;
	}

/*-------------------------------------------------------------------------------------*/
}
