/*
 * Runs the data side of the split UR pairs wizard page. The constructor registers a table model, a
 * radio-button data model and a footer under fixed keys. getModelDirect adds six unfiltered fetch
 * requests to the inherited set. checkStartData requires a non-empty selection in the cache entry
 * "KEY_SELECTED_REMOTE_VOL". checkConstructData then checks that selection against all known
 * pairs, checks copy type and status, and fills the table. checkEndData reads the rows that
 * checkConstructData put in the table. It combines them with the S-VOL write choice and a map of
 * LDEVs to LU paths, then caches the result under the class SJctrSplitURPairsConfirmData, where
 * the sub-wizard reads it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrSplitURPairsDC extends SJctrWizardDataController {

	/**
	 * Passed to the superclass constructor. DISP_TITLE is turned into display text by getGuidance
	 * in getDispName.
	 */
	private static final int DISP_ID	= 18486305;
	private static final String DISP_TITLE		= "SPLIT_PAIR";
	private static final String KEY_TABLE		= "COM_SPLIT_UR_PAIR_TABLE";
	private static final String KEY_FOOTER		= "COM_FOOTER";
	private static final String KEY_SPLIT_UR_PAIR_MODEL = "COM_SPLIT_UR_PAIR_MODEL";
	
	
	/**
	 * initDataModel runs right after super, so all three models exist before any check method is
	 * called.
	 */
	public SJctrSplitURPairsDC(){
		super(DISP_ID);
		initDataModel();
	}

	@Override
	public String getDispName() {
		String dispName = getComUtility().getGuidance(DISP_TITLE);
		return dispName;
	}
	
	@Override public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the superclass's set and adds to it. Each request below has a null range and
		// an empty filter list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		SJmoGetKind_IF		kind ;
		SJmoGetRange_IF		range;
		ArrayList<SJmoSearchTerm_IF> filters;
		SJmoGetDirect		direct;
		
		kind	= new SJmoGetUniversalReplicatorPairVolInfoMgr();//1.UR Pair Volume
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));
		
		
		kind	= new SJmoGetLdevDetail();//2.LDEV Detail Information
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind	= new SJmoGetLdevNicknameInfo();//3.LDEV Nickname Information
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind	= new SJmoGetClprInfo();//4.CLPR Information
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));
		
		kind	= new SJmoGetLdevLuseInfo();//5.LDEV LUSE Information
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));
		
		// checkEndData later reads port-LUN and LDEV detail lists through utility calls that are
		// given this controller.
		kind	= new SJmoGetPortLunInfo();//6.LUN Map Information
		range   = null;
		filters = new ArrayList<SJmoSearchTerm_IF>();
		direct	= new SJmoGetDirect(kind, range, filters);
		set.add(new SJctrGetDirectWrapper(direct));

		return set;
	}

	private void initDataModel(){
		// checkConstructData casts this entry to SJctrSplitURPairsTableModel and checkEndData
		// casts it to SJctrRcPairTableDataModelBase, so the registered object must fit both casts.
		addDataObjectModel(KEY_TABLE,		 new SJctrSplitURPairsTableModel());
		addDataObjectModel(KEY_SPLIT_UR_PAIR_MODEL, new SJctrSplitURPairsDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkStartData(){
		
		// ret is never set to false: the method either returns true or throws.
		boolean ret = true;
		
		List<SJmoUniversalReplicatorPairVolInfo> viewDataList = (List<SJmoUniversalReplicatorPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
		
		// A null list and an empty list raise the same error (210, 22, 107001); only the log text
		// differs.
		if(null == viewDataList){
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(0 == viewDataList.size()){
			logUty.putlog("checkStartData", "Size of inherited list data is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData(){
		try{
			SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
			List<SJmoUniversalReplicatorPairVolInfo> viewData = (List<SJmoUniversalReplicatorPairVolInfo>)getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
			SJctrRemoteReplicationUtility.chkCacheUniversalReplicatorDetailData(this);
			// From here on, only the result of this check is used, never the raw cached selection.
			List<SJmoUniversalReplicatorPairVolInfo> pairExist = SJctrRemoteReplicationUtility.checkAndGetExistUrPairVolInfo(viewData, allURPairInfo);
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairExist);
			// A result of -1 from the copy-type check means the pairs do not share one copy type,
			// and that is rejected with error 206008.
			if(copytype == -1){
				logUty.putlog("checkConstructData", "Mixed copytype.");
				SJctrError err = new SJctrError(210, 22, 206008);
				SJcException exp = err.createException();
				throw exp;
			}
			
			// If any pair's status does not allow a split, the check returns false and error
			// 206013 is raised.
			boolean st = SJctrRemoteReplicationUtility.checkSplitURPairStatus(pairExist);
			if(!st){
				logUty.putlog("checkConstructData", "Contained invaid Status.");
				SJctrError err = new SJctrError(210, 22, 206013);
				SJcException exp = err.createException();
				throw exp;
			}
			
			SJctrSplitURPairsTableModel table = (SJctrSplitURPairsTableModel)getDataObjectModel(KEY_TABLE);
			// The table rows become the checked pairs. checkEndData depends on this list.
			table.setBasicDataList(pairExist);
			return true;
		}catch(SJcException e){
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData(){
		try{
			SJctrSplitURPairsConfirmData confirmData = new SJctrSplitURPairsConfirmData();
			SJctrRcPairTableDataModelBase table = (SJctrRcPairTableDataModelBase)getDataObjectModel(KEY_TABLE);
			// Takes every row in the table. An empty list makes get(0) below throw
			// IndexOutOfBoundsException, which this catch does not convert.
			List<?> selectedList = table.getAllRowData();
			confirmData.setPairsInfo((List<SJmoUniversalReplicatorPairVolInfo>)selectedList);
			
			// The copy type comes from the first row only. This is enough because
			// checkConstructData rejected any mix of copy types.
			SJmoUniversalReplicatorPairVolInfo pairInfo = (SJmoUniversalReplicatorPairVolInfo)selectedList.get(0);
			int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVolInfo(pairInfo);
			confirmData.setCopyType(copytype);
			
			SJctrSplitURPairsDataModel dataModel = (SJctrSplitURPairsDataModel)getDataObjectModel(KEY_SPLIT_UR_PAIR_MODEL);
			SJctrRadioButtonGroupDataModel svolWrite = (SJctrRadioButtonGroupDataModel)dataModel.getDataModel(SJctrSplitURPairsDataModel.KEY_SVOL_WRITE);
			// Converts the selected radio key ("1" or "0", as defined in
			// SJctrSplitURPairsDataModel) into a number.
			int sWrite = SJctrRemoteReplicationUtility.getSelectedRadioButtonKeyNum(svolWrite);
			confirmData.setSvolWrite(sWrite);
			
			List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
			
			List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
			
			// Combines the two lists into a map from an Integer key to that LDEV's list of
			// port-LUN details.
			Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
			
			confirmData.setLUPathMap(ldevLUPathMap);
			
			confirmData.setNeedData(this);
			
			List<SJctrSplitURPairsConfirmData> confirmDataList = new ArrayList<SJctrSplitURPairsConfirmData>();
			confirmDataList.add(confirmData);
			
			// Stored as a one-element list keyed by class; the sub-wizard's constructConfirmData
			// reads element 0 of it.
			putCache(SJctrSplitURPairsConfirmData.class , confirmDataList);
			
			// Resets the flag to false; the radio listener in SJctrSplitURPairsDataModel sets it
			// back to true on every selection change.
			SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
			return true;
		}catch(SJcException e){
			// Same conversion as in checkConstructData, using code 107003.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
		}
	}
	
}
