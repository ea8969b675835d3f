package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.model.SJctrBackupKeysToServerConfirmTableModel;

/**
* Confirm for the backup wizard.<br>
*/
public class SJctrBackupKeysToServerConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef{

	/**
	 * Constructor.<br>
	 * Sets the message key for the controller and the table model.<br>
	 */
	public SJctrBackupKeysToServerConfirmDC() {
		// The integer is this controller's message key, passed to the base class.
		super(17830815);
		initDataModel();
	}

	/**
	 * Setting table model.<br>
	 */
	private void initDataModel() {
		SJctrBackupKeysToServerConfirmTableModel model =
			new SJctrBackupKeysToServerConfirmTableModel();
		addDataObjectModel("COM_TABLE", model);
	}

	/**
	 * Check the wizard generating.<br>
	 * If there is no data in the cache, an error dialog is shown.<br>
	 * <br>
	 * @return Normal flow.
	 */
	@Override
	public boolean checkStartData() {
		final String MY_METHOD_NAME = "checkStartData";
		boolean rtn = true;

		// Get the server information.
		List desc_List = null;
		desc_List = (List)this.getCache("COM_DESCRIPTION");

		// Check the server information.
		if (desc_List == null || desc_List.size() == 0) {
			SJctrLogUty.error(
					this.getClass().getSimpleName(),
					MY_METHOD_NAME,
					"descriptionList Null");

			SJctrEncryptionKeysUtility.createErrorDialog(107001);

			return rtn;
		}

		return rtn;
	}

	/**
	 * Returns mapping of the data model.<br>
	 * <br>
	 * @return Mapping of the data model.
	 */
	@Override
    public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> cnf_Map = new HashMap<String, List<?>>();
		// The cached list is passed under the same key the table model reads. It may be null if
		// checkStartData found nothing.
		List desc_List = (List)this.getCache("COM_DESCRIPTION");
		// Server information.
		cnf_Map.put("COM_DESCRIPTION", desc_List);
		return cnf_Map;
	}
}
