/*
 * Fills the new-page-assignment combo with High (key 1), Middle (0) and Low (2), or a single
 * disabled "-" when assignment does not apply. refData chooses by the pool type in the
 * "COM_POOL_SEL" model. refDat chooses from existing LDEVs. Any LDEV without PbTSM support or with
 * an FPT volume gives "-". Differing values give the list with a leading blank. One shared value
 * is selected. getSNewPageAssgin maps "-" to -1, and chkData rejects the blank.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;

/**
 * 新規作成ページの割り当てコンボボックス データモデルクラス。
 * 引き継ぎ元画面で、決められたデータ内容に従って、コンボボックスデータに反映させます。
 */
public class SJctrNewPageAssignCombDataModel extends SJctrComboBoxDataModel implements
	SJctrCVSMacro{

	/**
	 * コンボボックスの状態を設定します。
	 * Pool選択の状態に従ってデータを設定します。
	 */
	public void refData(){
		// 既存のデータを消す
		this.removeAllItems();
		
		// Requires the data controller to be an SJctrCreateLDEVsBaseDC holding a pool model under
		// "COM_POOL_SEL".
		SJctrCreateLDEVsPoolModel poolModel = (SJctrCreateLDEVsPoolModel)((SJctrCreateLDEVsBaseDC)this.getDataController()).getDataObjectModel( "COM_POOL_SEL" );
		if( poolModel.isPbTSMRadioBtn() ){
			// Pool Type > Dynamic Pool
			initData_PbTSM();
		}else{
			initData_Normal();
		}
	}
	
	/**
	 * 選択されたLDEVの状態に従ってコンボボックスを設定します。

	 * @param ldevList SJctrLDEVDetailのリスト
	 */
	public void refDat( List<SJctrLDEVDetail> ldevList ){
		// 既存のデータを消す
		this.removeAllItems();
		
		// -1 means "no single shared value", which skips the final fill.
		short selNewPage = -1;
		boolean mixed = false;
		for( int i=0; i<ldevList.size(); i++ ){
			SJctrLDEVDetail ldev = ldevList.get( i );
			if( i==0 ){
				selNewPage = ldev.getSNewPageAssgin();
			} 

			// This check wins over everything else. It is tested for each LDEV even after a mix
			// was found, and initData_Normal clears the items first.
			if( !ldev.isBPbTSM() || ldev.getBFPTVol() ){
				// PbTSM非対応 or ＦＰＴ構成のボリュームを含む場合は、割り当てに該当なし。
				initData_Normal();
				selNewPage = -1;
				break;
			}
			
			// The mixed flag makes the blank-first fill run once. For example, values 1,1,2 switch
			// at the third LDEV.
			if( !mixed && selNewPage != ldev.getSNewPageAssgin() ){
				// 複数のデータで割り当て値が異なる場合は、全てなしに。
				initData_PbTSMClr();
				selNewPage = -1;
				mixed = true;
			}
		}
		// An empty list leaves selNewPage at -1, so the combo ends with no items.
		if( selNewPage>=0 ){
			initData_PbTSM();
			this.setSelection( Short.toString( selNewPage ) );
		}
	}

	/**
	 * 新規作成ページの割り当てデータを設定します。
	 */
	public void initData_PbTSM(){
		this.addItem( Short.toString( (short) 1 ), this.getComUtility().getGuidance( "HIGH" ) );
		this.addItem( Short.toString( (short) 0 ), this.getComUtility().getGuidance( "MIDDLE" ) );
		this.addItem( Short.toString( (short) 2 ), this.getComUtility().getGuidance( "LOW" ) );
		// Index 1 is Middle (key "0").
		this.setSelectedIndex( 1 );	// Middleを初期表示。
		this.setEnable(true);	// 設定後にenableにすることで、選択されたそのままの状態を維持。
	}

	/**
	 * デフォルトの本DataModelのデータ状態に戻します。
	 */
	public void initData_Normal(){
		// 既存のデータを消す
		this.removeAllItems();

		this.addItem("-");
		this.setSelectedIndex( 0 );
		this.setEnable(false);
	}

	/**
	 * 新規作成ページの割り当てデータを設定し、
	 * 空欄を先頭に追加してクリアさせます。
	 */
	public void initData_PbTSMClr(){
		// The blank goes in first, so after initData_PbTSM picks index 1, the next line moves the
		// selection back to the blank.
		this.addItem("");
		this.initData_PbTSM();
		this.setSelectedIndex( 0 );
		this.setEnable(true);	// 設定後にenableにすることで、選択されたそのままの状態を維持。
	}

	/**
	 * コンボボックスで選択されているデータを返します。
	 * 
	 * @return コンボボックスで選択されているデータ
	 */
	public short getSNewPageAssgin(){
		String selData = this.getSelection();
		short rtn = -1;
		// The blank "" is not "-" and would throw NumberFormatException in parseShort, so chkData
		// must pass first.
		if( !selData.equals( ("-") ) ){ 
			rtn = Short.parseShort(selData);
		}
		return rtn;
	}

	/**
	 * コンボボックスで選択されているデータが正常かチェックします。
	 * 
	 * @return true:使用可、false:使用不可
	 */
	public boolean chkData(){
		boolean rtn = true;
		String selData = this.getSelection();
		if( selData.equals( ("") ) ){
			SJctrCVSUtility.output_Error(30, 22, 105148);
			rtn = false;
		}
		return rtn;
	}
}
