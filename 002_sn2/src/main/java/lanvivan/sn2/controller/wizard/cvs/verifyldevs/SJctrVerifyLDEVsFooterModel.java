/*
 * Subclasses the wizard footer data model and adds nothing; its constructor only runs the
 * parent's.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class SJctrVerifyLDEVsFooterModel extends SJctrFooterDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrVerifyLDEVsFooterModel() {
		super();
	}

}
