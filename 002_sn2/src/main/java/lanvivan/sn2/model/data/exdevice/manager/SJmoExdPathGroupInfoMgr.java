/*
 * Keeps the path group list received at construction, sorted in place, and answers two queries on
 * it. One is a binary search by path group ID; the other is a linear scan for groups whose record
 * reports a given subsystem ID. Both return the stored element objects themselves rather than
 * copies.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

public class SJmoExdPathGroupInfoMgr  extends SJmoModelData_Base {
	
	/** Serial Version ID */
	static final long serialVersionUID = 4456618628280526117L;
	
	/** パスグループ情報のArrayList*/
	private ArrayList alExdPathGroupInfo = new ArrayList() ;

	/**
	 * コンストラクタ.<br>
	 * 引数にnullを指定した場合、例外をスローします。
	 * 
	 * @param alExdPathGroupInfo パスグループ情報のArrayList
	 * @throws SJmoException 引数にnullを指定した場合にスローします。
	 */
	public SJmoExdPathGroupInfoMgr(ArrayList alExdPathGroupInfo)
	throws SJmoException{
		
		if (null != alExdPathGroupInfo) {
			this.alExdPathGroupInfo= alExdPathGroupInfo ;
		} else {
			throw SJmoUtility.getException(201, 23, 107002, "SJmoExdPathGroupInfoMgr",
					"SJmoExdPathGroupInfoMgr constructor.");
		}
		// Sorting here is what makes the binary search in getExdPathGroupInfo valid; the caller's
		// list is reordered, not copied.
		Collections.sort(this.alExdPathGroupInfo) ;
	}
	
	/** ArrayListを取得する */
	public ArrayList getAlExdPathGroupInfo() {
		return this.alExdPathGroupInfo ;
		
	}
	/** pathGroupId からの読み出し */
	public SJmoExdPathGroupInfo getExdPathGroupInfo(int iPathGroupId) {
		SJmoExdPathGroupInfo exdPathGroupInf = null ;
		// binarySearch calls each element's compareTo with the Integer key, so the elements'
		// compareTo must accept an Integer. A negative result means not found, and null is
		// returned.
		int iInsertPoint = Collections.binarySearch(this.alExdPathGroupInfo,Integer.valueOf(iPathGroupId)) ;
		if (0 <= iInsertPoint) {
			exdPathGroupInf = (SJmoExdPathGroupInfo)this.alExdPathGroupInfo.get(iInsertPoint) ; 
		}
		return exdPathGroupInf ;
	}
	
	/** サブシステムIDが一致するPG一覧のみを取得する。<br>
	 * 本メソッドで取得したものを他のクラスで改変する場合は、必ず新たなインスタンスを利用すること。<br>
	 * @param iSubsystemId サブシステムID
	 * @return サブシステムIDが一致するPG一覧のみのArrayList
	 */
	public ArrayList getAlPathGroupInfoOfSubsystemId(int iSubsystemId) {
		
		ArrayList alRet = new ArrayList();
		
		// The scan keeps the sorted order of the list. Null or wrong-type entries and entries
		// without a record are logged and skipped, so the result may be empty but is never null.
		for (int iAlCnt = 0; iAlCnt < alExdPathGroupInfo.size(); iAlCnt++) {
			
			Object chkObj = alExdPathGroupInfo.get(iAlCnt);
			if (null != chkObj && chkObj instanceof SJmoExdPathGroupInfo){
				EXDPathGroup chkRmiData = ((SJmoExdPathGroupInfo)chkObj).getRmiExdPathGroupInfo();
				if (null != chkRmiData) {
					// Only an exact subsystem ID match is kept; for example, with iSubsystemId 5,
					// a group whose record reports 5 is added and one reporting 6 is not.
					if (chkRmiData.referSubsystemID() == iSubsystemId) {
						alRet.add(chkObj);
					}
				} else {
					SJmoUtility.putLogDetail("SJmoExdPathGroupInfoMgr",
						"getAlPathGroupInfoOfSubsystemId",
						"The RMI data isilligal." + "ArrayList index is " +  iAlCnt) ;
				}
			} else {
				SJmoUtility.putLogDetail("SJmoExdParhGroupMgr",
					"getAlPathGroupInfoOfSubsystemId",
					"The data acquired from ArrayList is illigal. " + "ArrayList Index is" + iAlCnt) ;
			}
		}		
		
		return alRet ;
	}

}
