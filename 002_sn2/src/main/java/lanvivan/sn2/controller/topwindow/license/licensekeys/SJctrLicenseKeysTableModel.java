/*
 * Builds the license keys table by requesting the license detail data and flattening each detail's
 * per-PP key list into table rows. makeModelDirect queues the request, getBasicDataList reads the
 * result back through the superclass and passes it to toRows, and initTable lays out six columns
 * that read each SJmoPPKget1PPInfo row.
 */
package lanvivan.sn2.controller.topwindow.license.licensekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseKeyTypeColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicensePermittedCapacityColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseStatusColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseTermColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrLicenseUsedCapacityColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.column.license.SJctrPPNameColumnFromPPKget1PPInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.data.system.SJmoPPKget1PPInfo;

/**
 * ライセンスキー一覧 (V37) の表.
 * <p>
 * 行は装置のライセンス詳細 ({@link SJmoGetLicenseDetail}) に載っている PP ごとの
 * キー情報 ({@link SJmoPPKget1PPInfo}) で、列はライセンスの各ウィザードの表と同じ
 * (PP 名、キー種別、状態、許可容量、使用容量、期限)。
 * </p>
 */
public class SJctrLicenseKeysTableModel extends SJctrTableDataModel {

	/** カラムキー */
	public static final String KEY_COL_PPNAME = "COM_COL_PPNAME";
	public static final String KEY_COL_KEYTYPE = "COM_COL_KEYTYPE";
	public static final String KEY_COL_STATUS = "COM_COL_STATUS";
	public static final String KEY_COL_PERMITTED = "COM_COL_PERMITTED";
	public static final String KEY_COL_USED = "COM_COL_USED";
	public static final String KEY_COL_TERM = "COM_COL_TERM";

	/**
	 * ページングする表を作る.
	 */
	public SJctrLicenseKeysTableModel() {
		super(true);
		// The primary class is set in the constructor, while the primary column is set later in
		// initTable; both refer to the row type that toRows returns.
		setPrimaryClass(SJmoPPKget1PPInfo.class);
	}

	@Override
	protected void initTable() {
		// Column order here is display order, and the PP name column is also the primary column.
		addColumn(new SJctrPPNameColumnFromPPKget1PPInfo(KEY_COL_PPNAME));
		addColumn(new SJctrLicenseKeyTypeColumnFromPPKget1PPInfo(KEY_COL_KEYTYPE));
		addColumn(new SJctrLicenseStatusColumnFromPPKget1PPInfo(KEY_COL_STATUS));
		addColumn(new SJctrLicensePermittedCapacityColumnFromPPKget1PPInfo(KEY_COL_PERMITTED));
		addColumn(new SJctrLicenseUsedCapacityColumnFromPPKget1PPInfo(KEY_COL_USED));
		addColumn(new SJctrLicenseTermColumnFromPPKget1PPInfo(KEY_COL_TERM));
		setPrimaryColumn(KEY_COL_PPNAME);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An immutable empty list: no search terms for any kind class.
		return Collections.emptyList();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range, matching the null range passed in makeModelDirect.
		return null;
	}

	@Override
	protected void makeModelDirect() {
		// Superclass requests are kept, and the license detail request is added after them.
		super.makeModelDirect();
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetLicenseDetail(), null,
				new ArrayList<SJmoSearchTerm_IF>());
		this.directList.add(new SJctrGetDirectWrapper(direct));
	}

	/**
	 * ライセンス詳細から PP ごとのキー情報を並べる (cls は使わない).
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Whatever cls the caller passes, the lookup is for SJmoGetLicenseDetail, so the rows are
		// always key entries and never the detail objects themselves.
		return toRows(super.getBasicDataList(SJmoGetLicenseDetail.class));
	}

	/**
	 * ライセンス詳細の一覧から PP ごとのキー情報を取り出す.
	 * @param details ライセンス詳細 (null 可)
	 * @return キー情報 (詳細がない場合は空)
	 */
	static List<SJmoPPKget1PPInfo> toRows(List<?> details) {
		List<SJmoPPKget1PPInfo> rows = new ArrayList<SJmoPPKget1PPInfo>();
		// A null input gives an empty, modifiable list rather than null.
		if (details == null) {
			return rows;
		}
		for (Object obj : details) {
			// Objects of other types and details without a key list are skipped. Example: two
			// details holding 2 and 3 entries give 5 rows, the first detail's entries first, with
			// no sorting and no removal of duplicates.
			if (obj instanceof SJmoLicenseDetail && ((SJmoLicenseDetail) obj).getPpl1ppinfo() != null) {
				rows.addAll(((SJmoLicenseDetail) obj).getPpl1ppinfo());
			}
		}
		return rows;
	}
}
