/*
 * Holds one journal group as listed inside an extended consistency group, copied field by field
 * from an HURget1JNLGinECTG. SJmoUniversalReplicatorEXCTG builds its list of these through
 * SJmoRemoteReplicationUtility.makeExCTGJnlGrp and passes that list to alDeepCopy when it is
 * cloned. All state is int fields plus one String, so the plain clone from super.clone needs no
 * extra copying.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;

public class SJmoUniversalReplicatorEXCTGJnlGrp extends SJmoJnlGroupIndex{
	
	/****************************************************************
	* ステータス定義
	****************************************************************/
	
	private static final long serialVersionUID = 3576027865623160947L;
	/**
	 * Stays empty with the no-argument constructor; the other constructor fills it from the
	 * source's sn.
	 */
	private String strSN = "";
	private int iLdkc = -1;
	private int iModelId = -1;
	private int iJnlGrpId = -1;
	private int iMirrorId = -1;
	private int iJnlGrpReg = -1;
	private int iJnlGrpAttribute = -1;
	private int iJnlGrpStatus = -1;
	private int iRcmdDev = -1;

	// コンストラクタ
	public SJmoUniversalReplicatorEXCTGJnlGrp() {
	}

	public SJmoUniversalReplicatorEXCTGJnlGrp(HURget1JNLGinECTG rmiJnlGrpECTG) {

		// Null input is rejected with the same exception codes that the other constructors in this
		// package use, before any field is set.
		if (rmiJnlGrpECTG == null) {
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");

		}		
	
		// The jnlg value is stored twice: in the inherited journal-group index here and in
		// iJnlGrpId a few lines below, so both hold the same number after construction.
		setIJnlGroupId(rmiJnlGrpECTG.jnlg);
		setSN(rmiJnlGrpECTG.sn);
		setLdkc(rmiJnlGrpECTG.ldkc);
		setModelId(rmiJnlGrpECTG.modelID);
		setJnlGrpId(rmiJnlGrpECTG.jnlg);
		setMirrorId(rmiJnlGrpECTG.mirrorID);
		setJnlGrpReg(rmiJnlGrpECTG.register);
		setJnlGrpAttr(rmiJnlGrpECTG.attribute);
		setJnlGrpStatus(rmiJnlGrpECTG.status);
		setRcmdDev(rmiJnlGrpECTG.rcmdDev);
	}

	/****************************************************************
	 * ステータス取得
	 ****************************************************************/
	
	public String getSN() 					{ return strSN; 	}
	public int getLdkc()					{ return iLdkc; 	}
	public int getModelId()					{ return iModelId; 	}
	public int getJnlGrpId()				{ return iJnlGrpId; }
	public int getMirrorId()				{ return iMirrorId; }
	public int getJnlGrpReg()				{ return iJnlGrpReg; }
	public int getJnlGrpAttr()				{ return iJnlGrpAttribute; }
	public int getJnlGrpStatus()			{ return iJnlGrpStatus; }
	public int getRcmdDev()					{ return iRcmdDev; }

	/****************************************************************
	 * ステータス設定
	 ****************************************************************/

	public void setSN(String strSN) 					{ this.strSN = strSN;	}
	public void setLdkc(int ldkc) 						{ this.iLdkc = ldkc;	}
	public void setModelId(int modelId)			 		{ this.iModelId = modelId;	}
	public void setJnlGrpId(int jnlGrpId)				{ this.iJnlGrpId = jnlGrpId; }
	public void setMirrorId(int mirrorId)				{ this.iMirrorId = mirrorId; }
	public void setJnlGrpReg(int jnlGrpReg)				{ this.iJnlGrpReg = jnlGrpReg; }
	public void setJnlGrpAttr(int jnlGrpAttribute)		{ this.iJnlGrpAttribute = jnlGrpAttribute; }
	public void setJnlGrpStatus(int jnlGrpStatus)		{ this.iJnlGrpStatus = jnlGrpStatus; }
	public void setRcmdDev(int rcmdDev)				{ this.iRcmdDev = rcmdDev; }

	/****************************************************************
	 * Object
	 ****************************************************************/
	
	@Override
	public Object clone()throws CloneNotSupportedException{
		
		// No field refers to a mutable object, so the result of super.clone is returned as it is.
		return super.clone();
	}

	@Override
	public Object clone(byte byDataMode)throws CloneNotSupportedException{
		
		// Delegates to clone() and then sets the data mode on the result.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
