/*
 * Declares the iSCSI reconnection wizard: a single data controller step, with the iSCSI confirm
 * controller as its confirmation class.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

/**
 * パスの再接続
 */
public class SJctrRecnctExtiSCSIPathsSubWizard extends  SJctrRecnctExtPathsSubWizard {

	private final Class<?> CONFIRM_DC = SJctrRecnctExtiSCSIPathsConfirmDC.class;


	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList =  {SJctrRecnctExtiSCSIPathsDC.class};
		return clsList;
	}


	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
