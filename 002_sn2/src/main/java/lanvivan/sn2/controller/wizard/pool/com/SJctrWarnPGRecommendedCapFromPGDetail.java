/*
 * Shows a recommended capacity for each parity group row. getNeedModelData collects the scattered
 * VDEV list for the row's PG and the first pool detail. toDispString reads them, sums the VDEV
 * physical maximum LBAs, applies the pool's recommended expansion rate as a percentage, works out
 * the page count and formats the result in the selected unit. On the way it stores the LBA and
 * page values in two maps keyed by the PG index string. getNumber and getPageNumber read those
 * maps by the row's primary key string, so they return -2 for any row that toDispString has not
 * yet handled.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

/**
 * VDEV一覧画面とPG選択画面で使用する推奨配下容量を表すカラムクラスです。
 *
 */
public class SJctrWarnPGRecommendedCapFromPGDetail extends SJctrCapacityColumn {

	/**
	 * Recommended capacity in pages for each PG index string. It is created on the first
	 * toDispString call with the table row count as its capacity.
	 */
	private Map<String, Long> pageNumMap = null;

	/**
	 * Recommended capacity in LBAs for each PG index string. It is filled alongside pageNumMap.
	 */
	private Map<String, Long> lbaNumMap = null;

	/** 半角スペースです
	 */
	private static final String HALF_SPACE = " ";
	/**
	 * コンストラクタです。
	 *
	 * @param key カラムキー文字列
	 */
	public SJctrWarnPGRecommendedCapFromPGDetail(String key) {
		super(key);
		setPartsId("RECOMMENDED");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		list.add(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
		list.add(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);

		return list;
	}

	@Override
	public boolean hasDpVolume(Map<Class<?>, List<?>> basicData) {
		return true;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

		List<Object> retList = new ArrayList<Object>();

		// The row object passed as index must be an SJmoPgDetail, or the cast throws
		// ClassCastException.
		SJmoPgDetail pgDtl = (SJmoPgDetail) index;

		// 分散PGの情報を取り出す
		List<SJmoVdevDetail> vdevDtlList = (List<SJmoVdevDetail>) basicData.get(SJctrPoolUtility.KEY_CLASS_VDEV_DETAIL);
		// デスキューPG一覧を取得する
		List<SJmoPgScatteredInfo> scPGInfoList = (List<SJmoPgScatteredInfo>) basicData.get(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF);
		// 第一引数に対して分散PGの場合は分散PGを取得し、分散PG以外の場合は引数と同等の値を持つ分散VDEV情報をリストに入れる
		List<SJmoVdevDetail> scVdevList = SJctrPoolUtility.getScatteredVdevDtlList(pgDtl, vdevDtlList, scPGInfoList);

		// 分散PG情報セット
		retList.add(scVdevList);

		// HDP情報取得
		SJmoPoolDetail poolDtl =
				(SJmoPoolDetail) basicData.get(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL).get(0);

		// プール情報セット
		retList.add(poolDtl);

		// Element 0 is the scattered VDEV list and element 1 is the pool detail. toDispString
		// reads them in this order.
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		int rowCount;
		// Both maps are created before the data checks, so getNumber and getPageNumber have maps
		// to read even when this call returns "?".
		if (pageNumMap == null || lbaNumMap == null ) {
			// マップ作成
			rowCount = getTable().getRowCount();
			pageNumMap = new HashMap<String, Long>(rowCount);
			lbaNumMap = new HashMap<String, Long>(rowCount);
		}

		// With fewer than two elements, "?" is shown and nothing is stored. A later getNumber call
		// for the row then returns -2.
		if (dataList == null || dataList.size() < 2) {
			return ret;
		}

		List<SJmoVdevDetail> scVdevDtlList = (List<SJmoVdevDetail>) dataList.get(0);
		// The first scattered VDEV supplies the FB4 and PG that make up the map key for this row.
		SJmoVdevDetail pdevDtl = scVdevDtlList.get(0);
		SJmoPoolDetail poolDtl = (SJmoPoolDetail) dataList.get(1);
		SJmoPgIndex pgIndex = new SJmoPgIndex();
		pgIndex.setFB4(pdevDtl.getFB4());
		pgIndex.setPG(pdevDtl.getPG());


		long lPoolFMCActualPages = poolDtl.getLPoolFmcActualPages();
		// If the pool has no actual FMC pages, both maps store HAIFUN_NUM and the hyphen string is
		// shown instead of a capacity.
		if (lPoolFMCActualPages <= 0) {
			// プール全体の実読み込みページ数が0ページなので、「-」を出す。

			pageNumMap.put(pgIndex.toString(),(long)SJctrPoolUtility.HAIFUN_NUM);
			lbaNumMap.put(pgIndex.toString(), (long)SJctrPoolUtility.HAIFUN_NUM);

			return SJctrPoolUtility.HAIFUN_STR;
		}

		int recommendExpantionRate = SJctrPoolUtility.getRecommendExpantionRate(poolDtl);
		long lVdevPhyMaxLba = 0;
		for (SJmoVdevDetail scVdev : scVdevDtlList) {
			lVdevPhyMaxLba += scVdev.getLVdevPhyMaxLba();
		}

		// The rate is a percentage and the division truncates. For example, a total of 1,000,000
		// LBAs at a rate of 80 gives 800,000.
		long recommendExpantionCap = ((long) lVdevPhyMaxLba * recommendExpantionRate) / 100;
		lbaNumMap.put(pgIndex.toString(),recommendExpantionCap);

		// The page size is doubled before dividing and the result is truncated. For example, a
		// page size of 21,000 gives 42,000, and 800,000 / 42,000 = 19 pages.
		long pageSize = poolDtl.getPageSize() * 2;
		long recommendExpantionPage = recommendExpantionCap / pageSize;
		pageNumMap.put(pgIndex.toString(), recommendExpantionPage);
		String select = getUnitSelect();

		// 既定の単位はGB
		SJctrCapacityUtility.UNIT unit = SJctrCapacityUtility.UNIT.GB;
		// An empty selection keeps GB. Otherwise the text must be exactly the name of a UNIT
		// constant, or valueOf throws IllegalArgumentException.
		if (select.length() > 0) {
			unit = SJctrCapacityUtility.UNIT.valueOf(select);
		}

		SJctrCapacityUtility capUtil = getTable().getComUtility().getCapacityUtility();
		StringBuffer buf = new StringBuffer();
		// The PAGE unit shows the page count as it is. Every other unit is formatted from the LBA
		// count by the capacity utility.
		if (unit.equals(SJctrCapacityUtility.UNIT.PAGE)) {
			buf.append(recommendExpantionPage);
		} else {
			buf.append(capUtil.toString(recommendExpantionCap, unit));
		}
		buf.append(HALF_SPACE);
		buf.append(capUtil.getUnitString(unit));
		ret = buf.toString();

		return ret;
	}

	/**
	 * Looks up the LBA value stored by toDispString under the row key's string form. It returns -2
	 * when nothing was stored.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJmoPgDetail pgDtl = (SJmoPgDetail) getPrimaryKeyObject(dat);
		Long lbaCap = lbaNumMap.get(pgDtl.toString());
		if (lbaCap == null) {
			return -2;
		}
		return lbaCap;

	}

	/**
	 * Looks up the page value stored by toDispString in the same way as getNumber, also returning
	 * -2 when nothing is stored.
	 */
	@Override
	protected long getPageNumber(Map<String, Object> dat) {

		SJmoPgDetail pgDtl = (SJmoPgDetail) getPrimaryKeyObject(dat);
		Long pageCap = pageNumMap.get(pgDtl.toString());
		if (pageCap == null) {
			return -2;
		}
		return pageCap;
	}
}
