/*
 * Drives the subsystem-information edit screen, whose three sub-models each pair a checkbox with a
 * text box for name, contact and location. checkStartData requires a non-empty list under the
 * SJctrEditSubsystemSubWizard cache key. checkConstructData then reads six strings from that list,
 * keeps the first three as initial values in static fields, and puts them in the text boxes.
 * checkEndData, which relies on the model fields set in checkConstructData, keeps a box's text
 * only where its checkbox is selected. It stores the result as one SJctrEditSubsystemCache for the
 * confirm screen, then validates length and forbidden characters.
 */
package lanvivan.sn2.controller.wizard.information;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * 管理下情報画面の主DC<br>
 *
 */
public class SJctrEditSubsystemDC extends SJctrWizardDataController {
	/*-------------------------------------------------
	 * 定数
	 *-------------------------------------------------
	 */
	/** 表示ID（本画面の識別に使用） */
	private static final int DISP_ID = 17827169;
	/** テキストボックスの最大文字数設定 */
	private static final int MAX_LENGTH = 180;
	/** ｻﾌﾞｳｨｻﾞｰﾄﾞﾀｲﾄﾙ */
	private String EDIT_TITOL = "";				
	/** ﾒｯｾｰｼﾞｷｰ0 */
	private static final String FUNCTION_CODE = "082";
	/** ﾒｯｾｰｼﾞｷｰ1 */
	private static final String MODULE_CODE = "22";
	/** ﾒｯｾｰｼﾞｷｰ2 */
	private static final String ERRCODE_NUME =  "105001";
	/** ﾒｯｾｰｼﾞｷｰ3 */
	private static final String ERRCODE_LOCATION = "105002";
	/** ﾒｯｾｰｼﾞｷｰ4 */
	private static final String ERRCODE_CONTACT = "105003";	
	
	/** ﾃｷｽﾄﾎﾞｯｸｽのｷｰ */
	private static final String KEY_NAME_TEXT = "COM_NAME_TEXTBOX";
	/**
	 * These must equal the keys the contact and location sub-models register their text boxes
	 * under.
	 */
	private static final String KEY_CONTACT_TEXT = "COM_CONTACT_TEXTBOX";
	private static final String KEY_LOCATION_TEXT = "COM_LOCATION_TEXTBOX";
	
	/** ﾁｪｯｸﾎﾞｯｸｽのｷｰ */
	private static final String KEY_NAME_CB = "COM_NAME_CHECKBOX";
	private static final String KEY_CONTACT_CB = "COM_CONTACT_CHECKBOX";
	private static final String KEY_LOCATION_CB = "COM_LOCATION_CHECKBOX";


	
	/** ﾌｯﾀｰのｷｰ */
	private static final String KEY_FOOTER = "COM_FOOTER";
	
	/** 各ﾃｷｽﾄﾎﾞｯｸｽの定数 */
	public static final String KEY_NAME = "COM_NAME_TEXTBOX";
	public static final String KEY_CONTACT = "COM_CONTACT_TEXTBOX";
	public static final String KEY_LOCATION = "COM_LOCATION_TEXTBOX";
	public static final String KEY_NAMEINF = "COM_NAMEINF";
	public static final String KEY_CONTACTINF = "COM_CONTACTINF";
	public static final String KEY_LOCATIONINF = "COM_LOCATIONINF";
	private static final String TRUE = "true";
	private static final String FALSE = "false";


	/*-------------------------------------------------
	 * メンバ変数
	 *-------------------------------------------------
	 */
	/* 各ﾃｷｽﾄﾎﾞｯｸｽ用 モデルクラスの宣言 */
	SJctrEditSubsystemNameDataModel nameModel = null;
	/**
	 * Filled by checkConstructData and read by checkEndData; they stay null until
	 * checkConstructData runs.
	 */
	SJctrEditSubsystemContactDataModel contactModel = null;
	SJctrEditSubsystemLocationDataModel locationModel = null;
	

	/* ｴﾗｰｺｰﾄﾞ定数 */
    public static int EDITSUB_ERR1 = 1; // 管理下情報 エラーチェック(start)
    public static int EDITSUB_ERR2 = 2;
    public static int EDITSUB_ERR3 = 3;
    public static int EDITSUB_ERR4 = 4;
    public static int EDITSUB_ERR5 = 5;
    public static int EDITSUB_ERR6 = 6;
    /** 機能コード 82 */
	private static final int iFUNCTION_CODE = 82;
	/** モジュール 22 */
	private static final int iMODULE_CODE = 22;
	
	/** サブウィザードのキャッシュキー */
	private static final Class<?> EDITSUBSYSTEM_DC = SJctrEditSubsystemSubWizard.class;
	/** 初期値の保持 */
	public static String sLocalName = "" ;	// キャッシュから与えられた初期値(name)
	/**
	 * Static, so every instance shares these; checkEndData falls back to them for any unchecked
	 * box.
	 */
	public static String sLocalContact = "" ;	// キャッシュから与えられた初期値(contact)
	public static String sLocalLocation = "" ; // キャッシュから与えられた初期値(location)
	/**
	 * checkConstructData first fills these from zero-based cache entries 3 to 5; checkEndData then
	 * sets each to TRUE or FALSE.
	 */
	public static String schkName = "" ;	// チェックボックスの状態(Name)
	public static String schkContact = "" ;	// チェックボックスの状態(Contact)
	public static String schkLocation = "" ; // チェックボックスの状態(Location)

	
	/** データモデルの初期化 */
	protected void initDataModel() {
		// Each sub-model goes under its INF key, which checkConstructData uses to fetch it back.
		addDataObjectModel(KEY_NAMEINF, new SJctrEditSubsystemNameDataModel());
		addDataObjectModel(KEY_CONTACTINF, new SJctrEditSubsystemContactDataModel());
		addDataObjectModel(KEY_LOCATIONINF, new SJctrEditSubsystemLocationDataModel());
		addDataObjectModel(KEY_FOOTER,new SJctrEditSubsystemFooterModel());	
	}

	/**
	 * コンストラクタ
	 */
	public SJctrEditSubsystemDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}
	/**
	 * 開始チェック（キャッシュが無い場合は例外）
	 *
	 * @return true：正常、false：異常
	 */
	@Override
	public boolean checkStartData() {
		
		// A missing list and an empty list raise the same error code, EDITSUB_ERR1, so the method
		// never returns false.
		List<?> dat = (List<?>)getCache(EDITSUBSYSTEM_DC);
		if(dat == null){
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITSUB_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		if(dat.size() == 0){
			SJctrError err = new SJctrError(iFUNCTION_CODE, iMODULE_CODE, EDITSUB_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		return true;
	}
	/**
	 * 構築時チェック（キャッシュの初期値を画面に設定する）
	 *
	 * @return true：正常、false：異常
	 */
	@Override
	public boolean checkConstructData() {
		
		// Expects at least six String entries: name, contact and location, then the three checkbox
		// states. A shorter list or a non-String entry fails in get or in the cast.
		List<?> EditList = (List<?>)getProxy().getCache(EDITSUBSYSTEM_DC);

		String pName = (String)EditList.get(0);
		String pContact = (String)EditList.get(1);
		String pLocation = (String)EditList.get(2);
		schkName = (String)EditList.get(3);
		schkContact = (String)EditList.get(4);
		schkLocation = (String)EditList.get(5);

		sLocalName = pName;
		sLocalContact = pContact;
		sLocalLocation = pLocation;
		nameModel = (SJctrEditSubsystemNameDataModel) getDataObjectModel(KEY_NAMEINF);
		contactModel = (SJctrEditSubsystemContactDataModel) getDataObjectModel(KEY_CONTACTINF);
		locationModel = (SJctrEditSubsystemLocationDataModel) getDataObjectModel(KEY_LOCATIONINF);
		SJctrTextBoxDataModel subNameTextBox = (SJctrTextBoxDataModel)nameModel.getDataModel(KEY_NAME_TEXT);
		SJctrTextBoxDataModel subContactTextBox = (SJctrTextBoxDataModel)contactModel.getDataModel(KEY_CONTACT_TEXT);
		SJctrTextBoxDataModel subLocationTextBox = (SJctrTextBoxDataModel)locationModel.getDataModel(KEY_LOCATION_TEXT);
		// Only the text boxes are filled here; the checkbox states go only to the static fields.
		subNameTextBox.setValue(pName);
		subContactTextBox.setValue(pContact);
		subLocationTextBox.setValue(pLocation);
		return super.checkConstructData() ;
	}
	/**
	 * 終了チェック(データのフォーマットチェック等)
	 *
	 * @return true：正常、false：異常
	 */
	@Override
	public boolean checkEndData(){
		
		// Never set to false: the method either returns true or throws an SJcException.
		boolean bRtn = true;

		// nameModel and the other two model fields come from checkConstructData, which must have
		// run first.
		SJctrTextBoxDataModel subNameTextBox = (SJctrTextBoxDataModel)nameModel.getDataModel(KEY_NAME_TEXT);
		SJctrTextBoxDataModel subContactTextBox = (SJctrTextBoxDataModel)contactModel.getDataModel(KEY_CONTACT_TEXT);
		SJctrTextBoxDataModel subLocationTextBox = (SJctrTextBoxDataModel)locationModel.getDataModel(KEY_LOCATION_TEXT);
		String sName = subNameTextBox.getValue();
		String sContact = subContactTextBox.getValue();
		String sLocation = subLocationTextBox.getValue();
		SJctrCheckBoxDataModel nameCheckBox = (SJctrCheckBoxDataModel)nameModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel contactCheckBox = (SJctrCheckBoxDataModel)contactModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel locationCheckBox = (SJctrCheckBoxDataModel)locationModel.getDataModel("COM_CHECKBOX");


		// An unselected checkbox discards the typed text. For example, with the name box cleared,
		// typed text "abc" and initial value "sys1", sName becomes "sys1" and schkName becomes
		// "false".
		if (!nameCheckBox.isSelect()) {
			sName = sLocalName;
			schkName = FALSE;
		}
		else{
			schkName = TRUE;
		}
		if (!contactCheckBox.isSelect()) {
			sContact = sLocalContact;
			schkContact = FALSE;
		}
		else{
			schkContact = TRUE;
		}
		if (!locationCheckBox.isSelect()) {
			sLocation = sLocalLocation;
			schkLocation = FALSE;
		}
		else{
			schkLocation = TRUE;
		}
		// Only the name must be non-blank: "  " trims to empty and raises 105001, while an empty
		// contact or location passes.
		String sNameBlank = sName.trim();
		if(sNameBlank.length() == 0){
			throw  new SJcException(FUNCTION_CODE , MODULE_CODE , ERRCODE_NUME);
		}
		// Stored before the length and character checks below, so the cache holds these values
		// even when one of those checks then throws. The confirm screen reads them under this same
		// class key.
		List <SJctrEditSubsystemCache> editlist = new ArrayList<SJctrEditSubsystemCache>();
		SJctrEditSubsystemCache sEditList = new SJctrEditSubsystemCache();
		sEditList.Name = sName;
		sEditList.Contact = sContact;
		sEditList.Location = sLocation;
		sEditList.schkName = schkName;
		sEditList.schkContact = schkContact;
		sEditList.schkLocation = schkLocation;
		editlist.add(sEditList);
		putCache(SJctrEditSubsystemCache.class,editlist);
		

		// Each value may be at most 180 characters, so 181 fails. Errors map name to 105001,
		// contact to 105003 and location to 105002, and the forbidden-character checks reuse the
		// same codes.
		if (MAX_LENGTH<sName.length()){
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_NUME);
		}
		if (MAX_LENGTH<sContact.length()){
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_CONTACT);
		}
		if (MAX_LENGTH<sLocation.length()){	
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_LOCATION);
		}

		if(!prohibitionLetter(sName)){
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_NUME);
		}

		if(!prohibitionLetter(sContact)){
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_CONTACT);
		}
		
		if(!prohibitionLetter(sLocation)){
			throw new SJcException(FUNCTION_CODE, MODULE_CODE, ERRCODE_LOCATION);
		}
			
		// Writes the effective values back, so an unchecked box now shows the initial value
		// instead of the typed text.
		subNameTextBox.setValue(sName);
		subContactTextBox.setValue(sContact);
		subLocationTextBox.setValue(sLocation) ;
		// schkName holds one of the TRUE/FALSE constants assigned above, so == matches exactly
		// when the box was selected; these branches re-apply the states just read.
		if(schkName == TRUE){
			nameCheckBox.setSelect(true);
		}
		else{
			nameCheckBox.setSelect(false);
		}
		if(schkContact == TRUE){
			contactCheckBox.setSelect(true);
		}
		else{
			contactCheckBox.setSelect(false);
		}
		if(schkLocation == TRUE){
			locationCheckBox.setSelect(true);
		}
		else{
			locationCheckBox.setSelect(false);
		}
		return bRtn;
	}
	
	/**
	 * 禁則文字のチェック<br>
	 *
	 * @param sLetter
	 *            チェック対象の文字列
	 * @return 禁則文字を含まない場合 true
	 */
	public boolean prohibitionLetter(String sLetter) {

		// Fourteen characters are forbidden. The loop tests every one without stopping early, so
		// "a/b" returns false and an empty string returns true.
		char[] sKin = { '\\', ',', '/', ':', ';', '*', '?', '"', '<', '>', '|' , '%' , '&' , '^'};

		boolean bRtn = true;
		int iNoData = -1;

		for (int ix = 0; ix < sKin.length; ix++) {
			if (sLetter.indexOf(sKin[ix]) != iNoData) {
				bRtn = false;
			}
		}
		return bRtn;
	}
	
	@Override
	public String getDispName() {
		// The title is looked up on each call and also kept in EDIT_TITOL.
		EDIT_TITOL = getComUtility().getGuidance("COMMON","EDIT_SUBSYSTEM");
		return EDIT_TITOL;

	}
}
