package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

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

/**
 * Application controller of Release GAD reserves wizard. This class extends
 * SJctrOperationRsgGadApplyBaseAC and builds the request of the release operation.
 */
public class SJctrReleaseGADReservesAC extends SJctrOperationRsgGadApplyBaseAC {

	/**
	 * Serial number
	 */
	private static final long serialVersionUID = -3313157521647832894L;

	/**
	 * Only the first entry is read when building the request and the lead time; an empty list
	 * makes both throw IndexOutOfBoundsException.
	 */
	protected List<SJctrRsgInfo> applyInfo = new ArrayList<SJctrRsgInfo>();

	/**
	 * Operation code sent with every release request; the request carries no other operation.
	 */
	private static final int OPERATION_HA_SVOL_NORMAL = 8;

	protected List<SJctrError> resultData = null;

	/**
	 * Set apply data to application controller from confirmation data
	 *
	 * @param confirmData
	 *            Confirmation data
	 */
	public void setApplyData(SJctrReleaseGADReservesConfirmData confirmData) {
		// Shares the list held by the confirmation data, so later changes to that list are seen
		// here too.
		this.applyInfo = confirmData.getReleaseInfo();

	}

	/**
	 * Override abstract method to return HUVMsetVirtualLdev_IN,and this method
	 * implementation is make request content of Post method.
	 *
	 */
	@Override
	public ArrayList<HUVMsetVirtualLdev_IN> getSetList() {

		// This holds the request parameter
		ArrayList<HUVMsetVirtualLdev_IN> applyList = new ArrayList<HUVMsetVirtualLdev_IN>(
				1);

		// One entry per LDEV of the resource group; an empty group yields a request with an empty
		// LDEV list.
		ArrayList<HUVMsetVirtualLdev> releaseList = new ArrayList<HUVMsetVirtualLdev>();
		HUVMsetVirtualLdev_IN applyParam = new HUVMsetVirtualLdev_IN();

		// Makes parameters
		SJmoRSGgetRsg target = this.applyInfo.get(0).getRsgInfo();
		List<SJmoLdevIndex> ldevlist = target.getLdevs();
		for (SJmoLdevIndex ldevIndex : ldevlist) {
			HUVMsetVirtualLdev vLdev = new HUVMsetVirtualLdev();
			vLdev.setLDEVIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(),
					ldevIndex.getSLdev());
			releaseList.add(vLdev);
		}
		applyParam.setLdevs(releaseList);
		// Every LDEV in this request gets the same operation; there is no per-LDEV choice.
		applyParam.setOperation(OPERATION_HA_SVOL_NORMAL);

		// Always exactly one request parameter, covering the whole resource group.
		applyList.add(applyParam);

		return applyList;
	}

	/**
	 * Lead time calculated from the number of LDEVs to release.
	 */
	@Override
	public int getLeadTime() {
		// The count of LDEVs in the first resource group is the only input to the lead time.
		int releaseCount = this
				.applyInfo.get(0).getRsgInfo().getLdevs().size();
		// The values 1024.0 and 1800.0 are passed to the shared utility unchanged; this class does
		// not interpret them.
		int leadTime = SJctrRsgUtility.getLeadTime(releaseCount, 1024.0, 1800.0);
		return leadTime;
	}
}
