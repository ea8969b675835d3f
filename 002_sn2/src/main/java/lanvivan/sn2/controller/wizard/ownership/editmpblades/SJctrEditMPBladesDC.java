/*
 * Runs the edit step of the wizard. checkStartData takes the storage-system data from the cache,
 * works out whether all blades share one fixed-MP state, and stores a new edit object in the
 * cache. The radio model reads that object to preselect a button. checkEndData then writes the
 * selected button back into the edit and stores it again for the confirm step. makeDataModel turns
 * off the Finish button's change check.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

/**
 * プロセッサブレード編集(サービスプロセッサ)のDCです
 */
public class SJctrEditMPBladesDC extends SJctrWizardDataController {

	/** ダイアログ番号(この画面の名称を管理) */
	private static final int DISP_ID = 17829985;

	/** ガイダンス表示 */
	private static final String[] DISP_TITLE =  SJctrOwnerShipGuidance.EDIT_PROCESSOR_BLADES;

	/**
	 * オートアサインメント表示モデル用key
	 */
	private static final String KEY_AUTO_ASSIGNMENT = "COM_AUTO_ASSIGNMENT_KEY";

	/**
	 * インスタンスを返します。<br>
	 * @throws SJcException
	 */
	public SJctrEditMPBladesDC() throws SJcException{
		super(DISP_ID);
		initDataModel();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.SJcController#getDispName()
	 */
	@Override
	public String getDispName() {
		// The screen name comes from the shared ownership guidance strings for this edit.
		String dispName =
			SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(getComUtility(), DISP_TITLE);
		return dispName;
	}

	/**
	 * コントローラの各データモデルを初期化します。<br>
	 * 子クラスは、このメソッドをオーバーライドして独自のDataModelを追加できます。
	 */
	private void initDataModel() {
		// Registers the radio model and a footer model. makeDataModel later looks the footer up by
		// the same COM_FOOTER key.
		addDataObjectModel(KEY_AUTO_ASSIGNMENT, new SJctrEditMPBladesDataModel());
		// フッターの「完了」ボタン変更チェックを解除
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * 画面のUIデータを作成します。<br>
	 * <P>
	 * （処理内容）
	 * <ol>
	 *    <li>フッターにある「完了」ボタンの変更チェックを解除します</li>
	 * </ol>
	 * </P>
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// 変更チェックを解除
		finishButton.setChangeCheck(false);
	}

	/**
	 * 前画面からのデータの有効性をチェックします。<br>
	 * （処理概要）
	 * 前画面のオブジェクトがストレージシステムオプジェクトを返却します<br>
	 * @return true：正常　false：異常
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJmoDKCInfo mpDkcData = null;

		//ストレージシステム格納用インスタンス
		SJctrEditMPBladesConfirmData confirmData = new SJctrEditMPBladesConfirmData();
		// Each failed check logs and throws an SJcException from the same error triple, so the
		// screen cannot open without a storage-system object in the cache.
		List<?> mpBladeDataList = getCache(SJmoDKCInfo.class);
		if(null == mpBladeDataList){
			getLogUty().putlog(
					"checkStartData", "The value is NULL." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(mpBladeDataList.size() == 0){
			getLogUty().putlog(
					"checkStartData", "The array size is ZERO." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(!(mpBladeDataList.get(0) instanceof SJmoDKCInfo)){
			getLogUty().putlog(
					"checkStartData", "The instance is illegal." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		mpDkcData = (SJmoDKCInfo)mpBladeDataList.get(0);
		if(null == mpDkcData){
			getLogUty().putlog(
					"checkStartData", "The value is NULL." , null, 40000);
			SJctrError err = new SJctrError(203, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// A new edit object is built on every call, and its auto-assignment state is derived
		// before it is cached for the radio model and the confirm step.
		confirmData.setDkcInfo(mpDkcData);
		setAutoAssignment(confirmData, mpDkcData);
		List<SJctrEditMPBladesConfirmData> confirmDataList =
						new ArrayList<SJctrEditMPBladesConfirmData>();
		confirmDataList.add(confirmData);
		// 次画面への引継ぎ情報を登録
		putCache(SJctrEditMPBladesConfirmData.class, confirmDataList);

		return ret;
	}

	/**
	 * オートアサインメントを異なるかどうか判定
	 * @param confirmData 次画面引継ぎ
	 * @param mpDkcData ストレージシステム
	 */
	private void setAutoAssignment(SJctrEditMPBladesConfirmData confirmData,
			SJmoDKCInfo mpDkcData) {
		// Requires a non-empty blade list, because blade 0 is read directly and serves as the
		// reference. The loop stops at the first blade that differs and marks the edit as mixed.
		ArrayList<SJmoMPBladeInfo> mpList = mpDkcData.getMPBladeInfo();
		SJmoMPBladeInfo mp0 = mpList.get(0);
		int mpStat0 = mp0.getFixedMpStat();
		for( int i = 0 ; i < mpList.size() ; i++ ){
			SJmoMPBladeInfo mp = mpList.get(i);
			int mpStat = mp.getFixedMpStat();
			// 1つ目の有効無効と同じではない場合
			if(mpStat0 != mpStat){
				confirmData.setDiffAutoAssignment(true);
				break;
			}
		}
		// オートアサインメントが全て同じ値の場合のみ設定
		if(!confirmData.isDiffAutoAssignment()){
			confirmData.setAutoAssignment(SJctrOwnerShipUtility.isEnableMpStat(mpStat0));
		}
	}

	/**
	 * 前画面へのデータの有効性をチェックします。<br>
	 * （処理概要）
	 * 現在オートアサインメント設定を参照<br>
	 * @return true：正常　false：異常
	 */
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		// 次画面用にキャッシュ情報を変更
		List<?> confirmDataListTmp = getCache(SJctrEditMPBladesConfirmData.class);
		// Relies on checkStartData having cached the edit, and modifies its first element in
		// place.
		SJctrEditMPBladesConfirmData confirmData = (SJctrEditMPBladesConfirmData)confirmDataListTmp.get(0);

		SJctrEditMPBladesDataModel monSwitch =
			(SJctrEditMPBladesDataModel)getDataObjectModel(KEY_AUTO_ASSIGNMENT);
		SJctrRadioButtonGroupDataModel ownerEditMpBladesRadio =
			(SJctrRadioButtonGroupDataModel)monSwitch.getDataModel(SJctrEditMPBladesDataModel.KEY_AUTO_ASSIGNMENT);
		// Selecting Enable turns auto-assignment on, and any other state of the group turns it
		// off. This also resolves a mixed start into one value.
		if(ownerEditMpBladesRadio.isSelect(SJctrEditMPBladesDataModel.KEY_ENABLE)){
			confirmData.setAutoAssignment(true);

		}else{
			confirmData.setAutoAssignment(false);
		}

		// キャッシュのデータを更新し直す。
		List<SJctrEditMPBladesConfirmData> confirmDataList =
						new ArrayList<SJctrEditMPBladesConfirmData>();
		// The list is stored again so the confirm step reads the updated choice from the cache.
		confirmDataList.add(confirmData);
		// 次画面への引継ぎ情報を登録
		putCache(SJctrEditMPBladesConfirmData.class, confirmDataList);
		return ret;
	}

}
