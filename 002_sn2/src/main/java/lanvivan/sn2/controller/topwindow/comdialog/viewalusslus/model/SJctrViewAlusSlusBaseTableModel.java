/*
 * Table model whose rows come from the LDEV list cached in the proxy under "KEY_LDEV_LIST", not
 * from models fetched through the usual query path. setModelData hands the superclass an empty map
 * and then stores the filtered, sorted result of getBasicDataList under KEY_CLASS_GETLDEVDETAIL.
 * Subclasses choose rows by overriding chkLdev, the order by overriding getComparator, and the
 * columns in initTable. As written, this base keeps every LDEV, sorts by LDEV index and adds no
 * columns.
 */
package lanvivan.sn2.controller.topwindow.comdialog.viewalusslus.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ALU or SLUのテーブルモデル。
 *
 */
public class SJctrViewAlusSlusBaseTableModel extends SJctrTableDataModel implements SJctrHDPDef {

	/**
	 * コンストラクタ
	 */
	public SJctrViewAlusSlusBaseTableModel() {
		// The superclass receives true, and any existing rows are cleared at once so a new model
		// starts empty.
		super(true);
		this.clearRowData();
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored; setModelData passes null.
		ArrayList rtn = new ArrayList<>();

		// The cache entry must exist. A null list throws at size(), and every element must be an
		// SJctrLDEVDetail or the cast below fails.
		List ldevList = (List) getDataController().getProxy().getCache("KEY_LDEV_LIST");

		for (int i = 0; i < ldevList.size(); i++) {
			SJctrLDEVDetail ldev = (SJctrLDEVDetail) ldevList.get(i);
			// Rows are filtered through the chkLdev hook, which subclasses narrow to ALU or SLU
			// devices.
			if (chkLdev(ldev)) {
				rtn.add(ldev);
			}
		}

		// Sorting happens after filtering and uses whichever comparator the subclass returns.
		Collections.sort(rtn, getComparator());

		return rtn;
	}

	/**
	 * 表示カラム順番用のコンパレータを返す。
	 * @return 表示カラム順番用のコンパレータ
	 */
	protected Comparator getComparator() {
		return new SJctrLdevIndexComparator();
	}

	/**
	 * LDEVをALU or SLUのテーブルデータとして保持するか判断する。
	 * @param ldev チェック対象のLDEV
	 * @return true：保持する
	 */
	protected boolean chkLdev(SJctrLDEVDetail ldev) {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The superclass receives an empty map, so the models passed in are discarded.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<>();
		super.setModelData(map);
		// 取得済みのモデルは使わず、キャッシュのLDEV一覧からデータを設定する。
		this.setBasicData(KEY_CLASS_GETLDEVDETAIL, this.getBasicDataList(null));
	}

	/** {@inheritDoc} */
	@Override
	protected void initTable() {
		// 何もせず。カラムはサブクラスで追加する。
	}

	// Model取得に必要な各要素定義メソッド。
	/** {@inheritDoc} */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are sent for any kind, because the data comes from the cache.
		List<SJmoSearchTerm_IF> retList = new ArrayList<>();
		return retList;
	}

	/** {@inheritDoc} */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any kind.
		return null;
	}
}
