/*
 * Forwards each selection change on the SSID edit button as an Edit_SSID message, using a listener
 * attached in the constructor.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

/**
 * SSID編集ボタンのモデルクラス
 */
public class SJctrCreateLDEVsBaseEditSSIDButtonModel
extends SJctrButtonDataModel
{
	//============================================================================================
	//	構築
	//============================================================================================

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsBaseEditSSIDButtonModel()
	{
		// The constructor does nothing else, so every other property of this button keeps the
		// SJctrButtonDataModel defaults.
		initListener();
	}


	/**
	 * リスナー初期化
	 */
	private void initListener()
	{
        // リスナーの登録
        addItemSelectListener(new SJctrItemSelectListener()
            {
                @Override
                public void selectChanged(SJctrItemSelectEvent event)
                {
                    // The event object is not inspected, so selecting and deselecting both send
                    // this same message.
                    fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.Edit_SSID);
                }
            }
        );
	}
}
