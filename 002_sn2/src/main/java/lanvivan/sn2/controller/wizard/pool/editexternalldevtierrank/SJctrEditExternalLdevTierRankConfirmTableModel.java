/*
 * Provides the confirmation screen's volume table. It keeps the column setup of its parent volume
 * table but takes its rows from the cached confirmation data instead of the passed-in models. The
 * pool LDEV detail list becomes the main data, and the nickname list becomes supporting data.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankConfirmTableModel
 * -----------------------------------------------------------------------------------
 *  概要: 外部連携/階層ウィザード 確認 操作設定詳細用テーブルモデル
 * </PRE></H1>
 */
public class SJctrEditExternalLdevTierRankConfirmTableModel extends SJctrEditExternalLdevTierRankTableModel {

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// The parent is given an empty map, so only the cached lists below end up in the table.
		super.setModelData(map);
		List<?> confirmDataList = getDataController().getProxy().getCache(
				SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		} 
		SJctrEditExternalLdevTierRankConfirmData confirmData = (SJctrEditExternalLdevTierRankConfirmData) confirmDataList
				.get(0);
		setConfirmData(confirmData);
	}

	public void setConfirmData(SJctrEditExternalLdevTierRankConfirmData confirmData) {
		// Each list is registered under the class key that the inherited columns look up, pool
		// LDEV details for the rows and nicknames for the names.
		setBasicData(SJctrPoolLdevDetail.class,
				confirmData.getPoolLdevDetailList());
		setBasicData(SJmoGetLdevNicknameInfo.class,
				confirmData.getLdevNameInfoList());
	}
}
