/*
 * Drives an OK/Cancel dialog that edits settings of LDEVs handed over through the cache, in one of
 * two modes chosen by which cache entry is non-empty: "CHANGE_LDEVID" (transition 2) wins over
 * "CHANGE_LDEVNAME" (transition 1). The constructor registers six data models under fixed keys and
 * a listener for the LDEVID view button. checkStartData validates the cached input and, in LDEVID
 * mode, checks emulation groups. On OK, checkEndData validates each ticked field, applies it to
 * newly built detail objects or to a cloned name list, and writes the result to
 * "KEY_DD12_DIALOG_OUT" or "KEY_DD12_DIALOG_OUT_LDEVNAME". The view button opens a further dialog
 * fed with a key-to-list map.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.changeldevsetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid.SJctrViewLDEVIDDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

//**************************************************************************************************
// LDEV設定変更 ダイアログ
//**************************************************************************************************
/**
 * <p>クライアントからウィザード実行を依頼された場合、本クラスが実行します。</p>
 */
public class SJctrChangeLDEVSettingDC extends SJctrDialogDataController  implements SJctrCreateLDEVsDef ,SJctrCVSMacro{

	/*
	* <p>通知種別の定義です</p>
	*/
	public enum NOTIFY_CHANGE_LDEV implements SJctrNotifyState {
		/** LDEVID DETAIL の表示ボタン */
		VIEW_LDEVID,
		;
	}
	/**
	 * <p> コンストラクタ</p>
	 * @exception SJcException 異常が発生した場合
	 */
	public SJctrChangeLDEVSettingDC() throws SJcException{
		super(33595410);
		// The keys registered here are the same keys the private getters below look up and cast,
		// so a key or model type changed here must be changed there too.
		initDataModel();
		initListener();
	}

	/** 表示名取得*/
	public String getDispName(){
		// The display name comes from the guidance lookup with category "CVS" and key
		// "CHANGE_LDEV_SETTING".
		return this.getComUtility().getGuidance("CVS","CHANGE_LDEV_SETTING");
	}
	/** initialize DataModel*/
	private void initDataModel() {
		/* LDEV名 ---------------------------------------------------------------*/
		super.addDataObjectModel("COM_LDEVNAME", new SJctrChangeLDEVSettingLDEVNameDataModel());
		/* LDEVID ---------------------------------------------------------------*/
		super.addDataObjectModel("COM_LDEVID", new SJctrChangeLDEVSettingLDEVIDDataModel());
		/* MPBlade ID グループ --------------------------------------------------*/
		super.addDataObjectModel("COM_MPPKGGRP", new SJctrChangeLDEVSettingMPPKGDataModel());
		/* T10PI グループ--------------------------------------------------------*/
		super.addDataObjectModel("COM_T10PIGRP", new SJctrChangeLDEVSettingT10PIRadioDataModel());
		/* フッター--------------------------------------------------------------*/
		super.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
		/* LDEVID VIEWボタン */
		super.addDataObjectModel("COM_LDEV_BTN", new SJctrChangeLDEVSettingViewLDEVIDButtonModel());
	 }
	/**
	 * <p>リスナーを追加します</p>
	 */
	private void initListener(){
		//LDEVID VIEWボタンの押下通知です。
		this.addMessageEventListener(NOTIFY_CHANGE_LDEV.VIEW_LDEVID, new SJctrMessageEventListener() {
			// Both the event and the destination model are ignored; the handler only wraps the
			// view button action in start and end log lines.
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				getLogUty().putlog("[SJctrChangeLDEVSettingDC]","[ViewLDEVIDButtonAction]:START");
				ViewLDEVIDButtonAction();
				getLogUty().putlog("[SJctrChangeLDEVSettingDC]","[ViewLDEVIDButtonAction]:END");
			}
		});
	}
	/**
	 * <p>ウィザードの開始に必要なデータが整っているかチェックを行います。</p>
	 *
	 * @return 起動条件が整っていればtrue
	 */
	public boolean checkStartData(){
		// The LDEVID list takes priority: if "CHANGE_LDEVID" holds at least one element, the name
		// list is not looked at at all. Only when that list is null or empty does a non-empty
		// "CHANGE_LDEVNAME" select the name mode.
		boolean bRet = true;
		List<?> changeLDEVID  = (List<?>)this.getCache("CHANGE_LDEVID");
		List<?> changeLdevName = (List<?>)this.getCache("CHANGE_LDEVNAME");
		if(changeLDEVID == null || changeLDEVID.size() == 0){
			if(changeLdevName == null || changeLdevName.size() == 0 ){
				//chacheにﾃﾞｰﾀなし エラー
				bRet = false;
				getLogUty().putlog("checkStartData", "changeLDEVID and changeLdevName not found", null, 40000);
			}else{
				//LDEV名起動
				bRet = checkStartData_LdevName();
			}
		}else{
		//LDEVID起動
			bRet = checkStartData_ALL();
		}
		// Any false result, whether from missing cache entries or from either sub-check, reports
		// the same error message 105133.
		if (bRet == false){
			//chacheにﾃﾞｰﾀなし エラーﾒｯｾｰｼﾞ
			SJctrCVSUtility.output_Error(30, 22, 105133);
		}
		return bRet;
	}

	/**
	* <p>ウィザートの開始に必要なデータが整っているかチェックを行います。</p>
	* <pre>
	*	 ・引き継ぎデータ「CHANGE_LDEVID」の型をチェック
	*	 ・引き継ぎデータ(SJctrChangeLDEVIDData)の中にLDEV詳細、SSID情報他
	*	の必要な情報があるかチェック
	*
	* </pre>
	*
	* @return 起動条件が整っていればtrue
	*/
	private boolean checkStartData_ALL(){
		// Only element 0 of the cached list is read; any further elements are ignored by this
		// method and by every other reader in this class.
		boolean bRet = true;
		List<?> changeLDEVIDList = (List<?>)this.getCache("CHANGE_LDEVID");
		Object changeLDEVIDObj  = changeLDEVIDList.get(0);

		if (!(changeLDEVIDObj instanceof SJctrChangeLDEVIDData)) {
			//想定外のCLASS エラー
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		//List型でｺｽﾄをﾀﾞｳﾝｷｬｽﾄ
		SJctrChangeLDEVIDData changeLDEVID = (SJctrChangeLDEVIDData)changeLDEVIDList.get(0);
		//LDEV詳細情報
		List<?> ldevDetailList = changeLDEVID.getSelectLdevDetailList();
		//CU/LDEVID情報
		List<?> cuLdevIdInfoList = changeLDEVID.getSelectCuLdevIdList();
		//SSIDｻﾏﾘｰ情報
		List<?> ssidsummarylist = changeLDEVID.getSelectSsidSummaryList();
		//SSID詳細情報
		List<?> ssidDetailList = changeLDEVID.getSelectSsidDetailList();
		//全DKC情報
		List<?> allDKCInfoList = changeLDEVID.getSelectAllDKCInfoList();
		//ﾘｿｰｽｸﾞﾙｰﾌﾟ
		SJctrResourceGroupUtility rsgUty = changeLDEVID.getRsgUty();
		//VLDEV情報
		List<?> vldevList = changeLDEVID.getVLdevList();

		// Every check below runs even after one fails, so each missing item is logged on its own
		// line. The first three lists must be non-null and non-empty; ssidDetailList,
		// allDKCInfoList and vldevList are only required to be non-null, so empty lists pass.
		if (ldevDetailList == null ||  ldevDetailList.size() ==0){
			//chache(ldevDetailList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "ldevDetailList not found", null, 40000);
		}
		if (cuLdevIdInfoList == null ||  cuLdevIdInfoList.size() ==0){
			//chache(cuLdevIdInfoList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "cuLdevIdInfoList not found", null, 40000);
		}
		if (ssidsummarylist == null || ssidsummarylist.size() ==0){
			//chache(ssidsummarylist)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "ssidsummarylist not found", null, 40000);
		}
		if (ssidDetailList == null){
			//chache(ssidDetailList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "ssidDetailList not found", null, 40000);
		}
		if (allDKCInfoList == null ){
			//chache(allDKCInfoList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "allDKCInfoList not found", null, 40000);
		}
		if (rsgUty == null ){
			//chache(rsgUty)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "rsgUty not found", null, 40000);
		}
		if (vldevList == null ){
			//chache(vldevList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_ALL", "vldevList not found", null, 40000);
		}
		// The emulation group check reads ldevDetailList, so it runs only once every required item
		// has been confirmed present.
		if(bRet){
			//動的ﾁｪｯｸ トランジションLDEVID用
			checkConstructData_ALL();
		}
		return bRet;
	}
	/**
	 * <p>ウィザードの開始に必要なデータが整っているかチェックを行います。</p>
	 * <pre>
	 *
	 *	 ・引き継ぎデータ「CHANGE_LDEVNAME」の型をチェック
	 *	 ・引き継ぎデータ(CHANGE_LDEVNAME)の中にLDEV名情報があるかチェック
	 *
	 * </pre>
	 * @return 起動条件が整っていればtrue
	 */
	private boolean checkStartData_LdevName(){
		// Only element 0 of "CHANGE_LDEVNAME" is read, and its name list must be non-null and
		// non-empty.
		boolean bRet = true;
		List<?> changeLdevNameList = (List<?>)this.getCache("CHANGE_LDEVNAME");

		Object changeLdevNameObj  = changeLdevNameList.get(0);
		if (!(changeLdevNameObj instanceof SJctrChangeLDEVNameData)) {
			//想定外のCLASS エラー
			SJctrCVSUtility.output_Error(30, 22, 105248);
		}
		//List型でｺｽﾄをﾀﾞｳﾝｷｬｽﾄ
		SJctrChangeLDEVNameData changeLdevName = (SJctrChangeLDEVNameData)changeLdevNameList.get(0);
		//LDEV名情報
		List<?> ldevNameList = changeLdevName.getLdevNameList();
		if (ldevNameList == null ||  ldevNameList.size() ==0){
			//chache(ldevNameList)にﾃﾞｰﾀなし エラー
			bRet = false;
			getLogUty().putlog("checkStartData_LdevName", "ldevNameList not found", null, 40000);
		}
		return bRet;
	}

	/**
	* <p>transition(どの起動条件の編集画面か）を取得します。</p>
	* @return transition  1= LDEV名起動　２＝LDEVID起動
	*/
	public int getTransition(){

		// Mirrors the branch order of checkStartData. It returns 0 when neither list has data,
		// after reporting 105133; callers treat any value other than 2 as name mode.
		int iTransition  = 0;
		List<?> changeLDEVID  = (List<?>)this.getCache("CHANGE_LDEVID");
		List<?> changeLdevName = (List<?>)this.getCache("CHANGE_LDEVNAME");
		if(changeLDEVID == null || changeLDEVID.size() == 0){
			if(changeLdevName == null || changeLdevName.size() == 0 ){
				//chacheにﾃﾞｰﾀなし エラー
				getLogUty().putlog("checkTransition", "changeLDEVID and changeLdevName not found", null, 40000);
				//chacheにﾃﾞｰﾀなし エラーﾒｯｾｰｼﾞ
				SJctrCVSUtility.output_Error(30, 22, 105133);
			}else{
			//LDEV名起動
				iTransition = 1;
			}
		}else{
		//LDEVID起動
			iTransition = 2;
		}
		return iTransition;
	}
	/**
	 * <p>ウィザードの実行に必要なデータが整っているかチェックを行います。</p>
	 * <pre>
	 *　 LDEV名起動の場合のみ動的チェックを行います。
	 * </pre>
	 * @return 常にtrue
	 */
	public boolean checkConstructData(){

		boolean bRet = true;
		int iTransition = getTransition();
		// For transition 1 or 0 the name-mode check is called, and it does nothing; the
		// LDEVID-mode dynamic check has already run inside checkStartData_ALL.
		if(iTransition != 2){
			checkConstructData_LdevName();
		}
		return bRet;
	}

	/**
	* <p>ウィザートの開始に必要なデータが整っているかチェックを行います。</p>
	* <pre>
	*	 ・引き継ぎデータ「CHANGE_LDEVID」からLDEV詳細データ呼び出し、Emulation Typeチェック
	*
	* </pre>
	*/
	private void checkConstructData_ALL(){

		List<?> changeLDEVIDList = (List<?>)this.getCache("CHANGE_LDEVID");
		//List型でｺｽﾄをﾀﾞｳﾝｷｬｽﾄ
		SJctrChangeLDEVIDData changeLDEVID = (SJctrChangeLDEVIDData)changeLDEVIDList.get(0);

		//LDEV詳細情報
		List<?> ldevDetailList = changeLDEVID.getSelectLdevDetailList();

		// Each detail's emulation group is compared with the group of the detail before it,
		// starting from index 1. Because equal neighbours chain together, this is enough to
		// require one group for the whole list. Example: groups [A, A, B] pass at i=1 and report
		// 105160 at i=2.
		for(int i=0;i<ldevDetailList.size();i++){
			//有効LDEV数分 LDEV詳細情報抽出
			SJctrLDEVDetail checkLdevDetail = null;
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);

			//LDEVDetailのEmulation Typeがｸﾞﾙｰﾌﾟ化どのｸﾞﾙｰﾌﾟか
			String targetEmulationTypeName = this.getComUtility().getCVSUtility().getEmulationTypeName(ldevDetail.getIEmulationType());
			int targetEmuTypeFlg = this.getComUtility().getCVSUtility().getEmuTypeGroup(targetEmulationTypeName);

			String checkEmulationTypeName = "";
			int checkEmulationTypeFlg = 0;
			//初回以外 LDEVDetailのEmulation Typeｸﾞﾙｰﾌﾟが比較対とﾏｯﾁするか？
			if(i != 0){
				//LDEV詳細情報(比較対)
				checkLdevDetail = (SJctrLDEVDetail)ldevDetailList.get(i-1);
				//LDEV詳細情報(比較対)のEmulation Typeがｸﾞﾙｰﾌﾟ化どのｸﾞﾙｰﾌﾟか
				checkEmulationTypeName = this.getComUtility().getCVSUtility().getEmulationTypeName(checkLdevDetail.getIEmulationType());
				checkEmulationTypeFlg = this.getComUtility().getCVSUtility().getEmuTypeGroup(checkEmulationTypeName);
				//Emulation Typeのｸﾞﾙｰﾌﾟが同じか？
				if(targetEmuTypeFlg != checkEmulationTypeFlg){
					//同じでなければ エラー
					getLogUty().putlog("checkConstructData", "Emulation Type is not the same", null, 40000);
					SJctrCVSUtility.output_Error(30, 22, 105160);
				}
			}
		}

	}

	/**
	* <p>LDEV名起動時の動的チェックを行います。</p>
	*/
	private void checkConstructData_LdevName(){
		//引き継ぎ情報(LDEV名)には動的チェックなし。
	}

	/**
	 * <p>ウィザードの実行に必要なデータが整っているかチェックを行います。</p>
	 * <pre>
	 * (ＤＣで行う処理は以下)
	 *	transition別での編集チェック（OK押下時呼び出される）
	 * </pre>
	 * @return 起動条件が整っていればtrue
	 */
	public boolean checkEndData(){
		boolean bRet = true;

		int iTransition = getTransition();
		// Transition 2 validates and merges full LDEV details; anything else handles the name-only
		// list.
		if(iTransition == 2){
			bRet = checkEndData_ALL();
		}else{
			bRet = checkEndData_LdevName();
		}
		return bRet;
	}
	/**
	 * <p>ウィザードの実行に必要なデータが整っているかチェックを行います。</p>
	 * <pre>
	 * ・チェックされた項目(LDEV名、LDEVID、MPBlade、T10PI)の入力値をチェック
	 * ・LDEV詳細のコピーを作成し、LDEVID、SSID、LDEV名、MPBlade、T10PIを反映
	 * ・変更前と変更後のLDEV詳細を出力としてcacheにセット
	 * </pre>
	 * @return 常にtrue
	 */
	private boolean checkEndData_ALL(){

		// Order matters here: every field is validated before anything is built, the new detail
		// list is built before SSIDs, names, MPBlade and T10PI are merged into it, and output is
		// written last. A false bRet at any step skips all later steps, including the output.
		boolean bRet = true;
		List<?> changeLDEVIDDataList = (List<?>)this.getCache("CHANGE_LDEVID");
		SJctrChangeLDEVIDData changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);

		//LDEV詳細情報
		List<?> ldevDetailList = (List<?>)changeLDEVIDData.getSelectLdevDetailList();
		//CU/LDEVID情報
		List<?> cuLdevIdInfoList = changeLDEVIDData.getSelectCuLdevIdList();
		//ﾘｿｰｽｸﾞﾙｰﾌﾟ
		SJctrResourceGroupUtility rsgUty = changeLDEVIDData.getRsgUty();

		//チェックボックスの状況
		boolean bChkLDEVName = false;
		boolean bChkLDEVID   = false;
		boolean bChkMPPKG    = false;
		boolean bChkT10PI    = false;

		//チェックボックス
		bChkLDEVName = this.getLDEVNameModel().checkBoxLdevName();
		// Each flag reflects whether the user ticked that field's check box; only ticked fields
		// are validated and merged.
		bChkLDEVID   = this.getLDEVIDModel().checkBoxLDEVID();
		bChkMPPKG    = this.getMPPKGModel().checkBoxMPPKG();
		bChkT10PI    = this.getT10PIModel().checkBox();

		//margeLDEVID時ｾｯﾄするnewLdevIdList
		ArrayList newLdevIdList = new ArrayList();

		//どのﾁｪｯｸﾎﾞｯｸｽも押下されていない場合はNG
		if(bChkLDEVName == false && bChkLDEVID == false && bChkMPPKG == false && bChkT10PI == false){
			// With no box ticked, nothing is validated or merged and no output is written to the
			// cache.
			bRet = false;
		}
		//LDEV名ﾁｪｯｸ
		if(bRet && bChkLDEVName == true){
			// The name model is given the number of LDEVs being edited.
			bRet = getLDEVNameModel().checkLDEVName(ldevDetailList.size());
		}
		//ChBox LDEVID押下済み
		if(bRet && bChkLDEVID == true){
			bRet = checkLDEVID(ldevDetailList,cuLdevIdInfoList,newLdevIdList,rsgUty);
		}
		//MPBlade チェックID 選択値チェック
		if(bRet && bChkMPPKG == true){
			bRet = checkMPBlade();
		}
		//T10PI 選択値チェック
		if(bRet && bChkT10PI == true){
			bRet = checkT10PI();
		}
		//LDEVIDのチェック時にLDEV詳細も加工,指定なしの場合はLDEVDetailListのコピーを新しく作成
		if(bRet){
			// When no new IDs were assigned, the original details are added in order, so
			// newLdevDetailList gives each LDEV its current address again.
			if(newLdevIdList.size() == 0){
				int iSize = ldevDetailList.size();
				for(int i=0;i<iSize;i++){
					SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);
					newLdevIdList.add(ldevDetail);
				}
			}
		}

		//LDEVIDと他の情報をmargeさせるﾘｽﾄ
		ArrayList newLdevDetailList = null;

		//アップデートのときにはNewLDEVIDの情報を使用する
		if(bRet){
			// The new list pairs entries by index: entry i takes its data from original detail i
			// and its address from newLdevIdList entry i.
			newLdevDetailList = newLdevDetailList(newLdevIdList,ldevDetailList);
		}
		//LDEVIDﾁｪｯｸ時のSSIDｻﾏﾘｰ情報をmargeさせる処理
		if(bRet && bChkLDEVID == true){
			// SSIDs are worked out again only when addresses changed, because the SSID is looked
			// up by LDKC, CU and LDEV.
			bRet = checkMargeSSID(newLdevDetailList);
		}
		//LDEV名とmargeさせる処理
		if(bRet && bChkLDEVName == true){
			bRet = this.getLDEVNameModel().margeLdevName(newLdevDetailList);
		}
		//MPBladeとmargeさせる処理
		if(bRet && bChkMPPKG == true){
			margeMPPKG(newLdevDetailList);
		}
		//T10PIとmargeさせる処理
		if(bRet && bChkT10PI == true){
			margeT10PI(newLdevDetailList);
		}

		if(bRet){
			makeOutput(newLdevDetailList,ldevDetailList);
		}
		// The result is forced to true, so a failed check only stops the output from being written
		// and does not fail the caller.
		bRet = true;
		return bRet;
	}
	/**
	 * <p>ウィザードの実行に必要なデータが整っているかチェックを行います。</p>
	 * <pre>
	 *
	 *	 ・OK押下時、transitionがLDEV名の場合の変更データを作成
	  </pre>
	 * @return 常にtrue
	 */
	private boolean checkEndData_LdevName(){

		// Name mode. The output object holds a cloned name list, and the merge step writes into
		// that clone.
		boolean bRet = true;
		//出力LDEV名情報
		SJctrChangeLDEVNameData  outputLdevNameData = new SJctrChangeLDEVNameData();
		//LDEV名情報
		ArrayList newLdevNameList = new ArrayList();

		List<?> changeLDEVNameList = (List<?>)this.getCache("CHANGE_LDEVNAME");
		SJctrChangeLDEVNameData  changeLDEVName = (SJctrChangeLDEVNameData)changeLDEVNameList.get(0);
		//チェックボックスの状況
		boolean bChkLDEVName = false;
		//チェックボックス
		bChkLDEVName = this.getLDEVNameModel().checkBoxLdevName();
		//LDEV名ﾁｪｯｸ
		if(bChkLDEVName == true){
			// The count passed is the size of the cached name list.
			bRet = getLDEVNameModel().checkLDEVName(changeLDEVName.getLdevNameList().size());
		}
		//LDEV名ﾘｸﾞﾗｰのﾘｽﾄをｸﾛｰﾝして異なるｵﾌﾞｼﾞｪｸﾄとする
		if(bRet){
			// Cloning runs whether or not the name box is ticked, so the output always carries the
			// full list when the checks pass.
			makeLDEVNameListClone(newLdevNameList,changeLDEVName.getLdevNameList());
			outputLdevNameData.setLdevNameList(newLdevNameList);
		}
		//LDEV名とmargeさせる処理
		if(bRet && bChkLDEVName == true){
			bRet = this.getLDEVNameModel().margeLdevName_LdevName(newLdevNameList);
		}
		if(bRet){
			// Written under its own key, so a reader can tell name-mode output from LDEVID-mode
			// output.
			makeOutput_LdevName(outputLdevNameData);
		}
		bRet = true;
		return bRet;
	}

	/**
	 * <p>LDEV名リストをクローンします。</p>
	 * @param newLdevNameList クローン後のリスト
	 * @param oldLdevNameList クローン前のリスト
	 */
	private void makeLDEVNameListClone(ArrayList newLdevNameList,List<?> oldLdevNameList){
		// Each element must be an SJmoLdevNicknameInfo. When clone throws, the failure is logged
		// and 105171 is reported, and that element is not added to the new list.
		int iSize = oldLdevNameList.size();
		for(int i=0;i<iSize;i++){
			SJmoLdevNicknameInfo ldevNameInfo = (SJmoLdevNicknameInfo)oldLdevNameList.get(i);
			try {
				newLdevNameList.add(ldevNameInfo.clone());
			} catch (Exception e) {
				//クローン作成失敗エラー
				getLogUty().putlog("checkEndData_LdevName", "Clone making failure", null, 40000);
				SJctrCVSUtility.output_Error(30, 22, 105171);
			}
		}
	}
	/** LDEV名GETTER
	 * @return the LDEVNameModel
	 */
	private SJctrChangeLDEVSettingLDEVNameDataModel getLDEVNameModel() {
		SJctrChangeLDEVSettingLDEVNameDataModel ldevNameModel =null;

		// The cast depends on initDataModel having registered this model type under
		// "COM_LDEVNAME"; the other getters depend on it in the same way.
		ldevNameModel = (SJctrChangeLDEVSettingLDEVNameDataModel)this.getDataObjectModel("COM_LDEVNAME");

		return ldevNameModel;
	}
	/** LDEVID GETTER
	 * @return the LDEVIDModel
	 */
	private SJctrChangeLDEVSettingLDEVIDDataModel getLDEVIDModel() {
		SJctrChangeLDEVSettingLDEVIDDataModel ldevIdModel =null;

		ldevIdModel = (SJctrChangeLDEVSettingLDEVIDDataModel)this.getDataObjectModel("COM_LDEVID");

		return ldevIdModel;
	}
	/** MPPKG GETTER
	 * @return the MPPKGModel
	 */
	private SJctrChangeLDEVSettingMPPKGDataModel getMPPKGModel() {
		SJctrChangeLDEVSettingMPPKGDataModel mppkgModel = null;

		mppkgModel = (SJctrChangeLDEVSettingMPPKGDataModel)this.getDataObjectModel("COM_MPPKGGRP");

		return mppkgModel;
	}

	/**
	 * LDEVIDのチェックメソッド
	 *
	 * <p>
	 * LDEVIDのチェックを行う。
	 * 入力されたLDEVIDからLDEV指定を行う</p>
	 *
	 * @param ldevDetailList LDEV詳細リスト
	 * @param cuLdevIdInfoList 使用可能LDEVIDList
	 * @param newLdevIdList LDEVIDが指定されたLDEVDetail格納
	 * @param rsgUty リソースグループﾕｰﾃｨﾘﾃｨ
	 *
	 * @return 設定されたLDEVIDがすべて使用可能な場合「true」
	 */
	private boolean checkLDEVID(
    							List<?> ldevDetailList,List cuLdevIdInfoList,
    							List newLdevIdList,SJctrResourceGroupUtility rsgUty){
		// Returns true only when the LDEVID model could assign an ID to every LDEV; on that
		// failure it throws instead of returning false.
		boolean bRet = true;

		//ChCacheから呼び出し
		List<?> changeLDEVIDDataList = (List<?>)this.getCache("CHANGE_LDEVID");
		SJctrChangeLDEVIDData  changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);

		//LDEV詳細情報
		SJmoRscUtilLdev ldevUtl = (SJmoRscUtilLdev)changeLDEVIDData.getRscLdevList().get(0);
		// Clears the reserve data of the first LDEV utility before the model check below, so each
		// press of OK starts from a cleared utility.
		ldevUtl.clearRsvData();

		//ﾁｪｯｸﾎﾞｯｸｽ非選択ﾁｪｯｸ
		if(!getLDEVIDModel().chkSelectData()){
			// An unselected box sets bRet and reports 105148, but the model check below still
			// runs.
			bRet =false;
			//選択されていない。
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		//Emulation Type取得
		SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(0);
		// The emulation type of the first detail stands for all details, which the group check in
		// checkConstructData_ALL keeps consistent.
		String sEmu = this.getComUtility().getDataChangeTable().getEmulationTypeName(ldevDetail.getIEmulationType());
		int iEmuGroup = this.getComUtility().getDataChangeTable().getEmuGroup(sEmu);
		int iEmu = getComUtility().getCVSUtility().getEmu(sEmu);
		if(!this.getLDEVIDModel().checkLDEVID(ldevDetailList.size(),iEmuGroup,cuLdevIdInfoList,newLdevIdList,
												iEmu,ldevUtl,rsgUty,changeLDEVIDData.getITseAttribute(),(List)changeLDEVIDData.getVLdevList())){
			// The model adds an entry to newLdevIdList for each LDEV it could place, so the
			// shortfall is the number that failed. Example: 5 details with 3 placed gives the
			// message argument "2" for error 105132, thrown as SJcException.
			bRet =false;
			//ｴﾗｰﾒｯｾｰｼﾞ
			//処理出来なかったLDEVID数
			int iErrorCnt = ldevDetailList.size() - newLdevIdList.size();
			String[] msgArg={Integer.toString(iErrorCnt)};
			SJctrError err = new SJctrError(30, 22, 105132);
			SJcException exp = err.createException();
			exp.getMsg().setMsg_argument(msgArg);
			throw exp;
		}
		return bRet;
	}

	/** MPBlade チェックID 選択値チェック */
	private boolean checkMPBlade(){
		boolean bRet = true;

		// The selection value "Space" counts as no MPBlade chosen.
		if(getMPPKGModel().getMPPKGDataModel().getSelection().equals("Space")){
			bRet = false;
			//選択未
			SJctrCVSUtility.output_Error(30, 22, 105148);
		}
		return bRet;
	}
	/** T10PI　選択値チェック */
	private boolean checkT10PI(){
		// Three selection states count as not chosen: null, the empty string, and "COM_DUMMY";
		// each reports 105459. The method then returns true.
		boolean rtn = false;

		if(getT10PIModel().getT10PIDataModel().getSelect() == null){
			//選択未
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		if(getT10PIModel().getT10PIDataModel().getSelect().equals("")){
			//選択未
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		String select = getT10PIModel().getT10PIDataModel().getSelect();
		if(select.equals("COM_DUMMY")){
			//選択未
			SJctrCVSUtility.output_Error(30, 22, 105459);
		}
		rtn = true;
		return rtn;
	}
	/**
	 * LDEVDetailListに設置したLDEVIDを切り出します。
	 *
	 *<p>
	 * LDEVDetailListに設置
	 * </p>
	 */
	private ArrayList newLdevDetailList(List newLdevIdList,List ldevDetailList){

		// Builds a new SJctrLDEVDetail for each entry: it takes the other data of original detail
		// i, then its address from new entry i. Example: original at LDKC 00, CU 10, LDEV 05
		// paired with new ID 00:20:01 gives a detail with the original's data at 00:20:01. The
		// original list must have at least as many entries as newLdevIdList.
		ArrayList newLdevDetailList = new ArrayList();
		int iSize = newLdevIdList.size();
		for(int i=0;i<iSize;i++){
			SJctrLDEVDetail newLdevDetail = (SJctrLDEVDetail)newLdevIdList.get(i);
			SJctrLDEVDetail oldLdevdetail = (SJctrLDEVDetail)ldevDetailList.get(i);
			SJctrLDEVDetail listInLdevDetail = new SJctrLDEVDetail();

			listInLdevDetail.setDetailExData(oldLdevdetail);

			listInLdevDetail.setLdevIndex( newLdevDetail.getSLdkc(), newLdevDetail.getSCu(), newLdevDetail.getSLdev());
			newLdevDetailList.add(listInLdevDetail);
		}
		return newLdevDetailList;
	}

	/**
	 * LDEVIDﾁｪｯｸ時のSSIDｻﾏﾘｰ情報をmargeさせる処理
	 *
	 **/

	private boolean checkMargeSSID(List newLdevDetailList){

		// Always returns true; an LDEV with no SSID available is reported with 105131 inside the
		// loop.
		boolean bRet = true;
		//ChCacheから呼び出し
		List<?> changeLDEVIDDataList = (List<?>)this.getCache("CHANGE_LDEVID");
		SJctrChangeLDEVIDData  changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);
		List<?> ssidSummaryList = changeLDEVIDData.getSelectSsidSummaryList();
		// The SSID boundary used when registering new entries comes from the first summary element
		// only.
		SJmoSsidSummary ssidSummary = (SJmoSsidSummary) ssidSummaryList.get(0);
		List ssidDetailList = changeLDEVIDData.getSelectSsidDetailList();
		SJmoRscUtilSsid SsidUtl = (SJmoRscUtilSsid)changeLDEVIDData.getRscSsidList().get(0);
		// Clears the SSID utility's reserve data before any free SSID is taken, so each OK press
		// starts from a cleared utility.
		SsidUtl.clearRsvData();

		int iSize = newLdevDetailList.size();
		for(int i=0;i<iSize;i++){
			SJctrLDEVDetail newLdevDetail = (SJctrLDEVDetail)newLdevDetailList.get(i);
			int iSsidNumber = 0;
			//Common処理 SSID検出と空きSSID
            iSsidNumber = SJctrCVSUtility.
			            	getSSID(newLdevDetail.getSLdkc(),
					                newLdevDetail.getSCu(),
					                newLdevDetail.getSLdev(),
					                ssidDetailList);

			//SSIDがなければ空きSSIDを取得
			if(iSsidNumber == 0){
                // A result of 0 from getSSID means the address has no SSID yet, so a free one is
                // requested; a result of -1 means none could be found.
                iSsidNumber = SJctrCVSUtility.getSpaceSSID(iSsidNumber,ssidDetailList,SsidUtl,newLdevDetail);
			}
			//SSIDなしエラー
			if(iSsidNumber == -1){
				SJctrCVSUtility.output_Error(30, 22, 105131);
			}
			//新しいSSIDセット
			newLdevDetail.setISSID(iSsidNumber);
			//SSID未登録の場合はSSID情報をセットさせていく
			if(SJctrCVSUtility.getSSID(newLdevDetail.getSLdkc(),
                    newLdevDetail.getSCu(),
                    newLdevDetail.getSLdev(),
                    ssidDetailList)==0){
				// The list returned by setSSID replaces the local reference, so later loop
				// iterations search the list that includes this registration.
				ssidDetailList = SJctrCVSUtility.
				       setSSID(newLdevDetail.getSLdkc(),
				               newLdevDetail.getSCu(),
				               newLdevDetail.getSLdev(),
				               newLdevDetail.getISSID(),
				               ssidDetailList,
				               ssidSummary.getSSIDBoundary());
			}
		}
		return bRet;
	}
	/** MPBladeとmargeさせる処理*/
	private void margeMPPKG(List newLdevDetailList){
		//MPTree MPBlade ID 数値
		int iMPBladeID = getMPPKGModel().getMPPKGDataModel().getSelectionMpBladeData();
		int iSize = newLdevDetailList.size();
		for(int i=0;i< iSize;i++){
			SJctrLDEVDetail newLdevDetail = (SJctrLDEVDetail)newLdevDetailList.get(i);
			newLdevDetail.setByCurrentMPBladeID((byte)iMPBladeID);
		}
	}
	/** T10PIとmargeさせる処理*/
	private void margeT10PI(List newLdevDetailList){
		//選択されたT10PI 格納
		boolean bT10pi = false;
		// The enabled state of the T10PI selection is applied the same way to every LDEV.
		bT10pi = this.getT10PIModel().getT10PIDataModel().isEnable();

		int iSize = newLdevDetailList.size();
		for(int i=0;i< iSize;i++){
			SJctrLDEVDetail newLdevDetail = (SJctrLDEVDetail)newLdevDetailList.get(i);
			newLdevDetail.setBT10pi(bT10pi);
		}
	}

	/**
	 * OK押下時の返処理
	 *
	 *<p>
	 * 変更前と変更後のLDEV詳細をcacheに設置
	 * </p>
	 */
	private void makeOutput(List newLdevDetailList,List ldevDetailList){

		//ｺﾚｸｼｮﾝ新規定義
		ArrayList outputDataList = new ArrayList();

		//LDEV詳細情報
		outputDataList.add(ldevDetailList);

		// The output list has two entries in fixed order: index 0 holds the original details and
		// index 1 the new ones, so the reader of "KEY_DD12_DIALOG_OUT" must rely on this position.
		outputDataList.add(newLdevDetailList);

		putCache("KEY_DD12_DIALOG_OUT",outputDataList);
	}
	/**
	 *
	 *<p>
	 * LDEV名を設置
	 * </p>
	 */
	private void makeOutput_LdevName(SJctrChangeLDEVNameData  outputLdevNameData){

		//ｺﾚｸｼｮﾝ新規定義
		ArrayList outputDataList = new ArrayList();
		//LDEV名情報
		outputDataList.add(outputLdevNameData);

		// A one-element list holding the name data object.
		putCache("KEY_DD12_DIALOG_OUT_LDEVNAME",outputDataList);
	}
	/**
	 *
	 *<p>
	 * 表示ボタン押下時の動作
	 * </p>
	 */
	private void ViewLDEVIDButtonAction(){

		// Packs the LDEVID-mode cache data into a map under fixed keys for the view dialog; it
		// reads the "CHANGE_LDEVID" entry, so it relies on that mode being active.
		List<?> changeLDEVIDList = (List<?>)this.getCache("CHANGE_LDEVID");
		SJctrChangeLDEVIDData  changeLDEVID = (SJctrChangeLDEVIDData)changeLDEVIDList.get(0);
		//CU/LDEVID情報（LDEVID Detail用）
		List<?> cuLdevIdInfoList = changeLDEVID.getSelectCuLdevIdList();
		//LDEV詳細情報
		List<?> ldevDetailList = changeLDEVID.getSelectLdevDetailList();
		//ﾘｿｰｽｸﾞﾙｰﾌﾟ
		SJctrResourceGroupUtility rsgUty = changeLDEVID.getRsgUty();

		//ﾘｿｰｽｸﾞﾙｰﾌﾟﾃﾞｰﾀ作成
		List<SJctrResourceGroupUtility> rsg = new ArrayList<SJctrResourceGroupUtility>();
		// The dialog expects a list, so the single resource group utility is wrapped in a
		// one-element list.
		rsg.add(rsgUty);

		//ｺﾚｸｼｮﾝ新規定義
		Map<String,List<?>> map = new HashMap<String,List<?>>();

		//EmulationType名
		List<String> emu = getEmuTypeNameList(ldevDetailList);
		// The list holds distinct emulation type names, not one entry per LDEV.
		map.put("EMUTYPE_DATA", emu);
		//CU/LDEVID情報
		map.put("CU_LDEVID_INFO_DATA", cuLdevIdInfoList);
		//LDEVﾕｰﾃｨﾘﾃｨ
		List<?> changeLDEVIDDataList = (List<?>)this.getCache("CHANGE_LDEVID");
		// Reads the same cache element as changeLDEVID above, only to pass its LDEV utility list.
		SJctrChangeLDEVIDData  changeLDEVIDData = (SJctrChangeLDEVIDData)changeLDEVIDDataList.get(0);
		map.put("KEY_STR_VIEWLDEVID_UTL", changeLDEVIDData.getRscLdevList());

		//ＣＵ（16進2桁）ﾀﾞﾐｰﾃﾞｰﾀ作成
		List<String> Cu = new ArrayList<String>(1);
		// The CU list always holds the single value "00".
		Cu.add("00");
		map.put("KEY_CU_DATA", Cu);

		//ﾘｿｰｽｸﾞﾙｰﾌﾟ
		map.put("RSG_DATA", rsg);

		//TseAttri
		List<Integer> tseList = new ArrayList<Integer>();
		// The TSE attribute is taken from the detail list and passed as a one-element list.
		int iTseAttri = SJctrCVSUtility.getTseAttribute_LdevDetail(ldevDetailList);
		tseList.add(iTseAttri);
		map.put("KEY_SEL_TSEATTRI", tseList);

		//VLDEV情報
		List<?> vldevList = changeLDEVID.getVLdevList();
		map.put("KEY_VSS_LDEV_DATA", vldevList);

		//ダイアログ作成
		SJctrRelatedDispDataObject relatedObj = createDialog(SJctrViewLDEVIDDC.class,map);
		//アップデートの発行
		addUpdateDisp(relatedObj);

	}
	/**
	 * <p> ldevDetailListの中からEmulationType名を切り出しsetする。</p>
	 *
	 * @param ldevDetailList LDEV詳細ﾘｽﾄ
	 * @return List EmulationTypeNameList
	 */
	private List<String> getEmuTypeNameList(List<?> ldevDetailList) {
		// Collects emulation type names in first-seen order, skipping repeats by checking a map
		// keyed by name. Example: details with types A, B, A give [A, B].
		List<String> emu = new ArrayList<String>();
		Map<String,String> emuMap = new HashMap<String,String>();	//比較表

		String emulationTypeName = "";
		//LDEV詳細からEmulationType切出し
		for(int i=0;i<ldevDetailList.size();i++){
			//LDEV詳細情報
			SJctrLDEVDetail ldevDetail = (SJctrLDEVDetail)ldevDetailList.get(i);
			emulationTypeName =  this.getComUtility().getCVSUtility().getEmulationTypeName(ldevDetail.getIEmulationType());
			if (emuMap.get(emulationTypeName) == null ){
				//初登録
				emuMap.put(emulationTypeName,emulationTypeName);
				emu.add(emulationTypeName);
				continue;
			}else if(!emuMap.get(emulationTypeName).equals(emulationTypeName)){
				//照合ﾋｯﾄしなければ登録
				emuMap.put(emulationTypeName,emulationTypeName);
				emu.add(emulationTypeName);
			}
		}
		return emu;
	}
	/** T10PI GETTER
	 * @return the T10PIModel
	 */
	private SJctrChangeLDEVSettingT10PIRadioDataModel getT10PIModel() {
		// Like the other getters, this casts the model registered under "COM_T10PIGRP" in
		// initDataModel.
		return (SJctrChangeLDEVSettingT10PIRadioDataModel)this.getDataObjectModel("COM_T10PIGRP");
	}
}
