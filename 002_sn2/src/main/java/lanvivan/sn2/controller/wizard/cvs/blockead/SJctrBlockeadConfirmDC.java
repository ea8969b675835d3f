package lanvivan.sn2.controller.wizard.cvs.blockead;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.restoreldev.SJctrRestoreConfirmData;

/**
 * Confirmation step of the LDEV blockade wizard: checks the selected LDEVs against cached
 * resource group, pool and external volume data, then caches the confirm data for the next step.
 * The restore wizard's confirm step with its own dialog id, title, table model and confirm data;
 * a blockade takes LDEVs in any status.
 */
public class SJctrBlockeadConfirmDC extends SJctrRestoreConfirmDC {

    public static final int DISP_ID = 16785966;

	public static final String TITLE = "BLOCKEADTITLE";

	public SJctrBlockeadConfirmDC() throws SJcException{
		// Passing this step's own DISP_ID keeps it apart from the restore confirm step it reuses.
		super(DISP_ID);
	}

	@Override
	public String getDispName() {
	    // The title is looked up under the blockade sub-wizard's id, so it needs a TITLE entry in
	    // that guidance.
	    return getComUtility().getGuidance(SJctrBlockeadSubWizard.CVS_ID, TITLE);
	}

	@Override
	protected SJctrTableDataModel createTableModel() {
		return new SJctrBlockeadTableModel();
	}

	@Override
	protected SJctrRestoreConfirmData newConfirmData() {
		return new SJctrBlockeadConfirmData();
	}

	@Override
	protected Class<?> getConfirmDataKey() {
		// This must match the class made by newConfirmData, so blockade data never shares a cache
		// entry with restore data.
		return SJctrBlockeadConfirmData.class;
	}

	/** A blockade takes LDEVs in any status. */
	@Override
	protected boolean requiresBlockedStatus() {
		return false;
	}
}
