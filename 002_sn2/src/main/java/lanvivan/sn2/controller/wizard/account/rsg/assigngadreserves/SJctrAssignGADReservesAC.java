/*
 * Turns the confirmed assignment data into the request that reserves LDEVs for GAD, and estimates
 * how long that request takes. setApplyData must run first, since getSetList and getLeadTime both
 * read the first entry of applyInfo and fail with IndexOutOfBoundsException if it is empty.
 * getSetList builds one input whose LDEV list mirrors the LDEVs of that RSG, tagged with the
 * reserve operation code.
 */
package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev;
import lanvivan.serverux.dataimpl.HUVMsetVirtualLdev_IN;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrOperationRsgGadApplyBaseAC;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

//
// Class Description
//
/**
 * <b>SJctrAssignGADReservesAC class.</b><br>
 * The class to assign GAD reserve LDEV.<br>
 *
 */
public class SJctrAssignGADReservesAC
extends SJctrOperationRsgGadApplyBaseAC {

	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = -2361143859925746209L;
	/**
	 * RSG Info List
	 */
	protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();

	/**
	 * assign GAD reserve LDEVs
	 */
	private static final int OPERATION_HA_SVOL_RESERVE = 11;

	/**
	 * result data
	 */
	protected List<SJctrError> resultData = null;

	/***************************************************************************
	 * SetApplyData                                                              *
	 ***************************************************************************/
	/**
	 * set apply data.
	 * @param confirmData confirm data.
	 */
	public void setApplyData(SJctrAssignGADReservesConfirmData confirmData) {
		// Keeps the list that getAssignInfo returns rather than a copy, so later changes to that
		// list are seen here.
		applyInfo = confirmData.getAssignInfo();
	}

	/***************************************************************************
	 * Get Set List                                                            *
	 ***************************************************************************/
	/**
	 * get set list.
	 * @return setList ArrayList<HUVMsetVirtualLdev_IN>
	 */
	@Override
	public ArrayList<HUVMsetVirtualLdev_IN> getSetList() {

		// Only one input is ever added, so a capacity of 1 suffices.
		ArrayList<HUVMsetVirtualLdev_IN> applyList = new ArrayList<HUVMsetVirtualLdev_IN>(1);
		ArrayList<HUVMsetVirtualLdev> assignList = new ArrayList<HUVMsetVirtualLdev>();
		HUVMsetVirtualLdev_IN applyParam = new HUVMsetVirtualLdev_IN();

		// Only the first RSG in applyInfo is used; any further entries are ignored.
		SJmoRSGgetRsg target = applyInfo.get(0).getRsgInfo();
		List<SJmoLdevIndex> ldevlist = target.getLdevs();
		for (SJmoLdevIndex ldevIndex : ldevlist) {
			// Each LDEV index is copied as its three parts, so an RSG holding three LDEVs gives
			// three entries in assignList.
			HUVMsetVirtualLdev vLdev = new HUVMsetVirtualLdev();
			vLdev.setLDEVIndex(ldevIndex.getSLdkc(),
								ldevIndex.getSCu(),
								ldevIndex.getSLdev());
			assignList.add(vLdev);
		}
		applyParam.setLdevs(assignList);
		// The one operation code applies to the whole request, covering every LDEV in it.
		applyParam.setOperation(OPERATION_HA_SVOL_RESERVE);
		applyList.add(applyParam);

		return applyList;
	}

	/***************************************************************************
	 * Get Lead Time                                                           *
	 ***************************************************************************/
	/**
	 * get lead time.
	 * @return leadTime int
	 */
	@Override
	public int getLeadTime() {

		int assignCount = applyInfo.get(0).getRsgInfo().getLdevs().size();
		// The lead time is derived from the number of LDEVs to assign, the same count that
		// getSetList sends, with the two fixed values passed to the shared RSG helper.
		int leadTime = SJctrRsgUtility.getLeadTime(assignCount, 1024d, 1800d);
		return leadTime;
	}
}
