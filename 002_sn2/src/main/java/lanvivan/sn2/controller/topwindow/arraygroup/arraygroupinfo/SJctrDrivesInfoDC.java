package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;

/**
 * Data controller for the drives view of a parity group folder (INTERNAL/EXTERNAL).
 * It shares {@link SJctrPgInfoSummaryModel} with {@link SJctrPgInfoDC}; the summary counts only
 * the parity groups of the selected folder through {@link #isDisplay(int)}.
 */
public class SJctrDrivesInfoDC extends SJctrDataController {
	public static final int DISP_ID = 1284;
	public static final String COM_SUMMARY = "COM_SUMMARY";

	/** Folder name passed in through setParameter; empty until set. */
	private String selFolder = "";

	public SJctrDrivesInfoDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(COM_SUMMARY, new SJctrPgInfoSummaryModel());
	}

	/**
	 * args[0]: the selected folder name. Any other argument type leaves the folder unchanged.
	 */
	@Override
	public void setParameter(Object... args) {
		// args must not be null. A null or non-String first argument keeps the previous folder, so
		// selFolder is never null.
		if (args.length >= 1 && args[0] instanceof String) {
			selFolder = (String) args[0];
		}
	}

	/**
	 * Shows a parity group only if the folder name built from its FB4 equals the selected folder.
	 */
	public boolean isDisplay(int iFB4) {
		// Because selFolder is never null, a null folder name from createFolderName just gives
		// false.
		return selFolder.equals(SJctrArrayGroupUtility.createFolderName(iFB4));
	}
}
