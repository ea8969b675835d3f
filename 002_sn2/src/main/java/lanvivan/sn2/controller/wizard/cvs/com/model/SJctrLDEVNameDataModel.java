package lanvivan.sn2.controller.wizard.cvs.com.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * <pre>
 * 処理内容		LDEVNAME選択時のロジックモデル
 * 
 * 				LDEVName　／　Start at 指定
 * </pre>
 */
public class SJctrLDEVNameDataModel extends SJctrSimpleDataModel implements SJctrCVSMacro {

	
	/**
	 * 引継ぎﾃﾞｰﾀ抜き取り用のキー
	 */
	private Class _Key;


	/**
	 * SJctrLDEVNameDataModelのコンストラクタ。
	 * 
	 */
	public SJctrLDEVNameDataModel( Class Key ){
		// The key must be set before initDataModel, since the fixed-name child model is built with
		// it.
		this._Key = Key;		
		this.initDataModel();
	}
	
	/**
	 * ★ SJctrLDEVNameDataModel 内を構成するサブデータモデル部品を設定。<br>
	 */	
	public void initDataModel()
	{
		this.addDataModel( "COM_FIX", new SJctrLDEVNameFixedDataModel(this._Key) );
		this.addDataModel( "COM_START", new SJctrLDEVNameStartatDataModel() );
		
	}

	//■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
	// 選択チェック
	//■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■

	/**
	 * LDEVName入力チェックの呼び出し
	 * 
	 * <pre>
	 *  1.ＬＤＥＶＮａｍｅ　（ＳｔａｒｔＡｔの数値）の値チェック
	 * 	2.ＬＤＥＶＮａｍｅ　（ＳｔａｒｔＡｔの数値、ＬＤＥＶＮａｍｅの桁数）のチェック
	 * 	3.ＬＤＥＶＮａｍｅ登録の合計の桁数のチェック
	 * 	4.ＬＤＥＶＮａｍｅの使用可能文字のチェック
	 * 	
	 * </pre>
	 * @param iSize LDEV個数
	 * @return true:成功、false：失敗
	 */
	public boolean checkLDEVName(int iSize )
	{
		boolean bRet = true;
		
		//1.ＬＤＥＶＮａｍｅ　（ＳｔａｒｔＡｔの数値）の値チェック
		bRet = this.checkStartat();
		// Checks run in order and stop at the first failure, so later checks may assume the Start
		// At value already passed the earlier ones.
		if (bRet != true) {
			return bRet;
		}

		//2.ＬＤＥＶＮａｍｅ　（ＳｔａｒｔＡｔの数値、ＬＤＥＶＮａｍｅの桁数）のチェック
		bRet = this.checkLDEVNameNumber( iSize );
		if (bRet != true) {
			return bRet;
		}
		
		//3.ＬＤＥＶＮａｍｅ登録の合計の桁数のチェック
		bRet = this.checkTotalLDEVName( iSize );
		if (bRet != true) {
			return bRet;
		}

		//4.ＬＤＥＶＮａｍｅの使用可能文字のチェック
		bRet = this.checkLDEVNameString();
		if (bRet != true) {
			return bRet;
		}
		
		return bRet;
	}
	
	/**
	 * LDEVNAMEのSTART ATの値チェック
	 * 
	 * @return true:成功、false：失敗
	 */
	private boolean checkStartat(){
		
		boolean bRet = true;

		//LDEVNAME STARTATのﾃﾞｰﾀﾓﾃﾞﾙ取得
		SJctrLDEVNameStartatDataModel ldevStartat = null;
		ldevStartat = (SJctrLDEVNameStartatDataModel)this.getDataModel( "COM_START" );

		// Only the Start At text is validated here; the prefix is checked in the total and
		// character checks.
		bRet = SJctrCVSCheck.checkLdevNameStartat( ldevStartat.getValue() );
		return bRet;
	}

	
	/**
	 * ＬＤＥＶＮａｍｅ登録の合計の桁数のチェック
	 * 
	 * @param iSize LDEV個数
	 * @return true:成功、false：失敗
	 */
	private boolean checkTotalLDEVName( int iSize )
	{

		boolean bRet = true;

		//LDEVNAME FIXEDのデータモデル取得
		SJctrLDEVNameFixedDataModel ldevFixed = null;
		ldevFixed = (SJctrLDEVNameFixedDataModel)this.getDataModel( "COM_FIX" );

		//LDEVNAME STARTATのデータモデル取得
		SJctrLDEVNameStartatDataModel ldevStartat = null;
		ldevStartat = (SJctrLDEVNameStartatDataModel)this.getDataModel( "COM_START" );
		
		// The total check combines the prefix, the Start At value and the LDEV count, since the
		// numbering suffix length depends on both.
		bRet = SJctrCVSCheck.checkLdevNameTotal( ldevFixed.getValue(), ldevStartat.getValue(), iSize );
		
		return bRet;
	}
	
	/**
	 * ＬＤＥＶＮａｍｅの使用可能文字のチェック
	 * 
	 * @return true:成功、false：失敗
	 */
	private boolean checkLDEVNameString()
	{

		boolean bRet = true;

		//LDEVNAME FIXEDのデータモデル取得
		SJctrLDEVNameFixedDataModel ldevFixed = null;
		ldevFixed = (SJctrLDEVNameFixedDataModel)this.getDataModel( "COM_FIX" );

		//LDEVNAME STARTATのデータモデル取得
		SJctrLDEVNameStartatDataModel ldevStartat = null;
		ldevStartat = (SJctrLDEVNameStartatDataModel)this.getDataModel( "COM_START" );
		
		bRet = SJctrCVSCheck.checkLdevNameString( ldevFixed.getValue(), ldevStartat.getValue() );
		
		return bRet;
	}
	
	/**
	 * ＬＤＥＶＮａｍｅ　（ＳｔａｒｔＡｔの数値、ＬＤＥＶＮａｍｅの桁数）のチェック
	 * 
	 * @param iSize LDEV個数
	 * @return true:成功、false：失敗
	 */
	private boolean checkLDEVNameNumber( int iSize )
	{

		boolean bRet = true;

		//LDEVNAME STARTATのデータモデル取得
		SJctrLDEVNameStartatDataModel ldevStartat = null;
		ldevStartat = (SJctrLDEVNameStartatDataModel)this.getDataModel( "COM_START" );


		// Delegated to the Start At model, which checks its value against the LDEV count.
		bRet = ldevStartat.checkLDEVNameNumber( iSize );
		
		return bRet;
	}

	
	/**
	 * LDEV NAMEのPrefixの値を返す
	 * 
	 * @return LDEV NAMEのPrefix値
	 */
	public String getLDEVName(){

		//LDEVNAME FIXEDのテｰﾀﾓﾃﾞﾙ取得
		SJctrLDEVNameFixedDataModel ldevFixed = null;

		ldevFixed = (SJctrLDEVNameFixedDataModel)this.getDataModel( "COM_FIX" );

		return ldevFixed.getValue();
	}

	/**
	 * LDEV NAMEのStart ATの値を返す
	 * 
	 * @return LDEV NAMEのStart AT値
	 */
	public String getLDEVStart(){

		//LDEVNAME STARTATのデーﾀﾓﾃﾞﾙ取得
		SJctrLDEVNameStartatDataModel ldevStartat = null;

		ldevStartat = (SJctrLDEVNameStartatDataModel)this.getDataModel( "COM_START" );

		return ldevStartat.getValue();
	}

}
