/*
 * Guards a shared store of pending resource difference data with a numeric status that acts as a
 * hand-made lock, and checks new differences against model data and already reserved differences
 * before storing them. initialize waits for the model manager, then creates the store and the lock
 * object. setDiffData, delDiffData, refreshDiffData, getRscUtil and rcvModelUpdate each poll the
 * status every 200 ms, claim it by moving it from ready to their own busy value, and most put it
 * back to ready when done. A failure is kept in m_moExp and blocks most later calls until
 * refreshDiffData rebuilds the store from queued tasks. Each chk method builds the matching
 * resource utility, feeds it model data and current differences, and throws at the first
 * conflicting item.
 */
package lanvivan.sn2.modelrc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.client.com.RJComDef;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoSNBaseStatusInterface;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRscUtil_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevLdevInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.modelrc.util.SJmoRscLbaComparator;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilClpr;
import lanvivan.sn2.modelrc.util.SJmoRscUtilExPathGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilHostGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilIscsiTarget;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLun;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPool;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * The single instance is obtained through getInstance from the singleton manager; its lifecycle
 * methods come from SJbaseSystemInterface.
 */
public class SJmoRscMgr implements SJbaseSystemInterface {	
	
	/**
	 * Store of registered difference data. initialize creates it, finish and abort_initialize drop
	 * it, and every chk method and getRscUtil read reserved differences from it through
	 * getDiffData.
	 */
	private SJmoRscDataMgr m_RscData = null;
	
	/**
	 * Model data agent, fetched again from the model manager at the start of setDiffData and
	 * getRscUtil; the chk methods read model data through the value that setDiffData set.
	 */
	private SJmoGetAgent m_ModelAgent = null;
	
	// 0:uninitialized, 1:initializing, 2:ready, 3:setDiffData, 4:delDiffData, 5:model update received,
	// 6:getRscUtil, 7:refreshDiffData, 8:data failed, 9:manager failed, 10:finishing, 11:finished
	private int m_iRscStatus = 0;
	
	/**
	 * Stored failure. While it is non-null, setDiffData and rcvModelUpdate rethrow it, delDiffData
	 * returns without work, and refreshDiffData rethrows it only when the model error level is 1.
	 * A complete refresh sets it back to null.
	 */
	private SJmoException m_moExp = null;
	
	/**
	 * Monitor for every status claim. Only initialize creates it, so the claim loops need
	 * initialize to have finished first. It guards only the read and switch of m_iRscStatus; the
	 * resets in the finally blocks run outside it.
	 */
	private Object m_ObjStatus = null;
	
	/**
	 * Filled lazily by getEmuGroup from the model manager on first use and kept afterwards.
	 */
	private SJmoDataChange m_dataChg = null;
	
	
	/**
	 * Starts uninitialized (status 0), so getStatus reports phase 0 until initialize runs.
	 */
	public SJmoRscMgr(){
		m_iRscStatus = 0;
	}

	
	/**
	 * Polls the model manager once a second until its phase is 2 or 4, then builds the data store
	 * and the lock object. The wait ends early if another thread has already moved the status to 2
	 * or 11, and the finally block then leaves that status alone. On success the status becomes 2
	 * only if it is still 1. Any exception sets status 9 and stores an exception that later calls
	 * rethrow.
	 */
	@Override
	public void initialize(){

		SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","Start" );
		
		boolean	bInit 		= true;	
		m_moExp 			= null;
		// Status 1 keeps every claim loop returning as not ready until the store and lock exist.
		m_iRscStatus		= 1;
		boolean bModelReadyFlg = false;
		
		try{
			SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
			
			SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","Model Check Start:" );
			
			// This wait has no time limit; only the model phase or a status change made by another
			// thread ends it.
			while(!bModelReadyFlg){
				switch(m_iRscStatus){
				case 2:
				case 11:
					SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","Return" );
					return;
				default:
					// Phases other than 2 and 4 cause a one-second sleep before the next poll.
					SJbaseSystemStatusInterface ModelStatus = modelMgr.getStatus();
					
					switch(ModelStatus.getPhase()){
					case 2:
					case 4:
						bModelReadyFlg = true;
					break;
					default:
						try{
							Thread.sleep(1000);
						}catch(Exception jvExp){
							// A failed sleep is only logged, so the loop polls again at once.
							SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","SleepTimer Exception:" );
							jvExp.printStackTrace();					
						}
					}
				}
			}
			
			// Store and lock are created only after the model is ready, so no claim can succeed
			// before this point.
			m_RscData = new SJmoRscDataMgr();
			
			m_ObjStatus = new Object();
		}catch( Exception exp ){
			SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","initialize failed:" + exp.toString() );
		    
			bInit = false;
		}finally{
			if( bInit ){
				// Keeps a status that another thread set during the wait, such as 11 from finish,
				// from being overwritten.
				if( 1 == m_iRscStatus ){
					m_iRscStatus = 2;
				}
			}else{
				m_iRscStatus = 9;
				m_moExp      = SJmoUtility.getException(
								  201, 
								  23, 
								  107003, 
								  "SJmoRscMgr", 
								  "initialize");
			}
		}
		SJmoUtility.putLogDetail( "SJmoRscMgr","initialize","End" );
	}

	 
	/**
	 * Returns to the uninitialized state 0 and drops the store, agent, stored failure and lock
	 * object, so initialize must run again before any claim loop.
	 */
	@Override
	public void abort_initialize(){
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","abort_initialize","Start" );
		m_RscData     = null;
		m_ModelAgent  = null;
		m_moExp       = null;
		m_iRscStatus  = 0;
		m_ObjStatus   = null;
		SJmoUtility.putLogDetail( "SJmoRscMgr","abort_initialize","End" );
	}

	
	/**
	 * Passes through status 10 while dropping state and ends at 11; after that every claim loop
	 * returns at once as not ready.
	 */
	@Override
	public void finish(){
		SJmoUtility.putLogDetail( "SJmoRscMgr","finish","Start" );
		m_iRscStatus = 10;
		m_RscData    = null;
		m_ModelAgent = null;
		m_moExp      = null;
		m_ObjStatus  = null;
		m_iRscStatus = 11;
		SJmoUtility.putLogDetail( "SJmoRscMgr","finish","End" );
	}

	 
	/**
	 * Has the same effect as finish, with its own log lines around it.
	 */
	@Override
	public void abort_finish(){
		SJmoUtility.putLogDetail( "SJmoRscMgr","abort_finish","Start" );
		finish();
		SJmoUtility.putLogDetail( "SJmoRscMgr","abort_finish","End" );
	}
	
		
	/**
	 * Maps the internal status to a phase. Statuses 0 and 9 give phase 0, and 9 also asks for a
	 * retry. Status 1 gives 1; statuses 2 through 8 and unknown values give 2; 10 gives 3 and 11
	 * gives 4. Fatal is false in every case. Example: status 7 during a refresh reports phase 2,
	 * the same as ready.
	 */
	@Override
	public SJbaseSystemStatusInterface getStatus(){
		
		SJmoSNBaseStatusInterface rscsStatus = new SJmoSNBaseStatusInterface();
		
		switch(m_iRscStatus){
		case 0:
			rscsStatus.setPhase(0);
			rscsStatus.setFatal(false);
			break;
		case 1:
			rscsStatus.setPhase(1);
			rscsStatus.setFatal(false);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			rscsStatus.setPhase(2);
			rscsStatus.setFatal(false);
			break;
		case 9:
			rscsStatus.setPhase(0);
			rscsStatus.setFatal(false);
			rscsStatus.setReqRetry(true);
			break;
		case 10:
			rscsStatus.setPhase(3);
			rscsStatus.setFatal(false);
			break;
		case 11:
			rscsStatus.setPhase(4);
			rscsStatus.setFatal(false);
			break;
		default:
			rscsStatus.setPhase(2);
			rscsStatus.setFatal(false);
			break;
		}
		
		return rscsStatus;
	}

	
	/**
	 * Returns null instead of throwing when the singleton manager holds no instance of this class,
	 * so callers must test the result.
	 */
	public static SJmoRscMgr getInstance( )	throws SJmoException{	
		SJmoRscMgr rscMgr = null;
		
		Object objTmp = SJcSingletonManagerUty.getInstance( SJmoRscMgr.class );
		if( null != objTmp && objTmp instanceof SJmoRscMgr ){
			rscMgr = (SJmoRscMgr)objTmp;
		}else{
			SJmoUtility.putLogDetail( "SJmoRscMgr", "getInstance", "get instance failed FuncID=201 ModuleID=23 MsgID=108000" );
		}
		return rscMgr;
	}

	
	/**
	 * Checks a new difference list and registers it in the store. A null list skips the claim, the
	 * checks and the registration. Otherwise the call waits up to 450000 ms, in 200 ms steps or
	 * about 2250 polls, to move the status from 2 to 3. It then splits the items by type, runs
	 * each check in turn, and registers the list only if none of them throws.
	 */
	public void setDiffData(List lsDiffList)throws SJmoException{
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","setDiffData","Start" );
		
		SJmoModelMgr  mdlMgr=null;
		
		boolean      bLockflg;
		boolean      bClaimed = false;
		
		Object       obj1;
		Object       obj2;
		Object		 aryObj;
		
		int iList1Cnt;
		int iList2Cnt;
		int iAryListCnt;
		
		// The agent set here is the one the chk methods below read model data from.
		mdlMgr = SJmoModelMgr.getModelMgr();
		m_ModelAgent = mdlMgr.getDataAgent();
		
		try{
			// A failure stored by an earlier call blocks new registrations until refreshDiffData
			// clears it.
			if( null != m_moExp){
				SJmoUtility.putLogDetail( "SJmoRscMgr","setDiffData","m_moExp is not null. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
				throw m_moExp;
			}
			
			if( null != lsDiffList ) {	
				
							
				int iRtyTimCnt = 0;
				
				for(bLockflg = true;bLockflg;){
					// On timeout the status becomes 8. Later setDiffData, delDiffData, getRscUtil
					// and rcvModelUpdate calls treat status 8 as failed, while refreshDiffData
					// accepts it and recovers from it.
					if( 450000 <= iRtyTimCnt ){
						m_iRscStatus	= 8;
						m_moExp 		= SJmoUtility.getException(
											201, 
											23, 
											107023, 
											"SJmoRscMgr", 
											"setDiffData");
						throw m_moExp;
					}
					synchronized(m_ObjStatus){
						// Statuses 3 to 7 belong to another caller, so the default case waits.
						// Status 5 stays set after rcvModelUpdate until delDiffData with reason 0
						// or refreshDiffData takes it over.
						switch( m_iRscStatus ) {
						case 0:
						case 1:
						case 10:
						case 11:
							SJmoUtility.putLogDetail( "SJmoRscMgr", "setDiffData", "SJmoRscMgr is not ready" );
							// The caller is not told that nothing was registered; only the log
							// records it.
							return;
						case 2:
							m_iRscStatus = 3;
							bClaimed = true;
							bLockflg = false;
							break;
						case 8:
						case 9:
							SJmoUtility.putLogDetail( "SJmoRscMgr","setDiffData","m_iRscStatus is RSC_DATAFAILED or RSC_RSCMGRFAILED. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
							throw m_moExp;
						default:
							break;
						}
					}
					try{
						Thread.sleep(200L);
						iRtyTimCnt = iRtyTimCnt+200;
					}catch(InterruptedException intExp){
						SJmoUtility.putLogDetail( "SJmoRscMgr", "setDiffData", "Thread Interrupted" );
						continue;
					}
				}
				// One bucket per checked resource type. Items of any other type fall through the
				// if-chain unchecked, but they are still registered with the whole list.
				List<SJmoLdevDetail> ldevDtlList     = new ArrayList<SJmoLdevDetail>();
				List<SJmoSsidDetail> ssidDtlList     = new ArrayList<SJmoSsidDetail>();
				List<SJmoPoolDetail> poolDtlList     = new ArrayList<SJmoPoolDetail>();
				List<SJmoExDPgInfo>  pgInfList 	     = new ArrayList<SJmoExDPgInfo>();
				List<SJmoExdPathGroupInfo> 
					pathGrpInfList					= new ArrayList<SJmoExdPathGroupInfo>();
				List<SJmoPortLunDetail> lunDtlList	   = new ArrayList<SJmoPortLunDetail>();
				List<SJmoHostGroupInfo> hostGrpInf 	   = new ArrayList<SJmoHostGroupInfo>();
				List<SJmoVdevDetail>    vdevDtlList	   = new ArrayList<SJmoVdevDetail>();
				List<SJmoLocalReplicationPairVolInfo>	localPairList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
				List<SJmoClprInfo>						clprList = new ArrayList<SJmoClprInfo>();
				List<SJmoIscsiTargetInfo>				iscsiTgList = new ArrayList<SJmoIscsiTargetInfo>();
				
				List<SJmoPgDetail>		pgDetailList	= new ArrayList<SJmoPgDetail>();
				List<SJmoPdevDetail>		pdevDetailList	= new ArrayList<SJmoPdevDetail>();

					// Expects three levels: the outer list holds Lists, whose entries must be
					// ArrayList instances holding the items. Other entries and nulls are skipped.
					// Example: [[[ldevA, poolB]]] puts ldevA in ldevDtlList and poolB in
					// poolDtlList.
					for(iList1Cnt=0 ;iList1Cnt<lsDiffList.size();iList1Cnt++){
						obj1=lsDiffList.get(iList1Cnt);
						if(null != obj1 && obj1 instanceof List){
							List objList=(List)obj1;
							for(iList2Cnt=0 ; iList2Cnt<objList.size();iList2Cnt++){
								obj2=objList.get(iList2Cnt);
								if(null != obj2 && obj2 instanceof ArrayList){
									ArrayList aryList=(ArrayList)obj2;
									for(iAryListCnt=0 ; iAryListCnt<aryList.size();iAryListCnt++){
										aryObj=aryList.get(iAryListCnt);
										if(null != aryObj){
										    if( aryObj instanceof SJmoLdevDetail ){
										    	ldevDtlList.add( (SJmoLdevDetail) aryObj );
										    }else if( aryObj instanceof SJmoSsidDetail ){
										    	ssidDtlList.add( (SJmoSsidDetail) aryObj );
										    }else if( aryObj instanceof SJmoPoolDetail ){
										    	poolDtlList.add( (SJmoPoolDetail) aryObj );
										    }else if( aryObj instanceof SJmoExDPgInfo ){
										    	pgInfList.add( (SJmoExDPgInfo) aryObj );
										    }else if( aryObj instanceof SJmoExdPathGroupInfo ){
										    	pathGrpInfList.add( (SJmoExdPathGroupInfo) aryObj );
										    }else if( aryObj instanceof SJmoPortLunDetail ){
										    	lunDtlList.add( (SJmoPortLunDetail) aryObj );
										    }else if( aryObj instanceof SJmoHostGroupInfo ){
										    	hostGrpInf.add( (SJmoHostGroupInfo) aryObj );
										    }else if( aryObj instanceof SJmoVdevDetail ){
										    	vdevDtlList.add( (SJmoVdevDetail) aryObj );
										    }else if( aryObj instanceof SJmoLocalReplicationPairVolInfo ){
										    	localPairList.add( (SJmoLocalReplicationPairVolInfo) aryObj );
										    }else if( aryObj instanceof SJmoClprInfo){
										    	clprList.add( (SJmoClprInfo) aryObj );
										    }else if( aryObj instanceof SJmoIscsiTargetInfo){
										    	iscsiTgList.add( (SJmoIscsiTargetInfo) aryObj );
										    }else if( aryObj instanceof SJmoPgDetail ){
										    	pgDetailList.add( (SJmoPgDetail)aryObj );
										    }else if( aryObj instanceof SJmoPdevDetail ){
										    	pdevDetailList.add( (SJmoPdevDetail)aryObj );
										    }
										}
									}
								}
							}
						}
					}
					// LDEV ID check
				    if(0 != ldevDtlList.size() ){
	                    // Checks run in the order below, each only for a non-empty bucket. The
	                    // first conflict throws, so later checks and the registration are skipped.
	                    chkLdevID( ldevDtlList );
	                }
					
				    // SSID check
	                if(0 != ssidDtlList.size() ){
	                    chkSsid( ssidDtlList );
	                }
	                
	                // Pool ID check
	                if(0 != poolDtlList.size() ){
	                    chkPoolID( poolDtlList );
	                }
	                
	                // External parity group ID check
	                if(0 != pgInfList.size() ){
	                    chkPgID( pgInfList );
	                }
	                
	                // External path group ID check
	                if(0 != pathGrpInfList.size() ){
	                    chkExPathGrpID( pathGrpInfList );
	                }
	                	                
	                // LUN ID check
	                if(0 != lunDtlList.size() ){
	                    chkLunID( lunDtlList );
	                }
	                
	                // Host group ID check
	                if(0 != hostGrpInf.size() ){
	                    chkHostGrpID( hostGrpInf );
	                }
	                
	                // LBA range check
	                if(0 != vdevDtlList.size() ){
	                    chkLdevLba( vdevDtlList );
	                }
					
	                // MU number check
	                if(0 != localPairList.size() ){
	                	chkLocalReplicationMu( localPairList );
	                }
	                
	                // CLPR ID check
	                if(0 != clprList.size() ){
	                	chkClprID( clprList );
	                }
	                
	                // iSCSI target ID check
	                if(0 != iscsiTgList.size() ){
	                	chkIscsiTargetID( iscsiTgList );
	                }

					// Parity group check
	                if( 0 != pgDetailList.size() ){
	                	chkInnnerPg( pgDetailList );
	                }
	                
					// PDEV check
	                if( 0 != pdevDetailList.size() ){
	                	chkPdev( pdevDetailList );
	                }
	                
			}
						
			// Registration happens only for a list that was claimed and validated above.
			if( null != lsDiffList ){
				// The whole original list is registered, nesting included, not the per-type
				// buckets.
				m_RscData.registDiffData( lsDiffList );
			}

			
		}catch( SJmoException moExp){
			
			// Exceptions from the chk methods reach the caller without being stored in m_moExp, so
			// a rejected list does not block later calls. Timeout failures and status failures
			// were already stored before they were thrown.
			throw moExp;
			
		}catch(Exception exp){
			
			// Any other exception becomes a stored failure, which blocks later setDiffData calls
			// until refreshDiffData runs.
			SJmoUtility.putLogDetail( "SJmoRscMgr","setDiffData","setDiffData catch Exception:" + exp.toString() );
			m_moExp = SJmoUtility.getException(
					      201, 
						  23, 
						  107003, 
						  "SJmoRscMgr", 
						  "setDiffData");
			throw m_moExp;
			
		}finally{
			
			// The claim flag keeps a return or throw that happened before the claim from releasing
			// a status held by another caller.
			if( bClaimed && 3 == m_iRscStatus ){
				m_iRscStatus = 2;
			}
			SJmoUtility.putLogDetail( "SJmoRscMgr","setDiffData","End" );
		}
	}
	 
	
	/**
	 * Removes a difference list from the store through rejectDiffData. Unlike the other entry
	 * points, it returns quietly while a failure is stored. It claims status 4 from ready, or from
	 * 5 only when iReason is 0. Example: after rcvModelUpdate sets 5, delDiffData(list, 0)
	 * proceeds at once and ends the model-update state, while delDiffData(list, 1) keeps polling
	 * until the status returns to 2.
	 */
	public void delDiffData(List lsDiffList, int iReason)throws SJmoException{
			
		SJmoUtility.putLogDetail( "SJmoRscMgr","delDiffData","Start" );
		
		try{
			
			if( null != m_moExp){
				return;
			}
			
			
			int iRtyTimCnt = 0;
			
			for(Boolean bLockflg = true;bLockflg;){	
				
				if( 450000 <= iRtyTimCnt ){
					
					m_iRscStatus	= 8;
					m_moExp 		= SJmoUtility.getException(
											 201, 
											 23, 
											 107023, 
											 "SJmoRscMgr", 
											  "delDiffData");
					throw m_moExp;
				}
				synchronized(m_ObjStatus) {
					switch( m_iRscStatus ) {

					case 0:
					case 1:
					case 10:
					case 11:
						SJmoUtility.putLogDetail( "SJmoRscMgr","delDiffData","SJmoRscMgr is not ready" );
						return;
					case 2:
						m_iRscStatus = 4;
						
						bLockflg = false;
						break;
					case 5:
						if( 0 == iReason ){
							m_iRscStatus = 4;
							
							bLockflg = false;
						}
						break;
					case 8:
					case 9:
						SJmoUtility.putLogDetail( "SJmoRscMgr","delDiffData","m_iRscStatus is RSC_DATAFAILED or RSC_RSCMGRFAILED. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
						throw m_moExp;
					default:
						break;
					}
				}
				try{					
					Thread.sleep(200L);
					iRtyTimCnt = iRtyTimCnt+200;
				}catch(InterruptedException inpExp){
					SJmoUtility.putLogDetail( "SJmoRscMgr", "delDiffData", "Thread Interrupted" );
					continue;
				}
			}
			
			// Runs only after the claim; the list is passed on as given, null included.
			m_RscData.rejectDiffData( lsDiffList );
			
			
		}catch( SJmoException moExp){
			
			throw moExp;
			
		}catch(Exception exp){
			SJmoUtility.putLogDetail( "SJmoRscMgr","delDiffData","delDiffData catch Exception:" + exp.toString() );
			m_moExp = SJmoUtility.getException(
					      201, 
						  23, 
						  107003, 
						  "SJmoRscMgr", 
						  "delDiffData");
			throw m_moExp;
			
		}finally{
			// There is no claim flag here, so any status 4 found at exit is reset to 2.
			if( 4 == m_iRscStatus ){
				m_iRscStatus = 2;
			}
			SJmoUtility.putLogDetail( "SJmoRscMgr","delDiffData","End" );
		}
	}

	 
	/**
	 * Rebuilds the store from the task queue and clears the stored failure. When a failure is
	 * stored, it asks SJmoUtility for the model error level and rethrows only at level 1; any
	 * other level lets the refresh go on. It claims status 7 from 2, 5 or 8, waits while 3, 4, 6
	 * or 7 is held, throws on 9, and for any other status goes on without a claim.
	 */
	public void refreshDiffData() throws SJmoException{
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","refreshDiffData","Start" );
		
		boolean bClaimed = false;
		
		try{
			SJmoModelMgr mdlMgr = null;
			// Stays -1 when no failure is stored, so the level-1 test below passes.
			int iErrLv 			= -1;
			
			if( null != m_moExp) {
				mdlMgr = SJmoModelMgr.getModelMgr();
				
				// Missing managers replace the stored failure with a new one and end the refresh.
				if(null == mdlMgr){
					m_moExp = SJmoUtility.getException(
														 201, 
														 23, 
														 107003, 
														 "SJmoRscMgr", 
														 "refreshDiffData");

					throw m_moExp;
				}
				
				SJdsSupplierMgr supMgr = mdlMgr.getSupplierMgr();
				
				if(null == supMgr){
					m_moExp = SJmoUtility.getException(
														 201, 
														 23, 
														 107003, 
														 "SJmoRscMgr", 
														 "refreshDiffData");

					throw m_moExp;
				}
				
				iErrLv = SJmoUtility.getModelErrLevel(m_moExp,supMgr);
			}
			
			if(1 == iErrLv){
				SJmoUtility.putLogDetail( "SJmoRscMgr","refreshDiffData","m_moExp Error Level 1. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
 				throw m_moExp;
			}
			
			int iRtyTimCnt = 0;
			
			for(boolean bLockflg = true;bLockflg;){
				if( 450000 <= iRtyTimCnt ){
					m_iRscStatus	= 8;
					m_moExp 		= SJmoUtility.getException(
											201, 
											23, 
											107023, 
											"SJmoRscMgr", 
											"refreshDiffData");
					throw m_moExp;
				}
				synchronized(m_ObjStatus){
					switch( m_iRscStatus ) {

					// The refresh takes over from the idle state, from the model update it follows (5)
					// and from a data failure (8), which is how a timeout failure is recovered from.
					// While another caller works on the diff data (3, 4, 6, 7) it waits.
					case 2:
					case 5:
					case 8:
						m_iRscStatus = 7;
						bClaimed = true;
						bLockflg = false;
						break;
					case 3:
					case 4:
					case 6:
					case 7:
						break;
					case 9:
						SJmoUtility.putLogDetail( "SJmoRscMgr","refreshDiffData","m_iRscStatus is RSC_RSCMGRFAILED. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
						throw m_moExp;
					default:
						bLockflg = false;
						break;
					}
				}
				// The sleep is skipped once the loop has ended, so a successful claim costs no
				// extra 200 ms.
				if( bLockflg ){
					try{
						Thread.sleep(200L);
						iRtyTimCnt = iRtyTimCnt+200;
					}catch(InterruptedException inpExp){
						SJmoUtility.putLogDetail( "SJmoRscMgr", "refreshDiffData", "Thread Interrupted" );
						continue;
					}
				}
			}
			
			// The store is emptied first. Each queued task whose isPreExecute() is true then
			// registers its resource diff again, so the store is rebuilt from those tasks' diffs
			// only. Entries are cast to SJctrTask, and null entries are skipped.
			m_RscData.clearDiffData();
			
			SJctrQueueController queCtr = SJctrQueueController.getInstance();
			List<SJctrTask> taskList = queCtr.getTaskList();
			
			if(null != taskList){
				for( int iListCnt=0 ; iListCnt < taskList.size() ; iListCnt++ ){
					Object obj = taskList.get( iListCnt );
					if( null != obj ){
						SJctrTask task = (SJctrTask) obj;
						if( task.isPreExecute() ){
							
							List diffData = task.getResourceDiff();
							
							m_RscData.registDiffData( diffData );
						}
					}
				}
			}
			
			// Cleared only after a full rebuild. An exception above leaves the old failure stored,
			// or stores a new one.
			m_moExp = null;
			
		}catch( SJmoException moExp){
			
			throw moExp;
			
		}catch(Exception exp){
			SJmoUtility.putLogDetail( "SJmoRscMgr","refreshDiffData","refreshDiffData catch Exception:" + exp.toString() );
			m_moExp = SJmoUtility.getException(
					      201, 
						  23, 
						  107003, 
						  "SJmoRscMgr", 
						  "refreshDiffData");					
			throw m_moExp;
			
		}finally{
			// The status returns to 2 only for a claim made here; on the unclaimed path the status
			// stays as it was.
			if( bClaimed && 7 == m_iRscStatus ){
				m_iRscStatus = 2;
			}
			SJmoUtility.putLogDetail( "SJmoRscMgr","refreshDiffData","End" );
		}
	}
	
	 
	/**
	 * Builds the resource utility for kind codes 0 to 11 and fills it with model data. After
	 * claiming status 6 it also fills in the current difference data. Unknown codes throw without
	 * storing a failure. Model data is read before the claim, so only the diff read is serialized
	 * with the other callers.
	 */
	public SJmoRscUtil getRscUtil(SJmoGetRscUtil_IF utlKind) throws SJmoException{
		
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","getRscUtil","Start" );
		
		SJmoRscUtil retRscUtl;
		
		boolean bClaimed = false;
		
		SJmoModelMgr	mdlMgr;
		
		try{
			
			retRscUtl = null;
			
			mdlMgr = SJmoModelMgr.getModelMgr();
			m_ModelAgent = mdlMgr.getDataAgent();
			
			int iUtlID = utlKind.getgetRscUtilKind();
			
			switch(iUtlID){
			case 0:
				
				retRscUtl = new SJmoRscUtilLdev();
							
				break;
				
			case 1:
				retRscUtl= new SJmoRscUtilSsid();
				break;
				
			case 2:
				retRscUtl= new SJmoRscUtilPool();
				break;
		
			case 3:
				retRscUtl= new SJmoRscUtilPg();
				break;

			case 4:
				retRscUtl= new SJmoRscUtilExPathGrp();
				break;
				
			case 5:
				retRscUtl= new SJmoRscUtilLun();
				break;
				
			case 6:
				retRscUtl= new SJmoRscUtilHostGrp();
				break;
				
			case 7:
				retRscUtl= new SJmoRscUtilLocalReplication();
				break;

			case 8:
				retRscUtl= new SJmoRscUtilClpr();
				break;

			case 9:
				retRscUtl= new SJmoRscUtilIscsiTarget();
				break;

			case 10:
				retRscUtl= new SJmoRscUtilInnerPg();
				break;
				
			case 11:
				retRscUtl= new SJmoRscUtilPdev();
				break;

			default:
				throw SJmoUtility.getException(
						201, 
						23, 
						107000, 
						"SJmoRscMgr", 
						"getRscUtil");
				
			}

			// The same request list drives the model query and, through getKindList, the diff
			// query, so both cover the same kinds.
			List rscGetList = retRscUtl.getNeccessityCls();
			List mdlDataList = m_ModelAgent.getDataInf(rscGetList);
			
			retRscUtl.setModelData( mdlDataList );

			
			
			int iRtyTimCnt = 0;
			
			for(boolean bLockflg = true;bLockflg;){
				if( 450000 <= iRtyTimCnt ){
					m_iRscStatus	= 8;
					m_moExp 		= SJmoUtility.getException(
							 				201, 
											23, 
											107023, 
											"SJmoRscMgr", 
											"getRscUtil");
					throw m_moExp;
				}
				synchronized(m_ObjStatus) {
					switch( m_iRscStatus ) {

					case 0:
					case 1:
					case 10:
					case 11:
						SJmoUtility.putLogDetail( "SJmoRscMgr", "getRscUtil", "SJmoRscMgr is not ready" );
						// When the manager is not ready, the utility is returned with model data
						// but no diff data set.
						return retRscUtl;
					case 2:
						bLockflg	= false;
						m_iRscStatus = 6;
						bClaimed = true;
						break;
					case 8:
					case 9:
						SJmoUtility.putLogDetail( "SJmoRscMgr","getRscUtil","m_iRscStatus is RSC_DATAFAILED or RSC_RSCMGRFAILED. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
						throw m_moExp;
					default:
						break;
					}
				}
				try{
					Thread.sleep(200L);
					iRtyTimCnt = iRtyTimCnt+200;
				}catch(InterruptedException inpExp){
					SJmoUtility.putLogDetail( "SJmoRscMgr", "getRscUtil", "Thread Interrupted" );
					continue;
				}
			}
			
			
			SJmoGetKind_IF[] getKindList = getKindList( rscGetList );
			List diffDataList = m_RscData.getDiffData( getKindList );
			
			retRscUtl.setDiffData( diffDataList );
			
		}catch( SJmoException moExp){	
			throw moExp;
		}catch(Exception exp){
			SJmoUtility.putLogDetail( "SJmoRscMgr","getRscUtil","getRscUtil catch Exception" + exp.toString() );
			m_moExp = SJmoUtility.getException(
					      201, 
						  23, 
						  107003, 
						  "SJmoRscMgr", 
						  "getRscUtil");
			throw m_moExp;
			
		}finally{
			if( bClaimed && 6 == m_iRscStatus ){
				m_iRscStatus = 2;
			}
			SJmoUtility.putLogDetail( "SJmoRscMgr","getRscUtil","End" );
		}
		return retRscUtl;
	}

	
	/**
	 * Records that a model update arrived by moving status 2 to 5, and leaves it at 5 on return.
	 * From then on setDiffData, getRscUtil and any further rcvModelUpdate wait, until delDiffData
	 * with reason 0 or refreshDiffData claims status 5 and sets 2 at the end. If neither comes
	 * within 450000 ms, the waiting callers time out and set status 8.
	 */
	public void rcvModelUpdate()throws SJmoException{
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","Start" );
		
		if( null != m_moExp) {
			SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","m_moExp is not null. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
			throw m_moExp;
		}
		
		int iRtyTimCnt = 0;
		
		for(boolean bLockflg = true;bLockflg;){
			if( 450000 <= iRtyTimCnt ){
				m_iRscStatus	= 8;
				m_moExp 		= SJmoUtility.getException(
						 				201, 
										23, 
										107023, 
										"SJmoRscMgr", 
										"rcvModelUpdate");
				throw m_moExp;
			}
			synchronized(m_ObjStatus) {
				switch( m_iRscStatus ){
				case 0:
				case 1:
				case 10:
				case 11:
					SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","SJmoRscMgr is not ready" );
					return;
				case 2:
					bLockflg = false;
					m_iRscStatus = 5;
					break;
				case 8:
				case 9:
					SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","m_iRscStatus is RSC_DATAFAILED or RSC_RSCMGRFAILED. FuncID=" + m_moExp.getMsg().getFunctionID() + " ModuleID=" + m_moExp.getMsg().getModuleID() + " MsgID=" + m_moExp.getMsg().getMsgID() );
					throw m_moExp;
				default:
					break;
				}
			}
			try{
				Thread.sleep(200L);
				iRtyTimCnt = iRtyTimCnt+200;
			}catch(InterruptedException inpExp){
				SJmoUtility.putLogDetail( "SJmoRscMgr", "rcvModelUpdate", "Thread Interrupted" );
				continue;
			}catch(Exception exp){
				SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","rcvModelUpdate catch Exception" + exp.toString() );
				m_moExp = SJmoUtility.getException(
						      201, 
							  23, 
							  107003, 
							  "SJmoRscMgr", 
							  "rcvModelUpdate");
				throw m_moExp;
			}
		}
		
		SJmoUtility.putLogDetail( "SJmoRscMgr","rcvModelUpdate","End" );
	}
	
	/**
	 * Returns an array the same length as the input, holding the get kind of each SJmoGetDirect at
	 * its own index. Entries of other types stay null, so the indexes still line up with the
	 * request list.
	 */
	private SJmoGetKind_IF[] getKindList( List getDrctList ){
		
		SJmoGetKind_IF[] retGetKindList = new SJmoGetKind_IF[getDrctList.size()];
		
		for( int iListCnt=0 ; iListCnt < getDrctList.size() ; iListCnt++ ){
			Object obj = getDrctList.get( iListCnt );
		
			if( obj instanceof SJmoGetDirect){
				SJmoGetDirect getDrct = (SJmoGetDirect) obj;
				
				SJmoGetKind_IF getKind = getDrct.getGetKind();
				
				retGetKindList[iListCnt] = getKind;
			}
		}
		
		return retGetKindList;
	}
	
	 
	/**
	 * Checks each LDEV detail against model and reserved data. Data mode 3 uses chkEquipLdevID;
	 * other modes use chkLdevID with the emulation group. A non-zero result throws at the first
	 * bad item.
	 */
	private void chkLdevID( List <SJmoLdevDetail> ldevDtlList ) throws SJmoException{
				
		int iEmuGrp     = -1;		
		int iEmuTypeTmp = -1;
		
		SJmoRscUtilLdev ldevRscUtl = new SJmoRscUtilLdev();
		List ldevRscGetList = ldevRscUtl.getNeccessityCls();
		List ldevMdlDataList = m_ModelAgent.getDataInf( ldevRscGetList );
		ldevRscUtl.setModelData( ldevMdlDataList );
		
		SJmoGetKind_IF[] ldevGetKindList = getKindList( ldevRscGetList );
		List ldevDiffDataList = m_RscData.getDiffData( ldevGetKindList );
		
		ldevRscUtl.setDiffData( ldevDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<ldevDtlList.size() ; iListCnt++ ){
			
			SJmoLdevDetail ldevDtl = ldevDtlList.get( iListCnt );
			
			
			int iRetLdevID = 0;
			if( ldevDtl.getIDataMode() == 3){
				
				iRetLdevID = ldevRscUtl.chkEquipLdevID( ldevDtl );
			}else{
				int iEmuType = ldevDtl.getIEmulationType();
				
				// Caches the group for the last emulation type seen, so a run of the same type
				// looks it up once. Example: types 5, 5, 7 call getEmuGroup twice.
				if( iEmuTypeTmp != iEmuType ){
					iEmuGrp     = getEmuGroup(iEmuType);
					iEmuTypeTmp = iEmuType;
				}
				iRetLdevID = ldevRscUtl.chkLdevID( ldevDtl,iEmuGrp );
			}
			if( 0 != iRetLdevID ){
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkLdevID");
			}
		}
	}
	
	/**
	 * For each checked VDEV found among the reserved VDEVs, rejects any of its LDEV ranges that
	 * meets a reserved range. A range runs from its start LBA to start plus size. The bounds are
	 * compared with <= and >=, so ranges that only touch also conflict. Example: a checked range
	 * 0+100 ends at 100 and is rejected next to a reserved range starting at 100.
	 */
	private void chkLdevLba( List <SJmoVdevDetail> vdevDtlList ) throws SJmoException{
		
		SJmoRscUtilLdev ldevRscUtl = new SJmoRscUtilLdev();
		List ldevRscGetList = ldevRscUtl.getNeccessityCls();
		List ldevMdlDataList = m_ModelAgent.getDataInf( ldevRscGetList );
		ldevRscUtl.setModelData( ldevMdlDataList );
		
		SJmoGetKind_IF[] ldevGetKindList = getKindList( ldevRscGetList );
		List ldevDiffDataList = m_RscData.getDiffData( ldevGetKindList );
		
		ldevRscUtl.setDiffData( ldevDiffDataList );
					
		List lsDiffVdev = ldevRscUtl.getRsvVdevInfo();
		// The first element of the list from getRsvVdevInfo holds the reserved VDEVs.
		ArrayList alDiffVdev = (ArrayList)lsDiffVdev.get(0);
		
		/* check only against VDEVs already reserved in the difference data */
		if(alDiffVdev != null && alDiffVdev.size() > 0){
			for(int iListCnt=0;iListCnt<vdevDtlList.size();iListCnt++){
				SJmoVdevDetail chkVdev = (SJmoVdevDetail)vdevDtlList.get(iListCnt);
				// The binary search presumes alDiffVdev is sorted by the natural ordering of
				// SJmoVdevDetail. A negative result means the VDEV has no reservation, and its
				// ranges are not checked.
				int iVdevChk = Collections.binarySearch(alDiffVdev,chkVdev);
				if( iVdevChk >= 0 ){
					SJmoVdevDetail diffVdev = (SJmoVdevDetail)alDiffVdev.get(iVdevChk);
					
					ArrayList<SJmoVdevLdevInfo> alDiffVdevLdev = diffVdev.getAlVdevLdev();
					ArrayList<SJmoVdevLdevInfo> alChkVdevLdev = chkVdev.getAlVdevLdev();
					
					for(int iVdevLdevCnt=0;iVdevLdevCnt<alChkVdevLdev.size();iVdevLdevCnt++){
						SJmoVdevLdevInfo chkVdevLdev = (SJmoVdevLdevInfo)alChkVdevLdev.get(iVdevLdevCnt);
						
						long lChkStartLBA = chkVdevLdev.getLStartLba();
						long lChkEndLBA = lChkStartLBA + chkVdevLdev.getLTotalLbaSize();
						
						// An exact hit under SJmoRscLbaComparator is a conflict at once.
						int iVdevLdevChk = Collections.binarySearch(alDiffVdevLdev ,chkVdevLdev ,new SJmoRscLbaComparator());
						if( iVdevLdevChk >= 0 ){
							throw SJmoUtility.getException(
									201, 
									23, 
									107024, 
									"SJmoRscMgr", 
									"chkLdevLba");
						}
						
						// Turns binarySearch's result, -(insertion point)-1, back into the
						// insertion point. The reserved range at iSetLba-1 is treated as the one
						// before and the one at iSetLba as the one after. Example: reserved 0+100
						// and 200+100, checked 120+50 ending at 170, inserting at 1: 120 > 100 and
						// 170 < 200, so it passes.
						int iSetLba = (iVdevLdevChk * (-1)) - 1;
						if( iSetLba < alDiffVdevLdev.size()){
							// At the front only the following reserved range can overlap.
							if( iSetLba == 0 ){
								SJmoVdevLdevInfo diffVdevLdevNext = (SJmoVdevLdevInfo)alDiffVdevLdev.get( iSetLba);
								if( ( lChkEndLBA ) >= diffVdevLdevNext.getLStartLba()){
									throw SJmoUtility.getException(
											201, 
											23, 
											107024, 
											"SJmoRscMgr", 
											"chkLdevLba");
								}
								
							}else if( iSetLba > 0 ){
								SJmoVdevLdevInfo diffVdevLdevBefore = (SJmoVdevLdevInfo)alDiffVdevLdev.get(iSetLba-1);
								long lBeforeLBAEnd = diffVdevLdevBefore.getLStartLba() + diffVdevLdevBefore.getLTotalLbaSize();
								SJmoVdevLdevInfo diffVdevLdevNext = (SJmoVdevLdevInfo)alDiffVdevLdev.get( iSetLba);
								if( (lChkStartLBA) <= (lBeforeLBAEnd) || ( lChkEndLBA ) >= diffVdevLdevNext.getLStartLba()) {
									throw SJmoUtility.getException(
											201, 
											23, 
											107024, 
											"SJmoRscMgr", 
											"chkLdevLba");
								}
							}
						}else if( iSetLba == alDiffVdevLdev.size()){
							// Past the end only the preceding reserved range can overlap.
							SJmoVdevLdevInfo diffVdevLdevBefore = (SJmoVdevLdevInfo)alDiffVdevLdev.get(iSetLba-1);
							long lBeforeLBAEnd = diffVdevLdevBefore.getLStartLba() + diffVdevLdevBefore.getLTotalLbaSize();
							if( (lChkStartLBA) <= (lBeforeLBAEnd) ) {
								throw SJmoUtility.getException(
										201, 
										23, 
										107024, 
										"SJmoRscMgr", 
										"chkLdevLba");
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Passes each SSID with its LDKC, CU and start LDEV to the SSID utility; the first non-zero
	 * result throws.
	 */
	private void chkSsid( List<SJmoSsidDetail> ssidDtlList ) throws SJmoException{
		
		SJmoRscUtilSsid ssidRscUtl = new SJmoRscUtilSsid();
		List ssidRscGetList  = ssidRscUtl.getNeccessityCls();
		List ssidMdlDataList = m_ModelAgent.getDataInf( ssidRscGetList );
		ssidRscUtl.setModelData( ssidMdlDataList );
		
		SJmoGetKind_IF[] ssidGetKindList = getKindList( ssidRscGetList );
		List ssidDiffDataList = m_RscData.getDiffData( ssidGetKindList );
		ssidRscUtl.setDiffData( ssidDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<ssidDtlList.size() ; iListCnt++ ){
			
			SJmoSsidDetail ssidDtl = ssidDtlList.get( iListCnt );
		
			int         iSsid  = ssidDtl.getSSID();
			short       sLdkc  = ssidDtl.getLDKC();
			short       sCu    = ssidDtl.getCU();
			short		sLdev  = ssidDtl.getStartLDEV();
			
			int iRetSsID = ssidRscUtl.chkSsid( iSsid,sLdkc,sCu,sLdev );
			if( 0 != iRetSsID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkSsid");
				
			}
		}
	}

	
	/**
	 * Follows the shared pattern: the utility receives model data for the classes it needs and the
	 * reserved diffs of the same kinds, then each pool detail is checked and the first non-zero
	 * result throws.
	 */
	private void chkPoolID( List<SJmoPoolDetail> poolDtlList ) throws SJmoException{
		
		SJmoRscUtilPool poolRscUtl = new SJmoRscUtilPool();
		List poolRscGetList = poolRscUtl.getNeccessityCls();
		List poolMdlDataList = m_ModelAgent.getDataInf( poolRscGetList );
		poolRscUtl.setModelData( poolMdlDataList );
		
		SJmoGetKind_IF[] poolGetKindList = getKindList( poolRscGetList );
		List poolDiffDataList = m_RscData.getDiffData( poolGetKindList );
		
		poolRscUtl.setDiffData( poolDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<poolDtlList.size() ; iListCnt++ ){
			
			SJmoPoolDetail poolDtl = poolDtlList.get( iListCnt );
			
		
			int iRetPoolID = poolRscUtl.chkPoolID( poolDtl );
			
			if( 0 != iRetPoolID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkPoolID");
				
			}
		}
	}
	
	
	/**
	 * External parity group entries go through chkPgID of SJmoRscUtilPg, with model and reserved
	 * data loaded the same way as in the other checks.
	 */
	private void chkPgID( List<SJmoExDPgInfo> pgInfList ) throws SJmoException{
		
		SJmoRscUtilPg pgRscUtl = new SJmoRscUtilPg();
		List pgRscGetList = pgRscUtl.getNeccessityCls();
		List pgMdlDataList = m_ModelAgent.getDataInf( pgRscGetList );
		pgRscUtl.setModelData( pgMdlDataList );
		
		SJmoGetKind_IF[] pgGetKindList = getKindList( pgRscGetList );
		List pgDiffDataList = m_RscData.getDiffData( pgGetKindList );
		
		pgRscUtl.setDiffData( pgDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<pgInfList.size() ; iListCnt++ ){
			
			SJmoExDPgInfo pgInf = pgInfList.get( iListCnt );
			
			int iRetPgID = pgRscUtl.chkPgID( pgInf );
			
			if( 0 != iRetPgID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkPgID");
				
			}
		}
	}
	
	 
	/**
	 * External path group entries are checked one by one; the first non-zero result from the
	 * utility throws.
	 */
	private void chkExPathGrpID( List<SJmoExdPathGroupInfo> pathGrpInfList ) throws SJmoException{
		
		SJmoRscUtilExPathGrp pathGrpRscUtl = new SJmoRscUtilExPathGrp();
		List pathGrpRscGetList = pathGrpRscUtl.getNeccessityCls();
		List pathGrpMdlDataList = m_ModelAgent.getDataInf( pathGrpRscGetList );
		pathGrpRscUtl.setModelData( pathGrpMdlDataList );
		
		SJmoGetKind_IF[] pathGrpGetKindList = getKindList( pathGrpRscGetList );
		List pathGrpDiffDataList = m_RscData.getDiffData( pathGrpGetKindList );
		
		pathGrpRscUtl.setDiffData( pathGrpDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<pathGrpInfList.size() ; iListCnt++ ){
			
			SJmoExdPathGroupInfo pathGrpInf = pathGrpInfList.get( iListCnt );
			
			int iRetPathGrpID = pathGrpRscUtl.chkExPathGrpID( pathGrpInf );
			
			if( 0 != iRetPathGrpID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkExPathGrpID");
				
			}
		}
	}
	
	 
	/**
	 * Port LUN details are checked against model and reserved LUN data; the first non-zero result
	 * throws.
	 */
	private void chkLunID( List<SJmoPortLunDetail> lunDtlList ) throws SJmoException{
		
		SJmoRscUtilLun lunRscUtl = new SJmoRscUtilLun();
		List lunRscGetList = lunRscUtl.getNeccessityCls();
		List lunMdlDataList = m_ModelAgent.getDataInf( lunRscGetList );
		lunRscUtl.setModelData( lunMdlDataList );
		
		SJmoGetKind_IF[] lunGetKindList = getKindList( lunRscGetList );
		List lunDiffDataList = m_RscData.getDiffData( lunGetKindList );
		
		lunRscUtl.setDiffData( lunDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<lunDtlList.size() ; iListCnt++ ){
			
			SJmoPortLunDetail lunDtl = lunDtlList.get( iListCnt );
			
			
			int iRetLunID = lunRscUtl.chkLunID( lunDtl );
			
			if( 0 != iRetLunID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkLunID");
				
			}
		}
	}
	 
	/**
	 * Host group entries are checked the same way; the first non-zero result throws.
	 */
	private void chkHostGrpID( List<SJmoHostGroupInfo> hostGrpInfList ) throws SJmoException{
		
		SJmoRscUtilHostGrp hostGrpRscUtl = new SJmoRscUtilHostGrp();
		List hostGrpRscGetList = hostGrpRscUtl.getNeccessityCls();
		List hostGrpMdlDataList = m_ModelAgent.getDataInf( hostGrpRscGetList );
		hostGrpRscUtl.setModelData( hostGrpMdlDataList );
		
		SJmoGetKind_IF[] hostGrpGetKindList = getKindList( hostGrpRscGetList );
		List hostGrpDiffDataList = m_RscData.getDiffData( hostGrpGetKindList );
		
		hostGrpRscUtl.setDiffData( hostGrpDiffDataList );
		
		for( int iListCnt=0 ; iListCnt<hostGrpInfList.size() ; iListCnt++ ){
			
			SJmoHostGroupInfo hostGrpInf = hostGrpInfList.get( iListCnt );
			
			int iRetHostGrpID = hostGrpRscUtl.chkHostGrpID( hostGrpInf );
			
			if( 0 != iRetHostGrpID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkHostGrpID");
				
			}
		}
	}
	
	/**
	 * Checks MU numbers only for pairs whose S-VOL is also in this batch. Entries are first placed
	 * in an array indexed by their own index, so getIndex must stay below MAX_EQIP_LDEV_LDKC.
	 * Then, for each S-VOL index of a target, the matching entry's MU number is checked against
	 * the target's LDKC, CU and LDEV.
	 */
	private void chkLocalReplicationMu( List<SJmoLocalReplicationPairVolInfo> pairList ) throws SJmoException{
		
		SJmoRscUtilLocalReplication rscUtilLocal = new SJmoRscUtilLocalReplication();
		
		List lsRscUtilGetList = rscUtilLocal.getNeccessityCls();
		List lsModelData = m_ModelAgent.getDataInf(lsRscUtilGetList);
		rscUtilLocal.setModelData(lsModelData);
		
		List lsResource = m_RscData.getDiffData(getKindList(lsRscUtilGetList));
		rscUtilLocal.setDiffData(lsResource);
		
		SJmoLocalReplicationPairVolInfo[] lsPair = new SJmoLocalReplicationPairVolInfo[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		
		for(int iPair=0;iPair<pairList.size();iPair++){
			SJmoLocalReplicationPairVolInfo volInfo = pairList.get(iPair);
			// Two entries with the same index leave only the later one in the table.
			lsPair[volInfo.getIndex()] = volInfo;
		}
		
		for(int iPair=0;iPair<pairList.size();iPair++){
			SJmoLocalReplicationPairVolInfo target = pairList.get(iPair);
			if(target.getAlSVolIndex().size() > 0){
				for(int iSvol=0;iSvol<target.getAlSVolIndex().size();iSvol++){
					SJmoLdevIndex pairVol = (SJmoLdevIndex)target.getAlSVolIndex().get(iSvol);
					if(null != lsPair[pairVol.getIndex()]){
						short sMu = lsPair[pairVol.getIndex()].getSMuNum();
						
						int iMuChk = rscUtilLocal.chkMuId(target.getSLdkc(),target.getSCu(),target.getSLdev(),(short)2,(short)0,sMu);
						
						if(iMuChk != 0){
							throw SJmoUtility.getException(
									201, 
									23, 
									107024, 
									"SJmoRscMgr", 
									"chkLocalReplicationMu");
						}
					}else{
						// An S-VOL that is not in this batch is only logged, not checked.
						SJmoUtility.putLogDetail( "chkLocalReplicationMu", "chkLocalReplicationMu", "S-VOL Info failed" );
					}
				}
			}
		}
	}
	
	/**
	 * Each CLPR entry is checked against model and reserved CLPR data; the first non-zero result
	 * throws.
	 */
	private void chkClprID( List<SJmoClprInfo> clprInfList ) throws SJmoException{
		
		SJmoRscUtilClpr clprRscUtl = new SJmoRscUtilClpr();
		List clprRscGetList = clprRscUtl.getNeccessityCls();
		List clprMdlDataList = m_ModelAgent.getDataInf( clprRscGetList );
		clprRscUtl.setModelData( clprMdlDataList );
		
		SJmoGetKind_IF[] clprGetKindList = getKindList( clprRscGetList );
		List clprDiffDataList = m_RscData.getDiffData( clprGetKindList );
		
		clprRscUtl.setDiffData( clprDiffDataList );
		
		for( SJmoClprInfo clprInf : clprInfList ){
			int iChk = clprRscUtl.chkClprID( clprInf );
			
			if( 0 != iChk ){
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkClprID");
			}
		}
		
	}
	
	/**
	 * Each iSCSI target entry is checked against model and reserved target data; the first
	 * non-zero result throws.
	 */
	private void chkIscsiTargetID( List<SJmoIscsiTargetInfo> iscsiTgList ) throws SJmoException{
		SJmoRscUtilIscsiTarget iscsiTgRscUtl = new SJmoRscUtilIscsiTarget();
		List<SJmoGetDirect> iscsiTgRscGetList = iscsiTgRscUtl.getNeccessityCls();
		List<List<SJmoPortIscsiTargetInfo>> iscsiTgMdlDataList = m_ModelAgent.getDataInf( iscsiTgRscGetList );
		iscsiTgRscUtl.setModelData( iscsiTgMdlDataList );
		
		SJmoGetKind_IF[] iscsiTgGetKindList = getKindList( iscsiTgRscGetList );
		List<List<SJmoIscsiTargetInfo>> iscsiTgDiffDataList = m_RscData.getDiffData( iscsiTgGetKindList );
		
		iscsiTgRscUtl.setDiffData( iscsiTgDiffDataList );
		
		for( SJmoIscsiTargetInfo iscsiTgInfo : iscsiTgList ){
			
			int iRetIscsiTgID = iscsiTgRscUtl.chkIscsiTargetID( iscsiTgInfo );
			
			if( 0 != iRetIscsiTgID ){
				
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkIscsiTargetID");
			}
		}
	}
	
	/**
	 * Internal parity group details are checked through SJmoRscUtilInnerPg; the first non-zero
	 * result throws.
	 */
	private void chkInnnerPg( List<SJmoPgDetail> pgDetailList ){

		SJmoRscUtilInnerPg pgRscUtil = new SJmoRscUtilInnerPg();
			
		List<SJmoGetDirect> pgDirect = pgRscUtil.getNeccessityCls();
		
		List lsModel = m_ModelAgent.getDataInf(pgDirect);
		
		pgRscUtil.setModelData(lsModel);
		
		SJmoGetKind_IF[] pgGetKindList = getKindList( pgDirect );
		List lsDiff = m_RscData.getDiffData( pgGetKindList );
		
		pgRscUtil.setDiffData(lsDiff);
		
		for(SJmoPgDetail pgDetail : pgDetailList){
			int iRet = pgRscUtil.chkPgID(pgDetail);
			if( 0 != iRet ){
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkInnnerPg");
			}
		}
	}

	/**
	 * PDEV details are checked with chkCRID of SJmoRscUtilPdev; the first non-zero result throws.
	 */
	private void chkPdev( List<SJmoPdevDetail> pdevDetailList ){

		SJmoRscUtilPdev pdevRscUtil = new SJmoRscUtilPdev();
			
		List<SJmoGetDirect> pgDirect = pdevRscUtil.getNeccessityCls();
		
		List lsModel = m_ModelAgent.getDataInf(pgDirect);
		
		pdevRscUtil.setModelData(lsModel);
		
		SJmoGetKind_IF[] pgGetKindList = getKindList( pgDirect );
		List lsDiff = m_RscData.getDiffData( pgGetKindList );
		
		pdevRscUtil.setDiffData(lsDiff);
		
		for(SJmoPdevDetail pdevDetail : pdevDetailList){
			int iRet = pdevRscUtil.chkCRID(pdevDetail);
			if( 0 != iRet ){
				throw SJmoUtility.getException(
						201, 
						23, 
						107024, 
						"SJmoRscMgr", 
						"chkInnnerPg");
			}
		}
	}

	/**
	 * Returns false and changes no state; teardown goes through finish.
	 */
	@Override
	public boolean destroy() {
		return false;
	}	
	
	/**
	 * Returns -1 when there is no model manager, or when the emulation type name is empty or is
	 * the N_A constant. Otherwise it returns the group from SJmoDataChange cast to a byte.
	 */
	private byte getEmuGroup(int iEmuType){
		byte byRet = -1;
		
		SJmoModelMgr modelMgr = SJmoModelMgr.getModelMgr();
		if( modelMgr == null ){
			byRet = -1;
		}else{
			if( m_dataChg == null ){
				m_dataChg = modelMgr.getDataChange();
			}
			String strEmuType = m_dataChg.getEmulationTypeName(iEmuType);
			if( !strEmuType.equals("") && strEmuType != RJComDef.N_A ){
				byRet = (byte)m_dataChg.getEmuGroup(strEmuType);
			}else{
				byRet = -1;
			}
		}	
		return byRet;	
	}
	
};
