/*
 * Builds the apply step of the add-iSCSI-path wizard. setApplyData copies the confirmed path list
 * and a fixed function key into inherited fields. getSetList then asks the inherited
 * setRequestParam for the single request to send, so setApplyData is expected to run first.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiPathBaseAC;

/**
 * iSCSIパス追加のApply Controller
 *
 */
public class SJctrAddIscsiPathAC extends SJctrOperationIscsiPathBaseAC {

	private static final long serialVersionUID = 8749173333628689701L;

	/**
	 * @param confirmData
	 *            ウィザード用画面コントローラーから送られた確認データ
	 */
	public void setApplyData(SJctrAddIscsiPathConfirmData confirmData) {
		// Stores the very list the confirm data holds, not a copy, so later changes to that list
		// are seen here.
		this.applyInfo = confirmData.getIscsiPathInfo();

		this.functionKey = "iSCSIcreateiScsiPaths"; //$NON-NLS-1$
	}

	/**
	 * リクエストリストを返却
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Capacity 1 because exactly one request is built.
		ArrayList<Object> applyList = new ArrayList<Object>(1);

		try {
			SanRequest request = this.setRequestParam();
			applyList.add(request);
		} catch (SanDataException sdEx) {
			SJctrLogUty.error("SJctrAddIscsiPathAC", "getSetList", //$NON-NLS-1$ //$NON-NLS-2$
					"The error occurred during request parameter " //$NON-NLS-1$
							+ "generation processing of Key-Value." + sdEx.getMessage()); //$NON-NLS-1$
			// A failure to build the request is logged with its cause and rethrown as the
			// SJcException that SJctrError creates, so no partial list is returned.
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return applyList;
	}
}
