/*
 * Builds the wizard screen where the user enters how many encryption keys to create.
 * checkConstructData reads the first cached key manager and rejects generation policies of zero or
 * below. For a policy of 2 or more it caches an auto-backup comment, and it then sets the count
 * box's range and default. checkEndData stores the entered count under "KEY_CREATE_KEYS", which
 * SJctrCreateKeysSubWizard reads when it builds the confirmation. checkFinishData instead marks
 * that sub-wizard as finished through the wizard window controller.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncKeysBaseDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/** 
 * [ウィザード暗号鍵作成画面]
 */
public class SJctrCreateKeysDC extends SJctrEncKeysBaseDC implements SJctrEncryptionKeyDef {
	
	/**
	 * Set to the first cached key manager by checkConstructData; null before that call.
	 */
	private SJmoEncryptionKeyInfoMgr m_keyInfo;

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrCreateKeysDC() throws SJcException {
		super(17830769);
		// The text box and footer models must be registered here, because checkConstructData,
		// checkEndData and chkFinishBtn look them up by key.
		initDataModel();
	}
	
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATEKEY");
	}
	
	/** データモデルの初期化 */
	private void initDataModel() {
		//作成数
		SJctrTextBoxDataModel textModel = new SJctrTextBoxDataModel();
		// The same key is used by checkConstructData and checkEndData to fetch this model, so all
		// three must change together.
		addDataObjectModel("COM_NUM_OF_KEYS", textModel);
		//フッター
		SJctrFooterDataModel footerModel = new SJctrFooterDataModel();
		addDataObjectModel("COM_FOOTER", footerModel);
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Adds the key-manager and subsystem-info classes to the base set; checkConstructData and
		// the sub-wizard later read their data from the cache under these classes.
		set.add(SJctrEncryptionKeysUtility.createModelDirect(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR));
		set.add(SJctrEncryptionKeysUtility.createModelDirect(KEY_CLASS_SUBSYSTEM_INFO));
		return set;
	}
	
	@Override
	public boolean checkStartData() {
		return true;
	}

	/**
	 * データチェック(ウィザードの表示)処理を行います。
	 */
	@Override
	public boolean checkConstructData() {
		boolean rtn = true;
		int iDefaultKeyCount = 1;
		List<SJmoEncryptionKeyInfoMgr> mgrs = (List<SJmoEncryptionKeyInfoMgr>) getCache(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
		// Only the first manager is used, and an empty list would throw here.
		SJmoEncryptionKeyInfoMgr mgr = mgrs.get(0);
		m_keyInfo = mgr;

		//モードチェック
		SJmoEncryptionKeyGenerationInfo chkPolicy = mgr.getGenerationInfo();
		// The generation policy decides the path: a negative value or zero shows an error and
		// stops the screen, 1 continues, and 2 or more also checks the key-management
		// configuration type.
		if(chkPolicy.getIEncKeyGenerationInfo() <= -1){
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return false;
        }
		
		if(chkPolicy.getIEncKeyGenerationInfo() == 0){
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			return false;
		}

		String strType = SJkmsConfigUty.getType();
		// This dialog has no return after it, so the screen is still built when the type is
		// "Nothing".
		if(chkPolicy.getIEncKeyGenerationInfo() >= 2 && strType.equals("Nothing")){
			SJctrEncryptionKeysUtility.createErrorDialog(105462);
		}

		//暗号化鍵チェック
		SJctrEncryptionKeysUtility.chkKekKey(mgrs);

		//KEYID数取得処理
		ArrayList chkKeyList =  mgr.getAlEncryptionKeyInfoDEK();
		List<SJkmsBackupInfo> commentList = new ArrayList<SJkmsBackupInfo>();

		// For policy 2 or more, a single backup entry is created, and its comment is made with the
		// "AutoBackup_" prefix.
		if(chkPolicy.getIEncKeyGenerationInfo()>=2){
			SJkmsBackupInfo backupInfo = new SJkmsBackupInfo();
			String comment = SJctrEncryptionKeysUtility.createAutoBackupComment("AutoBackup_");
			backupInfo.setBackupComment(comment);
			commentList.add(backupInfo);
		}

		// The list is stored even when it is empty; the sub-wizard adds an auto-backup step only
		// when the list is non-empty.
		putCache("KEY_AUTOBACKUP_DESCRIPTION", commentList);

		int chkKeyNum = chkKeyList.size();

		// Keys cached under "KEYID" set the default count and are subtracted from the existing DEK
		// count, with a floor of zero. For example, 10 existing and 3 cached give chkKeyNum 7 and
		// a default of 3.
		List<?> encryptionKeys = getCache("KEYID");
		if(encryptionKeys != null){
			iDefaultKeyCount = encryptionKeys.size();
			chkKeyNum = (chkKeyNum -  encryptionKeys.size());
			if(0 > chkKeyNum){
				chkKeyNum = 0;
			}
		}

		//KEYID数チェック
		if(chkKeyNum >= SJctrEncryptionKeysUtility.INT_TEXT_MAX){
			SJctrEncryptionKeysUtility.createErrorDialog(105504);
			return false;
		}
		
		SJctrTextBoxDataModel textData = (SJctrTextBoxDataModel)getDataObjectModel("COM_NUM_OF_KEYS");
		textData.setMin(Integer.toString(1));
		// The maximum is the remaining room, INT_TEXT_MAX minus chkKeyNum. The check above
		// guarantees that this is at least 1.
		textData.setMax(Integer.toString(SJctrEncryptionKeysUtility.INT_TEXT_MAX - chkKeyNum));
		textData.setValue(Integer.toString(iDefaultKeyCount));
		
		return rtn;
	}

	@Override
	protected void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget, List<?> allEncryptions, List<SJmoEncryptionKeyInfo> selectedEncryptions, List<SJctrErrorColumnData> errorList) {
		//暗号鍵一覧に対象の鍵があるかチェック
		// SJmoEncryptionKeyInfo is Comparable<Object>; the cast lets binarySearch accept the
		// wildcard list of the base-class signature.
		@SuppressWarnings("unchecked")
		List<? extends Comparable<Object>> sortedKeys = (List<? extends Comparable<Object>>) allEncryptions;
		// binarySearch needs allEncryptions sorted by the order that the keys' compareTo defines.
		// A negative result means the key is absent, so it is logged and an error dialog is shown.
		int index = Collections.binarySearch(sortedKeys, checkTarget);
		if (index < 0) {
			getLogUty().putlog("checkCreateEncryptionKeys", "Data: "+checkTarget, 40000);
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		SJmoEncryptionKeyInfo info = (SJmoEncryptionKeyInfo) allEncryptions.get(index);
	}

	/**
	 * データチェック(「終了」「キャンセル」ボタン)処理を行う
	 */
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel){
		// Sets the sub-wizard's finish flag, which later controls the no-backup warning on the
		// confirmation screen.
		selectFinish(true);
		return false;
	}
	
	/**
	 * データチェック(「次へ」ボタン)処理を行う
	 */
	@Override
	public boolean checkEndData() {
		boolean bChkFlg = true;
		SJctrTextBoxDataModel textData = (SJctrTextBoxDataModel)getDataObjectModel("COM_NUM_OF_KEYS");

		// The count is cached as the raw text; the sub-wizard later converts it with
		// Integer.parseInt.
		String keyNum = textData.getValue();
		ArrayList confList = new ArrayList();
		confList.add(keyNum);

		putCache("KEY_CREATE_KEYS", confList);

		chkFinishBtn(false);
		return bChkFlg;
	}

	/**終了ボタンの活性/非活性変更***/
    public void chkFinishBtn(boolean bFlg){
        // フッター用データモデル取得
        SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
        SJctrFooterDataModel footer = (SJctrFooterDataModel)dataModel;

        // The same flag is applied to both the Finish and the Next buttons.
        SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        finishButton.setChangeCheck(bFlg);
        SJctrButtonDataModel		NextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
        NextButton.setChangeCheck(bFlg);

    }

	/**終了ボタン選択***/
	private void selectFinish(boolean bFinish){
		// Goes from the owner controller to the wizard window controller, asks it for this
		// screen's sub-wizard class and then for its instance. The cast assumes that instance is
		// an SJctrCreateKeysSubWizard.
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject relatedDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(relatedDisp);
		Class<? extends SJctrSubWizard> subWiz = dc.getSubWizard(this);
		SJctrCreateKeysSubWizard sub = (SJctrCreateKeysSubWizard)dc.getSubWizard(subWiz);
		sub.setBFiish(bFinish);
	}



}
