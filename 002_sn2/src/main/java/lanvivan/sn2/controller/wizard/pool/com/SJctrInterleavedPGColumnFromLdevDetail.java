/*
 * Adapts the interleaved parity group column to rows keyed by LDEV details instead of parity group
 * indexes. It adds LDEV detail to the requested data kinds and turns each LDEV row into a parity
 * group index before handing it to the parent.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * ArrayGroup配下のInterleavedPG情報を扱うためのカラム
 *
 */
public class SJctrInterleavedPGColumnFromLdevDetail extends SJctrInterleavedPGColumnFromPGIndex {
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrInterleavedPGColumnFromLdevDetail(String key) {
		super(key);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.pool.com.SJctrInterleavedPGColumnFromPGIndex#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The cast holds because the parent builds an ArrayList, so the kinds become PG detail,
		// scattered PG info, then LDEV detail.
		ArrayList<Class<? extends SJmoGetKind_IF>> retList = (ArrayList<Class<? extends SJmoGetKind_IF>>)super.getNeedModelKind();
		retList.add(SJmoGetLdevDetail.class);
		return retList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.pool.com.SJctrInterleavedPGColumnFromPGIndex#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		Collections.emptyList();
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;
		// Only the FB4 and PG fields are copied into the new index, and the parent looks up
		// scattered groups from those.
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldevDtl.getIFB4());
		pgIndex.setPG(ldevDtl.getIPG());
		return super.getNeedModelData(pgIndex, basicData);
	}


}
