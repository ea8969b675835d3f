/*
 * Table model behind the encryption keys view. initTable registers six columns and picks the sort
 * column. makeModelDirect queues two direct fetches: encryption key info first, then
 * SJmoGetPdevDetail. getBasicDataList reads the results of those two kind classes back from the
 * base class and turns them into SJctrEncDetail rows through SJctrEncryptionKeysUtility. Rows come
 * only when key generation info is non-zero and the utility reports a KEK key. The base filter and
 * range hooks add nothing.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.encryption.SJctrAssignedToColumnFromEncData;
import lanvivan.sn2.controller.com.column.encryption.SJctrAttributeColumnFromEncData;
import lanvivan.sn2.controller.com.column.encryption.SJctrCreatedColumnFromEncData;
import lanvivan.sn2.controller.com.column.encryption.SJctrGeneratedColumnFromEncData;
import lanvivan.sn2.controller.com.column.encryption.SJctrKeysIDColumnFromEncData;
import lanvivan.sn2.controller.com.column.encryption.SJctrNumOfBackupColumnFromEncData;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

public class SJctrEncryptionKeysTableModel extends SJctrTableDataModel {

	/**
	 * Column keys. Each one used in initTable is passed to a column constructor.
	 * KEY_COL_ENC_UPDATE also names the sort column, so it must stay equal to the key given to
	 * that column.
	 */
	private static final String KEY_COL_ENC_KEYID = "COM_COL_KEY_ID";
	private static final String KEY_COL_ENC_UPDATE = "COM_COL_LAST_UPDATE";
	private static final String KEY_COL_ENC_TYPE = "COM_COL_TYPE";
	private static final String KEY_COL_ENC_CREATE_NUM = "COM_COL_NUM_CREATE";
	private static final String KEY_COL_ENC_BACKUP_NUM = "COM_COL_NUM_BACKUP";

	private static final String KEY_COL_ENC_USED_STAT = "COM_COL_USED";
	private static final String KEY_COL_ENC_ATTR = "COM_COL_KEY_ATTR";
	private static final String KEY_COL_ENC_ASSIGNED = "COM_COL_KEY_ASSIGNED";
	private static final String KEY_COL_ENC_GENERATED = "COM_COL_KEY_GENERATED";



	@Override
	protected void initTable() {

		// Columns are added in this order: key ID, last update, attribute, assigned-to, generated,
		// backup count.
		this.addColumn( new SJctrKeysIDColumnFromEncData( KEY_COL_ENC_KEYID ) );
		this.addColumn( new SJctrCreatedColumnFromEncData(KEY_COL_ENC_UPDATE) );


		this.addColumn( new SJctrAttributeColumnFromEncData(KEY_COL_ENC_ATTR) );
		this.addColumn( new SJctrAssignedToColumnFromEncData(KEY_COL_ENC_ASSIGNED) );
		this.addColumn( new SJctrGeneratedColumnFromEncData(KEY_COL_ENC_GENERATED) );
		this.addColumn( new SJctrNumOfBackupColumnFromEncData(KEY_COL_ENC_BACKUP_NUM) );

		// Sorts on the column built from SJctrCreatedColumnFromEncData, since it was given the
		// same KEY_COL_ENC_UPDATE key.
		setSortColumn(KEY_COL_ENC_UPDATE, true);

	}
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are supplied for any kind class.
		return Collections.emptyList();
	}
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied for any kind class.
		return null;
	}
	@Override
	protected void makeModelDirect() {

		// The base version runs first, so the two requests added below follow anything it put in
		// directList.
		super.makeModelDirect();

		{
			// Each block builds an SJmoGetDirect with a null range and an empty filter list, wraps
			// it and appends it to directList. getBasicDataList later asks the base class for data
			// by these same kind classes.
			SJmoGetKind_IF kind = new SJmoGetEncryptionKeyInfoMgr();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			this.directList.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetPdevDetail();
			SJmoGetRange_IF range = null;
			ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			this.directList.add(new SJctrGetDirectWrapper(direct));
		}


	}
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is not used. The result always comes from the key-info and
		// device-detail data, and the casts are unchecked.
		List<SJmoEncryptionKeyInfoMgr> keyInfoList;
		keyInfoList = (List<SJmoEncryptionKeyInfoMgr>)super.getBasicDataList(SJmoGetEncryptionKeyInfoMgr.class);

		// Only the first key-info entry is checked; on an empty list get(0) throws
		// IndexOutOfBoundsException. A generation value of 0 gives an empty table, and the device
		// data is not read.
		if( keyInfoList.get(0).getGenerationInfo().getIEncKeyGenerationInfo() == 0 ) {
			return new ArrayList<SJctrEncDetail>();
		}
		// If the utility finds no KEK key in the list, the table is also empty.
		if( !SJctrEncryptionKeysUtility.isKekKey(keyInfoList) ) {
			return new ArrayList<SJctrEncDetail>();
		}


		List<SJmoPdevDetail> infoHDDList;
		// Device details are fetched only after both checks pass.
		infoHDDList = (List<SJmoPdevDetail>)super.getBasicDataList(SJmoGetPdevDetail.class);

		List<SJctrEncDetail> retList;
		// Only the first key-info entry and its getAlDkaInfo data are combined with every device
		// detail. Any further entries are ignored.
		retList = SJctrEncryptionKeysUtility.createEncDetailList(
			keyInfoList.get(0),
			keyInfoList.get(0).getAlDkaInfo(),
			infoHDDList);


		return retList;
	}


}
