/*
 * Drives the data-saving mode radio group, whose capacity-priority and performance-priority
 * buttons map to modes 0 and 1 and whose dummy key stands for no choice. refData runs init on the
 * first display, then enables both buttons and preselects capacity priority when the data-saving
 * combo box reports data saving on, and otherwise disables them and selects the dummy key.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * Class: SJctrDataSavingModeDataModel <BR>
 * Remarks: データ削減モード（容量優先／性能優先）を選択するラジオボタンのデータモデル。
 */
public class SJctrDataSavingModeDataModel extends SJctrRadioButtonGroupDataModel implements SJctrCVSMacro  {

	// 無効状態
	public static final int STS_NONDATA = -1;

	// 初期設定キー
	public static final String KEY_DUMMY = "DUMMY";

	/**
	 * <BR> 
	 * [System Outline] コンストラクタ 
	 */
	public SJctrDataSavingModeDataModel(){

		// Labels here are raw guidance keys; init adds the same keys again with their guidance
		// text on the first display.
		add( "COM_CAPACITY_PRIORITY", "CAPACITY_PRIORITY" ); 
		add( "COM_PERFORMANCE_PRIORITY", "PERFORMANCE_PRIORITY" );

		// 無効
		add( KEY_DUMMY, "" );
	}

	/**
	 * <BR> 
	 * [System Outline] 初期化。
	 */
	private void init(){
		// 初回表示の場合のみ
		if( getSelect() == null)
		{
			add( "COM_CAPACITY_PRIORITY", getComUtility().getGuidance (
		            "CAPACITY_PRIORITY" )
			);

			add( "COM_PERFORMANCE_PRIORITY", getComUtility().getGuidance (
		            "PERFORMANCE_PRIORITY" )
			);

			// init
			add( KEY_DUMMY, "" );

			// Enable
			setEnable( "COM_CAPACITY_PRIORITY", false );
			setEnable( "COM_PERFORMANCE_PRIORITY", false );
			setEnable( KEY_DUMMY, false );

			// 初期選択
			setSelect( KEY_DUMMY );
		}
	}

	/**
	 * <BR> 
	 * [System Outline] データ削減の選択状態からデータ削減モードのデータ作成。
	 */
	public void refData(){

		// init acts only while nothing is selected, so later calls keep the existing buttons and
		// only reset their enable state and selection below.
		super.setEnableListener( false );

		// 初期化
		init();

		// データ削減属性用変数
		int iAttri = STS_NONDATA;
		// データ削減の属性チェック処理を実行
		SJctrDataSavingDataModel dataSaving = (SJctrDataSavingDataModel) getDataController()
		.getDataObjectModel("COM_DATASAVING");

		// isDataSave treats any non-zero data-saving key as on.
		if(dataSaving.isDataSave()){
			// データ削減が有効の場合
			iAttri = 0;
		}

		// データ削減属性によって、初期状態を設定する
		setBtnInit(iAttri);

		super.setEnableListener( true );
	}

	/**
	 * <BR> 
	 * [System Outline] ラジオボタンの初期設定を行う。
	 */
	private void setBtnInit(int iAttri){

		// Only 0 enables the buttons; STS_NONDATA and any other value fall to the disabled branch.
		switch (iAttri) {
			// データ削減有効
			case 0:
				// 容量優先有効
				setEnable( "COM_CAPACITY_PRIORITY", true );
				// 性能優先有効
				setEnable( "COM_PERFORMANCE_PRIORITY", true );

				// 容量優先を初期選択
				setSelect("COM_CAPACITY_PRIORITY");
				break;

			// その以外にデータ無し状態になる
			default:
				// 容量優先無効
				setEnable( "COM_CAPACITY_PRIORITY", false );
				// 性能優先無効
				setEnable( "COM_PERFORMANCE_PRIORITY", false );
				// 選択なし
				setSelect( KEY_DUMMY );
				break;
		}
	}

	public short getSDataSavingMode(){
		short rtn = -1;
		// Capacity priority gives 0, performance priority 1, and the dummy key -1.
		if( getSelect().equals( "COM_CAPACITY_PRIORITY" ) ){
			rtn = 0;
		} else if ( getSelect().equals( "COM_PERFORMANCE_PRIORITY" ) ){
			rtn = 1;
		}
		return rtn;
    }
}
