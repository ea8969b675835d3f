/*
 * Dialog data controller for changing the graph display period, built from a display-term model
 * and an OK/Cancel footer. On start it checks that history exists for the current monitoring mode.
 * On construction it fills the term model with the current mode and period. On finish it validates
 * the chosen period and caches it together with the monitoring information. The monitoring
 * information is looked up through the helper at the end of the class on every call, using the
 * cache key KEY_MONITORING_OPTION_EDITRANGE.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/** 監視オプション「グラフ表示期間変更」 データコントローラ */
public class SJctrChgGraphDispTermDC extends SJctrDialogDataController {
	
	/** 現在のダイアログＩＤ「33595457」（定数表記：0x200A041) */
	private static final int DISP_ID = 33595457;

	/**
	 * Key of the display-term data model. COM_MONDATATYPE below is the manage-data key under which
	 * checkConstructData stores the monitor data type.
	 */
	private static final String KEY_DISP_TERM = "COM_DISP_TERM";
	private static final String KEY_MONDATATYPE = "COM_MONDATATYPE";
	
	/** コンストラクタ */
	public SJctrChgGraphDispTermDC() {
		super( DISP_ID );

		// データモデルの初期化など行う。
		initDataModel();

	}
	
	/** データモデル初期化 */
	private void initDataModel() {
		
        // 表示期間
		this.addDataObjectModel( KEY_DISP_TERM
               , new SJctrDispTermDataModel());
		
		// フッター
		this.addDataObjectModel( "COM_FOOTER"
				, new SJctrFooterDataModel( SJctrFooterDataModel.BGO_OKCANCEL ));
	}
	
	@Override
	public boolean checkStartData() {
		
		boolean ret = false;
		// 主要な入力データ(GUI表示するためのデータ)の異常チェックを行う。
		// 異常な場合は例外をスローする。正常なら何もしないでリターンします。

        // 監視設定情報の取得
        MonMonitoringInfoLDKC monitoringInfo = this.getMonMonitoringInfo();

	    // 表示期間設定情報：監視モードにより、短期・長期のどちらか
	    SJctrSelectDispTermInfo termInfo =
	    			SJctrMonitorPerformanceUtility.getSelectDispTermInfo( this, logUty ); 
			
	    // 監視モード（1：長期、0：短期）に対応する取得履歴の存在有無をチェック
	    if(( ( termInfo.getMonDataType() == 1 )
	    		&& ( ! monitoringInfo.getLongRangeInfo().isExist() ) )
	    	||
	       ( ( termInfo.getMonDataType() == 0 )
	    	    && ( ! monitoringInfo.getShortRangeInfo().isExist() ))) {
	    		// Reached only when the current mode's history is missing, for example type 1 with
	    		// no long-range info. Any type other than 0 or 1 never gets here and passes.
	    		this.logUty.putlog("checkStartData", "isExist = false");
	    	SJctrError error = new SJctrError(
	    					51 
		    				, 22
		    				, 105226 );
	    	throw error.createException();
	    }
		
	    // 正常
		ret = true;

		return ret;
	}

	@Override
	public boolean checkConstructData() {
		
		boolean ret = true;

		// Fills the term model in this order: mode, specified start and end, then
		// constructDataModel with the monitoring info, so those values are in place before
		// construction. Any SJcException is rethrown with code 107002.
		try {
		// データモデルの構築（GUI表示などに使用するデータを生成します。）
		// 異常な場合は例外をスローする。正常なら何もしないでリターンします。

		// 監視設定情報の取得
		MonMonitoringInfoLDKC monitoringInfo = this.getMonMonitoringInfo();

        // 表示期間設定情報：監視モードにより、短期・長期のどちらか
        SJctrSelectDispTermInfo termInfo =
        			SJctrMonitorPerformanceUtility.getSelectDispTermInfo( this, logUty );

		// 表示期間
		SJctrDispTermDataModel termDataModel
				= (SJctrDispTermDataModel)getDataObjectModel( KEY_DISP_TERM );

		// 表示期間データモデルに監視モードを設定
		termDataModel.setMonDataType( termInfo.getMonDataType() );
		
		// 表示期間データモデルに指定期間情報を設定
		termDataModel.setSpecifiedStart( termInfo.getStartDateTerm() );
		termDataModel.setSpecifiedEnd( termInfo.getEndDateTerm() );
		
		// 表示期間データモデルの設定
		termDataModel.constructDataModel( monitoringInfo );

		this.getManageData().setData( KEY_MONDATATYPE,
				new Integer( termInfo.getMonDataType() ));

		} catch (SJcException err) {
			// 上位へ例外スロー
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(err, 107002 );
		}
		
		return ret;
	}
	
	@Override
	public boolean checkEndData() {
		
		boolean ret = true;
		
		// The cache writes come after checkTermData, so an exception from it leaves both keys
		// unwritten. Any SJcException here is rethrown with code 107003.
		try {
	
		// グラフ表示期間 選択データモデル取得
		SJctrDispTermDataModel dispTermDataModel
			= (SJctrDispTermDataModel)this.getDataObjectModel( KEY_DISP_TERM );
		
		SJctrSelectDispTermInfo dispTermInfo = dispTermDataModel.getSelectDispTermInfo();
		
		// 不正データの確認
		SJctrMonitorPerformanceUtility.
			checkTermData( dispTermInfo, this.getMonMonitoringInfo(), this.logUty );
		
		// キャッシュデータの設定
		List<SJctrSelectDispTermInfo> terms = new ArrayList<>();
		// The single chosen period is stored as a one-element list.
		terms.add(dispTermInfo);

		this.putCache( "KEY_CHG_SEL_DISP_TERM" ,
				terms);
		
		// The monitoring info is wrapped in an SJmoThroughRmiData and cached as a one-element list
		// under KEY_MONITORING_OPTION. That is a different key from the one it was read from.
		SJmoThroughRmiData rmiData = new SJmoThroughRmiData();
		rmiData.setObjRmi( this.getMonMonitoringInfo() );
		List<SJmoThroughRmiData> rmiDataList = new ArrayList<>();
		rmiDataList.add(rmiData);

		this.putCache( "KEY_MONITORING_OPTION" ,
				rmiDataList );

		} catch (SJcException err) {
			// 上位へ例外スロー
			throw SJctrOptionMonitorUtility.convMonitorLogicalErr(err, 107003 );
		}
		
		return ret;
	}
	
	/**
	 * checkEndData calls this twice: once for validation and once for the cached copy.
	 */
	private MonMonitoringInfoLDKC getMonMonitoringInfo() {
		return SJctrMonitorPerformanceUtility.
			getMonMonitoringInfo( this, "KEY_MONITORING_OPTION_EDITRANGE", this.logUty);
	}
}
