/*
 * Minimum number of paths column for remote replication RCU rows. Display text is produced by the
 * shared remote replication utility from the first data element. Sorting reads the count directly
 * from the row's RCU option info, so a row without option info sorts as -1 yet is still passed to
 * the utility for its text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUOptionInfo;

/**
 * リモートレプリケーションRCU情報の最小パス数コラム。
 */
public class SJctrMinNumOfPathsColumnFromReplicaRcuInfo extends SJctrColumn {
	/**
	 * 指定キーでコラムを生成する。
	 */
	public SJctrMinNumOfPathsColumnFromReplicaRcuInfo(String key) {
		super(key);
	}

	/**
	 * {@inheritDoc} 
	 * <p>
	 * "MIN_NUM_OF_PATHS" のガイダンスをラベルに設定します。
	 * </p> 
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Runs after super.initGuidance so this label is the last one set.
		setLabel(util.getGuidance("MIN_NUM_OF_PATHS"));
	}

	/**
	 * {@inheritDoc} 
	 * <p>
	 * 現時点では この情報に用有るモデルは無いので 空の配列を返す。
	 * </p> 
	 * @return 空の配列
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// A new empty list is built on each call.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * 表示用文字列の提供。
	 * 
	 * @param dataList common rcuInfo {@code List<SJmoRemoteReplicationRCUInfo>}
	 * 
	 * @return 最小パス数を表す文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read; an empty list throws before the utility is reached.
		SJmoRemoteReplicationRCUInfo rcuInfo = (SJmoRemoteReplicationRCUInfo) dataList
				.get(0);
		SJctrRemoteReplicationUtility remoteReplicaUty = getTable()
				.getComUtility().getRemoteReplicationUtility();
		return remoteReplicaUty.getMinNumOfPathsString(rcuInfo);
	}

	/**
	 * フィルター選択 表示用種別の提供。
	 * <p>
	 * フィルター選択対象外を表す 0 を返す。
	 * </p>
	 * 
	 * @return 0
	 */
	@Override
	public int getFilterType() {
		return 0;
	}

	/**
	 * ソート処理時のカラムの種別の提供。
	 * <p>
	 * 数値順で処理するため 1 を返す。
	 * </p>
	 * 
	 * @return 1
	 */
	@Override
	public int getSortType() {
		return 1;
	}

	/**
	 * ソート処理 数値の提供。
	 * 
	 * @param dat テーブルの rowに対応する要素
	 * @return 最小パス数。取得できない場合は -1
	 * @see SJctrRemoteReplicationUtility#getMinNumOfPathsString(SJmoRemoteReplicationRCUInfo
	 *      )
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		long number = -1;
		// A null primary key object keeps the -1 default.
		SJmoRemoteReplicationRCUInfo tblData = (SJmoRemoteReplicationRCUInfo) getPrimaryKeyObject(dat);
		if (tblData != null) {
			// The RCU option can be absent even when the row exists; that case also keeps -1.
			SJmoRemoteReplicationRCUOptionInfo rcuOptionInfo = tblData
					.getRCUOption();
			if (rcuOptionInfo != null) {
				number = rcuOptionInfo.getINumofMimPath();
			}
		}
		return number;
	}
}
