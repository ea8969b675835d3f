/*
 * Drives the confirmation step of a wizard that edits the name and nickname of an iSCSI initiator
 * on a storage port target. checkStartData checks that the cached selection holds a port, a target
 * and a name. checkConstructData checks that selection again against the cached port detail, port
 * attribute, resource group and port iSCSI target data, records it in targetPortItInfoList and
 * fills the edit controls. checkEndData then builds before and after copies for the selected port
 * and, if requested, for every other port carrying the same name, applies the edits, rejects
 * duplicates and caches the result. getModelDirect declares the four Get requests whose caches
 * those checks read, and checkConstructData must run before checkEndData because it sets the
 * fields that checkEndData reads.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiNameComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.edithost.SJctrHostNameDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * <P>iSCSI Name変更の確認画面制御用DataControllerクラス
 */
public class SJctrEditHostIscsiDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17826161;

	/**
	 * Keys under which initDataModel registers the data models; makeDataModel, initGuidance and
	 * the check methods fetch the models again by these same keys, so a changed key must change
	 * everywhere it is used.
	 */
	private static String KEY_HBAISCSINAMEINF = "COM_HBAISCSIINF";
	private static String KEY_HOSTNAMEINF = "COM_HOSTNAMEINF";
	private static String KEY_ALLCHG_ISCSINAME = "COM_ALLCHG_WWN";
	/**
	 * Guidance key for the label of the same-settings check box, read in initGuidance under the
	 * LUNM category.
	 */
	private static String KEY_CHKBOX_ALLCHG_ISCSINAME = "DISP_APPLY_SAME_SETTINGS_HBA_ISCSI_NAME";

	/**
	 * Prefix guidance keys; checkConstructData and checkEndData pass the same literal strings
	 * straight to getGuidance rather than these constants, so the two must stay equal.
	 */
	public static final String GUIDKEY_IQN = "IQN3";
	public static final String GUIDKEY_EUI = "EUI3";

	/**
	 * Guidance key for the screen title, looked up by getDispName under the LUNM category.
	 */
	private static String TITLE = "DISP_DI12S_TITLE";

	/**
	 * Selection recorded by checkConstructData as one port holding one target holding one name,
	 * copied from the cached selection; it is created on first use and appended to, and
	 * checkEndData reads only its first element.
	 */
	List<SJmoPortIscsiTargetInfo> targetPortItInfoList;

	/**
	 * Both fields are assigned in checkConstructData and dereferenced in checkEndData without a
	 * lookup, so checkConstructData must have run before checkEndData.
	 */
	SJctrHbaIscsiNameDataModel hbaIscsiNameDataModel;
	SJctrHostNameDataModel hostNameDataModel;

	/**
	 * Shared comparator; everywhere in this class a result of 0 is taken to mean the same iSCSI
	 * name.
	 */
	static final SJctrIscsiNameComparator iscsiNameComparator = new SJctrIscsiNameComparator();

	/**
	 * キャッシュのチェックでエラーが発生したことを表すエラーID
	 */
	public static int EDITHOST_ERR_CACHEDATA_INVALID = 107003;

	/**
	 * ポートが存在しなかったことを表すエラーID
	 */
	public static int EDITHOST_ERR_PORT_NOT_FOUND = 106501;

	/**
	 * ホストグループ（iSCSIターゲット）が存在しなかったことを表すエラーID
	 */
	public static int EDITHOST_ERR_HOST_NOT_FOUND = 106510;

	/**
	 * HBA-iSCSI Nameが実装済みの場合に発生するエラー
	 */
	public static int EDITHOST_ERR_ISCSINAME_ALREADY_EXISTS = 205142;

	/**
	 * Nickname(iSCSI別名）が実装済みの場合に発生するエラー
	 */
	public static int EDITHOST_ERR_ISCSINICKNAME_ALREADY_EXISTS = 105076;

	/**
	 * 選択したiSCSIターゲットが使用できない場合に発生するエラー
	 */
	public static int EDITHOST_ERR_ISCSITARGET_UNAVAILABLE_LV4 = 105297;

	/**
	 * 一括変更対象のiSCSIターゲットが使用できない場合に発生するエラー
	 */
	public static int EDITHOST_ERR_ISCSITARGET_UNAVAILABLE_LV7 = 205145;

	/**
	 * ポート属性が対象外の場合に発生するエラー
	 */
	public static int EDITHOST_ERR_PORT_ATTR = 105019; 

	/**
	 * <p>コンストラクタ
	 * @throws SJcException 
	 */
	public SJctrEditHostIscsiDC() throws SJcException {
		// The superclass is constructed with the screen id first, and initDataModel then registers
		// the four data models before any later method looks them up by key.
		super(DISP_ID);

		//DM群の生成
		initDataModel();

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getDispName()
	 */
	@Override
	public String getDispName() {
		// Title text comes from the LUNM guidance using the TITLE key.
		return this.getComUtility().getGuidance("LUNM", TITLE);
	}

	/**
	 * <p>DataModelを生成します。
	 */
	private void initDataModel() {

		// HBA iSCSI Nameの追加
		addDataObjectModel(KEY_HBAISCSINAMEINF, new SJctrHbaIscsiNameDataModel());
		// ホスト名の追加
		addDataObjectModel(KEY_HOSTNAMEINF, new SJctrHostNameDataModel(false));
		// 全ポートのHBA 一括変更の追加
		addDataObjectModel(KEY_ALLCHG_ISCSINAME, new SJctrCheckBoxDataModel());
		// フッタの追加
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#makeDataModel()
	 */
	@Override
	public void makeDataModel() {

		// After the parent has built its models, only the FINISH button of the footer registered
		// in initDataModel has its change check turned off; the other footer buttons keep what the
		// parent set.
		super.makeDataModel();

		//フッタ部分のFINISHボタンの変更チェックを無効にする
		SJctrFooterDataModel footer = 
			(SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {

		// The parent's guidance setup runs first, then the same-settings check box gets its label
		// from the LUNM guidance.
		super.initGuidance(util);

		// チェックボックスの表示文言取得
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) this.getDataObjectModel(KEY_ALLCHG_ISCSINAME);
		checkBox.setLabel(util.getGuidance("LUNM", KEY_CHKBOX_ALLCHG_ISCSINAME));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {

		//キャッシュの有効性チェック
		List<?> dat = getCache(SJctrEditHostIscsiSelectData.class);
		// Each check in this method raises the same cache-invalid error, and SJcException must be
		// unchecked since this override declares no throws clause. Together the checks cover the
		// cache, its first element's type, the port-target info, its first target and that
		// target's first name, which are exactly the elements checkConstructData later indexes
		// without checking.
		if (dat == null || dat.size() == 0) {			
			SJctrError err = new SJctrError(10, 22,
					EDITHOST_ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		} 
		// Only the first cached element is examined; any further elements are ignored.
		Object selectObj = dat.get(0);
		if (!(selectObj instanceof SJctrEditHostIscsiSelectData) ) {
			SJctrError err = new SJctrError(10, 22,
					EDITHOST_ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrEditHostIscsiSelectData selectData = (SJctrEditHostIscsiSelectData)selectObj;

		// 選択したiSCSIターゲット情報を取得する
		SJmoPortIscsiTargetInfo portIscsiTarget = selectData.getPortIscsiTrargetInfo();
		if (portIscsiTarget == null) {
			SJctrError err = new SJctrError(10, 22,
					EDITHOST_ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only the first target and its first name need to exist; later methods treat them as the
		// user's selection.
		ArrayList<SJmoIscsiTargetInfo> iscsiTargetList = portIscsiTarget.getAlPortIscsiTarget();
		if (iscsiTargetList == null || iscsiTargetList.size() == 0) {
			SJctrError err = new SJctrError(10, 22,
					EDITHOST_ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}
		ArrayList<SJmoIscsiName> iscsiNameList = iscsiTargetList.get(0).getAlIscsiName();
		if (iscsiNameList == null || iscsiNameList.size() == 0) {
			SJctrError err = new SJctrError(10, 22,
					EDITHOST_ERR_CACHEDATA_INVALID);
			SJcException exp = err.createException();
			throw exp;
		}

		// Success is reported only by true; every failure leaves by exception, never by a false
		// return.
		return true;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {

		// Re-reads the selection without null or size checks, relying on checkStartData having
		// verified each element taken here.
		List<?> dat = getCache(SJctrEditHostIscsiSelectData.class);
		SJctrEditHostIscsiSelectData selectData = (SJctrEditHostIscsiSelectData)dat.get(0);
		SJmoPortIscsiTargetInfo selectPortItInfo = selectData.getPortIscsiTrargetInfo();
		ArrayList<SJmoIscsiTargetInfo> selectItInfoList = selectPortItInfo.getAlPortIscsiTarget();
		ArrayList<SJmoIscsiName> selectIscsiNameList = selectItInfoList.get(0).getAlIscsiName();
		SJmoIscsiTargetInfo selectItInfo = selectItInfoList.get(0);
		SJmoIscsiName selectIscsiName = selectIscsiNameList.get(0);

		//----------------------
		//	mo GetPortDetail キャッシュ読み込み
		//----------------------
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);

		//GUIで選択したportの存在チェック（中身はチェックしない）
		int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortItInfo);
		// binarySearch compares the cached port details against the selected port-target entry, so
		// a negative index means the selected port has no detail entry; the found element itself
		// is not used.
		if (portDetailIndex < 0) {
			//エラー発行
			SJctrError err = new SJctrError(
					10, 
					22,
					EDITHOST_ERR_PORT_NOT_FOUND);

			SJcException exp = err.createException();
			throw exp;
		}


		//----------------------
		//	mo GetPortAttributeInfo キャッシュ読み込み
		//----------------------
		List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);

		//GUIで選択したportの存在チェック（中身はチェックしない）
		int portAttrIndex = Collections.binarySearch(modelPortAttrList, selectPortItInfo);
		// The same existence test runs on the port attribute cache, but here the found entry is
		// kept to read its port kind.
		if (portAttrIndex < 0) {
			//エラー発行
			SJctrError err = new SJctrError(
					10, 
					22,
					EDITHOST_ERR_PORT_NOT_FOUND);

			SJcException exp = err.createException();
			throw exp;
		}
		SJmoPortAttributeInfo selectPortAttr = (SJmoPortAttributeInfo) modelPortAttrList.get(portAttrIndex);
		byte portKind = selectPortAttr.getByPortKind();
		// Port kinds 5 and 6 are rejected with the port-attribute error; checkEndData skips,
		// rather than rejects, other ports of these kinds.
		if (portKind == 5 || portKind == 6) {

				//エラー発行
				SJctrError err = new SJctrError(
						10,
						22,
						EDITHOST_ERR_PORT_ATTR);

				SJcException exp = err.createException();
				throw exp;
		}

		//----------------------
		//	mo GetRsgDetail キャッシュ読み込み
		//----------------------
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		// Only the first resource-group result is used to build the utility, and a missing or
		// empty cache is reported as invalid cache data.
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			//エラー発行
			SJctrError err = new SJctrError(
					10, 
					22,
					EDITHOST_ERR_CACHEDATA_INVALID);

			SJcException exp = err.createException();
			throw exp;
		}

		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
				this.getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		//選択したホストグループが、GUI/mo上で選択RSGと
		//同一であること、かつ他のGUI上で選択可能かのチェック
		SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();
		// The host-group index is keyed by port number and target number; a false result from
		// isRsgHostGroupIndex is reported as the selected-target-unavailable error.
		itIndex.setSPort(selectPortItInfo.getSPort());
		itIndex.setSHostGroup(selectItInfo.getSIscsiTarget());
		boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil);
		if (rsgFlg == false) {
			//エラー発行
			SJctrError err = new SJctrError(
					10,
					22,
					EDITHOST_ERR_ISCSITARGET_UNAVAILABLE_LV4);

			SJcException exp = err.createException();
			throw exp;
		}

		//----------------------
		//	mo GetPortIscsiTargetInfo キャッシュ読み込み
		//----------------------
		List modelPortItInfoList = getCache(SJmoGetPortIscsiTargetInfo.class);

		//選択したiSCSI Targetのポートがmo上に存在すること
		Collections.sort(modelPortItInfoList);
		// The cached list is sorted in place before the search, so its order changes for every
		// later reader of that cache.
		int portItInfoIndex = Collections.binarySearch(modelPortItInfoList, selectPortItInfo);
		if (portItInfoIndex < 0) {
			//エラー発行
			SJctrError err = new SJctrError(
					10,
					22,
					EDITHOST_ERR_PORT_NOT_FOUND);
			
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo)modelPortItInfoList.get(portItInfoIndex);
		//選択したiSCSIターゲットがmo上に存在すること
		ArrayList<SJmoIscsiTargetInfo> modelItInfoList = modelPortItInfo.getAlPortIscsiTarget();
		// Looks for a target with the selected target number on the cached port, then for a name
		// there that the comparator calls equal to the selected one; the first match sets result
		// and breaks out of both loops.
		boolean result = false;
		for (SJmoIscsiTargetInfo modelItInfo : modelItInfoList) {
			if (modelItInfo.getSIscsiTarget() != selectItInfo.getSIscsiTarget()) {
				continue;
			}
			//選択したiSCSIネームがmo上に存在すること
			ArrayList<SJmoIscsiName> modelIscsiNameList = modelItInfo.getAlIscsiName();
			for (SJmoIscsiName modelIscsiName : modelIscsiNameList) {
				if (0 != iscsiNameComparator.compare(modelIscsiName, selectIscsiName)) {
					continue;
				}
				//-------------------------------
				//	確認画面用変更データ群の作成
				//-------------------------------
				//確認画面用iSCSIネームリスト作成
				ArrayList<SJmoIscsiName> setIscsiNameList = new ArrayList<SJmoIscsiName>();
				// The recorded entry copies the selection's own values rather than the cached
				// model's values, nesting exactly one name in one target in one port.
				setIscsiNameList.add(selectIscsiName);
				//確認画面用iSCSIターゲット情報作成
				SJmoIscsiTargetInfo setItInfo = new SJmoIscsiTargetInfo();
				setItInfo.setAlIscsiName(setIscsiNameList);
				ArrayList<SJmoIscsiTargetInfo> setItInfoList = new ArrayList<SJmoIscsiTargetInfo>();
				setItInfo.setBtOption(selectItInfo.getBtOption());
				setItInfo.setIHostMode(selectItInfo.getIHostMode());
				setItInfo.setSIscsiTarget(selectItInfo.getSIscsiTarget());
				setItInfo.setStrIscsiTargetName(selectItInfo.getStrIscsiTargetName());
				setItInfo.setIHostMode(selectItInfo.getIHostMode());
				//確認画面用iSCSIターゲットリスト作成
				setItInfoList.add(setItInfo);
				//確認画面用ポート-iSCSIターゲット情報作成
				SJmoPortIscsiTargetInfo setPortItInfo = new SJmoPortIscsiTargetInfo();
				setPortItInfo.setSPort(selectPortItInfo.getSPort());
				setPortItInfo.setAlPortIscsiTarget(setItInfoList);

				// Created on first use and appended to, so each successful call adds one more
				// entry.
				if (targetPortItInfoList == null) {
					targetPortItInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();
				}
				targetPortItInfoList.add(setPortItInfo);
				result = true;
				break;
			}
			if (result) {
				break;
			}
		}
		// When the cached port has no matching target and name, the host-not-found error is
		// raised.
		if (result == false) {
			//エラー発行
			SJctrError err = new SJctrError(
					10,
					22,
					EDITHOST_ERR_HOST_NOT_FOUND);

			SJcException exp = err.createException();
			throw exp;
		}

		//テキストボックスの初期値を表示する
		hbaIscsiNameDataModel = 
			(SJctrHbaIscsiNameDataModel)this.getDataObjectModel(KEY_HBAISCSINAMEINF);
		// Both model fields are stored here so that checkEndData can use them without another
		// lookup.
		this.hostNameDataModel = 
			(SJctrHostNameDataModel)this.getDataObjectModel(KEY_HOSTNAMEINF);
		SJctrTextBoxDataModel hostNameTextBox =
			(SJctrTextBoxDataModel)hostNameDataModel.getDataModel(
				"COM_HOSTNAME");
		
		SJctrComUtility comUtil = getComUtility();
	    String iscsiNameValue = selectIscsiName.getStrIscsiName();
	    // The first four characters are compared with the IQN3 and EUI3 guidance texts; on a match
	    // they are removed, so a 20-character name with a matching prefix puts its last 16
	    // characters in the text box and selects the matching radio button. With no match the
	    // whole name is shown and no radio button is set here.
	    String strIscsiNameHead = iscsiNameValue.substring(0, 4);
	    if (strIscsiNameHead.equals(comUtil.getGuidance("IQN3"))
	              || strIscsiNameHead.equals(comUtil.getGuidance("EUI3"))) {
		    iscsiNameValue = iscsiNameValue.substring(4);
	    }
	    hbaIscsiNameDataModel.setTextboxValue(iscsiNameValue);
	    if (strIscsiNameHead.equals(comUtil.getGuidance("IQN3"))) {
	    	hbaIscsiNameDataModel.setSelectRadioIqn();
	    } else if (strIscsiNameHead.equals(comUtil.getGuidance("EUI3"))) {
	    	hbaIscsiNameDataModel.setSelectRadioEui();
	    }


		// The current nickname fills the host-name text box so that an unchanged value can later
		// be told apart from an edit.
		String hostNameValue = selectIscsiName.getStrIscsiNickName();
		hostNameTextBox.setValue(hostNameValue);

		//「全ポートのHBA/iSCSI名一括変更」を選択状態にする
		SJctrCheckBoxDataModel sameSettingDataModel =
			(SJctrCheckBoxDataModel) getDataObjectModel(KEY_ALLCHG_ISCSINAME);
		// The same-settings box starts selected, so by default checkEndData also collects every
		// other port carrying the same name.
		sameSettingDataModel.setSelect(true);
		
		return true;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#checkEndData()
	 */
	@Override
	public boolean checkEndData() {
		
		SJctrCheckBoxDataModel sameSettingDataModel =
			(SJctrCheckBoxDataModel) getDataObjectModel(KEY_ALLCHG_ISCSINAME);

		SJctrCheckBoxDataModel hostNameCheckBox =
			(SJctrCheckBoxDataModel)hostNameDataModel.getDataModel(
				"COM_CHECKBOX");
		SJctrTextBoxDataModel hostNameTextBox =
			(SJctrTextBoxDataModel)hostNameDataModel.getDataModel(
				"COM_HOSTNAME");
		// With neither the name check box nor the nickname check box selected there is nothing to
		// change, so false is returned before any data is built.
		if (hbaIscsiNameDataModel.isSelectCheckBox() == false
				&& hostNameCheckBox.isSelect() == false) {

			return false;
		}

		//確定処理画面用変更前データ作成（後で使う）
		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>();
		// Three outputs are built: port details of the affected ports, before copies left
		// untouched, and after copies to be edited. Before and after entries are always appended
		// as a pair, so entry i in one matches entry i in the other, which the duplicate check
		// below depends on.
		List<SJmoPortIscsiTargetInfo> confirmBeforePortItInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();
		List<SJmoPortIscsiTargetInfo> confirmPortItInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();

		// Reads what checkConstructData recorded: the first port entry, its first target and that
		// target's first name.
		SJmoPortIscsiTargetInfo selectPortItInfo = (SJmoPortIscsiTargetInfo)targetPortItInfoList.get(0);
		ArrayList<SJmoIscsiTargetInfo> selectItInfoList = selectPortItInfo.getAlPortIscsiTarget();
		SJmoIscsiTargetInfo selectItInfo = selectItInfoList.get(0);
		ArrayList<SJmoIscsiName> selectIscsiNameList = selectItInfo.getAlIscsiName();
		SJmoIscsiName selectIscsiName = selectIscsiNameList.get(0);

		// The resource-group utility is rebuilt from the cache, since the other ports collected
		// below must also pass the resource-group check.
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		if (rsgDetailList == null || rsgDetailList.size() == 0) {
			//エラー発行
			SJctrError err = new SJctrError(
					10, 
					22,
					EDITHOST_ERR_CACHEDATA_INVALID);

			SJcException exp = err.createException();
			throw exp;
		}
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(
				this.getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		SJmoHostGroupIndex itIndex = new SJmoHostGroupIndex();

		//----------------------
		//	mo GetPortDetail キャッシュ読み込み
		//----------------------
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);

		//選択したホストグループのポートを取得
		int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortItInfo);
		// A selected port with no detail entry is simply left out of the detail list; unlike
		// checkConstructData, this raises no error.
		if (portDetailIndex >= 0) {
			SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList.get(portDetailIndex);
			confirmPortDetailList.add(modelPortDetail);
		}


		//----------------------
		//	mo GetPortIscsiTargetInfo キャッシュ読み込み
		//----------------------
		List modelPortItInfoList = getCache(SJmoGetPortIscsiTargetInfo.class);

		//選択したiSCSI Targetのポートがmo上に存在すること
		Collections.sort(modelPortItInfoList);
		// The list is sorted again before searching, and checkExistHbaIscsiName and
		// checkExistHostName later search this same sorted list.
		int portItInfoIndex = Collections.binarySearch(modelPortItInfoList, selectPortItInfo);
		if (portItInfoIndex >= 0) {
			SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo)modelPortItInfoList.get(portItInfoIndex);
			//選択したiSCSIターゲットがmo上に存在すること
			ArrayList<SJmoIscsiTargetInfo> modelItInfoList = modelPortItInfo.getAlPortIscsiTarget();
			boolean result = false;
			for (SJmoIscsiTargetInfo modelItInfo : modelItInfoList) {
				if (modelItInfo.getSIscsiTarget() != selectItInfo.getSIscsiTarget()) {
					continue;
				}
				//選択したiSCSIネームがmo上に存在すること
				ArrayList<SJmoIscsiName> modelIscsiNameList = modelItInfo.getAlIscsiName();
				for (SJmoIscsiName modelIscsiName : modelIscsiNameList) {
					if (0 != iscsiNameComparator.compare(modelIscsiName, selectIscsiName)) {
						continue;
					}

					SJmoPortIscsiTargetInfo beforePortIscsiTargetInfo = null;
					SJmoIscsiTargetInfo beforeIscsiTargetInfo = null;
					SJmoIscsiName beforeIscsiName = null;
					SJmoPortIscsiTargetInfo createPortIscsiTargetInfo = null;
					SJmoIscsiTargetInfo createIscsiTargetInfo = null;
					SJmoIscsiName createIscsiName = null;
					// Two separate clones are made at each level, one kept as the before image and
					// one to be edited, because the after loop edits only the create copies. A
					// failed clone is logged and that name is skipped, leaving the selected port
					// out of both lists.
					try {
						beforePortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)modelPortItInfo.clone();
						beforeIscsiTargetInfo = (SJmoIscsiTargetInfo)modelItInfo.clone();
						beforeIscsiName = (SJmoIscsiName)modelIscsiName.clone();
						createPortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)modelPortItInfo.clone();
						createIscsiTargetInfo = (SJmoIscsiTargetInfo)modelItInfo.clone();
						createIscsiName = (SJmoIscsiName)modelIscsiName.clone();
					} catch(CloneNotSupportedException e) {
						this.getLogUty().putlog("editHostData", "IscsiTargetInfo clone fail", e, 
								40000);
						continue;
					}
					// Each clone gets new one-element lists, so it holds only the matched target
					// and the matched name.
					ArrayList alBeforeIscsiTargetIscsiName = new ArrayList(1);
					alBeforeIscsiTargetIscsiName.add(beforeIscsiName);
					beforeIscsiTargetInfo.setAlIscsiName(alBeforeIscsiTargetIscsiName);
					ArrayList alBeforePortIscsiTarget = new ArrayList(1);
					alBeforePortIscsiTarget.add(beforeIscsiTargetInfo);
					beforePortIscsiTargetInfo.setAlPortIscsiTarget(alBeforePortIscsiTarget);

					confirmBeforePortItInfoList.add(beforePortIscsiTargetInfo);

					ArrayList alIscsiTargetIscsiName = new ArrayList(1);
					alIscsiTargetIscsiName.add(createIscsiName);
					createIscsiTargetInfo.setAlIscsiName(alIscsiTargetIscsiName);
					ArrayList alPortIscsiTarget = new ArrayList(1);
					alPortIscsiTarget.add(createIscsiTargetInfo);
					createPortIscsiTargetInfo.setAlPortIscsiTarget(alPortIscsiTarget);

					confirmPortItInfoList.add(createPortIscsiTargetInfo);
					result = true;
					break;
				}
				if (result) {
					break;
				}
			}
		}
		// When the same-settings box is selected, every other cached port is scanned for the
		// selected name, and the selected port is skipped by its port number because it was
		// handled above.
		if (sameSettingDataModel.isSelect() == true) {
			//同設定の選択があった場合、
			//全ポートの同じiSCSI Nameを取得
			for (portItInfoIndex = 0; portItInfoIndex < modelPortItInfoList.size(); portItInfoIndex++) {
				SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo)modelPortItInfoList.get(portItInfoIndex);
				//選択したiSCSIターゲットがmo上に存在すること
				ArrayList<SJmoIscsiTargetInfo> modelItInfoList = modelPortItInfo.getAlPortIscsiTarget();
				SJmoPortIscsiTargetInfo beforePortIscsiTargetInfo = null;
				SJmoIscsiTargetInfo beforeIscsiTargetInfo = null;
				SJmoIscsiName beforeIscsiName = null;
				SJmoPortIscsiTargetInfo createPortIscsiTargetInfo = null;
				SJmoIscsiTargetInfo createIscsiTargetInfo = null;
				SJmoIscsiName createIscsiName = null;

				if (modelPortItInfo.getSPort() == selectPortItInfo.getSPort()) {
					continue;
				}
				// The attribute cache is sorted before each search; a port with no attribute
				// entry, or of kind 5 or 6, is skipped silently instead of raising an error as
				// happens for the selected port.
				List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
				Collections.sort(modelPortAttrList);
				int portAttrIndex = Collections.binarySearch(modelPortAttrList, modelPortItInfo);
				if (portAttrIndex < 0) {
					// ポート属性なし
					continue;
				}
				SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo) modelPortAttrList.get(portAttrIndex);
				byte portKind = seletcPortAttr.getByPortKind();
				if (portKind == 5 || portKind == 6) {
					// 選択不可
					continue;
				}

				// For each port at most one target is collected, because the first target holding
				// a matching name sets bFoundIscsiName and ends the target loop.
				ArrayList alBeforePortIscsiTarget = new ArrayList();
				ArrayList alPortIscsiTarget = new ArrayList();
				boolean bFoundIscsiName = false;
				for (SJmoIscsiTargetInfo modelItInfo : modelItInfoList) {
					ArrayList alBeforeIscsiTargetIscsiName = new ArrayList();
					ArrayList alIscsiTargetIscsiName = new ArrayList();
					//選択したiSCSIネームがmo上に存在すること
					ArrayList<SJmoIscsiName> modelIscsiNameList = modelItInfo.getAlIscsiName();

					for (SJmoIscsiName modelIscsiName : modelIscsiNameList) {
						if (0 != iscsiNameComparator.compare(modelIscsiName, selectIscsiName)) {
							continue;
						}

						// A failed clone moves on to the next name in the same target, so a later
						// equal name on that target can still be collected.
						try {
							beforePortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)modelPortItInfo.clone();
							beforeIscsiTargetInfo = (SJmoIscsiTargetInfo)modelItInfo.clone();
							beforeIscsiName = (SJmoIscsiName)modelIscsiName.clone();
							createPortIscsiTargetInfo = (SJmoPortIscsiTargetInfo)modelPortItInfo.clone();
							createIscsiTargetInfo = (SJmoIscsiTargetInfo)modelItInfo.clone();
							createIscsiName = (SJmoIscsiName)modelIscsiName.clone();
						} catch(CloneNotSupportedException e) {
							this.getLogUty().putlog("editHostData", "PortIscsiTargetInfo clone fail", e, 
									40000);
							continue;
						}
						alBeforeIscsiTargetIscsiName.add(beforeIscsiName);
						alIscsiTargetIscsiName.add(createIscsiName);
						bFoundIscsiName = true;
						break;
					}
					// The name lists are filled only after all clones succeed, so when the size is
					// above zero the before and create targets used below are set.
					if ( alIscsiTargetIscsiName.size() > 0 ) {
						beforeIscsiTargetInfo.setAlIscsiName(alBeforeIscsiTargetIscsiName);
						createIscsiTargetInfo.setAlIscsiName(alIscsiTargetIscsiName);
						alBeforePortIscsiTarget.add(beforeIscsiTargetInfo);
						alPortIscsiTarget.add(createIscsiTargetInfo);
					}

					if (bFoundIscsiName) {
						break;
					}
				}
				// A collected port must pass the resource-group check; a failure aborts the whole
				// step with the bulk-change error instead of skipping that one port.
				if ( alPortIscsiTarget.size() > 0 ) {
					//同じiSCSI Nameがあった場合、RSGを確認して変更対象に追加
					itIndex.setSPort(beforePortIscsiTargetInfo.getSPort());
					itIndex.setSHostGroup(beforeIscsiTargetInfo.getSIscsiTarget());
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil);
					if (rsgFlg == false) {
						//エラー発行
						SJctrError err = new SJctrError(
								10,
								22,
								EDITHOST_ERR_ISCSITARGET_UNAVAILABLE_LV7);

						SJcException exp = err.createException();
						throw exp;
					}

					beforePortIscsiTargetInfo.setAlPortIscsiTarget(alBeforePortIscsiTarget);
					createPortIscsiTargetInfo.setAlPortIscsiTarget(alPortIscsiTarget);

					confirmBeforePortItInfoList.add(beforePortIscsiTargetInfo);
					confirmPortItInfoList.add(createPortIscsiTargetInfo);
					//対象のポート群も同時に追加
					portDetailIndex = Collections.binarySearch(modelPortDetailList, createPortIscsiTargetInfo);
					if (portDetailIndex >= 0) {
						SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList.get(portDetailIndex);
						confirmPortDetailList.add(modelPortDetail);
					}
				}
			}
		}

		//確定処理画面用変更後データ作成（ここでbeforeデータを変更しないよう注意）
		for (portItInfoIndex = 0; portItInfoIndex < confirmPortItInfoList.size(); portItInfoIndex++) {
			SJmoPortIscsiTargetInfo confirmPortItInfo = confirmPortItInfoList.get(portItInfoIndex);

			ArrayList<SJmoIscsiTargetInfo> confirmItInfoList = confirmPortItInfo.getAlPortIscsiTarget();
			for (SJmoIscsiTargetInfo confirmItInfo : confirmItInfoList) {
				ArrayList<SJmoIscsiName> confirmIscsiNameList = confirmItInfo.getAlIscsiName();
				for (SJmoIscsiName confirmIscsiName : confirmIscsiNameList) {
					if (hbaIscsiNameDataModel.isSelectCheckBox()) {
						// テキストボックスに入力された値を取得
						String hbaIscsiName = hbaIscsiNameDataModel.getTextboxValue();
						
						String strRdoSelected = null;
						// 選択されたラジオボタンを調べる
						if (hbaIscsiNameDataModel.isSelectedIqn()) {
							strRdoSelected = this.getComUtility().getGuidance("IQN3");
						} else {
							strRdoSelected = this.getComUtility().getGuidance("EUI3");
						}
						// IQN,EUIをiSCSI名に追加
						hbaIscsiName = strRdoSelected + hbaIscsiName;
						// iSCSI名を設定
						confirmIscsiName.setStrIscsiName(hbaIscsiName);
					}
					if (hostNameCheckBox.isSelect()) {
						String strHostName = (String) hostNameTextBox.getValue();
						confirmIscsiName.setStrIscsiNickName(strHostName);
					}
				}
			}
		}
		//変更前と変更後を比較して重複をチェック
		for (portItInfoIndex = 0; portItInfoIndex < confirmPortItInfoList.size(); portItInfoIndex++) {
			SJmoPortIscsiTargetInfo confirmBeforePortItInfo = confirmBeforePortItInfoList.get(portItInfoIndex);
			ArrayList<SJmoIscsiTargetInfo> confirmBeforeItInfoList = confirmBeforePortItInfo.getAlPortIscsiTarget();
			SJmoPortIscsiTargetInfo confirmPortItInfo = confirmPortItInfoList.get(portItInfoIndex);
			ArrayList<SJmoIscsiTargetInfo> confirmItInfoList = confirmPortItInfo.getAlPortIscsiTarget();

			for (int itInfoIndex = 0; itInfoIndex < confirmItInfoList.size(); itInfoIndex++) {
				SJmoIscsiTargetInfo confirmBeforeItInfo = confirmBeforeItInfoList.get(itInfoIndex);
				ArrayList<SJmoIscsiName> confirmBeforeIscsiNameList = confirmBeforeItInfo.getAlIscsiName();
				SJmoIscsiTargetInfo confirmItInfo = confirmItInfoList.get(itInfoIndex);
				ArrayList<SJmoIscsiName> confirmIscsiNameList = confirmItInfo.getAlIscsiName();
				for (int iscsiNameIndex = 0; iscsiNameIndex < confirmIscsiNameList.size(); iscsiNameIndex++) {
					SJmoIscsiName confirmBeforeIscsiName = confirmBeforeIscsiNameList.get(iscsiNameIndex);
					SJmoIscsiName confirmIscsiName = confirmIscsiNameList.get(iscsiNameIndex);
					//編集後iSCSI Nameが変更されかつ既存だったらエラー
					if ((0 != iscsiNameComparator.compare(confirmBeforeIscsiName, confirmIscsiName)) && 
							(checkExistHbaIscsiName(modelPortItInfoList, confirmPortItInfo, confirmIscsiName) == false)) {
						SJctrError err = new SJctrError(10,
								22,
								EDITHOST_ERR_ISCSINAME_ALREADY_EXISTS);
						SJcException exp = err.createException();
						throw exp;
					}
					//編集後Nicknameが既存かつ変更されたらエラー
					if ("".equals(confirmIscsiName.getStrIscsiNickName()) == false) {
						if (confirmBeforeIscsiName.getStrIscsiNickName().equals(confirmIscsiName.getStrIscsiNickName()) == false) {
							if (checkExistHostName(modelPortItInfoList, confirmPortItInfo, confirmIscsiName) == false) {
								//エラー発行
								SJctrError err = new SJctrError(10,
										22,
										EDITHOST_ERR_ISCSINICKNAME_ALREADY_EXISTS);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}

		//ソート
		Collections.sort(confirmPortDetailList);
		// Sorting happens only after the index-paired duplicate check, which needs the original
		// order in which entries were appended.
		Collections.sort(confirmBeforePortItInfoList);
		Collections.sort(confirmPortItInfoList);

		//確定画面用データ作成
		SJctrEditHostIscsiData confirmData = new SJctrEditHostIscsiData();
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmData.setBeforePortItInfoList(confirmBeforePortItInfoList);
		confirmData.setPortItInfoList(confirmPortItInfoList);
		List<SJctrEditHostIscsiData> confirmDataList = new ArrayList<SJctrEditHostIscsiData>();
		confirmDataList.add(confirmData);
		// The result is cached as a one-element list under the SJctrEditHostIscsiData class key,
		// and returning true lets the wizard go on.
		putCache(SJctrEditHostIscsiData.class, confirmDataList);

		return true;
	}

	/**
	 * HBA-iSCSI Nameの存在チェック
	 * @param portItInfoList
	 * @param portItInfo
	 * @param iscsiName
	 * @return false：既存の値あり true：既存の値なし
	 */
	private boolean checkExistHbaIscsiName(List portItInfoList, SJmoPortIscsiTargetInfo portItInfo, SJmoIscsiName iscsiName) {
		// binarySearch needs portItInfoList sorted, which checkEndData does before calling this.
		// Every target of the found port is searched, not only the edited one, and false is
		// returned at the first equal name; a port that is not found yields true.
		boolean ret = true;

		int index = Collections.binarySearch(portItInfoList, portItInfo);
		if (index >= 0) {
			SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo) portItInfoList.get(index);
			ArrayList<SJmoIscsiTargetInfo> modelItInfoList = modelPortItInfo.getAlPortIscsiTarget();
			for (SJmoIscsiTargetInfo modelItInfo : modelItInfoList) {
				ArrayList<SJmoIscsiName> modelIscsiNameList = modelItInfo.getAlIscsiName();
				for (SJmoIscsiName modelIscsiName : modelIscsiNameList) {
					if (0 == iscsiNameComparator.compare(modelIscsiName, iscsiName)) {
						//既存の値
						ret = false;
						return ret;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Nicknameの存在チェック
	 * @param portItInfoList
	 * @param portItInfo
	 * @param iscsiName
	 * @return false：既存の値あり true：既存の値なし
	 */
	private boolean checkExistHostName(List portItInfoList, SJmoPortIscsiTargetInfo portItInfo, SJmoIscsiName iscsiName) {
		// Works like checkExistHbaIscsiName but compares nicknames with String.equals, so
		// nicknames differing only in letter case count as different.
		boolean ret = true;

		int index = Collections.binarySearch(portItInfoList, portItInfo);
		if (index >= 0) {
			SJmoPortIscsiTargetInfo modelPortItInfo = (SJmoPortIscsiTargetInfo) portItInfoList.get(index);
			ArrayList<SJmoIscsiTargetInfo> modelItInfoList = modelPortItInfo.getAlPortIscsiTarget();
			for (SJmoIscsiTargetInfo modelItInfo : modelItInfoList) {
				ArrayList<SJmoIscsiName> modelIscsiNameList = modelItInfo.getAlIscsiName();
				for (SJmoIscsiName modelIscsiName : modelIscsiNameList) {
					if (modelIscsiName.getStrIscsiNickName().equals(iscsiName.getStrIscsiNickName())) {
						//既存の値
						ret = false;
						return ret;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * GetモデルをSetで返す。初期化用
	 * <P>エントリーリスト初期化などのために利用します。</P>
	 * @return 初期化に使うGetモデルを保持したSet
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Four Get requests are added to the parent's set: port detail, port iSCSI target info,
		// all resource groups and port attributes. These are the kinds whose caches the check
		// methods read, each requested with a null range and an empty filter list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// モデルの条件作成(データ取得)　共通モデル
		SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
		SJmoGetRange_IF portDetailRange = null;
		//FilterListの生成(空で設定)
		ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
		//ClientControllerに渡すGetの生成
		SJmoGetDirect portDetailDirect = new SJmoGetDirect(
				portDetailKind, portDetailRange, portDetailFilterList);
		//ラッパーにセットする
		set.add(new SJctrGetDirectWrapper(portDetailDirect));
				
		// モデルの条件作成(データ取得)　共通モデル
		SJmoGetKind_IF portIscsiTargetKind = new SJmoGetPortIscsiTargetInfo();
			SJmoGetRange_IF portIscsiTargetRange = null;
		//FilterListの生成(空で設定)
		ArrayList<SJmoSearchTerm_IF> portIscsiTargetFilterList = new ArrayList<SJmoSearchTerm_IF>();
		//ClientControllerに渡すGetの生成
		SJmoGetDirect portIscsiTargetDirect = new SJmoGetDirect(
				portIscsiTargetKind, portIscsiTargetRange, portIscsiTargetFilterList);
		//ラッパーにセットする
		set.add(new SJctrGetDirectWrapper(portIscsiTargetDirect));

		//----------------------------
		// SJmoGetRSGgetAllRsgs
		//---------------------------
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		List<SJmoSearchTerm_IF> rsgFilterList = Collections.emptyList();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange,rsgFilterList);
		//ラッパーにセットする
		set.add(new SJctrGetDirectWrapper(rsgDirect));

		// 許可されているPortかどうかのチェック用
		SJmoGetKind_IF portAttrKind = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF portAttrRange = null;
		List<SJmoSearchTerm_IF> portAttrFilterList = Collections.emptyList();
		SJmoGetDirect portAttrDirect = new SJmoGetDirect(portAttrKind, portAttrRange, portAttrFilterList);
		set.add(new SJctrGetDirectWrapper(portAttrDirect));

		// The parent's set is returned with the four added requests.
		return set;
	}

}
