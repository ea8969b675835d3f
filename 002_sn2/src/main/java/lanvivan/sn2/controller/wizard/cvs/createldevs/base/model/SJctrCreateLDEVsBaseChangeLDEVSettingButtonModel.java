/*
 * Turns each selection event on the change-LDEV-setting button into a CHANGE_LDEV_SETTING message
 * sent through fireMessageEvent.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

/**
 * LDEV設定変更ボタンのモデルクラス
 */
public class SJctrCreateLDEVsBaseChangeLDEVSettingButtonModel
extends SJctrButtonDataModel
{
	//============================================================================================
	//	構築
	//============================================================================================

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsBaseChangeLDEVSettingButtonModel()
	{
		// The listener is attached during construction, so every instance forwards selections from
		// the start and needs no further setup call.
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
                    // No check of event.isSelect() is made here, unlike the combo box and radio
                    // group models in this package, so every selectChanged call sends the message.
                    fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_LDEV_SETTING);
                }
            }
        );
	}
}
