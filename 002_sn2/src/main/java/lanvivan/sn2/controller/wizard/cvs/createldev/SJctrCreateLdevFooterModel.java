/*
 * Adds nothing to SJctrFooterDataModel, so this wizard footer behaves exactly like its superclass.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class SJctrCreateLdevFooterModel extends SJctrFooterDataModel {



}
