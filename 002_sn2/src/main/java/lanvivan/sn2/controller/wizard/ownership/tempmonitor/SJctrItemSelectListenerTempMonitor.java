/*
 * When an item becomes selected, asks the event source to open the temperature monitor dialog by
 * firing MAKE_DIALOG_EX with SJctrTempMonitorDC's class as the only parameter.
 */
package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 温度モニタ画面表示用アイテム選択リスナー.
 */
public class SJctrItemSelectListenerTempMonitor implements SJctrItemSelectListener {

  /**
   * 選択時に温度モニタダイアログ作成メッセージを発行する
   */
  @Override
  public void selectChanged(SJctrItemSelectEvent<?> event) {

  	// Deselection fires nothing.
  	if(event.isSelect()){
  	  //メッセージ発送用リスト作成
      ArrayList<Object> param = new ArrayList<Object>();
      param.add(SJctrTempMonitorDC.class);
      //メッセージ発送
      event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);

  	}
  }
}
