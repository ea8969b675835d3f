/*
 * iSCSI confirm screen: passes its own screen ID to the parent and, in initDataModel, registers
 * the iSCSI table model under "COM_TABLE".
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

/**
 * 外部接続パス切り離し(iSCSI選択時)の確認画面(Content)
 */
public class SJctrDiscnctExtiSCSIPathsConfirmDC extends SJctrDiscnctExtPathsConfirmDC{

    /* 画面ID */
    private static final int DISP_ID = 17834095;

    /**
     * コンストラクタ
     */
    public SJctrDiscnctExtiSCSIPathsConfirmDC() {
        super(DISP_ID);
    }

    /**
     * 本クラスの使用可能に伴って初期化される、表示に必要なデータ領域を保持するDOMクラスをDCに設定する。
     */
    protected void initDataModel() {
        SJctrDiscnctExtiSCSIPathsConfirmTableModel confirmTable = new SJctrDiscnctExtiSCSIPathsConfirmTableModel();
        // The key "COM_TABLE" is how the screen finds this table model.
        addDataObjectModel("COM_TABLE", confirmTable);
    }
}
