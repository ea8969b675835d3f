/*
 * Drives the confirmation step of secondary-volume removal from one cached
 * SJctrRemSecVolsConfirmData entry. checkStartData throws when the cache is missing, is empty or
 * has a null first entry. makeDataObjectModel copies that entry's prefetched detail lists into the
 * proxy cache before the base class builds the models. checkConstructData loads the pairs, sorted
 * by secondary volume, into the table. After the apply, getConfirmWithStatus refills the table
 * from the same entry and puts an error table under the same key, listing only the pairs that the
 * returned errors point at.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoSecondaryVolumeComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/*******************************************************
 * Confirmation window for removing secondary volumes.<br>
 ********************************************************/
public class SJctrRemSecVolsConfirmDC extends SJctrConfirmDataController {

	/**  Input dispID. **/
	protected static final int DISP_ID = 17871154;

	/**
	 * The constructor.
	 * 
	 * @throws SJcException
	 *             occurs when an error occurs.
	 */
	public SJctrRemSecVolsConfirmDC() throws SJcException {
		super(SJctrRemSecVolsConfirmDC.DISP_ID);
		// The table model is registered in the constructor, so KEY_TABLE resolves once the
		// controller exists.
		initDataModel();
	}

	/**  Key on table model. **/
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Initialize the data model.
	 */
	private void initDataModel() {
		SJctrRemSecVolsConfirmTableModel tablemodel = new SJctrRemSecVolsConfirmTableModel();
		tablemodel.setPaging(false);
		addDataObjectModel(KEY_TABLE, tablemodel);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;

		SJctrRemSecVolsConfirmData confirmData = new SJctrRemSecVolsConfirmData();
		List<?> confirmDataList = getCache(confirmData.getClass());

		// List is null.
		if (null == confirmDataList) {
			// Each failure case logs and throws the same error, so a null list, an empty list and
			// a null first entry all give the user one message.
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209,
					22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			// List is empty.
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(209,
					22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first cached entry is used; any further entries are ignored.
		confirmData = (SJctrRemSecVolsConfirmData)confirmDataList.get(0);
		
		if (null == confirmData) {
			// Confirmation data is null.
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(209,
					22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// Reads entry 0 without the checks done in checkStartData, so the cache must already hold
		// a first entry here.
		List<?> confirmDataList = getCache(SJctrRemSecVolsConfirmData.class);
		SJctrRemSecVolsConfirmData confirmData = (SJctrRemSecVolsConfirmData)confirmDataList.get(0);
		
		// The detail lists held by the confirmation data go into the proxy cache before the base
		// build runs, so that build can find them there.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		boolean rtn = true;
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);

		// Only the removal table type receives rows; any other model under the key is left alone,
		// and the method returns true either way. The sort runs in place, so it also reorders the
		// list held by the cached confirmation data.
		if (tableDataModel instanceof SJctrRemSecVolsConfirmTableModel) {
			SJctrRemSecVolsConfirmData confirmData = (SJctrRemSecVolsConfirmData)getProxy().getCache(SJctrRemSecVolsConfirmData.class).get(0);
			// Set data to the table model.
			Collections.sort(confirmData.getPairsInfo(), new SJctrLocalPairInfoSecondaryVolumeComparator());
			((SJctrRemSecVolsConfirmTableModel) tableDataModel)
					.setBasicDataList(confirmData.getPairsInfo());
		}

		return rtn;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// The cached entries are published under the confirmation data's class name; the value is
		// whatever getCache returns for that class.
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
		List<?> confirmData = getCache(SJctrRemSecVolsConfirmData.class);
		rtnMap.put(SJctrRemSecVolsConfirmData.class.getName(), confirmData);
		return rtnMap;
	}

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// The table is rebuilt from the confirmation data and not from a new query: the pair list
		// becomes the rows, and each prefetched kind in the detail map is set as basic data under
		// its class.
		SJctrRemSecVolsConfirmData confirmData = (SJctrRemSecVolsConfirmData)getProxy().getCache(SJctrRemSecVolsConfirmData.class).get(0);

		// Set data to the table model for a normal screen.
		SJctrRemSecVolsConfirmTableModel confirmTableDataModel = (SJctrRemSecVolsConfirmTableModel) getDataObjectModel(KEY_TABLE);

		confirmTableDataModel.setBasicDataList(confirmData.getPairsInfo());
		confirmTableDataModel.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevDetail.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetLdevNicknameInfo.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetPoolNameInfo.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName()));

		confirmTableDataModel.setBasicData(SJmoGetClprInfo.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));

		confirmTableDataModel.setBasicData(SJmoGetLdevLuseInfo.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

		confirmTableDataModel.setBasicData(SJmoGetPoolDetail.class, (List) confirmData.getNeedDataMap()
				.get(SJmoGetPoolDetail.class.getName()));
		confirmTableDataModel.setBasicData(SJmoGetSnapshotSetInfoMgr.class, (List) confirmData.getNeedDataMap()
				.get(SJmoGetSnapshotSetInfoMgr.class.getName()));
		// The rows are built only after all eight kinds of basic data have been set.
		confirmTableDataModel.makeDataModel();

		// The result is read as nested lists, and the first inner list holds this operation's
		// errors; an empty outer or inner list would throw IndexOutOfBoundsException.
		List<List<SJctrLReplicaOperationError>> tmpList = (List<List<SJctrLReplicaOperationError>>) result.get(0);
		List<SJctrLReplicaOperationError> errList = tmpList.get(0);
		List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());
		List<?> rowDataList = confirmData.getPairsInfo();
		// binarySearch needs the list sorted with the same comparator it searches with, so the
		// pairs are sorted first.
		Collections.sort(rowDataList, new SJctrLocalPairInfoSecondaryVolumeComparator());
		for (SJctrLReplicaOperationError error : errList) {
			// Find the pair information by the S-VOL of the error.
			int index = Collections.binarySearch(rowDataList, error.getSvolIndex(),
					new SJctrLocalPairInfoSecondaryVolumeComparator());
			// Pair Information to where the error exists.
			if (index >= 0) {
				// Reached only when the error's S-VOL matched a pair; errors with no matching pair
				// are left out of the error table.
				SJmoLocalReplicationTiPairVolInfo pairInfo = (SJmoLocalReplicationTiPairVolInfo) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
				errColumnDataList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under KEY_TABLE and keeps a reference to
		// it through initialize.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTableDataModel, errColumnDataList, new SJctrLocalPairErrorColumnDataComparator());
	}
}
