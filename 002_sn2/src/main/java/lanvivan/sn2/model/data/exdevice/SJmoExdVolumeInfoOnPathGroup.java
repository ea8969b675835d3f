/*
 * Groups the volume entries of one path group under the group's ID. The list given to the
 * constructor is sorted in place by the entries' own compareTo. That order lets getExdVolumeInfo
 * find an entry by FB4 and PG with a binary search over a probe object. Instances themselves
 * compare by path group ID, against another group or an Integer. Their string key is that ID
 * formatted by SJmoUtility.itoh at width 8.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * パスグループ単位の外部接続ボリューム一覧<br>
 */
public class SJmoExdVolumeInfoOnPathGroup extends SJmoModelData_Base {
	
	/** Serial Version ID */
	static final long serialVersionUID = 720325173182209148L;
	
	/** パスグループID */
	private int iPathGroupId = -1 ;
	
	/**
	 * Cached string key, built once by toString from iPathGroupId; empty means not yet built.
	 */
	private String strPathGroupIdKey = "" ;

	/** 当パスグループに属するSJmoExdVolumeInfoのArrayList */
	private ArrayList alExdVolumeInfo = new ArrayList() ;

	/**
	 * コンストラクタ.<br>
	 * 引数にnullを指定した場合、例外をスローします。
	 * 
	 * @param alExdVolumeList 当パスグループに属する外部接続ボリューム情報のArrayList
	 * @param iPathGroupId パスグループID
	 * @throws SJmoException 引数にnullを指定した場合にスローします。
	 */
	public SJmoExdVolumeInfoOnPathGroup(ArrayList alExdVolumeList, int iPathGroupId)
	throws SJmoException{

		if (null != alExdVolumeList) {
			this.setAlExdVolumeInfo(alExdVolumeList);
			this.setIPathGroupId(iPathGroupId);
			// Runs after the ID is set so the cached key uses the given ID rather than the initial
			// -1.
			toString() ;
		} else {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoExdVolumeInfoOnPathGroup",
					"SJmoExdVolumeInfoOnPathGroup constructor.");
		}

	}


	/** パスグループIDを取得する */
	public int getIPathGroupId() {
		return this.iPathGroupId;
	}


	/** 当Pathグループに属するLDEV一覧をArrayListとして取得するものです。
	 * 本メソッドで取得したものを他のクラスで改変する場合は、必ず新たなインスタンスを利用してください。 */
	public ArrayList getAlExdVolumeInfo() {
		return this.alExdVolumeInfo;
	}	

	public void setIPathGroupId(int pathGroupId) {
		iPathGroupId = pathGroupId;
	}


	/** LDEV一覧を設定し、ソートする */
	public void setAlExdVolumeInfo(ArrayList alExdVolumeInfo) {
		this.alExdVolumeInfo = alExdVolumeInfo;
		// The caller's list itself is sorted and kept, not copied. All elements must be mutually
		// comparable, and the binary search in getExdVolumeInfo depends on this order.
		Collections.sort(this.alExdVolumeInfo);
	}

	/**
	 * このオブジェクトに格納されている外部接続ボリューム情報のうち、引数で示す FB4 PG と一致するものを返します。
	 * @param iFb4
	 * @param iPg
	 * @return 一致した外部接続ボリューム情報。見つからない場合はnull
	 */
	public SJmoExdVolumeInfo getExdVolumeInfo(int iFb4, int iPg) {

		SJmoExdVolumeInfo exdVolInfo = null;

		// A probe record carrying only FB4 and PG is wrapped so binarySearch compares list entries
		// against it by those two values; a negative result means no match and null is returned.
		EXDExternalVolume rmiExdVolInfo = new EXDExternalVolume();
		rmiExdVolInfo.setPGIndex(iFb4, iPg);
		SJmoExdVolumeInfo compExdVolInfo = new SJmoExdVolumeInfo(rmiExdVolInfo);
		int iInsertPoint = Collections.binarySearch(this.alExdVolumeInfo, compExdVolInfo);

		if (0 <= iInsertPoint) {
			exdVolInfo = (SJmoExdVolumeInfo) this.alExdVolumeInfo.get(iInsertPoint);
		}

		return exdVolInfo;
	}	

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.SJmoModelData_Base#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object keyObj) {
		int iCompRet=0 ;

		if (keyObj instanceof SJmoExdVolumeInfoOnPathGroup) {
			// The Integer branch lets a sorted list of these groups be searched by a bare path
			// group ID.
			iCompRet = this.iPathGroupId - ((SJmoExdVolumeInfoOnPathGroup)keyObj).getIPathGroupId() ;
		} else if (keyObj instanceof Integer) {
			iCompRet = this.iPathGroupId - ((Integer) keyObj).intValue() ;
		} else{
			SJmoUtility.putLogDetail(
					"SJmoExdVolumeInfoOnPathGroup",
					"compareTo",
					"The instance is illegal of keyObj.");
			iCompRet = super.compareTo(keyObj);
		}
		return iCompRet ;
	}	

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.model.data.SJmoModelData_Base#toString()
	 * {@docRoot}
	 */
	/**
	* @return  {@inheritDoc}.
	*/
	@Override
	public String toString() {

		// Built once; a later setIPathGroupId leaves the earlier key in place.
		if (0 == strPathGroupIdKey.length()) {
			strPathGroupIdKey= SJmoUtility.itoh(this.iPathGroupId,8) ;
		}
		return strPathGroupIdKey ;
	}


}
