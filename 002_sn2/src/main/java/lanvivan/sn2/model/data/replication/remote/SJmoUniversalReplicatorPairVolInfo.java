package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Universal Replicator pair volume record built from one RJiHURget1PairInfo. Every int field
 * starts at -1 and each String at "", so a field that was never filled in can be told apart from a
 * real value. The record caches its sort key in strIndexKey, and each setter that feeds that key
 * clears the cache.
 */
public class SJmoUniversalReplicatorPairVolInfo extends SJmoReplicationPairVolInfo{

	private static final long serialVersionUID = -3696693246739948563L;

	//ペアのLU PATH情報
	private SJmoRemoteReplicationLuPath  pPairLuPath = new SJmoRemoteReplicationLuPath();
	private SJmoRemoteReplicationLuPath  sPairLuPath = new SJmoRemoteReplicationLuPath();

	//Pair Status
	private int iPairStatus	 = -1;
	//Progress
	private int iProgress 	 = -1;
	//Pair Kind
	private int iPairKind 	 = -1;
	//Error Level
	private int iErrLv 		 = -1;
	//External
	private int iExternal 	 = -1;
	//Sequence Check(SEQCHK)
	private int iSeqChk 	 = -1;
	//CT Agree(CTAGREE)
	private int iCTAgree 	 = -1;
	//Delta
	private int iDelta 		 = -1;
	//Intermix
	private int iInterMix 	 = -1;
	//Cache Fast Write
	private int iCFW 		 = -1;
	//Copy Priority(Priority)
	private int iPriority = -1;
	//Copy Time(CopyTime) in seconds
	private long lCopyTime= -1;
	//Consistency group ID
	private int iCtgId		 = -1;
	//MJNLG
	private int iMJnlGrpId = -1;
	//RJNLG
	private int iRJnlGrpId = -1;
	//Mirror ID
	private int iMirrorId = -1;
	//Path type
	private int iPathType = -1;
	//DKC Model ID
	private int iModelId = -1;
	//DKC SERIAL NO
	private String strPairSN = "";
	//CTG ENABLE 0: disable, 1: enable
	private int iCtgEnable = -1;
	//Count of the JNL groups in the same remote path and the same copy direction that have a same (or dependent)
	//P-VOL LDEV ID
	private byte byMultiJnl = -1;
	//Enable of host pair information 0: disable, 1: enable
	private int iHostPairEnable = -1;
	//“P” or “S”
	private String strHostPairStatus = "";
	//PATH enable 0: disable
	//1: enable
	private int iPathIDEnable = -1;
	//Path ID
	private int iPathID = -1;
	//queue number
	private int iCopyQueue = -1;
	//Flag to identify whether virtual number is effective
	private int iVirtualVolEnable = -1;
	//Virtual LDKC:CU:LDEV (LDEV)
	private int iVirtualLDEV = -1;
	//Virtual Serial# of DKC
	private String strVirtualDKCSN = "";
	//Virtual model & version of DKC
	private int iVirtualDKCModelID = -1;
	//Virtual port
	private int iVirtualPort = -1;

	public SJmoUniversalReplicatorPairVolInfo(){
		super();
	}

	/**
	 * Throws if the source is null. The LU paths are rebuilt as fresh objects rather than shared
	 * with the source. The pair kind is set before the LDEV index is chosen at the end of this
	 * constructor.
	 */
	public SJmoUniversalReplicatorPairVolInfo(RJiHURget1PairInfo rmiPeiarInfo){

		if(rmiPeiarInfo == null){
			throw SJmoUtility.getException(201, 23, 107000, this.getClass().getSimpleName(), "Constructor");
		}
		SJmoRemoteReplicationLuPath setPLu = new SJmoRemoteReplicationLuPath();
		setPLu.setSLdkc(rmiPeiarInfo.getPVolInfo().getSLDKC());
		setPLu.setSCu(rmiPeiarInfo.getPVolInfo().getSCU());
		setPLu.setSLdev(rmiPeiarInfo.getPVolInfo().getSLDEV());
		setPLu.getLuPath().setSPort(rmiPeiarInfo.getPVolInfo().getSPort());
		setPLu.getLuPath().setSHostGroup(rmiPeiarInfo.getPVolInfo().getSHostGroup());
		setPLu.getLuPath().setILUN(rmiPeiarInfo.getPVolInfo().getSLUN());
		this.setPVolLuPath(setPLu);

		SJmoRemoteReplicationLuPath setSLu = new SJmoRemoteReplicationLuPath();
		setSLu.setSLdkc(rmiPeiarInfo.getSVolInfo().getSLDKC());
		setSLu.setSCu(rmiPeiarInfo.getSVolInfo().getSCU());
		setSLu.setSLdev(rmiPeiarInfo.getSVolInfo().getSLDEV());
		setSLu.getLuPath().setSPort(rmiPeiarInfo.getSVolInfo().getSPort());
		setSLu.getLuPath().setSHostGroup(rmiPeiarInfo.getSVolInfo().getSHostGroup());
		setSLu.getLuPath().setILUN(rmiPeiarInfo.getSVolInfo().getSLUN());
		this.setSVolLuPath(setSLu);

		this.setPairStatus(rmiPeiarInfo.getPairStatus());
		this.setProgress(rmiPeiarInfo.getProgress());
		this.setPairKind(rmiPeiarInfo.getPairKind());
		this.setErrLv(rmiPeiarInfo.getErrLv());
		this.setExternal(rmiPeiarInfo.getExternal());
		this.setSeqChk(rmiPeiarInfo.getSEQCHK());
		this.setCTAgree(rmiPeiarInfo.getAgree());
		this.setDelta(rmiPeiarInfo.getDelta());
		this.setInterMix(rmiPeiarInfo.getIntermix());
		this.setCFW(rmiPeiarInfo.getCFW());
		this.setCopyPriority(rmiPeiarInfo.getPriority());


		//Copy time is given as "hh:mm:ss"; store it in seconds
		String strPairCopyTime = rmiPeiarInfo.getCopyTime();
		// A null or malformed copy time leaves lCopyTime at -1 and is only logged, so construction
		// never fails on this field.
		if(strPairCopyTime != null){

			String[] strAry = strPairCopyTime.split(":");
			// The time must split into exactly three non-empty parts. For example, "01:02:03"
			// gives 3 + 2*60 + 1*3600 = 3723 seconds. The parts are not range checked, so
			// "00:90:00" is accepted as 5400 seconds.
			if(strAry.length == 3 && strAry[0].length() != 0 && strAry[1].length() != 0 && strAry[2].length() != 0){
				try{
					long lHour = Long.parseLong(strAry[0]);
					long lMin = Long.parseLong(strAry[1]);
					long lSec = Long.parseLong(strAry[2]);
					long lPairCopyTime = lSec + lMin * 60L + lHour * 60L * 60L;
					this.setCopyTime(lPairCopyTime);
				}catch(java.lang.NumberFormatException e){
					SJmoUtility.putLogDetail(getClass().getSimpleName(), "Constructor", "PairCopyTime is invalid. (" + rmiPeiarInfo.getCopyTime() + ")");
				}
			}else{
				//Pair status 2: copy time is expected
				if(getPairStatus() == 2){
					SJmoUtility.putLogDetail(getClass().getSimpleName(), "Constructor", "PairCopyTime is invalid. (" + rmiPeiarInfo.getCopyTime() + ")");
				}
			}
		}else{
			SJmoUtility.putLogDetail(getClass().getSimpleName(), "Constructor", "PairCopyTime is Null.");
		}
		this.setCtgId(rmiPeiarInfo.getCTGrp());
		this.setMJnlGrpId(rmiPeiarInfo.getMjnlGrp());
		this.setRJnlGrpId(rmiPeiarInfo.getRjnlGrp());
		this.setMirrorId(rmiPeiarInfo.getMirrorID());
		this.setPathType(rmiPeiarInfo.getPathType());
		this.setModelId(rmiPeiarInfo.getModelID());
		this.setPairSN(rmiPeiarInfo.getPairSN());

		// The boolean is stored as the int flag 1 or 0, so this field never keeps its -1 default
		// after this constructor runs.
		if(rmiPeiarInfo.isCtgEnable()){
			this.setCtgEnable(1);
		}else{
			this.setCtgEnable(0);
		}

        this.setMultiJnl(rmiPeiarInfo.multiJNL);
        this.setHostPairEnable(rmiPeiarInfo.hostPairEnable);
        this.setHostPairStatus(rmiPeiarInfo.getHostPairStatus());
        this.setPathIDEnable(rmiPeiarInfo.pathIDEnable);
        this.setPathID(rmiPeiarInfo.getPathID());
        this.setCopyQueue(rmiPeiarInfo.copyQueue);
        this.setIVirtualVolEnable(rmiPeiarInfo.virtualVolEnable);
        this.setIVirtualLDEV(rmiPeiarInfo.sLDEV_V);
        this.setStrVirtualDKCSN(rmiPeiarInfo.pairSN_V);
        this.setIVirtualDKCModelID(rmiPeiarInfo.modelID_V);
        this.setIVirtualPort(rmiPeiarInfo.sPort_V);

        //Set LDEV_INDEX (pair kind 0: use the S-VOL, otherwise the P-VOL)
        if(getPairKind() == 0){
        	this.setLdevIndex(rmiPeiarInfo.getSVolInfo().getSLDKC(), rmiPeiarInfo.getSVolInfo().getSCU(), rmiPeiarInfo.getSVolInfo().getSLDEV());
        }else{
        	this.setLdevIndex(rmiPeiarInfo.getPVolInfo().getSLDKC(), rmiPeiarInfo.getPVolInfo().getSCU(), rmiPeiarInfo.getPVolInfo().getSLDEV());
        }
	}

	/**
	 * Get Primary Pair Vol Lu Path
	 * @return SJmoRemoteReplicationLuPath object
	 */
	public SJmoRemoteReplicationLuPath getPVolLuPath(){
		return this.pPairLuPath;
	}

	/**
	 * Get Secondary Pair Vol Lu Path
	 * @return SJmoRemoteReplicationLuPath object
	 */
	public SJmoRemoteReplicationLuPath getSVolLuPath(){
		return this.sPairLuPath;
	}

	/**
	 * Get PAIR STATUS
	 * @return int
	 */
	public int getPairStatus(){
		return this.iPairStatus;
	}

	/**
	 * Get Progress
	 * @return int
	 */
	public int getProgress(){
		return this.iProgress;
	}

	/**
	 * Get PAIR KIND
	 * @return int
	 */
	public int getPairKind(){
		return this.iPairKind;
	}

	/**
	 * Get ERROR LEVEL
	 * @return int
	 */
	public int getErrLv(){
		return this.iErrLv;
	}

	/**
	 * Get EXTERNAL
	 * @return int
	 */
	public int getExternal(){
		return this.iExternal;
	}

	/**
	 * Get SEQUENCE CHECK(SEQCHK)
	 * @return int
	 */
	public int getSeqChk(){
		return this.iSeqChk;
	}

	/**
	 * Get CT AGREE
	 * @return int
	 */
	public int getCTAgree(){
		return this.iCTAgree;
	}

	/**
	 * Get DELTA
	 * @return int
	 */
	public int getDelta(){
		return this.iDelta;
	}

	/**
	 * Get INTERMIX
	 * @return int
	 */
	public int getInterMix(){
		return this.iInterMix;
	}

	/**
	 * Get CACHE FAST WRITE(CFW)
	 * @return int
	 */
	public int getCFW(){
		return this.iCFW;
	}

	/**
	 * Get COPY PRIORITY(PRIORITY)
	 * @return int
	 */
	public int getCopyPriority(){
		return this.iPriority;
	}

	/**
	 * Get Pair copy time(second)
	 * @return long
	 */
	public long getCopyTime(){
		return this.lCopyTime;
	}

	/**
	 * Get CONSISTENCY GROUP ID
	 * @return int
	 */
	public int getCtgId(){
		return this.iCtgId;
	}

	/**
	 * Get MJNLG
	 * @return int
	 */
	public int getMJnlGrpId(){
		return this.iMJnlGrpId;
	}

	/**
	 * Get RJNLG
	 * @return int
	 */
	public int getRJnlGrpId(){
		return this.iRJnlGrpId;
	}

	/**
	 * Get MIRROR ID
	 * @return int
	 */
	public int getMirrorId(){
		return this.iMirrorId;
	}

	/**
	 * Get PATH TYPE
	 * @return int
	 */
	public int getPathType(){
		return this.iPathType;
	}

	/**
	 * Get DKC MODEL ID
	 * @return int
	 */
	public int getModelId(){
		return this.iModelId;
	}

	/**
	 * Get PAIR SERIAL#
	 * @return String
	 */
	public String getPairSN(){
		return this.strPairSN;
	}

	/**
	 * Get CtgEnable
	 * @return 0: disable, 1: enable
	 */
	public int getCtgEnable() {
		return iCtgEnable;
	}

	/**
	 * Count of the JNL groups in the same remote path and the same copy direction that have a same (or dependent)
	 * P-VOL LDEV ID
	 * @return the multiJnl
	 */
	public byte getMultiJnl() {
		return byMultiJnl;
	}

	/**
	 * Enable of host pair information. 0: disable, 1: enable
	 * @return the iHostPairEnable
	 */
	public int getHostPairEnable() {
		return iHostPairEnable;
	}

	/**
	 * “P” or “S”
	 * @return the strHostPairStatus
	 */
	public String getHostPairStatus() {
		return strHostPairStatus;
	}

	/**
	 * PATH enable 0: disable
	 * 1: enable
	 * @return the iPathIDEnable
	 */
	public int getPathIDEnable() {
		return iPathIDEnable;
	}

	/**
	 * Path ID
	 * @return the iPathID
	 */
	public int getPathID() {
		return iPathID;
	}

	/**
	 * queue number
	 * @return the iCopyQueue
	 */
	public int getCopyQueue() {
		return iCopyQueue;
	}

	/**
	 * Flag to identify whether virtual number is effective
	 * @return the iVirtualVolEnable
	 */
	public int getIVirtualVolEnable() {
		return iVirtualVolEnable;
	}

	/**
	 * Virtual LDKC:CU:LDEV (LDEV)
	 * @return the iVirtualLDEV
	 */
	public int getIVirtualLDEV() {
		return iVirtualLDEV;
	}

	/**
	 * Virtual Serial# of DKC
	 * @return the strVirtualDKCSN
	 */
	public String getStrVirtualDKCSN() {
		return strVirtualDKCSN;
	}

	/**
	 * Virtual model & version of DKC
	 * @return the iVirtualDKCModelID
	 */
	public int getIVirtualDKCModelID() {
		return iVirtualDKCModelID;
	}

	/**
	 * Virtual port
	 * @return the iVirtualPort
	 */
	public int getIVirtualPort() {
		return iVirtualPort;
	}

	/**
	 * @param ldkc the ldkc to set
	 */
	public void setSLdkc(short ldkc) {
		// Each setter that changes part of the key drops the cached strIndexKey. The next
		// toString() then rebuilds it rather than returning a stale value.
		super.setSLdkc(ldkc);
		strIndexKey = "";
	}

	/**
	 * @param cu the cu to set
	 */
	public void setSCu(short cu) {
		super.setSCu(cu);
		strIndexKey = "";
	}

	/**
	 * @param sLdev the ldev to set
	 */
	public void setSLdev(short sLdev) {
		super.setSLdev(sLdev);
		strIndexKey = "";
	}

	/**
	 * @param alSVolIndex the alSVolIndex to set
	 */
	public void setAlSVolIndex(ArrayList<? extends SJmoLdevIndex> alSVolIndex) {
		super.setAlSVolIndex(alSVolIndex);
		strIndexKey = "";
	}

	/**
	 * @param alPVolIndex the alPVolIndex to set
	 */
	public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex) {
		super.setAlPVolIndex(alPVolIndex);
		strIndexKey = "";
	}

	/**
	 * @param volIndex the volIndex to set
	 */
	public void setPVolIndex(SJmoLdevIndex volIndex) {
		super.setPVolIndex(volIndex);
		strIndexKey = "";
	}

	/**
	 * Set Primary Pair Vol Lu Path
	 * @param pairLuPath SJmoRemoteReplicationLuPath object
	 */
	public void setPVolLuPath(SJmoRemoteReplicationLuPath pairLuPath){
		this.pPairLuPath = pairLuPath;
	}

	/**
	 * Set Secondary Pair Vol Lu Path
	 * @param pairLuPath SJmoRemoteReplicationLuPath object
	 */
	public void setSVolLuPath(SJmoRemoteReplicationLuPath pairLuPath){
		this.sPairLuPath = pairLuPath;
	}

	/**
	 * Set PAIR STATUS
	 * @param pairStatus
	 */
	public void setPairStatus(int pairStatus){
		this.iPairStatus = pairStatus;
	}

	/**
	 * Set PROGRESS
	 * @param progress
	 */
	public void setProgress(int progress){
		this.iProgress = progress;
	}

	/**
	 * Set PAIR KIND
	 * @param pairKind
	 */
	public void setPairKind(int pairKind){
		this.iPairKind = pairKind;
	}

	/**
	 * Set ERROR LEVEL
	 * @param errLv
	 */
	public void setErrLv(int errLv){
		this.iErrLv = errLv;
	}

	/**
	 * Set EXTERNAL
	 * @param external
	 */
	public void setExternal(int external){
		this.iExternal = external;
	}

	/**
	 * Set SEQUENCE CHECK(SEQCHK)
	 * @param seqChk
	 */
	public void setSeqChk(int seqChk){
		this.iSeqChk = seqChk;
	}

	/**
	 * Set CT AGREE
	 * @param agree
	 */
	public void setCTAgree(int agree){
		this.iCTAgree = agree;
	}

	/**
	 * Set DELTA
	 * @param delta
	 */
	public void setDelta(int delta){
		this.iDelta = delta;
	}

	/**
	 * Set INTERMIX
	 * @param iintermix
	 */
	public void setInterMix(int iintermix){
		this.iInterMix = iintermix;
	}

	/**
	 * Set CACHE FAST WRITE(CFW)
	 * @param icfw
	 */
	public void setCFW(int icfw){
		this.iCFW = icfw;
	}

	/**
	 * Set COPY PRIORITY(PRIORITY)
	 * @param priority
	 */
	public void setCopyPriority(int priority){
		this.iPriority = priority;
	}

	/**
	 * Set Pair copy time(second)
	 * @param copyTime
	 */
	public void setCopyTime(long copyTime){
		this.lCopyTime = copyTime;
	}

	/**
	 * Set CONSISTENCY GROUP ID
	 * @param ctgId
	 */
	public void setCtgId(int ctgId){
		this.iCtgId = ctgId;
	}

	/**
	 * Set MJNLG
	 * @param jnlGrpId
	 */
	public void setMJnlGrpId(int jnlGrpId){
		this.iMJnlGrpId = jnlGrpId;
	}

	/**
	 * Set RJNLG
	 * @param jnlGrpId
	 */
	public void setRJnlGrpId(int jnlGrpId){
		this.iRJnlGrpId = jnlGrpId;
	}

	/**
	 * Set MIRROR ID
	 * @param mirrorId int
	 */
	public void setMirrorId(int mirrorId){
		this.iMirrorId = mirrorId;
	}

	/**
	 * Set PATH TYPE
	 * @param pathType int
	 */
	public void setPathType(int pathType){
		this.iPathType = pathType;
	}

	/**
	 * Set DKC MODEL ID
	 * @param modelId
	 */
	public void setModelId(int modelId){
		// The model ID is part of the key built in toString(), so the cached key is cleared.
		this.iModelId = modelId;
		strIndexKey = "";
	}

	/**
	 * Set PAIR SERIAL#
	 * @param PairSN
	 */
	public void setPairSN(String PairSN){
		// The pair serial number is part of the key built in toString(), so the cached key is
		// cleared.
		this.strPairSN = PairSN;
		strIndexKey = "";
	}

	/**
	 * @param ctgEnable the ctgEnable to set
	 */
	public void setCtgEnable(int ctgEnable) {
		this.iCtgEnable = ctgEnable;
	}

	/**
	 * Count of the JNL groups in the same remote path and the same copy direction that have a same (or dependent)
	 * P-VOL LDEV ID
	 * @param multiJnl the multiJnl to set
	 */
	public void setMultiJnl(byte multiJnl) {
		this.byMultiJnl = multiJnl;
	}

	/**
	 * Enable of host pair information. 0: disable, 1: enable
	 * @param hostPairEnable the iHostPairEnable to set
	 */
	public void setHostPairEnable(int hostPairEnable) {
		this.iHostPairEnable = hostPairEnable;
	}

	/**
	 * “P” or “S”
	 * @param hostPairStatus the strHostPairStatus to set
	 */
	public void setHostPairStatus(String hostPairStatus) {
		this.strHostPairStatus = hostPairStatus;
	}

	/**
	 * PATH enable 0: disable
	 * 1: enable
	 * @param pathIDEnable the iPathIDEnable to set
	 */
	public void setPathIDEnable(int pathIDEnable) {
		this.iPathIDEnable = pathIDEnable;
	}

	/**
	 * Path ID
	 * @param pathID the iPathID to set
	 */
	public void setPathID(int pathID) {
		this.iPathID = pathID;
	}

	/**
	 * queue number
	 * @param copyQueue the iCopyQueue to set
	 */
	public void setCopyQueue(int copyQueue) {
		this.iCopyQueue = copyQueue;
	}

	/**
	 * Flag to identify whether virtual number is effective
	 * @param virtualVolEnable the iVirtualVolEnable to set
	 */
	public void setIVirtualVolEnable(int virtualVolEnable) {
		this.iVirtualVolEnable = virtualVolEnable;
	}

	/**
	 * Virtual LDKC:CU:LDEV (LDEV)
	 * @param virtualLDEV the iVirtualLDEV to set
	 */
	public void setIVirtualLDEV(int virtualLDEV) {
		this.iVirtualLDEV = virtualLDEV;
	}

	/**
	 * Virtual Serial# of DKC
	 * @param strVirtualDKCSN the strVirtualDKCSN to set
	 */
	public void setStrVirtualDKCSN(String strVirtualDKCSN) {
		this.strVirtualDKCSN = strVirtualDKCSN;
	}

	/**
	 * Virtual model & version of DKC
	 * @param virtualDKCModelID the iVirtualDKCModelID to set
	 */
	public void setIVirtualDKCModelID(int virtualDKCModelID) {
		this.iVirtualDKCModelID = virtualDKCModelID;
	}

	/**
	 * Virtual port
	 * @param virtualPort the iVirtualPort to set
	 */
	public void setIVirtualPort(int virtualPort) {
		this.iVirtualPort = virtualPort;
	}

	/**
	 * super.clone() copies only references, so both LU paths are cloned again. Otherwise the copy
	 * and the original would share and change the same path objects.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException{

		SJmoUniversalReplicatorPairVolInfo cloneObj = (SJmoUniversalReplicatorPairVolInfo)super.clone();
		cloneObj.setPVolLuPath((SJmoRemoteReplicationLuPath)cloneObj.getPVolLuPath().clone());
		cloneObj.setSVolLuPath((SJmoRemoteReplicationLuPath)cloneObj.getSVolLuPath().clone());

		return cloneObj;
	}

	/**
	 * Clones this object and sets the specified data mode on the copy.
	 * @param byDataMode data mode to set
	 * @return cloned object
	 * */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException{

		// This calls this class's clone(), so the copy has its own LU paths before the data mode
		// is set.
		SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}

	/**
	 * Cached key returned by toString(). An empty string means the key must be rebuilt. It stays
	 * empty when the index is invalid or the serial number cannot be parsed, so the build is
	 * retried on every call.
	 */
	private String strIndexKey = "";

	/**
	 * Builds the key as the model ID in 2 hex digits, then the pair serial in 8 hex digits, then
	 * the paired volume's index key, then this volume's own index key. The P-VOL list is used when
	 * it is non-empty, otherwise the S-VOL list. The pair serial must parse as a decimal int.
	 */
	public String toString(){
		if(strIndexKey == null || strIndexKey.length() == 0){
			if(isValidIndex()){
				try{
					String strSn = SJmoUtility.itoh(getModelId(), 2);
					strSn += SJmoUtility.itoh(Integer.parseInt(getPairSN()), 8);
					if(getAlPVolIndex() == null || getAlPVolIndex().size() == 0){
						strSn += ((SJmoReplicationPairVolInfo)getAlSVolIndex().get(0)).getIndexKey();
					}else{
						strSn += ((SJmoReplicationPairVolInfo)getAlPVolIndex().get(0)).getIndexKey();
					}
					strIndexKey = strSn + getIndexKey();
				}catch(java.lang.NumberFormatException e){
					SJmoUtility.putLogDetail(getClass().getSimpleName(), "toString", "strPairSN is invalid. (" + getPairSN() + ")");
				}
			}else{
				SJmoUtility.putLogDetail(this.getClass().getSimpleName(), "toString", "LDEVIndex is invalid.");
			}
		}
		return strIndexKey;		
	}

	/**
	 * Orders records by model ID, then pair serial, then paired volume index, then this volume's
	 * LDEV index. The same P-VOL-else-S-VOL choice as toString() is used. If either serial fails
	 * to parse, or the other object is not this type, the comparison falls back to comparing the
	 * toString() keys.
	 */
	public int compareTo(Object keyObj){

		if(keyObj instanceof SJmoUniversalReplicatorPairVolInfo){
			int retValue = 0;
			int iModelIdValue;
			int iModelIdKeyValue;
			try{
				//Compare ModelID.
				iModelIdValue = this.getModelId();
				iModelIdKeyValue = ((SJmoUniversalReplicatorPairVolInfo)keyObj).getModelId();
				if(iModelIdValue == iModelIdKeyValue){

					//Compare PairSN.
					int iSNValue = (int)Integer.parseInt(this.getPairSN());
					int iSNKeyValue = (int)Integer.parseInt(((SJmoUniversalReplicatorPairVolInfo)keyObj).getPairSN());
					if(iSNValue == iSNKeyValue){

						//Compare paired volume index.
						int iRemoteValue = 0;
						int iRemoteKeyValue = 0;
						if(this.getAlPVolIndex() == null || this.getAlPVolIndex().size() == 0){
							iRemoteValue = ((SJmoReplicationPairVolInfo)this.getAlSVolIndex().get(0)).getIndex();
						}else{
							iRemoteValue = ((SJmoReplicationPairVolInfo)this.getAlPVolIndex().get(0)).getIndex();
						}
						if(((SJmoUniversalReplicatorPairVolInfo)keyObj).getAlPVolIndex() == null
								|| ((SJmoUniversalReplicatorPairVolInfo)keyObj).getAlPVolIndex().size() == 0){
							iRemoteKeyValue = ((SJmoUniversalReplicatorPairVolInfo)keyObj).getAlSVolIndex().get(0).getIndex();
						}else{
							iRemoteKeyValue = ((SJmoUniversalReplicatorPairVolInfo)keyObj).getAlPVolIndex().get(0).getIndex();
						}
						if(iRemoteValue == iRemoteKeyValue){

							//Compare LDEV ID.
							retValue = this.getIndex() - ((SJmoUniversalReplicatorPairVolInfo)keyObj).getIndex();

						}else{
							retValue = iRemoteValue - iRemoteKeyValue;
						}
					}else{
						retValue = iSNValue - iSNKeyValue;
					}
				}else{
					retValue = iModelIdValue - iModelIdKeyValue;
				}
				return retValue;
			}catch(java.lang.NumberFormatException e){
				//=== Compare toString().
				return toString().compareTo(keyObj.toString());
			}
		}else{
			//=== Compare toString().
			return toString().compareTo(keyObj.toString());
		}
	}

}
