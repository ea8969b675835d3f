package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.RMCPgetRCUOption;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * リモートパスRCUオプション情報定義クラス。<br>
 *  リモートパスに対するR側のRCUオプション情報を保持します。
 * <br>
 * <dl>保持情報<br>
 * <dt>number of mirrors<dd>number Of MIM Path
 * <dt>RCU Incident<dd> RCU Incident
 * <dt>Vol SusRep<dd> Vol SusOnRep
 * <dt>Freeze Option<dd> Freeze Option
 * <dt>RCU IOHT<dd> RCU IOHT Time
 * <dt>RT Time<dd>  RT Time
 *
 * 
 */

public class SJmoRemoteReplicationRCUOptionInfo extends SJmoModelData_Base {
	/**
	 * シリアルバージョンID。
	 */
	private static final long serialVersionUID = 8790161445742526310L;
	/**
	 * MIMパス数のintValue。
	 */
	private int iNumofMimPath = -1;
	
	/**
	 * RCUインシデントのintValue。
	 */
	private int iRCUIncident = -1;
	
	/**
	 * ボリューム中断報告のintValue。
	 */
	private int iVolSusRep = -1;
	/**
	 * フリーズオプションのintValue。
	 */
	private int iFreezeOption = -1;
	/**
	 * RCU IO Hanging TimeのintValue。
	 */
	private int iRIOMIHTime = -1;
	/**
	 * RCU RetryのintValue。
	 */
	private int iRtTime = 1;

	/**
	 * 本クラスのコンストラクタ
	 */
	public SJmoRemoteReplicationRCUOptionInfo() {
		super();
	}

	/**
	 * 本クラスのコンストラクタ
	 * 
	 * @param rmiRcuOpt RMC-API:RmtPathTOopt_Rec
	 */
	public SJmoRemoteReplicationRCUOptionInfo(RMCPgetRCUOption rmiRcuOpt){
		super();
		// Every field is copied as-is, with no range check, so values such as -1 arrive unchanged
		// from the record.
		if (rmiRcuOpt != null) {
			setINumofMimPath(rmiRcuOpt.getNumofMimPath());		// Mim path
			setIRCUIncident(rmiRcuOpt.getRCUIncident());		// RCU Incident
			setIVolSusRep(rmiRcuOpt.getVolSusRep());			// Vol Sus on Report
			setIFreezeOption(rmiRcuOpt.getFreezeOption());		// Freeze Option
			setIRIOMIHTime(rmiRcuOpt.getRIOMIHTime());			// Rcu IO-MI range
			setIRtTime(rmiRcuOpt.getRtTime());					 // RT Time
		}
		else {
			// A null option record throws here, which in turn makes the owning RCU constructor
			// throw.
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					this.getClass().getSimpleName(), 
					"Constructor");
		}
	}
	
	/**
	 * number of MiM Pathを返します。
	 * @return number of MiM Path (int値)
	 */
	public int getINumofMimPath(){
		return this.iNumofMimPath;
	}
	
	/**
	 * RCU の インシデントを返します。
	 * @return RCU の インシデント (int値)
	 */
	public int getIRCUIncident(){
		return this.iRCUIncident;
	}
	
	/**
	 * Vol SusOnRepを返します。
	 * @return Vol SusOnRep (int値)
	 */
	public int getIVolSusRep(){
		return this.iVolSusRep;
	}
	
	/**
	 * Freeze Optionを返します。
	 * @return iFreezeOption(int値)
	 */
	public int getIFreezeOption(){
		return this.iFreezeOption;
	}
	
	/**
	 * RCU IOH Timeを返します。
	 * @return RCU IOH Time (int値)
	 */
	public int getIRIOMIHTime(){
		return this.iRIOMIHTime;
	}

	/**
	 * RT Time を返します。
	 * @return  RT Time (int値)
	 */
	public int getIRtTime(){
		return this.iRtTime;
	}

	
	/**
	 * number of MiM Pathをセットします。
	 * @param numofMimPath number of MiM Path(int値)
	 */
	public void setINumofMimPath(int numofMimPath){
		this.iNumofMimPath = numofMimPath;
	}
	
	/**
	 * RCU の インシデントをセットします。
	 * @param incident RCU の インシデント(int値)
	 */
	public void setIRCUIncident(int incident){
		this.iRCUIncident = incident;
	}
	
	/**
	 * Vol SusOnRepをセットします。
	 * @param volSusRep Vol SusOnRep(int値)
	 */
	public void setIVolSusRep(int volSusRep){
		this.iVolSusRep = volSusRep;
	}
	
	/**
	 * Freeze Optionをセットします。
	 * @param freezeOption Freeze Option(int値)
	 */
	public void setIFreezeOption(int freezeOption){
		this.iFreezeOption = freezeOption;
	}
	
	/**
	 * RCU IOH Timeをセットします。
	 * @param time (int値)
	 */
	public void setIRIOMIHTime(int time){
		this.iRIOMIHTime = time;
	}

	/**
	 * RT Time をセットします。
	 * @param rtTime (int値)
	 */
	public void setIRtTime(int rtTime){
		this.iRtTime = rtTime;
	}
	
	
	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// All fields are int values, so the shallow copy from super.clone() makes a fully
		// independent object.
		SJmoRemoteReplicationRCUOptionInfo retObj = (SJmoRemoteReplicationRCUOptionInfo)super.clone();
		return retObj;
	}
	

	/**
	 * cloneを返します。<br>
	 * 但し、DataModeが付加されたcloneを返します。<br>
	 * @return クローンされたRepRCU
	 * @throws CloneNotSupportedException CloneできないObjectが含まれている場合
	 * @see java.lang.Object#clone()
	 */
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
