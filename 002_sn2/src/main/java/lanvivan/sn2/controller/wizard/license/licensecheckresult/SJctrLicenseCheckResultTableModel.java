/*
 * A paged table of license entries that adds an error-code column ahead of the columns set up by
 * the base error table.
 */
package lanvivan.sn2.controller.wizard.license.licensecheckresult;

import lanvivan.sn2.controller.wizard.license.com.SJctrLicenseKeysErrorTableModel;

public class SJctrLicenseCheckResultTableModel extends SJctrLicenseKeysErrorTableModel{

	public SJctrLicenseCheckResultTableModel(boolean paging) {
		super(paging);
	}
	/**
	 * The no-argument form turns paging on.
	 */
	public SJctrLicenseCheckResultTableModel() {
		this(true);
	}

	@Override
	protected void initTable() {
		// The error column is registered before the base initTable adds its own columns.
		SJctrLicenseCheckResultColumnFromRmiPPKget1PPInfo error = new SJctrLicenseCheckResultColumnFromRmiPPKget1PPInfo("COM_COL_ERROR");
		addColumn(error);

		super.initTable();
	}
}
