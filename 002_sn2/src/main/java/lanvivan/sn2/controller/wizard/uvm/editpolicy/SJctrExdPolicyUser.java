package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * Connects a user controller to its policy data. The constructor applies any policy saved in the
 * session.
 */
public class SJctrExdPolicyUser {
	/*
	 * Field
	 */
	SJctrUserController mUserCtrl = null;
	SJctrExdPolicyData mExdPolicyData = null;

	/*
	 * Constructor
	 */
	public SJctrExdPolicyUser(SJctrUserController uc) {
		mUserCtrl = uc;
		mExdPolicyData = new SJctrExdPolicyData(mUserCtrl);
	}


	/**
	 * getUserController
	 * 
	 * @return
	 */
	public SJctrUserController getUserController() {
		return mUserCtrl;
	}


	/**
	 * getExdPolicyData
	 * 
	 * @return
	 */
	public SJctrExdPolicyData getExdPolicyData() {
		return mExdPolicyData;
	}


	/**
	 * setExdPolicyData
	 * 
	 * @param data
	 */
	public void setExdPolicyData(SJctrExdPolicyData data) {
		mExdPolicyData = data;
	}


	/*
	 * Writes the policy to the user properties and stores it in the user session.
	 */
	public void setPolicy() {
		// Writes to the properties first so that the session copy and the properties agree.
		mExdPolicyData.setProperty();

		mUserCtrl.getUserSession().setUserProperty(SJctrExdPolicyData.EXD_POLICY_DATA, mExdPolicyData);
	}

}
