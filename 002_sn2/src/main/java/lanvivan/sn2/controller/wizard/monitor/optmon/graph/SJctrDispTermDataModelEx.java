/*
 * Extends the display-period model with a combo box that chooses the short or long monitoring
 * range, plus a display-mode object holding a select/enable bit mask and a real-time mode value.
 * The combo selection replaces the base field as the source of getMonDataType(), so it decides
 * which range setDefaultTerm works on. constructDataModel fills and selects the combo, then builds
 * the display mode, then lets the base build the period. initUpdateFlg clears both the period and
 * display-mode update flags.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 *
 * パフォーマンス情報表示条件設定部品データモデル拡張クラス
 *
 */
public class SJctrDispTermDataModelEx extends SJctrDispTermDataModel {

    /**
     * 監視期間(短時間)の選択キー
     */
    protected static final String SHORT_RANGE = SJctrOptionMonitorGuidance.SHORT_RANGE[0] + "/" +
                                                         		 SJctrOptionMonitorGuidance.SHORT_RANGE[1];

    /**
     * 監視期間(長時間)の選択キー
     */
    protected static final String LONG_RANGE = SJctrOptionMonitorGuidance.LONG_RANGE[0] + "/" +
                                                         		 SJctrOptionMonitorGuidance.LONG_RANGE[1];


    /**
     * 表示期間選択ビット
     */
    protected static final int BIT_SELECT = 1;

    /**
     * 実時間表示可能ビット
     */
    protected static final int BIT_ENABLE = 2;


    /**
     * 表示モード画面の更新判定に使用するアクセサキー
     */
    protected static final String KEY_UPDATE_DISPLAYMODE =  "COM_UPDATE_DISPLAYMODE";

	/**
     * データキー：監視データの種類(共通htmlコンポーネント)
     */
    public static final String KEY_MONDATATYPE = "COM_MONDATATYPE";

	/**
     * データキー：表示モード設定(共通htmlコンポーネント)
     */
    public static final String KEY_DISPLAY_TYPE = "COM_DISPLAY_TYPE";

	/**
     * データキー：表示モード(実時間表示/履歴表示)(共通htmlコンポーネント)
     */
    public static final String KEY_MODE_TYPE_REAL = "COM_MODE_TYPE_REAL";

	/**
	 * データモデルの初期化を行う。
	 */
	protected void initDataModel() {
        //監視期間のコンボボックス
        SJctrComboBoxDataModel monDataType = new SJctrComboBoxDataModel();
        // Only a selection, not a deselection, posts CHG_MONDATATYPE.
        monDataType.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect()) {
                	// コンボボックス選択変更イベント通知
                    fireMessageEvent(SJctrMonitorPerformanceDC.MON_PF_MSG.CHG_MONDATATYPE);
                }
            }
        });
        // Runs from the base constructor through the initDataModel hook, so the combo exists
        // before any other method reads KEY_MONDATATYPE.
        addDataModel(KEY_MONDATATYPE, monDataType);
	}

	/**
	 * リスナーの初期化を行う。
	 */
	protected void initListener(){

		// Replaces rather than extends the base listener: the date copy is repeated here, followed
		// by the display-mode update.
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

					// 表示期間・表示モード設定の変更
                    SJctrDataObject wkdispMode = (SJctrDataObject)data.getData(KEY_DISPLAY_TYPE);
                    if(wkdispMode != null) {
						Boolean selTerm = (Boolean)wkdispMode.getData(KEY_TERM_SEL);
						int selTermBit = 0;
						// The incoming Boolean becomes bit 1 or 0, so the stored value no longer
						// carries the enable bit set by initDisplayType.
						if(selTerm) {
							selTermBit = SJctrDispTermDataModelEx.BIT_SELECT;
						}
                        SJctrDataObject dispMode = (SJctrDataObject)getManageData().getData(KEY_DISPLAY_TYPE);
                        dispMode.setData(KEY_TERM_SEL, new Integer(selTermBit));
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

		SJctrComboBoxDataModel monDataType = (SJctrComboBoxDataModel)getDataModel(KEY_MONDATATYPE);

        boolean selShort = false;
        // Items are added only for ranges that exist, and the short range is preferred as the
        // initial selection.
        if(monitoringInfo.getShortRangeInfo().isExist()){
		    monDataType.addItem(SHORT_RANGE, SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
		    									getComUtility(), SJctrOptionMonitorGuidance.SHORT_RANGE));
			selShort = true;
        }

        if(monitoringInfo.getLongRangeInfo().isExist()){
		    monDataType.addItem(LONG_RANGE, SJctrOptionMonitorGuidance.getMonitorGuidanceStr(
		    										getComUtility(), SJctrOptionMonitorGuidance.LONG_RANGE));
        }

        // The listener is off while selecting, so that setup does not post a CHG_MONDATATYPE
        // message.
        monDataType.setEnableListener(false);
		if(selShort) {
			monDataType.setSelection(SHORT_RANGE);
		} else {
			// Long is selected whenever the short range is missing, even if no long item was
			// added.
			monDataType.setSelection(LONG_RANGE);
		}
        monDataType.setEnableListener(true);

        // Order matters: the selection must be set first, because initDisplayType and the base
        // period logic both read it, the latter through getMonDataType().
        initDisplayType(monitoringInfo);
        super.constructDataModel(monitoringInfo);
	}


	/**
	 * 表示モードの初期設定
	 * @param  monitoringInfo 監視情報
	 */
	public void initDisplayType(MonMonitoringInfoLDKC monitoringInfo) {
		SJctrComboBoxDataModel monDataType = (SJctrComboBoxDataModel)getDataModel(KEY_MONDATATYPE);

        //表示モード設定(共通htmlコンポーネント)
        SJctrDataObject dispType = new SJctrDataObject();
        getManageData().setData(KEY_DISPLAY_TYPE, dispType);

		int realType = 0;
		int termType = 0;
		if(monDataType.getSelection().equals(SHORT_RANGE)) {
	        // Reached only when short is selected but absent; constructDataModel selects short
	        // only when it exists.
	        if(!monitoringInfo.getShortRangeInfo().isExist()){
				logUty.putlog("initDisplayType", "not find short range data.");
				SJctrError error = new SJctrError( 51,
				                          22,
				                          105112);
				throw error.createException();
	        }
			// The short range sets select and enable (value 3); only the short range can switch on
			// real-time mode.
			termType = SJctrDispTermDataModelEx.BIT_SELECT | SJctrDispTermDataModelEx.BIT_ENABLE;
			if(monitoringInfo.isStatus()) {
				// Real-time mode 2 is set only for the short range with status on; otherwise it
				// stays 0.
				realType = 2;
			}

		} else {
			// The long range gets select only (value 1), so real-time mode stays off.
			termType = SJctrDispTermDataModelEx.BIT_SELECT;
		}
        dispType.setData(KEY_TERM_SEL, termType);
		dispType.setData(KEY_MODE_TYPE_REAL, realType);

        // 更新フラグ設定
  		getManageData().setData(KEY_UPDATE_DISPLAYMODE, new Boolean(true));
		// The display-mode flag stays true until initUpdateFlg clears it.
		setDirty();
	}

	/**
	 * 更新不要フラグ初期化
	 */
    public void initUpdateFlg(){
    	// Clears the base period flag as well as the display-mode flag.
    	super.initUpdateFlg();
  		getManageData().setData(KEY_UPDATE_DISPLAYMODE, new Boolean(false));
    }

	/**
	 * 監視データの種類を取得する
     * @return 監視データの種類
     */
    public int getMonDataType() {
		int ret = 0;

		SJctrComboBoxDataModel monDataType = (SJctrComboBoxDataModel)getDataModel(KEY_MONDATATYPE);
		// The long range maps to 1 and anything else to 0, matching the branch in setDefaultTerm;
		// the inherited setMonDataType value is not consulted.
		if(monDataType.getSelection().equals(LONG_RANGE)) {
			ret = 1;
		}

    	return ret;
    }


	/**
	 * 選択された表示期間情報の取得を行う。
	 * @return 選択された表示期間情報(共通htmlコンポーネント)
	 */
	public SJctrSelectDispTermInfo getSelectDispTermInfo(){

		// The base fills the dates and bounds and sets select-term true, which is then overwritten
		// from the bit mask.
		SJctrSelectDispTermInfo dispTermInfo = super.getSelectDispTermInfo();

		SJctrDataObject dispType = (SJctrDataObject)getManageData().getData(KEY_DISPLAY_TYPE);
		if(dispType != null) {
			int termTypeBit = ((Integer)dispType.getData(KEY_TERM_SEL)).intValue();
			boolean termType = false;
			// Only the select bit counts: 3 or 1 gives true, 0 gives false.
			if((termTypeBit & SJctrDispTermDataModelEx.BIT_SELECT) == SJctrDispTermDataModelEx.BIT_SELECT ) {
				termType = true;
			}
			dispTermInfo.setSelectTerm(termType);

		} else {
			logUty.putlog("getSelectDispTermInfo", "dispType = null");
			SJctrError error = new SJctrError(51,
			                          22,
			                          107001);
			// No display-mode object means initDisplayType has not run, so the method logs and
			// throws with the same error codes as the base.
			throw error.createException();
		}

        return dispTermInfo;
	}

}
