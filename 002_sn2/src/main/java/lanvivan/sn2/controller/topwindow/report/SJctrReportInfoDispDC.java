/*
 * Controller for the report browser display. Construction registers it under a fixed display ID
 * and installs a CLOSE listener. initDataObjectModel then records the selected report file name
 * and folder in the controller's shared data and adds a footer model with a close button. When the
 * CLOSE message arrives, the listener detaches this display's related-display data from the owning
 * user controller and queues it for a display update.
 */
package lanvivan.sn2.controller.topwindow.report;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

public class SJctrReportInfoDispDC extends SJctrDataController {

    /**
     * This value is passed to the superclass constructor as the display's ID.
     */
    public static final int DISPLAY_ID_BROWS = 50331656;
	
	/** 選択されたレポートファイルのファイル名のキー */
	public static final String KEY_FILENAME = "COM_FILENAME";
	/** 選択されたレポートファイルを解凍したフォルダ*/
	public static final String KEY_DIR = "COM_DIR";
	
	/** ボタン標準フッターキー(データオブジェクトモデルマップ用) */
    public static final String KEY_FOOTER = "COM_FOOTER";
    
    /**
     * コンストラクタ
     * @throws SJcException
     */
	public SJctrReportInfoDispDC() throws SJcException {
		super(DISPLAY_ID_BROWS);
		//初期化
		initListener();
	}
	
	/**
	 * データオブジェクトモデルの初期化を行う。
	 * @param pReport レポートファイル名
	 * @param pDir レポートフォルダ
	 */
	public void initDataObjectModel( String pReport, String pDir ){
		logUty.putlog("initDataObjectModel", "Brawser Execute Start");
    	//自オブジェクト汎用データオブジェクト取得
        SJctrDataObject mgd = getManageData();
        //レポートファイル名保持
        mgd.setData(KEY_FILENAME, pReport);
        //レポートフォルダ保持
        mgd.setData(KEY_DIR, pDir);
        //初期化
		//フッター
    	addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

    	logUty.putlog("initDataObjectModel", "Brawser Execute End");
    }
    
    private void initListener() {
        addMessageEventListener(SJctrWizardDataController.WIZ_MSG.CLOSE, new SJctrMessageEventListener() {
            
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                logUty.putlog("SJctrLaunchDC", "PUSH_CLOSE");
                SJctrUserController uc = getOwner();
                // The removal is keyed by this controller's uId, and the removed entry is handed
                // to addUpdateDisp.
                SJctrRelatedDispDataObject relateDisp = uc.removeRelatedDispData(getuId());
                addUpdateDisp(relateDisp);
            }
            
        });
    }

}
