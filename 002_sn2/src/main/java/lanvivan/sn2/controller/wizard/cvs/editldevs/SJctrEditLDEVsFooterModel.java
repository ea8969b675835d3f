/*
 * Footer model for the edit-LDEVs wizard; it inherits everything from SJctrFooterDataModel.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class	SJctrEditLDEVsFooterModel
	extends	SJctrFooterDataModel{

	public SJctrEditLDEVsFooterModel(){

	}

}
