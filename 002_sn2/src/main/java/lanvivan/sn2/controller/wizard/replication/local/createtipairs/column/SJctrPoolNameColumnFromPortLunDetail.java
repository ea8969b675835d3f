/*
 * Builds a pool-name column for rows that are port LUN entries. Each row's LDKC, CU and LDEV
 * numbers are packed into a reused LDEV index, and that index is used to look up the row's local
 * replication pair. Only a pair that passes the volume-position check is handed to the inherited
 * pair-based pool lookup. getNeedModelKind adds the port LUN and pair manager kinds, so the model
 * data map holds the manager that getNeedModelData reads.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートLUN一覧からのプール名コラムを作成します。
 * 
 */
public class SJctrPoolNameColumnFromPortLunDetail extends SJctrPoolNameColumnFromPairVolInfo {
	/**
	 * Reused for every row and overwritten by each getNeedModelData call, so calls for different
	 * rows on one instance must not run at the same time.
	 */
	private SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrPoolNameColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Adds to the parent's kinds instead of replacing them, so the parent still gets the data
		// its pair-based lookup needs.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(),
				luPathInfo.getSLDEV());
		// Needs the pair manager kind to be loaded with at least one entry; only the first entry
		// is used.
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr
				.getLocalReplicationPairVolInfo(ldevIndex);
		// No pair gives an empty list. A pair whose volume position does not match also gives an
		// empty list.
		if (pairInfo != null) {
			// The inherited lookup runs only when isVolPos accepts the given position value;
			// otherwise the list stays empty.
			if (pairInfo
					.isVolPos(8388608)) {
				// ボリューム位置が一致するペア情報の場合のみ親クラスの関数を使用する
				list = super.getNeedModelData(pairInfo, modelData);
			}
		} else {
			list = new ArrayList<Object>();
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "";
		// An empty list, from a missing or rejected pair, shows as an empty string and the
		// parent's formatting is not called.
		if (!dataList.isEmpty()) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
}
