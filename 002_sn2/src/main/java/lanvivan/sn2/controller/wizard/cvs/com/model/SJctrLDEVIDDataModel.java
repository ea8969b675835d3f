/*
 * Builds the four-part LDEV ID entry for the create-LDEVs wizard (an LDKC text box plus CU, LDEV
 * and interval combos) and then uses the chosen start and interval to collect a run of free LDEV
 * IDs. setLDEVID or setLDEVID_Clear must run first. They fill the combos and store the CU upper
 * bound in _iMaxCU, which checkLDEVID later uses as its limit. chkSelectData reports whether CU or
 * LDEV is still on the blank entry that setLDEVID_Clear adds for a start of -1. checkLDEVID calls
 * SJctrCVSUtility.getFreeLDEV once per wanted ID, moving the search start forward by interval+1
 * and carrying into the next CU past LDEV 255.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidSummary;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;

/**
 * <pre>
 * 処理概要         	CreateLDEVs ベース用ウィザードの、
 * 						LDEVIDを指定するためのデータモデルクラス。<br>
 * </pre>
 */
public class SJctrLDEVIDDataModel extends SJctrSimpleDataModel implements
		SJctrCreateLDEVsDef
{

	/**
	 * ★ 本データモデルを構成するサブデータモデル部品を設定。<br>
	 * 
	 */
	public SJctrLDEVIDDataModel()
	{
		// Registers the sub-models at construction, so every later getDataModel lookup by key
		// finds a part whose type matches the cast used there.
		this.initDataModel();
	}
	
	/**
	 * CuDLコンボボックスに設定するための上限値
	 */
	protected int _iMaxCU;

	/**
	 * 　＃＃＃＃＃　メソッド　＃＃＃＃＃ <br>
	 * 　　　　データモデルを構成するサブデータモデルを設定します。<br>
	 *  <br>
	 * <pre>
	 * 【クラス・フィールド へのアクセスキー 】
	 *  ┌────────┬─────────────┬─────────────────────────────────────────────────────────┐
	 *  │ 　画面パーツ名   │ 　　　アクセスキー              │    データモデルクラス名（小文字は共通系クラス）                  │
	 *  ├────────┼─────────────┼─────────────────────────────────────────────────────────┤
	 *  │ 02 LDKC		│ COM_NODE          │    lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel     │
	 *  │ 03 CU/DL		│ COM_CU			│    lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel     │
	 *  │ 02 LDEV		│ COM_LDEV          │    lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel     │
	 *  │ 03 Interval 	│ COM_INTV			│    lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel	    │
	 *  └────────┴─────────────┴─────────────────────────────────────────────────────────┘
	 * 
	 * </pre>
	 * 
	 */
	public void initDataModel()
	{
		
		this.addDataModel( "COM_NODE", new SJctrTextBoxDataModel() );
		this.addDataModel( "COM_CU",   new SJctrComboBoxDataModel() );
		this.addDataModel( "COM_LDEV",  new SJctrComboBoxDataModel() );
		this.addDataModel( "COM_INTV", new SJctrComboBoxDataModel() );
	}
	
	/**
	 * LDEVIDのセレクトリストを自動で設定するメソッド
	 * ｾｸﾚｸﾄﾘｽﾄの有効化、及び無効化はこのﾒｿｯﾄﾞの内部ではなく、initPage等のページ側で行う事
	 * 
	 * @param ssid SSID
	 */
	public void setLDEVID( SJmoSsidSummary ssid )
	{
		//LDKC 00固定
		SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel) this.getDataModel( "COM_NODE" );
		// LDKC is always "00". checkLDEVID parses this text with Short.valueOf.
		ldkc.setValue( "00" );
		
		//CU設定
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) this.getDataModel( "COM_CU" );
		// Items are cleared before the refill, so calling this again does not duplicate entries.
		cu.removeAllItems();
		
		// 最大CU:FFの設定(SSID情報から)
		this._iMaxCU = ssid.getMaxCUCount();
		
		// Each CU item has its decimal number as key and a two-digit hex label as text.
		// checkLDEVID parses the key as a decimal number. A max CU count of 0 leaves the list
		// empty.
		for ( int i = 0; i <this._iMaxCU; i++ ){
			cu.addItem( Integer.toString(i), SJctrComUtility.toHexString(i, 2, true ) );

		}
		
		cu.setSelectedIndex(0);

		//LDEV設定
		SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) this.getDataModel( "COM_LDEV" );
		ldev.removeAllItems();
		
		// Offers 256 LDEV numbers per CU (0-255). This matches the carry at 255 in checkLDEVID.
		for ( int i = 0; i < 256; i++ ){
			ldev.addItem( Integer.toString(i), SJctrComUtility.toHexString(i, 2, true ) );

		}
		
		ldev.setSelectedIndex(0);

		//Interval設定
		SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel) this.getDataModel( "COM_INTV" );
		intv.removeAllItems();
		
		for ( int i = 0; i < 256; i++ ){
			// The interval values 0-255 are added with a single argument. checkLDEVID adds one to
			// the selected value, so 0 means consecutive IDs.
			intv.addItem( Integer.toString(i) );

		}
		intv.setSelectedIndex(0);

	}
	
	/**
	 * LDEVIDのセレクトリストを自動で設定するメソッド
	 * ｾｸﾚｸﾄﾘｽﾄの有効化、及び無効化はこのﾒｿｯﾄﾞの内部ではなく、initPage等のページ側で行う事
	 * 
	 * @param ssid SSID
	 * @param iStartCu CUの開始位置
	 * @param iStartLdev LDEVの開始位置
	 */
	public void setLDEVID_Clear( SJmoSsidSummary ssid , int iStartCu, int iStartLdev )
	{
		//LDKC 00固定
		SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel) this.getDataModel( "COM_NODE" );
		ldkc.setValue( "00" );
		
		//CU設定
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) this.getDataModel( "COM_CU" );
		cu.removeAllItems();
		
		// 最大CU:FFの設定(SSID情報から)
		this._iMaxCU = ssid.getMaxCUCount();
		
		// With -1, a blank item comes first and every CU shifts down one index (CU 0 sits at index
		// 1). With a non-negative start the index equals the CU number, so 3 selects CU 3.
		if ( iStartCu == -1 ){
			//空白を追加
			cu.addItem( "" );
		}

		for ( int i = 0; i <this._iMaxCU; i++ ){
			cu.addItem( Integer.toString(i), SJctrComUtility.toHexString(i, 2, true ) );

		}

		if ( iStartCu == -1 ){
			cu.setSelectedIndex(0);
		}else{
			// iStartCu is used directly as an index, so it must be below _iMaxCU.
			cu.setSelectedIndex(iStartCu);
		}

		//LDEV設定
		SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) this.getDataModel( "COM_LDEV" );
		ldev.removeAllItems();

		// The same blank-first rule applies to the LDEV list. A non-negative iStartLdev from 0 to
		// 255 is both the index and the LDEV number.
		if ( iStartLdev == -1 ){
			//空白を追加
			ldev.addItem( "" );
		}

		for ( int i = 0; i < 256; i++ ){
			ldev.addItem( Integer.toString(i), SJctrComUtility.toHexString(i, 2, true ) );

		}

		if ( iStartLdev == -1 ){
			ldev.setSelectedIndex(0);
		}else{
			ldev.setSelectedIndex(iStartLdev);
		}

		//Interval設定
		SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel) this.getDataModel( "COM_INTV" );
		intv.removeAllItems();

		for ( int i = 0; i < 256; i++ ){
			intv.addItem( Integer.toString(i) );

		}
		// The interval always resets to 0, whatever start values were given.
		intv.setSelectedIndex(0);

	}

	/**
	 * 選択された情報をチェックします。
	 * 
	 * @return KEY未選択の場合はfalse、選択があった場合はtrueを返却する。
	 */
	public boolean chkSelectData()
	{
		// Only CU and LDEV are checked. LDKC and interval always hold a number after either fill
		// method.
		boolean rtn = true;
		
		//セレクトリストの取得
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) this.getDataModel( "COM_CU" );
		
		// A blank selection exists only after setLDEVID_Clear with -1. checkLDEVID would fail to
		// parse it, so this check must pass before that call.
		if ( cu.getSelection().equals( ("") ) ){
			rtn = false;
		}
		
		SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) this.getDataModel( "COM_LDEV" );
		if ( ldev.getSelection().equals( ("") ) ){
			rtn = false;
		}
		
		return rtn;
	}	

	
	/**
	 * LDEVIDの数分開始位置からLDEVID選択を行う
	 * ＜取得ロジック＞<br>
	 * 
	 * <pre>
	 * 1.選択された開始位置から未使用のLDEVIDを検索。<br>
	 * 　次回以降は前回見つかったLDEVIDにIntervalを加算した位置から検索<br>
	 * 2.選択されたIntervalに従いLDEVIDを増加させつつ、LDEVIDの数だけ未使用のLDEVIDをリストに保存<br> 	
	 * </pre>
	 * 
	 * @param ldevnum　LDEV（ボリューム）数
	 * @param iEmuGroup エミュレーショングループ
	 * @param cuLdevIdInfoListOpe 使用済LDEV（CuLdevIdInfo）
	 * @param newLdevIdListOpe	選択済LDEVリスト
	 * @param iEmuType エミュレーションタイプ
	 * @param ldevUty Ldev利用可能数取得時Utility
	 * @param rsgUty リソースグループ取得時Utility
	 * @param iTseAttri TSEボリューム属性
	 * @param vldevList 新規作成する仮想LDEVリスト
	 * 
	 * @return true:成功、false：失敗
	 */
	public boolean checkLDEVID( int ldevnum, int iEmuGroup,List<SJmoCuLdevIdInfo> cuLdevIdInfoListOpe,List<SJctrLDEVDetail> newLdevIdListOpe,
							    	int iEmuType,SJmoRscUtilLdev ldevUty,SJctrResourceGroupUtility rsgUty,int iTseAttri,List<SJmoHUVMVirtualLdev> vldevList )
	{
		boolean ret = true;
		
		//セレクトリストの取得
		SJctrTextBoxDataModel ldkc = (SJctrTextBoxDataModel) this.getDataModel( "COM_NODE" );
		SJctrComboBoxDataModel cu = (SJctrComboBoxDataModel) this.getDataModel( "COM_CU" );
		SJctrComboBoxDataModel ldev = (SJctrComboBoxDataModel) this.getDataModel( "COM_LDEV" );
		SJctrComboBoxDataModel intv = (SJctrComboBoxDataModel) this.getDataModel( "COM_INTV" );
		short sLdkc = Short.valueOf( ldkc.getValue() );
		short sCu = Short.valueOf( cu.getSelection() );
		short sLdev = Short.valueOf( ldev.getSelection() );
		short sInterval = Short.valueOf( intv.getSelection() );

		// Turns the interval into a step. For example, interval 0 gives step 1 and interval 3
		// gives step 4, so three IDs are passed over between searches.
		sInterval++;

		SJmoLdevIndex freeLdev = new SJmoLdevIndex();
		
		// A count of zero or less adds nothing and returns true.
		for ( int i = 0; i < ldevnum; i++ ){

			//LDEVID取得のためのUtility呼び出し
			freeLdev = SJctrCVSUtility.getFreeLDEV( sLdkc, sCu, sLdev, iEmuGroup,cuLdevIdInfoListOpe,
													iEmuType,ldevUty,rsgUty,iTseAttri,this.getComUtility().getCVSUtility(),vldevList);

			
			//LDEVIDがセレクトリストの最大値を超えている場合は失敗
			//全ての範囲取得に失敗の場合はErrorの識別子「-1」を判断
			if ( ( freeLdev.getSCu() >= this._iMaxCU ) || 
					   ( freeLdev.getSCu() == -1 ) ){

				// getFreeLDEV signals "none found" with CU -1, and a CU at or above _iMaxCU is
				// outside the combo. Either ends the run with false. IDs already appended stay in
				// the caller's list.
				ret = false;
				break;
			}

			// 選択したLDEVID、及び次の検索用のLDEVIDを格納
			SJctrLDEVDetail wkLDEV = new SJctrLDEVDetail();

			// Found IDs go into the caller-owned newLdevIdListOpe in search order.
			wkLDEV.setLdevIndex(freeLdev.getSLdkc(), freeLdev.getSCu(), freeLdev.getSLdev());
			newLdevIdListOpe.add( wkLDEV );
			
			//次の検索用に空のLdevIdindexに保存された情報を設定
			if ( i != ldevnum - 1 ){

				// The next search starts from the ID just found, not from the requested start,
				// plus the step.
				sLdkc = freeLdev.getSLdkc();
				sCu = freeLdev.getSCu();
				sLdev = freeLdev.getSLdev();


				// Intervalの加算
				if ( (sLdev + sInterval ) > 255 ){
					sCu++;
					// Carry into the next CU. For example, found LDEV 250 with interval 9 (step
					// 10) gives 260, which is over 255, so the CU rises by one and the LDEV
					// becomes 4.
					sLdev = (short) ( ( sLdev + sInterval) - 256 );
				}else{
					sLdev = (short) ( sLdev + sInterval );
				}
				
				// This runs only between searches, so the last ID may sit in the top CU. A carry
				// past it stops before another search.
				if ( sCu >= this._iMaxCU ) {
					
					ret = false;
					break;
				}
			}
		}
		return ret;
	}
}
