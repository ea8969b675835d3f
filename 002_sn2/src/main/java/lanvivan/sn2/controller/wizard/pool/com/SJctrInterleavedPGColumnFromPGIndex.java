/*
 * Lists the interleaved parity groups tied to a given parity group as one comma-separated cell.
 * getNeedModelData passes the row's parity group index and the scattered PG info to
 * SJctrPoolUtility.getScatteredPGIndexList. toDispString then renders each returned index with the
 * LDEV utility's array group display.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * ArrayGroup配下のInterleavedPG情報を扱うためのカラム
 *
 */
public class SJctrInterleavedPGColumnFromPGIndex extends SJctrColumn {

	/** PG表示の区切りのデリミタ */
	private static final String PG_DELIMITER = ", ";
	protected static final String GUID_INTERLEAVED_AG = "INTERLEAVED_AG";

	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrInterleavedPGColumnFromPGIndex(String key) {
		super(key);
		setPartsId(GUID_INTERLEAVED_AG);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Both kinds are requested, though getNeedModelData reads only the scattered info list.
		ArrayList<Class<? extends SJmoGetKind_IF>> retList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		retList.add(SJmoGetPgDetail.class);
		retList.add(SJmoGetPgScatteredInfo.class);
		return retList;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		List<?> retList = Collections.emptyList();
		SJmoPgIndex pgIdex = (SJmoPgIndex)index;
		List<SJmoPgScatteredInfo>scPgInfoList = (List<SJmoPgScatteredInfo>)basicData.get(SJmoGetPgScatteredInfo.class);
		retList = SJctrPoolUtility.getScatteredPGIndexList(pgIdex,scPgInfoList);
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// An empty result shows "?" instead of an empty cell.
		if(!dataList.isEmpty()){
			SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();
			StringBuffer buf = new StringBuffer();
			// Each element is cast to SJmoPgIndex, so the data list must hold only parity group
			// indexes.
			for(Iterator<SJmoPgIndex> pgIte = (Iterator<SJmoPgIndex>)dataList.iterator();pgIte.hasNext();){
				SJmoPgIndex topPg = pgIte.next();
				buf.append(ldevUtil.toArrayGroupDisplay(topPg));

				// 2つ以上の場合は区切りのデリミタを追加
				if(pgIte.hasNext()){
					buf.append(PG_DELIMITER);
				}
			}
			ret = buf.toString();
		}
		return ret;
	}

}
