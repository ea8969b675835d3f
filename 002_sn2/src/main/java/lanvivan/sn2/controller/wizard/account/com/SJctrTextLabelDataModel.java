package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;

/** テキストラベル表示用のデータモデル（選択不可） */
public class SJctrTextLabelDataModel extends SJctrSelectableDataModel {
  
  /* (Non Javadoc)
   * @see lanvivan.sn2.controller.com.model.SJctrSelectableDataModel#setSelect(boolean)
   */
  public void setSelect(final boolean bSelect) {
    // 選択不可。無処理。
  }

  /* (Non Javadoc)
   * @see lanvivan.sn2.controller.com.model.SJctrSelectableDataModel#fireItemSelected()
   */
  protected void fireItemSelected() {
    // イベント処理なし。
  }
}
