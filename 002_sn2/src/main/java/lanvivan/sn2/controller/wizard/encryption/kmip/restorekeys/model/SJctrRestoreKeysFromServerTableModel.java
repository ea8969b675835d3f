/*
 * Supplies the selection table of the restore-keys-from-server wizard, listing SJkmsReferInfo
 * entries cached under "COM_RESTOREINFO" in UUID, backup date and description columns. The rows
 * are read through the data controller's proxy. The filter hook returns an empty list and the
 * range hook returns null.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrBackupDateColumnFromKeyInfo;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrDescriptionColumnFromKeyInfo;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrUuidColumnFromKeyInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model class for backup/restore list
 *
 */
public class  SJctrRestoreKeysFromServerTableModel extends SJctrTableDataModel implements SJctrEncryptionKeyDef
{
	
	public SJctrRestoreKeysFromServerTableModel()
	{
		// Passes true to the superclass, whereas the confirm table model passes false.
		super(true);
	}
    
	@Override
	protected void initTable() {
		
		SJctrColumn colm_Uuid = new SJctrUuidColumnFromKeyInfo("COM_COL_UUID");	
		addColumn(colm_Uuid);

		SJctrColumn colm_BkData = new SJctrBackupDateColumnFromKeyInfo("COM_COL_BACKUP_DATE");
		addColumn(colm_BkData);

		SJctrColumn colm_Desc = new SJctrDescriptionColumnFromKeyInfo("COM_COL_DESCRIPTION");
		addColumn(colm_Desc);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getBasicDataList(Class<?>cls) {
		@SuppressWarnings("unchecked")
		List<SJkmsReferInfo> lsReferInfo =  (List<SJkmsReferInfo>) getDataController().getProxy().getCache("COM_RESTOREINFO");
		return lsReferInfo;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list and a null range are returned for every kind class.
        return Collections.emptyList();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	
	
}
