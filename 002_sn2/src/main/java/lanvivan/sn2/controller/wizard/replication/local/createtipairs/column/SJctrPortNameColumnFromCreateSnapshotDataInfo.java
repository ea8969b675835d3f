/*
 * Builds a port-name column for rows of SJctrCreateSnapshotDataInfo. It takes each row's port LUN
 * entry and passes it to the port LUN column's lookup. It also supplies a comparator that orders
 * those rows by port number. A row without a port LUN entry gets an empty data list, and in
 * sorting it compares as a default port index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * スナップショットを取得したいボリューム一覧からのポート名列を構築します。
 * 
 */
public class SJctrPortNameColumnFromCreateSnapshotDataInfo extends
		SJctrPortNameColumnFromPortLunDetail {
	/**
	 * Created on the first createObjectComparator call and returned on every later call.
	 */
	private Comparator<Object> objectComp = null;
	/**
	 * Used in place of a missing port LUN entry, so rows without one still compare by a port
	 * number.
	 */
	private SJmoPortIndex defaultPortIndex = new SJmoPortIndex();

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrPortNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	// ポート情報取得処理
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();

		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo) index;
		SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
		// A row without a port LUN entry skips the lookup and keeps the empty list.
		if (luPathInfo != null) {
			list = super.getNeedModelData(luPathInfo, modelData);
		}

		return list;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		if (objectComp == null) {
			objectComp = new Comparator<Object>() {
				@Override
				public int compare(Object o1, Object o2) {
					int ret = 0;
					// Returns 0, meaning equal, unless both objects are snapshot data rows.
					if ((o1 instanceof SJctrCreateSnapshotDataInfo)
							&& (o2 instanceof SJctrCreateSnapshotDataInfo)) {
						SJmoPortIndex port1 = ((SJctrCreateSnapshotDataInfo) o1)
								.getLuPathInfo();
						if (port1 == null) {
							port1 = defaultPortIndex;
						}
						SJmoPortIndex port2 = ((SJctrCreateSnapshotDataInfo) o2)
								.getLuPathInfo();
						if (port2 == null) {
							port2 = defaultPortIndex;
						}
						// Orders rows by port number, for example ports 5 and 2 give 3, which puts
						// the port 2 row first.
						ret = port1.getSPort() - port2.getSPort();
					}
					return ret;
				}
			};
		}

		return objectComp;
	};
}
