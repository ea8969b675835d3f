/*
 * Finds the pool name to show for a local replication pair row. getNeedModelData first asks the
 * table's data controller for the pair's pool. If that gives nothing and the row passes the
 * isVolPos(4194304) check, it walks the pair's SVol indexes and searches the loaded pool list with
 * the pool ID of the first qualifying SVol. The list holds at most one entry, which toDispString
 * formats through the table's pool utility, or shows a dash.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols.SJctrSelectPrimaryVolsDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プール名テーブル列における、「SJmoLocalReplicationPairVolInfo」からプール名情報を取得するクラス。<br>
 *
 *
 */
public class SJctrCreatePairPoolNameColumnFromPairVolInfo extends SJctrPoolNameColumnFromPairVolInfo {

	/***
	 * コンストラクタ
	 *
	 * @param key モデルデータのキー
	 */
	public SJctrCreatePairPoolNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	/***
	 * コントローラ初期化時に必要となるモデルを取得する。
	 *
	 * @return モデルの型
	 */

	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Both kinds are needed because the SVol fallback in getNeedModelData reads the pool name
		// list and the pair volume manager from modelData.
		ArrayList<Class<? extends SJmoGetKind_IF>> list
		= new ArrayList<Class<? extends SJmoGetKind_IF>> (1);
		list.add(SJmoGetPoolNameInfo.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	/***
	 * モデルデータを取得する。<br>
	 * 最初に見つかったSVOLのプール情報のみを返す。
	 *
	 * @param index テーブルのモデルデータ
	 * @param modelData 取得元となるモデルデータ
	 * @return 文字列生成に必要なモデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<>(1);
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;

		// The table's data controller must be a SJctrSelectPrimaryVolsDC, or this cast throws
		// ClassCastException.
		SJctrSelectPrimaryVolsDC dc = (SJctrSelectPrimaryVolsDC)getTable().getDataController();
		//ペア情報からプール情報を検索
		SJmoPoolNameInfo poolNameInfo = dc.getPairInfotoPoolName(pairVolInfo);

		if ( poolNameInfo != null) {

			list.add(poolNameInfo);

			//pvolから直接とれなかった場合、SVOLのプールIDからプール情報を取得する。
		}else if(pairVolInfo.isVolPos(4194304)) {

			// Both kinds declared in getNeedModelKind must be present here; the manager is taken
			// as the first element of its list.
			List<SJmoPoolNameInfo> poolNameList = (List<SJmoPoolNameInfo>)modelData.get(SJmoGetPoolNameInfo.class);
			SJmoLocalReplicationPairVolInfoMgr pairVolMgr = (SJmoLocalReplicationPairVolInfoMgr)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);

			//sVOLから最初に見つかった物を抜く
			ArrayList<SJmoLdevIndex> sVolList = (ArrayList<SJmoLdevIndex>) pairVolInfo.getAlSVolIndex();
			for (SJmoLdevIndex sVolIndex: sVolList) {

				SJmoLocalReplicationPairVolInfo sVolPairInfo = pairVolMgr.getLocalReplicationPairVolInfo(sVolIndex);

				// SVols with no pair info, or failing the isVolPos(8388608) check, are skipped;
				// the loop stops at the first SVol that passes.
				if (sVolPairInfo != null &&  sVolPairInfo.isVolPos(8388608)){

					//プール一覧からSVOLのプールを検索
					SJmoPoolIndex poolIndex = new SJmoPoolIndex();
					poolIndex.setPoolId(sVolPairInfo.getISVolPoolId());

					// binarySearch needs poolNameList sorted by the ordering SJmoPoolIndex
					// compares with; a negative result means no pool has that ID.
					int target = Collections.binarySearch(poolNameList, poolIndex);
					if(target >= 0) {
						poolNameInfo = poolNameList.get(target);
					}
					// When the search found nothing, poolNameInfo is still null here, so the
					// returned list holds a single null element.
					list.add(poolNameInfo);

					return list;
				}
			}
		}

		// Reached when neither path found a pool, giving an empty list that toDispString shows as
		// a dash.
		return list;

	}

	/***
	 * プール名情報を取得し、表示する文字列に変換する。<br>
	 * 情報が無い場合「-」が返る。
	 *
	 * @param dataList モデルデータ
	 * @return プール名を表す文字列
	 */
	public String toDispString(List<?> dataList) {
		String ret = "-";

		if (!dataList.isEmpty()) {
			SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo) dataList.get(0);

			SJctrPoolUtility replicaUty = getTable().getComUtility().getPoolUtility();
			ret = replicaUty.toPoolNameDisplay(poolNameInfo);
		}
		return ret;
	}
}
