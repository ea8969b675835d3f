/*
 * Supplies the confirmation table of the restore-keys-from-server wizard with UUID, backup date
 * and description columns, whose rows are the "COM_RESTOREINFO" list cached by the confirm data
 * controller. The filter hook returns an empty list and the range hook returns null.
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
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl.SJctrRestoreKeysFromServerConfirmDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Table model class for backup/restore list
 *
 */
public class  SJctrRestoreKeysFromServerConfirmTableModel extends SJctrTableDataModel implements SJctrEncryptionKeyDef
{
	
	public SJctrRestoreKeysFromServerConfirmTableModel()
	{
		// Passes false to the superclass, whereas the selection table model of the same wizard
		// passes true.
		super(false);
	}
    
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) 
    {
        return Collections.emptyList();
    }
    
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) 
    {
        return null;
    }
    @Override
	protected void initTable() {
		
		// Uses the same three key-info columns, in the same order, as the selection table, so a
		// key appears identically in both steps.
		SJctrColumn colm_Uuid = new SJctrUuidColumnFromKeyInfo("COM_COL_UUID");	
		addColumn(colm_Uuid);

		SJctrColumn colm_BkData = new SJctrBackupDateColumnFromKeyInfo("COM_COL_BACKUP_DATE");
		addColumn(colm_BkData);

		SJctrColumn colm_Desc = new SJctrDescriptionColumnFromKeyInfo("COM_COL_DESCRIPTION");
		addColumn(colm_Desc);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getBasicDataList(Class cls) {
		
		// The cast ties this model to SJctrRestoreKeysFromServerConfirmDC; the cached list is
		// returned as is, and the cls argument is ignored.
		List restoreInf_List = 
    			((SJctrRestoreKeysFromServerConfirmDC)getDataController()).getCache("COM_RESTOREINFO");
		
		return restoreInf_List;
	}

}
