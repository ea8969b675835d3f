/*
 * Provides the one-row pool-name table on the confirmation screen. The table has a single
 * pool-name column, and its primary class is pool detail. It ignores the models the framework
 * passes in. Instead it reads the cached confirmation data, and setConfirmData loads the first
 * detail's pool detail as the only row, with the pool name list as supporting data.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankConfirmPoolNameTableModel
 * -----------------------------------------------------------------------------------
 *  概要: 外部連携/階層ウィザード 確認画面 プール名表用テーブルモデル
 * </PRE></H1>
 */
public class SJctrEditExternalLdevTierRankConfirmPoolNameTableModel extends SJctrTableDataModel {

	@Override
    protected void initTable() {
    	// The single column reads the pool name through the pool detail row, using the supporting
    	// pool name data set in setConfirmData.
    	addColumn(new SJctrPoolNameColumnFromPoolDetail(
    			"COM_COL_POOLNAME"));
    	setPrimaryClass(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
    }
	
	@Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter and no range are given, because the rows come from the cache rather than a
		// model query.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The parent gets an empty map, which clears anything fetched, and then the rows are set
		// from the cache instead.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		List<?> confirmDataList = getDataController().getProxy().getCache(
				SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA);
		// With no cached entry, the table logs the problem and stays empty rather than failing.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}

		SJctrEditExternalLdevTierRankConfirmData confirmData = (SJctrEditExternalLdevTierRankConfirmData) confirmDataList
				.get(0);
		setConfirmData(confirmData);
	}

	public void setConfirmData(SJctrEditExternalLdevTierRankConfirmData confirmData) {
		List<SJctrPoolLdevDetail> poolLdevDetailList = confirmData
				.getPoolLdevDetailList();
		// Only the first detail's pool is used. A batch is expected to span one pool, so the table
		// shows exactly one row.
		SJctrPoolLdevDetail poolLdevDetail = poolLdevDetailList.get(0);
		SJmoPoolDetail poolDetail = poolLdevDetail.getPoolDetail();
		List<SJmoPoolDetail> poolDetailList = new ArrayList<SJmoPoolDetail>();
		poolDetailList.add(poolDetail);
		setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL,
				poolDetailList);
		setBasicData(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO,
				confirmData.getPoolNameInfoList());
	}


}
