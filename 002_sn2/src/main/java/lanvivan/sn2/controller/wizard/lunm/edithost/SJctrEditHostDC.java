/*
 * Drives a wizard page that edits the WWN value and nickname (host name) of one WWN entry in one
 * host group on one port, and can apply the same change to matching WWN entries on other ports.
 * getModelDirect requests port detail, port host group, resource group and port attribute data,
 * which are read back through getCache. checkStartData and checkConstructData validate the cached
 * selection against that data, store a trimmed copy in targetPortHgInfoList and prefill the text
 * boxes. checkEndData reads that field and the two data model fields, so it needs
 * checkConstructData to have run first; it builds paired before/after copies, rejects duplicate
 * WWNs or nicknames on a port, and caches an SJctrEditHostData for the next step. Each validation
 * failure throws an SJcException built from SJctrError with one of the EDITHOST_ERR codes.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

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
import lanvivan.sn2.controller.com.comparator.SJctrWwnComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * <br>
 * <b>説明 :</b><br>
 * 【edithost】<br>
 * LU管理(ホスト追加／削除ウィザード) のEdit ホストを表す DataController.<br>
 * <br>
 * <b>理由 :</b><br>
 * DataControllerの実装.<br>
 * <br>
 */

public class SJctrEditHostDC extends SJctrWizardDataController{

	/**
	 * Screen identifier handed to the parent constructor.
	 */
	private static final int		DISP_ID					= 17826081;

	/**
	 * Keys under which initDataModel registers the page models; checkConstructData, checkEndData
	 * and initGuidance fetch the models with these same keys, so they must stay in step.
	 */
	private static final String		KEY_HBAWWNINF			= "COM_HBAWWNINF";
	private static final String		KEY_HOSTNAMEINF			= "COM_HOSTNAMEINF";
	private static final String		KEY_ALLCHG_WWN			= "COM_ALLCHG_WWN";
	/**
	 * Guidance key looked up under "LUNM" in initGuidance to label the apply-same-settings
	 * checkbox; it is not a model key.
	 */
	private static final String		KEY_CHKBOX_ALLCHG_WWN			= "DISP_APPLY_SAME_SETTINGS";

	public final static String TITLE = "DISP_DI12S_TITLE";

	/**
	 * Filled by checkConstructData with one port entry holding one host group and the selected
	 * WWN; checkEndData reads only element 0, so the list must be non-empty before the end check
	 * runs.
	 */
	List<SJmoPortHostGroupInfo> targetPortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();

	/**
	 * Both stay null until checkConstructData assigns them from the registered models, so
	 * checkEndData requires that call to have happened first.
	 */
	SJctrHbaWwnDataModel hbaWwnDataModel = null;
	SJctrHostNameDataModel hostNameDataModel = null;
	/**
	 * Shared comparator; two WWNs count as the same entry only when compare returns 0, and every
	 * WWN match in this class goes through it.
	 */
	static final SJctrWwnComparator wwnComparator = new SJctrWwnComparator();


	/**
	 * Error codes passed to SJctrError; ERR1, ERR2 and ERR9 share one value, so those failures
	 * cannot be told apart by code alone.
	 */
	public static int EDITHOST_ERR1		= 107003;

	public static int EDITHOST_ERR2		= 107003;

	/**
	 * ERR3 is raised when the selected port is missing from a cached list, ERR4 when the selected
	 * WWN is not found on the port, ERR5 and ERR6 for a duplicate WWN or nickname, ERR7 and ERR9
	 * for missing resource group data, ERR8 and ERR10 when a host group fails isRsgHostGroupIndex.
	 */
	public static int EDITHOST_ERR3 	= 106501;
	public static int EDITHOST_ERR4 	= 106510;
	public static int EDITHOST_ERR5 	= 105075;
	public static int EDITHOST_ERR6 	= 105076;
	public static int EDITHOST_ERR7 	= 107002;

	public static int EDITHOST_ERR8 	= 105297;
	public static int EDITHOST_ERR9 	= 107003;
	public static int EDITHOST_ERR10 	= 105304;

	/**
	 * Raised when the selected port's attribute kind is 5 or 6.
	 */
	public static int EDITHOST_ERR_PORT_ATTR  = 105019;

	/**
	 * Raised when isSelRscHgInSysRsg reports true for the selected host group.
	 */
	public static int EDITHOST_ERR_SysRSG_HG 	= 205164;

	/**
	 * Models are registered right after the parent constructor, so they exist before any later
	 * wizard call looks them up by key.
	 */
	public SJctrEditHostDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public String getDispName() {
        // Title text is looked up in the LUNM guidance under the same key held in TITLE.
        return getComUtility().getGuidance("LUNM", "DISP_DI12S_TITLE");
	}

	/**
	 * Registers four models; the checkbox gets an English label here that initGuidance later
	 * replaces with the guidance text.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_HBAWWNINF, new SJctrHbaWwnDataModel());
		addDataObjectModel(KEY_HOSTNAMEINF, new SJctrHostNameDataModel());
		addDataObjectModel(KEY_ALLCHG_WWN, new SJctrCheckBoxDataModel("Apply same settings to the HBA WWN in other Ports"));
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public void makeDataModel() {
		// The parent builds the models first; only after that is the footer's Finish button
		// available to adjust.
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Turns off the change check for the Finish button only; other footer buttons keep their
		// settings.
		finishButton.setChangeCheck(false);
	}

	

	/**
	 * <br>
	 * <b>説明 :</b><br>
	 * ガイダンスデータの詳細情報(コメント情報)を設定します.<br>
	 * <br>
	 * <b>理由 :</b><br>
	 *  メソッドのオーバライド.<br>
	 * <br>
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		// Parent guidance is set first, then the checkbox label is overwritten from the "LUNM"
		// guidance using KEY_CHKBOX_ALLCHG_WWN.
		super.initGuidance(util);
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLCHG_WWN);
		checkBox.setLabel(util.getGuidance("LUNM", KEY_CHKBOX_ALLCHG_WWN));
	}


	/**
	 * <br>
	 * <b>説明 :</b><br>
	 * 開始データを確認します<br>
	 * <br>
	 * <b>理由 :</b><br>
	 *  選択データの確認
	 * <br>
	 */
	@Override
	public boolean checkStartData() {

		// キャッシュデータが存在しなかったらエラー
		List<?> dat = getCache(SJctrEditHostSelectData.class);
		// Each guard below raises the same EDITHOST_ERR1, so a null cache, an empty cache, a wrong
		// element type, a missing port entry, no host groups or a first host group without WWNs
		// all look alike to the caller. Only element 0 is inspected.
		if (dat == null) {

			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		if (dat.size() == 0) {

			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		Object selectObj = null;
		selectObj = dat.get(0);
		if (!(selectObj  instanceof SJctrEditHostSelectData)) {
			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		SJctrEditHostSelectData selectData = null;
		selectData = (SJctrEditHostSelectData) selectObj;
		SJmoPortHostGroupInfo portHostGroup = selectData.getPortHostGroupInfo();
		if( portHostGroup == null){
			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first host group's WWN list is checked here; checkConstructData later demands
		// exactly one host group and exactly one WWN.
		ArrayList<SJmoHostGroupInfo> hostGroupList = portHostGroup.getAlPortHostGroup();
		if( hostGroupList.size() == 0 ){
			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		ArrayList<SJmoWwn> wwnList = hostGroupList.get(0).getAlHostGroupWwn();
		if(wwnList.size() == 0 ){
			SJctrError err = new SJctrError
					(10,
							22,
							EDITHOST_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}

		// Reached only when every guard passes; the method never returns false.
		return true;
	}

	/**
	 * <br>
	 * <b>説明 :</b><br>
	 * 画面構築データを確認し、DataModelに初期値を設定します<br>
	 * <br>
	 * <b>理由 :</b><br>
	 *  初期データ
	 * <br>
	 */
	@Override
	public boolean checkConstructData() {

		// Relies on checkStartData having validated this list; only element 0 is used.
		List<?> dat = getCache(SJctrEditHostSelectData.class);
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		SJctrResourceGroupUtility rsgUtil = null;
		// Resource group data must be present; element 0 builds the utility shared by both
		// resource group checks below.
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR7);
			SJcException exp = err.createException();
			throw exp;
		}else{
			rsgUtil = new SJctrResourceGroupUtility(
					getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		}
		SJctrEditHostSelectData selectData = (SJctrEditHostSelectData) dat.get(0);
		SJmoPortHostGroupInfo selectPortHgInfo = selectData.getPortHostGroupInfo();
		ArrayList<SJmoHostGroupInfo> selectHgInfoList = selectPortHgInfo.getAlPortHostGroup();
		// Exactly one host group and one WWN are required, so a selection holding two WWNs fails
		// with ERR2 even though checkStartData accepted it.
		if( selectHgInfoList.size() != 1 ){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR2);
			SJcException exp = err.createException();
			throw exp;
		}
		ArrayList<SJmoWwn> selectWwnList = selectHgInfoList.get(0).getAlHostGroupWwn();
		if( selectWwnList.size() != 1 ){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR2);
			SJcException exp = err.createException();
			throw exp;
		}

		// Collections.sort reorders the cached list in place, and binarySearch needs that order;
		// the key is the selected port host group entry, so the elements' natural ordering must
		// accept it. The found port detail is only checked for presence here.
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);
		Collections.sort(modelPortDetailList);
		int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortHgInfo);
		if( portDetailIndex < 0 ){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR3);
			SJcException exp = err.createException();
			throw exp;
		}
		// Same sort-then-search on port attributes; the found entry supplies the port kind tested
		// next.
		List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
		Collections.sort(modelPortAttrList);
		int portAttrIndex = Collections.binarySearch(modelPortAttrList, selectPortHgInfo);
		if( portAttrIndex < 0 ){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR3);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo) modelPortAttrList.get(portAttrIndex);
		// Kinds 5 and 6 stop the wizard here with EDITHOST_ERR_PORT_ATTR, whereas checkEndData
		// silently skips other ports of these kinds.
		byte portKind = seletcPortAttr.getByPortKind();
		// ポート種別 5, 6 は対象外
		if(portKind == 5 || portKind == 6){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR_PORT_ATTR);
			SJcException exp = err.createException();
			throw exp;
		}

		SJmoHostGroupInfo selectHgInfo = selectHgInfoList.get(0);
		SJmoWwn selectWwn = selectWwnList.get(0);

		// This port and host group pair is the key for both resource group checks: it must pass
		// isRsgHostGroupIndex (else ERR8) and must not be reported by isSelRscHgInSysRsg.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		hgIndex.setSPort(selectPortHgInfo.getSPort());
		hgIndex.setSHostGroup(selectHgInfo.getSHostGroup());

		boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(
				hgIndex, rsgUtil);
		if(!rsgFlg){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR8);
			SJcException exp = err.createException();
			throw exp;
		}

		boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
		if(sysRsgFlg){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR_SysRSG_HG);
			SJcException exp = err.createException();
			throw exp;
		}

		// Looks the port up again in the port host group data requested in getModelDirect, so the
		// edit starts from that data rather than from the selection alone; ERR3 if the port is
		// absent.
		List modelPortHgInfoList = getCache(SJmoGetPortHostGroupInfo.class);
		Collections.sort(modelPortHgInfoList);
		int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, selectPortHgInfo);
		if( portHgInfoIndex < 0 ){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR3);
			SJcException exp = err.createException();
			throw exp;
		}
		SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo) modelPortHgInfoList.get(portHgInfoIndex);
		ArrayList<SJmoHostGroupInfo> modelHgInfoList = modelPortHgInfo.getAlPortHostGroup();
		boolean result = false;
		// Scans host groups with the selected number, then their WWNs, for one equal under
		// wwnComparator; both loops stop at the first hit, and result stays false when none
		// matches, giving ERR4.
		for(SJmoHostGroupInfo modelHgInfo:modelHgInfoList){
			if( modelHgInfo.getSHostGroup() != selectHgInfo.getSHostGroup()){
				continue;
			}
			ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
			for(SJmoWwn modelWwn:modelWwnList){
				if( 0 == wwnComparator.compare(modelWwn, selectWwn)){

					// ---------------------------------------
					// selectWwnの取り込みを行う
					ArrayList<SJmoWwn> setWwnList = new ArrayList<SJmoWwn>();
					setWwnList.add(selectWwn);
					// The stored copy keeps only the selected WWN and five host group attributes
					// (option, host mode, number, nickname, host mode display name); other fields
					// of the selection are not carried over.
					SJmoHostGroupInfo setHgInfo = new SJmoHostGroupInfo();
					setHgInfo.setAlHostGroupWwn( setWwnList );

					// ---------------------------------------
					// 取り込みWWNからデータを追加
					ArrayList<SJmoHostGroupInfo> setHgInfoList = new ArrayList<SJmoHostGroupInfo>();

					setHgInfo.setBtOption( selectHgInfo.getBtOption() );
					setHgInfo.setByHostMode( selectHgInfo.getByHostMode() );
					setHgInfo.setSHostGroup( selectHgInfo.getSHostGroup() );

					setHgInfo.setStrHostgroupNickName( selectHgInfo.getStrHostgroupNickName() );
					setHgInfo.setStrHostModeDisplayName( selectHgInfo.getStrHostModeDisplayName() );

					setHgInfoList.add(setHgInfo);

					SJmoPortHostGroupInfo setPortHgInfo = new SJmoPortHostGroupInfo();
					setPortHgInfo.setSPort(selectPortHgInfo.getSPort());
					setPortHgInfo.setAlPortHostGroup(setHgInfoList);

					// This one-port, one-group, one-WWN entry is what checkEndData reads back as
					// element 0.
					targetPortHgInfoList.add(setPortHgInfo);

					result = true;
					break;
				}
			}
			if( result ){
				break;
			}
		}
		if (!result){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR4);
			SJcException exp = err.createException();
			throw exp;
		}


		// Kept in fields because checkEndData reads the same models.
		hbaWwnDataModel =(SJctrHbaWwnDataModel)getDataObjectModel(KEY_HBAWWNINF);
		hostNameDataModel =(SJctrHostNameDataModel)getDataObjectModel(KEY_HOSTNAMEINF);

		SJctrTextBoxDataModel hbaWwnTextBox = (SJctrTextBoxDataModel) hbaWwnDataModel.getDataModel("COM_HBAWWN");
		SJctrTextBoxDataModel hostNameTextBox = (SJctrTextBoxDataModel)hostNameDataModel.getDataModel("COM_HOSTNAME");

	     // The text boxes start with the selected WWN rendered by the port utility, and the
	     // apply-same-settings box starts checked.
	     String wwnValue = this.getComUtility().getPortUtility().toWWNDisplay(selectWwn);
         hbaWwnTextBox.setValue(wwnValue);
         String hostNameValue = this.getComUtility().getPortUtility().toHostNameDisplay(selectWwn);
         hostNameTextBox.setValue(hostNameValue);
         SJctrCheckBoxDataModel sameSettingDataModel = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLCHG_WWN);
         sameSettingDataModel.setSelect(true);

		return true;
	}

	/**
	 * <br>
	 * <b>説明 :</b><br>
	 * 終了処理を行います<br>
	 * <br>
	 * <b>理由 :</b><br>
	 * 終了パターンの確定.<br>
	 * <br>
	 */
	@Override
	public boolean checkEndData() {

		// The two checkboxes fetched below decide which of WWN and host name the user changes; the
		// models come from the fields set in checkConstructData.
		SJctrCheckBoxDataModel sameSettingDataModel = (SJctrCheckBoxDataModel)getDataObjectModel(KEY_ALLCHG_WWN);

		SJctrCheckBoxDataModel hbaWwnCheckBox = (SJctrCheckBoxDataModel) hbaWwnDataModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel hostNameCheckBox = (SJctrCheckBoxDataModel) hostNameDataModel.getDataModel("COM_CHECKBOX");
		SJctrTextBoxDataModel hbaWwnTextBox = (SJctrTextBoxDataModel) hbaWwnDataModel.getDataModel("COM_HBAWWN");
		SJctrTextBoxDataModel hostNameTextBox = (SJctrTextBoxDataModel)hostNameDataModel.getDataModel("COM_HOSTNAME");

		//選択肢に何も選択していなければ終了しない
		if((!hbaWwnCheckBox.isSelect() && !hostNameCheckBox.isSelect())){
			return false;
		}

		// Table 用
		List<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>();
		List<SJmoPortHostGroupInfo> confirmBeforePortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();
		List<SJmoPortHostGroupInfo> confirmPortHgInfoList = new ArrayList<SJmoPortHostGroupInfo>();

		//選択されたデータの取得
		SJmoPortHostGroupInfo selectPortHgInfo = targetPortHgInfoList.get(0);
		ArrayList<SJmoHostGroupInfo> selectHgInfoList = selectPortHgInfo.getAlPortHostGroup();
		SJmoHostGroupInfo selectHgInfo = selectHgInfoList.get(0);
		ArrayList<SJmoWwn> selectWwnList = selectHgInfo.getAlHostGroupWwn();
		SJmoWwn selectWwn = selectWwnList.get(0);

		//資源グループ情報の取得
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		SJctrResourceGroupUtility rsgUtil = null;
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			SJctrError err = new SJctrError
			(10,
					22,
					EDITHOST_ERR9);
			SJcException exp = err.createException();
			throw exp;
		}else{
			rsgUtil = new SJctrResourceGroupUtility(
					getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));
		}

		//ホスト情報の登録と更新の判断対象
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();

		// ----------------------- ↓ ホスト情報 - selectPortHostGroupInfo -----------------------
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);
		Collections.sort(modelPortDetailList);
		int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortHgInfo);
		if( portDetailIndex >= 0 ){
			SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList.get(portDetailIndex);
			confirmPortDetailList.add(modelPortDetail);
		}

		// This sorted list is also the one later passed to checkExistHbaWwn and
		// checkExistHostName, whose binarySearch relies on the sort done here.
		List modelPortHgInfoList = getCache(SJmoGetPortHostGroupInfo.class);
		Collections.sort(modelPortHgInfoList);
		int portHgInfoIndex = Collections.binarySearch(modelPortHgInfoList, selectPortHgInfo);
		if( portHgInfoIndex >= 0 ){
			SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo) modelPortHgInfoList.get(portHgInfoIndex);
			ArrayList<SJmoHostGroupInfo> modelHgInfoList = modelPortHgInfo.getAlPortHostGroup();
			boolean result = false;
			for(SJmoHostGroupInfo modelHgInfo:modelHgInfoList){
				if( modelHgInfo.getSHostGroup() != selectHgInfo.getSHostGroup()){
					continue;
				}
				ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
				for(SJmoWwn modelWwn:modelWwnList){
					if( 0 == wwnComparator.compare(modelWwn, selectWwn)){
						SJmoPortHostGroupInfo beforePortHostGroupInfo = null;
						SJmoHostGroupInfo beforeHostGroupInfo = null;
						SJmoWwn beforeWwn = null;

						SJmoPortHostGroupInfo createPortHostGroupInfo = null;
						SJmoHostGroupInfo createHostGroupInfo = null;
						SJmoWwn createWwn = null;
						try{
							// Two separate clone sets are made: the before set keeps current
							// values, the create set is edited later, so the two can be compared.
							// Each copy is then cut down to just this host group and this one WWN.
							beforePortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
							beforeHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
							beforeWwn = (SJmoWwn)modelWwn.clone();

							createPortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
							createHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
							createWwn = (SJmoWwn)modelWwn.clone();
						}catch(CloneNotSupportedException e){
							getLogUty().putlog("editHostData", "HostGroupInfo clone fail", e, 40000);
							// On a clone failure the error is logged and the next WWN is tried, so
							// the selected port may end up with no before/after pair.
							continue;
						}

						ArrayList alBeforeHostGroupWwn = new ArrayList(1);
						alBeforeHostGroupWwn.add(beforeWwn);
						beforeHostGroupInfo.setAlHostGroupWwn(alBeforeHostGroupWwn);

						ArrayList alBeforePortHostGroup = new ArrayList(1);
						alBeforePortHostGroup.add(beforeHostGroupInfo);
						beforePortHostGroupInfo.setAlPortHostGroup(alBeforePortHostGroup);

						confirmBeforePortHgInfoList.add(beforePortHostGroupInfo);

						ArrayList alHostGroupWwn = new ArrayList(1);
						alHostGroupWwn.add(createWwn);
						createHostGroupInfo.setAlHostGroupWwn(alHostGroupWwn);

						ArrayList alPortHostGroup = new ArrayList(1);
						alPortHostGroup.add(createHostGroupInfo);
						createPortHostGroupInfo.setAlPortHostGroup(alPortHostGroup);

						confirmPortHgInfoList.add(createPortHostGroupInfo);
						result = true;
						break;
					}
				}
				if( result ){
					break;
				}
			}

		}
		// ----------------------- ↑ ホスト情報 - selectPortHostGroupInfo -----------------------

		// ----------------------- ↓ ホスト情報 - allPortHostGroupInfo -----------------------
		// 同じ設定をすべてのホスト情報に適用（ON のとき）
		if(sameSettingDataModel.isSelect()){
			for(portHgInfoIndex = 0; portHgInfoIndex < modelPortHgInfoList.size(); portHgInfoIndex++){
				SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo) modelPortHgInfoList.get(portHgInfoIndex);
				ArrayList<SJmoHostGroupInfo> modelHgInfoList = modelPortHgInfo.getAlPortHostGroup();
				SJmoPortHostGroupInfo beforePortHostGroupInfo = null;
				SJmoHostGroupInfo beforeHostGroupInfo = null;
				SJmoWwn beforeWwn = null;

				SJmoPortHostGroupInfo createPortHostGroupInfo = null;
				SJmoHostGroupInfo createHostGroupInfo = null;
				SJmoWwn createWwn = null;
				// The selected port is skipped because the section above already handled it; ports
				// missing from the attribute cache or of kind 5 or 6 are skipped without error.
				if( modelPortHgInfo.getSPort() != selectPortHgInfo.getSPort()){
					List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
					Collections.sort(modelPortAttrList);
					int portAttrIndex = Collections.binarySearch(modelPortAttrList, modelPortHgInfo);
					if( portAttrIndex >= 0 ){
						SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo) modelPortAttrList.get(portAttrIndex);
						byte portKind = seletcPortAttr.getByPortKind();
						if(!(portKind == 5 || portKind == 6)){
							ArrayList alBeforePortHostGroup = new ArrayList();
							ArrayList alPortHostGroup = new ArrayList();
							// For each host group on the port, every WWN equal to the selected one
							// is cloned into a before list and a create list; host groups with no
							// match are left out. Example: if the WWN appears on this port in host
							// groups 0 and 5, the port entry gets two host groups, each holding
							// that one WWN.
							for(SJmoHostGroupInfo modelHgInfo:modelHgInfoList){
								ArrayList alBeforeHostGroupWwn = new ArrayList();
								ArrayList alHostGroupWwn = new ArrayList();
								ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
								for(SJmoWwn modelWwn:modelWwnList){
									if( 0 == wwnComparator.compare(modelWwn, selectWwn)){
										try{
											beforePortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
											beforeHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
											beforeWwn = (SJmoWwn)modelWwn.clone();

											createPortHostGroupInfo = (SJmoPortHostGroupInfo)modelPortHgInfo.clone();
											createHostGroupInfo = (SJmoHostGroupInfo)modelHgInfo.clone();
											createWwn = (SJmoWwn)modelWwn.clone();
										}catch(CloneNotSupportedException e){
											getLogUty().putlog("editHostData", "PortHostGroupInfo clone fail", e, 40000);
											continue;
										}

										alBeforeHostGroupWwn.add(beforeWwn);
										alHostGroupWwn.add(createWwn);
									}

								} // wwnループ
								// beforeHostGroupInfo and createHostGroupInfo hold the clones from
								// the last matching WWN of this host group, and their WWN lists
								// are replaced with only the matches.
								if( alHostGroupWwn.size() > 0 ){
									beforeHostGroupInfo.setAlHostGroupWwn(alBeforeHostGroupWwn);
									createHostGroupInfo.setAlHostGroupWwn(alHostGroupWwn);

									alBeforePortHostGroup.add(beforeHostGroupInfo);
									alPortHostGroup.add(createHostGroupInfo);
								}
							} // hgループ
							// hgIndex takes the last host group cloned on this port, so in the
							// example above host group 5 is the one passed to isRsgHostGroupIndex;
							// a failure aborts the whole end check with ERR10.
							if( alPortHostGroup.size() > 0 ){
								hgIndex.setSPort(beforePortHostGroupInfo.getSPort());
								hgIndex.setSHostGroup(beforeHostGroupInfo.getSHostGroup());

								boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(
										hgIndex, rsgUtil);
								if(!rsgFlg){
									SJctrError err = new SJctrError
									(10,
											22,
											EDITHOST_ERR10);
									SJcException exp = err.createException();
									throw exp;
								}

								beforePortHostGroupInfo.setAlPortHostGroup(alBeforePortHostGroup);
								createPortHostGroupInfo.setAlPortHostGroup(alPortHostGroup);

								confirmBeforePortHgInfoList.add(beforePortHostGroupInfo);
								confirmPortHgInfoList.add(createPortHostGroupInfo);

								// modelPortDetailList was sorted earlier in this method, so the
								// search is valid; the port's detail joins the table list when
								// found.
								portDetailIndex = Collections.binarySearch(modelPortDetailList, createPortHostGroupInfo);
								if( portDetailIndex >= 0 ){
									SJmoPortDetail modelPortDetail = (SJmoPortDetail) modelPortDetailList.get(portDetailIndex);
									confirmPortDetailList.add(modelPortDetail);
								}
							}
						}// ポート種別判定
					}// portAttrIndexの判定
				} // targetPortとの同一判定
			} // portHgループ

		} // sameSettingDataModelの確認
		// ----------------------- ↑ ホスト情報 - allPortHostGroupInfo -----------------------

		// 変更後HBA WWNが既存の別ホストグループに存在するかの否かの確認ロジック
		for(portHgInfoIndex = 0; portHgInfoIndex < confirmPortHgInfoList.size(); portHgInfoIndex++){

			// Writes the edited values into every create copy: the WWN bytes parsed from the text
			// box when that checkbox is on, and the host name when its checkbox is on; before
			// copies stay untouched. Example: with only the host name box ticked, each create WWN
			// gets the new nickname and keeps its old bytes.
			SJmoPortHostGroupInfo confirmPortHgInfo = (SJmoPortHostGroupInfo) confirmPortHgInfoList.get(portHgInfoIndex);
			ArrayList<SJmoHostGroupInfo> confirmHgInfoList = confirmPortHgInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo confirmHgInfo:confirmHgInfoList){
				ArrayList<SJmoWwn> confirmWwnList = confirmHgInfo.getAlHostGroupWwn();
				for(SJmoWwn confirmWwn:confirmWwnList){
					if(hbaWwnCheckBox.isSelect()){
						byte[] byWwn = SJctrComUtility.toByteFromString(hbaWwnTextBox.getValue());
						confirmWwn.setByWWN(byWwn);
					}
					if(hostNameCheckBox.isSelect()){
						String strHostName = hostNameTextBox.getValue();
						confirmWwn.setStrWWNNickName(strHostName);
					}
				}
			}
		}

		// Walks both lists by index, using the size of the create list and reading the before list
		// at the same positions.
		for(portHgInfoIndex = 0; portHgInfoIndex < confirmPortHgInfoList.size(); portHgInfoIndex++){

			SJmoPortHostGroupInfo confirmBeforePortHgInfo = (SJmoPortHostGroupInfo) confirmBeforePortHgInfoList.get(portHgInfoIndex);
			ArrayList<SJmoHostGroupInfo> confirmBeforeHgInfoList = confirmBeforePortHgInfo.getAlPortHostGroup();

			SJmoPortHostGroupInfo confirmPortHgInfo = (SJmoPortHostGroupInfo) confirmPortHgInfoList.get(portHgInfoIndex);
			ArrayList<SJmoHostGroupInfo> confirmHgInfoList = confirmPortHgInfo.getAlPortHostGroup();
			for(int hgInfoIndex = 0; hgInfoIndex < confirmHgInfoList.size(); hgInfoIndex++){

				SJmoHostGroupInfo confirmBeforeHgInfo = confirmBeforeHgInfoList.get(hgInfoIndex);
				ArrayList<SJmoWwn> confirmBeforeWwnList = confirmBeforeHgInfo.getAlHostGroupWwn();

				SJmoHostGroupInfo confirmHgInfo = confirmHgInfoList.get(hgInfoIndex);
				ArrayList<SJmoWwn> confirmWwnList = confirmHgInfo.getAlHostGroupWwn();
				for(int wwnIndex = 0; wwnIndex < confirmWwnList.size(); wwnIndex++){
					SJmoWwn confirmBeforeWwn = confirmBeforeWwnList.get(wwnIndex);
					SJmoWwn confirmWwn = confirmWwnList.get(wwnIndex);
					// A changed WWN is rejected with ERR5 when checkExistHbaWwn finds that value
					// already on the same port in any host group.
					if( 0 != wwnComparator.compare(confirmBeforeWwn, confirmWwn) ){
						if(!checkExistHbaWwn(modelPortHgInfoList, confirmPortHgInfo, confirmWwn)){
							SJctrError err = new SJctrError
							(10,
									22,
									EDITHOST_ERR5);
							SJcException exp = err.createException();
							throw exp;
						}
					}

					// A nickname is checked only when non-empty and different from the before
					// value; checkExistHostName rejects it with ERR6 if any WWN on that port
					// already carries it. Empty nicknames are never checked for duplicates.
					if( !"".equals(confirmWwn.getStrWWNNickName()) ){
						if( !confirmBeforeWwn.getStrWWNNickName().equals(confirmWwn.getStrWWNNickName())){
							if(!checkExistHostName(modelPortHgInfoList, confirmPortHgInfo, confirmWwn)){
								SJctrError err = new SJctrError
								(10,
										22,
										EDITHOST_ERR6);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}
		// ソート
		Collections.sort(confirmPortDetailList);
		// Sorting comes only after the index-paired checks, which depend on the order in which the
		// pairs were appended.
		Collections.sort(confirmBeforePortHgInfoList);
		Collections.sort(confirmPortHgInfoList);


		// confirmDataを生成し、キャッシュに登録.
		SJctrEditHostData confirmData = new SJctrEditHostData();
		confirmData.setPortDetailList( confirmPortDetailList );
		confirmData.setBeforePortHgInfoList( confirmBeforePortHgInfoList );
		confirmData.setPortHgInfoList( confirmPortHgInfoList );

		List<SJctrEditHostData> confirmDataList = new ArrayList<SJctrEditHostData>();
		confirmDataList.add(confirmData);
		putCache(SJctrEditHostData.class, confirmDataList);

		return true;
	}

	/**
	 * Returns false as soon as any WWN in any host group of the matching port equals wwn under
	 * wwnComparator, and true otherwise, including when the port is not found; the list must
	 * already be sorted for binarySearch.
	 */
	private boolean checkExistHbaWwn(List portHgInfoList, SJmoPortHostGroupInfo portHgInfo, SJmoWwn wwn){
		boolean ret = true;

		int index = Collections.binarySearch(portHgInfoList, portHgInfo);
		if( index >= 0 ){
			SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo) portHgInfoList.get(index);
			ArrayList<SJmoHostGroupInfo> modelHgInfoList = modelPortHgInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo modelHgInfo:modelHgInfoList){
				ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
				for(SJmoWwn modelWwn:modelWwnList){
					if( 0 == wwnComparator.compare(modelWwn, wwn)){
						ret = false;
						return ret;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Same walk as checkExistHbaWwn, but matches by exact, case-sensitive String.equals on the
	 * nicknames.
	 */
	private boolean checkExistHostName(List portHgInfoList, SJmoPortHostGroupInfo portHgInfo, SJmoWwn wwn){
		boolean ret = true;

		int index = Collections.binarySearch(portHgInfoList, portHgInfo);
		if( index >= 0 ){
			SJmoPortHostGroupInfo modelPortHgInfo = (SJmoPortHostGroupInfo) portHgInfoList.get(index);
			ArrayList<SJmoHostGroupInfo> modelHgInfoList = modelPortHgInfo.getAlPortHostGroup();
			for(SJmoHostGroupInfo modelHgInfo:modelHgInfoList){
				ArrayList<SJmoWwn> modelWwnList = modelHgInfo.getAlHostGroupWwn();
				for(SJmoWwn modelWwn:modelWwnList){
					if( modelWwn.getStrWWNNickName().equals(wwn.getStrWWNNickName())){
						ret = false;
						return ret;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * <br>
	 * <b>説明 :</b><br>
	 * 内部で使用するデータを取得するため、情報取得要求を生成します.<br>
	 * <br>
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {

		// Starts from the parent's requests and adds four more to that set.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		//  ポート詳細情報取得
		SJmoGetKind_IF       kind        = new SJmoGetPortDetail();
		SJmoGetRange_IF      range       = null;

		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		set.add(new SJctrGetDirectWrapper(direct));

		//  ポートホストグループ情報取得
		SJmoGetKind_IF kind1        = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range1       = null;

		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);

		set.add(new SJctrGetDirectWrapper( direct1 ));

		//ResourceGroup からの取得
        SJmoGetKind_IF kind2        = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range2       = null;
        // Collections.emptyList gives an immutable empty filter here, whereas the first two
        // requests use new empty ArrayLists; both mean no filter.
        List<SJmoSearchTerm_IF>  filterList2 = Collections.emptyList();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        //ポート属性情報からの取得
        SJmoGetKind_IF kind3        = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range3       = null;
        List<SJmoSearchTerm_IF>  filterList3 = Collections.emptyList();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

}
