/*
 * Refreshes the model's HA pair summaries for LDEVs in the CUs returned by getDiffCuIndex.
 * getRmiData calls getVolPosInf, stores the CU set in m_CUIndex, and then getNeedLdevIndex walks
 * every LDEV slot of those CUs. It keeps the slots whose position bitmap hits the mask and that
 * have a detail entry. The chosen indexes go out in one request, and the summaries come back
 * sorted inside a one-element ArrayList. setModelData unwraps that list and hands it, with the
 * same m_CUIndex, to the data manager, so getRmiData must run first.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RJiHAgetPair;
import lanvivan.serverux.dataimpl.RJiHAgetPair_IN;
import lanvivan.serverux.dataimpl.RJiHAgetPair_OUT;
import lanvivan.serverux.dataimpl.RJiInputHAPairParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

public class SJmoHAPairUpdate extends SJmoDataUpDateByPairVolInf{

	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		ArrayList objRet=new ArrayList();
		RJiLDEVIndex[] rjiLdevIndex=null;
		// Pre-sized to 65280, the same limit the index count is checked against below.
		ArrayList<RJiHAget1PairSummary> alHAPairInfList=new ArrayList<RJiHAget1PairSummary>(65280);
		RJiHAget1PairSummary[] pairLdevInfList = new RJiHAget1PairSummary[0];
		try {
			
			// Runs before volPosInf is read below. m_CUIndex is set next because getNeedLdevIndex
			// throws when it is null.
			super.getVolPosInf();
			m_CUIndex=getDiffCuIndex();
			RJiInputHAPairParam inPrm=new RJiInputHAPairParam();
			// 対象とするペアボリューム位置のビットマスク
			int iMaskPairVolPos = 3072;
			rjiLdevIndex=getNeedLdevIndex(volPosInf,iMaskPairVolPos);
			
			// With more than 65280 indexes the request is not sent; the count is logged and an
			// exception thrown.
			if(rjiLdevIndex.length>65280){
				m_strLog = "[SJmoHAPairUpdate]getRmi:The size of LdevIndex is too large.(OPEN) :" + rjiLdevIndex.length;
				putLog(m_strLog);
				throw throwExp("SJmoHAPairUpdate","getRmiData");			
			}else{
				// With no qualifying LDEVs nothing is requested, but an empty sorted list is still
				// returned so setModelData gets the usual wrapper.
				if(rjiLdevIndex.length!=0){
					inPrm.setPP((short)1);
					inPrm.setLDEVs(rjiLdevIndex);
					
					RJiHAgetPair_IN input = new RJiHAgetPair_IN(inPrm);
					RJiHAgetPair_OUT output = (RJiHAgetPair_OUT)m_supAgnt.getDataInf(input,false);
					
					if(output == null || output.getDataObject() == null){
							
						m_strLog = "[SJmoHAPairUpdate]getRmi:getDataInf return is null.(OPEN)";
						putLog(m_strLog);
						throw throwExp("SJmoHAPairUpdate","getRmiData");
					}
					pairLdevInfList=(RJiHAget1PairSummary[])((RJiHAgetPair)output.getDataObject()).get_PairSummary(); 									
					for(int i=0;i<pairLdevInfList.length;i++){
						alHAPairInfList.add(pairLdevInfList[i]);
					}		
				}				
				// Sorting uses the summaries' natural ordering; trimToSize then drops the large
				// unused capacity.
				Collections.sort(alHAPairInfList);
				alHAPairInfList.trimToSize();
				objRet.add(alHAPairInfList);			
				return objRet;
			}
		} catch (SJmoException moExp) {
			throw moExp;
		}
	}
	
	/**
	 * (non Javadoc)
	 * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData()
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		boolean bRet = true;
		ArrayList alObjRmi = new ArrayList();
		RJiHAget1PairSummary[] rmiHAPairVolInfo = null;
		
		if(objRmi == null) {
			m_strLog= "[SJmoHAPairUpdate]setModelData:objRmi is null";
			putLog(m_strLog);
			throw throwExp("SJmoHAPairUpdate","setModelData");
		}
		if(!(objRmi instanceof ArrayList)) {
			m_strLog= "[SJmoHAPairUpdate]setModelData:objRmi not cast ArrayList";
			putLog(m_strLog);
			throw throwExp("SJmoHAPairUpdate","setModelData");
		}
		// Element 0 of the wrapper built by getRmiData holds the pair list.
		alObjRmi = (ArrayList)((ArrayList)objRmi).get(0);
		if (alObjRmi.size() != 0) {
			// An empty list becomes a zero-length array, so the manager always receives a non-null
			// array.
			rmiHAPairVolInfo = (RJiHAget1PairSummary[])alObjRmi.toArray(new RJiHAget1PairSummary[alObjRmi.size()]);				
		} else {
			rmiHAPairVolInfo = new RJiHAget1PairSummary[0];
		}
		try {

			// m_CUIndex here is the CU set from the preceding getRmiData call.
			dataMgr.setRenewHAPairInfo(rmiHAPairVolInfo,m_CUIndex);
			
			
		} catch (SJmoException moExp) {
			throw moExp;
		}
		return bRet;
	}
	
	/**
	 * I/F to be used to get LdevIndex necessary for get data<br>
	 * @param pairVolPos
	 * @param iMaskPairVolPos
	 * @return
	 */
	protected RJiLDEVIndex[] getNeedLdevIndex(
			SJmoReplicationPairVolPosInfo pairVolPos,
			int iMaskPairVolPos ) throws SJmoException{

		ArrayList<RJiLDEVIndex> retLdev = new ArrayList<RJiLDEVIndex>();
		SJmoDataIndex_IF moLdevDtl[] = (SJmoDataIndex_IF[])
			m_DataMgr.getDataObj(SJmoGetLdevDetail.class.getName());

		// Both the CU set and the LDEV detail table are required; if either is missing or the
		// table is empty, the method aborts with an exception.
		if((m_CUIndex == null) || (moLdevDtl == null) || (moLdevDtl.length < 1)){
			m_strLog = "[" + getClass().getSimpleName() + "]getNeedLdevIndex:m_CUIndex or moLdevDtl is invalid.";
			putLog(m_strLog);
			throw throwExp(getClass().getSimpleName(),"getNeedLdevIndex");
		}

		for(int iCuCnt=0;iCuCnt < m_CUIndex.length; iCuCnt++) {
			RJiCUIndex cuIndex = m_CUIndex[iCuCnt];
			// In each CU, every LDEV number from 0 up to MAX_LDEV_CU - 1 is tried, with the LDKC
			// part fixed at 0.
			for(int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++) {
				// LDEV Indexはここで作る。
				int iLdevIndex = SJmoLdevUtility.getLdevIndex(
						(short)0, cuIndex.getSCU(), (short)iLdevCnt);
				//volposの情報を取ってくる
				int iVolPosInf = pairVolPos.getIVolPosBitMap(iLdevIndex);
				//volposの情報をもとに対象か否かを判断
				if((iVolPosInf & iMaskPairVolPos) != 0){
					// The detail table is indexed directly by the computed LDEV index; empty slots
					// are skipped even when the bitmap matches.
					SJmoLdevDetail ldevDtl = (SJmoLdevDetail)moLdevDtl[iLdevIndex];
					//LDEV情報が存在する場合
					if (ldevDtl != null){
						RJiLDEVIndex rjiLdevIndex = new RJiLDEVIndex();
						// The request index is filled from the detail's own LDKC, CU and LDEV
						// values.
						rjiLdevIndex.setLDEVIndex(ldevDtl.getSLdkc(), ldevDtl.getSCu(), ldevDtl.getSLdev());
						retLdev.add(rjiLdevIndex);
					}
				}
			}
		}
		
		return (RJiLDEVIndex[])retLdev.toArray(new RJiLDEVIndex[retLdev.size()]);

	}


}
