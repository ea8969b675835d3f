/*
 * Builds the single request that removes CHAP target users from the chosen iSCSI targets.
 * setApplyData must be called before getSetList, because it sets the inherited applyInfo list.
 * getSetList hands that list, together with a new LUNMdeleteiScsiTargetUsers request, to the
 * key-value setter.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiTargetBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrRemoveChapTargetUsersAC extends SJctrOperationIscsiTargetBaseAc {
	/**
	 * Serial No.
	 */
	private static final long serialVersionUID = 1754400851154134970L;

	void setApplyData(SJctrRemoveChapTargetUsersConfirmData confirmData) {
		applyInfo = confirmData.getIscsiTargetList();
	}

	@Override
	public ArrayList<Object> getSetList() {
		// Set apply list
		ArrayList<Object> applyList = new ArrayList<Object>(1);

		// Any exception is logged with its message and not rethrown; the request is added last, so
		// on failure the caller gets an empty list.
		try {

			SJdsSupplierAgent supplier = SJdsSupplierMgr.getSupplierMgr().getAgent();
			SanRequest request = supplier.newRequest("LUNMdeleteiScsiTargetUsers");

			// Add the iSCSI target parameters
			SJctrKeyValueSetterForIscsiTargetInfo paramSetter = new SJctrKeyValueSetterForIscsiTargetInfo() {

				// Receives one target info object. The local applyInfo here shadows the field of
				// the same name, and the target's user name is stored under "UserId".
				@Override
				protected void setIscsiTargetSubParam(SanObject setIscsiTgObj, Object iscsiTgInfo) throws SanDataException {
					SJmoIscsiTargetInfo applyInfo = (SJmoIscsiTargetInfo) iscsiTgInfo;

					// User name
					String chapUsrName = applyInfo.getStrTargetUserName();
					setIscsiTgObj.putString("UserId", chapUsrName);

				}
			};

			paramSetter.setRequestParam(request, applyInfo);

			applyList.add(request);
		} catch (Exception e) {
			SJctrLogUty.error(title, "getSetList", "The error occurred during request parameter generation processing of Key-Value."+e.getMessage());
		}

		return applyList;
	}

}
