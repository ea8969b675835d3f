/*
 * Dialog controller for the temperature monitor. It registers the DKC ambient and DKU internal
 * temperature tables, a footer built with BGO_CLOSE, and one export button per table. Export takes
 * two message hops: a button selection fires its EXPORT_MSG state, and the listener bound in
 * initListener catches that state and fires MAKE_EXPORT carrying the matching table model. Both
 * setup steps run in the constructor after super(DISP_ID).
 */
package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * 温度モニタ DC<br>
 */

public class SJctrTempMonitorDC extends SJctrDialogDataController{

  //DataModelKey
  private static final String KEY_TABLE_DKC_AMB_TEMP = "COM_TABLE_DKC_AMB_TEMP";
  /**
   * The same key strings are used later by makeDkcAmbTempTableExport and makeDkuIntTempTableExport
   * to look each table up again, so a key changed here must also change there.
   */
  private static final String KEY_TABLE_DKU_INT_TEMP = "COM_TABLE_DKU_INT_TEMP";
  //ボタン
  private static final String KEY_DKC_AMB_TEMP_EXPORT = "COM_DKC_AMB_TEMP_EXPORT";
  private static final String KEY_DKU_INT_TEMP_EXPORT = "COM_DKU_INT_TEMP_EXPORT";

  //DispId温度モニタ
  private static final int DISP_ID = 0x210F066;

  //メッセージ取得用
  public static enum EXPORT_MSG implements SJctrNotifyState {
    /**
     * Internal message states. Each one is fired by exactly one export button and handled by
     * exactly one listener registered in initListener.
     */
    SELECT_DKC_AMB_TEMP_EXPORT,
    SELECT_DKU_INT_TEMP_EXPORT
  }

  /**
   * コンストラクタ
   * @throws SJcException 生成失敗時発生
   */
  public SJctrTempMonitorDC() throws SJcException{
    // Both init steps run inside the constructor, so the models and message handlers are in place
    // before the instance is returned.
    super(DISP_ID);
    initDataModel();
    initListener();
  }

  /**
   * データモデル初期化
   */
  private void initDataModel() {
    //DKC/DKU気温(テーブル）
    this.addDataObjectModel(KEY_TABLE_DKC_AMB_TEMP, new SJctrDkcAmbTempTableModel());
    this.addDataObjectModel(KEY_TABLE_DKU_INT_TEMP, new SJctrDkuIntTempTableModel());

    //フッター
    this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));

    SJctrButtonDataModel dkcExportButton = new SJctrButtonDataModel();
    addDataObjectModel(KEY_DKC_AMB_TEMP_EXPORT, dkcExportButton);
    // This button fires its message on every selectChanged call, selected or not, unlike the
    // isSelect check in SJctrItemSelectListenerTempMonitor.
    dkcExportButton.addItemSelectListener(new SJctrItemSelectListener() {
      @Override
      public void selectChanged(SJctrItemSelectEvent<?> event) {
        // エクスポート選択時メッセージを投げる
        fireMessageEvent(EXPORT_MSG.SELECT_DKC_AMB_TEMP_EXPORT);
      }
    });

    SJctrButtonDataModel dkuExportButton = new SJctrButtonDataModel();
    addDataObjectModel(KEY_DKU_INT_TEMP_EXPORT, dkuExportButton);
    // The wiring is the same as for the DKC button but with the DKU message, so each button
    // exports only its own table.
    dkuExportButton.addItemSelectListener(new SJctrItemSelectListener() {
      @Override
      public void selectChanged(SJctrItemSelectEvent<?> event) {
        // エクスポート選択時メッセージを投げる
        fireMessageEvent(EXPORT_MSG.SELECT_DKU_INT_TEMP_EXPORT);
      }
    });
  }

  /**
   * 各モデルのリスナー初期化
   */
  private void initListener() {
    // Handlers are matched by EXPORT_MSG value, so each export message reaches only its own
    // table's handler.
    addMessageEventListener(EXPORT_MSG.SELECT_DKC_AMB_TEMP_EXPORT, new SJctrMessageEventListener() {
      @Override
      public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // エクスポート処理実行
        makeDkcAmbTempTableExport(event, dstModel);
      }
    });
    addMessageEventListener(EXPORT_MSG.SELECT_DKU_INT_TEMP_EXPORT, new SJctrMessageEventListener() {
      @Override
      public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        // エクスポート処理実行
        makeDkuIntTempTableExport(event, dstModel);
      }
    });
  }

  /**
   * DKC内気温テーブルエクスポートメッセージ処理
   * @param event
   * @param dstModel
   */
  private void makeDkcAmbTempTableExport(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
    // The table model is fetched by key when the export runs and is passed as the only MAKE_EXPORT
    // parameter.
    SJctrTableDataModel outputTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_DKC_AMB_TEMP);
    ArrayList<Object> param = new ArrayList<>();
    param.add(outputTable);
    fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
  }

  /**
   * DKU内気温テーブルエクスポートメッセージ処理
   * @param event
   * @param dstModel
   */
  private void makeDkuIntTempTableExport(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
    // Mirrors the DKC handler, using the DKU table key.
    SJctrTableDataModel outputTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_DKU_INT_TEMP);
    ArrayList<Object> param = new ArrayList<>();
    param.add(outputTable);
    fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
  }

}
