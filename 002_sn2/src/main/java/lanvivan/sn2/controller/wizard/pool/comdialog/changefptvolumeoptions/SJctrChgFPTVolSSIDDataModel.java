package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsSSIDDataModel;

/**
 * 各種設定のSSIDフィールドのデータモデル
 */

public class SJctrChgFPTVolSSIDDataModel extends SJctrCreateLDEVsSSIDDataModel {
}
