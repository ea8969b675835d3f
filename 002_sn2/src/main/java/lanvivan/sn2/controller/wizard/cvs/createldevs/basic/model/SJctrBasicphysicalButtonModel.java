/*
 * A button data model that, on every item selection change, fires a message event carrying
 * SJctrBasicSelectFreeDC.NOTIFY_SELECT_FREE.PUSH_PHYSICAL, which tells listeners the physical
 * free-area choice was made.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.model;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrBasicSelectFreeDC;

/**
 * <p>Physical空き領域選択ボタンデータモデル
 *
 */
public class SJctrBasicphysicalButtonModel extends SJctrButtonDataModel
{
  public SJctrBasicphysicalButtonModel()
  {
    // The listener is registered at construction, so the button reports selections as soon as it
    // exists.
    initListener();
  }

  /**
   * <p>アイテム選択変化通知リスナー登録を行います。
   */
  private void initListener()
  {
    // The event object is not inspected, so every change sends the same PUSH_PHYSICAL message.
    this.addItemSelectListener(new SJctrItemSelectListener()
    {
        /**
         * <p>アイテムが選択状態が変化された場合を実行します。
         */
        public void selectChanged(SJctrItemSelectEvent evt)
        {
           // 選択イベントを通知します。
           SJctrBasicphysicalButtonModel.this.fireMessageEvent(SJctrBasicSelectFreeDC.NOTIFY_SELECT_FREE.PUSH_PHYSICAL);
        }
    });
  }
}
