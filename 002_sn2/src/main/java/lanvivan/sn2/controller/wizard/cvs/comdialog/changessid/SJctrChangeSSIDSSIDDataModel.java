package lanvivan.sn2.controller.wizard.cvs.comdialog.changessid;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsSSIDDataModel;

/**
 * <p>
 *  Change SSIDダイアログのSSID Text データモデル<br>
 * </p>
 *
 *
 */
@SuppressWarnings("serial")
public class SJctrChangeSSIDSSIDDataModel extends
		SJctrCreateLDEVsSSIDDataModel implements SJctrCVSMacro {

}
