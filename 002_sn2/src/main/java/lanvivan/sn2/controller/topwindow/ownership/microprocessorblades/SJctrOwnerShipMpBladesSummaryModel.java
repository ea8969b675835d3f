/*
 * Produces the one summary value of the MP blades view, the blade count for the selected DKC.
 * makeModelDirect queues a request for all DKC info with no range and no filters. makeDataObject
 * reads that data back, looks up the DKC number chosen in the data controller and stores the count
 * under KEY_COM_MP_BLADES_NUM. On HM systems, the value starts with the number of distinct MPU
 * blade IDs and ends with the plain count in guidance brackets. A DKC that cannot be found shows
 * "?".
 */
package lanvivan.sn2.controller.topwindow.ownership.microprocessorblades;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.ownership.SJctrOwnerShipChassisIdSelectDC;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SJctrOwnerShipMpBladesSummaryModel extends SJctrSimpleDataModel {

	//データキー 共有に含まれる項目
	public static final String KEY_COM_MP_BLADES_NUM = "COM_MP_BLADES_NUM";

	//データモデルの作成。
	@Override
	public void makeDataObject() {
		List<SJmoAllDKCInfo> dkcList;
		int dkcNo;
		String mpNum;

		dkcList = (List<SJmoAllDKCInfo>)getBasicDataList(SJmoGetAllDKCInfo.class);
		// The data controller must be a SJctrOwnerShipChassisIdSelectDC, since the selected DKC
		// number is read from it.
		dkcNo = ((SJctrOwnerShipChassisIdSelectDC)getDataController()).getSelectDkc();
		mpNum = getMPBladeNum(dkcList, dkcNo);
		
		if (SJctrDataController.isHM()) {
			// Here the selected DKC number is matched against getDKCNo, as in getMPBladeNum.
			SJmoDKCInfo dkcInfo = findDKCInfo(dkcList, dkcNo);
			// Example: four blades whose MPU blade IDs are 0, 0, 1, 1 give "2" here and mpNum "4".
			// The stored text is then "2 ", the left bracket string, "4" and the right bracket
			// string. A DKC that is not found gives "?" for both numbers.
			String mpBladeOfMpuNum = (dkcInfo != null) ? getMPBladeOfMpuNum(dkcInfo) : "?";
			mpNum = mpBladeOfMpuNum + " " + SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
												  getComUtility(),SJctrOwnerShipGuidance.BRACKET_LEFT)
											+ mpNum
											+ SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
												  getComUtility(),SJctrOwnerShipGuidance.BRACKET_RIGHT);
		}
		
		SJctrDataObject summaryData = getManageData();
		summaryData.setData(KEY_COM_MP_BLADES_NUM,mpNum);
	}

	@Override
	protected void makeModelDirect() {

		SJmoGetKind_IF kind;
		SJmoGetRange_IF range;
		ArrayList<SJmoSearchTerm_IF> filterList;
		SJmoGetDirect direct;

		kind = new SJmoGetAllDKCInfo();
		range = null;	//ALL
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		// Queues one request of the SJmoGetAllDKCInfo kind, the same kind makeDataObject reads
		// back by class.
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	private String getMPBladeNum(List<SJmoAllDKCInfo> dkcList, int dkcNo) {
		String num;
		// "?" also serves as the not-found marker. The loops stop early once num changes, and the
		// check after them logs only when it never changed.
		num = "?";
		if (dkcList != null) {
			for (SJmoAllDKCInfo alldkcInfo : dkcList) {
				for (SJmoDKCInfo dkcInfo : alldkcInfo.getDKCInfo()) {
					if (dkcNo == dkcInfo.getDKCNo()) {
						// The count is the size of the first matching DKC's blade list. The break
						// here leaves only the inner loop, and the check below leaves the outer
						// one.
						num = Integer.toString(dkcInfo.getMPBladeInfo().size());
						break;
					}
				}
				if (!num.equals("?")) {
					break;
				}
			}
		}
		if (num.equals("?")) {
			logUty.putlog("makeDataObject", "MP Blade Info not found.(DKC No = " + dkcNo + ")");
		}
		return num;
	}
	
	// Returns the DKC info whose DKC number matches, or null when none matches.
	private SJmoDKCInfo findDKCInfo(List<SJmoAllDKCInfo> dkcList, int dkcNo) {
		if (dkcList != null) {
			for (SJmoAllDKCInfo alldkcInfo : dkcList) {
				for (SJmoDKCInfo dkcInfo : alldkcInfo.getDKCInfo()) {
					if (dkcNo == dkcInfo.getDKCNo()) {
						return dkcInfo;
					}
				}
			}
		}
		return null;
	}

	// Counts distinct getMpmpBladeIdOfMpu values among the DKC's blades, comparing them through
	// List.contains, which uses equals. For example, IDs 0, 0 and 1 give "2", and a DKC with no
	// blades gives "0".
	private String getMPBladeOfMpuNum(SJmoDKCInfo dkcInfo) {
		String num;
		List mpBladeList = new ArrayList();
		for (SJmoMPBladeInfo mpInfo : dkcInfo.getMPBladeInfo()) {
			if (!mpBladeList.contains(mpInfo.getMpmpBladeIdOfMpu()))
				mpBladeList.add(mpInfo.getMpmpBladeIdOfMpu());
		}
		num = String.valueOf(mpBladeList.size());
		return num;
	}

}
