/*
 * Footer model that only calls the SJctrFooterDataModel constructor and adds no behaviour of its
 * own.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class SJctrCreateLDEVsBaseFooterModel extends SJctrFooterDataModel {

	public SJctrCreateLDEVsBaseFooterModel() {
		super();
	}

}
