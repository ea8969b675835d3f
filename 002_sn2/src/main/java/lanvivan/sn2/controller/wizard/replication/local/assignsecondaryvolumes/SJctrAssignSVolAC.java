/*
 * Builds the apply request for assigning secondary volumes to pairs and estimates its lead time.
 * getSetList puts unmap details first and then one map or replace detail per pair info, all in a
 * single MRCFsetQSPairMain. createError later sorts result errors into the set-pair and unmap
 * lists by command kind. The replace set given to setApplyList links the two steps, because S-VOLs
 * being replaced get no separate unmap.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairAC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAssignSVolAC extends SJctrCreateTIPairAC {

	/**
	 * Command kinds written into each detail and read back in createError, where kind 7 is filed
	 * as an unmap result.
	 */
	protected final short PAIR_MAP					= 0x0006;
	protected final short PAIR_REPLACE				= 0x0008;
	
	/**
	 * Command options: a map detail carries both P-VOL and S-VOL indexes, a replace detail only
	 * the S-VOL index.
	 */
	protected final short CMDOPT_PVOL_SVOL_MU		= 0x0000;
	protected final short CMDOPT_SVOL_MU			= 0x0004;
	
	
	/**
	 * Batch sizes and per-batch time units used by the lead time estimates.
	 */
	private int MAP_SET_NUM = 200; 	
	private int MAP_TIME = 1;
	
	private int REPLACE_SET_NUM = 167;
	private int REPLACE_TIME = 1;

	public void setApplyList(List<SJctrCreateTIPairInfo> createTIPairList,
			List<SJmoLdevDetail> unMapSVolList, Set<Integer> replaceSVolSet) {

		// replaceSVolSet must be non-null before getSetList, which calls contains on it for each
		// unmap entry.
		super.setApplyList(createTIPairList, unMapSVolList);
		this.replaceSVolSet = replaceSVolSet;
	}
	
	@Override
	public ArrayList<?> getSetList() {

		// The capacity is an upper bound, since unmap entries found in replaceSVolSet are skipped.
		ArrayList<MRCFsetQSPairDetail> setPairDtlList = new ArrayList<MRCFsetQSPairDetail>(createTIPairList.size() + unMapSVolList.size());

		for (SJmoLdevIndex unMapSVolInfo : unMapSVolList) {
			
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(unMapSVolInfo);

			// volumes being replaced are not unmapped separately
			if (replaceSVolSet.contains(ldevIndexKey)) {
				continue;
			}

			MRCFsetQSPairDetail unMapPairDtl = getUnMapPairDetail(unMapSVolInfo);
			setPairDtlList.add(unMapPairDtl);

		}

		for (SJctrCreateTIPairInfo createTIPairInfo : createTIPairList) {
			if (createTIPairInfo.isReplace()) {
				MRCFsetQSPairDetail replacePairDtl = getReplacePairDetail(createTIPairInfo);
				setPairDtlList.add(replacePairDtl);
			} else {
				MRCFsetQSPairDetail createPairDtl = getMapSVolPairDetail(createTIPairInfo);
				setPairDtlList.add(createPairDtl);
			}
		}

		// Everything goes out as one main record whose pair count equals the array length, wrapped
		// in a one-element list.
		MRCFsetQSPairMain setPairMain = new MRCFsetQSPairMain();
		setPairMain.setIPairNum(setPairDtlList.size());
		MRCFsetQSPairDetail[] setPairDtlArray = new MRCFsetQSPairDetail[setPairDtlList.size()];
		setPairDtlArray = setPairDtlList.toArray(setPairDtlArray);
		setPairMain.setPairInf(setPairDtlArray);

		ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
		MRCFsetQSPairInfo_IN setPair_IN = new MRCFsetQSPairInfo_IN(setPairMain);
		applyList.add(setPair_IN);

		return applyList;
	}

	protected MRCFsetQSPairDetail getMapSVolPairDetail(SJctrCreateTIPairInfo createTIPairInfo) {

		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		
		pairDtl.setSCmdKind(PAIR_MAP);

		pairDtl.setSSnapshotKind( (short) 1 );
		
		pairDtl.setSPairKind( (short) 0 );
		
		pairDtl.setSCmdOpt(CMDOPT_PVOL_SVOL_MU);

		SJmoLdevIndex pVOLIndex = createTIPairInfo.getPVolIndex();
		RJiLDEVIndex pVolindex = new RJiLDEVIndex();
		// The index is copied by its Ldkc, Cu and Ldev parts into a new RJiLDEVIndex.
		pVolindex.setLDEVIndex(pVOLIndex.getSLdkc(), pVOLIndex.getSCu(), pVOLIndex.getSLdev());
		pairDtl.setPVolIndex(pVolindex);

		SJmoLdevIndex sVOLIndex = createTIPairInfo.getSVolIndex();
		RJiLDEVIndex sVolindex = new RJiLDEVIndex();
		sVolindex.setLDEVIndex(sVOLIndex.getSLdkc(), sVOLIndex.getSCu(), sVOLIndex.getSLdev());
		pairDtl.setSVolIndex(sVolindex);

		short mu = createTIPairInfo.getMuNum();
		pairDtl.setSMuNum(mu);

		return pairDtl;
	}
	
	protected MRCFsetQSPairDetail getReplacePairDetail(SJctrCreateTIPairInfo createTIPairInfo) {
	
		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		
		pairDtl.setSCmdKind(PAIR_REPLACE);

		pairDtl.setSSnapshotKind( (short) 1 );
		
		pairDtl.setSPairKind( (short) 0 );
		
		// Unlike a map detail, a replace detail carries no P-VOL index; only the S-VOL index and
		// the MU number identify it.
		pairDtl.setSCmdOpt( CMDOPT_SVOL_MU );


		SJmoLdevIndex sVOLIndex = createTIPairInfo.getSVolIndex();
		RJiLDEVIndex sVolindex = new RJiLDEVIndex();
		sVolindex.setLDEVIndex(sVOLIndex.getSLdkc(), sVOLIndex.getSCu(), sVOLIndex.getSLdev());
		pairDtl.setSVolIndex(sVolindex);

		short mu = createTIPairInfo.getMuNum();
		pairDtl.setSMuNum(mu);

		return pairDtl;
	}
	
	@Override
	protected SJctrError createError( MRCFsetQSPairDetail resultDtl ) {
		
		int errorCode = resultDtl.getIErrorCode();
		
		SJctrError error = new SJctrError( 70, 5, errorCode );
		
		// Any other command kind still returns the error but adds it to neither result list.
		short cmdKind = resultDtl.getSCmdKind();
		
		if ( PAIR_MAP == cmdKind || PAIR_REPLACE == cmdKind ) {
			
			resultData_SetPair.add( error );
		} else if ( 7 == cmdKind ) {
			
			resultData_UnMap.add( error );
		}
		
		return error;
	}

	protected int getＭapSVolLeadTime(List<?> sVolList) {
		int leadTime = 0;
		
		if (!sVolList.isEmpty()) {
			
			int pairNum = sVolList.size();
			// Both terms round up: send overhead for each started batch of SEND_PAIR_NUM pairs,
			// plus MAP_TIME for each started batch of 200. For 450 pairs the second term is 2 full
			// batches plus 1 for the remaining 50, giving 3.
			leadTime += (pairNum / SEND_PAIR_NUM) * SEND_OVER_HED;
			if (pairNum % SEND_PAIR_NUM > 0 ) {
				leadTime += SEND_OVER_HED;
			}
			leadTime += (pairNum / MAP_SET_NUM) * MAP_TIME;
			if (pairNum % MAP_SET_NUM > 0) {
				leadTime += MAP_TIME;
			}
		}

		return leadTime;
	}

	protected int getReplaceLeadTime( Map<?, ?> replaceMap) {
		
		int leadTime = 0;
		
		if (!replaceMap.isEmpty()) {
			
			int pairNum = replaceMap.size();
			// sendNum is the number of SEND_PAIR_NUM batches, rounded up, and each batch costs the
			// send overhead plus one REPLACE_TIME. The pairs left after subtracting sendNum add
			// REPLACE_TIME per full 167: if 500 pairs need 2 batches, that term is 498 / 167 = 2.
			int sendNum = pairNum / SEND_PAIR_NUM;
			if (pairNum % SEND_PAIR_NUM > 0) {
				sendNum += 1;
			}
			leadTime += sendNum * (SEND_OVER_HED + REPLACE_TIME);
			
			leadTime += ((pairNum - sendNum) / REPLACE_SET_NUM) * REPLACE_TIME;
		}
		
		return leadTime;
	}


	@Override
	public int getLeadTime() {

		// Sum of the map estimate over createTIPairList and the unmap estimate over unMapSVolList.
		int leadTime = getＭapSVolLeadTime(createTIPairList) + getUnmapSVolLeadTime(unMapSVolList);

		return leadTime;
	}
}
