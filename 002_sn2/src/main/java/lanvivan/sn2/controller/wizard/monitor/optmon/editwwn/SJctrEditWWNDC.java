/*
 * Drives one wizard page that edits the hardware WWN and the nickname of a single monitored port
 * entry, each guarded by its own checkbox. The constructor builds the checkbox and text-box models
 * and wires listeners that flag edited fields and the Finish button for change checking, while
 * getModelDirect requests two unfiltered fetches: all-port WWN info and port details.
 * checkStartData requires a non-empty cached SJctrMonitorPortWWNInfo list, checkConstructData
 * fills the boxes from its first element, and checkEndData validates the edits against freshly
 * fetched data and caches one SJctrEditWWNConfirmData for the confirmation step. Exceptions in the
 * last two are rethrown through convMonitorLogicalErr with a page-specific code.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * 【ウイザードデータクラス】「WWN情報編集」ウイザード
 *
 */
public class SJctrEditWWNDC extends SJctrWizardDataController {

	/** 画面ID */
	private static final int DISP_ID = 17827953;

	/** 画面タイトル */
	private static final String[] DISP_TITLE = SJctrOptionMonitorGuidance.MON_EDIT_WWN;

	/** HBA WWNタイトル情報キー */
	private static final String KEY_HBA_WWN_TITLE = "COM_HBA_WWN_TITLE";
	/** HBA WWN情報キー */
	private static final String KEY_HBA_WWN_INF = "COM_HBA_WWN_INF";

	/** WWNニックネームタイトル情報キー */
	private static final String KEY_WWN_NAME_TITLE = "COM_WWN_NAME_TITLE";
	/** WWNニックネーム情報キー */
	private static final String KEY_WWN_NAME_INF = "COM_WWN_NAME_INF";

	/** チェックボックスキー */
	private static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/**
	 * SJctrEditWWNDCクラスのコンストラクタ。
	 *
	 * @throws SJcException SJcException
	 */
	public SJctrEditWWNDC() throws SJcException {
		// The base controller is set up with the page ID before initDataModel runs, because every
		// model below is registered through inherited addDataObjectModel.
		super(DISP_ID);

		// データモデルの初期化
		initDataModel();
	}

	@Override
	public String getDispName() {
		String dispName = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), DISP_TITLE);
		// 表題の返却
		return dispName;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// The two requests are added to the set the parent returns, so any base requests are kept
		// alongside them.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 値無しで「DirectGet（PP計全ポートWWN情報）」
		SJmoGetKind_IF kind = new SJmoGetPPCALLPortWWNInfo();
		// A null range and an empty filter list mean the fetch is made with no conditions,
		// returning every entry of that kind.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		// 値無しで「DirectGet（ポート詳細取得）」
		SJmoGetKind_IF kind1 = new SJmoGetPortDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

		set.add(new SJctrGetDirectWrapper(direct1));

		return set;
	}

	/**
	 * 画面表示に使用するデータモデルの初期化
	 *
	 */
	private void initDataModel() {

		//-------------------------------
		// HBA WWN
		//-------------------------------
		// 値が変化するデータモデルを定義
		final SJctrSimpleDataModel hbaWwnTitleBox = new SJctrSimpleDataModel();
		// The checkbox is nested inside this title model under KEY_CHECKBOX rather than registered
		// at top level, and checkEndData reads it back with getDataModel on the title model.
		addDataObjectModel(KEY_HBA_WWN_TITLE, hbaWwnTitleBox);

		// チェックボックス追加
		final SJctrCheckBoxDataModel hbaWwnCheckBox = new SJctrCheckBoxDataModel();
		// Both checkboxes start unchecked, so if the user ticks nothing, checkEndData keeps the
		// old WWN and the old nickname.
		hbaWwnCheckBox.setSelect(false);
		hbaWwnTitleBox.addDataModel(KEY_CHECKBOX, hbaWwnCheckBox);

		// テキストボックスの作成
		final SJctrTextBoxDataModel hbaWwnTextBox = new SJctrTextBoxDataModel();
		// The empty value is only a placeholder until checkConstructData writes the current WWN
		// into it.
		hbaWwnTextBox.setValue("");
		hbaWwnTextBox.setVisible(true);

		addDataObjectModel(KEY_HBA_WWN_INF, hbaWwnTextBox);

		// チェックボックスの状態が変化した場合の処理
		hbaWwnCheckBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				
				// Any toggle, on or off, sets the Finish button's change check; only a successful
				// checkEndData sets it back to false.
				setFinishChangeCheck(true);
				
				// The text box's change flag follows the checkbox, so a field counts as edited
				// only while its checkbox is ticked.
				if(hbaWwnCheckBox.isSelect()){
					hbaWwnTextBox.setChangeCheck(true);
				}else{
					hbaWwnTextBox.setChangeCheck(false);
				}
			}
		});

		// WWNの状態が変化した場合の処理
		hbaWwnTextBox.addTextChangeListener(new SJctrTextChangeListener() {

			@Override
			public void textChanged(SJctrTextBoxEvent event) {

				// The same rule is applied again on each text change, but the Finish button is not
				// touched here.
				if(hbaWwnCheckBox.isSelect()){
					hbaWwnTextBox.setChangeCheck(true);
				}else{
					hbaWwnTextBox.setChangeCheck(false);
				}
			}
		});



		//-------------------------------
		// WWN-Name
		//-------------------------------
		// 値が変化するデータモデルを定義
		final SJctrSimpleDataModel wwnNameTitleBox = new SJctrSimpleDataModel();
		// The nickname section repeats the HBA WWN wiring exactly, with its own checkbox and text
		// box.
		addDataObjectModel(KEY_WWN_NAME_TITLE, wwnNameTitleBox);

		// チェックボックス追加
		final SJctrCheckBoxDataModel wwnNameCheckBox = new SJctrCheckBoxDataModel();
		wwnNameCheckBox.setSelect(false);
		wwnNameTitleBox.addDataModel(KEY_CHECKBOX, wwnNameCheckBox);


		// テキストボックスの作成
		final SJctrTextBoxDataModel wwnNameTextBox = new SJctrTextBoxDataModel();
		wwnNameTextBox.setValue("");
		wwnNameTextBox.setVisible(true);

		addDataObjectModel(KEY_WWN_NAME_INF, wwnNameTextBox);

		// チェックボックスの状態が変化した場合の処理
		wwnNameCheckBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				
				// Toggling the nickname checkbox also sets the shared Finish button flag.
				setFinishChangeCheck(true);
				
				if(wwnNameCheckBox.isSelect()){
					wwnNameTextBox.setChangeCheck(true);
				}else{
					wwnNameTextBox.setChangeCheck(false);
				}
			}
		});

		// WWNの状態が変化した場合の処理
		wwnNameTextBox.addTextChangeListener(new SJctrTextChangeListener() {

			@Override
			public void textChanged(SJctrTextBoxEvent event) {

				if(wwnNameCheckBox.isSelect()){
					wwnNameTextBox.setChangeCheck(true);
				}else{
					wwnNameTextBox.setChangeCheck(false);
				}
			}
		});




		//-------------------------------
		// 既に定義されているObjectModel
		//-------------------------------
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}


	/**
	 * ウィザードの表示前処理
	 *
	 * @return 表示前処理の可否
	 */
	@Override
	public boolean checkStartData() {

		// ret never changes; the method either returns true or throws.
		boolean ret = true;

		//引継ぎリスト情報が一件も無い場合は、エラー扱い（ここまでくれば、ある筈なんだが、、、処理フローミスとみなす）
		List<?>       viewDataList = getProxy().getCache(SJctrMonitorPortWWNInfo.class);
        // A null list, an empty list and a null first element each throw the same error 107001 but
        // log different messages.
        if (null == viewDataList) {
			logUty.putlog("checkConstructData", "Inherited list data is null.");
	        SJctrError      err = new SJctrError(51, 22, 107001);
	        SJcException exp = err.createException();
	        throw exp;
		}
		if (0 == viewDataList.size()) {
			logUty.putlog("checkConstructData", "Size of inherited list data is zero.");
	        SJctrError      err = new SJctrError(51, 22, 107001);
	        SJcException exp = err.createException();
	        throw exp;
		}
		// Only the first cached entry is used here and everywhere else on this page; any others
		// are ignored.
		SJctrMonitorPortWWNInfo viewData = (SJctrMonitorPortWWNInfo)viewDataList.get(0);
		//引継ぎの個人取得に失敗した場合は、エラー扱い（ここまでくれば、ある筈なんだが、、、処理フローミスとみなす）
		if (null == viewData) {
			logUty.putlog("checkConstructData", "Information of selected WWN is null.");
	        SJctrError      err = new SJctrError(51, 22, 107001);
	        SJcException exp = err.createException();
	        throw exp;
		}

		return ret;
	}

	/**
	 * ウィザード構成データの取得
	 *
	 * @return ウィザード構成データの取得の可否
	 */
	@Override
	public boolean checkConstructData() {
		// Both fetches run before the cache is read, so a failure in either is reported as 107002
		// before any box is filled.
		try{

			// PP計全ポートWWN情報取得
			SJctrOptionMonitorUtility.getPPCALLPortWWNInfo(this);

			// ポート詳細情報取得
			SJctrOptionMonitorUtility.getSJmoPortDetail(this);

			// 画面表示データの取得
			List<?> viewDataList = getProxy().getCache(SJctrMonitorPortWWNInfo.class);
			// No size check is repeated here; this relies on checkStartData having already
			// rejected an empty list.
			SJctrMonitorPortWWNInfo viewData =
				(SJctrMonitorPortWWNInfo)viewDataList.get(0);

			// 画面表示コントローラが持つデータ
			SJctrTextBoxDataModel hbaWwnTextBox =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_HBA_WWN_INF);

			// The WWN is shown in the form produced by toWWNDisplay, and checkEndData compares the
			// edited text against that same form, so an untouched value counts as unchanged.
			String hbaWwn = SJctrComUtility.toWWNDisplay(viewData.getWwn());
			hbaWwnTextBox.setValue(hbaWwn);

			// The label holds the guidance text for the field's maximum length.
			hbaWwnTextBox.setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(),SJctrOptionMonitorGuidance.DISP_HBA_WWN_MAX_CHAR));

			SJctrTextBoxDataModel wwnNameTextBox =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_WWN_NAME_INF);

			// WWNニックネーム設定
			String wwnName = viewData.getWwn().getStrWWNNickName();
			wwnNameTextBox.setValue(wwnName);

			wwnNameTextBox.setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(),SJctrOptionMonitorGuidance.DISP_WWN_NAME_MAX_CHAR));

		} catch(SJcException e) {
            // Any SJcException raised above is converted with code 107002 and thrown again.
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e,
            		107002);
		}

		return true;
	}

	/**
	 * 設定データの構成と確認画面への表示
	 *
	 * @return 設定データの構成と確認画面への表示の可否
	 */
	@Override
	public boolean checkEndData() {

		boolean ret = true;

		try{
			SJctrEditWWNConfirmData	confirmData = new SJctrEditWWNConfirmData();

			// PP計全ポートWWN情報取得
			List<SJmoPPCALLPortWWNInfo> monWwnInfos = SJctrOptionMonitorUtility.getPPCALLPortWWNInfo(this);

			// ポート詳細情報取得
			List<SJmoPortDetail> portDetails = SJctrOptionMonitorUtility.getSJmoPortDetail(this);

			// 画面表示データの取得
			List<?> viewDataList = getProxy().getCache(SJctrMonitorPortWWNInfo.class);

			// 変更前WWN
			SJctrMonitorPortWWNInfo oldWwnInfo =
				(SJctrMonitorPortWWNInfo)viewDataList.get(0);

			SJctrSimpleDataModel hbaWwnTitle =
				(SJctrSimpleDataModel)getDataObjectModel(KEY_HBA_WWN_TITLE);
			SJctrCheckBoxDataModel hbaWwnCheck =
				(SJctrCheckBoxDataModel)hbaWwnTitle.getDataModel(KEY_CHECKBOX);
			SJctrTextBoxDataModel hbaWwnField =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_HBA_WWN_INF);

			SJctrSimpleDataModel wwnNameTitle =
				(SJctrSimpleDataModel)getDataObjectModel(KEY_WWN_NAME_TITLE);
			SJctrCheckBoxDataModel wwnNameCheck =
				(SJctrCheckBoxDataModel)wwnNameTitle.getDataModel(KEY_CHECKBOX);
			SJctrTextBoxDataModel wwnNameField =
				(SJctrTextBoxDataModel)getDataObjectModel(KEY_WWN_NAME_INF);

			SJmoWwn chgWwnInfo = new SJmoWwn();

			// HBA WWNの処理
			String  oldHbaWwn  = SJctrComUtility.toWWNDisplay(oldWwnInfo.getWwn());
			// The comparison below ignores case, so retyping the current WWN in lower case is
			// still rejected as unchanged (105227).
			String  newHbaWwn  = hbaWwnField.getValue();

			// HBA WWNのチェックボックスが選択状態かどうか
			if(hbaWwnCheck.isSelect()){
				// 変更前と比較
				if(newHbaWwn.equalsIgnoreCase(oldHbaWwn)){
					//変更前のWWNと同一
					SJctrError      err = new SJctrError(51, 22, 105227);
					SJcException exp = err.createException();
					throw exp;
				}
				
				// 重複チェック
				if(SJctrOptionMonitorUtility.isDuplicationHBAWWNEditWWN(newHbaWwn,monWwnInfos,portDetails)){
					// HBA WWNがすでに存在する
					SJctrError	    err = new SJctrError(51, 22, 105103);
					SJcException exp = err.createException();
					throw exp;
				}

				// Upper-casing happens only after the sameness and duplicate checks, so the stored
				// bytes always come from the upper-case text.
				newHbaWwn = newHbaWwn.toUpperCase();

				chgWwnInfo.setByWWN(SJctrComUtility.toByteFromString(newHbaWwn));

				confirmData.setChgHbaWwn(true);

			}else{
				// 変更がない場合は変更前の値を設定
				chgWwnInfo.setByWWN(oldWwnInfo.getWwn().getByWWN());
				confirmData.setChgHbaWwn(false);

			}


			// HBA Nicknameの処理
			String oldWwnName = oldWwnInfo.getWwn().getStrWWNNickName();
			// Unlike the WWN, the nickname is compared with case-sensitive equals, so "Port1"
			// against "port1" counts as a change.
			String newWwnName = wwnNameField.getValue();

			// HBA Nicknameのチェックボックスが選択状態かどうか
			if(wwnNameCheck.isSelect()){

				// 変更前と比較
				if(newWwnName.equals(oldWwnName)){
					//変更前のNicknameと同一
					SJctrError      err = new SJctrError(51, 22, 105228);
					SJcException exp = err.createException();
					throw exp;
				}

				// The nickname is set before the duplicate check because
				// isDuplicationWWNNameEditWWN is passed the whole SJmoWwn, whose WWN was already
				// set by the HBA branch; the HBA branch must therefore run first.
				chgWwnInfo.setStrWWNNickName(newWwnName);

				// Nicknameがすでに存在するかチェック
				if(SJctrOptionMonitorUtility.isDuplicationWWNNameEditWWN(chgWwnInfo, monWwnInfos,portDetails)){
					//NICKNAMEが既に存在する旨メッセージ
					SJctrError      err = new SJctrError(51, 22, 105104);
					SJcException exp = err.createException();
					throw exp;
				}

				confirmData.setChgWwnName(true);

			}else{
				// 変更がない場合は変更前の値を設定
				chgWwnInfo.setStrWWNNickName(oldWwnName);
				confirmData.setChgWwnName(false);

			}

			
			// 変更前WWN情報
			confirmData.setOldWwn(oldWwnInfo);

			// 変更後WWN情報
			SJctrMonitorPortWWNInfo newWwnInfo =
					new SJctrMonitorPortWWNInfo(chgWwnInfo,oldWwnInfo.getPortDetail());
			
			// The new entry reuses the old port detail, so only the WWN and the nickname can
			// differ between the old and new entries.
			confirmData.setNewWwn(newWwnInfo);

	        //確認データをリストへ追加
	        List<SJctrEditWWNConfirmData> confirmDataList = new ArrayList<SJctrEditWWNConfirmData>();
	        // The cached list always holds exactly one entry, and the sub-wizard reads element 0.
	        confirmDataList.add(confirmData);

	        //リストをキャッシュへ格納
	        putCache(SJctrEditWWNConfirmData.class, confirmDataList);

	        // The Finish flag is cleared only on success; if a check throws, it keeps whatever the
	        // listeners last set.
	        setFinishChangeCheck(false);
			
		} catch(SJcException e) {
            // Validation errors such as 105227, 105103, 105228 and 105104 are also passed through
            // convMonitorLogicalErr with code 107003.
            throw SJctrOptionMonitorUtility.convMonitorLogicalErr(e,
            		107003);
		}

		return ret;
	}
	
	/**
	 * FINISHボタンのチェック状態を変更する。
	 *
	 */
	private void setFinishChangeCheck(boolean changeCheckFlg) {
		
		// If there is no footer or no Finish button, the flag change is skipped without error.
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		if (null != footer) {
			SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
			if (null != finishButton) {
				finishButton.setChangeCheck(changeCheckFlg);
			}
		}
	}

}
