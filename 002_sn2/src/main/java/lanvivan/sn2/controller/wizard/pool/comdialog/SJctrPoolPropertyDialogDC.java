/*
 * Builds the data models behind a pool property dialog: the constructor registers summary, table,
 * FPT-volume table and footer models under fixed keys. makeDataModel first loads cached pool, LDEV
 * and version data into the two table models, then lets the superclass build the model structure.
 * If an error list is cached, the table model under KEY_TABLE is then replaced by an error table
 * that wraps the original one.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;

public class SJctrPoolPropertyDialogDC extends SJctrDialogDataController {
	
	//Screen ID
	protected static final int DISP_ID = 33595427;
	
	//Modelキー
	protected static final String KEY_SUMMARY = "COM_SUMMARY";
	/**
	 * The model under KEY_TABLE is not fixed: makeDataModel swaps it for an SJctrErrorTableModel
	 * when errors are cached, so callers must not assume its type.
	 */
	protected static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_TABLE_FPTVOL = "COM_TABLE_FPTVOL";
	protected static final String KEY_FOOTER = "COM_FOOTER";
	
	/*
	 * コンストラクタ
	 */
	public SJctrPoolPropertyDialogDC() {
		super( DISP_ID );
		
		//Modelを初期化します
		initDataModel();
	}
	
	/*
	 * Modelを初期化します
	 */
	private void initDataModel() {
		
		/* 情報表示部のモデル */
		addDataObjectModel( KEY_SUMMARY, new SJctrPoolPropertyDialogSummaryModel() );
		
		/* テーブル部のモデル */
		addDataObjectModel( KEY_TABLE, new SJctrPoolPropertyDialogTableModel() );
		
		/* テーブル(FPT容量)部のモデル */
		addDataObjectModel( KEY_TABLE_FPTVOL, new SJctrPoolPropatyFptVolumeTableModel() );
		
		/* footer */
		addDataObjectModel( KEY_FOOTER, new SJctrFooterDataModel( SJctrFooterDataModel.BGO_CLOSE ) );
	}
	
	/*
	 * DataModelを作成します。
	 */
	@Override
	public void makeDataModel() {
		
		// 基本データをセット
		initColumSetBasicData();
		
		// DataModelの構造を構築
		super.makeDataModel();
		
		// エラーリストを取得
		List errList = (List)getCache( "COM_CREATE_APPLY_CHILD_ERROR" );
		// Any non-null list, even an empty one, switches the table to the error view.
		if ( null != errList) {
			
			/* テーブルデータの構造を切り替える */
			SJctrPoolPropertyDialogTableModel proTbl =
				(SJctrPoolPropertyDialogTableModel)getDataObjectModel( KEY_TABLE );
			// The original table is fetched before addDataObjectModel overwrites KEY_TABLE, so the
			// error table can still be given the populated property table.
			SJctrErrorTableModel errTbl = new SJctrErrorTableModel();
			addDataObjectModel( KEY_TABLE, errTbl );
			
			errTbl.initialize( proTbl, errList, new SJctrLdevIndexComparator() );
			// super.makeDataModel has already run before this swap, so the new error table must
			// build its own data here.
			errTbl.makeDataModel();
		}
		
	}
	
	/*
	 * 基本データをセットします
	 */
	protected void initColumSetBasicData() {
		
		// テーブルモデルを取得
		SJctrPoolPropertyDialogTableModel proTbl =
			(SJctrPoolPropertyDialogTableModel)getDataObjectModel( KEY_TABLE );
		
		//ＤＣよりプール属性の詳細情報を取得
		List<?> listPoolVolDtl = (List<?>) getCache( "KEY_DETAIL_POOLVOL_DETAIL" );
		List<?> listPoolDtl  =  (List<?>) getCache( "KEY_DETAIL_POOLDETAIL" );
		
		//ＣＴＲＬよりLDEV性能情報を取得
		List<HashMap<String, Short>> extLdevPerformanceList  =  null;
		List<?> extLdevPerformanceListTemp  =  (List<?>) getCache( "KEY_SEL_POOLVOL_EXT_DRIVE" );
		
		// Only the first element of the cached list is read; a null or empty list leaves the flag
		// false.
		List<Boolean> versionChkList  =  (List<Boolean>)getCache( "KEY_POOL_PROPERTY_VAR_CHK" );
		boolean versionChkFlg = false;
		List<SJctrPoolTaskVersion> versionInfoList  =  null;
		if ( versionChkList != null && !versionChkList.isEmpty()) {
			versionChkFlg = versionChkList.get( 0 );
		}
		// When the flag is true, the cached version list is used as is and may be null; otherwise
		// a one-element list holding SJctrPoolTaskVersion(1) is used instead.
		if (  versionChkFlg  ) {
			versionInfoList  =  (List<SJctrPoolTaskVersion>)getCache( SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName() );
		} else {
			versionInfoList = new ArrayList<>(  );
			SJctrPoolTaskVersion poolTaskVersion = new SJctrPoolTaskVersion( 1 );
			versionInfoList.add( poolTaskVersion );
		}
		//プール属性の詳細情報の取得に失敗した場合
		if ( listPoolVolDtl == null || listPoolVolDtl.size() == 0 ) {
			// ログを記録する
			SJctrLogUty.warn( getClass().getSimpleName(),"initColumSetBasicData",  "getCashe is null"+
					"+(KEY_DETAIL_POOLVOL_DETAIL)"  );
			// エラーヒストリを表示する
			SJctrPoolUtility.SJctrErrorDialog( 107007 );
		}
		//プール属性の存在情報の取得に失敗した場合
		if ( listPoolDtl == null || listPoolDtl.size() == 0 ) {
			// ログを記録する
			SJctrLogUty.warn( getClass().getSimpleName(),"initColumSetBasicData",  "getCashe is null"+ 
					"+(KEY_CLASS_POOL_DETAIL)");
			// エラーヒストリを表示する
			SJctrPoolUtility.SJctrErrorDialog( 107007 );
		}
		
		// With no cached performance data, a list holding one empty map is passed, so the table
		// always receives at least one entry.
		if ( extLdevPerformanceListTemp == null || extLdevPerformanceListTemp.size() == 0 ) {
			extLdevPerformanceList  =  new ArrayList<HashMap<String,Short>>(  );
			extLdevPerformanceList.add( new HashMap<String, Short>(  ) );
		} else {
			extLdevPerformanceList  =  (List<HashMap<String,Short>>)extLdevPerformanceListTemp;
		}
		// BasicDataを設定
		proTbl.setBasicData( SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionInfoList  );
		proTbl.setBasicData( SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE, extLdevPerformanceList  );
		// The warnings and error dialogs above do not stop execution, so a null or empty detail
		// list still reaches the table here.
		proTbl.setBasicData( SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL, listPoolVolDtl );
		proTbl.setBasicData( SJctrPoolUtility.KEY_CLASS_POOL_DETAIL, listPoolDtl );
		
		// FPT容量用データモデル取得
		SJctrPoolPropatyFptVolumeTableModel proFptTbl =
			(SJctrPoolPropatyFptVolumeTableModel)getDataObjectModel( KEY_TABLE_FPTVOL );
		
		// These five cached objects are passed straight to the FPT table without any null or empty
		// check.
		proFptTbl.setBasicData( SJctrPoolUtility.KEY_DETAIL_RSGUTILITYCLASS, getCache(
			"KEY_DETAIL_RSGUTILITY") );
		proFptTbl.setBasicData( SJctrPoolUtility.KEY_DETAIL_HUVMDKCCLASS, getCache(
			"KEY_DETAIL_HUVMDKC") );
		proFptTbl.setBasicData( SJctrPoolUtility.KEY_DETAIL_HUVMLDEVCLASS, getCache(
			"KEY_DETAIL_HUVMLDEV") ); 
		proFptTbl.setBasicData( SJctrPoolUtility.KEY_DETAIL_HDPRELBYPOOLCLASS, getCache(
			"KEY_DETAIL_HDPRELBYPOOL") );
		proFptTbl.setBasicData( SJctrPoolUtility.KEY_DETAIL_LDEVDETAILCLASS, getCache(
			"KEY_DETAIL_LDEVDETAIL") );
	}

}
