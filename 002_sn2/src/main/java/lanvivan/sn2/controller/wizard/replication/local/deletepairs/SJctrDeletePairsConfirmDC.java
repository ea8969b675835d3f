/*
 * Drives the confirmation step of deleting local replication pairs, working from a cached list of
 * SJctrDeletePairsConfirmData. The constructor registers a table model under COM_TABLE.
 * checkStartData verifies the cached list and its first entry, and the other methods read that
 * first entry without checking again. makeDataObjectModel pushes the entry's need-data lists into
 * the proxy cache map before the base builds models, and checkConstructData sorts the pairs into
 * the table and writes two flags to the manage data. getConfirmWithStatus rebuilds the table,
 * matches each returned error to a pair and registers an error table under the same COM_TABLE key.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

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
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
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
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDeletePairsConfirmDC extends SJctrConfirmDataController {

	/** display id */
	private static final int DISP_ID = 17870995;

	/** key value of confirm table model */
	private static final String KEY_TABLE_SELECTED_PAIRS = "COM_TABLE"; //$NON-NLS-1$

	/** key value for ti pair delete warning(ti pair exists) */
	private static final String KEY_TI_DELETE_WORNING_FLG = "COM_TI_PAIR_DELETE_WORNING_FLG"; //$NON-NLS-1$
	/** TI pair delete warning off */
	private static final int KEY_TI_DELETE_WORNING_FLG_OFF = 0;
	/** TI pair delete warning on */
	private static final int KEY_TI_DELETE_WORNING_FLG_ON = 1;
	/** key value for ti pair flg */
	private static final String KEY_TI_PAIR_FLG = "COM_TI_APIR_FLG"; //$NON-NLS-1$
	/**
	 * Values written under KEY_TI_PAIR_FLG by checkConstructData: 1 for copy types 2 and 3, 0 for
	 * any other.
	 */
	private static final int KEY_EXEC_TI_PAIR = 1;
	private static final int KEY_EXEC_SI_PAIR = 0;

	/**
	 * Passes the display id to the base controller, then registers the confirm table before any
	 * other method of this class can run.
	 */
	public SJctrDeletePairsConfirmDC() throws SJcException {
		super(DISP_ID);

		/* initialize data model object */
		initDataModel();
	}

	/**
	 * Registers a new confirm table model with paging off; checkConstructData and
	 * getConfirmWithStatus fetch it back by COM_TABLE.
	 */
	private void initDataModel() {
		SJctrTableDataModel tableDM = new SJctrDeletePairsConfirmTableModel();
		tableDM.setPaging(false);

		/* set data model to model controller */
		addDataObjectModel(KEY_TABLE_SELECTED_PAIRS, tableDM);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkStartData() {

		// ret is never set to false; a failed check throws instead, so a normal return means the
		// list is non-null, non-empty and has a non-null first element.
		boolean ret = true;

		SJctrDeletePairsConfirmData confirmData = new SJctrDeletePairsConfirmData();
		@SuppressWarnings("unchecked") List<SJctrDeletePairsConfirmData> confirmDataList
							= (List<SJctrDeletePairsConfirmData>)getCache(SJctrDeletePairsConfirmData.class);

		// The three checks throw the same error built from one set of SJctrError codes; later
		// methods call get(0) on this list without checking, so they depend on this method passing
		// first.
		if( (null == confirmDataList) ) {
			/* log output */
			logUty.putlog("checkStartData", "Confirmation data list is null."); //$NON-NLS-1$ //$NON-NLS-2$

			/* throw exception */
			SJctrError err = new SJctrError (209,
									 		 22,
									 		 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if(0 == confirmDataList.size()) {
			/* log output */
			logUty.putlog("checkStartData", "Size of confirmation data list is zero."); //$NON-NLS-1$ //$NON-NLS-2$

			/* throw exception */
			SJctrError err = new SJctrError (209,
									 		 22,
									 		 107001);
			SJcException exp = err.createException();
			throw exp;
		} else {
			confirmData = confirmDataList.get(0);
			if( null == confirmData ) {
				/* log output */
				logUty.putlog("checkStartData", "Confirmation data list is null."); //$NON-NLS-1$ //$NON-NLS-2$

				/* throw exception */
				SJctrError err = new SJctrError (209,
										 		 22,
										 		 107001);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> key_object) throws SJcException {

		@SuppressWarnings("unchecked") List<SJctrDeletePairsConfirmData> confirmDataList
										= (List<SJctrDeletePairsConfirmData>)getCache(SJctrDeletePairsConfirmData.class);

		// Only the first confirm-data entry is used, and checkStartData has already checked it;
		// any further entries are ignored.
		SJctrDeletePairsConfirmData confirmData = confirmDataList.get(0);

		// Copied before the base call, so these lists are in the proxy cache map while
		// super.makeDataObjectModel runs; putAll overwrites any existing entries with the same
		// class-name keys.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(key_object);
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		boolean rtn = true;

		SJctrTableDataModel tableDataModel;

		/* get table data model that added at initDataModel method. */
		tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);
		/* if table data model is DeletePairsConfirmTableModel, process follow below. */
		if( tableDataModel instanceof SJctrDeletePairsConfirmTableModel ) {
			/* get confirmed data from cache.  */
			List<SJctrDeletePairsConfirmData> confirmDataList = (List<SJctrDeletePairsConfirmData>)getProxy().getCache(SJctrDeletePairsConfirmData.class);
			SJctrDeletePairsConfirmData confirmData = confirmDataList.get(0);
			/* sort pairs. */
			Collections.sort(confirmData.getPairsInfo(), new SJctrLocalPairInfoComparator());
			/* push data to table. */
			((SJctrDeletePairsConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getPairsInfo());
			/* ti pair delete warning flg */
			if( confirmData.getTiPairDeleteWarning() ) {
				getManageData().setData(KEY_TI_DELETE_WORNING_FLG, KEY_TI_DELETE_WORNING_FLG_ON);
			}
			else {
				getManageData().setData(KEY_TI_DELETE_WORNING_FLG, KEY_TI_DELETE_WORNING_FLG_OFF);
			}
			/* ti or si flg */
			if( 2 == confirmData.getCopyType() || 3 == confirmData.getCopyType() ) {
				getManageData().setData(KEY_TI_PAIR_FLG, KEY_EXEC_TI_PAIR);
			}
			else {
				getManageData().setData(KEY_TI_PAIR_FLG, KEY_EXEC_SI_PAIR);
			}
		}

		return rtn;
	}

	/**
	 *
 	 * {@inheritDoc}
	 * <br>
	 * <p>
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The map's only entry is the raw cached list, keyed by the fully qualified name of
		// SJctrDeletePairsConfirmData.
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
		List<?> confirmData;

		confirmData = (List<?>)getCache(SJctrDeletePairsConfirmData.class);

		rtnMap.put(SJctrDeletePairsConfirmData.class.getName(), confirmData);

		return rtnMap;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		// Rebuilds the confirm table from the cached confirm data, because the error table below
		// is initialized from this model.
		List<SJctrDeletePairsConfirmData> cntrlist =  (List<SJctrDeletePairsConfirmData>)getProxy().getCache(SJctrDeletePairsConfirmData.class);
		SJctrDeletePairsConfirmData cntr = cntrlist.get(0);
		SJctrDeletePairsConfirmTableModel model;
		model = (SJctrDeletePairsConfirmTableModel)getDataObjectModel(KEY_TABLE_SELECTED_PAIRS);
		model.setBasicDataList(cntr.getPairsInfo());

		// Each need-data list is fetched by the getName() string of its key class; a key absent
		// from the HashMap yields null, which is passed to setBasicData as is.
		model.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName()));
		model.setBasicData(SJmoGetLdevDetail.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		model.setBasicData(SJmoGetLdevNicknameInfo.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		model.setBasicData(SJmoGetPoolNameInfo.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName()));
		model.setBasicData(SJmoGetClprInfo.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		model.setBasicData(SJmoGetLdevLuseInfo.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));
		model.setBasicData(SJmoGetPoolDetail.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetPoolDetail.class.getName()));
		model.setBasicData(SJmoGetSnapshotSetInfoMgr.class, (List<?>)cntr.getNeedDataMap().get(SJmoGetSnapshotSetInfoMgr.class.getName()));

		// Runs only after every basic-data list above has been set.
		model.makeDataModel();

		/* map each error to its pair (by pvol and mu, else by svol) */
		List<List<SJctrLReplicaOperationError>> tmpList = (List<List<SJctrLReplicaOperationError>>)result.get(0);
		List<SJctrLReplicaOperationError> errList = tmpList.get(0);
		List<SJctrErrorColumnData> errColumnDataList = new ArrayList<SJctrErrorColumnData>(errList.size());
		SJctrErrorColumnData errColumn;
		SJmoLocalReplicationPairVolInfo nextpair;
		List<SJmoLocalReplicationPairVolInfo> nextPairList = (List<SJmoLocalReplicationPairVolInfo>)cntr.getPairsInfo();
		// Sorts by the pairs' natural ordering, which Collections.binarySearch below requires.
		// This reorders the confirm data's own list, replacing the comparator order set in
		// checkConstructData.
		Collections.sort(nextPairList);
		for( SJctrLReplicaOperationError error : errList ){
			SJmoLdevIndex pvolIndex = error.getPvolIndex();
			short muNum = error.getMuNum();
			// First tries to match by the error's pvol index and mu number; if that gives null,
			// falls back to a binary search on its svol index, where a negative result means no
			// match.
			nextpair = SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo(nextPairList, pvolIndex, muNum);
			if( nextpair == null ){
				int index = Collections.binarySearch(nextPairList, error.getSvolIndex());
				if( 0 <= index ){
					nextpair = nextPairList.get(index);
				}
			}
			// Errors matched by neither search are dropped, so the error table can have fewer rows
			// than errList.
			if( nextpair != null ){
				errColumn = new SJctrErrorColumnData(nextpair, error);
				errColumnDataList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Uses the same key as KEY_TABLE_SELECTED_PAIRS; checkConstructData's instanceof test
		// skips its work when the model under this key is not the confirm table.
		addDataObjectModel("COM_TABLE", errTable); //$NON-NLS-1$
		errTable.initialize(model, errColumnDataList, new SJctrLocalPairErrorColumnDataComparator());
	}
}
