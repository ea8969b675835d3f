/*
 * Table model for the confirm page of the regular server backup, with a single description column
 * whose text is taken from key info. Its rows come from the list cached under "COM_DESCRIPTION",
 * which the data controller's checkEndData fills with one backup-info entry. It applies no filter
 * and no range.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrDescriptionColumnFromKeyInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Regularly backup(on KMS Server) Confirm Table Data Model
 * 
 */
public class SJctrBackupKeysToServerConfirmTableModel extends SJctrTableDataModel implements SJctrEncryptionKeyDef {

	/**
	 * Constructor
	 * 
	 */
	public SJctrBackupKeysToServerConfirmTableModel() {
		super(false);
	}

	/**
	 * Initialize the table data model.
	 */
	@Override
	protected void initTable() {
		SJctrColumn col_Des = new SJctrDescriptionColumnFromKeyInfo("COM_COL_DESCRIPTION");
		addColumn(col_Des);
	}

	@Override
	public List getBasicDataList(Class cls) {
		// Ignores cls and returns whatever list is cached under "COM_DESCRIPTION", so the table
		// has one row per cached entry.
		List description_Info = getDataController().getProxy().getCache("COM_DESCRIPTION");
		return description_Info;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list and a null range leave the model query unrestricted.
		return Collections.emptyList();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
}
