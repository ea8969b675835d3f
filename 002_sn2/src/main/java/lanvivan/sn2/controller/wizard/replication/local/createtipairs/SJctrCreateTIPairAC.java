/*
 * Builds and reports one set-pair request that both unmaps secondary volumes and creates TI pairs.
 * setApplyList must supply both lists first. getSetList puts every unmap detail before every
 * create detail in one MRCFsetQSPairMain, wrapped in a single-element input list. setApplyResult
 * reads the returned details, files each detail's error into a create list or an unmap list by its
 * command kind, and sets one overall error from the distinct nonzero codes. getLeadTime estimates
 * duration from the two list sizes.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreateTIPairAC extends SJctrApplyController {
	
	/**
	 * Filled during setApplyResult and empty before it, so hasApplyResult is false until a result
	 * arrives.
	 */
	protected List<SJctrError> resultData_SetPair = Collections.emptyList();
	
	protected List<SJctrError> resultData_UnMap = Collections.emptyList();
	
	protected List<SJctrCreateTIPairInfo> createTIPairList = Collections.emptyList();
	
	protected List<SJmoLdevDetail> unMapSVolList = Collections.emptyList();
	
	/**
	 * Its size is subtracted from the unmap count when checking how many unmap results came back.
	 */
	protected Set<Integer> replaceSVolSet = Collections.emptySet();

	/**
	 * Command kinds written into each detail and read back by createError to tell create results
	 * from unmap results.
	 */
	protected final short PAIR_CREATE = 1;
	protected final short PAIR_UNMAP = 7;
	protected final short SSKIND_TI = 1;
	
	protected final short CMDOPT_PVOL_SVOL	= 2;
	protected final short CMDOPT_PVOL = 5;
	protected final short CMDOPT_SVOL = 3;
	protected final short	PAIR_KIND_SVOL			= 0;
	protected final short	PAIR_KIND_NO_SVOL		= 1;
	
	
	/**
	 * Batch sizes and per-batch costs used by the lead-time methods.
	 */
	private int CREATE_SET_NUM	= 2048;
	private int CREATE_TIME	= 4;
	protected int SEND_PAIR_NUM		= 1000;
	
	protected int SEND_OVER_HED	= 5;
	private int UNMAP_SET_NUM		= 1000;
	private int UNMAP_TIME	= 1;
	
	
	public void setApplyList(List<SJctrCreateTIPairInfo> createTIPairList
										, List<SJmoLdevDetail> unMapSVolList) {
		this.createTIPairList = createTIPairList;
		this.unMapSVolList = unMapSVolList;
	}
	
	
	@Override
	public ArrayList<?> getSetList() {
		
		ArrayList<MRCFsetQSPairDetail> setPairDtlList = new ArrayList<MRCFsetQSPairDetail>(
				createTIPairList.size() + unMapSVolList.size()	);

		// Unmap entries take the first array positions and create entries follow.
		for(SJmoLdevIndex unMapSVolInfo : unMapSVolList) {
			MRCFsetQSPairDetail unMapPairDtl = getUnMapPairDetail(unMapSVolInfo);
			setPairDtlList.add(unMapPairDtl);
		}
		
		for(SJctrCreateTIPairInfo createTIPairInfo : createTIPairList) {
			
			MRCFsetQSPairDetail createPairDtl = getCreatePairDetail(createTIPairInfo);
			setPairDtlList.add(createPairDtl);
		}
		
		MRCFsetQSPairMain setPairMain = new MRCFsetQSPairMain();
		// The pair count always equals the array length.
		setPairMain.setIPairNum(setPairDtlList.size());
		MRCFsetQSPairDetail[] setPairDtlArray = new MRCFsetQSPairDetail[setPairDtlList.size()];
		setPairDtlArray = setPairDtlList.toArray(setPairDtlArray);
		setPairMain.setPairInf(setPairDtlArray);
	
		ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
		MRCFsetQSPairInfo_IN setPair_IN = new MRCFsetQSPairInfo_IN(setPairMain);
		applyList.add(setPair_IN);
		return applyList;
	}
	
	protected MRCFsetQSPairDetail getCreatePairDetail(SJctrCreateTIPairInfo createTIPairInfo) {
		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		pairDtl.setSCmdKind( PAIR_CREATE );
		pairDtl.setSSnapshotKind(SSKIND_TI);
		SJmoLdevIndex pVolIndex = createTIPairInfo.getPVolIndex();
		
		RJiLDEVIndex pVolindex = new RJiLDEVIndex();
		pVolindex.setLDEVIndex(pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
		pairDtl.setPVolIndex(pVolindex);
		
		SJmoPoolNameInfo poolNameInfo = createTIPairInfo.getPoolNameInfo();
		// The pool id is narrowed to short for the request.
		pairDtl.setSPoolId((short)poolNameInfo.getPoolId());

		SJmoSnapshotSetInfo ssGrpInfo = createTIPairInfo.getSnapshotGroupInfo();
		pairDtl.setStrSnapshotSetName(ssGrpInfo.getStrSnapshotSetName());

		SJmoLdevIndex sVOLIndex = createTIPairInfo.getSVolIndex();
		// Cascade is set for every create entry; clone is set only when a secondary volume is
		// given.
		pairDtl.setBCascade(createTIPairInfo.isBCascade());
		// With an S-VOL the entry uses PAIR_KIND_SVOL, option CMDOPT_PVOL_SVOL and the S-VOL
		// index; without one it uses PAIR_KIND_NO_SVOL and CMDOPT_PVOL.
		if(sVOLIndex != null) {
			pairDtl.setSPairKind(PAIR_KIND_SVOL);
						
			pairDtl.setSCmdOpt( CMDOPT_PVOL_SVOL );

			RJiLDEVIndex sVolindex = new RJiLDEVIndex();
			sVolindex.setLDEVIndex(sVOLIndex.getSLdkc(), sVOLIndex.getSCu(), sVOLIndex.getSLdev());
			pairDtl.setSVolIndex(sVolindex);
		
			pairDtl.setBClone(createTIPairInfo.isBClone());
			} 
		else {
			pairDtl.setSPairKind(PAIR_KIND_NO_SVOL);
			pairDtl.setSCmdOpt( CMDOPT_PVOL );

		}

		return pairDtl;
	}
	
	protected MRCFsetQSPairDetail getUnMapPairDetail(SJmoLdevIndex unMapSVolInfo) {
		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		pairDtl.setSCmdKind( PAIR_UNMAP );
		pairDtl.setSSnapshotKind(SSKIND_TI);
		pairDtl.setSCmdOpt(CMDOPT_SVOL);
		
		RJiLDEVIndex sVolindex = new RJiLDEVIndex();
		sVolindex.setLDEVIndex(unMapSVolInfo.getSLdkc(), unMapSVolInfo.getSCu(), unMapSVolInfo.getSLdev());
		pairDtl.setSVolIndex(sVolindex);
		
		return pairDtl;
	}
	
	
	

	@Override
	protected void setApplyResult(Object resultObject) {
		MRCFsetQSPairInfo_OUT out = (MRCFsetQSPairInfo_OUT) resultObject;
		MRCFsetQSPairMain qspairmain = out.getResult();
		MRCFsetQSPairDetail[] pairDtlArray = qspairmain.getPairInf();

		// Collects distinct nonzero codes, so repeats of the same code count once.
		Set<Integer> mix = new HashSet<Integer>(pairDtlArray.length);
		resultData_SetPair = new ArrayList<SJctrError>(createTIPairList.size());
		resultData_UnMap = new ArrayList<SJctrError>(unMapSVolList.size());
		
		// createError also appends each error to the list for its command kind; a detail of any
		// other kind lands in neither list, but its code still counts.
		for(MRCFsetQSPairDetail resultDtl :  pairDtlArray) {
			SJctrError error = createError(resultDtl);
			int errorCode = error.getError();
			if( errorCode != 0) {
				mix.add(errorCode);
			}
		}
		if(createTIPairList.size() != resultData_SetPair.size()   ) {
			SJctrCreateTIPairUtility.createError(107004);
		}
		
		if(unMapSVolList.size()- replaceSVolSet.size() != resultData_UnMap.size() ) {
			SJctrCreateTIPairUtility.createError(107004);
		}

		SJctrError result = null;
		// No codes gives SJctrError(70, 22, 0); exactly one distinct code, e.g. returns {5, 5, 0}
		// giving {5}, passes that code with (70, 5); two or more distinct codes give the fixed
		// (201, 22, 106039).
		if(mix.isEmpty()) {
			result = new SJctrError(70, 22, 0);
		}
		else if(mix.size() == 1 ) {
			Object[] errArray = mix.toArray();
			// The element is an Integer boxed as Object; the cast unboxes it.
			int error = (int)errArray[0];
			result = new SJctrError(70, 5, error);
			
		} else {
			result = new SJctrError(201, 22, 106039);
		}
		setError(result);
	}
	
	protected SJctrError createError(MRCFsetQSPairDetail resultDtl) {
		int errorCode  = resultDtl.getIErrorCode();
		SJctrError error = new SJctrError(70, 5, errorCode);
		short cmdKind = resultDtl.getSCmdKind();
		if( cmdKind == PAIR_CREATE) {
			resultData_SetPair.add(error);
		} else if(cmdKind == PAIR_UNMAP) {
			resultData_UnMap.add(error);
		}
		return error;
	}
	
	
	

	@Override
	public boolean hasApplyResult() {
		boolean ret = true;
		
		// True once either result list holds an entry, including zero-code entries.
		if( resultData_SetPair.isEmpty() && resultData_UnMap.isEmpty()) {
			ret = false;
		}
		return ret;
	}

	@Override
	protected List<List<SJctrError>> getResultDataEx() {
		List<List<SJctrError>> resultData = new ArrayList<>();
		// Create results come first, then unmap results, which is the reverse of the request
		// order.
		resultData.add(resultData_SetPair);
		resultData.add(resultData_UnMap);
		
		return resultData;
	}


	/**
	 * Example: 5000 pairs gives 5000 / 2048 = 2 full batches × 4 = 8, and the remainder 904 adds
	 * 4, so 12.
	 */
	protected int getCreatePairLeadTime(List<?> pairList) {
		int leadTime = 0;
		
		if(!pairList.isEmpty()) {
			int pairNum = pairList.size();
			leadTime = pairNum / CREATE_SET_NUM * CREATE_TIME;
			if(pairNum % CREATE_SET_NUM > 0) {
				leadTime += CREATE_TIME;
			}
		}
		return leadTime;	
	}

	
	/**
	 * Example: 2500 volumes gives send cost 2 × 5 + 5 = 15 and unmap cost 2 × 1 + 1 = 3, so 18;
	 * each partial batch counts as a full one.
	 */
	protected int getUnmapSVolLeadTime(List<?> sVolList) {
		int leadTime = 0;
		
		if(!sVolList.isEmpty()) {
			int pairNum = sVolList.size();
			
			leadTime += pairNum / SEND_PAIR_NUM * SEND_OVER_HED;

			if(pairNum % SEND_PAIR_NUM > 0) {
				leadTime += SEND_OVER_HED;
			}

			leadTime += pairNum / UNMAP_SET_NUM * UNMAP_TIME;

			if(pairNum % UNMAP_SET_NUM > 0) {
				leadTime += UNMAP_TIME;
			}
		}
		return leadTime;	
	}


	@Override
	public int getLeadTime() {
		int leadTime = 0;
		// The total is the sum of the create estimate and the unmap estimate from the lists given
		// to setApplyList.
		leadTime = getCreatePairLeadTime(createTIPairList) + getUnmapSVolLeadTime(unMapSVolList);
		return leadTime;	
	}

}
