/*
 * Backs the confirmation screen for the SCP time edit. checkStartData requires the cache to hold
 * at least one non-null SJctrEditSCPTimeConfirmData. checkConstructData loads that entry's CU
 * option list into an unpaged table model. getConfirmData passes the whole cached list onward,
 * keyed by the class name.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCuOptionInfo;

public class SJctrEditSCPTimeConfirmDC extends SJctrConfirmDataController {
	private static final int DISP_ID = 0x0110136F;
	private static final String KEY_TABLE_EDIT_SCP_TIME_CONFIRM = "COM_TABLE_EDIT_SCP_TIME_CONFIRM";

	/**
	 * 表示IDを持つ、SCPタイム編集確認画面データコントローラを生成します。
	 * 
	 * @throws SJcException
	 */
	public SJctrEditSCPTimeConfirmDC() throws SJcException {
		super(DISP_ID);
		this.initDataModel();
	}

	/**
	 * データモデルの初期化を行います
	 */
	private void initDataModel() {
		SJctrEditSCPTimeTableModel confirmTable = new SJctrEditSCPTimeTableModel();
		// Paging is off, so the table shows all CU option rows at once.
		confirmTable.setPaging(false);
		this.addDataObjectModel(KEY_TABLE_EDIT_SCP_TIME_CONFIRM, confirmTable);
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDialogDataController#checkStartData()
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJctrEditSCPTimeConfirmData confirmData = null;
		// A null list, an empty list and a null first element each log their own message but raise
		// the same 209/22/107005 error, so only the log tells them apart.
		List<?> confirmDataList = this.getCache(SJctrEditSCPTimeConfirmData.class);
		if (null == confirmDataList ) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
            SJctrError err = new SJctrError(209,
            		22,
                    107005);
            SJcException exp = err.createException();
            throw exp;			
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
            SJctrError err = new SJctrError(209,
            		22,
            		107005);
            SJcException exp = err.createException();
            throw exp;
		}
		confirmData = (SJctrEditSCPTimeConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
            SJctrError err = new SJctrError(209,
            		22,
            		107005);
            SJcException exp = err.createException();
            throw exp;
		}

		return ret;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {
		// The later cast to SJctrEditSCPTimeTableModel works because initDataModel registered that
		// type under this key.
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_EDIT_SCP_TIME_CONFIRM);
		
		// There is no null or size check here, so this relies on checkStartData having passed; it
		// reads the cache through getProxy() rather than this.getCache.
		SJctrEditSCPTimeConfirmData confirmData = (SJctrEditSCPTimeConfirmData)getProxy().getCache(SJctrEditSCPTimeConfirmData.class).get(0);
		List<? extends SJmoRemoteReplicationCuOptionInfo> cuOptList =  confirmData.getCuOptInfo();
		((SJctrEditSCPTimeTableModel)confirmTable).setBasicDataList(cuOptList);
		
		return true;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		
		List<?> confirmDataList = this.getCache(SJctrEditSCPTimeConfirmData.class);
		// The key is the fully qualified class name, so readers must look it up with
		// SJctrEditSCPTimeConfirmData.class.getName().
		retMap.put(SJctrEditSCPTimeConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

}
