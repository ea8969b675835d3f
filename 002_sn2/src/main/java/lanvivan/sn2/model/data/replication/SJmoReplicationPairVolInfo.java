/*
 * Describes one volume of a replication pair as an LDEV key, plus position bits and lists of P-VOL
 * and S-VOL keys. The lists are held by reference: the setters store the caller's list and the
 * getters return it. Validity and cloning depend on the runtime class. For the three remote pair
 * subclasses named in the checks, validity looks only at the CU and LDEV fields, and clone leaves
 * their lists as they are. Other pair classes use the LDEV key's own check and get deep-copied
 * lists on clone.
 */
package lanvivan.sn2.model.data.replication;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [概要] ペアボリューム情報クラス。 <br>
 *
 */
public class SJmoReplicationPairVolInfo extends SJmoLdevIndex{

	/**
	 * 一意になるように設定する. <br>
	 */
	private static final long serialVersionUID = -3564499604307944699L;

	//--------------------------------------------------
	//vars
	/**
	 * ペアボリューム情報（どのボリューム側か）のビット値。<br>
	 */
	protected int iPairVolPos = -1;
	
	/**
	 * S-VOL情報リスト。 <br>
	 */
	protected ArrayList<? extends SJmoLdevIndex> alSVolIndex = new ArrayList<SJmoLdevIndex>();
	
	
	/**
	 * P-VOL情報リスト。 <br>
	 */
	protected ArrayList<? extends SJmoLdevIndex> alPVolIndex = new ArrayList<SJmoLdevIndex>();

	//--------------------------------------------------
	//getter/setter
	protected int getIPairVolPos() {
		return iPairVolPos;
	}

	public void setIPairVolPos(int pairVolPosInfo) {
		this.iPairVolPos = pairVolPosInfo;
	}
	
	/**
	 * [概要]
	 *  S-VOL情報リスト取得。
	 *  
	 *  S-VOLが複数を設定することもできる。
	 * 
	 * @return S-VOL情報リスト
	 */
	public ArrayList<? extends SJmoLdevIndex> getAlSVolIndex() {
		return alSVolIndex;
	}

	public void setAlSVolIndex(ArrayList<? extends SJmoLdevIndex> alSVolIndex) {
		// Stores the given list itself without copying, so later changes made by the caller show
		// through.
		this.alSVolIndex = alSVolIndex;
	}

	public ArrayList<? extends SJmoLdevIndex> getAlPVolIndex() {
		return alPVolIndex;
	}

	public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex) {
		// Like the S-VOL setter, this keeps the caller's list itself, and setPVolIndex later
		// replaces it instead of adding to it.
		this.alPVolIndex = alPVolIndex;
	}
	
	//--------------------------------------------------
	//methods
	
	/**
	 * [概要]
	 *  P-VOLインデックス取得。
	 *  
	 *  設定されている場合、先頭の１つを取得する。
	 *  
	 *  無ければnullが取得できる。
	 *  
	 * @return P-VOLインデックス
	 */
	public SJmoLdevIndex getPVolIndex(){
		SJmoLdevIndex retIndex = null;
		
		if(alPVolIndex != null){
			if(alPVolIndex.size()!=0){
				retIndex = alPVolIndex.get(0);
			}
		}
		
		return retIndex;
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.volume.SJmoLdevIndex#isValidIndex()
	 */
	@Override
	public boolean isValidIndex() {
		boolean bRet = true;
		
		if(this instanceof SJmoTrueCopyPairVolInfo
		|| this instanceof SJmoUniversalReplicatorPairVolInfo
		|| this instanceof SJmoHAPairVolInfo){
			
			// For these subclasses a negative sCu or sLdev makes the index invalid, and no other
			// field is checked here.
			if(0 > this.sCu || 0 > this.sLdev){
				bRet = false;
			}
			
		}else{
			// Every other pair class falls back to the validity rule of the LDEV key.
			bRet = super.isValidIndex();
		}
		
		return bRet;
	}
	
	/**
	 * [概要]
	 *  P-VOLインデックス設定。
	 *  
	 * @param volIndex P-VOLインデックス
	 */
	public void setPVolIndex(SJmoLdevIndex volIndex){
		// A new one-element list replaces the old one, so earlier P-VOL entries are dropped; a
		// null argument gives a list holding null, which getPVolIndex then returns.
		ArrayList<SJmoLdevIndex> setList = new ArrayList<SJmoLdevIndex>();
		setList.add(volIndex);
		
		alPVolIndex = setList;
	}
	
	/**
	 * [概要] 対象ボリュームが、引数の向きか否か。
	 * @param iChkVolPosBit チェック対象
	 * @return true...一致 / false...不一致
	 */
	public boolean isVolPos( int iChkVolPosBit ){
		// Passes the requested bits first and the stored position bits second to chkAllBitOn; the
		// stored default of -1 has every bit set.
		return SJmoDataUtility.chkAllBitOn(iChkVolPosBit, this.iPairVolPos);
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoReplicationPairVolInfo pairVolInfo = (SJmoReplicationPairVolInfo) super.clone();
		
		// Only pair classes other than the three remote ones get deep copies of both lists, so
		// changes to a clone's lists do not reach the original; the remote ones keep whatever
		// lists the LDEV key's clone left.
		if( !(pairVolInfo instanceof SJmoTrueCopyPairVolInfo)
		&& !(pairVolInfo instanceof SJmoUniversalReplicatorPairVolInfo)
		&& !(pairVolInfo instanceof SJmoHAPairVolInfo) ){
			//リモートコピー以外のペア情報だけ、リストを複製
			pairVolInfo.setAlPVolIndex(SJmoDataUtility.alDeepCopy(pairVolInfo.getAlPVolIndex()));
			pairVolInfo.setAlSVolIndex(SJmoDataUtility.alDeepCopy(pairVolInfo.getAlSVolIndex()));
			
			// After the copy, both lists are passed with the clone to
			// replaceRemoteCopyPairVolinfo, the P-VOL list first.
			SJmoRemoteReplicationUtility.replaceRemoteCopyPairVolinfo(pairVolInfo, pairVolInfo.getAlPVolIndex());
			SJmoRemoteReplicationUtility.replaceRemoteCopyPairVolinfo(pairVolInfo, pairVolInfo.getAlSVolIndex());
		}
		
		return pairVolInfo;
	}
	
	
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Goes through clone so the list handling above has been applied before the data mode is
		// set.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		
		retObj.setIDataMode(byDataMode);
		
		return retObj;
	}

}
