/*
 * Shows a local replication pair's sync rate, taking it from the RMI data held by the owning
 * SJctrViewPairSyncRateTableModel rather than from requested model kinds. getNeedModelData finds
 * the sync-rate entry matching the row's P-VOL index and S MU number and passes it on together
 * with the row. toDispString turns that pair of objects into text, and getNumber repeats the same
 * lookup to produce the row's numeric value. Both lookups require the table to be of that model
 * type.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateTableModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションペアの同期率を表示する列です。<br>
 * 同期率の表示文字列はコントローラから取得します。
 */
public class SJctrSyncrateColumnFromPairSyncRateInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 */
	public SJctrSyncrateColumnFromPairSyncRateInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("SYNC_RATE_PERCENT"));
	}

	/**
	 * RMIから取得するデータの種類です。<br>
	 * 空の配列を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * ソートの種類を返します。<br>
	 * 既定では文字列でソートしますが、このメソッドを実装することでソートに使う形式を指定できます。<br>
	 * ソートの形式にはSJctrTableModel#SORT_TYPE_*を組み合わせて指定します。<br>
	 * 
	 * @return ソート種類
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * フィルタの種類を返します。<br>
	 * 既定ではプルダウンで絞り込むタイプですが、このメソッドを実装することで各カラムごとのフィルタを指定できます。<br>
	 * フィルタの指定にはSJctrTableModel#FILTER_TYPE_*を組み合わせ指定します。<br>
	 * 文字列取得元のオブジェクトがDateの場合、各日でプルダウンを作成するのではなく各年でプルダウンを作成します。<br>
	 * 
	 * @return フィルタの種類
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * 列に対応するデータをモデルから持って来ます。<br>
	 * このメソッドではデータを持ってくるだけで、実際の表示文字列の生成は行わないでください。<br>
	 * toDispString()メソッドによって表示文字列の生成を行います。<br>
	 * 
	 * @param index モデル上の列の位置(行数等)を表す情報
	 * @param modelData モデルから取ってきたデータ群
	 * @return 列に表示する候補のデータ
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)index;
		ArrayList<Object> list = new ArrayList<Object>(2);

		// This cast makes the column usable only in SJctrViewPairSyncRateTableModel tables; any
		// other table throws ClassCastException.
		List<?> pairSyncRateList = ((SJctrViewPairSyncRateTableModel)getTable()).getRmiData();

		SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate((List< SJctrViewPairSyncRateInfo >)pairSyncRateList, pairVolInfo.getPVolIndex(), pairVolInfo.getSMuNum());
		// When no entry matches, the list stays empty and toDispString shows ?. On a match the
		// order is fixed, sync rate first and row second, which matches the indices toDispString
		// reads.
		if (pairSyncRate != null) {
			list.add(pairSyncRate);
			list.add((SJmoLocalReplicationPairVolInfo)index);
		}
		return list;
	}

	/**
	 * 引数のすべてのデータ源を利用して列に表示する文字列を作ります。<br>
	 * 
	 * @param dataList データ源の一覧
	 * @return 列に表示する文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A size of 2 means getNeedModelData found a sync-rate entry. Any other size, such as 0
		// for an unmatched row, falls through to ?.
		if (dataList.size() == 2) {
			SJctrViewPairSyncRateInfo syncRateInfo = (SJctrViewPairSyncRateInfo)dataList.get(0);
			SJmoLocalReplicationPairVolInfo pairVolInfo =(SJmoLocalReplicationPairVolInfo)dataList.get(1);

			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			return replicaUty.getSyncrateString(pairVolInfo, syncRateInfo);
		}

		return ret;
	}
	
	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Stays -1 when no entry matches or the status check rejects it, so all such rows get the
		// same value.
		long number = -1L;
		
		// The row object is recovered from the map through getPrimaryKeyObject and must be a
		// SJmoLocalReplicationPairVolInfo.
		SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo)getPrimaryKeyObject(dat);
		
		// ビューから取得した同期状態を格納したリストを参照
		List<?> pairSyncRateList = ((SJctrViewPairSyncRateTableModel)getTable()).getRmiData();

		// 対応する同期状態を取得
		SJctrViewPairSyncRateInfo pairSyncRate = SJctrTiReplicationUtility.searchPairSyncRate((List< SJctrViewPairSyncRateInfo >)pairSyncRateList, pairVolInfo.getPVolIndex(), pairVolInfo.getSMuNum());
		// プライマリボリュームからみた、同期中か否かのステータスを取得して、同期中の場合は、同期率を返す。
		if (pairSyncRate != null) {
			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			// A rate is reported only when the utility accepts the entry's pair status for this
			// pair. For example, a matching entry whose status is rejected still yields -1.
			if (replicaUty.isEffectiveStatusViewSyncRate(pairVolInfo, pairSyncRate.getPairstatus())) {
				number = pairSyncRate.getPairrate();
			}
		}

		return number;
	}
}
