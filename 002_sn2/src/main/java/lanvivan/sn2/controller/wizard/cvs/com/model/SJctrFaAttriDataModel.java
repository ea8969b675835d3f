/*
 * Drives the FA attribute radio group with enable, disable and a dummy no-choice key, and reports
 * the choice as attribute 1 or 2. refData, for creating LDEVs, preselects disable and then turns
 * the enable button off for emulation code 32922, an unsuitable or virt-mode pool, direct mapping
 * or data saving on. refData_edit, for editing, merges the selected LDEVs' current attributes into
 * bit flags and picks the button state from the result, returning false when an LDEV or its pool
 * rules out editing. Both start with init, which builds the buttons once while nothing is
 * selected.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Class Name : SJctrFaAttriDataModel
 * Remarks : ＦＡ属性を選択するラジオボタンのデータモデル。
 */
public class SJctrFaAttriDataModel extends SJctrRadioButtonGroupDataModel implements SJctrCreateLDEVsDef {

	// 無効状態
	private static final int STS_DISABLE = 0x01;

	// 有効状態
	private static final int STS_ENABLE  = 0x02;
	
	// 非活性状態(無効)
	private static final int STS_DISABLE_FIX = 0x04;

	// 初期設定キー
	public static final String KEY_DUMMY = "COM_DUMMY";

	/**
	 * <BR>
	 * [System Outline] コンストラクタ
	 */
	public SJctrFaAttriDataModel(){
		// Raw guidance keys serve as labels until init adds the keys again with guidance text on
		// the first display.
		add( "COM_ENABLE", "ENABLE" );
		add( "COM_DISABLE", "DISABLE" );
		add( "COM_DUMMY", "" );

	}

	/**
	 * <BR>
	 * [System Outline] 初期化。
	 */
	private void init(){
		// 初回表示の場合のみ
		if( getSelect() == null){
			add( "COM_ENABLE", getComUtility().getGuidance (
			            "ENABLE")
			);

			add( "COM_DISABLE", getComUtility().getGuidance (
		            "DISABLE" )
			);

			// init
			add( KEY_DUMMY, "" );

			// 非活性
			setEnable( "COM_ENABLE", false );
			setEnable( "COM_DISABLE", false );
			setEnable( KEY_DUMMY, false );

			// 初期選択
			setSelect( KEY_DUMMY );
		}
	}

	/**
	 * <br>
	 * [System Outline] ＦＡ属性の表示内容を設定する。
	 *                  初期選択は【disable】<br>
	 * @param PoolDetail プール情報
	 * @param PoolIndexList プールインデックスリスト
	 */
	public void refData(List PoolDetail, List PoolIndexList) {
		super.setEnableListener( false );

		// 初期化
		init();

		// ボタン有効
		setEnable( "COM_ENABLE", true );
		setEnable( "COM_DISABLE", true );

		// 初期選択
		setSelect( "COM_DISABLE" );

		// ＬＤＥＶ情報
		List<SJmoPoolVolDetail> poolVolDetailList = new ArrayList<SJmoPoolVolDetail>(((SJctrCreateLDEVsBaseDC) getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETPOOLVOLINFO));

		List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(((SJctrCreateLDEVsBaseDC) getDataController()).getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVDETAIL));

		// ＯＳ種別情報
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel) getDataController()
			.getDataObjectModel("COM_EMUTYPE");

		// プラットフォームダミーエミュレーションの場合ボタン無効
		int iEmuFlg = getComUtility().getCVSUtility().getEmu(emu.getSelection());
		// When getEmu returns 32922 both buttons are disabled and the dummy key is selected; the
		// later data-saving step can still move the selection to disable.
		if(iEmuFlg == 32922){

			// ボタン再設定
			setEnable( "COM_ENABLE", false );
			setEnable( "COM_DISABLE", false );

			// ボタン初期選択
			setSelect( KEY_DUMMY );
		}

		// 選択されたPoolの判定
		if( PoolIndexList != null && PoolIndexList.size() > 0 ){
			// ＩＮＤＥＸキーをSJmoPoolIndex生成
			SJmoPoolIndex poolIndex = (SJmoPoolIndex) PoolIndexList.get( 0 );
			// Only the first pool index is checked; binarySearch needs PoolDetail sorted by the
			// pool index ordering, and a negative result skips the pool checks.
			int index = Collections.binarySearch( PoolDetail, poolIndex );
			if( index >= 0 ){
				SJctrPoolDetail poolDetail = (SJctrPoolDetail)PoolDetail.get(index);

				// The checks are exclusive, in this order: depletion state, status bit 0x800000,
				// then chkPoolVirtMode; the first match turns enable off.
				if(SJctrCVSUtility.chkPoolStatus_DepOver(poolDetail)){
					setEnable( "COM_ENABLE", false );
				}else if( ( poolDetail.getPoolStatus() & 0x800000L ) != 0L ){
					// 選択されたプールの状態判定処理
					setEnable( "COM_ENABLE", false );
				}
				// 選択したプールのVirt判定処理
				else if(SJctrParityGroupUtility.chkPoolVirtMode(poolDetail,poolVolDetailList,ldevDetailList)){
					setEnable( "COM_ENABLE", false );
				}
			}
		}

		// ＤＭ情報
		SJctrCreateLDEVsDmDataModel dm = (SJctrCreateLDEVsDmDataModel) getDataController()
		.getDataObjectModel("COM_DIRECT_MAPPING");
		if (dm.isDM()) {
			// ボタン再設定
			setEnable( "COM_ENABLE", false );
		}

		SJctrDataSavingDataModel dataSaving = (SJctrDataSavingDataModel) getDataController()
		.getDataObjectModel("COM_DATASAVING");

		// Data saving on forces disable as the selection, whatever was selected before.
		if(dataSaving.isDataSave()){
			// 入力値の「データ削減」でデータ削減を選択している場合、有効化不可
			setEnable("COM_ENABLE", false);
			setSelect("COM_DISABLE");

		}

		super.setEnableListener( true );
	}

	/**
	 * <BR>
	 * [System Outline]編集データ生成
	 * @param LdevDetailList   LDEV情報
	 * @param poolList プール情報
	 */
	public boolean refData_edit(List<SJctrLDEVDetail> LdevDetailList, List poolList){
		// rtn stays false on every early return; iData collects the STS_ flags across all selected
		// LDEVs, and any LDEV that sets 4 (STS_DISABLE_FIX) overwrites the flags gathered so far.
		boolean rtn = false;
		int iData = 0 ;

		super.setEnableListener( false );

		// 初期化
		init();

		//判定済みPoolのキー集合
		HashSet<String> hsPool = new HashSet<String>();

		List<SJmoPoolVolDetail> poolVolDetailList = (List<SJmoPoolVolDetail>) ((SJctrEditLDEVsDC)getDataController())
				.getCache(SJctrCVSMacro.KEY_CLASS_GETPOOLVOLINFO);
		List<SJmoLdevDetail> allLdevDetailList = (List<SJmoLdevDetail>) ((SJctrEditLDEVsDC)getDataController())
				.getCache(SJctrCVSMacro.KEY_CLASS_GETLDEVDETAIL);

		// 選択されたLDEVがある場合
		for (int i = 0; i < LdevDetailList.size(); i++) {

			SJctrLDEVDetail ldev = LdevDetailList.get(i);
			// An LDEV with FA attribute 0 or that is an FPT volume makes the group non-editable at
			// once, as does a pool index not found in poolList.
			if((ldev.getIFaAttri()== 0) 				// ＦＡ属性が未設定の場合
					|| ldev.getBFPTVol()) {			// FPTボリューム
				return rtn;
			}


			// ldevの所属PoolIdの集合を作成する
			int poolIndex = Collections.binarySearch(poolList, ldev
					.getPoolIndex());

			if (poolIndex < 0) {
				return rtn; // 見つからない
			}

			// poolList must be sorted for binarySearch; a pool failing chkPoolStatus is still
			// shown, fixed to disable, only when its low 16 status bits equal 4098, and any other
			// failing status returns false.
			SJmoPoolDetail pool = (SJmoPoolDetail) poolList.get( poolIndex );

			// Poolの状態判定
			if( !SJctrCVSUtility.chkPoolStatus( pool ) ){

				// プールステータスが特定状態の場合のみDISABLE固定で表示可能
				if ( (pool.getPoolStatus() & 0xffffL) == 4098L)
				{
					iData = 4;
				}
				else{
					return rtn;
				}

			// データ枯渇時閉塞状態の場合ボタンを非活性
			}else if(SJctrCVSUtility.chkPoolStatus_DepOver(pool)){

				iData = 4;
			}
			// Poolの状態判定
			if((pool.getPoolStatus() & 0x800000L)!= 0L){

				iData = 4;

			// ＬＤＥＶの状態判定
			}else if(ldev.getByStatus() != 1) {

				iData = 4;
			}
			// ＦＡ属性表示判定処理
			// VSMの場合、ＦＡ属性設定不可
			else if(!hsPool.contains(pool.getIndexKey()) &&
							SJctrParityGroupUtility.chkPoolVirtMode(pool, poolVolDetailList, allLdevDetailList)){
				iData = 4;
			}

			// The virt-mode check runs once per pool key, since later LDEVs in the same pool skip
			// it, and it is reached only when status bit 0x800000 is clear and the LDEV status is
			// 1.
			hsPool.add(pool.getIndexKey());

			// DM情報判定
			if( ldev.getBDM() ){

				iData = 4;
			}

			// Example: LDEVs with attributes 2 and 1 give 1 | 2 = 3, which no case matches, so
			// both buttons are enabled with the dummy key selected; all LDEVs at 2 give
			// STS_DISABLE.
			if(iData != 4){
				if( ldev.getIFaAttri() ==  2){
					iData |=  STS_DISABLE;
				}
				if( ldev.getIFaAttri() ==  1){
					iData |= STS_ENABLE;
				}
			}

		}


		rtn = true;

		// An empty LDEV list leaves iData at 0, also reaches the default case, and returns true.
		switch (iData) {
			case STS_DISABLE:
				// ボタン再設定
				setEnable( "COM_ENABLE", true );
				setEnable( "COM_DISABLE", true );
				setSelect("COM_DISABLE");
				break;

			case STS_ENABLE:
				setEnable( "COM_ENABLE", true );
				setEnable( "COM_DISABLE", true );
				setSelect("COM_ENABLE");
				break;
			// DISABLE固定の場合
			case STS_DISABLE_FIX:
				// Only disable is enabled; COM_ENABLE keeps the enable state it already had, which
				// is off after init on the first display.
				setEnable( "COM_DISABLE", true );
				setSelect( "COM_DISABLE" );
				break;

			// 選択なし
			default:
				setEnable( "COM_ENABLE", true );
				setEnable( "COM_DISABLE", true );
				setSelect( KEY_DUMMY );
				break;
		}

		super.setEnableListener( true );
		return rtn;
	}

	/**
	 * <BR>
	 * [System Outline] ＦＡ属性IDを取得。
	 * @return ＦＡ属性ID
	 */
	public int getIFAAttri(){
		// Any selection other than enable, including the dummy key, reports 2.
		int rtn = 2;
		if( getSelect().equals( "COM_ENABLE" ) ){
			rtn = 1;
		}
		return rtn;
}

}
