/*
 * A table column that shows, for each LDEV about to be added to a pool, the summed LBA size of
 * every selected LDEV in the same parity group. Rows are grouped by a key built from the LDEV's
 * FB4 and PG values. The sum is computed once per key in getNeedModelData and cached in capMap,
 * which toDispString and getNumber then rely on. getNumber therefore sees a real value only after
 * getNeedModelData has run for some row of that group.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrAddingPoolVolCapacityColumnFromLdevDetail extends SJctrCapacityColumn {

	/** PGキー→容量値(Long)のマップ */
	public Map<String, Long> capMap = Collections.emptyMap();

	/**
	 * コンストラクタ
	 * @param key カラム参照キー
	 */
	public SJctrAddingPoolVolCapacityColumnFromLdevDetail(String key) {
		super(key);

		setPartsId("YOU_ARE_ADDING");
	}

	/**
	 * 必要なモデルを示すキーの集合を返します。
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		list.add(SJctrPoolUtility.KEY_CLASS_PG_DETAIL);
		return list;
	}

	/**
	 * プライマリキーオブジェクトを基にモデルデータを追加収集します。<br>
	 * 本メソッドによって返されたモデルデータは <br>
	 * {@link #toDispString(List)} の引数に渡されます。
	 * @param index プライマリキーオブジェクト
	 * @param basicData 制御コンポーネントの持つ基本XXXデータ
	 * @return {@link #toDispString(List)} に引数として渡すモデルデータのリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

		List<Long> retList = new ArrayList<Long>();
		// 追加予定のプールボリューム
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)index;

		// PG単位で合算を行っている為、いったんPG情報を取得
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldevDtl.getIFB4());
		pgIndex.setPG(ldevDtl.getIPG());

		// The key depends only on FB4 and PG, so all rows in one group share one cache entry.
		String pgKey = pgIndex.toString();
		// 作成済みのPG毎追加予定プールボリューム容量データのマップ
		Long pgPoolVolCap = capMap.get(pgKey);

		// The first row of a group computes the sum; later rows of the same group reuse the cached
		// value.
		if(pgPoolVolCap == null){
			// 作成済みでない場合リストから抽出を行う
			// 画面で選択されたLDEV
			List<Map<String, List<SJmoLdevDetail>>> pgAddingLdevMapList = (List<Map<String, List<SJmoLdevDetail>>>)basicData.get(SJctrPoolUtility.KEY_PG_SEL_LDEV);

			// Without selection data, the method returns an empty list and caches nothing, so the
			// cell shows "?" and getNumber returns -2.
			if(pgAddingLdevMapList == null || pgAddingLdevMapList.isEmpty()){
				return Collections.<Long>emptyList();
			}

			Map<String, List<SJmoLdevDetail>> pgAddingLdevMap = pgAddingLdevMapList.get(0);

			List<SJmoLdevDetail> poolVolList = pgAddingLdevMap.get(pgKey);

			// 該当PGの追加予定LDEVがない場合
			if(poolVolList == null || poolVolList.isEmpty()){
				return Collections.<Long>emptyList();
			}

			// LDEVから容量の合算値を取得
			long lbaSize = 0L;
			// For example, two selected LDEVs of 1000 and 2000 LBA in the group give 3000 for
			// every row of that group.
			for(Object data : poolVolList){
				SJmoLdevDetail poolVol = (SJmoLdevDetail)data;
				lbaSize += poolVol.getLLDEVLBASize();
			}
			retList.add(lbaSize);

			// キャッシュ制御を行う
			if(capMap == Collections.<String, Long>emptyMap()){
				int rowCount = getTable().getRowCount();
				capMap = new HashMap<String, Long>(rowCount);
			}
			capMap.put(pgKey, lbaSize);

		} else {
			// データが作成済みの場合はそのまま返す
			retList.add(pgPoolVolCap.longValue());

		}

		return retList;
	}

	/**
	 * セルの表示文字列を変更します。
	 * @param dataList セルの表示に必要なモデルデータのリスト
	 * @return 表示文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// "?" is shown when there is no summed value.
		String ret = "?";
		if(dataList != null && !dataList.isEmpty()){
			Long lbaSizeEl = (Long)dataList.get(0);
			long lbaSize = lbaSizeEl.longValue();

			SJctrCapacityUtility capaUtil = getTable().getComUtility().getCapacityUtility();
			String select = getUnitSelect();
			// The unit defaults to GB when getUnitSelect returns an empty string. Otherwise the
			// string must name an UNIT constant, or valueOf throws IllegalArgumentException.
			SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
			if(select.length() > 0){
				unit = SJctrCapacityUtility.UNIT.valueOf(select);
			}
			String strCap = capaUtil.toString(lbaSize, unit);

			// The result is the formatted number, one space, then the unit text.
			StringBuilder buf = new StringBuilder();
			buf.append(strCap);
			buf.append(" ");
			buf.append(capaUtil.getUnitString(unit));
			ret = buf.toString();
		}

		return ret;
	}

	/**
	 * ソート用の容量値（LBAサイズ）を返します
	 *
	 * @param dat ソート対象の一行内モデルデータの集合
	 * @return PG毎の追加予定容量。未算出の場合は-2
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		// Rows whose group has no cached sum sort with the value -2.
		long ret = -2L;
		SJmoLdevDetail ldevDtl = (SJmoLdevDetail)getPrimaryKeyObject(dat);

		// PG単位で合算を行っている為、いったんPG情報を取得
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(ldevDtl.getIFB4());
		pgIndex.setPG(ldevDtl.getIPG());

		// The key is built exactly as in getNeedModelData, so the lookup hits the same entry.
		Long pgPoolVolCap = capMap.get(pgIndex.toString());

		if(pgPoolVolCap != null){
			ret = pgPoolVolCap;
		}

		return ret;
	}

}
