/*
 * Fills the result table on the LDEV shred wizard's completion screen from confirm data cached in
 * the data controller's proxy, not from the models passed in. initTable defines three columns:
 * pass count, data pattern and result. setModelData first hands the base model an empty map, then
 * feeds the cached LDEV detail list and data pattern list through setBasicData. The filter is
 * always an empty list and the range is always null for every kind class.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDataPatternColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPassNumberColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrResultColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * LDEVデータの消去完了画面に表示する
 * 
 *
 */
public class SJctrShredLDEVResultTableModel extends SJctrTableDataModel {

	/** 列のキー パス回数 */
	public static final String KEY_COL_PASSNUMBER = "COM_COL_PASSNUMBER";

	/** 列のキー  データパターン */
	public static final String KEY_COL_DATAPATTERN = "COM_COL_DATAPATTERN";

	/** 列のキー 結果 */
	public static final String KEY_COL_RESULT = "COM_COL_RESULT";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {

		SJmoGetRange_IF ret = null;
		
		return ret;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPassNumberColumn(KEY_COL_PASSNUMBER));
		addColumn(new SJctrDataPatternColumn(KEY_COL_DATAPATTERN));
		addColumn(new SJctrResultColumn(KEY_COL_RESULT));
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The models argument is never read; super receives a new empty map, so the rows come only
		// from the setBasicData calls below.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		SJctrShredLDEVConfirmData confirmData;
		List<?> confirmDataList = null;

		confirmDataList = getDataController().getProxy().getCache(
				SJctrShredLDEVConfirmData.class);
		
		// Only the first cached entry is used; when the cache is null or empty, the method writes
		// a log line and adds nothing.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
		} else {
			confirmData = (SJctrShredLDEVConfirmData) confirmDataList.get(0);
			
			if (confirmData.getLdevDetailList() != null) {
				// LDEV情報
				setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
			}
			
			// This list is registered under the same SJmoGetLdevDetail key class as the LDEV list
			// above, and each list is skipped on its own when null.
			if (confirmData.getdataPatternList() != null) {
				// データパターン
				setBasicData(SJmoGetLdevDetail.class, confirmData.getdataPatternList());
			}
		}
	}

	
	

}
