/*
 * Holds the split screen's three radio groups, SVOL WRITE, PVOL WRITE and SSB TRANSFER. Each group
 * has two keys and a listener that calls setFinishChangeCheck with true whenever the selection
 * changes. makeDataObject chooses the starting selections from copyType, which the data controller
 * sets during its construct check. Until then copyType is -1, and only the error log and the PVOL
 * WRITE default run.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
* 分割複数ペア画面のオブジェクトデータモデルクラス。<br>
*/
public class SJctrSplitTCPairsDataModel extends SJctrSimpleDataModel {

    /**
    * SVOL-WRITE。
    */
    protected static final String KEY_SVOL_WRITE = "COM_SVOL_WRITE";

    /**
    * 許可。
    */
    protected static final String KEY_ENABLE_S = "1";

    /**
    * 不許可。
    */
    protected static final String KEY_DISABLE_S = "0";

    /**
    * PVOL-WRITE。
    */
    protected static final String KEY_PVOL_WRITE = "COM_PVOL_WRITE";

    /**
    * PVOL WRITEに追従。
    */
    protected static final String KEY_DEPEND_PVOL = "1";

    /**
    * 不許可。
    */
    protected static final String KEY_DISABLE_P = "0";

    /**
    * SSB TRANSFER。
    */
    protected static final String KEY_SSB_TRANSFER = "COM_SSB_TRANSFER";

    /**
    * SSB TRANSFER許可。
    */
    protected static final String KEY_ENABLE_SSB = "0";

    /**
    * SSB TRANSFER不許可。
    */
    protected static final String KEY_DISABLE_SSB = "1";

    /**
    * コピータイプ。
    */
    private int copyType = -1;

    /**
    * コンストラクタ。<br>
    */
    public SJctrSplitTCPairsDataModel() {
        this.initDataModel();
    }

    /**
    * データモデル初期化。<br>
    */
    private void initDataModel() {

        // SVOL WRITE
        SJctrRadioButtonGroupDataModel svolradio = new SJctrRadioButtonGroupDataModel();
        // Every selection change flags the owning data controller with setFinishChangeCheck(...,
        // true); checkEndData resets the flag to false once confirm data is built.
        svolradio.addItemSelectListener(
            new SJctrItemSelectListener() {
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                }
            });
        // Options are added as allow "1" then disallow "0"; these strings are what checkEndData
        // compares the selection against.
        svolradio.add(KEY_ENABLE_S);
        svolradio.add(KEY_DISABLE_S);
        addDataModel(KEY_SVOL_WRITE, svolradio);

        // PVOL WRITE
        SJctrRadioButtonGroupDataModel pvolradio = new SJctrRadioButtonGroupDataModel();
        pvolradio.addItemSelectListener(
            new SJctrItemSelectListener() {
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                }
            });
        // PVOL WRITE reuses the SVOL key strings "1" and "0", so KEY_DEPEND_PVOL ("1") and
        // KEY_DISABLE_P ("0") match these two options.
        pvolradio.add(KEY_ENABLE_S);
        pvolradio.add(KEY_DISABLE_S);
        addDataModel(KEY_PVOL_WRITE, pvolradio);

        // SSB TRANSFER
        SJctrRadioButtonGroupDataModel ssbradio = new SJctrRadioButtonGroupDataModel();
        ssbradio.addItemSelectListener(
            new SJctrItemSelectListener() {
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
                }
            });
        // For SSB TRANSFER the values are reversed: "0" is allow and "1" is disallow.
        ssbradio.add(KEY_ENABLE_SSB);
        ssbradio.add(KEY_DISABLE_SSB);
        addDataModel(KEY_SSB_TRANSFER, ssbradio);
    }

    /**
    * オブジェクトデータモデル作成。<br>
    */
    public void makeDataObject() {

        // SVOL WRITE
        if (this.getCopyType() == 1) {
            SJctrRadioButtonGroupDataModel svolradio = (SJctrRadioButtonGroupDataModel) this.getDataModel(KEY_SVOL_WRITE);
            // Copy type 1 starts SVOL WRITE at disallow "0", and copy type 0 starts SSB TRANSFER
            // at disallow "1"; each group gets a default only for its own copy type.
            svolradio.setSelect(KEY_DISABLE_S);
        // SSB TRANSFER
        } else if (this.getCopyType() == 0) {
            SJctrRadioButtonGroupDataModel ssbradio = (SJctrRadioButtonGroupDataModel) this.getDataModel(KEY_SSB_TRANSFER);
            ssbradio.setSelect(KEY_DISABLE_SSB);
        // 上位でコピータイプはチェック済みだが一応
        } else {
            // Any other copy type, including the initial -1, is only logged and no exception is
            // raised.
            SJctrLogUty.error("SJctrSplitTCPairsDataModel", "makeDataObject", "copyType is invalid.");
        }

        // PVOL WRITE
        SJctrRadioButtonGroupDataModel pvolradio = (SJctrRadioButtonGroupDataModel) this.getDataModel(KEY_PVOL_WRITE);
        // PVOL WRITE starts at "1", the first option added, whatever the copy type.
        pvolradio.setSelect(KEY_DEPEND_PVOL);
    }

    public void setCopyType(int copytype) {
        // The value is stored without a check; the data controller passes it only after confirming
        // that it is 1 or 0.
        this.copyType = copytype;
    }

    public int getCopyType() {
        return this.copyType;
    }
}
