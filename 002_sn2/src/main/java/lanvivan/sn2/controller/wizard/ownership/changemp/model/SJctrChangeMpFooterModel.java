/*
 * Inherits all footer behaviour from SJctrFooterDataModel, adding no members of its own.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.model;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class SJctrChangeMpFooterModel extends SJctrFooterDataModel
{
}
