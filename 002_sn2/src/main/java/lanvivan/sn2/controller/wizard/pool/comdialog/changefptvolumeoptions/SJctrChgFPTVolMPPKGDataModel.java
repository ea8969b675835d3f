package lanvivan.sn2.controller.wizard.pool.comdialog.changefptvolumeoptions;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * [SJctrChgFPTVolMPPKGDataModel] 各種設定のMPPKGデータモデルクラス
 * 
 * コンポーネントとmodelControllerのデータを連携する(入出力)
 * 
 */
public class SJctrChgFPTVolMPPKGDataModel extends SJctrSimpleDataModel
    implements SJctrCVSMacro {										// static コマンド共通定義


	/**
     * [SJctrChgFPTVolMPPKGDataModel] コンストラクタ
     */
	public SJctrChgFPTVolMPPKGDataModel() {
    }										
}
