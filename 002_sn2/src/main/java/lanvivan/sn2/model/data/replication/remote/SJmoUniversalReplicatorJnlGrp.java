/*
 * Holds one journal group converted from an RJiHURget1JNLG: its settings, its journal volumes and
 * its mirrors. The constructor copies scalar values straight across. It unpacks each journal
 * volume number into a three-part SJmoLdevIndex and builds the mirror list through
 * SJmoRemoteReplicationUtility, then stamps this group's id onto every mirror. Scalar fields start
 * at -1 or an empty string, and both lists start empty rather than null. clone gives the copy the
 * lists returned by alDeepCopy, and clone(byte) also sets a data mode.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoUniversalReplicatorJnlGrp extends SJmoJnlGroupIndex{

	/****************************************************************
	* ステータス定義
	****************************************************************/
	
	private static final long serialVersionUID = -1827071864204509744L;
	private int iValidty = -1;
	private int iAttribute = -1;
	private int iShare = -1;
	private int iExtent = -1;
	private int iDataOverFlowWatch = -1;
	private int iIoDelay = -1;
	/**
	 * Starts as an empty list so a default-constructed object can be iterated without a null
	 * check; the source constructor replaces it with a newly built list.
	 */
	private ArrayList<SJmoLdevIndex> alJnlVols = new ArrayList<SJmoLdevIndex>();
	/**
	 * Starts empty like alJnlVols; the source constructor replaces it with the list from
	 * makeJnlGrpMirror.
	 */
	private ArrayList<SJmoUniversalReplicatorJnlGrpMirror> alMirrors = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
	private int iTimerKind = -1;
	private int iActionMode = -1;
	private String strDataVolEmu = "";
	private String strLdkcSN = "";
	private int iLdkc = -1;
	private int iISite = -1;
	private int iUcPathForTC = -1;
	private int iRcmdDevForTC = -1;
	private byte byOwner = -1;
	private byte byMulti = -1;
	private int iNumOfHdevs = -1;
	private long lHdevCapa = -1;
	private int iJnlDataUsed = -1;
	private int iJnlMetaUsed = -1;
	/**
	 * Starts at 0, unlike the other numeric fields, and no constructor sets it, so it changes only
	 * through setIEncrypt.
	 */
	private int iEncrypt = 0;

	// コンストラクタ
	public SJmoUniversalReplicatorJnlGrp() {
	}
	
	public SJmoUniversalReplicatorJnlGrp(RJiHURget1JNLG rmiJnlGrps) {
		
		// Null input is rejected with the exception from SJmoUtility.getException before any field
		// is set.
		if (rmiJnlGrps == null) {
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");
		}
		
		// The id must be set before the mirror loop below, because that loop copies it onto each
		// mirror.
		setIJnlGroupId(rmiJnlGrps.getJnlGrpNumber());
		setValidty(rmiJnlGrps.getValidity());
		setAttribute(rmiJnlGrps.getAttribute());
		setShare(rmiJnlGrps.getShare());
		setExtent(rmiJnlGrps.getExtent());
		setDataOverFlowWatch(rmiJnlGrps.getDataOverflowWatch());
		setIoDelay(rmiJnlGrps.getIoDelay());
		
		// Built fresh here, so a null volume list from the source yields an empty list instead of
		// null.
		ArrayList<SJmoLdevIndex> alJnlVolList = new ArrayList<SJmoLdevIndex>();
		ArrayList<Integer> alJnlList = rmiJnlGrps.getJnlVols();
		if (alJnlList != null) {
			for(Integer iJnlvol : alJnlList){
				SJmoLdevIndex ldIdx = new SJmoLdevIndex();
				// Each packed value is split into three parts taken from bits 16 to 23, 8 to 15
				// and 0 to 7, each in the range 0 to 255. For example, 0x00012A05 becomes 1, 42
				// and 5. The top byte is masked off and ignored.
				ldIdx.setLdevIndex(
						(short)((iJnlvol & 0x00ff0000) >>> 16),
						(short)((iJnlvol & 0x0000ff00) >>> 8),
						 (short)(iJnlvol & 0x000000ff));
				alJnlVolList.add(ldIdx);
			}
		}
		setJnlVols(alJnlVolList);

		setMirrors(SJmoRemoteReplicationUtility.makeJnlGrpMirror(rmiJnlGrps.getMirrors()));
		// After this loop every mirror carries the same journal-group id as this group.
		for (SJmoUniversalReplicatorJnlGrpMirror mirror: getMirrors()){
			mirror.setIJnlGroupId(this.getIJnlGroupId());
		}

		setTimerKind(rmiJnlGrps.getTimerKind());
		setActionMode(rmiJnlGrps.getActionMode());
		setDataVolEmu(rmiJnlGrps.getDataVolEmu());
		setLdkcSN(rmiJnlGrps.getLdkcSN());
		setLdkc(rmiJnlGrps.getLdkc());
		setIsite(rmiJnlGrps.getISite());
		setUcPathForTC(rmiJnlGrps.getUcPathInfoforTC());
		setRcmdDevForTC(rmiJnlGrps.getRcmdDevforTC());
		setOwner(rmiJnlGrps.getOwner());
		setMulti(rmiJnlGrps.getMulti());
		setNumOfHdevs(rmiJnlGrps.getHdevCount());
		setHdevCapa(rmiJnlGrps.getHdevCapacity());
		setJnlDataUsed(rmiJnlGrps.getJnlDataUsed());
		setJnlMetaUsed(rmiJnlGrps.getJnlMetaUsed());
		
	}

	/****************************************************************
	 * ステータス取得
	 ****************************************************************/
	
	public int getValidty()						{ return iValidty; }
	public int getAttribute()					{ return iAttribute; }
	public int getShare() 						{ return iShare; }
	public int getExtent()						{ return iExtent; }
	public int getDataOverFlowWatch()			{ return iDataOverFlowWatch; }
	public int getIoDelay()						{ return iIoDelay; }
	public ArrayList<SJmoLdevIndex> getJnlVols(){ return alJnlVols; }
	public ArrayList<SJmoUniversalReplicatorJnlGrpMirror> getMirrors(){ return alMirrors; }
	public int getTimerKind()					{ return iTimerKind; }
	public int getActionMode()					{ return iActionMode; }
	public String getDataVolEmu()				{ return strDataVolEmu; }
	public String getLdkcSN()					{ return strLdkcSN; }
	public int getLdkc()						{ return iLdkc; }
	public int getIsite()						{ return iISite; }
	public int getUcPathForTC()					{ return iUcPathForTC; }
	public int getRcmdDevForTC()				{ return iRcmdDevForTC; }
	public byte getOwner()						{ return byOwner; }
	public byte getMulti()						{ return byMulti; }
	public int getNumOfHdevs()					{ return iNumOfHdevs;}
	public long getHdevCapa()					{ return lHdevCapa; }
	public int getJnlDataUsed()					{ return iJnlDataUsed; }
	public int getJnlMetaUsed()					{ return iJnlMetaUsed; }
	public int getIEncrypt()							{ return iEncrypt; }
	
	/****************************************************************
	 * ステータス設定
	 ****************************************************************/
	
	public void setValidty(int validty) 		{ this.iValidty = validty; }
	public void setAttribute(int attribute) 	{ this.iAttribute = attribute; }
	public void setShare(int share) 			{ this.iShare = share; }
	public void setExtent(int extent) 			{ this.iExtent = extent; }
	public void setDataOverFlowWatch(int dataOverFlowWatch) { this.iDataOverFlowWatch = dataOverFlowWatch; }
	public void setIoDelay(int ioDelay) 		{ this.iIoDelay = ioDelay; }
	public void setJnlVols(ArrayList<SJmoLdevIndex> aljnlvols) { this.alJnlVols = aljnlvols; }
	public void setMirrors(ArrayList<SJmoUniversalReplicatorJnlGrpMirror> almirrors){ this.alMirrors = almirrors; }
	public void setTimerKind(int timerKind) 	{ this.iTimerKind = timerKind; }
	public void setActionMode(int actionMode) 	{ this.iActionMode = actionMode; }
	public void setDataVolEmu(String strdatavolemu) { this.strDataVolEmu = strdatavolemu; }
	public void setLdkcSN(String strldkcsn)	{ this.strLdkcSN = strldkcsn; }
	public void setLdkc(int ldkc) 				{ this.iLdkc = ldkc; }
	public void setIsite(int isite) 			{ this.iISite = isite; }
	public void setUcPathForTC(int ucPathForTC) { this.iUcPathForTC = ucPathForTC; }
	/**
	 * Unlike the other setters, this one returns the value it stored; the constructor ignores that
	 * result.
	 */
	public int setRcmdDevForTC(int rcmdDevForTC){ this.iRcmdDevForTC = rcmdDevForTC; return rcmdDevForTC; }
	public void setOwner(byte byowner) 			{ this.byOwner = byowner; }
	public void setMulti(byte bymulti) 			{ this.byMulti = bymulti; }
	public void setNumOfHdevs(int numOfHdevs) 	{ this.iNumOfHdevs = numOfHdevs; }
	public void setHdevCapa(long hdevCapa) 		{ this.lHdevCapa = hdevCapa; }
	public void setJnlDataUsed(int JnlDataUsed) { this.iJnlDataUsed = JnlDataUsed; }
	public void setJnlMetaUsed(int jnlMetaUsed) { this.iJnlMetaUsed = jnlMetaUsed; }
	public void setIEncrypt(int encrypt)	 	{ this.iEncrypt = encrypt; }
	
	/****************************************************************
	 * Object
	 ****************************************************************/
	
	@Override
	public Object clone()throws CloneNotSupportedException{
		
		// super.clone copies only the two list references; the next two lines replace them with
		// the lists returned by alDeepCopy.
		SJmoUniversalReplicatorJnlGrp cloneObj = (SJmoUniversalReplicatorJnlGrp)super.clone();
		cloneObj.setJnlVols(SJmoDataUtility.alDeepCopy(cloneObj.getJnlVols()));
		cloneObj.setMirrors(SJmoDataUtility.alDeepCopy(cloneObj.getMirrors()));
		return cloneObj;
	}

	@Override
	public Object clone(byte byDataMode)throws CloneNotSupportedException{
		
		// Reuses clone() so both lists are handled as above, then sets the requested data mode.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
