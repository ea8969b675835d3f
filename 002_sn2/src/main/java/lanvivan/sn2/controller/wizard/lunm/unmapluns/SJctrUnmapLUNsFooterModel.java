/*
 * Footer data model for the unmap-LUNs wizard, adding nothing to its parent.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

public class SJctrUnmapLUNsFooterModel extends SJctrFooterDataModel {
}
