/*
 * Drives a dialog for changing the mirror units (L1 and L2) of one or more target pairs.
 * checkStartData loads the target pairs, the copy type and the usable mirror units from the shared
 * cache into fields. makeDataModel passes those fields to the data model, which fills and
 * preselects its combo boxes. checkEndData writes the chosen L1/L2 back to the cache as a
 * one-element list under KEY_EDIT_MU.
 */
package lanvivan.sn2.controller.wizard.replication.local.editmirrorunit;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrMUInfo;

/**
 * Mirrorユニット変更ﾀﾞｲｱﾛｸﾞ画面データコントローラ.
 * 
 */
public class SJctrEditMirrorUnitDialogDC extends SJctrDialogDataController {

    private static final int DISP_ID = 0x0200A059;

    private static final String KEY_MUINF = "COM_MUINF";

    public static final String KEY_TARGETPAIR = "KEY_TARGETPAIR";
    public static final String KEY_COPYTYPE = "KEY_COPYTYPE";
    public static final String KEY_USABLE_MU = "KEY_USABLE_MU";
    public static final String KEY_EDIT_MU = "KEY_EDIT_MU";

    /**
     * Created in initDataModel and kept here so that checkEndData and makeDataModel use the same
     * instance that is registered under KEY_MUINF.
     */
    private SJctrMirrorUnitDataModel muDataModel = null;

    private List<SJctrCreatePairInfo> targetPairList = null;
    private short copyType = 0;
    private List<SJctrMUInfo> usableMUList = null;

    /**
     * 表示IDを持つ、Mirrorユニット設定ﾀﾞｲｱﾛｸﾞ画面データコントローラを生成します。
     * 
     * @throws SJcException
     */
    public SJctrEditMirrorUnitDialogDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * データモデルの初期化を行います
     */
    private void initDataModel() {
        this.muDataModel = new SJctrMirrorUnitDataModel();
        this.addDataObjectModel(KEY_MUINF, this.muDataModel);

        this.addDataObjectModel("COM_FOOTER",
                new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
    }

    /*
     * (非 Javadoc)
     * 
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkStartData()
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;

        // 対象ペア
        this.targetPairList = (List<SJctrCreatePairInfo>) this.getCache(KEY_TARGETPAIR);
        // A missing or empty pair list is rejected because the data model reads the first pair to
        // choose its preselection; all three cache checks raise the same 209/22/107001 error.
        if ((null == this.targetPairList) || this.targetPairList.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // コピー種別
        List<?> list = this.getCache(KEY_COPYTYPE);
        if ((null == list) || list.isEmpty()) {
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first element is read, and it must be a boxed Short or the cast throws
        // ClassCastException.
        this.copyType = (Short) list.get(0);

        // 使用可能MU
        List<?> list1 = this.getCache(KEY_USABLE_MU);
        // Unlike the two checks above, this one accepts an empty list and rejects only null.
        if (null == list1) {
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        this.usableMUList = (List<SJctrMUInfo>) list1;

        // This return is reached only when every check passes, because each failure throws instead
        // of returning false.
        return ret;
    }

    /**
     * 終了時のデータチェックを行います。
     * 
     * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkEndData()
     */
    @Override
    public boolean checkEndData() {
        short mu_L1 = this.muDataModel.getSelectMU_L1();
        short mu_L2 = this.muDataModel.getSelectMU_L2();
        SJctrMUInfo editmuInfo = new SJctrMUInfo(mu_L1, mu_L2, null);

        List<SJctrMUInfo> editmuList = new ArrayList<SJctrMUInfo>(0);
        editmuList.add(editmuInfo);
        this.putCache(KEY_EDIT_MU, editmuList);

        return true;
    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.SJctrDialogDataController#makeDataModel()
     */
    @Override
    public void makeDataModel() {
        super.makeDataModel();
        // The three fields are set only in checkStartData, so it must have succeeded first;
        // otherwise nulls reach initMirrorUnit.
        this.muDataModel.initMirrorUnit(this.targetPairList, this.copyType, this.usableMUList);
    }
}
