/*
 * Confirmation controller for the external create-LDEVs path. It inherits the basic confirm
 * controller's behavior and, in its constructor, registers an SJctrExternalConfirmTableModel under
 * the "COM_TABLE" key.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.external.cntl;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl.SJctrCreateLDEVsBasicConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.external.model.SJctrExternalConfirmTableModel;

/**
 * <p>Create LDEV External設定内容確認コントローラ</p>
 * 
 */
public class SJctrCreateLDEVsExternalConfirmDC extends
    SJctrCreateLDEVsBasicConfirmDC implements SJctrCreateLDEVsDef {

    /**
     * initDataModel runs after the superclass constructor completes, so the external table model
     * is added to an already initialized base controller.
     */
    public SJctrCreateLDEVsExternalConfirmDC() throws SJcException {
        // データコントローラの初期化を行います。
        initDataModel();
    }

    /**
     * モデルの初期化を行います。
     */
    protected void initDataModel() {
        // テーブルモデルの設定を行います。
        this.addDataObjectModel(
                "COM_TABLE", new SJctrExternalConfirmTableModel());
    }

}
