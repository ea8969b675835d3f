/*
 * Holds the display-period settings for a performance graph in a shared term-info data object
 * keyed by the COM_* constants. That object stores the chosen start and end times, the earliest
 * and latest times the data covers, and a collection-interval caption. constructDataModel must run
 * first, because it creates the term-info object that setDefaultTerm, the object-set listener and
 * getSelectDispTermInfo all read. setDefaultTerm picks the short or long range by
 * getMonDataType(), keeps a caller-given period when it fits inside that range, and otherwise
 * counts back a fixed number of points from the latest time. It then raises the update flag, which
 * initUpdateFlg clears, and getSelectDispTermInfo turns the stored strings into a
 * SJctrSelectDispTermInfo.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import java.util.Date;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 *
 * パフォーマンス情報表示条件設定部品データモデルクラス
 *
 */
public class SJctrDispTermDataModel extends SJctrSimpleDataModel {

	/**
     * 監視データの種類
     */
	private int monDataType;

	/**
     * デフォルト表示期間指定(開始時刻)
     */
    protected String specifiedStart;

	/**
     * デフォルト表示期間指定(終了時刻)
     */
    protected String specifiedEnd;

 	/**
     * データキー：表示条件情報(共通htmlコンポーネント)
     */
    public static final String KEY_SET_TERM_INFO =  "COM_SET_TERM_INFO";

	/**
     * データキー：表示期間指定選択情報(共通htmlコンポーネント)
     */
    public static final String KEY_TERM_SEL = "COM_TERM_SEL";

	/**
     * データキー：開始時刻(共通htmlコンポーネント)
     */
    public static final String KEY_START_DATE = "COM_START_DATE";

	/**
     * データキー：終了時刻(共通htmlコンポーネント)
     */
    public static final String KEY_END_DATE = "COM_END_DATE";

	/**
     * データキー：設定可能表示期間(旧)(共通htmlコンポーネント)
     */
    public static final String KEY_OLD_SET_TERM = "COM_OLD_SET_TERM";

	/**
     * データキー：設定可能表示期間(新)(共通htmlコンポーネント)
     */
    public static final String KEY_NEW_SET_TERM = "COM_NEW_SET_TERM";

	/**
     * データキー：情報取得間隔(共通htmlコンポーネント)
     */
    public static final String KEY_INTERVAL = "COM_INTERVAL";


    /**
     * 表示期間画面の更新判定に使用するアクセサキー
     */
    protected static final String KEY_UPDATE_DATE =  "COM_UPDATE_DATE";


    /**
     * 情報取得間隔(長時間)(分)
     */
    protected static final int LONG_INTERVAL = 15;

    /**
     * デフォルト表示件数(長時間)
     */
    protected static final int LONG_DEFAULT_PROT_COUNT = 96;

    /**
     * デフォルト表示件数(短時間)
     */
    protected static final int SHORT_DEFAULT_PROT_COUNT = 89;

    /**
     * コンストラクタ
     */
    public SJctrDispTermDataModel() {
        // Empty specified times mean no preferred period, so setDefaultTerm falls back to its
        // computed default.
        monDataType = 0;

        specifiedStart = ""; 
        specifiedEnd = ""; 

		// Both hooks can be overridden and are called here, so a subclass version runs before the
		// subclass constructor body.
		initDataModel();
		initListener();
	}

	/**
	 * 監視データの種類設定
     * @param monDataType 監視データの種類
     */
    public void setMonDataType(int monDataType) {
        // Only read through getMonDataType(); a subclass that overrides that getter ignores this
        // value.
        this.monDataType = monDataType;
    }


	/**
	 * データモデルの初期化を行う。
	 */
	protected void initDataModel() {

	}

	/**
	 * リスナーの初期化を行う。
	 */
	protected void initListener(){

		// When a data object is set, only the start and end times of its term info are copied,
		// while the interval and range bounds keep their computed values. The managed term info
		// must already exist, so this expects constructDataModel to have run.
		addObjectSetListener(new SJctrObjectSetListener(){
			public void doAction(Object setObject){

				if(setObject instanceof SJctrDataObject) {
					SJctrDataObject data = (SJctrDataObject)setObject;

					SJctrDataObject wkInfo = (SJctrDataObject)data.getData(KEY_SET_TERM_INFO);
					if(wkInfo != null) {
						SJctrDataObject termInfo = (SJctrDataObject)getManageData().getData(KEY_SET_TERM_INFO);
						termInfo.setData(KEY_START_DATE, wkInfo.getData(KEY_START_DATE));
						termInfo.setData(KEY_END_DATE, wkInfo.getData(KEY_END_DATE));
					}
				}
			}
		});
	}


	/**
	 * 指定のパフォーマンス情報用データモデルを構築する。
	 * @param  monitoringInfo 監視情報
	 */
	public void constructDataModel(MonMonitoringInfoLDKC monitoringInfo) {

        //表示条件情報(共通htmlコンポーネント)
        SJctrDataObject termInfo = new SJctrDataObject();
        // A fresh term-info object replaces any earlier one, so each rebuild drops previously set
        // dates until setDefaultTerm refills them.
        getManageData().setData(KEY_SET_TERM_INFO, termInfo);

        // データ取得間隔情報の生成
		String interval = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.INTERVAL2);
        if(monitoringInfo.isStatus()) {
            // getInterval() is divided by 60 and labelled with the minute text, so it is treated
            // as seconds; integer division truncates, e.g. 300 gives 5 and 90 gives 1.
            interval += " " + String.valueOf(monitoringInfo.getInterval() / 60);
            interval += " " + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.MIN);
        } else {
            // When the status is off, the BAR guidance text is shown instead of a number.
            interval += " " + SJctrOptionMonitorGuidance.getMonitorGuidanceStr(getComUtility(), SJctrOptionMonitorGuidance.BAR);
        }
		
		termInfo.setData(KEY_INTERVAL, interval);

        // Must follow the setData above, because setDefaultTerm reads the term-info object back
        // from the managed data.
        setDefaultTerm(monitoringInfo);
    }

	/**
	 * 更新不要フラグ初期化
	 */
    public void initUpdateFlg(){
  		// Clears the flag that setDefaultTerm sets to true, so later reads see no pending period
  		// update.
  		getManageData().setData(KEY_UPDATE_DATE, new Boolean(false));
    }



	/**
	 * 表示期間初期値の設定を行う。
	 */
    public void setDefaultTerm(MonMonitoringInfoLDKC monitoringInfo){

    	Date startDate = null;
    	Date endDate   = null;
    	long setStartTime = 0;
    	long setEndTime = 0;
    	long sTime = 0;
    	long eTime = 0;
    	int interval = 0;

        //監視情報から最新日付を取得する
        if(getMonDataType() == 1){
        	// Type 1 selects the long range with its fixed 15-minute step; any other value uses
        	// the short range, but only if it exists, otherwise both dates stay null.
        	startDate = monitoringInfo.getLongRangeInfo().getStartDate();
        	endDate = monitoringInfo.getLongRangeInfo().getEndDate();
			interval = LONG_INTERVAL;

    	}else{
            if(monitoringInfo.getShortRangeInfo().isExist()){
				startDate = monitoringInfo.getShortRangeInfo().getStartDate();
				endDate = monitoringInfo.getShortRangeInfo().getEndDate();
				interval = monitoringInfo.getShortRangeInfo().getInterval();
            }
    	}

    	// すでに設定されているならば取り出す
		if(startDate != null){
	        // A missing date leaves its time at 0, which later becomes an empty display string.
	        sTime = startDate.getTime();
		}
		if(endDate != null){
	        eTime = endDate.getTime();
		}

    	// デフォルト表示期間指定が監視期間内ならばそれを使用する
    	if((specifiedStart.length() != 0) && (specifiedEnd.length() != 0)) {
			try {
				// Both strings must parse and the period must lie inside [sTime, eTime]; otherwise
				// the values stay 0 and the default below is used.
				long specifiedStartTime = SJctrMonitorPerformanceUtility.getStringToDate(specifiedStart, logUty).getTime();
				long specifiedEndTime = SJctrMonitorPerformanceUtility.getStringToDate(specifiedEnd, logUty).getTime();
				if(sTime <= specifiedStartTime && specifiedEndTime <= eTime) {
					setStartTime = specifiedStartTime;
					setEndTime = specifiedEndTime;
				}
			} catch (SJcException e) {
				// A parse failure is only logged, and the default period is computed instead.
				logUty.putlog("setDefaultTerm", "ParseException:" + e.getMessage());
			}
		}

		// 0 serves as the unset marker here. The long default spans 15*60*1000*96 = 86,400,000 ms,
		// i.e. 24 hours back from eTime.
		if(setStartTime == 0 || setEndTime == 0) {
			// 最新日付から逆算して表示するデータが監視情報に含まれない場合は表示期間を補正する
	        if(getMonDataType() == 1){
	        	// 表示可能日数 = 情報取得間隔(分計算) × 表示件数
	        	setStartTime = eTime - (LONG_INTERVAL * 60 * 1000 * LONG_DEFAULT_PROT_COUNT);
	    	}else{
	            if(monitoringInfo.getShortRangeInfo().isExist()){
		        	// The interval is multiplied by 1000, so the short-range interval is taken in
		        	// seconds; e.g. 60 gives 60*1000*89 = 5,340,000 ms, 89 minutes before eTime.
		        	// When the short range is missing, setStartTime stays 0.
		        	setStartTime = eTime - (interval * 1000 * SHORT_DEFAULT_PROT_COUNT);
	            }
	    	}
			// 開始日付は最古の日付より後のみ
			if(setStartTime < sTime){
				// Clamps to the oldest available time, e.g. when the range holds fewer points than
				// the default count.
				setStartTime = sTime;
			}
			// The default period always ends at the latest available time.
			setEndTime = eTime;
		}

        SJctrDataObject termInfo = (SJctrDataObject)getManageData().getData(KEY_SET_TERM_INFO);

        //設定日付(開始日付,終了日付)を表示用に編集
        String work = "";
        // Each time is formatted only when non-zero, so unset values become empty strings.
        if(setStartTime != 0){
        	work = SJctrMonitorPerformanceUtility.getDateToString(new Date(setStartTime));
        }
		termInfo.setData(KEY_START_DATE, work);

        work = "";
        if(setEndTime != 0){
        	work = SJctrMonitorPerformanceUtility.getDateToString(new Date(setEndTime));
        }
		termInfo.setData(KEY_END_DATE, work);


        //設定可能日付を表示用に編集（旧）
        work = "";
        // The old and new set terms hold the earliest and latest selectable times, not the chosen
        // period.
        if(sTime != 0){
        	work = SJctrMonitorPerformanceUtility.getDateToString(new Date(sTime));
        }
		termInfo.setData(KEY_OLD_SET_TERM, work);

        work = "";
        if(eTime != 0){
        	work = SJctrMonitorPerformanceUtility.getDateToString(new Date(eTime));
        }
		termInfo.setData(KEY_NEW_SET_TERM, work);

		// 更新フラグ
  		getManageData().setData(KEY_UPDATE_DATE, new Boolean(true));
        // The true flag marks the period screen as needing an update until initUpdateFlg resets
        // it; setDirty marks the model changed.
        setDirty();
    }



	/**
	 * 監視データの種類取得
     * @return 監視データの種類
     */
    public int getMonDataType() {
        return monDataType;
    }


	/**
	 * 選択された表示期間情報の取得を行う。
	 * @return 選択された表示期間情報(共通htmlコンポーネント)
	 */
	public SJctrSelectDispTermInfo getSelectDispTermInfo(){

		SJctrSelectDispTermInfo dispTermInfo = new SJctrSelectDispTermInfo();

		// Select-term is always true here; the subclass replaces it from its display-mode bits.
		dispTermInfo.setMonDataType(getMonDataType());

		//表示期間指定選択・開始日付・終了日付
		dispTermInfo.setSelectTerm(true);

		//表示条件情報(共通htmlコンポーネント)
        SJctrDataObject termInfo = (SJctrDataObject)getManageData().getData(KEY_SET_TERM_INFO);
        // Without term info, i.e. before constructDataModel has run, the method logs and throws
        // instead of returning partial data.
        if(termInfo != null){
			String startDate = (String)termInfo.getData(KEY_START_DATE);
		    dispTermInfo.setStartDateTerm(startDate);
			String endDate = (String)termInfo.getData(KEY_END_DATE);
		    dispTermInfo.setEndDateTerm(endDate);

			String newSetTerm = (String)termInfo.getData(KEY_NEW_SET_TERM);
			dispTermInfo.setEnableNewDate(newSetTerm);
			String oldSetTerm = (String)termInfo.getData(KEY_OLD_SET_TERM);
			dispTermInfo.setEnableOldDate(oldSetTerm);
        }else{
			logUty.putlog("getSelectDispTermInfo", "termInfo = null");
			SJctrError error = new SJctrError(51,
			                          22,
			                          107001);
			throw error.createException();
        }
        
        return dispTermInfo;
	}

	public String getSpecifiedStart() {
		return specifiedStart;
	}

	/**
	 * Read by setDefaultTerm only when both start and end are non-empty; the text must parse with
	 * getStringToDate.
	 */
	public void setSpecifiedStart(String specifiedStart) {
		this.specifiedStart = specifiedStart;
	}

	public String getSpecifiedEnd() {
		return specifiedEnd;
	}

	public void setSpecifiedEnd(String specifiedEnd) {
		this.specifiedEnd = specifiedEnd;
	}

}
