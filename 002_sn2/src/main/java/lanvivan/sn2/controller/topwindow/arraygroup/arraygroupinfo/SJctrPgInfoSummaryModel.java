/*
 * Computes the summary figures for the PG screens. makeModelDirect queues direct requests for PG,
 * VDEV, PDEV and RSG data. makeDataObject turns the PG data into SJctrPGDetail objects for the
 * groups the owning controller displays, sums their total and free LBA, and counts SSD and SAS
 * drives. The results are stored as strings under COM_ keys in the managed data. The group filter
 * comes from the controller's isDisplay, so the same model serves both SJctrPgInfoDC and
 * SJctrDrivesInfoDC.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;

public class SJctrPgInfoSummaryModel extends SJctrSimpleDataModel {
	@Override
	public void makeDataObject() {
		//情報取得
		ArrayList pgList = new ArrayList();

		List<SJmoPgDetail> pgDetailList = (List<SJmoPgDetail>)getBasicDataList(SJmoGetPgDetail.class);
		List<SJmoVdevDetail> vdevDetailList = (List<SJmoVdevDetail>)getBasicDataList(SJmoGetVdevDetail.class);
		List<SJmoPdevDetail> pdevDetailList = (List<SJmoPdevDetail>)getBasicDataList(SJmoGetPdevDetail.class);

		//System RSG 情報取得
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// With no RSG record the PG list stays unfiltered. Otherwise only the first record is
		// used, together with the controller's owner, to narrow the list.
		if(allRsgsList.size() > 0) {
			pgDetailList = SJctrArrayGroupUtility.extractAvailablePgList(pgDetailList, allRsgsList.get(0), getDataController().getOwner());
		}

		SJctrDataController dc = getDataController();
		// A PG is kept only when the controller is SJctrPgInfoDC or SJctrDrivesInfoDC and its
		// isDisplay accepts the PG's FB4. With any other controller pgList stays empty, so every
		// figure is zero except the unassigned drive counts.
		for(int i = 0; i < pgDetailList.size(); i++) {
			SJmoPgDetail wkpg = pgDetailList.get(i);
			if(dc instanceof SJctrPgInfoDC) {
				if(((SJctrPgInfoDC)getDataController()).isDisplay(wkpg.getFB4())) {
					SJctrPGDetail pg = new SJctrPGDetail(wkpg.getFB4(), wkpg.getPG());
					// Each detail receives the full PG, VDEV and PDEV lists, not just its own
					// entries.
					pg.setBasicDataList(pgDetailList, vdevDetailList, null, null);
					pg.setPDEVList(pdevDetailList);
					pgList.add(pg);
				}
			}else if(dc instanceof SJctrDrivesInfoDC) {
				if(((SJctrDrivesInfoDC)getDataController()).isDisplay(wkpg.getFB4())) {
					SJctrPGDetail pg = new SJctrPGDetail(wkpg.getFB4(), wkpg.getPG());
					pg.setBasicDataList(pgDetailList, vdevDetailList, null, null);
					pg.setPDEVList(pdevDetailList);
					pgList.add(pg);
				}
			}
		}

		//空き容量取得
		long lFreeSize = 0;
		long lTotalSize = 0;
		for(int i = 0; i < pgList.size(); i++) {
			SJctrPGDetail pg = (SJctrPGDetail)pgList.get(i);
			lTotalSize += pg.getAllTotalLBA();
			List freeList = pg.getAllFreeData();
			for(int j = 0; j < freeList.size(); j++) {
				SJctrFreeDetail free = (SJctrFreeDetail)freeList.get(j);
				// Halving and then doubling rounds each free extent down to an even LBA count: 7
				// becomes 3 and then 6, while 8 stays 8. The total is not rounded.
				long wkCap = free.getRemainingTotalLBA() / 2;
				lFreeSize += wkCap * 2;
			}
		}

		//表示用に加工 使った分内部のpdev情報から数える
		//ドライブタイプ 5, 9: SSD / 0: SAS

		int SSD_Total = 0;
		int SAS_Total = 0;
		int SSD_SAS_Total = 0;

		//俺の権限で見えている分
		for(int i = 0; i < pgList.size(); i++) {
			SJctrPGDetail pg = (SJctrPGDetail)pgList.get(i);
			// Drive types other than 5, 9 and 0 are counted in neither total.
			if(pg.getDriveType() == 5 || pg.getDriveType() == 9) {
				SSD_Total += pg.getPDEVCount();
			}else if(pg.getDriveType() == 0) {
				SAS_Total += pg.getPDEVCount();
			}
		}

		//未使用 FB4が-1 PG -1の状態
		for (SJmoPdevDetail pdev : pdevDetailList) {
			if(pdev.getFB4() == -1 && pdev.getPG() == -1) {
				if(pdev.getDriveType() == 5 || pdev.getDriveType() == 9) {
					SSD_Total += 1;
				}else if(pdev.getDriveType() == 0) {
					SAS_Total += 1;
				}
			}
		}

		// Example: two SSD PGs of 4 drives each, plus 2 unassigned SSDs and one SAS PG of 8
		// drives, give SSD 10, SAS 8 and combined 18.
		SSD_SAS_Total = SSD_Total + SAS_Total;

		getManageData().setData("COM_FREE_CAP", getCapacity(lFreeSize));
		getManageData().setData("COM_TOTAL_CAP", getCapacity(lTotalSize));
		getManageData().setData("COM_SSD", Integer.toString(SSD_Total));
		getManageData().setData("COM_SAS", Integer.toString(SAS_Total));
		getManageData().setData("COM_SASSSD_NUM", Integer.toString(SSD_SAS_Total));
	}
	/**
	 * Queues four requests with no range and empty filter lists, one for each kind that
	 * makeDataObject reads through getBasicDataList.
	 */
	@Override
	protected void makeModelDirect() {
		//PGdetail
		SJmoGetKind_IF		kind = new SJmoGetPgDetail();
		SJmoGetRange_IF		range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		directList.add(new SJctrGetDirectWrapper(direct));

		//vdevdetail
		SJmoGetKind_IF		kind1 = new SJmoGetVdevDetail();
		SJmoGetRange_IF		range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

		directList.add(new SJctrGetDirectWrapper(direct1));

		//pdevdetail
		SJmoGetKind_IF		kind2 = new SJmoGetPdevDetail();
		SJmoGetRange_IF		range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		directList.add(new SJctrGetDirectWrapper(direct2));

		//allRSGs
		SJmoGetKind_IF		kind3 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF		range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		directList.add(new SJctrGetDirectWrapper(direct3));
	}
	/**
	 * Chooses the unit from the value itself, formats the number in that unit, then appends a
	 * space and the unit text.
	 */
	private String getCapacity(long lCap) {
		SJctrCapacityUtility.UNIT unit = getComUtility().getCapacityUtility().getUnit(lCap);
		SJctrCapacityUtility util = getComUtility().getCapacityUtility();
		StringBuilder buf = new StringBuilder(util.toString(lCap, unit, 0));
		buf.append(" ");
		buf.append(util.getUnitString(unit));
		return buf.toString();
	}
}
