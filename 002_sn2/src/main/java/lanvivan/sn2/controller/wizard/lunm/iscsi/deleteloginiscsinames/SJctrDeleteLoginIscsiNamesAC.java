/*
 * Builds the single apply request that deletes login iSCSI names per port. The sub wizard hands
 * over the confirmation data, and getSetList turns its port list into one request.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForPortIndex;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationConnectBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrDeleteLoginIscsiNamesAC extends
		SJctrOperationConnectBaseAc {

	private static final long serialVersionUID = 4503115718707143622L;
	
	/**
	 * Stays empty until setApplyData runs.
	 */
	private List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>();
	
	void setApplyData(SJctrDeleteLoginIscsiNamesConfirmData confirmData) {
		this.portIndexList = confirmData.getPortIndexList();
		// The apply size counts ports, not names: three selected names on two ports give 2.
		this.iApplySize = this.portIndexList.size();
	}
	
	@Override
	public ArrayList<Object> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>(1);

		try {
			SJdsSupplierAgent supplier = SJdsSupplierMgr.getSupplierMgr().getAgent();
			SanRequest request = supplier.newRequest("LUNMdeleteLoginiScsiNamesHistory");
			SJctrKeyValueSetterForPortIndex paramSetter = new SJctrKeyValueSetterForPortIndex();
			paramSetter.setRequestParam(request, this.portIndexList);
			// One request carries every port, so the list never holds more than one entry.
			applyList.add(request);
		} catch (Exception e) {
			// On failure the error is logged and the returned list is empty.
			SJctrLogUty.error(
					this.title,
					"getSetList",
					"The error occurred during request parameter generation processing of Key-Value."
							+ e.getMessage());
		}
		
		return applyList;
	}
}
