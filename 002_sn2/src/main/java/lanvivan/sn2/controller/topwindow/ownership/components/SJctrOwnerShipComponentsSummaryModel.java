/*
 * Fills the components summary with two strings: the number of DKC entries and the power
 * consumption text. makeModelDirect queues two direct fetch requests, one for all-DKC info and one
 * for power info, each with no range and an empty filter list. makeDataObject later reads the
 * fetched lists back by those kind classes and writes the results into the managed data object
 * under the two public keys.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPowerInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;

/**
 * Components概要データモデル。
 */
public class SJctrOwnerShipComponentsSummaryModel extends SJctrSimpleDataModel {

	/** ドライブ連動コントローラ数キー。 */
	public static final String KEY_NUM_OF_DRV_CNTL_CHA = "COM_DKC_NUM";
	/** 消費バワーラキー。 */
	public static final String KEY_POWER_CONSUMPTION = "COM_POWER_CONSUMPTION";

	@Override
	public void makeDataObject() {
		// Each value stays "?" when its data is missing, so the summary shows a placeholder
		// instead of failing.
		String strNumOfDrvCntlCha = "?";
		String strPowerConsumption = "?";
		String strHighTmpMode = "?";

		// 必要なモデルデータを取り出す。
		List<SJmoAllDKCInfo> dkcDetails = (List<SJmoAllDKCInfo>) getBasicDataList(SJmoGetAllDKCInfo.class);

		List<SJmoPowerInfo> powerInfo = (List<SJmoPowerInfo>) getBasicDataList(SJmoGetPowerInfo.class);

		SJctrDataObject dataObj = getManageData();

		// ドライブ連動コントローラ数
		if ((null != dkcDetails) && (0 < dkcDetails.size()) && (null != dkcDetails.get(0).getDKCInfo())) {
			// Only the first all-DKC entry is counted; for example, a first entry holding DKC 0
			// and DKC 1 gives "2".
			strNumOfDrvCntlCha = Integer.toString(dkcDetails.get(0).getDKCInfo().size());
		}
		dataObj.setData(KEY_NUM_OF_DRV_CNTL_CHA, strNumOfDrvCntlCha);

		// 消費バワーラキー。
		if ((null != powerInfo) && (0 < powerInfo.size())) {
			// Only the first power record is formatted, through the shared ownership utility.
			strPowerConsumption = SJctrOwnerShipUtility.getPowerConsumptionString(getComUtility(), powerInfo.get(0));
		}
		dataObj.setData(KEY_POWER_CONSUMPTION, strPowerConsumption);

		return;
	}

	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect direct = null;

		// ドライブ連動コントローラ数
		kind = new SJmoGetAllDKCInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// 消費バワーラキー。
		kind = new SJmoGetPowerInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

}
