/*
 * First step of the key-deletion wizard. It checks the keys selected under the cache entry KEYID
 * against the encryption key manager, whose data is fetched through getModelDirect. For every
 * accepted key it builds an SJctrDelEncDetail and caches the sorted list under KEY_DELETE_KEYS for
 * the confirmation screen. checkConstructData stores the manager list in m_keyInfo, so it must run
 * before preNextEvent. preNextEvent and checkFinishData pass a finish flag to this wizard's
 * sub-wizard.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncDetail;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncKeysBaseDC;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * <p>
 * このクラスは暗号鍵削除 DataController です.
 * </p>
 */

public class SJctrDeleteKeysDC extends SJctrEncKeysBaseDC {

	/** 暗号鍵マネージャ */
	private List<SJmoEncryptionKeyInfoMgr> m_keyInfo;

	/** コンストラクタ */
	public SJctrDeleteKeysDC() throws SJcException {
		super(17830785);

		// データモデル初期化
		initDataModel();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("DELKEY"); // 暗号鍵削除
	}

	/**
	 * データモデルの初期化です.
	 */
	private void initDataModel() {

		// 削除画面の暗号鍵テーブル
		SJctrDeleteKeysTableModel tableModel = new SJctrDeleteKeysTableModel();
		// The table and footer are registered under the keys that the base controller and
		// updateFooter look up.
		this.addDataObjectModel("COM_TABLE", tableModel);

		SJctrFooterDataModel footerModel = new SJctrFooterDataModel();
		this.addDataObjectModel("COM_FOOTER", footerModel);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Requesting the manager model here is what fills the cache entry read by
		// checkConstructData.
		set.add(SJctrEncryptionKeysUtility
				.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));

		return set;

	}

	@Override
	public boolean checkStartData() {
		// A missing selection is reported with code 107001 and logged; true is still returned.
		List<?> encryptionKeys = (List<?>) getCache("KEYID");
		if (encryptionKeys == null) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
			SJctrLogUty.error(getClass().getSimpleName(), "checkStartData",
					"Not found cache Info : EncryptionKeys");
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		List<SJmoEncryptionKeyInfoMgr> mgrList = (List<SJmoEncryptionKeyInfoMgr>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		m_keyInfo = mgrList;
		// Only the first manager entry is used; an empty manager list throws
		// IndexOutOfBoundsException.
		SJmoEncryptionKeyInfoMgr mgr = m_keyInfo.get(0);
		SJmoEncryptionKeyGenerationInfo policyInfo = mgr.getGenerationInfo();
		// Negative policy values are reported with 107001 and 0 with 105493, and both stop the
		// step. Any positive value continues.
		int policy = policyInfo.getIEncKeyGenerationInfo();

		//不整合なデータが取得された場合
		if (policy <= -1) {
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
			return false;
		//暗号鍵が作成されていない場合
		}else if(policy == 0){
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			return false;
		}
		SJctrEncryptionKeysUtility.chkKekKey(mgrList);

		//削除対象暗号鍵List
		List<SJctrEncDetail> targetKeyList = (List<SJctrEncDetail>) getCache("KEYID");
		//DEK List
		ArrayList infoDEKList = mgr.getAlEncryptionKeyInfoDEK();

		//削除確認画面次に渡す暗号鍵List
		ArrayList<SJctrDelEncDetail> encList = new ArrayList<SJctrDelEncDetail>();

		// Each selected key is accepted only if its ID is not -1, it appears in the DEK list, and
		// its key kind is 0. For example, ID 5 with kind 0, present in the DEK list, is accepted.
		// ID 5 with kind 1 is rejected with 105494, and ID 9 absent from the list is rejected with
		// 105196. The first rejection stops the whole step.
		for(int i = 0; i < targetKeyList.size(); i++){

			boolean flg = false;
			SJctrEncDetail targetkey = targetKeyList.get(i);

			//暗号鍵IDが不整合な暗号鍵IDが選択された場合
			if(targetkey.getIEncryptKey() == -1){
				SJctrEncryptionKeysUtility.createErrorDialog(105494);
				return false;
			}

			// This is a linear scan, so the cost grows with both the number of selected keys and
			// the size of the DEK list.
			for(int k = 0; k < infoDEKList.size(); k++){
				SJmoEncryptionKeyInfoDEK dekKey = (SJmoEncryptionKeyInfoDEK)infoDEKList.get(k);

				if (dekKey.getIEncryptKey() == targetkey.getIEncryptKey()){
					if(targetkey.getIKeyKind() != 0){
						//使用する鍵が選択された場合
						SJctrEncryptionKeysUtility.createErrorDialog(105494);
						return false;
					}else{
					flg = true;
					break;
					}
				}
			}

			//DEKに存在しない暗号鍵IDが選択された場合
			if(flg == false){
				SJctrEncryptionKeysUtility.createErrorDialog(105196);
				return false;
			}

			SJctrDelEncDetail delEnc = new SJctrDelEncDetail();
			delEnc.setIEncryptKey(targetkey.getIEncryptKey());
			encList.add(delEnc);

		}

		//暗号鍵IDでソートを行う
		Collections.sort(encList);

		// The list is sorted by the key detail's natural ordering, which the apply step's binary
		// search and the confirmation table rely on.
		this.putCache("KEY_DELETE_KEYS", encList);

		return true;
	}

	@Override
	protected void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget,
			List<?> allEncryptions, List<SJmoEncryptionKeyInfo> retTargetList,
			List<SJctrErrorColumnData> errorList) {

	}

	@Override
	protected void updateFooter() {

		super.updateFooter();

		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		// NEXT is always enabled, overriding whatever state the base footer set.
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
	}

	@Override
	public boolean preNextEvent(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		// This clears the finish flag, because moving on is not finishing.
		selectFinish(false);

			SJmoEncryptionKeyInfoMgr mgr = m_keyInfo.get(0);
			SJmoEncryptionKeyGenerationInfo policyInfo = mgr.getGenerationInfo();
			String strType = SJkmsConfigUty.getType();
			// A policy of 2 or more combined with the generator type "Nothing" is reported with
			// 205198, but the step still proceeds.
			if (policyInfo.getIEncKeyGenerationInfo() >= 2 && strType.equals("Nothing")) {
				// 鍵生成DLLが登録されていない場合
				SJctrEncryptionKeysUtility.createErrorDialog(205198);
			}

		return true;
	}

	/**
	 * 既存(使用済も含む)の暗号鍵に、使用用の暗号鍵が存在するかどうか。
	 * @return boolean
	 */
	private boolean existsOtherValidKeys() {

		return true;
	}
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel) {
		// Setting the finish flag and returning false lets the sub-wizard handle finishing instead
		// of this check.
		selectFinish(true);
		return false;
	}


	//	 次のタスクを選択します.
	@Override
	public void selectNextTask(SJctrActionDefine actDefine) {
		// Only the move to key creation is logged; other actions do nothing here.
		if(actDefine == SJctrActionDefine.ACT_CREATEKEYS) {
			logUty.putlog("selectNextTask","Delete Keys -> Create Keys");
		}
	}

	private void selectFinish(boolean bFinish){
		SJctrUserController uc = getOwner();
		// The wizard window controller is found through the owner's related display data, then
		// asked which sub-wizard class belongs to this controller. The result is cast to
		// SJctrDeleteKeysSubWizard, so this controller must run inside that sub-wizard.
		SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(relatedDisp);
        Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(this);
        SJctrDeleteKeysSubWizard sub = (SJctrDeleteKeysSubWizard)dc.getSubWizard(subWiz);
        sub.setBFiish(bFinish);
	}
}
