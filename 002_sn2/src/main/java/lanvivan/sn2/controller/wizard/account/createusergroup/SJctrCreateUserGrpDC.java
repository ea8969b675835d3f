/*
 * Drives the user-group name step of the account wizard. It owns a name text box, a check button,
 * a check-result model and a footer, all registered as data models when the controller is built.
 * The check button is enabled only when the external authentication settings turn group mapping
 * on; pressing it checks the trimmed name for a conflict through an external group module and
 * updates the result label. On entry, checkStartData requires the select contact data in the
 * cache. On exit, checkEndData wraps the trimmed name in SJctrCreateUserGrpData and caches it only
 * if it differs from the name data already cached.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCheckExternalGroupModule;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

/**
 * ユーザグループ作成初期コンタクトデータコントローラークラス
 *
 * <p>
 * ユーザグループの初期コンタクトデータ管理するクラスです。
 *
 */
public class SJctrCreateUserGrpDC extends SJctrWizardDataController {
	//----------------------------------------
	// 定数定義
	//----------------------------------------
	//-----------------------------------------------
	//表示ID
	//-----------------------------------------------
	private static final int DISP_ID = 16814337;
	
	//-----------------------------------------------
	//DataModelキー
	//-----------------------------------------------
	protected static final String	COM_USERGRP_NAME = "COM_USER_GRP";
	/**
	 * These are the keys under which initDataModel registers the models and under which later
	 * methods look them up.
	 */
	protected static final String	COM_CHECK_BUTTON = "COM_CHECK_BUTTON";
	private static final String	    COM_CHECK_RESULT = "COM_CHECK_RESULT";

	//------------------------------------------------
	//ガイダンスID
	//------------------------------------------------
	public static final String TITLE = "CREATE_UG";
	/**
	 * Guidance keys for the check-result label: UGN_AVAILABLE when the external module reports the
	 * name as usable, UGN_NA when it does not.
	 */
	public static final String UGN_AVAILABLE = "UGN_AVAILABLE";
	public static final String UGN_NA = "UGN_NA";
	
	//----------------------------------------
	// メソッド定義
	//----------------------------------------
	//-----------------------------------------------
	//コンストラクタ
	//-----------------------------------------------
	/*
	 * コンストラクタ
	 */
	public SJctrCreateUserGrpDC() throws SJcException {
		// The models are created in the constructor, so checkAction and checkEndData can cast them
		// from getDataObjectModel without null checks.
		super(DISP_ID);
		initDataModel();
	}
	//表示IDを指定するコンストラクタ
	public SJctrCreateUserGrpDC(int dispID) throws SJcException {
		// Does the same setup with a display id chosen by the caller; checkEndData still caches
		// the DISP_ID constant, not this id.
		super(dispID);
		initDataModel();
	}

	/*
	 * 表示名取得処理
	 * 
	 * [説明]
	 * 表示名を取得する
	 * 
	 * @return String 表示名
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrWizardDataController#getDispName()
	 */
	@Override
	public String getDispName() {
		// The title is the guidance text for the CREATE_UG key.
		return getComUtility().getGuidance(SJctrCreateUserGrpDC.TITLE);
	}
	
	
	/*
	 * ウィザードデータ初期化処理
	 *
	 * [説明]
	 *ウィザードデータ初期化処理を行う。
	 *
	 * [引数]　なし
	 *
	 * [戻り値]　なし
	 *
	 */
	private void  initDataModel (){
		
		//ユーザグループ名テキストボックス
		SJctrTextBoxDataModel GroupNameTextBox = new SJctrTextBoxDataModel();
		// The name starts empty, and a blank name still goes through trimming and into the contact
		// data in checkEndData.
		GroupNameTextBox.setValue("");
		GroupNameTextBox.setVisible(true);
		addDataObjectModel(COM_USERGRP_NAME, GroupNameTextBox);
		
		//チェックボタン
		SJctrButtonDataModel checkbutton = new SJctrButtonDataModel(){	
			{
				// The listener is attached in an instance initializer of an anonymous subclass, so
				// every press of this button calls checkAction on this controller.
				addItemSelectListener(new SJctrItemSelectListener() {
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						checkAction();
					}
				});
			}
		};
		//-----------------------------------------------
		//チェックボタン使用可否判定を行う
		// AD連携→使用可能
		// AD非連携→使用不可
		//-----------------------------------------------
		if (chkExternalAuthorization()) checkbutton.setEnable(true);
		else 							checkbutton.setEnable(false);

		addDataObjectModel(COM_CHECK_BUTTON, checkbutton);
		
	    //コンフリクトチェック結果
	    addDataObjectModel(COM_CHECK_RESULT , new SJctrCreateUserGrpCheckResultDataModel());

        //ユーザグループ名補助フッター
	    SJctrFooterDataModel footer =new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footer);
        //Roll Backチェック
		footer.setRollBackCheck(SJctrFooterDataModel.Button.NEXT,true);
	}
	
	/**
	 * AD連携判定処理
     *
     * <p>
     * [説明]<BR>
     * 		外部モジュールからAD連携可否を取得する
     *      <連携用プロパティファイル仕様>
	 * 			       ＜フォルダ＞	...	\base\setting\extAuth\
	 * 			       ＜ファイル名＞	...	ExtarnalAuth_Config.properties
	 * 			       ＜設定項目＞		...	【項目】auth.group.mapping (true) or (false)
	 * 						※上記条件がtrueの場合のみユーザーグループ名の連携チェックが可能
	 * @param   なし
	 * @return  true：使用可能
	 * 			false：使用不可
	 */

	private boolean chkExternalAuthorization() {
		// Starts as false, so any failure while reading the settings leaves the check button
		// disabled.
		boolean result = false;
		try{
			//--------------------------------
			//	設定ファイルを復号
			//--------------------------------
			SJcFileUty.decryptFile("base\\setting\\extAuth\\","ExtarnalAuth_Config.properties","base\\setting\\extAuth\\","ExtarnalAuth_Config_dec.properties");
			
			//--------------------------------
			//	復号したプロパティファイルを読み込み
			//--------------------------------
				
			Properties checkGroupProperties = SJcFileUty.loadProperties("base\\setting\\extAuth\\","ExtarnalAuth_Config_dec.properties");
			// Boolean.parseBoolean returns true only for "true" in any letter case; a missing key
			// gives null and therefore false.
			String groupMapping =checkGroupProperties.getProperty("auth.group.mapping");
			result = Boolean.parseBoolean(groupMapping);
			
			
		}
		catch(Exception ex){
			// Any exception during decryption or loading, such as a missing file, is treated as
			// group mapping being off.
			result = false;
		}
		finally{
			// The decrypted copy is deleted whether reading succeeded or failed, and an error from
			// the delete is swallowed so it cannot change the result.
			try{
				//--------------------------------
				//	復号したファイルを削除
				//--------------------------------
				SJcFileUty.deleteFile("base\\setting\\extAuth\\","ExtarnalAuth_Config_dec.properties");
			}
			catch(Exception ex){
			}			
		}
		return result;
	}

	
	
	/*
	 * コンフリクト検出処理
	 * ユーザグループ名のコンフリクトを検出する。
	 * 
	 * [説明]
	 * コンフリクト検出処理を行う。
	 * 
	 * [引数]なし
	 * 
	 * [戻り値]なし
	 * 
	 */
	private void checkAction() {
		String strLogSubTitle = "checkAction";
		getLogUty().putlog(strLogSubTitle, "start");
		
		//--------------------------------
		//	ユーザグループ名テキストボックス値取得
		//--------------------------------
		SJctrTextBoxDataModel userGrpNameTextBox = (SJctrTextBoxDataModel)getDataObjectModel(COM_USERGRP_NAME);
		String userGrpNametmp = userGrpNameTextBox.getValue();
		//--------------------------------
		//　入力文字列の前後の半角スペース、全角スペース削除
		//--------------------------------
		String userGrpName = userGrpNametmp.replaceAll("^[\\s　]*","").replaceAll("[\\s　]*$","");
		
		// The result model receives the outcome as label text plus an enable flag, which is true
		// only for a usable name.
		SJctrCreateUserGrpCheckResultDataModel checkResult = 
			(SJctrCreateUserGrpCheckResultDataModel)getDataObjectModel(COM_CHECK_RESULT);
		try{
			//--------------------------------
			//	ここで外部モジュールから中身を取得
			//--------------------------------
			SJbaseCheckExternalGroupModule chkExtGrp = new SJbaseCheckExternalGroupModule() ;
			// A new external module instance is made for each check, and getGroupInfo() returning
			// true is taken to mean the name can be used.
			if(chkExtGrp.checkGroup(userGrpName).getGroupInfo()){
				//--------------------------------
				//	使用可能
				//--------------------------------
				checkResult.setLabel( getComUtility().getGuidance(UGN_AVAILABLE));
				checkResult.setEnable(true);
			}
			else {
				//--------------------------------
				//	使用不可
				//--------------------------------
				checkResult.setLabel( getComUtility().getGuidance(UGN_NA));
				checkResult.setEnable(false);
			}
		} 
		catch (SJbaseExAuthenticationException e) {
			//-----------------------------------------------
			//[Error]ユーザグループ名のコンフリクト検出処理に失敗しました
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Error]getGroupInfo is failed(authentication error)",null,40000);
			// Authentication and communication failures from the external module both become error
			// 106077, after logging which of the two happened.
			SJctrError err = new SJctrError(2,22,106077);
			SJcException exception = err.createException();
			throw exception;
		} catch (SJbaseExCommunicationException e) {
			//-----------------------------------------------
			//[Error]ユーザグループ名のコンフリクト検出処理に失敗しました
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Error]getGroupInfo is failed(communication error)",null,40000);
			SJctrError err = new SJctrError(2,22,106077);
			SJcException exception = err.createException();
			throw exception;
		} catch (SJcException e) {
			//-----------------------------------------------
			//[Error]ユーザグループ名のコンフリクト検出処理に失敗しました
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Error]getGroupInfo is failed(logical error)",null,40000);
			// SJcException is unchecked here, since these methods throw it without a throws
			// clause; logic failures, including this one, are thrown again as a fresh error
			// 107010. The catches go from specific types down to Exception, so each failure takes
			// the first branch that matches.
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		} catch (Exception e) {
			getLogUty().putlog(strLogSubTitle,"[Error]getGroupInfo is failed(logical error)",null,40000);
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		getLogUty().putlog(strLogSubTitle, "end");
	}
	
	
	/**
	 * 開始データチェック
	 * 
	 * [引数]   なし.
	 * [戻り値]   ture：正常 :   
	 */
	@Override
	public boolean checkStartData() {
		// This is the entry check: the step needs the select contact data cached by an earlier
		// step. Without that data an error is thrown, so the method either returns true or throws
		// and never returns false.
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle,"start");
		
		//-----------------------------------------------
		//開始時にコンタクトデータ(WIZARD_CREATEUSERGRP_SELECT_DATA)が存在するかをチェック
	    //-----------------------------------------------
		List<?> dat = (List<?>)getCache( SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_SELECT_DATA );
		if (!checkContactData(dat, SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_SELECT_DATA)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータが取得できません
			//-----------------------------------------------
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		getLogUty().putlog(strLogSubTitle,"end");
		
		return true;
	}
	
	/**
	 * 終了データチェック
	 * <p>
	 * [説明]
	 * 	入力されたユーザグループ名からコンタクトデータを作成し、変更があればキャッシュに登録する。
	 * @param   なし
	 * @return  true：正常
	 */
	@Override
	public boolean checkEndData() {
		// This is the exit check: it always returns true, and its only effect is to cache the new
		// contact data when the name has changed.
		String strLogSubTitle = "checkEndData";
		getLogUty().putlog(strLogSubTitle,"start");
		
		//--------------------------------
		//	ユーザグループ名テキストボックス値取得
		//--------------------------------
		SJctrTextBoxDataModel userGrpNameTextBox = (SJctrTextBoxDataModel)getDataObjectModel(COM_USERGRP_NAME);
		// The same trimming as in checkAction is applied, so if the text box was not edited, the
		// stored name is the one that was checked.
		String userGrpNametmp = userGrpNameTextBox.getValue();
		//--------------------------------
		//　入力文字列の前後の半角スペース、全角スペース削除
		//--------------------------------
		String userGrpName = userGrpNametmp.replaceAll("^[\\s　]*","").replaceAll("[\\s　]*$","");
		
		//----------------------------------------------
		//コンタクトデータ(SJctrCreateUserGrpData)作成
		//----------------------------------------------
		SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();
		// Only the group name is set on the detail object, and compareTo in SJctrCreateUserGrpData
		// compares only this field.
		userGrpInfoDetail.setGroupName(userGrpName);
		SJctrCreateUserGrpData createUserGrpNameData = new SJctrCreateUserGrpData();
		createUserGrpNameData.setUserGrpInfoDetail(userGrpInfoDetail);
		//----------------------------------------------
		//コンタクトデータチェック処理、差分があれば登録を行う
		//----------------------------------------------
		if(checkBeforeContactData(createUserGrpNameData)){
			// The data is cached as a one-element list with the contact object at index 0, which
			// is the layout checkContactData reads.
			List<Object> list = new ArrayList<Object>();
			list.add(createUserGrpNameData);
			//----------------------------------------------
			//コンタクトデータ(SJctrCreateUserGrpData)を登録
			//----------------------------------------------
			putCache( SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA , list);
			List<Object> list_disp = new ArrayList<Object>();
			// The class constant DISP_ID, not a constructor argument, is stored under
			// KEY_CREATEUG_TASKCOMBINATION, also as a one-element list.
			list_disp.add(DISP_ID);
			//----------------------------------------------
			//表示IDをKEY_CREATEUG_TASKCOMBINATIONに格納する
			//----------------------------------------------
			putCache(  "KEY_CREATEUG_TASKCOMBINATION" , list_disp);
		}
		getLogUty().putlog(strLogSubTitle,"end");
		return true;
	}
	
	/**
	 * コンタクトデータチェック
	 * <p>
	 * [説明]
	 * 	引数で渡されたList(コンタクトデータ)と引数で期待されたClassが合っているかを判定。
	 * @param   List<?> dat
	 * @param   Class<?> cls
	 * @return  true：Classと引数のコンタクトデータの型同じ,false:違う
	 */
	public boolean checkContactData(List<?> dat, Class<?> cls) {
		// Checks a cached contact list. It returns false for a null or empty list, false for a
		// null first element, and false when the first element's runtime class is not cls;
		// elements after the first are never examined.
		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle,"start");
		
		if (dat == null || dat.isEmpty()) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータが不正です
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data List is Empty",null,40000);
			return false;
		}
		Object obj = dat.get(0);
		if (obj ==null) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(○○)が不正です
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty",null,40000);
			return false;

		} else if (!obj.getClass().equals(cls)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(○○)の型が異なります
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data is illegal Class",null,40000);
			// The class test uses getClass().equals, so an instance of a subclass of cls also
			// fails.
			return false;
			
		}
		getLogUty().putlog(strLogSubTitle,"end");
		return true;
	}
	/**
	 * ひとつ前のコンタクトデータと比較。
	 * <p>
	 * [説明]
	 * 	キャッシュにあるひとつ前のコンタクトデータ(SJctrCreateUserGrpData)と、現在のコンタクトデータ(SJctrCreateUserGrpData)を比較、
	 * 	同一なら、コンタクトデータにまだ更新がない。
	 * @param   createUserGrpData 現在のコンタクトデータ
	 * @return  true：変更があった場合、またはひとつ前のコンタクトデータがない場合,false:変更がない場合
	 */
	public  boolean checkBeforeContactData(SJctrCreateUserGrpData createUserGrpData){
		String strLogSubTitle = "checkBeforeContactData";
		getLogUty().putlog(strLogSubTitle,"start");
		
		// Defaults to true, meaning the data should be stored, so when no name data is cached yet
		// the new data is always stored.
		boolean bRet = true;

		//--------------------------------------------
		//キャッシュからコンタクトデータ「WIZARD_CREATEUSERGRP_NAME_DATA」を取得
		//--------------------------------------------
		List<?> confirm_dat = (List<?>)getCache( SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA );
		// A missing or empty cache entry is not an error here; it is only logged, and the method
		// keeps true.
		if (confirm_dat == null || confirm_dat.isEmpty()){//ひとつ前のコンタクトデータが存在しない
			getLogUty().putlog(strLogSubTitle,"Not Found Contact Data.");
		}
		else{//ひとつ前のコンタクトデータが存在する
			        
            //-----------------------------------------------
            //コンタクトデータをリストから取り出し
            //-----------------------------------------------
			Object confirm_dat_obj = confirm_dat.get(0);

            //-----------------------------------------------
            //コンタクトデータの中身の確認
            //-----------------------------------------------
			if(confirm_dat_obj == null){
				//-----------------------------------------------
				//[Logic Error]コンタクトデータ(SJctrCreateUserGrpData)が不正です
				//-----------------------------------------------
				getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data ("
					+ SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA.getSimpleName() + ") is Empty",null,40000);
				// If the cached list's first element is null, or (in the next branch) is not
				// SJctrCreateUserGrpData, error 107010 is thrown instead of returning a value.
				SJctrError err = new SJctrError(2,22,107010);
				SJcException exception = err.createException();
				throw exception;
			}
			//-----------------------------------------------
			//コンタクトデータの型確認
			//-----------------------------------------------
			else if(!(confirm_dat_obj instanceof SJctrCreateUserGrpData)){
				getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data is illegal Class",null,40000);
				SJctrError err = new SJctrError(2,22,107010);
				SJcException exception = err.createException();
				throw exception;                       
            }
            //-----------------------------------------------
            //新旧SJctrCreateUserGrpData同士のチェックして、差分があればtrue、なければfalse
            //-----------------------------------------------
			else{
				//-----------------------------------------------
		        //ひとつ前のコンタクトデータをリストから取り出し(SJctrCreateUserGrpData型にキャスト)
				//-----------------------------------------------
				SJctrCreateUserGrpData old_createUserGrpData = (SJctrCreateUserGrpData)confirm_dat_obj;
				//-----------------------------------------------
				//新旧のコンタクトデータに差があれば、変更があったとみなす。
				//-----------------------------------------------
				if(createUserGrpData.compareTo(old_createUserGrpData)!=0){
					// A nonzero compareTo result means the group names differ, and the comparison
					// is case-sensitive: cached "Sales" and new "sales" count as a change, so bRet
					// stays true.
					getLogUty().putlog(strLogSubTitle,"Contact Data has been changed.");
				}
				else{
					getLogUty().putlog(strLogSubTitle,"Contact Data has not been changed.");
					// Equal names, for example "Sales" both times, mean there is nothing new, so
					// checkEndData skips both cache writes.
					bRet = false;
				}
			}
		}
		
		getLogUty().putlog(strLogSubTitle,"end");
		
		return bRet;
	}

	
}
