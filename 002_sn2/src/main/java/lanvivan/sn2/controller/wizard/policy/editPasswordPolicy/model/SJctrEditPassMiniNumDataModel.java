/*
 * Holds five text box models for the minimum counts of numeric, uppercase, lowercase and symbol
 * characters, and for the total length. setDataModel fills them from the password properties.
 * createConfigData reads the typed values back, checks them, and packs them into confirmation
 * data. The constructor registers the boxes, so the getters and setTextData work only with the
 * five keys registered there.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.password.SJctrPassInfo;
import lanvivan.sn2.controller.com.password.SJctrPassUtility;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassConfirmData;

public class SJctrEditPassMiniNumDataModel extends SJctrSimpleDataModel {

//////////////////////////////////////////////////////////////////////////////////////
//
//		public Methods
//
//////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 標準コンストラクタ
	 */
	public SJctrEditPassMiniNumDataModel () {

		// Registration must happen here, before any getter or setTextData call; otherwise
		// getDataModel has nothing under these keys to return.
		initDataModel();

	}

//////////////////////////////////////////////////////////////////////////////////////
//
//		Private Methods
//
//////////////////////////////////////////////////////////////////////////////////////

	private void initDataModel(){
		// 数値項目
		final String PRP_NUM = "COM_NUMERIC_CHARACTERS";
		// Each key string must match the literals used in the getters and in setDataModel exactly.
		addDataModel(PRP_NUM, new SJctrTextBoxDataModel());
		final String PRP_UPP = "COM_UPPERCASE_CHARACTERS";
		addDataModel(PRP_UPP, new SJctrTextBoxDataModel());
		final String PRP_LOW = "COM_LOWERCASE_CHARACTERS";
		addDataModel(PRP_LOW, new SJctrTextBoxDataModel());
		final String PRP_SYM = "COM_SYMBOLS";
		addDataModel(PRP_SYM, new SJctrTextBoxDataModel());
		final String PRP_TOT = "COM_TOTAL";
		addDataModel(PRP_TOT, new SJctrTextBoxDataModel());

	}

	/**
	 * 最小文字数（数値）のSJctrTextBoxDataModelを取得
	 */
	public SJctrTextBoxDataModel getSJctrEditPassNumTextDataModel() {

		return (SJctrTextBoxDataModel)getDataModel("COM_NUMERIC_CHARACTERS");

	}
	/**
	 * 最小文字数（アルファベット大文字）のSJctrTextBoxDataModelを取得
	 */
	public SJctrTextBoxDataModel getSJctrEditPassUppTextDataModel() {

		return (SJctrTextBoxDataModel)getDataModel("COM_UPPERCASE_CHARACTERS");

	}
	/**
	 * 最小文字数（アルファベット小文字）のSJctrTextBoxDataModelを取得
	 */
	public SJctrTextBoxDataModel getSJctrEditPassLowTextDataModel() {

		return (SJctrTextBoxDataModel)getDataModel("COM_LOWERCASE_CHARACTERS");

	}
	/**
	 * 最小文字数（記号）のSJctrTextBoxDataModelを取得
	 */
	public SJctrTextBoxDataModel getSJctrEditPassSymTextDataModel() {

		return (SJctrTextBoxDataModel)getDataModel("COM_SYMBOLS");

	}
	/**
	 * 最小文字数（合計）のSJctrTextBoxDataModelを取得
	 */
	public SJctrTextBoxDataModel getSJctrEditPassTotalTextDataModel() {

		return (SJctrTextBoxDataModel)getDataModel("COM_TOTAL");

	}

	/**
	 * DataModelに値をセットする
	 */
	public void setDataModel(){

		// 画面表示前のパスワード設定情報をプロパティから取得する
		SJctrPassInfo passInfo = SJctrPassUtility.getPassInf("enc_rule.properties");

		// 各データモデルに値を設定する
		// エンコード情報プロパティから値を取得
		int INum = passInfo.getINum();
		// The values come from the properties file, not from the boxes, so calling setDataModel
		// overwrites anything already typed in.
		int IUpper = passInfo.getIUpper();
		int ILower = passInfo.getILower();
		int ISymbol = passInfo.getISymbol();
		int ITotallen = passInfo.getITotallen();

		// 数値項目
		String MAXNUM = "255";
		// Bounds are passed as strings because setMax and setMin take strings. The four
		// character-class boxes allow 0 to 255.
		String MINNUM = "0";

		setTextData("COM_NUMERIC_CHARACTERS", MAXNUM, MINNUM, INum);
		setTextData("COM_UPPERCASE_CHARACTERS", MAXNUM, MINNUM, IUpper);
		setTextData("COM_LOWERCASE_CHARACTERS", MAXNUM, MINNUM, ILower);
		setTextData("COM_SYMBOLS", MAXNUM, MINNUM, ISymbol);
		// The total box uses a lower bound of 6 instead of 0.
		setTextData("COM_TOTAL", MAXNUM, "6", ITotallen);


	}

	/**
	 * データモデルに値をセットする
	 */
	public void setTextData(String strKey, String strMax , String strMin , int iValue) {

		// strKey must be one of the five registered keys; the result is cast to
		// SJctrTextBoxDataModel.
		SJctrTextBoxDataModel textData = (SJctrTextBoxDataModel)getDataModel(strKey);

		textData.setMax(strMax);
		textData.setMin(strMin);
		// The int is stored as its decimal text, for example 8 becomes "8".
		textData.setValue(String.valueOf(iValue));

	}

	/**
	 * The order is parse, fill passInfo, range-check the sum, then adjust the total. An exception
	 * therefore leaves the boxes unchanged, while an adjustment also rewrites the total box.
	 */
	public SJctrEditPassConfirmData createConfigData(){

		SJctrEditPassConfirmData confData = new SJctrEditPassConfirmData();
		SJctrPassInfo passInfo = new SJctrPassInfo();

		// データモデルから画面上のパスワード設定値を取得
		int iNum = Integer.parseInt(getSJctrEditPassNumTextDataModel().getValue());
		// Each box must hold decimal integer text; an empty or non-numeric value makes
		// Integer.parseInt throw NumberFormatException before any check runs.
		int iUpp = Integer.parseInt(getSJctrEditPassUppTextDataModel().getValue());
		int iLow = Integer.parseInt(getSJctrEditPassLowTextDataModel().getValue());
		int iSym = Integer.parseInt(getSJctrEditPassSymTextDataModel().getValue());
		int iTotal = Integer.parseInt(getSJctrEditPassTotalTextDataModel().getValue());

		// パスワードデータに値をセット
		passInfo.setINum(iNum);
		passInfo.setIUpper(iUpp);
		passInfo.setILower(iLow);
		passInfo.setISymbol(iSym);
		passInfo.setITotallen(iTotal);

		// 合計値をチェック
		int iChkTotal = iNum + iUpp + iLow + iSym;
		// 合計値が255を超えていた場合
		if(iChkTotal > Integer.parseInt("255")) {
			// Reached when the four minimums sum past 255, for example 100+100+50+10=260. The
			// error is turned into an SJcException and thrown, so no confirmation data is
			// returned.
			SJctrError error = new SJctrError(101, 22, 105480);
			SJcException ex = error.createException();
			throw ex;
		}
		// The total is raised to the sum when it is smaller. For example, minimums of 2, 1, 1 and
		// 0 sum to 4, so an entered total of 3 becomes 4, the warning flag is set, and the box
		// shows "4". A total of 8 is left unchanged.
		if(iTotal < iChkTotal) {
			// 合計指定値が、各項目の合計値より小さい場合
			// 入力された合計値を、各項目の合計値に変更する
			passInfo.setITotallen(iChkTotal);
			// 直後の確認画面に表示する文言を変更
			confData.setWarningFlg(true);
			// 画面上の値を項目合計値に変更
			getSJctrEditPassTotalTextDataModel().setValue(String.valueOf(iChkTotal));
		}

		// passInfo is attached after the adjustment, so the confirmation data carries the raised
		// total.
		confData.setPassData(passInfo);


		return confData;
	}
}
