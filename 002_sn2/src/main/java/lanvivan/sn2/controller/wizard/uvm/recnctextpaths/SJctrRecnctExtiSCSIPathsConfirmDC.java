/*
 * iSCSI variant of the reconnect confirmation controller, with its own display ID and table model;
 * the start checks and result handling are inherited unchanged.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

public class SJctrRecnctExtiSCSIPathsConfirmDC extends SJctrRecnctExtPathsConfirmDC {
	
	/** 表示ID */
	private static final int DISP_ID = 17834111;

	public SJctrRecnctExtiSCSIPathsConfirmDC() {
		super(DISP_ID);
	}

	@Override
	protected void initDataModel(){
		SJctrRecnctExtiSCSIPathsConfirmTableModel confirmTable = new  SJctrRecnctExtiSCSIPathsConfirmTableModel();
		addDataObjectModel(KEY_TABLE, confirmTable);
	}
}
