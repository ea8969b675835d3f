/*
 * Holds one extended consistency group copied from an HURget1ECTGrp, along with the journal groups
 * that belong to it. The constructor copies the raw fields. When the consistency value is
 * non-zero, it turns the C/T text into a Date plus a separate sub-second number, and it builds the
 * journal-group list through SJmoRemoteReplicationUtility. Fields start at -1, an empty string or
 * null, so a value still at its default was never filled from a source record. clone gives the
 * copy its own Date and its own list reference, and clone(byte) also sets a data mode.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.dataimpl.HURget1ECTGrp;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoExConsistencyGroupIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;

public class SJmoUniversalReplicatorEXCTG extends SJmoExConsistencyGroupIndex{
	
	/****************************************************************
	* ステータス定義
	****************************************************************/
	
	private static final long serialVersionUID = -1359103423668350117L;
	private int iUsed = -1;
	private int iAttribute = -1;
	private int iConsistency = -1;
	private String strCt = "";
	/**
	 * Set only after a successful parse; it stays null when C/T is null, consistency is 0 or
	 * parsing fails.
	 */
	private Date daCt = null;
	/**
	 * Sub-second part of C/T, set together with daCt, so it stays -1 whenever daCt stays null.
	 */
	private int iCtMillis = -1;
	private int iLdkc = -1;
	private ArrayList <SJmoUniversalReplicatorEXCTGJnlGrp> alJnlGrp = null;

	// コンストラクタ
	public SJmoUniversalReplicatorEXCTG() {
	}

	public SJmoUniversalReplicatorEXCTG(HURget1ECTGrp rmiExCTGrp) {

		// A null source is rejected with the exception built by SJmoUtility.getException before
		// any field is set.
		if (rmiExCTGrp == null) {
			throw SJmoUtility.getException(
					201,
					23,
					107000,
					this.getClass().getSimpleName(),
					"Constructor");
		}
		
		setIExCtgId(rmiExCTGrp.ectg);
		setUsed(rmiExCTGrp.used);
		setAttribute(rmiExCTGrp.attr);
		setConsistency(rmiExCTGrp.consistency);
		
		// The raw C/T text is kept even when it is not parsed, so getStrCt still returns what was
		// received.
		setStrCt(rmiExCTGrp.ct);
		if(rmiExCTGrp.ct != null && getConsistency() != 0) {
		
			ParsePosition pos = new ParsePosition(0);
			// A new SimpleDateFormat is built on every call because that class is not thread-safe.
			// The pattern uses HH, the 24-hour field, and has no AM/PM marker.
			DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

			// With a ParsePosition this overload reports failure through the position's error
			// index instead of throwing, and the check below relies on that.
			Date daCt = df.parse(rmiExCTGrp.ct,pos);
			
			/*****************************************************************
			* C/TをParsePositionでparseする。
			* parseに失敗した場合、ErrorIndexに-1以外の値が設定される。
			* 渡されてきたC/Tのパターンが想定した値のものであることが確認出来る。
			*****************************************************************/
			if (pos.getErrorIndex() == -1) {
				//C/T有効
				//C/Tから秒未満の部分のみを抽出
				setCt(daCt);
				// The date pattern covers indexes 0 to 18. Index 19 is skipped, and the six
				// characters at indexes 20 to 25 are read as one integer, so a text whose indexes
				// 19 to 25 hold ".000123" gives 123.
				setCtMillis(Integer.parseInt(rmiExCTGrp.ct.substring(20,26)));
			} else {
				//C/T無効の場合、エラーログ出力
				SJmoUtility.putLogDetail(
						this.getClass().getSimpleName(),
						"Constructor",
						"SJmoUniversalReplicatorEXCTG[" + getIExCtgId()
								+ "] is invalid. C/T:(" + rmiExCTGrp.ct + ")");
			}
		}

		setLdkc(rmiExCTGrp.ldkcNo);

		setJnlGrpList(SJmoRemoteReplicationUtility.makeExCTGJnlGrp(rmiExCTGrp.jnlgInfo));

	}

	/****************************************************************
	 * ステータス取得
	 ****************************************************************/
	
	public int getUsed() 					{ return iUsed; 	 }
	public int getAttribute() 				{ return iAttribute; }
	public int getConsistency()			 	{ return iConsistency; 	}
	public String getStrCt() 				{ return strCt; }
	public Date getCt() 					{ return daCt; 	 }
	public int getCtMillis() 				{ return iCtMillis; 	 }
	public int getLdkc() 					{ return iLdkc; }
	public ArrayList <SJmoUniversalReplicatorEXCTGJnlGrp> getJnlGrpList() {return this.alJnlGrp;}

	
	/****************************************************************
	 * ステータス設定
	 ****************************************************************/

	public void setUsed(int used)			{ this.iUsed = used;	}
	public void setAttribute(int attribute) { this.iAttribute = attribute; }
	public void setConsistency(int consistency)			{ this.iConsistency = consistency;	}
	public void setStrCt(String ct)		{ this.strCt = ct;	}
	public void setCt(Date dact)		{ this.daCt = dact; 	}
	public void setCtMillis(int ctMillis) { this.iCtMillis = ctMillis; 	}
	public void setLdkc(int ldkc)			{ this.iLdkc = ldkc;}
	public void setJnlGrpList(ArrayList <SJmoUniversalReplicatorEXCTGJnlGrp> alJnlGrp) {this.alJnlGrp = alJnlGrp;}


	/****************************************************************
	 * Object
	 ****************************************************************/

	@Override
	public Object clone()throws CloneNotSupportedException{
		
		SJmoUniversalReplicatorEXCTG cloneObj = (SJmoUniversalReplicatorEXCTG)super.clone();
		if (this.getCt() != null) {
			// super.clone copies only the reference, and Date is mutable, so without this step the
			// copy and the original would share one Date object.
			cloneObj.setCt((Date)cloneObj.getCt().clone());
		}
		// Replaces the list reference that super.clone copied with the list returned by
		// alDeepCopy.
		cloneObj.setJnlGrpList(
				SJmoDataUtility.alDeepCopy(cloneObj.getJnlGrpList()));
		return cloneObj;
	}

	@Override
	public Object clone(byte byDataMode)throws CloneNotSupportedException{
		
		// Reuses clone() so the Date and list handling above also applies, then stamps the
		// requested data mode on the copy.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}

}
