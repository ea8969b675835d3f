/*
 * Turns the hosts confirmed for removal into one "LUNMdeleteiScsiName" request for the agent.
 * setApplyData must run first, because getSetList reads the inherited applyInfo field that it
 * fills. If the key-value parameters cannot be built, getSetList logs the error and throws an
 * SJcException rather than returning a partial list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrKeyValueSetterForIscsiNameWithTgInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiNameBaseAc;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Remove Hosts Application Controller class
 */
public class SJctrRemoveHostsAC extends SJctrOperationIscsiNameBaseAc {

	/** serialVersionUID */
	private static final long serialVersionUID = 1160067117105572989L;

	/**
	 * Set the confirmed data into applyData.<br>
	 * @param confirmData Confirmed data
	 */
	void setApplyData(SJctrRemoveHostsConfirmData confirmData) {
		// Keeps a reference to the confirmed list as the data to apply; getSetList later reads it
		// through applyInfo.
		applyInfo = confirmData.getIscsiNameInfo();
	}
	
	@Override
	public ArrayList<?> getSetList() {
		// All confirmed hosts go into a single request, so the list holds exactly one element.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
		
		SanRequest request = SJdsSupplierMgr.getSupplierMgr().getAgent().newRequest("LUNMdeleteiScsiName");
		SJctrKeyValueSetterForIscsiNameWithTgInfo paramSetter = new SJctrKeyValueSetterForIscsiNameWithTgInfo();
		try {
			// The setter writes each entry of applyInfo into the request as key-value parameters.
			paramSetter.setRequestParam(request, applyInfo);
		} catch (SanDataException sdEx) {
			SJctrLogUty.error("SJctrRemoveHostsAC", "getSetList", "The error occurred during request parameter generation processing of Key-Value." + sdEx.getMessage());
			// The SanDataException is logged, then replaced by the common error built from these
			// three codes, so callers see only SJcException.
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		applyList.add(request);
		
		return applyList;
		
	}
}
