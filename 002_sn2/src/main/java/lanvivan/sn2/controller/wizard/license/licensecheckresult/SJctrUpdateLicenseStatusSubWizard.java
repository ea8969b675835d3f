/*
 * Sub-wizard step that updates license status. getModelDirect requests the registered license key
 * detail. constructConfirmData reads that detail from the wizard cache and runs an availability
 * check over its PP entries. If any entry fails, it throws with an error dialog attached.
 * Otherwise it builds the updated license array, caches it as confirmation data and queues a
 * license-key set action for the confirmation screen.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrPPLicenseUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.license.com.SJctr1PPInfo;
import lanvivan.sn2.controller.wizard.license.com.SJctrAvailableInstallCheckExecute;
import lanvivan.sn2.controller.wizard.license.com.SJctrGetKeyDetail;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseConfirmData;
import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeysErrorTableModel;
import lanvivan.sn2.controller.wizard.license.com.SJctrSetLicenseKeyAC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

//ライセンス状態更新サブウィザード
public class SJctrUpdateLicenseStatusSubWizard extends SJctrSubWizard {
	
	// ****************************************
	// 基本情報
	// ****************************************
	public static final String TITLE = "UPDATE_LICENSE_STATUS";
	/**
	 * The same class is used for the related display data and for getConfirmClass, so the two
	 * always refer to one controller.
	 */
	private static final Class<?> CONFIRM_DC = SJctrUpdateLicenseStatusConfirmDC.class;
	
	// ****************************************
	// クラスフィールド
	// ****************************************
	private PPKget1PPInfo[] orgPPInfoArray=null;

	// ****************************************
	// オーバーライドメソッド
	// ****************************************
	
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		SJctrUserController uc = wizard.getOwner();

		// The cache is keyed by the same kind class that getModelDirect requests. When the list is
		// null or empty, the SJcException built from the SJctrError is thrown and nothing is
		// cached.
		List<?> licenseDtl = wizard.getCache(SJctrGetKeyDetail.class);
		if(licenseDtl!=null && !licenseDtl.isEmpty()){
		}else{
			SJctrError error = new SJctrError(4,22,207002);
			SJcException exp = error.createException();
			throw exp;
		}
		// Only the first entry is read. It must be an SJmoThroughRmiData wrapping a
		// PPKgetKeyDetail, or a cast throws ClassCastException.
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData)licenseDtl.get(0);
		PPKgetKeyDetail ppKeyDtl = (PPKgetKeyDetail)rmiObj.getObjRmi();
		orgPPInfoArray = ppKeyDtl.getPPKget1PPInfo();
		
		// 更新対象の対象PP分のみ配列を生成
		List<SJctr1PPInfo> updateList = updatePPCheck(wizard, ppKeyDtl);
		// ライセンスキー配列を更新
		PPKget1PPInfo[] setDataArray = SJctrPPLicenseUtility.updatePPInfo(orgPPInfoArray,updateList);

		// キャッシュにセット
		SJctrLicenseConfirmData confirmData = new SJctrLicenseConfirmData();
		// The confirmation data holds both the whole updated array and the changed entries. It is
		// stored as a one-element list under the key that SJctrUpdateLicenseStatusConfirmDC reads.
		confirmData.setAllPPInfoArray(setDataArray);
		confirmData.setUpdatePPInfoList(updateList);
		List<SJctrLicenseConfirmData> confirmDataList = new ArrayList<>();
		confirmDataList.add(confirmData);
		wizard.putCache("PPLICENSE_CONFIRMDATA", confirmDataList);

		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// The access data gets the same array and update list as the cached confirmation data, so
		// what the confirmation screen shows matches what goes to addConfirmData.
		SJctrSetLicenseKeyAC accessData = new SJctrSetLicenseKeyAC(setDataArray,updateList);
		wizard.addConfirmData(accessData, related);
	}

	// ****************************************
	// 内部メソッド
	// ****************************************

	private List<SJctr1PPInfo> updatePPCheck(SJctrWizardWindowDC wizard,PPKgetKeyDetail ppKeyDtl){
		// Returns the entries to update only when the check reports no errors; otherwise it never
		// returns and throws instead. Because that throw happens before constructConfirmData
		// caches anything, a failed check leaves no confirmation data behind.
		List<SJctr1PPInfo> updateList = null;
		//PP毎のライセンスが利用可能かチェック
		SJctrAvailableInstallCheckExecute checkObj = new SJctrAvailableInstallCheckExecute(ppKeyDtl);
		checkObj.execute(wizard);
		updateList = checkObj.getUpDateList();
		List<SJctr1PPInfo> errorList = checkObj.getErrorList();

		if(!errorList.isEmpty()){
			// The error table is set up step by step: controller and guidance, then model direct
			// and model data from the wizard proxy, then the failing entries. makeDataModel is
			// called last, once all of these are set.
			SJctrLicenseKeysErrorTableModel errorTabla = new SJctrLicenseKeysErrorTableModel();
			errorTabla.setDataController(wizard);
			errorTabla.initGuidance(getComUtility());
			errorTabla.createModelDirect();
			errorTabla.divideModelData(wizard.getProxy().getModelDataMap());
			errorTabla.setTableKeyData(errorList);
			errorTabla.makeDataModel();

			List<SJctrErrorColumnData> errColumnDataList = new ArrayList<>(errorList.size());
			for(SJctr1PPInfo errorData : errorList){
				int errCode = errorData.getErrCode();
				// Each failing entry is paired with an SJctrError that has the same fixed function
				// and module values the result column uses, plus the entry's own error code.
				SJctrError errInfo = new SJctrError(4, 5, errCode);
				SJctrErrorColumnData errColumnData = new SJctrErrorColumnData(errorData,errInfo);
				errColumnDataList.add(errColumnData);
			}

			SJctrRelatedDispDataObject rel = wizard.createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)wizard.getOwner().getDataController(rel);
			// The dialog controller receives the table and column data before
			// getRepresentativeError is asked to pick one error from that same list.
			errDc.setParameter(errorTabla, errColumnDataList);
			
			SJctrError representErrorInfo = errDc.getRepresentativeError(errColumnDataList);
			SJcException exp = representErrorInfo.createException();
			// The thrown exception carries the dialog's related display data through setErrDisp.
			exp.setErrDisp(rel);
			throw exp;
		}
		return updateList;
	}

	// ****************************************
	// getter、setter
	// ****************************************
	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Only one data kind is requested, with no range and an empty filter list.
		// constructConfirmData later reads the result from the cache under SJctrGetKeyDetail.
		Set<SJctrGetDirectWrapper> set = new HashSet<>();
		
		// 登録済みライセンスキー格納先
		SJmoGetKind_IF kind = new SJctrGetKeyDetail();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		//生成
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		return set;
	}
}
